package app.listing

/** Log message of the products a caller waited for. */
class ProductsLoadedLog(private val products: List<*>, private val kind: Int) : () -> String {
    override fun invoke(): String = "awaitProducts: loaded ${products.size} products"
}
