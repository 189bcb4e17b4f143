package com.elvivik.socialcloud.sdk.api.core.file

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import io.reactivex.rxjava3.core.Flowable

/**
 * Uploaded files, from AmityCoreClient.newFileRepository.
 */
class AmityFileRepository internal constructor() {

    /**
     * Uploads the short video clip the uri names; gives the uploaded clip as COMPLETE, or ERROR.
     */
    fun uploadClip(uri: Uri): Flowable<AmityUploadResult<AmityClip>> = FileRepository().uploadClip(uri)
}
