package com.syvavia.ekosdk.internal.data.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime

/**
 * The one Gson of the SDK: the HTTP client, the realtime payloads and the Room converters all read
 * and write JSON through it, so dates (ISO-8601 text) are handled the same way everywhere.
 */
object EkoGson {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeAdapter().nullSafe())
        .create()

    @JvmStatic
    fun get(): Gson = gson

    private class DateTimeAdapter : TypeAdapter<DateTime>() {
        override fun write(writer: JsonWriter, value: DateTime) {
            writer.value(DateTimeTypeConverter().dateTimeToString(value))
        }

        override fun read(reader: JsonReader): DateTime? {
            if (reader.peek() == JsonToken.NUMBER) {
                return DateTime(reader.nextLong())
            }
            return DateTimeTypeConverter().stringToDateTime(reader.nextString())
        }
    }
}
