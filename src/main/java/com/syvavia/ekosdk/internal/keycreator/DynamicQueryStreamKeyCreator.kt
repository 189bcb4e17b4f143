package com.syvavia.ekosdk.internal.keycreator

/**
 * A query stream whose rows also change locally: getFilterQuery is the SQL condition a row of the
 * stream must still meet to be shown.
 */
interface DynamicQueryStreamKeyCreator : QueryStreamKeyCreator {

    fun getFilterQuery(): String

    override fun optionalFilterQuery(): String = ""
}

/**
 * The values as the items of an SQL IN list, each quoted with its single quotes doubled.
 */
fun Collection<*>.toSqlArray(): String =
    joinToString(",") { "'${it.toString().replace("'", "''")}'" }
