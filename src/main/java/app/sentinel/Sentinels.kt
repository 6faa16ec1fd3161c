/*
 * Two distinct marker instances, told apart only by identity.
 */
package app.sentinel

class Sentinels {

    companion object {
        @JvmField
        val PRIMARY = Sentinels()

        @JvmField
        val SECONDARY = Sentinels()
    }
}
