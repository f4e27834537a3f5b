/*
 * Subclasses supply map for one item; mapList applies it to each element in order and returns a
 * new mutable list.
 */
package app.mapper

abstract class EntityMapper<Entity, Model> {
    abstract fun map(entity: Entity): Model

    fun mapList(entityList: List<Entity>): MutableList<Model> {
        val list = mutableListOf<Model>()
        for (i in entityList) {
            list.add(map(i))
        }
        return list
    }
}
