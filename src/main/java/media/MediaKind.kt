package media

import app.fb.parse.MediaType

/**
 * The kind of a parsed media item: one enum with app.fb.parse.MediaType under the name QuanezaClient uses.
 */
typealias MediaKind = MediaType
