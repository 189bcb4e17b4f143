package com.elvivik.socialcloud.sdk.model.core.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Link preview metadata model.
 *
 * @property title The title of the link.
 * @property description The description of the link.
 * @property imageUrl The URL of the image associated with the link.
 * @property domain The domain of the link.
 */
@Parcelize
data class AmityLinkPreviewMetadata(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val domain: String?,
) : Parcelable
