/*
 * Connects the hosting lifecycle owner to two callbacks. An observer is added when this enters
 * composition and removed when it leaves or when the owner changes.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onResume] and [onPause] on the lifecycle events of the screen this is composed in. */
@Composable
fun DisposableEffectWithLifeCycle(
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is created once per owner. Reading through updated state makes it call the
    // latest lambdas, not those from the first composition.
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    // The effect is keyed on the owner: a new owner disposes the old observer and registers one on
    // the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume.value()
                Lifecycle.Event.ON_PAUSE -> currentOnPause.value()
                else -> Unit
            }
        }
        // A lifecycle replays events up to its current state to a newly added observer, so
        // onResume fires at once if this is composed while resumed.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops callbacks after this leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
