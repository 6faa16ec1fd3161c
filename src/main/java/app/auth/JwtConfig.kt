/*
 * Stateless config: all instances are equal, share one hash, and print placeholder text.
 */
package app.auth

class JwtConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is JwtConfig
    }

    override fun hashCode(): Int = 913073071

    override fun toString(): String =
        "JwtConfig(iss=<JWT_ISSUER>, kid=<JWT_KEY_ID>, key=<JWT_SIGNING_KEY>)"
}
