/*
 * Error side of the frame-dimension read: a failed fetch is only logged, and the produced state is
 * left unchanged.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed video-record read together with the throwable. */
internal class FrameDimensionsErrorConsumer(private val postId: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The throwable is passed so its stack trace is logged.
        Log.w(
            "AmityMediaRatio",
            "could not read the video record for $postId — frame stays 1:1",
            error,
        )
    }
}
