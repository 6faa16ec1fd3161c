package app.parse

/** The parse-report sheet that the "new_report_sheet" remote config picks (its reportType). */
object ReportSheet {
    enum class ReportType { NEW, OLD, ALL }
}
