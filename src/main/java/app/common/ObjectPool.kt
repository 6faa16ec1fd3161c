package app.common

import androidx.core.util.Pools

/** A small pool of reusable objects, holding at most [maxPoolSize] of them. */
class ObjectPool(maxPoolSize: Int) : Pools.SimplePool<Any>(maxPoolSize)
