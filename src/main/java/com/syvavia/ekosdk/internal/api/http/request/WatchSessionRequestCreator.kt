/*
 * Turns a list of watch-session entities into a signed WatchSessionRequest. create converts the
 * entities to UTC-stamped WatchSession values and sorts them. It then adds a fresh nonce and
 * timestamp and joins everything into one key=value text. That text is signed with SHA256withRSA,
 * using an RSA private key chosen from the current HTTP endpoint. The same nonce, timestamp and
 * session list go into both the signed text and the request.
 */
package com.syvavia.ekosdk.internal.api.http.request

import android.util.Base64
import com.elvivik.socialcloud.sdk.entity.video.watch.WatchSessionEntity
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private const val PROD_SECRET_KEY = "<PROD_PRIVATE_KEY_PLACEHOLDER>"

private const val STAGING_SECRET_KEY = "<STAGING_PRIVATE_KEY_PLACEHOLDER>"

/**
 * Holds no state besides the entity list, so each create call builds a new nonce and timestamp.
 */
class WatchSessionRequestCreator(
    private val watchSessionEntityList: List<WatchSessionEntity>
) {

    @Throws(java.lang.Exception::class)
    fun create(): WatchSessionRequest {
        val watchSessionList = getWatchSessionList()
        val nonceString = generateNonceString()
        // This is read once, so the signed text and the request carry the same UTC timestamp in
        // ISO 8601 form.
        val timeStampString = DateTime.now().withZone(DateTimeZone.UTC).toString()
        val dataString = createDataString(watchSessionList)
        val unsignedString = composeUnsignedString(nonceString, timeStampString, dataString)
        val signature = createSignature(unsignedString)

        // This passes the same sorted list that built dataString, so the rooms sent match the
        // signed data.
        return WatchSessionRequest.create(signature, nonceString, timeStampString, watchSessionList)
    }

    private fun getWatchSessionList(): List<WatchSession> {
        val watchSessionList = mutableListOf<WatchSession>()
        watchSessionEntityList.forEach { watchSession ->

            val startTime = watchSession.startTime
                ?.withZone(DateTimeZone.UTC)
                ?.toDateTimeISO()?.toString()
            val endTime = watchSession.endTime
                ?.withZone(DateTimeZone.UTC)?.toString()

            // A session missing either time is dropped, so it is neither signed nor sent. If every
            // session is dropped, the room list is empty.
            if (startTime != null && endTime != null) {
                watchSessionList.add(WatchSession.create(
                    watchSession.sessionId,
                    watchSession.roomId,
                    startTime,
                    endTime,
                    watchSession.watchSeconds
                ))
            }
        }

        // The sort is on the startTime strings. Since all of them are UTC in one ISO format, text
        // order follows time order.
        return watchSessionList.sortedBy {
            it.startTime
        }
    }

    /**
     * Fields are joined with & in a fixed key order and sessions with ;. For example, two sessions
     * give endTime=E1&roomId=R1&sessionId=S1&startTime=T1&watchSeconds=W1;endTime=E2&… and an
     * empty list gives an empty string.
     */
    private fun createDataString(watchSessionList: List<WatchSession>): String {
        return buildString {
            watchSessionList.forEachIndexed { index, watchSession ->
                val isLastIndex = index == watchSessionList.size - 1
                val watchSessionString = "endTime=${watchSession.endTime}&" +
                    "roomId=${watchSession.roomId}&" +
                    "sessionId=${watchSession.sessionId}&" +
                    "startTime=${watchSession.startTime}&" +
                    "watchSeconds=${watchSession.watchSeconds}"

                append(watchSessionString)

                if (!isLastIndex) {
                    append(";")
                }
            }
        }
    }

    private fun composeUnsignedString(
        nonceString: String,
        timeStampString: String,
        dataString: String
    ): String {
        val nonce = "nonceStr=$nonceString&"
        val timestamp = "timestamp=$timeStampString&"
        // The data part ends with a literal "==", e.g. "nonceStr=N&timestamp=T&data=D==". Any
        // change to keys, separators or order changes the signature.
        val data = "data=$dataString=="

        return nonce + timestamp + data
    }

    @Throws(java.lang.Exception::class)
    private fun createSignature(plainText: String): String {
        val instance = Signature.getInstance("SHA256withRSA")
        val privateKey = getPrivateKey()
        instance.initSign(privateKey)
        instance.update(plainText.toByteArray(StandardCharsets.UTF_8))
        val signature: ByteArray = instance.sign()
        val encodedSignature = Base64.encodeToString(signature, Base64.DEFAULT)
        // Base64.DEFAULT wraps its output into lines and ends it with a newline, so every newline
        // is removed.
        return encodedSignature.replace("\n", "")
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun getPrivateKey(): PrivateKey {
        // The key text is Base64-decoded into PKCS#8 bytes. A malformed key throws here, and the
        // exception leaves create.
        val decodedKey = Base64.decode(getSecretKey(), Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(decodedKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePrivate(keySpec)
    }

    private fun generateNonceString(): String {
        // A random UUID gives a new 36-character nonce for each request.
        return UUID.randomUUID().toString()
    }

    // Staging and dev endpoints share one signing key; every other endpoint uses the production key.
    private fun getSecretKey(): String {
        return if (EkoEndpoint.getHttpUrl() == "https://api.staging.amity.co/" ||
                   EkoEndpoint.getHttpUrl() == "https://api.dev.amity.co/") {
            STAGING_SECRET_KEY
        } else {
            PROD_SECRET_KEY
        }
    }
}
