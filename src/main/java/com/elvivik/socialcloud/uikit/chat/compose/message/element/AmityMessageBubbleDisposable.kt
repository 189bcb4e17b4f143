package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Helper class to make Disposable compatible with Compose DisposableEffect
 */
internal class AmityMessageBubbleDisposable(
    private val disposable: Disposable?
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves or its keys change; a null disposable is skipped.
     */
    override fun dispose() {
        disposable?.dispose()
    }
}
