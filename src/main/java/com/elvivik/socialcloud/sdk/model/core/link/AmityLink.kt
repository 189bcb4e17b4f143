package com.elvivik.socialcloud.sdk.model.core.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model representing an Amity link.
 *
 * @property index The index of the link in the text.
 * @property length The length of the link in the text.
 * @property url The URL of the link.
 * @property renderPreview Whether to render a preview of the link.
 * @property domain The domain of the link.
 * @property title The title of the link.
 * @property imageUrl The URL of the image associated with the link.
 */

@Parcelize
data class AmityLink(
    val index: Int?,
    val length: Int?,
    val url: String,
    val renderPreview: Boolean,
    val domain: String?,
    val title: String?,
    val imageUrl: String?,
) : Parcelable
