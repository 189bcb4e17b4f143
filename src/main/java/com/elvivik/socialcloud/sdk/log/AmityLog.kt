package com.elvivik.socialcloud.sdk.log

import android.util.Log

/**
 * The SDK's log: messages go to the Android log under a tag (the SDK's own one unless a tag is
 * given). Messages with arguments are formatted like String.format ("code %s").
 */
object AmityLog {

    private const val DEFAULT_TAG = "AmitySDK"

    fun tag(tag: String): Tagged = Tagged(tag)

    fun e(throwable: Throwable) {
        Tagged(DEFAULT_TAG).e(throwable, throwable.message.orEmpty())
    }

    fun e(tag: String, message: String) {
        Tagged(tag).e(message)
    }

    class Tagged internal constructor(private val tag: String) {

        fun d(message: String, vararg args: Any?) {
            Log.d(tag, format(message, args))
        }

        fun i(message: String, vararg args: Any?) {
            Log.i(tag, format(message, args))
        }

        fun w(message: String, vararg args: Any?) {
            Log.w(tag, format(message, args))
        }

        fun e(message: String, vararg args: Any?) {
            Log.e(tag, format(message, args))
        }

        fun e(throwable: Throwable?, message: String, vararg args: Any?) {
            Log.e(tag, format(message, args), throwable)
        }

        private fun format(message: String, args: Array<out Any?>): String {
            return if (args.isEmpty()) message else message.format(*args)
        }
    }
}
