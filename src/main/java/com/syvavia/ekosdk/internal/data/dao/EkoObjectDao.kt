package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * The writes that every table's DAO shares. insert and update run in one transaction, so a DAO
 * that overrides them (to keep a side table in step) writes both at once; an insert replaces the
 * row of the same primary key.
 */
abstract class EkoObjectDao<T : Any> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImpl(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImpl(objs: List<T>)

    @Delete
    abstract fun delete(obj: T)

    @Delete
    abstract fun delete(objs: List<T>)

    @Update
    abstract fun updateImpl(obj: T)

    @Transaction
    open fun insert(entity: T) {
        insertImpl(entity)
    }

    @Transaction
    open fun insert(objs: List<T>) {
        insertImpl(objs)
    }

    @Transaction
    open fun update(obj: T) {
        updateImpl(obj)
    }

    fun save(obj: T) {
        insert(obj)
    }

    fun save(objs: List<T>) {
        insert(objs)
    }

    open fun getByIdNow(id: String): T? {
        throw UnsupportedOperationException("${javaClass.simpleName} has no lookup by id")
    }

    open fun getByIdsNow(ids: List<String>): List<T?>? {
        throw UnsupportedOperationException("${javaClass.simpleName} has no lookup by ids")
    }

    abstract fun deleteAll()
}
