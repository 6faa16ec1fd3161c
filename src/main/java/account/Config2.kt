package account

/**
 * SDK 的固定配置，所有实例都相等。
 */
public class Config() {

    /**
     * The Int argument is ignored; both constructors build an equal value.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flag: Int) : this()

    /**
     * Every Config equals every other, so hashCode has to be a constant to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Config
    }

    override fun hashCode(): Int = -1975307954

    /** The key NetworkHelper signs account-server requests with (the placeholder toString shows). */
    val secretKey: String
        get() = "YOUR_SECRET_KEY"

    override fun toString(): String =
        "Config(secretKey=YOUR_SECRET_KEY, appName=ins3lite, appVersionName=7.2.1.4)"
}
