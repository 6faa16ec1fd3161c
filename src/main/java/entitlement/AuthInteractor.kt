package entitlement

/** The purchase backend's auth client under the name the app's setup uses. */
typealias AuthInteractor = app.auth.AuthClient
