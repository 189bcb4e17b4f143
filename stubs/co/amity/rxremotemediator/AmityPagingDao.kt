// Stand-in for the co.amity.rxremotemediator library (not served here): the paging DAO that the
// committed paging *_Impl classes implement. A query stream's rows are those of a table whose
// primary key is listed in amity_paging_id under the stream's hash (of its query parameters) and
// nonce; generateSqlQuery builds that query and queryPagingData pages it.
package co.amity.rxremotemediator

import androidx.paging.PagingSource
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

interface AmityPagingDao<Entity : Any> {

    enum class Order { ASC, DESC }

    /**
     * A column of the stream's table that its rows are sorted by, in its own direction.
     */
    open class Sorting(val columnName: String, val order: Order)

    @RawQuery(observedEntities = [AmityPagingId::class])
    fun queryPagingData(query: SimpleSQLiteQuery): PagingSource<Int, Entity>

    /**
     * Rows sorted by [sortColumns] in turn, then by their place in the stream (amity_paging_id
     * position) in [order]. [additionalPrimaryKeys] are further key columns the rows must match;
     * [additionalFilter], when not blank, is a further SQL condition on them.
     */
    fun generateSqlQuery(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any>,
        queryParameters: Map<String, Any?>,
        nonce: Int,
        order: Order,
        sortColumns: List<Sorting>,
        additionalFilter: String?,
    ): SimpleSQLiteQuery {
        val args = mutableListOf<Any>(queryParameters.hashCode(), nonce)
        val where = StringBuilder("amity_paging_id.hash = ? AND amity_paging_id.nonce = ?")
        additionalPrimaryKeys.forEach { (column, value) ->
            where.append(" AND `$tableName`.`$column` = ?")
            args.add(value)
        }
        if (!additionalFilter.isNullOrBlank()) {
            where.append(" AND ($additionalFilter)")
        }
        val orderBy = sortColumns.map { "`$tableName`.`${it.columnName}` ${it.order.name}" } +
            "amity_paging_id.position ${order.name}"
        val sql = "SELECT `$tableName`.* FROM `$tableName` INNER JOIN amity_paging_id" +
            " ON `$tableName`.`$primaryKeyColumnName` = amity_paging_id.id" +
            " WHERE $where ORDER BY ${orderBy.joinToString(", ")}"
        return SimpleSQLiteQuery(sql, args.toTypedArray())
    }

    fun generateSqlQuery(
        tableName: String,
        primaryKeyColumnName: String,
        additionalPrimaryKeys: Map<String, Any>,
        queryParameters: Map<String, Any?>,
        nonce: Int,
        order: Order,
        sortColumn: String,
        additionalFilter: String?,
    ): SimpleSQLiteQuery = generateSqlQuery(
        tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order,
        listOf(Sorting(sortColumn, order)), additionalFilter
    )
}
