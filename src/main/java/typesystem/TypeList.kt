/*
 * A list of type projections that also serves as TypeArguments. Each override forwards to
 * ArrayList, and capacity only sizes the initial storage.
 */
package typesystem

class TypeList(capacity: Int) : MutableList<TypeProjection>, ArrayList<TypeProjection>(capacity), TypeArguments {
    override fun contains(element: TypeProjection): Boolean = super.contains(element)
    override fun indexOf(element: TypeProjection): Int = super.indexOf(element)
    override fun lastIndexOf(element: TypeProjection): Int = super.lastIndexOf(element)
    override fun remove(element: TypeProjection): Boolean = super.remove(element)
    override val size: Int
        get() = super.size
}
