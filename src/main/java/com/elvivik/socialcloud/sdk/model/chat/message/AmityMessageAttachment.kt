package com.elvivik.socialcloud.sdk.model.chat.message

import android.net.Uri

/**
 * The file of a message being sent: one already uploaded (its file id), or a local file still to
 * upload.
 */
sealed class AmityMessageAttachment {
    class FILE_ID(val fileId: String) : AmityMessageAttachment()
    class URL(val uri: Uri) : AmityMessageAttachment()
}
