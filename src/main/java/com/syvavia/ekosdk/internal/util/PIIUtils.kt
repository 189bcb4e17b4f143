package com.syvavia.ekosdk.internal.util

import com.google.gson.JsonArray

/**
 * The personal-data spans (pii) the server marked in a text: the stored array, or null when none
 * are marked.
 */
internal object PIIUtils {

    fun parsePIIData(pii: JsonArray?): JsonArray? = pii?.takeIf { it.size() > 0 }
}
