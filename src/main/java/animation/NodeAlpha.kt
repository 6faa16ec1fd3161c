package animation

/** Parent data a measurable carries for its alpha; read by InsPostJsonParser.nodeAlpha/alphaOrZero. */
class NodeAlpha(var alpha: Float = 0.0f)
