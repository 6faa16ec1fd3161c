package app.lambda

import app.callbacks2.LogMessageLambda

/**
 * Lazy initializers of the home tab, by kind: the same bodies as [LogMessageLambda] (kind 18
 * builds the storage-choice dialog for the fragment).
 */
typealias InitializerLambda = LogMessageLambda
