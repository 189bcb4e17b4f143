package com.syvavia.ekosdk.internal.data.dao

import com.syvavia.ekosdk.EkoObject

/**
 * The tag rows of a table's objects, one row per tag, kept in step when the objects are written so
 * that the objects can be filtered by tag in SQL.
 */
abstract class EkoTagDao<Tag : Any> : EkoObjectDao<Tag>() {

    abstract fun deleteByObjectIds(objectIds: List<String>)

    companion object {

        /**
         * Replaces the tag rows of [obj] with those that [factory] makes of its tags.
         */
        fun <T : EkoObject, Tag : Any> update(obj: T, tagDao: EkoTagDao<Tag>, factory: (T) -> List<Tag>) {
            update(listOf(obj), tagDao, factory)
        }

        fun <T : EkoObject, Tag : Any> update(objs: List<T>, tagDao: EkoTagDao<Tag>, factory: (T) -> List<Tag>) {
            tagDao.deleteByObjectIds(objs.map { it.id })
            tagDao.insert(objs.flatMap(factory))
        }
    }
}
