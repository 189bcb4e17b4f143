/*
 * Hooks rooms into the generic LiveObjectUseCase flow. The base class gets its data source from
 * createRepository and passes each AmityRoom through composeModel. It takes its tombstone category
 * from tombstoneModelType, which here returns TombstoneModelType.POST. Composition is the same
 * RoomComposerUseCase used by the other room use cases.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

class RoomLiveObjectUseCase : LiveObjectUseCase<RoomEntity, AmityRoom>() {
    override fun createRepository(): AmityObjectRepository<RoomEntity, AmityRoom> {
        return RoomRepository()
    }

    override fun composeModel(model: AmityRoom): AmityRoom {
        return RoomComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.POST
    }
}
