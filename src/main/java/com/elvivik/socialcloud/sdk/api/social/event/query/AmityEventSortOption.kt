/*
 * Pairs each sortable event field with its string value.
 */
package com.elvivik.socialcloud.sdk.api.social.event.query

enum class AmityEventSortOption(val value: String) {
    START_TIME("startTime"),
    CREATED_AT("createdAt");
}
