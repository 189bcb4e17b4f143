/*
 * Describes one post attachment by file id and type; display mode, mute flag and product tags
 * default to null.
 */
package com.elvivik.socialcloud.sdk.model.social.post

import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag

data class AmityPostAttachment(
    var fileId: String,
    var type: String,
    var displayMode: String? = null,
    var isMuted : Boolean? = null,
    var productTags : List<AmityProductTag.Media>? = null
)
