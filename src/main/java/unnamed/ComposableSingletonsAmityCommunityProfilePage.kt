/*
 * Holds reusable composable blocks for list items: a private-community placeholder, profile and
 * post loading shimmers, and an error page. They take no parameters, so each block is one shared
 * instance. The box-scoped block at the end builds a full-size LazyColumn whose only item reuses
 * the error-page block.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.community.compose.community.profile.element.AmityCommunityProfileShimmer
import com.elvivik.socialcloud.uikit.community.compose.livestream.errorhandling.AmityPostErrorPage
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostShimmer
import com.elvivik.socialcloud.uikit.community.compose.ui.components.feed.community.AmityCommunityPrivateView

/* Shared composable lambdas used by AmityCommunityProfilePage. */
object `ComposableSingletons$AmityCommunityProfilePageKt` {

    // Private-community placeholder with a fixed height
    internal val `lambda$1807540604`: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(360.dp)) {
            // The 360 dp modifier gives this item a fixed height in the list, whatever the view's
            // own content height.
            AmityCommunityPrivateView()
        }
    }

    /**
     * Profile-header loading placeholder, drawn as a list item.
     */
    internal val `lambda$-473018605`: @Composable LazyItemScope.() -> Unit = {
        AmityCommunityProfileShimmer()
    }

    internal val `lambda$166786258`: @Composable LazyItemScope.() -> Unit = {
        AmityPostShimmer()
    }

    // Error page filling the whole list item
    internal val `lambda$-1835653266`: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillParentMaxSize()) {
            // fillParentMaxSize sizes the box to the enclosing list's viewport instead of the
            // item's content, so the error page covers the visible area.
            AmityPostErrorPage()
        }
    }

    // Pull-to-refresh content: a single error item in a full-size list
    internal val `lambda$-266982877`: @Composable BoxScope.() -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The single error item's fillParentMaxSize resolves against this full-size
            // LazyColumn.
            item(content = `lambda$-1835653266`)
        }
    }
}
