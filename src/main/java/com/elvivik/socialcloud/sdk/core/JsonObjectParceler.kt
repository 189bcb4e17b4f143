package com.elvivik.socialcloud.sdk.core

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Parcels a JSON object (metadata, raw data) as its JSON text; null stays null.
 */
object JsonObjectParceler {

    fun create(parcel: Parcel): JsonObject? {
        return parcel.readString()?.let { JsonParser.parseString(it).asJsonObject }
    }

    @Suppress("UNUSED_PARAMETER")
    fun write(value: JsonObject?, parcel: Parcel, flags: Int) {
        parcel.writeString(value?.toString())
    }
}
