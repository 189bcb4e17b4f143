package com.elvivik.socialcloud.sdk.core.data.file

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileType
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import io.reactivex.rxjava3.core.Single

internal class FileRepository {

    /**
     * The stored file of that id, whatever its type; null when it is not stored.
     */
    fun getRawFileNow(fileId: String): AmityRawFile? =
        FileLocalDataStore().getFile(fileId)?.let { entity ->
            AmityRawFile(entity.fileId, entity.fileUrl, AmityFileType.enumOf(entity.type), entity.attributes)
        }

    /**
     * Fails with ITEM_NOT_FOUND when the file is not stored.
     */
    fun getRawFile(fileId: String): Single<AmityRawFile> = Single.fromCallable {
        getRawFileNow(fileId)
            ?: throw AmityException.create("file $fileId not found", null, AmityError.ITEM_NOT_FOUND)
    }

    fun getImage(fileId: String): AmityImage? = getRawFileNow(fileId)?.let { AmityImage(it) }

    /**
     * Null when the stored file is not a video.
     */
    fun getVideo(fileId: String): AmityVideo? = getRawFileNow(fileId)?.let { AmityVideo.from(it) }
}
