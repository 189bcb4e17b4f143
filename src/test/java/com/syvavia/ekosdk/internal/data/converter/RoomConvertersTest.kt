/*
 * Checks the Room type converters in both directions: each one turns a value into the text a
 * column stores and reads that text back. The stored form is pinned where it matters, such as UTC
 * ISO text for times and JSON text for lists and mentionees. Reading a NULL or blank column gives
 * null for times, JSON objects and JSON arrays. For string lists, reaction maps, mentionees and
 * product tags it gives an empty collection instead.
 */
package com.syvavia.ekosdk.internal.data.converter

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Room converters as the committed DAOs call them: what a column holds, and what an absent
 * (NULL) or empty column reads back as.
 */
class RoomConvertersTest {

    @Test
    fun datesAreStoredAsUtcTextThatSortsByTime() {
        val converter = DateTimeTypeConverter()
        // Worked case: 09:00 in Tokyo (UTC+9) is 00:00 UTC, one hour before the UTC value at
        // 01:00. Both are stored as fixed-width UTC text, so comparing the strings orders them the
        // same way as the instants.
        val tokyo = DateTime(2024, 5, 1, 9, 0, DateTimeZone.forID("Asia/Tokyo"))
        val utc = DateTime(2024, 5, 1, 1, 0, DateTimeZone.UTC)

        val storedTokyo = converter.dateTimeToString(tokyo)!!
        assertEquals("2024-05-01T00:00:00.000Z", storedTokyo)
        assertTrue(storedTokyo < converter.dateTimeToString(utc)!!)
        // Compares millis, not DateTime objects, because Joda's equals also compares the zone. The
        // read-back value need not carry the Tokyo zone.
        assertEquals(tokyo.millis, converter.stringToDateTime(storedTokyo)!!.millis)
        assertNull(converter.dateTimeToString(null))
        assertNull(converter.stringToDateTime(null))
        // An empty column reads as null, the same as NULL.
        assertNull(converter.stringToDateTime(""))
    }

    @Test
    fun jsonColumnsKeepTheirContentAndReadNullForNullOrEmpty() {
        val metadata = JsonObject().apply { addProperty("text", "hi"); add("tags", JsonArray()) }
        val objects = JsonObjectTypeConverter()
        // Gson compares JSON elements by structure, so the nested empty array has to survive the
        // round trip too.
        assertEquals(metadata, objects.stringToJsonObject(objects.jsonObjectToString(metadata)))
        assertNull(objects.jsonObjectToString(null))
        assertNull(objects.stringToJsonObject(null))
        assertNull(objects.stringToJsonObject(""))

        val links = JsonArray().apply { add(JsonObject().apply { addProperty("url", "https://a.b") }) }
        val arrays = JsonArrayTypeConverter()
        assertEquals(links, arrays.stringToJsonObject(arrays.jsonObjectToString(links)))
        assertNull(arrays.stringToJsonObject(null))
        // A column holding only whitespace also reads as null.
        assertNull(arrays.stringToJsonObject(" "))
    }

    @Test
    fun listsAndMapsAreJsonAndReadEmptyForNullOrEmpty() {
        val strings = StringListConverter()
        // post.tags LIKE '%"sale"%' relies on this form
        assertEquals("[\"sale\",\"new\"]", strings.stringListToString(listOf("sale", "new")))
        // Reading back gives the same ordered list. Both NULL and "[]" read as an empty list,
        // never null.
        assertEquals(listOf("sale", "new"), strings.stringToStringList("[\"sale\",\"new\"]"))
        assertEquals(emptyList<String>(), strings.stringToStringList(null))
        assertEquals(emptyList<String>(), strings.stringToStringList("[]"))
        assertEquals(listOf("moderator"), EkoRolesTypeConverter().stringToEkoRoles("[\"moderator\"]").get())
        val tags = EkoTagsTypeConverter()
        // Tags go to text and back, and come out as the original one-element list.
        assertEquals(listOf("a"), tags.stringToEkoTags(tags.ekoTagsToString(AmityTags(listOf("a")))))

        val reactions = EkoReactionMapConverter()
        val map = AmityReactionMap(mapOf("like" to 2, "love" to 1))
        // Both counts keep their keys and values through the stored text. A NULL column reads as
        // an empty map rather than null.
        assertEquals(map, reactions.stringToStringIntMap(reactions.stringIntMapToString(map)))
        assertEquals(AmityReactionMap(), reactions.stringToStringIntMap(null))

        val mentionees = MentioneesConverter()
        val stored = mentionees.mentioneesToJson(listOf(EkoMentioneesDto("user", listOf("u1", "u2"))))
        // Stored as a JSON array of objects with "type" and "userIds", in that order.
        assertEquals("[{\"type\":\"user\",\"userIds\":[\"u1\",\"u2\"]}]", stored)
        assertEquals(listOf(EkoMentioneesDto("user", listOf("u1", "u2"))), mentionees.jsonToMentionees(stored))
        // An empty string reads as an empty list.
        assertEquals(emptyList<EkoMentioneesDto>(), mentionees.jsonToMentionees(""))

        val productTags = ProductTagTypeConverter()
        // The stored JSON has no "length", so the parsed tag's length is null. "index" comes back
        // as the Int 3, and "text" is not checked here.
        val tag = productTags.jsonToProductTags("[{\"productId\":\"p1\",\"text\":\"shoe\",\"index\":3}]").single()
        assertEquals(Triple("p1", 3, null), Triple(tag.productId, tag.index, tag.length))
        // A NULL column gives an empty list of product tags.
        assertEquals(0, productTags.jsonToProductTags(null).size)
    }
}
