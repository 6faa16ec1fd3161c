package app.instagram.parser

import com.jayway.jsonpath.JsonPath

/** Whether this path finds a non-null value in [json] (SharePageParser picks its branch with it). */
internal fun JsonPath.a(json: Any?): Boolean =
    runCatching { read<Any?>(json) != null }.getOrDefault(false)
