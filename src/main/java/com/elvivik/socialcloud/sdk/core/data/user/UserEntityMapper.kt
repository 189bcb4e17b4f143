/*
 * Converts each server user DTO into a UserEntity row, one for one and in the same order;
 * UserQueryPersister saves the result.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto

/**
 * A field the server leaves out takes the entity's default (not deleted, no flags...).
 */
internal class UserEntityMapper : EntityMapper<EkoUserDto, UserEntity>() {

    override fun map(list: List<EkoUserDto>): List<UserEntity> = list.map { dto ->
        UserEntity().apply {
            userId = dto.userId
            // mid and path are stored as empty strings, not null, when absent.
            mid = dto.mid ?: ""
            path = dto.path ?: ""
            // displayName, roles, permissions, metadata, the avatar fields and description keep
            // the server's value, null included.
            displayName = dto.displayName
            roles = dto.roles
            permissions = dto.permissions
            flagCount = dto.flagCount ?: 0
            metadata = dto.metadata
            avatarFileId = dto.avatarFileId
            avatarCustomUrl = dto.avatarCustomUrl
            description = dto.description
            isGlobalBan = dto.isGlobalBan ?: false
            isDeleted = dto.isDeleted ?: false
            isBrand = dto.isBrand ?: false
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
