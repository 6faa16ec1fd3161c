package report

/** The parse report's executor and poster under the name the reptile parsers use. */
typealias NetworkConfig = ump.parse.NetworkConfig
