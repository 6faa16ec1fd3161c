package app.parse

/**
 * Stage of one link's parse, posted with the link to ParseHub.parseResults. The main screen acts on
 * the ordinals: PARSE_START opens the progress dialog, PARSE_FAIL and PARSE_SUCCESS close it (the
 * first then shows a fail path, the second the save dialog), DOWNLOAD_START follows a started
 * download. PARSE_CANCEL is not acted on.
 */
enum class DownloadTypeEnum {
    PARSE_START,
    PARSE_FAIL,
    PARSE_SUCCESS,
    PARSE_CANCEL,
    DOWNLOAD_START
}
