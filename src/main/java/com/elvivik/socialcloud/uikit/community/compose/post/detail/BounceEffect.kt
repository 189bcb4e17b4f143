package com.elvivik.socialcloud.uikit.community.compose.post.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Grows the content a little and lets it spring back once, when it first shows. */
fun Modifier.bounceEffect(): Modifier = composed {
    val scale = remember { Animatable(1.05f) }
    LaunchedEffect(Unit) {
        scale.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy))
    }
    graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
    }
}
