package com.elvivik.socialcloud.uikit.common.model

import androidx.annotation.DrawableRes

/** A reaction the UI kit offers: its [name] as the SDK stores it, and its icon. */
data class AmityReactionType(
    val name: String,
    @DrawableRes val icon: Int,
)
