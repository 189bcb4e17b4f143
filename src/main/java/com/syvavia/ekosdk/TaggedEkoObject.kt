/*
 * A type that exposes its tags as an AmityTags value.
 */
package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags

interface TaggedEkoObject {
    fun getTags(): AmityTags
}
