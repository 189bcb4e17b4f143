/*
 * Mutable per-post counting state: the latest comment time, the server count and three id sets
 * that start empty and are changed in place.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

import org.joda.time.DateTime

data class CommentChangeTracker(
    var latestCommentCreatedAt: DateTime,
    var serverCommentCount: Int,
    val createdCommentIds: MutableSet<String> = mutableSetOf(),
    val deletedCommentIds: MutableSet<String> = mutableSetOf(),
    val pendingAuthoredCommentIds: MutableSet<String> = mutableSetOf(),
)
