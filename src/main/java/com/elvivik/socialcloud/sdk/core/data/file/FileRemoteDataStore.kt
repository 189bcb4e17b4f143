/*
 * Uploads the content behind an Android content uri as one multipart request to the upload
 * server's api/v4/files path. upload first checks that the uri opens. It then wraps the uri in a
 * body that streams from the content resolver and sends it with the type, the access type and the
 * optional feed type.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import android.net.Uri
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileAccessType
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileType
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

internal class FileRemoteDataStore {

    /**
     * Reads the content the uri names and posts it as one multipart file.
     */
    fun upload(uri: Uri, type: AmityFileType, accessType: AmityFileAccessType, feedType: String?): Single<List<EkoFileDto>> =
        Single.fromCallable {
            val resolver = AppContext.get().contentResolver
            // Opens and closes a stream only to fail early, with IllegalArgumentException, when
            // the resolver gives nothing for the uri.
            resolver.openInputStream(uri)?.close()
                ?: throw IllegalArgumentException("nothing to read at $uri")
            val body = streamBody(uri, resolver.getType(uri)?.toMediaTypeOrNull())
            // The part is named files. The file name is the uri's last path segment, or the type's
            // api key when the uri has none.
            MultipartBody.Part.createFormData("files", uri.lastPathSegment ?: type.apiKey, body)
        }.flatMap { part ->
            AmityHttpClient.get(FileApi::class).flatMap {
                it.upload(
                    "${EkoEndpoint.uploadUrl}api/v4/files",
                    part,
                    type.apiKey.toRequestBody(),
                    accessType.apiKey.toRequestBody(),
                    feedType?.toRequestBody(),
                )
            }
        }

    private fun streamBody(uri: Uri, type: MediaType?): RequestBody = object : RequestBody() {
        override fun contentType(): MediaType? = type

        // Returning -1 tells OkHttp the length is unknown. That is the result when no descriptor
        // can be opened.
        override fun contentLength(): Long =
            AppContext.get().contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

        // Opens a fresh stream on each call, so the body can be written more than once. use closes
        // the stream after the copy.
        override fun writeTo(sink: BufferedSink) {
            val input = AppContext.get().contentResolver.openInputStream(uri)
                ?: throw IOException("nothing to read at $uri")
            input.source().use { sink.writeAll(it) }
        }
    }
}
