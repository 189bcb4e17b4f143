/*
 * Converts server stream DTOs into Room stream entities, in the input's order, making one fresh
 * entity for each DTO that has an id and copying each field across by name.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity

/**
 * Streams the server sends without an id are left out; a field it leaves out takes the entity's
 * default.
 */
internal class StreamEntityMapper : EntityMapper<EkoStreamDto, EkoStreamEntity>() {

    override fun map(list: List<EkoStreamDto>): List<EkoStreamEntity> = list.filter { it.streamId != null }.map { dto ->
        EkoStreamEntity().apply {
            // The filter has already dropped null ids, so orEmpty here only narrows the type; a
            // missing moderationId, by contrast, becomes an empty string.
            streamId = dto.streamId.orEmpty()
            moderationId = dto.moderationId.orEmpty()
            title = dto.title
            description = dto.description
            metadata = dto.metadata
            // A missing deleted flag counts as false, so the entity's flag is never null.
            isDeleted = dto.isDeleted ?: false
            thumbnailFileId = dto.thumbnailFileId
            userId = dto.userId
            watcherData = dto.watcherData
            broadcasterData = dto.broadcasterData
            recordings = dto.recordings
            status = dto.status
            // Same rule as isDeleted: an absent reconnecting flag means false.
            isReconnecting = dto.isReconnecting ?: false
            resolution = dto.resolution
            referenceId = dto.referenceId
            referenceType = dto.referenceType
            targetId = dto.targetId
            targetType = dto.targetType
            postId = dto.postId
            channelId = dto.channelId
            channelEnabled = dto.channelEnabled
            isBanned = dto.isBanned
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
