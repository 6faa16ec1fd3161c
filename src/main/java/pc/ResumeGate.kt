package pc

/** The language switch the legal-page links turn off before opening a web page, under this name. */
typealias ResumeGate = language.LanguageRepository
