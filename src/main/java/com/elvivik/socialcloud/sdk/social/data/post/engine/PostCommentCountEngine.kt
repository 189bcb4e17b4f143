/*
 * Keeps a local comment count for each post by merging the server's count with comment changes
 * seen since, and writes the result to the post table. Callers add tasks to a queue, and each call
 * drains it in batches. Each task updates the post's tracker of created, deleted and pending
 * authored comment IDs, and each post whose tracker changed gets one database update per batch. A
 * reset task must arrive for a post before its other tasks count, because create, approve and
 * delete tasks for an untracked post are dropped.
 */
package com.elvivik.socialcloud.sdk.social.data.post.engine

import com.syvavia.ekosdk.internal.data.UserDatabase
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object PostCommentCountEngine {
    /**
     * Limits how many tasks one pass handles before changed posts are published; for example, 120
     * queued tasks run as passes of 50, 50 and 20.
     */
    private const val BATCH_SIZE = 50

    private val taskQueue = ConcurrentLinkedQueue<CommentChangeTask>()
    /**
     * Keyed by post ID, and only touched under the object lock, since LinkedHashMap is not
     * thread-safe by itself.
     */
    private val commentChangeTrackers = LinkedHashMap<String, CommentChangeTracker>()
    /**
     * Set for the length of one pass so that a nested call returns at once, and cleared before the
     * follow-up pass so that pass is not blocked.
     */
    private var isProcessing = false

    @Synchronized
    fun queueCommentChangeTask(task: CommentChangeTask) {
        taskQueue.add(task)
        processCommentChangeTasks()
    }

    @Synchronized
    private fun processCommentChangeTasks() {
        if (isProcessing) return

        isProcessing = true
        // A set, so several tasks on one post in a pass lead to a single database write.
        val affectedPostIds = mutableSetOf<String>()
        var count = 0
        while (!taskQueue.isEmpty() && count < BATCH_SIZE) {
            // Stops the loop if another consumer has already emptied the queue and poll returns
            // null.
            val task = taskQueue.poll() ?: break
            val postId = task.postId
            val changed = when (task) {
                is ResetTask -> processResetTaskInternal(task)
                is CreateTask -> processCreateTaskInternal(task)
                is ApproveTask -> processApproveTaskInternal(task)
                is DeleteTask -> processDeleteTaskInternal(task)
            }

            if (changed) {
                affectedPostIds.add(postId)
            }

            count++
        }

        // Publishing after the loop rather than after each task keeps the writes to one per
        // changed post per pass.
        affectedPostIds.forEach { postId ->
            publishUpdate(postId)
        }

        isProcessing = false

        // Run the next batch if necessary
        if (taskQueue.isNotEmpty()) {
            // Runs the remaining tasks as a new pass on the same thread, with the lock still held.
            processCommentChangeTasks()
        }
    }

    /**
     * Replaces the post's tracker with the server's count and cutoff time, and always reports a
     * change.
     */
    private fun processResetTaskInternal(task: ResetTask): Boolean {
        // Pending authored comments survive a reset; created and deleted sets start empty
        val pendingAuthoredCommentIds = commentChangeTrackers[task.postId]?.pendingAuthoredCommentIds ?: mutableSetOf()

        commentChangeTrackers[task.postId] = CommentChangeTracker(
            latestCommentCreatedAt = task.latestCreatedAt,
            serverCommentCount = task.serverCommentCount,
            pendingAuthoredCommentIds = pendingAuthoredCommentIds
        )
        return true
    }

    private fun processCreateTaskInternal(task: CreateTask): Boolean {
        // Comments created before the latest reset are already in the server count
        val tracker = commentChangeTrackers[task.postId] ?: return false
        if (task.createdAt.isBefore(tracker.latestCommentCreatedAt)) {
            return false
        }

        // A repeated create for the same ID is ignored, so the count rises only once.
        if (tracker.createdCommentIds.contains(task.commentId)) {
            return false
        }

        // A comment seen as created is no longer deleted or pending, so it moves from the hidden
        // count to the public one; for example, a pending comment that is then created keeps the
        // same total with one fewer hidden.
        tracker.deletedCommentIds.remove(task.commentId)
        tracker.pendingAuthoredCommentIds.remove(task.commentId)
        tracker.createdCommentIds.add(task.commentId)

        return true
    }

    /**
     * Approval restores a deleted comment or adds an unseen one as created. For an ID already
     * created, it reports a change only if the ID was also pending, since only the hidden count
     * moves then.
     */
    private fun processApproveTaskInternal(task: ApproveTask): Boolean {
        val tracker = commentChangeTrackers[task.postId] ?: return false
        val removedPending = tracker.pendingAuthoredCommentIds.remove(task.commentId)
        if (tracker.deletedCommentIds.remove(task.commentId)) return true

        return if (tracker.createdCommentIds.contains(task.commentId)) {
            removedPending
        } else {
            tracker.createdCommentIds.add(task.commentId)
            true
        }
    }

    private fun processDeleteTaskInternal(task: DeleteTask): Boolean {
        val tracker = commentChangeTrackers[task.postId] ?: return false

        // If you delete your comment, its comment ID will be removed from the in-memory `createdCommentIds`.
        // Otherwise, unless it was still pending, the comment is counted as deleted, once.
        if (tracker.createdCommentIds.remove(task.commentId)) return true
        if (tracker.pendingAuthoredCommentIds.remove(task.commentId)) return true

        return if (tracker.deletedCommentIds.contains(task.commentId)) {
            false
        } else {
            tracker.deletedCommentIds.add(task.commentId)
            true
        }
    }

    /**
     * Counts the comments visible to others as the server count plus created minus deleted, never
     * below 0; for example, 10 + 2 - 1 = 11.
     */
    private fun computePublicCommentCount(postId: String): Int {
        val commentChangeTracker = commentChangeTrackers[postId] ?: return 0
        return maxOf(
            0,
            commentChangeTracker.serverCommentCount
                    + commentChangeTracker.createdCommentIds.size
                    - commentChangeTracker.deletedCommentIds.size
        )
    }

    /**
     * Adds the pending authored comments to the public total, so 3 pending turns the example above
     * into 14. An untracked post gives 0.
     */
    private fun computeCommentCount(postId: String): Int {
        val commentChangeTracker = commentChangeTrackers[postId] ?: return 0
        return maxOf(
            0,
            commentChangeTracker.serverCommentCount
                    + commentChangeTracker.createdCommentIds.size
                    - commentChangeTracker.deletedCommentIds.size
                    + commentChangeTracker.pendingAuthoredCommentIds.size
        )
    }

    private fun publishUpdate(postId: String) {
        val commentCount = computeCommentCount(postId)
        val publicCommentCount = computePublicCommentCount(postId)
        // Pending comments are the only difference between the two counts, so hidden equals the
        // size of the pending set unless the public count was raised to 0; for example, 14 - 11 =
        // 3.
        val hiddenCommentCount = commentCount - publicCommentCount
        // Runs inside the caller's lock, so the write completes before any further task or pending
        // change is handled.
        UserDatabase.get().postDao().updateLocalCommentCount(postId, commentCount, hiddenCommentCount)
    }

    @Synchronized
    fun clear() {
        // Drops queued tasks and all trackers, so later tasks are ignored until a new reset
        // arrives for each post.
        taskQueue.clear()
        commentChangeTrackers.clear()
        isProcessing = false
    }

    @Synchronized
    fun addPendingAuthoredComment(postId: String, commentId: String) {
        val tracker = commentChangeTrackers[postId] ?: return
        if (tracker.createdCommentIds.contains(commentId)) return
        val added = tracker.pendingAuthoredCommentIds.add(commentId)
        if (added) publishUpdate(postId)
    }

    @Synchronized
    fun reconcileApprovedComment(postId: String, commentId: String) {
        val tracker = commentChangeTrackers[postId] ?: return
        val removed = tracker.pendingAuthoredCommentIds.remove(commentId)
        if (removed) publishUpdate(postId)
    }

    @Synchronized
    fun removePendingAuthoredComment(postId: String, commentId: String) {
        val tracker = commentChangeTrackers[postId] ?: return
        val removed = tracker.pendingAuthoredCommentIds.remove(commentId)
        if (removed) publishUpdate(postId)
    }

    @Synchronized
    internal fun getLocalCommentCount(postId: String, includePending: Boolean = true): Int {
        return if (includePending) computeCommentCount(postId)
        else computePublicCommentCount(postId)
    }
}
