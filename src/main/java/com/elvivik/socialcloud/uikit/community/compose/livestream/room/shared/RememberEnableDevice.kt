package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** The camera is on when asked for and the app holds the camera permission. */
@Composable
internal fun rememberEnableCamera(enableCamera: Boolean): Boolean =
    enableCamera && isGranted(Manifest.permission.CAMERA)

/** The microphone is on when asked for and the app holds the record-audio permission. */
@Composable
internal fun rememberEnableMic(enableMic: Boolean): Boolean =
    enableMic && isGranted(Manifest.permission.RECORD_AUDIO)

@Composable
private fun isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(LocalContext.current, permission) == PackageManager.PERMISSION_GRANTED
