package app.factory;

/**
 * The Retrofit service of the app's backend (https://api.backend.example/). ServiceFactory kind 0
 * builds it for FbParseCache.apiLazy; no caller issues a request through it, so it declares no
 * endpoint.
 */
public interface ApiService {
}
