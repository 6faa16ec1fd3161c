package purchase

/** The purchase client's success callback: hands each successful purchase result to [action]. */
class PurchaseCallbackAdapter(private val action: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        action(result)
    }
}
