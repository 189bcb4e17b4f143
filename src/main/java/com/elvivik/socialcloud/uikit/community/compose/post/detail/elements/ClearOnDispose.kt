package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Clears the accumulated subscriptions when the owning [DisposableEffect] is disposed. */
internal class ClearOnDispose(private val disposables: CompositeDisposable) : DisposableEffectResult {
    /**
     * clear() disposes every held subscription but leaves the container usable for later adds,
     * unlike dispose().
     */
    override fun dispose() = disposables.clear()
}
