package app.ad

/** One logged ad value, kept under [recordKey] until its time window runs out. */
class AdRecord(val recordKey: String)
