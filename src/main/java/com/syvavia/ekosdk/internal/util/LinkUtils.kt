package com.syvavia.ekosdk.internal.util

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.google.gson.JsonArray
import com.syvavia.ekosdk.internal.api.dto.EkoLinkDto
import com.syvavia.ekosdk.internal.data.converter.EkoGson

internal object LinkUtils {

    /**
     * The links stored with a post or comment (entries shaped as EkoLinkDto); entries without a
     * url are skipped, and a null array gives an empty list.
     */
    fun parseLinkData(links: JsonArray?): List<AmityLink> =
        links.orEmptyObjects()
            .map { EkoGson.get().fromJson(it, EkoLinkDto::class.java) }
            .filter { it.url != null }
            .map { AmityLink(it.index, it.length, it.url, it.renderPreview, it.domain, it.title, it.imageUrl) }
}
