package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.model.core.network.AmityCapturedBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Copies the headers and bodies of an HTTP exchange for NetworkActivityRecorder without consuming
 * them: a request body is written into a buffer, a response body is peeked. Bodies longer than
 * [MAX_CAPTURED_BYTES] are cut there and marked truncated.
 */
internal object NetworkBodyCaptureService {

    private const val MAX_CAPTURED_BYTES = 256L * 1024

    fun toMultimap(headers: Headers): Map<String, List<String>> = headers.toMultimap()

    fun captureRequestBody(request: Request): AmityCapturedBody? {
        val body = request.body ?: return null
        // A one-shot or duplex body can only be written once, by the call itself.
        if (body.isOneShot() || body.isDuplex()) return null
        val buffer = Buffer()
        body.writeTo(buffer)
        val length = buffer.size
        return AmityCapturedBody(
            bytes = buffer.readByteArray(minOf(length, MAX_CAPTURED_BYTES)),
            decodedLength = length,
            wireLength = body.contentLength().takeIf { it >= 0 } ?: length,
            contentEncoding = request.header("Content-Encoding"),
            truncated = length > MAX_CAPTURED_BYTES,
            contentType = body.contentType()?.toString()
        )
    }

    fun captureResponseBody(response: Response): AmityCapturedBody? {
        val body = response.body ?: return null
        val peeked = response.peekBody(MAX_CAPTURED_BYTES + 1).bytes()
        val truncated = peeked.size > MAX_CAPTURED_BYTES
        val bytes = if (truncated) peeked.copyOf(MAX_CAPTURED_BYTES.toInt()) else peeked
        return AmityCapturedBody(
            bytes = bytes,
            decodedLength = if (truncated) null else bytes.size.toLong(),
            wireLength = body.contentLength().takeIf { it >= 0 },
            contentEncoding = response.header("Content-Encoding"),
            truncated = truncated,
            contentType = body.contentType()?.toString()
        )
    }
}
