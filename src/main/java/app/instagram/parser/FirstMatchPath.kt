package app.instagram.parser

import com.jayway.jsonpath.JsonPath

/**
 * JsonPath as SharePageParser reads it: a path that is missing gives null (jayway throws), and a scan
 * ending in "[0]" ("$..owner[0]") gives its first match, or null (jayway would index into each match
 * and give a list). Other paths answer as jayway does.
 */
object FirstMatchPath {

    fun compile(path: String): Compiled {
        val first = path.contains("..") && path.endsWith("[0]")
        return Compiled(JsonPath.compile(if (first) path.removeSuffix("[0]") else path), first)
    }

    fun <T> read(json: Any?, path: String): T? = compile(path).read<T>(json)

    class Compiled(private val path: JsonPath, private val first: Boolean) {

        @Suppress("UNCHECKED_CAST")
        fun <T> read(json: Any?): T? {
            val value = runCatching { path.read<Any?>(json) }.getOrNull()
            return (if (first && value is List<*>) value.firstOrNull() else value) as T?
        }

        /** Whether this path finds a non-null value in [json] (SharePageParser picks its branch with it). */
        fun a(json: Any?): Boolean = read<Any?>(json) != null
    }
}
