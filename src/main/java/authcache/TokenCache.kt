package authcache

/** An in-memory cache of the backend token; AuthClient runs without one (its cache is null). */
interface TokenCache
