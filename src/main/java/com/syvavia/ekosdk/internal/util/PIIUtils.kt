package com.syvavia.ekosdk.internal.util

import com.google.gson.JsonArray
import com.google.gson.JsonElement

internal object PIIUtils {

    /**
     * The personal-data entries stored with a post or comment: only the object entries are kept;
     * a null array stays null.
     */
    fun parsePIIData(pii: JsonArray?): JsonArray? =
        pii?.let { array -> JsonArray().also { result -> array.orEmptyObjects().forEach(result::add) } }
}

internal fun JsonArray?.orEmptyObjects(): List<JsonElement> = this?.filter { it.isJsonObject }.orEmpty()
