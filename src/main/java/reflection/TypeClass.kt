package reflection

/** The class a type descriptor captures: Kotlin's own class reference. */
typealias TypeClass = kotlin.reflect.KClass<*>
