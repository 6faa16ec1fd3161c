package main

/** The log line after the h5 active ad config is parsed (kind 5 of [app.callbacks2.LogMessageLambda]). */
typealias MainTask = app.callbacks2.LogMessageLambda
