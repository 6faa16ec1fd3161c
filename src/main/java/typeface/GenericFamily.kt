package typeface

/** A generic font family (such as "sans-serif" or "serif") named by the platform. */
class GenericFamily(val name: String) {
    override fun toString(): String = name
}
