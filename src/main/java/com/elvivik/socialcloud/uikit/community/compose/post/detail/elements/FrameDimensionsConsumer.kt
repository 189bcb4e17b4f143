/*
 * Receives a video record from an Rx stream and pushes its frame dimensions into a Compose
 * produce-state scope, so composables reading that state recompose; a missing size is logged and
 * published as null.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import android.util.Log

import androidx.compose.runtime.ProduceStateScope

import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.uikit.community.compose.post.AmityMediaRatio

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Pair

/** Publishes the frame dimensions read from the video record; missing dimensions are logged. */
internal class FrameDimensionsConsumer(
    private val postId: String,
    private val scope: ProduceStateScope<Pair<Int, Int>?>,
) : Consumer<AmityVideo> {
    override fun accept(video: AmityVideo) {
        val dimensions = AmityMediaRatio.dimensionsOf(video)
        if (dimensions == null) {
            Log.w("AmityMediaRatio", "video record for $postId carries no dimensions — frame stays 1:1")
        }
        // Null is assigned as well, replacing any earlier dimensions.
        scope.value = dimensions
    }
}
