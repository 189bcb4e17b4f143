/*
 * Copies each file DTO, field for field, into a new EkoFileEntity for storage, keeping the list's
 * order.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto

internal class FileEntityMapper : EntityMapper<EkoFileDto, EkoFileEntity>() {

    /**
     * No field is transformed, and an empty list maps to an empty list.
     */
    override fun map(list: List<EkoFileDto>): List<EkoFileEntity> = list.map { dto ->
        EkoFileEntity().apply {
            fileId = dto.fileId
            fileUrl = dto.fileUrl
            type = dto.type
            accessType = dto.accessType
            attributes = dto.attributes
            altText = dto.altText
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
