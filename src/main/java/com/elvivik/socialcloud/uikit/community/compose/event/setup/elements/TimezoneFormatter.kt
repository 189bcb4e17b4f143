package com.elvivik.socialcloud.uikit.community.compose.event.setup.elements

import java.util.TimeZone
import kotlin.math.abs

/** How the event setup lists a time zone: its standard offset from GMT, then its id. */
internal object TimezoneFormatter {

    /** For example "(GMT+07:00) Asia/Bangkok" or "(GMT-03:30) America/St_Johns". */
    fun format(timeZone: TimeZone): String {
        val minutes = timeZone.rawOffset / 60_000
        val sign = if (minutes < 0) "-" else "+"
        return "(GMT%s%02d:%02d) %s".format(sign, abs(minutes) / 60, abs(minutes) % 60, timeZone.id)
    }
}
