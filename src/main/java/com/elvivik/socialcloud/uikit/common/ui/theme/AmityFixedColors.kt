package com.elvivik.socialcloud.uikit.common.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours that stay the same in light and dark mode (media surfaces, camera, live). */
val amityColorWhite = Color(0xFFFFFFFF)
val amityColorBlack = Color(0xFF000000)
val amityMediaSurface = Color(0xFF000000)
val amityLiveBadgeRed = Color(0xFFFF305A)
val amityCameraShutterIdleRing = Color(0xFFFFFFFF)
val amityCameraShutterRecordFill = Color(0xFFFF305A)
val amityCoHostWaitingBackground = Color(0xFF292B32)
val amityReactionTooltipBase = Color(0xFF000000)
