/*
 * Opens the post detail page for one post. The base activity carries the post id that Page
 * receives, and this class adds an optional comment id extra that goes to the page alongside it.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.elvivik.socialcloud.uikit.common.ui.base.AmityObjectPageActivity

class AmityPostDetailPageActivity : AmityObjectPageActivity() {

    /**
     * A missing extra, or one written as null by newIntent, reads back as null.
     */
    @Composable
    override fun Page(objectId: String) =
        AmityPostDetailPage(postId = objectId, commentId = intent.getStringExtra(EXTRA_COMMENT_ID))

    companion object {
        private const val EXTRA_COMMENT_ID = "EXTRA_COMMENT_ID"

        /** [commentId], when given, is the comment (or reply) the page scrolls to. */
        fun newIntent(context: Context, postId: String, commentId: String? = null): Intent =
            AmityObjectPageActivity.newIntent(context, AmityPostDetailPageActivity::class.java, postId)
                .putExtra(EXTRA_COMMENT_ID, commentId)
    }
}
