package com.welvodex.socialbackend

import com.google.gson.JsonObject
import com.welvodex.socialbackend.SocialBackend.Failure

/**
 * Part of the social backend stand-in: comments (CommentApi): create (on a post the user may
 * read, a reply under its parent), edit and delete (the author or a moderator), query (a post's
 * comments or a comment's replies, sorted and paged; options[last] gives the latest), get by ids,
 * flag, unflag, and the review queue of a community that approves comments (approve, decline by
 * its moderators). Answers as EkoCommentAndUserListDto; the post's comment count and the parent's
 * reply count follow.
 */
class CommentArea : SocialBackendArea {

    private val comments = linkedMapOf<String, JsonObject>()
    private val flags = mutableMapOf<String, MutableSet<String>>()
    private lateinit var backend: SocialBackend

    override fun register(backend: SocialBackend) {
        this.backend = backend
        backend.data.objects("comments").forEach { comments[it.str("commentId")!!] = it.deepCopy() }
        backend.route("POST", "/api/v3/comments") { call -> create(call) }
        backend.route("PUT", "/api/v3/comments/{commentId}") { call ->
            val comment = owned(call)
            val request = call.json()
            if (request.getAsJsonObject("data")?.str("text").isNullOrBlank() && request.objects("attachments").isEmpty()) {
                throw Failure(400, 400000, "a comment needs text or attachments")
            }
            comment.update(request, "data", "attachments", "metadata", "mentionees", "links")
            comment.addProperty("editedAt", now())
            backend.changed("comment", comment)
            list(call.userId, listOf(comment))
        }
        backend.route("DELETE", "/api/v4/comments/{commentId}") { call ->
            val comment = owned(call)
            if (call.query("permanent") == "true") comments.remove(comment.str("commentId")) else comment.addProperty("isDeleted", true)
            comment.addProperty("updatedAt", now())
            count(comment, -1)
            backend.changed("comment", comment)
            obj("success" to true)
        }
        backend.route("GET", "/api/v3/comments") { call -> query(call) }
        backend.route("GET", "/api/v3/comments/list") { call ->
            list(call.userId, call.queryAll("commentIds").mapNotNull { comments[it] }.filter { readable(it, call.userId) })
        }
        backend.route("POST", "/api/v3/comments/{commentId}/flag") { call ->
            val comment = readableComment(call)
            if (comment.str("userId") == call.userId) throw Failure(400, 400000, "a user can't flag its own comment")
            flagged(comment, call.userId, true)
            list(call.userId, listOf(comment))
        }
        backend.route("DELETE", "/api/v3/comments/{commentId}/unflag") { call ->
            val comment = readableComment(call)
            flagged(comment, call.userId, false)
            list(call.userId, listOf(comment))
        }
        backend.route("GET", "/api/v3/comments/{commentId}/isflagbyme") { call ->
            obj("result" to (call.userId in flags[readableComment(call).str("commentId")].orEmpty()))
        }
        for (decision in listOf("approve", "decline")) {
            backend.route("POST", "/api/v3/comments/{commentId}/$decision") { call ->
                val comment = readableComment(call)
                val communityId = communityOf(comment) ?: throw Failure(400, 400000, "the comment is not in a community")
                if (!backend.area<CommunityArea>().isModerator(communityId, call.userId)) throw Failure(403, 400301, "only moderators review comments")
                if (comment.str("approvalStatus") != "pending") throw Failure(400, 400000, "the comment is not in review")
                comment.addProperty("approvalStatus", if (decision == "approve") "approved" else "declined")
                if (decision == "approve") count(comment, 1)
                comment.addProperty("updatedAt", now())
                backend.changed("comment", comment)
                list(call.userId, listOf(comment))
            }
        }
        backend.route("GET", "/api/v3/communities/{communityId}/comments/review-queue") { call ->
            val communityId = call.param("communityId")
            backend.area<CommunityArea>().community(communityId, call.userId)
            if (!backend.area<CommunityArea>().isModerator(communityId, call.userId)) throw Failure(403, 400301, "only moderators read the review queue")
            val found = comments.values.filter {
                it.str("approvalStatus") == "pending" && it.bool("isDeleted") != true && communityOf(it) == communityId &&
                    (call.query("postId") == null || it.str("referenceId") == call.query("postId")) &&
                    (call.query("startDate") == null || it.str("createdAt")!! >= call.query("startDate")!!) &&
                    (call.query("endDate") == null || it.str("createdAt")!! <= call.query("endDate")!!)
            }.sortedByDescending { it.str("createdAt") }
            pageOf(call, found)
        }
    }

