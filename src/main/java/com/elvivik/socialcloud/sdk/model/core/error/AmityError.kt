/*
 * Lists the SDK's known error codes and maps a raw integer code, or the code inside a thrown
 * AmityException, back to one entry. Both lookups scan the values in order, take the first entry
 * whose code matches, and fall back to UNKNOWN. Only the Throwable path logs an unmatched code.
 * Any Throwable that is not an AmityException maps straight to UNKNOWN without inspecting
 * anything.
 */
package com.elvivik.socialcloud.sdk.model.core.error

import com.elvivik.socialcloud.sdk.log.AmityLog

/**
 * Each entry carries its numeric code, and no two entries share a code, so a lookup by code finds
 * at most one entry.
 */
enum class AmityError(
    val code: Int
) {
    BUSINESS_ERROR(500000),
    UNAUTHORIZED_ERROR(400100),
    ITEM_NOT_FOUND(400400),
    BAD_REQUEST_ERROR(400000),
    INVALID_REGULAR_EXPRESSION(400001),
    VIDEO_FORMAT_INVALID(400002),
    INVALID_PINNED_PRODUCT(400005),
    CONFLICT(400900),
    FORBIDDEN_ERROR(400300),
    PERMISSION_DENIED(400301),
    USER_IS_MUTED(400302),
    CHANNEL_IS_MUTED(400303),
    USER_IS_BANNED(400304),
    NUMBER_OF_MEMBER_EXCEED(400305),
    EXEMPT_FROM_BAN(400306),
    MAX_REPETITION_EXCEED(400307),
    BAN_WORD_FOUND(400308),
    LINK_NOT_ALLOWED(400309),
    TOO_MANY_MEMBER_ERROR(400310),
    RPC_RATE_LIMIT_ERROR(400311),
    USER_IS_GLOBAL_BANNED(400312),
    USER_IS_GLOBAL_MUTED(400313),
    UNSAFE_CONTENT(400314),
    USER_IS_LAST_MODERATOR(400317),
    USER_IS_LAST_MEMBER(400318),
    NETWORK_NOTIFICATION_IS_OFF(400319),
    VISITOR_USAGE_LIMIT_EXCEEDED(400323),
    FEED_SNAPSHOT_EXPIRED(400322),
    MAX_BLOCKED_USERS_REACHED(400324),
    MODULE_NOT_ENTITLED(400325),
    VISITOR_PERMISSION_DENIED(403999),
    BOT_PERMISSION_DENIED(403998),
    INVALID_PARAMETER(800110),
    MALFORMED_DATA(800130),
    FILE_SIZE_EXCEEDED(800140),
    UNSUPPORTED(800800),
    CONNECTION_ERROR(800210),
    UNKNOWN_USER(810000),
    MISSING_API_KEY(810100),
    NOT_LOGGED_IN(800401),
    ESTABLISHING_ERROR(800402),
    TOKEN_EXPIRED(800403),
    HANDLER_NOT_SET(800404),
    TOKEN_RENEWAL_FAILED(800405),
    FOR_YOU_FEED_DISABLED(800600),
    UNKNOWN(800000);

    /**
     * Plain equality comparison; the backticks are required because is is a Kotlin keyword.
     */
    fun `is`(error: AmityError): Boolean {
        return this == error
    }

    companion object {
        private val TAG = AmityError::class.java.name

        /**
         * For example, an AmityException carrying 400304 yields USER_IS_BANNED, while one carrying
         * 999999 is logged and yields UNKNOWN.
         */
        @JvmStatic
        fun from(t: Throwable): AmityError {
            return if (t is AmityException) {
                val code = t.code
                val error: AmityError? = values().find { it.code == code }
                // Log unknown error codes for debugging
                if (error == null) {
                    AmityLog.tag(TAG).e("Unknown error code from server: %s", code)
                }
                error ?: UNKNOWN
            } else {
                UNKNOWN
            }
        }

        /**
         * Maps a numeric error code to the corresponding AmityError enum value.
         * @param code the numeric error code to map
         * @return the matching AmityError enum value, or UNKNOWN if no match is found
         */
        fun from(code: Int): AmityError {
            // Same lookup as the Throwable overload, but it does not log when nothing matches.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
