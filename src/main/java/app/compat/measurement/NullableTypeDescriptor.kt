package app.compat.measurement

import descriptors.TypeDescriptor

/** Wraps a descriptor to mark its type as nullable. */
class NullableTypeDescriptor(val original: TypeDescriptor) : TypeDescriptor {
    override val serialName: String = original.serialName + "?"
}
