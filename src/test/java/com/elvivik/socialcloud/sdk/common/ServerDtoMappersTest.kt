/*
 * Plain JVM tests with no shared state: each parses a literal JSON string with the SDK's Gson into
 * a DTO and runs it through one mapper, and the room and moderation tests run it through an entity
 * mapper and then a model mapper. They pin down three things: which fields carry over unchanged,
 * which default fills a field the server leaves out, and which records a mapper drops for lacking
 * an id. Mappers take and return lists, so single() and destructuring also check how many records
 * survive and in what order.
 */
package com.elvivik.socialcloud.sdk.common

import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.core.data.product.ProductEntityMapper
import com.elvivik.socialcloud.sdk.core.data.room.RoomEntityMapper
import com.elvivik.socialcloud.sdk.core.data.room.RoomModerationEntityMapper
import com.elvivik.socialcloud.sdk.core.data.settings.network.social.SocialSettingsEntityMapper
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventEntityMapper
import com.elvivik.socialcloud.sdk.dto.video.RoomDto
import com.elvivik.socialcloud.sdk.dto.video.RoomModerationDto
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseEntityMapper
import com.elvivik.socialcloud.sdk.video.data.room.RoomModelMapper
import com.elvivik.socialcloud.sdk.video.data.room.RoomModerationModelMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.dto.EventDto
import com.syvavia.ekosdk.internal.api.dto.EventRSVPDto
import com.syvavia.ekosdk.internal.api.dto.ProductDto
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Server JSON read with the SDK's Gson into the DTOs, then through the project's own mappers into
 * the entities that are stored.
 */
class ServerDtoMappersTest {

    /**
     * Because T is reified, T::class.java works for array types too, so callers parse JSON arrays
     * as Array<T> and then call toList().
     */
    private inline fun <reified T> parse(json: String): T = EkoGson.get().fromJson(json, T::class.java)

    @Test
    fun productJsonBecomesTheStoredProduct() {
        val dto = parse<ProductDto>(
            """{"productId":"p1","productName":"Shoe","productUrl":"https://shop/p1","status":"active",
               "price":12.5,"createdBy":"u1","isDeleted":false,"createdAt":"2024-05-01T10:00:00.000Z"}"""
        )
        // single() fails if the mapper dropped or duplicated the record.
        val entity = ProductEntityMapper().map(listOf(dto)).single()

        assertEquals(listOf("p1", "Shoe", "https://shop/p1", "active", "u1"),
            listOf(entity.productId, entity.productName, entity.productUrl, entity.status, entity.createdBy))
        // A delta of 0.0 requires the price to be carried exactly.
        assertEquals(12.5, entity.price!!, 0.0)
        // Fields absent from the JSON, like currency and updatedAt, stay null instead of taking a
        // default.
        assertNull(entity.currency)
        // Timestamps are compared as epoch millis, so the time zone each DateTime carries does not
        // matter.
        assertEquals(DateTime.parse("2024-05-01T10:00:00.000Z").millis, entity.createdAt.millis)
        assertNull(entity.updatedAt)
    }

    @Test
    fun commentJsonBecomesASyncedCommentApprovedUnlessTheServerSaysOtherwise() {
        val dtos = parse<Array<EkoCommentDto>>(
            """[{"commentId":"k1","referenceType":"post","referenceId":"p1","userId":"u1","parentId":"k0",
                "reactions":{"like":2},"reactionsCount":2,"myReactions":["like"]},
               {"commentId":"k2","referenceType":"post","referenceId":"p1","userId":"u2","approvalStatus":"pending"}]"""
        ).toList()
        // The destructuring relies on the mapper keeping both comments in input order.
        val (reply, pending) = CommentEntityMapper().map(dtos)

        assertEquals(listOf("k1", "post", "p1", "u1", "k0"),
            listOf(reply.commentId, reply.referenceType, reply.referenceId, reply.userId, reply.parentId))
        assertEquals(2, reply.reactions["like"])
        assertEquals(listOf("like"), reply.myReactions)
        // k1 sends no approvalStatus and gets "approved", while k2 keeps the "pending" it sent.
        // Both become "synced".
        assertEquals(listOf("synced", "approved", "pending"), listOf(reply.syncState, reply.approvalStatus, pending.approvalStatus))
    }

    @Test
    fun communityJsonBecomesTheStoredCommunityWithItsTagsAndCategories() {
        val dto = parse<EkoCommunityDto>(
            """{"communityId":"c1","_id":"m1","displayName":"Runners","type":"default","isPublic":true,
               "tags":["sport"],"categoryIds":["cat1","cat2"],"membersCount":4}"""
        )
        val entity = CommunityEntityMapper().map(listOf(dto)).single()

        assertEquals(listOf("c1", "m1", "Runners", "default"),
            listOf(entity.communityId, entity.mid, entity.displayName, entity.communityType))
        assertEquals(listOf("sport"), entity.getTags().toList())
        assertEquals(listOf("cat1", "cat2"), entity.getCategoryIds().toList())
        // isOfficial and postsCount are absent from the JSON and come out as false and 0.
        assertEquals(listOf(true, false, 4, 0), listOf(entity.isPublic, entity.isOfficial, entity.membersCount, entity.postsCount))
        // unlike the other flags, discoverability and join approval stay unknown when left out
        assertNull(entity.isDiscoverable)
        assertNull(entity.requiresJoinApproval)
    }

