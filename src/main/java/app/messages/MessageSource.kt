package app.messages

/** Describes where a trace line comes from: the calling thread. */
object MessageSource {
    fun describe(): String = "StoryVipParserTT:: created on thread ${Thread.currentThread().name}"
}
