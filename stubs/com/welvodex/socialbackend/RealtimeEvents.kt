package com.welvodex.socialbackend

import com.google.gson.JsonObject
import java.time.Instant

/**
 * Part of the social backend stand-in: a listener of its change hook that publishes, through the
 * realtime broker, what the writes change, as the SDK's realtime listeners (sdk/infra/mqtt/listener)
 * read it, on topics under the path of the community or channel that the SDK subscribes to
 * (AmityTopic.COMMUNITY, AmityTopic.CHANNEL: "path/#"):
 * - a message: "message.created" on channelPath/message/id;
 * - a community's post: "post.created", else "post.updated", on communityPath/post/id;
 * - a comment on a community's post: "comment.created", "comment.updated" or "comment.deleted" on
 *   communityPath/comment/id;
 * - a member leaving a channel: "channel.left" on channelPath/member/userId;
 * - a room (its viewers' topic, the room's path): "room.startBroadcasting", "room.endBroadcasting",
 *   "room.terminated" or "room.recordedAvailable" when its status turns live, ended, terminated or
 *   recorded, else "room.didUpdate".
 * Kinds without a listener in the SDK are not published. An object is new when its id was not seen
 * before and it was created after this listener.
 */
class RealtimeEvents(private val backend: SocialBackend, private val broker: RealtimeBroker) : (String, JsonObject) -> Unit {

    private val since = Instant.now()
    private val seen = mutableSetOf<String>()
    private val roomStatus = mutableMapOf<String?, String?>()

    override fun invoke(kind: String, payload: JsonObject) {
        when (kind) {
            "message" -> if (isNew("message", payload.str("messageId"), payload)) {
                val channel = backend.area<ChatArea>().channels[payload.str("channelId")] ?: return
                broker.publish(
                    "${channel.str("path")}/message/${payload.str("messageId")}", "message.created",
                    obj("messages" to listOf(payload), "users" to usersOf(payload.str("creatorId"))),
                )
            }
            "post" -> {
                val community = communityOf(payload) ?: return
                val event = if (isNew("post", payload.str("postId"), payload)) "post.created" else "post.updated"
                broker.publish(
                    "${community.str("path")}/post/${payload.str("postId")}", event,
                    obj("posts" to listOf(payload), "users" to usersOf(payload.str("postedUserId")), "communities" to listOf(community)),
                )
            }
            "comment" -> {
                val post = backend.area<PostArea>().posts[payload.str("referenceId")]
                    ?.takeIf { payload.str("referenceType") == "post" } ?: return
                val community = communityOf(post) ?: return
                val event = when {
                    isNew("comment", payload.str("commentId"), payload) -> "comment.created"
                    payload.bool("isDeleted") == true -> "comment.deleted"
                    else -> "comment.updated"
                }
                broker.publish(
                    "${community.str("path")}/comment/${payload.str("commentId")}", event,
                    obj("comments" to listOf(payload), "users" to usersOf(payload.str("userId"))),
                )
            }
            "room" -> {
                val roomId = payload.str("roomId")
                val status = payload.str("status")
                val before = roomStatus.put(roomId, status)
                if (isNew("room", roomId, payload)) return
                val event = when {
                    status == before -> "room.didUpdate"
                    status == "live" -> "room.startBroadcasting"
                    status == "ended" -> "room.endBroadcasting"
                    status == "terminated" -> "room.terminated"
                    status == "recorded" -> "room.recordedAvailable"
                    else -> "room.didUpdate"
                }
                broker.publish(payload.str("path") ?: return, event, obj("rooms" to listOf(payload), "users" to usersOf(payload.str("createdBy"))))
            }
            "channelMember" -> if (payload.str("membership") == "none") {
                val channel = backend.area<ChatArea>().channels[payload.str("channelId")] ?: return
                broker.publish(
                    "${channel.str("path")}/member/${payload.str("userId")}", "channel.left",
                    obj("channels" to listOf(channel), "channelUsers" to listOf(payload), "users" to usersOf(payload.str("userId"))),
                )
            }
        }
    }

    /** Whether this is the first change of an object created since this listener started. */
    private fun isNew(kind: String, id: String?, payload: JsonObject): Boolean =
        seen.add("$kind/$id") && payload.str("createdAt")?.let { Instant.parse(it) >= since } == true

    private fun communityOf(post: JsonObject): JsonObject? =
        backend.area<CommunityArea>().communities[post.str("targetId")]?.takeIf { post.str("targetType") == "community" }

    private fun usersOf(userId: String?): List<JsonObject> = listOfNotNull(backend.users[userId])
}
