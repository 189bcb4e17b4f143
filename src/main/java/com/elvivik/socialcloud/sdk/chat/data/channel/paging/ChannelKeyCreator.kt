/*
 * Describes a paged channel query in two forms: a map of its parameters, and an SQL condition that
 * selects the matching rows from the local channel tables. Both are built from the same
 * constructor values. getFilterQuery starts with the channel type clause and appends one optional
 * " and ..." clause for each filter that is set. Some clauses use subqueries on the membership,
 * tag and archive tables.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelHelper
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

internal class ChannelKeyCreator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val excludeArchived: Boolean = false,
    private val keyword: String? = null,
    private val sortBy: AmityChannelSortBy = AmityChannelSortBy.LAST_ACTIVITY
) : DynamicQueryStreamKeyCreator {

    /**
     * Null or optional values become fixed strings ("null" for isDeleted, "" for keyword), so
     * every entry holds a non-null value. sortBy is included here but adds no clause to the
     * condition.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "types" to ChannelHelper.getChannelTypes(types),
            "filter" to filter.apiKey,
            "includingTags" to includingTags,
            "excludingTags" to excludingTags,
            "isDeleted" to (isDeleted?.toString() ?: "null"),
            "excludeArchived" to excludeArchived.toString(),
            "keyword" to (keyword ?: ""),
            "sortBy" to sortBy.apiKey
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(types, filter, includingTags, excludingTags, isDeleted, excludeArchived, keyword)
    }

    private fun getConditionStatement(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean,
        keyword: String?
    ): String {
        // This clause is always present, so every clause after it can start with " and ".
        val typeQuery = "channel.channelType IN (${ChannelHelper.getChannelTypes(types).toSqlArray()})"
        // The active user id is read again on each call, so the condition follows whichever user
        // is active at that moment.
        val activeUserId = SessionLocalDataStore().getActiveUserId()
        // ALL adds no clause. Any other filter keeps only channels where the active user holds one
        // of that filter's memberships.
        val membershipFilterQuery =
            if (filter == AmityChannelFilter.ALL) ""
            else " and channel.channelId IN " +
                    "(SELECT channelId from channel_membership " +
                    "where membership IN (${filter.memberships.toSqlArray()}) " +
                    "and userId = '$activeUserId'" +
                    ")"
        // An empty tag set adds nothing. Otherwise a channel matches if it has at least one of the
        // listed tags.
        val includingTagFilterQuery =
            if (includingTags.isEmpty())
                ""
            else " and channel.channelId IN " +
                    "(SELECT channelId from channel_tag " +
                    "where tagName IN (${includingTags.toSqlArray()})" +
                    ")"
        // A channel is dropped if it has any of the listed tags. When the same tag is both
        // included and excluded, the channel is dropped.
        val excludingTagFilterQuery =
            if (excludingTags.isEmpty())
                ""
            else " and channel.channelId not IN " +
                    "(SELECT channelId from channel_tag " +
                    "where tagName IN (${excludingTags.toSqlArray()})" +
                    ")"
        // null applies no condition; true or false compares the stored flag with 1 or 0.
        val isDeletedFilterQuery = when (isDeleted) {
            null -> ""
            true -> " and channel.isDeleted = 1"
            false -> " and channel.isDeleted = 0"
        }
        val archiveFilterQuery = if (excludeArchived) {
            " and channel.channelId NOT IN " +
                    "(SELECT channelId FROM channel_archive)"
        } else ""
        // A null or blank keyword is ignored. Otherwise single quotes are doubled and the keyword
        // becomes a substring match: o'k gives LIKE '%o''k%'.
        val keywordFilterQuery =
            if (!keyword.isNullOrBlank())
                " and channel.displayName LIKE '%${keyword.replace("'", "''")}%'"
            else ""

        // Example: with filter ALL, no tags, isDeleted false and no keyword, the result is the
        // type clause followed by " and channel.isDeleted = 0".
        return typeQuery + membershipFilterQuery + includingTagFilterQuery + excludingTagFilterQuery + isDeletedFilterQuery + archiveFilterQuery + keywordFilterQuery
    }
}
