/*
 * Builds the app-facing AmityUser from a stored UserEntity, field by field, without reading any
 * other table.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

/**
 * A stored user as handed to the app; missing roles and permissions become empty lists. The avatar
 * image is attached later (UserComposerUseCase).
 */
internal class UserModelMapper : ModelMapper<UserEntity, AmityUser>() {

    /**
     * flagCount and the ban, deleted and brand flags come straight from the entity, whose mapper
     * already replaced missing server values with 0 and false; displayName, description and
     * metadata may still be null.
     */
    override fun map(entity: UserEntity): AmityUser = AmityUser(
        userId = entity.userId,
        displayName = entity.displayName,
        description = entity.description,
        avatarFileId = entity.avatarFileId,
        avatarCustomUrl = entity.avatarCustomUrl,
        roles = entity.roles ?: AmityRoles(),
        permissions = entity.permissions ?: AmityPermissions(),
        flagCount = entity.flagCount,
        metadata = entity.metadata,
        isGlobalBan = entity.isGlobalBan,
        isDeleted = entity.isDeleted,
        isBrand = entity.isBrand,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
    )
}
