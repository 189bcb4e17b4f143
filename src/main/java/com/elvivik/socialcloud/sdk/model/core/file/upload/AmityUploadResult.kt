package com.elvivik.socialcloud.sdk.model.core.file.upload

import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo

/**
 * The state of a file upload: in progress (percent done), complete with the uploaded file, failed,
 * or cancelled.
 */
sealed class AmityUploadResult<out T : AmityFileInfo> {
    class PROGRESS(val progress: Int) : AmityUploadResult<Nothing>()
    class COMPLETE<T : AmityFileInfo>(val file: T) : AmityUploadResult<T>()
    class ERROR(val error: AmityException) : AmityUploadResult<Nothing>()
    object CANCELLED : AmityUploadResult<Nothing>()
}
