/*
 * Describes one message query stream to the paging layer. toMap gives the parameter set that names
 * the stream, and getFilterQuery gives the SQL condition over the message table. MessageMediator
 * and MessagePagingDao each build an instance from the same ten arguments and pass the same NONCE,
 * so the pages the mediator writes are the ones the DAO reads.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

/**
 * A message query: its parameters key the stream's pages (a query around a message keys them by
 * its own request too), and the filter keeps the stream's rows to the messages that still match.
 */
internal class MessageKeyCreator(
    private val subChannelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val sortOption: AmityMessageQuerySortOption,
    private val type: String?,
    private val aroundMessageId: String?,
    private val requestId: String?,
) : DynamicQueryStreamKeyCreator {

    /**
     * Every constructor argument is in the map, aroundMessageId and requestId included. So two
     * queries that differ only in one of them get separate streams. The sort option goes in by its
     * API key.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "subChannelId" to subChannelId,
        "isFilterByParentId" to isFilterByParentId,
        "parentId" to parentId,
        "includingTags" to includingTags,
        "excludingTags" to excludingTags,
        "isDeleted" to isDeleted,
        "sortOption" to sortOption.apiKey,
        "type" to type,
        "aroundMessageId" to aroundMessageId,
        "requestId" to requestId,
    )

    /**
     * The sub-channel condition is always present, and each other condition is added only when its
     * parameter is set. Example: isFilterByParentId true, parentId null, isDeleted false and no
     * tags give three conditions joined by AND: the sub-channel match, parentId IS NULL and
     * isDeleted = 0.
     */
    override fun getFilterQuery(): String {
        val conditions = mutableListOf("message.subChannelId = ${listOf(subChannelId).toSqlArray()}")
        if (isFilterByParentId) {
            // A null parentId selects messages without a parent, rather than dropping the
            // condition.
            conditions += if (parentId == null) "message.parentId IS NULL" else "message.parentId = ${listOf(parentId).toSqlArray()}"
        }
        if (includingTags.isNotEmpty()) {
            conditions += "message.messageId IN (SELECT messageId FROM message_tag WHERE tagName IN (${includingTags.toSqlArray()}))"
        }
        if (excludingTags.isNotEmpty()) {
            // A message that carries any one of the excluded tags is left out.
            conditions += "message.messageId NOT IN (SELECT messageId FROM message_tag WHERE tagName IN (${excludingTags.toSqlArray()}))"
        }
        // A null isDeleted adds nothing, so deleted and live messages both pass. True and false
        // become 1 and 0 for the column.
        isDeleted?.let { conditions += "message.isDeleted = ${if (it) 1 else 0}" }
        type?.let { conditions += "message.type = ${listOf(it).toSqlArray()}" }
        return conditions.joinToString(" AND ")
    }

    companion object {
        const val NONCE = 111
    }
}
