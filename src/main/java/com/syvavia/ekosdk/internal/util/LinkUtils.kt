package com.syvavia.ekosdk.internal.util

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.syvavia.ekosdk.internal.data.converter.EkoGson

/**
 * The links of a stored post or comment (the JSON array the server sent) as models; none when
 * nothing is stored.
 */
internal object LinkUtils {

    private val linkListType = object : TypeToken<List<AmityLink>>() {}.type

    fun parseLinkData(links: JsonArray?): List<AmityLink> =
        links?.let { EkoGson.get().fromJson<List<AmityLink>>(it, linkListType) }.orEmpty()
}
