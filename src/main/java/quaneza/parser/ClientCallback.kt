package quaneza.parser

/**
 * Parses the FB page of a client request: the same class as ClientExtractorParser.
 */
typealias ClientCallback = ClientExtractorParser
