/*
 * Pairs each sort direction with its short string value.
 */
package com.elvivik.socialcloud.sdk.api.social.event.query

enum class AmityEventOrderOption(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc");
}
