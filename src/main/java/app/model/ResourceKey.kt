/*
 * A value key made of a server type, an optional tag and a source type; equals and hashCode both
 * use all three fields, so equal keys also hash alike.
 */
package app.model

import app.types.ServerType
import app.types.SourceType

class ResourceKey(kind: ServerType, tag: String?, source: SourceType) : AbstractKey() {
    val kind: ServerType
    val tag: String?
    val source: SourceType

    init {
        this.kind = kind
        this.tag = tag
        this.source = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceKey) return false
        // source is compared by identity, kind and tag by equals; two null tags are equal.
        return kind == other.kind && tag == other.tag && source === other.source
    }

    override fun hashCode(): Int {
        var result: Int = kind.hashCode()
        // A null tag adds 0.
        result = result * 31 + (tag?.hashCode() ?: 0)
        result = result * 31 + source.hashCode()
        return result
    }
}
