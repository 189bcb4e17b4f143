/*
 * Keeps the JWT, the auth-token URL and the profile image URL in the private "SocialPlusContext"
 * preferences, and uses the first two to request an auth token. cacheBniContext must have stored
 * both values before fetchAuthToken can return anything but null. fetchAuthToken performs blocking
 * network I/O, so it must run off the main thread.
 */
package com.welvodex.socialplus

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object BniBackendClient {

    private const val TAG = "BniBackendClient"
    private const val PREFS_NAME = "SocialPlusContext"
    private const val KEY_JWT = "bniJwt"
    private const val KEY_PROFILE_IMAGE_URL = "profileImageUrl"
    private const val KEY_AUTH_TOKEN_URL = "authTokenUrl"
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 15_000

    fun cacheBniContext(context: Context, jwt: String, authTokenUrl: String) {
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        // A blank value removes the key instead of storing it, so hasBniContext then reads false;
        // apply writes asynchronously.
        if (jwt.isBlank()) editor.remove(KEY_JWT) else editor.putString(KEY_JWT, jwt)
        if (authTokenUrl.isBlank()) editor.remove(KEY_AUTH_TOKEN_URL) else editor.putString(KEY_AUTH_TOKEN_URL, authTokenUrl)
        editor.apply()
    }

    fun cacheProfileImageUrl(context: Context, url: String) {
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        if (url.isBlank()) editor.remove(KEY_PROFILE_IMAGE_URL) else editor.putString(KEY_PROFILE_IMAGE_URL, url)
        editor.apply()
    }

    fun getProfileImageUrl(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_PROFILE_IMAGE_URL, null)
    }

    fun hasBniContext(context: Context): Boolean {
        val jwt = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_JWT, null)
        // Only the JWT is checked, so this can be true while fetchAuthToken still returns null
        // because the URL is missing.
        return !jwt.isNullOrBlank()
    }

    fun fetchAuthToken(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val jwt = prefs.getString(KEY_JWT, null)
        val authTokenUrl = prefs.getString(KEY_AUTH_TOKEN_URL, null)
        if (jwt.isNullOrBlank() || authTokenUrl.isNullOrBlank()) {
            Log.w(TAG, "Missing BNI context for Social Plus token renewal")
            return null
        }

        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(authTokenUrl).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                setRequestProperty("Authorization", "Bearer $jwt")
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Content-Type", "application/json")
                doOutput = true
                connectTimeout = CONNECT_TIMEOUT_MS
                readTimeout = READ_TIMEOUT_MS
            }

            // Writing the empty JSON object body sends the POST; reading responseCode then waits
            // for the reply.
            connection.outputStream.use { it.write("{}".toByteArray(Charsets.UTF_8)) }
            val responseCode = connection.responseCode
            // For a non-2xx reply the error stream is read only to drain it, and then null is
            // returned.
            val body = (if (responseCode in 200..299) connection.inputStream else connection.errorStream)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            if (responseCode !in 200..299) {
                Log.e(TAG, "Auth token request failed with HTTP $responseCode")
                return null
            }

            // A body of {"authToken":"abc"} yields "abc"; a missing or blank field yields null,
            // and a non-JSON body throws, which the catch turns into null.
            JSONObject(body).optString("authToken", "").ifBlank { null }
        } catch (e: Exception) {
            Log.e(TAG, "Auth token request failed: ${e.message}")
            null
        } finally {
            // This runs on every exit, including the early return for a failed status.
            connection?.disconnect()
        }
    }
}
