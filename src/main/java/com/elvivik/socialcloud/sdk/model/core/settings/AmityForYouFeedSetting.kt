/*
 * A parcelable data class carrying a single enabled flag for the for-you feed.
 */
package com.elvivik.socialcloud.sdk.model.core.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmityForYouFeedSetting(
    val enabled: Boolean
) : Parcelable
