/*
 * Serves comment rows to paging sources, Rx streams and synchronous callers. The public sort
 * option becomes a boolean, where FIRST_CREATED means oldest first and any other value newest
 * first. Queries built on COMMENT_WITH_FLAG join comment_flag and skip comments without a flag
 * row, while the id and after-offset queries read comment alone. The observe and latest methods
 * first resolve a time, either the offset comment's creation time or now, and bind it into a live
 * query that Room re-runs after writes.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import org.joda.time.DateTime;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Comments of posts, stories and other references, with their replies. Deleting a comment only
 * marks it deleted (soft delete) unless it is removed for good; lists read with a deleted filter
 * hide it then.
 */
@Dao
public abstract class EkoCommentDao extends EkoObjectDao<CommentEntity> {

    /**
     * The prefix ends in where, so each query using it must add comment.commentId =
     * comment_flag.commentId itself; Room maps the flag_ aliases to CommentEntity fields by name.
     */
    private static final String COMMENT_WITH_FLAG = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where ";

    /**
     * With isDeleted null, the test compares the column with itself; with 1 or 0, it keeps only
     * that state. isSortByCreatedACS 1 orders by createdAt ascending and 0 descending, and the
     * case that does not apply yields NULL for every row, so it adds no order.
     */
    @Query(COMMENT_WITH_FLAG + "comment.referenceType = :referenceType  and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

    public Flowable<List<CommentEntity>> getAllByIds(List<String> ids, Boolean isDeleted, AmityCommentSortOption sortOption) {
        // Any sort option other than FIRST_CREATED, null included, gives newest first.
        return getAllByIdsImpl(ids, isDeleted, sortOption == AmityCommentSortOption.FIRST_CREATED);
    }

    /**
     * Without the comment_flag join, comments that have no flag row are still listed.
     */
    @Query("SELECT comment.* from comment where comment.commentId in (:ids)  and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> getAllByIdsImpl(List<String> ids, Boolean isDeleted, Boolean isSortByCreatedACS);

    /**
     * Replies of one parent within the reference.
     */
    @Query(COMMENT_WITH_FLAG + "comment.referenceType = :referenceType and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId = :parentId and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, Boolean isSortByCreatedACS);

    /**
     * Top-level comments only, since parentId must be null.
     */
    @Query(COMMENT_WITH_FLAG + "comment.referenceType = :referenceType and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.referenceId = :referenceId and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType, String referenceId, Boolean isDeleted, Boolean isSortByCreatedACS);

    /**
     * The newest comment of the query (top-level without a parent, else replies to it) that is not
     * listed in its stream (hash and nonce) yet.
     */
    public Flowable<CommentEntity> getLatestComment(String referenceType, String referenceId, String parentId, Boolean isDeleted, int hash, int nonce) {
        // Captured once per call, and the queries keep only comments updated after this moment, so
        // the stream reports changes from now on and never earlier ones.
        DateTime now = DateTime.now();
        // A null parentId selects the top-level query; any other value looks for replies to that
        // parent.
        if (parentId == null) {
            return getLatestParentCommentImpl(referenceType, referenceId, isDeleted, hash, nonce, now);
        }
        return getLatestChildCommentImpl(referenceType, referenceId, parentId, isDeleted, hash, nonce, now);
    }

    /**
     * Only approved comments count, and the newest by updatedAt among those not yet paged under
     * this hash and nonce is emitted.
     */
    @Query("SELECT comment.* from comment where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.parentId is null and comment.approvalStatus = 'approved' and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by comment.updatedAt  desc limit 1")
    abstract Flowable<CommentEntity> getLatestParentCommentImpl(String referenceType, String referenceId, Boolean isDeleted, int hash, int nonce, DateTime now);

    /**
     * Unlike the top-level query, replies are ranked by createdAt, so the most recently created
     * reply among those updated after now is picked.
     */
    @Query("SELECT comment.* from comment where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.parentId = :parentId and comment.approvalStatus = 'approved' and comment.updatedAt > :now and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by comment.createdAt  desc limit 1")
    abstract Flowable<CommentEntity> getLatestChildCommentImpl(String referenceType, String referenceId, String parentId, Boolean isDeleted, int hash, int nonce, DateTime now);

    public List<CommentEntity> getLatestComments(String referenceType, String referenceId) {
        return getLatestCommentsImpl(referenceType, referenceId);
    }

    /**
     * Returns at most the five newest top-level comments that are approved, not deleted and have a
     * flag row.
     */
    @Query(COMMENT_WITH_FLAG + "comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null and comment.approvalStatus = 'approved' order by createdAt DESC LIMIT 5")
    abstract List<CommentEntity> getLatestCommentsImpl(String referenceType, String referenceId);

    public List<CommentEntity> getLatestReplies(String parentId, String referenceType, String referenceId, AmityCommentSortOption sortOption) {
        // FIRST_CREATED gives the five oldest replies, and any other option gives the five newest.
        return getLatestRepliesImpl(parentId, referenceType, referenceId, sortOption == AmityCommentSortOption.FIRST_CREATED);
    }

    /**
     * There is no deleted or approval filter, so deleted and unapproved replies can fill the five
     * places.
     */
    @Query(COMMENT_WITH_FLAG + "comment.parentId = :parentId and comment.referenceId = :referenceId and comment.referenceType = :referenceType and comment.commentId = comment_flag.commentId order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc LIMIT 5")
    abstract List<CommentEntity> getLatestRepliesImpl(String parentId, String referenceType, String referenceId, boolean isSortByCreatedACS);

    /**
     * The comments created after the offset comment (all of them without one), as they change.
     */
    public Flowable<List<CommentEntity>> observeCommentAfter(String referenceType, String referenceId, String parentId,
            boolean isFilterByParentId, Boolean isDeleted, AmityCommentSortOption sortOption, String offsetCommentId) {
        // An unknown offset id yields a null time from getCommentCreatedTime, the same as passing
        // no id.
        DateTime offsetTime = offsetCommentId == null ? null : getCommentCreatedTime(offsetCommentId);
        if (offsetTime == null) {
            // Falls back to millisecond 0, so in effect every stored comment passes the createdAt
            // filter.
            offsetTime = new DateTime(0);
        }
        boolean isSortByCreatedAsc = sortOption == AmityCommentSortOption.FIRST_CREATED;
        // Without parent filtering, parentId is ignored, and replies and top-level comments of the
        // reference are mixed in one list.
        if (isFilterByParentId) {
            return observeCommentAfterFilterByParentImpl(referenceType, referenceId, parentId, isSortByCreatedAsc, isDeleted, offsetTime);
        }
        return observeCommentAfterImpl(referenceType, referenceId, isSortByCreatedAsc, isDeleted, offsetTime);
    }

    /**
     * The comparison is strictly greater, so the offset comment itself is left out, along with any
     * comment created at the same instant: with an offset at 10:00:00, a comment at 10:00:00 is
     * excluded and one at 10:00:01 included.
     */
    @Query("SELECT * from comment where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.createdAt > :offsetCommentTime order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> observeCommentAfterImpl(String referenceType, String referenceId, Boolean isSortByCreatedACS, Boolean isDeleted, DateTime offsetCommentTime);

    @Query("SELECT * from comment where comment.referenceType = :referenceType and comment.referenceId = :referenceId and comment.parentId = :parentId and comment.isDeleted = (case when :isDeleted is null then isDeleted else :isDeleted end) and comment.createdAt > :offsetCommentTime order by case when :isSortByCreatedACS = 1 then comment.createdAt end asc, case when :isSortByCreatedACS = 0 then comment.createdAt end desc")
    abstract Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(String referenceType, String referenceId, String parentId, Boolean isSortByCreatedACS, Boolean isDeleted, DateTime offsetCommentTime);

    /**
     * Null when no comment has this id.
     */
    @Query("SELECT createdAt from comment where commentId = :commentId")
    public abstract DateTime getCommentCreatedTime(String commentId);

    @Override
    public CommentEntity getByIdNow(String id) {
        // A plain row read without the flag join.
        return getByIdNowImpl(id);
    }

    @Query("SELECT * from comment where comment.commentId = :id LIMIT 1")
    abstract CommentEntity getByIdNowImpl(String id);

    @Override
    public List<CommentEntity> getByIdsNow(List<String> ids) {
        return getByIdsNowImpl(ids);
    }

    @Query("SELECT * from comment where comment.commentId IN (:commentIds)")
    abstract List<CommentEntity> getByIdsNowImpl(List<String> commentIds);

    public Flowable<CommentEntity> getById(String commentId) {
        return getByIdImpl(commentId);
    }

    /**
     * Because of the comment_flag join, nothing is emitted while either the comment or its flag
     * row is missing.
     */
    @Query(COMMENT_WITH_FLAG + "comment.commentId = :commentId and comment.commentId = comment_flag.commentId LIMIT 1")
    abstract Flowable<CommentEntity> getByIdImpl(String commentId);

    public Flowable<List<CommentEntity>> getByCommentIds(List<String> commentIds) {
        return getByCommentIdsImpl(commentIds);
    }

    /**
     * A live list without the flag join; ids with no stored comment are simply absent.
     */
    @Query("SELECT * from comment where comment.commentId IN (:commentIds)")
    abstract Flowable<List<CommentEntity>> getByCommentIdsImpl(List<String> commentIds);

    @Query("DELETE from comment")
    public abstract void deleteAll();

    /**
     * The count is floored at zero, so 3 becomes 2 and 0 stays 0.
     */
    @Query("UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = :parentId")
    public abstract void decrementChildCount(String parentId);

    /**
     * Any comment still marked syncing turns failed; other sync states are untouched.
     */
    @Query("UPDATE comment set syncState = 'failed' where syncState = 'syncing'")
    public abstract void initSyncStateOnStartup();

    /**
     * The row stays with isDeleted = 1, so queries given a null isDeleted still return it.
     */
    @Query("UPDATE comment set isDeleted = 1 where commentId = :commentId")
    public abstract Completable softDeleteById(String commentId);

    /**
     * Removes the row for good, unlike softDeleteById.
     */
    @Query("DELETE from comment where commentId = :commentId")
    public abstract Completable deleteById(String commentId);

    /**
     * Removes every comment of the reference, replies included, whatever the reference type.
     */
    @Query("DELETE from comment where referenceId = :referenceId")
    public abstract Completable deleteByReferenceId(String referenceId);

    // Touches the row so that observers of it emit again
    @Query("UPDATE comment set commentId = commentId where commentId = :commentId")
    public abstract void updateComment(String commentId);

    /**
     * Marks deleted the comments of the comment's kind (replies or top-level) created before it.
     */
    public void markAllDeletedBeforeCommentId(String commentId) {
        // An unknown id does nothing.
        CommentEntity comment = getByIdNowImpl(commentId);
        if (comment != null) {
            // The kind is chosen by whether the comment has a parent; the update filters only by
            // kind and time, not by reference or parent, so it also marks comments of other
            // references.
            markAllDeletedBeforeCreatedAt(comment.getParentId() != null, comment.getCreatedAt());
        }
    }

    /**
     * Marks deleted the comments of the comment's kind (replies or top-level) created after it.
     */
    public void markAllDeletedAfterCommentId(String commentId) {
        // An unknown id does nothing; otherwise the comment's kind and time are passed on as
        // above.
        CommentEntity comment = getByIdNowImpl(commentId);
        if (comment != null) {
            markAllDeletedAfterCreatedAt(comment.getParentId() != null, comment.getCreatedAt());
        }
    }

    /**
     * The comparison is strictly earlier, so the given comment and any created at the same instant
     * stay as they are. With isReply true, a reply created before is marked, while a top-level
     * comment created at the same earlier time is not.
     */
    @Query("UPDATE comment set isDeleted = 1 where createdAt < :createdAt and ((:isReply = 1 and parentId is not null) or (:isReply = 0 and parentId is null))")
    public abstract void markAllDeletedBeforeCreatedAt(Boolean isReply, DateTime createdAt);

    /**
     * Mirrors the query above with a strictly later bound, so again the given comment stays as it
     * is.
     */
    @Query("UPDATE comment set isDeleted = 1 where createdAt > :createdAt and ((:isReply = 1 and parentId is not null) or (:isReply = 0 and parentId is null))")
    public abstract void markAllDeletedAfterCreatedAt(Boolean isReply, DateTime createdAt);
}
