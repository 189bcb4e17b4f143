package com.syvavia.ekosdk.internal.data.converter

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * Stores a date as ISO-8601 text in UTC (2024-05-01T10:00:00.000Z), so that text comparison and
 * ORDER BY in SQL follow time order. Null and blank text read back as null.
 */
class DateTimeTypeConverter {

    @TypeConverter
    fun dateTimeToString(dateTime: DateTime?): String? {
        return dateTime?.withZone(DateTimeZone.UTC)?.let { ISODateTimeFormat.dateTime().print(it) }
    }

    @TypeConverter
    fun stringToDateTime(value: String?): DateTime? {
        return value?.takeIf { it.isNotBlank() }?.let { DateTime.parse(it) }
    }
}
