package app.parse

import com.synerix.android.ump.ins.data.InsPostDataNode

/** One highlight reel as HighlightJsonParser reads it: its id and its items, one node each. */
class StoryHighLightData(val id: String?, val nodes: List<InsPostDataNode>)
