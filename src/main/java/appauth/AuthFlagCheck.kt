package appauth

/** Tells AuthClient whether a named feature flag is on. */
interface AuthFlagCheck : (String) -> Boolean
