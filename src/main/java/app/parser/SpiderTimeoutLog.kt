/*
 * Supplies the fixed text logged when a spider attempt times out or throws.
 */
package app.parser

internal val SpiderTimeoutLog: () -> String = { "FbdParser:: SpiderParser parseWithSpider timeout" }
