package app.base

/**
 * Base left by compiled Kotlin lambdas: it only records how many arguments the function object
 * takes (kotlin.jvm.internal.Lambda's arity).
 */
abstract class ConstantsBase(@JvmField val arity: Int)
