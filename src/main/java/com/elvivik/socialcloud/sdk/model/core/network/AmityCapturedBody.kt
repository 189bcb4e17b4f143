package com.elvivik.socialcloud.sdk.model.core.network

/**
 * A captured request or response body.
 */
data class AmityCapturedBody(
    /** Body bytes; only a prefix when [truncated]. */
    val bytes: ByteArray,
    /** Decoded length; null when unknown. */
    val decodedLength: Long? = null,
    /** Encoded wire length; null when unknown. */
    val wireLength: Long? = null,
    /** Content-Encoding of the body; null when not compressed. */
    val contentEncoding: String? = null,
    /** True if [bytes] is only a prefix of the body. */
    val truncated: Boolean = false,
    /** MIME type, if known. */
    val contentType: String? = null
) {
    /**
     * Any non-null encoding counts as compressed.
     */
    val isCompressed: Boolean get() = contentEncoding != null

    /**
     * Overridden because data-class equality compares ByteArray by reference; the bytes are
     * compared by content here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmityCapturedBody) return false
        return bytes.contentEquals(other.bytes) &&
            decodedLength == other.decodedLength &&
            wireLength == other.wireLength &&
            contentEncoding == other.contentEncoding &&
            truncated == other.truncated &&
            contentType == other.contentType
    }

    /**
     * Must match equals: contentHashCode lets bodies with equal bytes hash alike. A field added to
     * equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + (decodedLength?.hashCode() ?: 0)
        result = 31 * result + (wireLength?.hashCode() ?: 0)
        result = 31 * result + (contentEncoding?.hashCode() ?: 0)
        result = 31 * result + truncated.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }
}
