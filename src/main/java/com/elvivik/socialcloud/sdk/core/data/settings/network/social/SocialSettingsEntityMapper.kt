/*
 * Converts social settings DTOs one-to-one into SocialSettingsEntity objects, filling absent
 * optional fields with defaults.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.social

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMembershipAcceptanceType
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto

class SocialSettingsEntityMapper : EntityMapper<SocialSettingsDto, SocialSettingsEntity>() {

    override fun map(list: List<SocialSettingsDto>): List<SocialSettingsEntity> {

        return list.map {

            SocialSettingsEntity().apply {
                enabled = it.enabled

                // A missing story block or flag means users may not create stories.
                allowAllUserToCreateStory = it.story?.allowAllUserToCreateStory ?: false

                // An absent value falls back to the automatic type's raw value.
                membershipAcceptance = it.membershipAcceptance
                    ?: AmityMembershipAcceptanceType.AUTOMATIC.value

                // Unlike the other fields, a missing flag defaults to true.
                allowEditCommentWhenReviewingEnabled = it.isAllowEditCommentWhenReviewingEnabled ?: true
            }

        }

    }

}
