package config.visit

/** The visit records the history red dot follows. */
object VisitConfig {
    val visitRepo: VisitRecordRepo
        get() = ConfigRepoProvider.getVisitRepo()
}
