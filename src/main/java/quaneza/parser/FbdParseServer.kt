package quaneza.parser

import com.google.firebase.functions.FirebaseFunctions

/**
 * The FB parse server, reached as a Firebase callable function.
 */
object FbdParseServer {

    val functions: FirebaseFunctions
        get() = FirebaseFunctions.getInstance()
}
