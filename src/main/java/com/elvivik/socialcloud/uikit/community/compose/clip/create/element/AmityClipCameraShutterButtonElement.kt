/*
 * Draws a 72dp camera shutter button and turns taps into either a photo capture callback or a
 * start/stop toggle for video recording. A tap flips the local isRecording state. One effect then
 * animates a progress value from 0 to 1 over the maximum record duration and clears isRecording
 * when it finishes. A second effect reacts to each isRecording change by firing the start or stop
 * callback and resetting progress. The Canvas reads isRecording and the progress to draw either an
 * idle ring or a red progress arc around a stop square.
 */
package com.elvivik.socialcloud.uikit.community.compose.clip.create.element

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.amityCameraShutterIdleRing
import com.elvivik.socialcloud.uikit.common.ui.theme.amityCameraShutterRecordFill
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.ui.theme.amityLiveBadgeRed

@Composable
fun AmityClipCameraShutterButtonElement(
    modifier: Modifier = Modifier,
    isImageCaptureMode: Boolean = false,
    maxRecordDurationSeconds: Int = 0,
    isEnable: Boolean = true,
    onImageCaptureClicked: () -> Unit = {},
    onVideoCaptureStarted: () -> Unit = {},
    onVideoCaptureStopped: () -> Unit = {}
) {
    var isRecording by remember { mutableStateOf(false) }
    // Guards the stop callback so that the initial false value of isRecording on first composition
    // does not fire onVideoCaptureStopped; only a change from true to false does.
    var wasRecording by remember { mutableStateOf(false) }
    // The pointerInput coroutine restarts only when the mode changes, so it reads the latest
    // enable flag and photo callback through these updated states.
    val currentIsEnable by rememberUpdatedState(isEnable)
    val currentOnImageCaptureClicked by rememberUpdatedState(onImageCaptureClicked)
    val recordProgress = remember { Animatable(0f) }
    val haptics = LocalHapticFeedback.current

    // The effect restarts when isRecording or the mode changes, which cancels a running animateTo.
    // Stopping early therefore leaves progress where it was until the second effect resets it.
    LaunchedEffect(recordProgress, isRecording, isImageCaptureMode) {
        if (!isImageCaptureMode) {
            if (isRecording) {
                // The tween is linear over the whole duration. For example, 15 seconds gives 15000
                // ms, so the arc sweeps 24 degrees per second.
                recordProgress.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = maxRecordDurationSeconds * 1_000,
                        easing = LinearEasing
                    )
                )
            }
            // Stop recording once the maximum duration has elapsed
            if (recordProgress.value == 1f && isRecording) {
                // Clearing the flag here triggers the second effect, which fires
                // onVideoCaptureStopped just as a manual stop does.
                isRecording = false
            }
        }
    }

    LaunchedEffect(isRecording) {
        if (!isImageCaptureMode) {
            if (isRecording) {
                wasRecording = true
                onVideoCaptureStarted.invoke()
            } else if (wasRecording) {
                wasRecording = false
                onVideoCaptureStopped.invoke()
                // Resets progress so the next recording's arc starts from zero.
                recordProgress.animateTo(targetValue = 0f)
            }
        }
    }

    Canvas(modifier = modifier
        .size(72.dp)
        .alpha(if (isEnable) 1.0f else 0.3f)
        .pointerInput(isImageCaptureMode) {
            detectTapGestures(
                onTap = {
                    if (currentIsEnable) {
                        if (!isImageCaptureMode) {
                            if (isRecording) {
                                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                                isRecording = false
                            } else {
                                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                                isRecording = true
                            }
                        } else {
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                            currentOnImageCaptureClicked.invoke()
                        }
                    }
                })
        }) {
        val center = Offset(size.width / 2, size.height / 2)
        if (isRecording) {
            val strokeWidthPx = 4.dp.toPx()
            val innerRadiusPx = 24.dp.toPx()
            // This is the full 72dp diameter, not a radius. The arc box is inset by half the
            // stroke so the stroke fits inside the canvas: a 68dp square starting at 2dp.
            val outerRadiusPx = 72.dp.toPx()
            drawCircle(
                color = amityCameraShutterIdleRing.copy(alpha = 0.16f),
                radius = size.minDimension / 2,
                center = center,
            )
            // A start angle of 270 degrees begins at the top, and the arc grows clockwise. For
            // example, a progress of 0.5 gives a 180 degree sweep.
            drawArc(
                color = amityLiveBadgeRed,
                startAngle = 270f,
                sweepAngle = 360f * recordProgress.value,
                useCenter = false,
                topLeft = Offset(strokeWidthPx / 2, strokeWidthPx / 2),
                size = Size(
                    outerRadiusPx - strokeWidthPx,
                    outerRadiusPx - strokeWidthPx
                ),
                style = Stroke(width = strokeWidthPx),
            )
            drawCircle(
                color = amityColorWhite,
                radius = innerRadiusPx,
                center = center
            )
            // A half size of 12dp centres the 24dp stop square. The corner radius of 8f is in
            // pixels, not dp.
            val rectHalfSizePx = 12.dp.toPx()
            drawRoundRect(
                color = amityCameraShutterRecordFill,
                topLeft = Offset(center.x - rectHalfSizePx, center.y - rectHalfSizePx),
                size = size.copy(
                    width = 24.dp.toPx(),
                    height = 24.dp.toPx()
                ),
                cornerRadius = CornerRadius(8f),
            )
        } else {
            val strokeWidthPx = 4.dp.toPx()
            // The radius is inset by half the stroke so the ring's outer edge meets the canvas
            // edge: 36dp minus 2dp gives 34dp.
            val radius = size.minDimension / 2 - strokeWidthPx / 2
            drawCircle(
                color = amityColorWhite,
                radius = radius,
                center = center,
                style = Stroke(width = strokeWidthPx)
            )
            // The inner 30dp disc is white in photo mode and uses the record fill colour in video
            // mode.
            drawCircle(
                color = if (isImageCaptureMode) amityColorWhite else amityCameraShutterRecordFill,
                radius = 30.dp.toPx(),
                center = center
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AmityClipCameraShutterButtonElementPreview() {
    // Previews the idle video-mode look, with the default maximum duration of zero.
    AmityClipCameraShutterButtonElement(
        isImageCaptureMode = false,
        isEnable = true,
    )
}
