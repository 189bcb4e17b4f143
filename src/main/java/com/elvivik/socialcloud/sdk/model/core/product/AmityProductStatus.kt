/*
 * enumOf matches constant names ignoring case. For example, "active" gives ACTIVE, and any value
 * that matches no name falls back to ARCHIVED.
 */
package com.elvivik.socialcloud.sdk.model.core.product

enum class AmityProductStatus {
    ACTIVE,
    ARCHIVED;

    companion object {
        fun enumOf(
            value: String,
        ): AmityProductStatus {
            return AmityProductStatus.values().firstOrNull {
                it.name.equals(value, ignoreCase = true)
            } ?: ARCHIVED
        }
    }
}
