package com.elvivik.socialcloud.uikit.community.compose.event.setup.elements

import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/** A time zone as the list shows it: its standard offset from GMT and its id, "GMT+07:00 Asia/Bangkok". */
internal object TimezoneFormatter {

    fun format(timeZone: TimeZone): String {
        val minutes = timeZone.rawOffset / 60_000
        val sign = if (minutes < 0) "-" else "+"
        return String.format(Locale.US, "GMT%s%02d:%02d %s", sign, abs(minutes) / 60, abs(minutes) % 60, timeZone.id)
    }
}
