package com.elvivik.socialcloud.sdk.core.util

import android.util.Base64

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException

import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Utility class for decoding JWT tokens to extract user information.
 *
 * Tokens follow the JWT standard with Base64 URL-safe encoding.
 */
object JwtTokenDecoder {

    private const val JWT_PARTS_COUNT = 3
    private const val PAYLOAD_INDEX = 1

    /**
     * Decoded JWT token information.
     *
     * @property userId The extracted user ID from the token claims
     * @property issuedAt The token issuance time from 'iat' claim (optional)
     * @property expiresAt The token expiration time from 'exp' claim (optional)
     */
    data class DecodedToken(
        val userId: String,
        val issuedAt: DateTime?,
        val expiresAt: DateTime?
    )

    /**
     * Decodes a JWT token and extracts user information.
     *
     * @param token The JWT token string to decode
     * @return DecodedToken containing user ID and timestamps
     * @throws AmityException if token is invalid or cannot be decoded
     */
    fun decode(token: String): DecodedToken {
        /**
         * Every failure leaves as an AmityException with INVALID_PARAMETER. Existing
         * AmityExceptions pass through unchanged and all others are wrapped with their cause.
         */
        try {
            // JWT format: header.payload.signature
            val parts = token.split(".")

            // split keeps empty pieces, so "a.b" gives 2 parts and "a.b.c.d" gives 4. Both are
            // rejected, while "a..c" passes this check.
            if (parts.size != JWT_PARTS_COUNT) {
                throw AmityException.create(
                    "Invalid JWT format: expected 3 parts, got ${parts.size}",
                    null,
                    AmityError.INVALID_PARAMETER
                )
            }

            // Decode the payload (second part)
            val payloadBase64 = parts[PAYLOAD_INDEX]
            // Malformed Base64 or JSON throws here and is wrapped by the generic catch below.
            val payloadJson = decodeBase64(payloadBase64)

            // Parse JSON payload
            val payload = JSONObject(payloadJson)

            // Extract userId from JWT claims
            // Priority: user.publicUserId > user.userId > sub > userId
            val userId = extractUserId(payload)

            // Extract timestamps (optional)
            val issuedAt = if (payload.has("iat")) {
                // iat and exp are seconds and DateTime takes milliseconds: 60 becomes 60000 ms. A
                // non-numeric value makes getLong throw.
                DateTime(payload.getLong("iat") * 1000)
            } else null

            val expiresAt = if (payload.has("exp")) {
                DateTime(payload.getLong("exp") * 1000)
            } else null

            return DecodedToken(
                userId = userId,
                issuedAt = issuedAt,
                expiresAt = expiresAt
            )
        } catch (e: AmityException) {
            // Re-throw Amity exceptions as-is
            throw e
        } catch (e: Exception) {
            // Wrap other exceptions
            throw AmityException.create(
                "Failed to decode JWT token: ${e.message}",
                e,
                AmityError.INVALID_PARAMETER
            )
        }
    }

    /**
     * Extracts userId from JWT token.
     *
     * This is a convenience method that returns just the userId.
     *
     * @param token The JWT token string
     * @return The user ID extracted from the token
     * @throws AmityException if token is invalid or does not contain a user ID
     */
    fun extractUserId(token: String): String {
        // Throws the same AmityExceptions as decode(); timestamps are discarded.
        val decoded = decode(token)
        return decoded.userId
    }

    /**
     * Extracts userId from JWT payload.
     *
     * Priority order:
     * 1. user.publicUserId (nested user claim)
     * 2. user.userId (nested user claim)
     * 3. sub (standard JWT claim)
     * 4. userId (fallback)
     *
     * @param payload The JWT payload as JSONObject
     * @return The extracted user ID
     * @throws AmityException if no user ID is found
     */
    private fun extractUserId(payload: JSONObject): String {
        // Priority 1: Try nested user.publicUserId
        if (payload.has("user")) {
            // If "user" is present but not an object, this yields null and the lookup falls
            // through to sub.
            payload.optJSONObject("user")?.let { user ->
                val publicUserId = user.optString("publicUserId", "")
                // An empty or absent value counts as missing and moves on to the next claim.
                if (publicUserId.isNotEmpty()) return publicUserId

                // Priority 2: Try nested user.userId
                val nestedUserId = user.optString("userId", "")
                if (nestedUserId.isNotEmpty()) return nestedUserId
            }
        }

        // Priority 3: Try sub (standard JWT claim)
        val sub = payload.optString("sub", "")
        if (sub.isNotEmpty()) return sub

        // Priority 4: Try userId (fallback)
        val userId = payload.optString("userId", "")
        if (userId.isNotEmpty()) return userId

        // No userId found
        throw AmityException.create(
            "JWT token missing userId claim (tried 'user.publicUserId', 'user.userId', 'sub', 'userId')",
            null,
            AmityError.INVALID_PARAMETER
        )
    }

    /**
     * Decodes a Base64 URL-safe string to UTF-8.
     *
     * JWT uses Base64 URL encoding which is slightly different from standard Base64:
     * - Uses '-' instead of '+'
     * - Uses '_' instead of '/'
     * - May omit padding ('=')
     *
     * @param encoded The Base64 URL-encoded string
     * @return The decoded UTF-8 string
     */
    private fun decodeBase64(encoded: String): String {
        // Replace URL-safe characters
        var standardBase64 = encoded
            .replace("-", "+")
            .replace("_", "/")

        // Add padding if necessary (Base64 requires length to be multiple of 4)
        when (standardBase64.length % 4) {
            // Pads to a multiple of 4: length 6 gets "==" and becomes 8. A remainder of 1 is left
            // unpadded and fails to decode.
            2 -> standardBase64 += "=="
            3 -> standardBase64 += "="
        }

        // Decode using Android's Base64 decoder
        val decodedBytes = Base64.decode(standardBase64, Base64.DEFAULT)

        // Convert to UTF-8 string
        return String(decodedBytes, Charsets.UTF_8)
    }
}
