/*
 * Turns a file id into a video, loading the raw file when no video is found directly.
 */
package com.syvavia.ekosdk.internal.usecase.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object VideoUrlResolver : Function<String, SingleSource<out AmityVideo>> {
    override fun apply(t: String): SingleSource<out AmityVideo> {
        // A non-null video from getVideo is emitted at once. Otherwise the raw file is fetched and
        // converted, and a failed conversion makes the Single emit an error.
        return FileRepository().getVideo(t)?.let { Single.just(it) } ?: FileRepository().getRawFile(t).map {
            AmityVideo.from(it) ?: throw Exception("Video is unavailable")
        }

    }
}
