package descriptors

/** Describes the shape of a serializable type. */
interface TypeDescriptor {
    val serialName: String
}
