package network

/**
 * An HTTP request (okhttp3.Request) under the name the page fetcher uses.
 */
typealias HttpRequest = okhttp3.Request
