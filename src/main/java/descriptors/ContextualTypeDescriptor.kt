package descriptors

import reflection.TypeClass

/** A descriptor whose serializer is looked up at run time by the class it captures. */
class ContextualTypeDescriptor(
    val original: TypeDescriptor,
    val capturedClass: TypeClass
) : TypeDescriptor {
    override val serialName: String = "${original.serialName}<${capturedClass.simpleName}>"
}
