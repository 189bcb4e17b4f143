package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Live communities are read through CommunityRepository; every emitted community gets its avatar
 * image attached (its categories and creator come with the mapping).
 */
internal class CommunityLiveObjectUseCase : LiveObjectUseCase<CommunityEntity, AmityCommunity>() {

    override fun createRepository(): AmityObjectRepository<CommunityEntity, AmityCommunity> = CommunityRepository()

    override fun composeModel(model: AmityCommunity): AmityCommunity =
        model.apply { avatarImage = ImageGetUseCase().execute(avatarFileId) }

    override fun tombstoneModelType(): TombstoneModelType = TombstoneModelType.COMMUNITY
}
