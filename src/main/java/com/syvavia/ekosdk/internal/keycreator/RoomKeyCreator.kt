/*
 * Keys and filters a room query stream by status, optional type and optional deleted state.
 */
package com.syvavia.ekosdk.internal.keycreator

/**
 * The rooms (live streams) of the given statuses, of the given types when given.
 */
class RoomKeyCreator(
    private val statuses: List<String>,
    private val types: List<String>?,
    private val isDeleted: Boolean?,
    private val sortBy: String?,
) : DynamicQueryStreamKeyCreator {

    /**
     * sortBy only affects the key, and null types are keyed as an empty list.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "statuses" to statuses,
        "types" to (types ?: emptyList<String>()),
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "sortBy" to (sortBy ?: ""),
    )

    override fun getFilterQuery(): String {
        val conditions = mutableListOf("room.status IN (${statuses.toSqlArray()})")
        types?.let { conditions.add("room.type IN (${it.toSqlArray()})") }
        isDeleted?.let { conditions.add("room.isDeleted = ${if (it) 1 else 0}") }
        // Example: statuses a and b'c, no types and isDeleted false give room.status IN
        // ('a','b''c') AND room.isDeleted = 0.
        return conditions.joinToString(" AND ")
    }
}
