package maps

/**
 * A map meant for few entries (a HashMap with a small initial capacity).
 */
class SmallMap<K, V> : HashMap<K, V>(4)
