package app.common

/**
 * A read-only map whose printed entries show the map itself as "(this Map)", so printing never
 * recurses into it ([kotlin.collections.AbstractMap]; ActionDispatcher kind 3 prints one entry).
 */
abstract class SelfReferenceMap<K, V> : AbstractMap<K, V>()
