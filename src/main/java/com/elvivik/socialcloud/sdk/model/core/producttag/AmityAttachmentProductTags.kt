/*
 * Maps file ids to media product tags, built through the internal Builder, where set replaces any
 * earlier list for an id; unknown ids yield empty lists.
 */
package com.elvivik.socialcloud.sdk.model.core.producttag

class AmityAttachmentProductTags(
    private val map: Map<String, List<AmityProductTag.Media>>,
) {
    fun get(fileId: String): List<AmityProductTag.Media> {
        return map[fileId] ?: emptyList()
    }

    internal class Builder {
        private val map = mutableMapOf<String, List<AmityProductTag.Media>>()

        fun get(fileId: String): List<AmityProductTag.Media> {
            return map[fileId] ?: emptyList()
        }

        fun set(fileId: String, productTags: List<AmityProductTag.Media>) {
            map[fileId] = productTags
        }

        fun clear() {
            map.clear()
        }

        /**
         * toMap copies the entries, so later set or clear calls leave built instances unchanged.
         */
        fun build(): AmityAttachmentProductTags = AmityAttachmentProductTags(map.toMap())
    }
}
