package com.welvodex

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvodex.backend.AppBackend
import com.welvodex.socialbackend.SocialBackend
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The app's two servers for the start (app/) and the tests: the app's own backend and the social
 * backend (the replacements in stubs/, on loopback), sharing the secret of the auth tokens, with
 * the social SDK pointed at the social backend; and what the JS app does with its own backend.
 */
class AppServers(appPort: Int = 0, socialPort: Int = 0) {

    private val secretGiven = System.getProperty("socialplus.authSecret")
    val secret: String = secretGiven ?: "welvodex-auth-secret".also { System.setProperty("socialplus.authSecret", it) }
    val app = AppBackend(appPort, 3600)
    val social = SocialBackend(API_KEY, socialPort).start()
    val appUrl = "http://127.0.0.1:${app.port()}"
    val tokenUrl = "$appUrl/social-api/auth-token"

    init {
        System.setProperty("socialcloud.endpoint.http", social.url)
        System.setProperty("socialcloud.endpoint.upload", social.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
    }

    /** What the JS side holds once a member signed in: the member's JWT and Social Plus auth tokens. */
    class Member(val jwt: String, val authToken: String, val expiredAuthToken: String)

    /**
     * The JS app signs the member in to its own backend and fetches the Social Plus auth token
     * with the JWT; expiredAuthToken is one such token whose expiry has passed (as one kept from
     * an earlier fetch would be).
     */
    fun signIn(email: String, password: String): Member {
        val client = Base64.getEncoder().encodeToString("welvodex-app:app-secret".toByteArray())
        val signIn = post("$appUrl/auth-api/authenticate", "Basic $client",
            JsonObject().apply { addProperty("user_id", email); addProperty("password", password) })
        val jwt = signIn.getAsJsonObject("content").get("access_token").asString
        val authToken = post(tokenUrl, "Bearer $jwt", JsonObject()).get("authToken").asString
        val expired = "${authToken.substringBefore('.')}.${System.currentTimeMillis() / 1000 - 60}"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(expired.toByteArray()))
        return Member(jwt, authToken, "$expired.$signature")
    }

    fun stop() {
        social.stop()
        app.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
        if (secretGiven == null) System.clearProperty("socialplus.authSecret")
    }

    private fun post(url: String, authorization: String, body: JsonObject): JsonObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", authorization)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (connection.responseCode < 300) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    companion object {
        const val API_KEY = "welvodex-api-key"
    }
}