    private fun create(call: SocialBackend.Call): JsonObject {
        val request = call.json()
        val referenceType = request.str("referenceType") ?: "post"
        val referenceId = request.str("referenceId").orEmpty()
        if (referenceType != "post") throw Failure(400, 400000, "comments are taken on posts")
        val post = backend.area<PostArea>().post(referenceId, call.userId)
        val data = request.getAsJsonObject("data") ?: JsonObject()
        if (data.str("text").isNullOrBlank() && request.objects("attachments").isEmpty()) throw Failure(400, 400000, "a comment needs text or attachments")
        val parent = request.str("parentId")?.let { id ->
            comments[id]?.takeIf { it.bool("isDeleted") != true && it.str("referenceId") == referenceId }
                ?: throw Failure(404, 400400, "comment $id not found")
        }
        val communityId = communityOf(post)
        val needsReview = communityId != null && backend.area<CommunityArea>().community(communityId, null)
            .bool("needApprovalOnCommentCreation") == true && !backend.area<CommunityArea>().isModerator(communityId, call.userId)
        val commentId = request.str("commentId") ?: newId()
        if (commentId in comments) throw Failure(400, 400000, "comment $commentId exists")
        val comment = obj("commentId" to commentId, "_id" to commentId, "path" to "comments/$commentId", "referenceType" to referenceType,
            "referenceId" to referenceId, "userId" to call.userId, "parentId" to parent?.str("commentId"),
            "rootId" to (parent?.str("rootId") ?: parent?.str("commentId")), "dataType" to "text", "dataTypes" to listOf("text"),
            "data" to data, "childrenNumber" to 0, "flagCount" to 0, "reactions" to obj(), "reactionsCount" to 0,
            "isDeleted" to false, "segmentNumber" to comments.size + 1, "targetType" to post.str("targetType"),
            "targetId" to post.str("targetId"), "approvalStatus" to if (needsReview) "pending" else "approved",
            "createdAt" to now(), "updatedAt" to now())
        comment.update(request, "attachments", "metadata", "mentionees", "links")
        comments[commentId] = comment
        if (!needsReview) count(comment, 1)
        backend.changed("comment", comment)
        return list(call.userId, listOf(comment))
    }

    private fun query(call: SocialBackend.Call): JsonObject {
        val referenceId = call.query("referenceId").orEmpty()
        backend.area<PostArea>().post(referenceId, call.userId)
        val byParent = call.query("filterByParentId") == "true"
        val parentId = call.query("parentId")
        val dataTypes = call.queryAll("dataTypes[values]")
        val users = backend.area<UserArea>()
        var found = comments.values.filter {
            it.str("referenceId") == referenceId && (!byParent || it.str("parentId") == parentId) &&
                (call.query("isDeleted") == "true" || it.bool("isDeleted") != true) &&
                (it.str("approvalStatus") != "pending" || it.str("userId") == call.userId) && it.str("approvalStatus") != "declined" &&
                !users.blocked(call.userId, it.str("userId")!!) &&
                (dataTypes.isEmpty() || it.strings("dataTypes").any { t -> t in dataTypes })
        }.sortedBy { it.str("createdAt") }
        if (call.query("sortBy") != "firstCreated") found = found.reversed()
        call.query("options[last]")?.toIntOrNull()?.let { last ->
            return list(call.userId, found.sortedByDescending { it.str("createdAt") }.take(last))
        }
        return pageOf(call, found)
    }

    private fun readable(comment: JsonObject, userId: String) =
        comment.bool("isDeleted") != true && runCatching { backend.area<PostArea>().post(comment.str("referenceId")!!, userId) }.isSuccess

    private fun readableComment(call: SocialBackend.Call): JsonObject {
        val comment = comments[call.param("commentId")]?.takeIf { it.bool("isDeleted") != true }
            ?: throw Failure(404, 400400, "comment ${call.param("commentId")} not found")
        backend.area<PostArea>().post(comment.str("referenceId")!!, call.userId)
        return comment
    }

    private fun owned(call: SocialBackend.Call): JsonObject {
        val comment = readableComment(call)
        val communityId = communityOf(comment)
        if (comment.str("userId") != call.userId && (communityId == null || !backend.area<CommunityArea>().isModerator(communityId, call.userId))) {
            throw Failure(403, 400301, "only the author or a moderator may do this")
        }
        return comment
    }

    private fun communityOf(item: JsonObject) = item.str("targetId").takeIf { item.str("targetType") == "community" }

    /** Adds [by] to the comment count of the comment's post and to the reply count of its parent. */
    private fun count(comment: JsonObject, by: Int) {
        backend.area<PostArea>().posts[comment.str("referenceId")]?.let { post ->
            post.addProperty("commentsCount", maxOf(0, (post.int("commentsCount") ?: 0) + by))
            backend.changed("post", post)
        }
        comments[comment.str("parentId")]?.let { it.addProperty("childrenNumber", maxOf(0, (it.int("childrenNumber") ?: 0) + by)) }
    }

    private fun flagged(comment: JsonObject, userId: String, flag: Boolean) {
        val flaggers = flags.getOrPut(comment.str("commentId")!!) { mutableSetOf() }
        if (flag) flaggers.add(userId) else flaggers.remove(userId)
        comment.addProperty("flagCount", flaggers.size)
        backend.changed("comment", comment)
    }

    private fun pageOf(call: SocialBackend.Call, items: List<JsonObject>): JsonObject {
        val (page, paging) = call.page(items)
        return list(call.userId, page).apply { add("paging", paging) }
    }

    private fun list(userId: String, items: List<JsonObject>): JsonObject {
        val shown = items.map { c -> c.deepCopy().apply { add("myReactions", arr(myReactions(c, userId))) } }
        val users = items.mapNotNull { backend.users[it.str("userId")] }.distinct()
        return obj("comments" to shown, "commentChildren" to emptyList<Any>(), "users" to users,
            "files" to backend.area<FileArea>().filesOf(users), "communityUsers" to emptyList<Any>())
    }
}
