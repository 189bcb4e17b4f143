package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage

/**
 * The stored image of a file id; null for a null id or a file that is not stored.
 */
class ImageGetUseCase {

    fun execute(fileId: String?): AmityImage? = fileId?.let { FileRepository().getImage(it) }
}