    @Test
    fun membershipsAreKeyedByCommunityAndUser() {
        val dto = parse<EkoCommunityMembershipDto>(
            """{"communityId":"c1","userId":"u2","communityMembership":"member","roles":["moderator"]}"""
        )
        val entity = CommunityMembershipEntityMapper().map(listOf(dto)).single()

        // The id joins community and user with no separator: "c1" + "u2" = "c1u2".
        assertEquals(listOf("c1u2", "c1", "u2", "member"),
            listOf(entity.getId(), entity.communityId, entity.getUserId(), entity.communityMembership))
        assertEquals(listOf("moderator"), entity.roles!!.toList())
        // The JSON has no isBanned field, yet the entity reads false, not null.
        assertFalse(entity.isBanned!!)
    }

    @Test
    fun eventsWithoutIdAreDroppedAndMissingFieldsTakeTheEntityDefaults() {
        val dtos = parse<Array<EventDto>>(
            """[{"eventId":"e1","title":"Meetup","originType":"community","originId":"c1",
                "startTime":"2024-06-01T18:00:00.000Z","rsvpCount":3},
               {"title":"no id"}]"""
        ).toList()
        // single() shows that the event without an eventId was dropped.
        val entity = EventEntityMapper().map(dtos).single()

        // A missing description becomes an empty string, not null.
        assertEquals(listOf("e1", "Meetup", "community", "c1", ""),
            listOf(entity.eventId, entity.title, entity.originType, entity.originId, entity.description))
        assertEquals(DateTime.parse("2024-06-01T18:00:00.000Z").millis, entity.startTime.millis)
        assertEquals(3, entity.rsvpCount)
        // A missing interestedCount becomes 0 and a missing isOriginPublic becomes false, while a
        // missing endTime stays null.
        assertEquals(0, entity.interestedCount)
        assertFalse(entity.isOriginPublic)
        assertNull(entity.endTime)
    }

    @Test
    fun rsvpsWithoutEventOrUserAreDroppedAndKeyedByEventAndUser() {
        val dtos = listOf(
            parse<EventRSVPDto>("""{"eventId":"e1","userId":"u9","status":"going","respondedAt":"2024-05-02T08:30:00Z"}"""),
            parse<EventRSVPDto>("""{"eventId":"e1","status":"going"}"""),
        )
        val entity = EventResponseEntityMapper().map(dtos).single()

        // Unlike the membership id, this id puts an underscore between the event and the user:
        // "e1" + "_" + "u9".
        assertEquals("e1_u9", entity.getId())
        assertEquals("going", entity.status)
        // A timestamp without fractional seconds parses to the same instant as the one sent.
        assertEquals(DateTime.parse("2024-05-02T08:30:00Z").millis, entity.respondedAt!!.millis)
    }

    @Test
    fun socialSettingsFillWhatTheServerLeavesOut() {
        val given = parse<SocialSettingsDto>(
            """{"enabled":true,"story":{"allowAllUserToCreateStory":true},"membershipAcceptance":"invitation",
               "isAllowEditCommentWhenReviewingEnabled":false}"""
        )
        val sparse = parse<SocialSettingsDto>("""{"enabled":true}""")
        // Destructuring relies on the output keeping input order: the fully specified settings
        // come first, the sparse ones second.
        val (full, defaults) = SocialSettingsEntityMapper().map(listOf(given, sparse))

        assertTrue(full.allowAllUserToCreateStory)
        assertEquals("invitation", full.membershipAcceptance)
        assertFalse(full.allowEditCommentWhenReviewingEnabled)
        // With only "enabled" sent, story creation defaults to false, membership acceptance to
        // "automatic" and editing comments while reviewing to true.
        assertFalse(defaults.allowAllUserToCreateStory)
        assertEquals("automatic", defaults.membershipAcceptance)
        assertTrue(defaults.allowEditCommentWhenReviewingEnabled)
    }

    @Test
    fun storedMentionGroupsBecomeOneMentioneePerUser() {
        // A user group with two ids expands to two mentionees. The channel group and the user
        // group with null ids contribute none.
        val mentionees = LegacyMentioneeModelMapper().map(listOf(
            EkoMentioneesDto("user", listOf("u1", "u2")),
            EkoMentioneesDto("channel", null),
            EkoMentioneesDto("user", null),
        ))
        // Equality of AmityMentionee.USER values is what makes this list comparison work.
        assertEquals(listOf(AmityMentionee.USER("u1"), AmityMentionee.USER("u2")), mentionees)
    }

    @Test
    fun nullFieldsInARoomsStoredParticipantsAndLabelsReadAsAbsent() {
        // The second participant has a null userId, and single() below shows it does not survive
        // the entity and model mapping.
        val room = parse<RoomDto>(
            """{"roomId":"r1","type":"directStreaming","status":"idle","isDeleted":false,
               "participants":[{"userId":"u1","type":"host","userInternalId":null,"canManageProductTags":null},
                               {"userId":null,"type":"coHost"}]}"""
        )
        val moderation = parse<RoomModerationDto>(
            """{"moderationId":"m1","streamId":"r1","flagLabels":[{"category":null,"detectedAt":null}]}"""
        )

        // The room goes JSON to DTO to entity to model, so null handling is checked across both
        // mapping steps.
        val participant = RoomModelMapper().map(RoomEntityMapper().map(listOf(room)).single()).getParticipants().single()
        val label = RoomModerationModelMapper().map(RoomModerationEntityMapper().map(listOf(moderation)).single()).flagLabels.single()

        assertEquals("u1", participant.userId)
        assertNull(participant.userInternalId)
        assertNull(participant.canManageProductTags)
        // A null category reads as an empty string, while a null detectedAt stays null.
        assertEquals("", label.category)
        assertNull(label.detectedAt)
    }
}
