package com.elvivik.socialcloud.sdk.api.social.comment.review

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.CommentReviewQueuePagingDataUseCase
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * [AmityCommentReviewQueueQuery] is the entry point to query the SDK for a paginated list of comments in the review queue
 * for a specific community. Use [AmityCommentReviewQueueQuery.Builder] to construct an instance of the query.
 */
class AmityCommentReviewQueueQuery internal constructor(
    private val communityId: String,
    private val postId: String?,
    private val startDate: DateTime?,
    private val endDate: DateTime?,
    private val timeZone: String?,
    private val pageSize: Int
) {
  companion object {
    const val DEFAULT_PAGE_SIZE = 10
    const val MAX_PAGE_SIZE = 100
    /**
     * Only year, month and day are sent, so the time of day and zone offset of a DateTime are
     * dropped. Zone handling is left to the separate timeZone value.
     */
    private val DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd")
  }

  /**
   * Executes the query for comments in the review queue using the given properties and returns a [PagingData] which contains a list of [AmityComment] objects.
   *
   * @return [PagingData] with a list of [AmityComment] in [Flowable] object.
   */
  fun query(): Flowable<PagingData<AmityComment>> {
    // Unset dates are not formatted and reach the use case as null, along with any unset postId or
    // timeZone.
    return CommentReviewQueuePagingDataUseCase().execute(
        communityId,
        postId,
        startDate?.let { DATE_FORMATTER.print(it) },
        endDate?.let { DATE_FORMATTER.print(it) },
        timeZone,
        pageSize
    )
  }

  /**
   * A builder used to build a [AmityCommentReviewQueueQuery].
   */
  class Builder(
      private val communityId: String
  ) {
    private var postId: String? = null
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null
    private var timeZone: String? = null
    /**
     * Applies when pageSize() is never called, so it skips the clamping.
     */
    private var pageSize: Int = DEFAULT_PAGE_SIZE

    /**
     * Left null unless called, so the query spans the whole community.
     */
    fun post(postId: String) = apply { this.postId = postId }

    /**
     * Filter comments created on or after this date.
     */
    fun startDate(startDate: DateTime) = apply { this.startDate = startDate }

    /**
     * Filter comments created on or before this date.
     */
    fun endDate(endDate: DateTime) = apply { this.endDate = endDate }

    /**
     * Time zone for date filtering (e.g. "Asia/Bangkok").
     */
    fun timeZone(timeZone: String) = apply { this.timeZone = timeZone }

    /**
     * Set the page size of this [AmityCommentReviewQueueQuery]. The minimum value is 1 and the maximum value is 100.
     * If not set, the default value is 10.
     *
     * @param pageSize an [Int] value for page size.
     */
    fun pageSize(pageSize: Int) = apply {
      // Out-of-range sizes are clamped, not rejected: 0 or -5 becomes 1, and 500 becomes 100.
      this.pageSize = pageSize.coerceIn(1, MAX_PAGE_SIZE)
    }

    /**
     * Builds an [AmityCommentReviewQueueQuery] object.
     */
    fun build() = AmityCommentReviewQueueQuery(
        communityId = communityId,
        postId = postId,
        startDate = startDate,
        endDate = endDate,
        timeZone = timeZone,
        pageSize = pageSize
    )
  }
}
