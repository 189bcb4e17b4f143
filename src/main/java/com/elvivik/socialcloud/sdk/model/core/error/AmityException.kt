/*
 * Carries a numeric error code and an optional HTTP status for SDK failures. It converts Retrofit
 * HTTP errors, OkHttp responses and I/O failures into that form. Server error JSON goes through
 * one shared parser, which reads code and message and builds the module-not-entitled subclass,
 * with its module list, for that code. Any parse failure becomes an UNKNOWN exception with the
 * message "corrupted error format".
 */
package com.elvivik.socialcloud.sdk.model.core.error

import java.io.IOException
import okhttp3.Response
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The constructor is protected, so instances come from the create factories or from subclasses.
 */
open class AmityException protected constructor(
    message: String?,
    cause: Throwable?,
    // Do not convert to AmityError because server may have error code unknown by SDK.
    val code: Int,
    internal val httpStatusCode: Int?
) : Exception(message, cause) {

    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?, code: Int, httpStatusCode: Int? = null): AmityException {
            return AmityException(message, cause, code, httpStatusCode)
        }

        fun create(message: String?, cause: Throwable?, error: AmityError, httpStatusCode: Int? = null): AmityException {
            return create(message, cause, error.code, httpStatusCode)
        }

        fun fromThrowable(throwable: Throwable): AmityException {
            // HTTP errors are checked first. If the error body is missing, control falls through,
            // and because HttpException is not an IOException, the result is UNKNOWN.
            if (throwable is HttpException) {
                val errorBody = throwable.response()?.errorBody()?.string()
                if (errorBody != null) {
                    val error = try {
                        val json = JSONObject(errorBody)
                        fromErrorJson(json, null, throwable.code())
                    } catch (e: Exception) {
                        // corrupted error json format, fallback to unknown error
                        create("corrupted error format", null, AmityError.UNKNOWN, throwable.code())
                    }
                    return error
                }
            }

            if (throwable is IOException) {
                return create("network error", null, AmityError.CONNECTION_ERROR)
            }

            // An AmityException passed in is returned unchanged rather than wrapped.
            if (throwable is AmityException) {
                return throwable
            }

            return create("unknown error", null, AmityError.UNKNOWN)
        }

        private fun fromErrorJson(error: JSONObject, cause: Throwable?, httpStatusCode: Int?): AmityException {
            // getInt throws when code is absent or not numeric, and both callers catch this and
            // turn it into the corrupted-format UNKNOWN.
            val code = error.getInt("code")
            val message = error.optString("message")

            if (code == AmityError.MODULE_NOT_ENTITLED.code) {
                val data = error.optJSONObject("data")
                val modulesArray = data?.optJSONArray("modules")
                val modules = if (modulesArray != null) {
                    (0 until modulesArray.length()).map { modulesArray.getString(it) }
                } else {
                    emptyList()
                }
                // Example: a body with code 400325 and data.modules ["a"] yields modules [a]; when
                // no status is given, as from fromResponse, 403 is used.
                return AmityModuleNotEntitledError(message, modules, cause, httpStatusCode ?: 403)
            }

            // Codes absent from AmityError are stored as the server's code.
            return create(message, cause, code, httpStatusCode)
        }

        fun fromResponse(response: Response): AmityException {
            try {
                // peekBody reads a copy, leaving the response body unconsumed for later readers.
                val body = response.peekBody(Long.MAX_VALUE).string()
                val json = JSONObject(body)
                return fromErrorJson(json, null, null)
            } catch (e: Exception) {
                // corrupted error json format, fallback to unknown error
                return create("corrupted error format", null, AmityError.UNKNOWN)
            }
        }
    }
}
