package com.elvivik.socialcloud.sdk.core.data.file

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileType
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import io.reactivex.rxjava3.core.Flowable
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

    /**
     * The uploadId names the upload (a message's id for its attachment).
     */
    fun uploadImage(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityImage>> =
        upload(uri, AmityFileType.IMAGE, null) { AmityImage(it) }

    fun uploadFile(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityFile>> =
        upload(uri, AmityFileType.FILE, null) { AmityFile(it) }

    fun uploadAudio(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityAudio>> =
        upload(uri, AmityFileType.AUDIO, null) { AmityAudio(it) }

    fun uploadClip(uri: Uri): Flowable<AmityUploadResult<AmityClip>> =
        upload(uri, AmityFileType.CLIP, null) { AmityClip(it) }

    fun uploadVideo(uploadId: String, uri: Uri, feedType: AmityContentFeedType): Flowable<AmityUploadResult<AmityVideo>> =
        upload(uri, AmityFileType.VIDEO, feedType.name.lowercase()) { AmityVideo(it) }

    /**
     * Uploads with the access type the client is set to, stores the file the server returns and
     * gives it as COMPLETE; a failure is given as ERROR.
     */
    private fun <T : AmityFileInfo> upload(
        uri: Uri,
        type: AmityFileType,
        feedType: String?,
        create: (AmityRawFile) -> T,
    ): Flowable<AmityUploadResult<T>> =
        FileRemoteDataStore().upload(uri, type, CoreClient.getUploadedFileAccessType(), feedType)
            .flatMap { files ->
                FileLocalDataStore().saveFiles(FileEntityMapper().map(files))
                    .andThen(Single.fromCallable<AmityUploadResult<T>> {
                        AmityUploadResult.COMPLETE(create(getRawFileNow(files.first().fileId)!!))
                    })
            }
            .onErrorReturn { AmityUploadResult.ERROR(AmityException.fromThrowable(it)) }
            .toFlowable()
}
