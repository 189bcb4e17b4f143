package com.welvodex.socialbackend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Call
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: invitations to a community or a room (InvitationApi),
 * seeded from chat-data.json. A community is one the backend holds (seeded in social-data.json
 * or reported by the change hook); only a room's host invites co-hosts to it. A user already
 * invited and not yet answering is not invited again (400900); only the invited user accepts or
 * rejects, only the inviter cancels, and only while pending (else 400400). An accepted co-host
 * invitation makes the user a co-host of the room; every answer is reported as an "invitation"
 * change, so that the community's members follow.
 */
class InvitationArea : SocialBackendArea {

    private lateinit var backend: SocialBackend
    private val invitations = linkedMapOf<String, JsonObject>()
    private lateinit var communities: Map<String, JsonObject>

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.seed("chat-data.json").objects("invitations").forEach { invitations[it.str("invitationId")!!] = it }
        communities = backend.mirror("community", "communityId", "communities")
        with(backend) {
            route("GET", "/api/v1/invitations") { call ->
                call.userId
                list(call) { it.str("targetType") == call.query("targetType") && it.str("targetId") == call.query("targetId") }
            }
            route("GET", "/api/v1/invitations/me") { call ->
                list(call) {
                    it.str("invitedUserId") == call.userId && it.str("status") == "pending" &&
                        (call.query("targetType") == null || it.str("targetType") == call.query("targetType")) &&
                        (call.query("targetId") == null || it.str("targetId") == call.query("targetId"))
                }
            }
            route("POST", "/api/v1/invitations", ::create)
            route("POST", "/api/v1/invitations/{invitationId}/accept") { call -> answer(call, "invitedUserId", "approved") }
            route("POST", "/api/v1/invitations/{invitationId}/reject") { call -> answer(call, "invitedUserId", "rejected") }
            route("DELETE", "/api/v1/invitations/{invitationId}") { call -> answer(call, "inviterUserId", "cancelled") }
        }
    }

    private fun list(call: Call, keep: (JsonObject) -> Boolean): JsonElement {
        val found = invitations.values.filter { it.str("type") == call.query("type") && keep(it) }.sortedByDescending { it.str("createdAt") }
        val (page, paging) = call.page(found)
        return answer(page, paging)
    }

    private fun answer(page: List<JsonObject>, paging: JsonObject = JsonObject()) = obj(
        "invitations" to page,
        "users" to page.flatMap { listOf(it.str("invitedUserId"), it.str("inviterUserId")) }.distinct().mapNotNull { backend.users[it] },
        "communities" to page.mapNotNull { it.str("communityId")?.let(communities::get) }.distinct(),
        "files" to emptyList<Any>(),
        "paging" to paging,
    )

    private fun create(call: Call): JsonElement {
        val request = call.json()
        val type = request.str("type")
        val targetType = request.str("targetType")
        val targetId = request.str("targetId").orEmpty()
        when {
            type == "communityMemberInvite" && targetType == "community" ->
                communities[targetId]?.takeIf { it.bool("isDeleted") != true } ?: throw Failure(404, 400400, "community $targetId not found")
            type == "livestreamCohostInvite" && targetType == "room" -> {
                val room = backend.area<LiveArea>().rooms[targetId] ?: throw Failure(404, 400400, "room $targetId not found")
                if (room.str("createdBy") != call.userId) throw Failure(403, 400301, "only the host invites co-hosts")
            }
            else -> throw Failure(400, 400000, "no invitation of type $type to a $targetType")
        }
        val made = request.strings("userIds").map { userId ->
            backend.user(userId)
            if (invitations.values.any { it.str("targetId") == targetId && it.str("invitedUserId") == userId && it.str("status") == "pending" }) {
                throw Failure(409, 400900, "$userId is invited already")
            }
            val id = newId()
            obj("invitationId" to id, "type" to type, "targetType" to targetType, "targetId" to targetId,
                "communityId" to targetId.takeIf { targetType == "community" }, "invitedUserId" to userId,
                "inviterUserId" to call.userId, "status" to "pending", "createdAt" to now(), "updatedAt" to now())
                .also { invitations[id] = it; backend.changed("invitation", it) }
        }
        return answer(made)
    }

    /** The answer of the user named in [who] to a pending invitation. */
    private fun answer(call: Call, who: String, status: String): JsonElement {
        val invitation = invitations[call.param("invitationId")]?.takeIf { it.str("status") == "pending" }
            ?: throw Failure(404, 400400, "no pending invitation ${call.param("invitationId")}")
        if (invitation.str(who) != call.userId) throw Failure(403, 400301, "the invitation is not yours to answer")
        invitation.addProperty("status", status)
        invitation.addProperty("updatedAt", now())
        if (status == "approved" && invitation.str("targetType") == "room") backend.area<LiveArea>().addCohost(invitation.str("targetId")!!, call.userId)
        backend.changed("invitation", invitation)
        return obj("success" to true)
    }
}
