package authstorage

/** Where the purchase backend's auth client keeps what it is entitled to (see AuthClient.storage). */
interface TokenStorage
