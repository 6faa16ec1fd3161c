package accountsdk

import app.logging.AccountLogger

/** The log sink the app hands to the account SDK; one thing with [AccountLogger]. */
typealias LogSink = AccountLogger
