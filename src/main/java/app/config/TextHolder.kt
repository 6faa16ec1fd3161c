/*
 * Holds one mutable static string, empty until a caller assigns it.
 */
package app.config

class TextHolder {

    companion object {
        @JvmField
        var text: String = ""
    }
}
