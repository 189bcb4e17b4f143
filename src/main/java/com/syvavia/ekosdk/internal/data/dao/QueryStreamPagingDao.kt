package com.syvavia.ekosdk.internal.data.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The query of a query stream's rows: those listed for the stream (the hash of its key creator's
 * map, and its mediator's nonce). A plain stream keeps the server's order and its key creator's
 * optional filter; a dynamic stream's rows must still meet its filter, and may be sorted by columns
 * before the server's order.
 */
interface QueryStreamPagingDao<Entity : Any> : AmityPagingDao<Entity> {

    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any>,
        queryStreamKeyCreator: QueryStreamKeyCreator,
        nonce: Int,
        order: AmityPagingDao.Order,
    ): SimpleSQLiteQuery = generateSqlQuery(
        tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator.toMap(), nonce,
        order, emptyList(), queryStreamKeyCreator.optionalFilterQuery()
    )

    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        order: AmityPagingDao.Order,
        sortColumn: String,
    ): SimpleSQLiteQuery = generateQueryStreamSQL(
        tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce,
        order, listOf(AmityPagingDao.Sorting(sortColumn, order))
    )

    fun generateQueryStreamSQL(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any>,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        order: AmityPagingDao.Order,
        sortColumns: List<AmityPagingDao.Sorting>,
    ): SimpleSQLiteQuery = generateSqlQuery(
        tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator.toMap(),
        nonce, order, sortColumns, dynamicQueryStreamKeyCreator.getFilterQuery()
    )
}
