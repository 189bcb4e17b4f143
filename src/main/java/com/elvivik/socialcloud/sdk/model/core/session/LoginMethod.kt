/*
 * Login methods keyed by value; fromValue returns the match, or null for null or unknown values.
 */
package com.elvivik.socialcloud.sdk.model.core.session

enum class LoginMethod(
    val value: String,
) {
    USER_ID("userId"),
    ACCESS_TOKEN("accessToken");

    companion object {
        fun fromValue(value: String?): LoginMethod? {
            return entries.find { it.value == value }
        }
    }
}
