/*
 * Returns true only for the exact tag "spider", so ParserChainBuilder can drop it.
 */
package parser

object SpiderNameFilter : (String) -> Boolean {
    override fun invoke(name: String): Boolean {
        return name == "spider"
    }
}
