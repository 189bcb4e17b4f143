/*
 * Keeps the social settings under one fixed key: every instance starts with settingId set to
 * SOCIAL_SETTINGS_ID, so all instances share the same row key.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

/**
 * The network's social settings as stored in the one row of `social_settings`.
 */
@Entity(tableName = "social_settings")
class SocialSettingsEntity : EkoObject() {
    @PrimaryKey
    var settingId: String = SOCIAL_SETTINGS_ID
    var enabled: Boolean = false
    var allowAllUserToCreateStory: Boolean = false
    var membershipAcceptance: String = ""
    /**
     * JvmName gives Java callers isAllowEditCommentWhenReviewingEnabled as the getter name, in
     * place of the default get-prefixed one.
     */
    @get:JvmName("isAllowEditCommentWhenReviewingEnabled")
    var allowEditCommentWhenReviewingEnabled: Boolean = false

    override fun getId(): String = settingId

    companion object {
        const val SOCIAL_SETTINGS_ID = "SOCIAL_SETTINGS"
    }
}
