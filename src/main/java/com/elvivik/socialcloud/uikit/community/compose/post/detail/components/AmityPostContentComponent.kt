/*
 * Draws posts either as feed rows or as the head of a detail page, and holds the like action those
 * rows trigger. AmityPostContentComponent reads the author, text, first image, counts and like
 * state straight from the AmityPost it is given and keeps no state of its own. The feed helper
 * ties each row to opening the detail activity and to togglePostLike. togglePostLike sends the add
 * or remove through the core reaction repository on an io thread and reports nothing back. Because
 * of this, the counts and the highlighted like change only when a new post value reaches the
 * component.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.resolvedAvatarUrl
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.view.AmityRoomPostElement
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.AmityPostDetailPageActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** FEED shows a post as a list row (a tap opens it); DETAIL shows it at the top of its page. */
enum class AmityPostContentComponentStyle { FEED, DETAIL }

/**
 * One post: its author and time, its text, its first image, its reaction and comment counts and
 * the like toggle. onLike receives whether the member liked the post before the tap.
 */
@Composable
fun AmityPostContentComponent(
    modifier: Modifier = Modifier,
    post: AmityPost,
    style: AmityPostContentComponentStyle,
    onClick: () -> Unit = {},
    onLike: (Boolean) -> Unit = {},
    extra: @Composable () -> Unit = {},
) {
    // This value is derived from the post on every composition and is not remembered. After a tap,
    // the highlight changes only when the caller passes a post whose myReactions list has gained
    // or lost "like". A null list counts as not liked.
    val isLiked = post.myReactions.orEmpty().contains(LIKE)
    // Only FEED makes the whole column clickable; in DETAIL onClick is never called. The like text
    // stays tappable in both styles.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = style == AmityPostContentComponentStyle.FEED, onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AmityAuthorRow(user = post.postedUser, time = post.createdAt)
        // Only TEXT and EVENT data give text here. Image and other post types yield an empty
        // string, which the check below skips so no empty Text is added.
        val text = when (val data = post.data) {
            is AmityPost.Data.TEXT -> data.getText()
            is AmityPost.Data.EVENT -> data.getText()
            else -> ""
        }
        if (text.isNotEmpty()) {
            Text(text = text, style = AmityTheme.typography.body, color = AmityTheme.colors.base)
        }
        // The image is shown only when firstImageUrl finds an image with a url. The fixed 180dp
        // height and Crop keep every row's image the same height whatever the picture's ratio.
        post.firstImageUrl()?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AmityTheme.colors.baseShade4),
            )
        }
        // Added for every post whatever its data type, followed by the caller's extra content;
        // both sit above the counts row.
        AmityRoomPostElement(post)
        extra()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each count is the raw number, a space, then the localized label. For example, a
            // reactionCount of 3 reads "3 " followed by the like label.
            Text(
                text = "${post.reactionCount} " + amitySocialString("amity_social_button_like"),
                style = AmityTheme.typography.caption,
                color = AmityTheme.colors.baseShade2,
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = "${post.commentCount} " + amitySocialString("amity_social_button_comments"),
                style = AmityTheme.typography.caption,
                color = AmityTheme.colors.baseShade2,
            )
            // The weighted spacer takes all the remaining width, which pushes the like toggle to
            // the row's right end.
            Spacer(Modifier.weight(1f))
            // The tap passes the state from before the tap. A value of true tells the caller the
            // like should be removed, which is what togglePostLike does with it.
            Text(
                text = amitySocialString("amity_social_button_reaction_like"),
                style = AmityTheme.typography.bodyBold,
                color = if (isLiked) AmityTheme.colors.primary else AmityTheme.colors.baseShade1,
                modifier = Modifier.clickable { onLike(isLiked) }.padding(4.dp),
            )
        }
    }
}

/** The author's avatar and name, and the time under the name. */
@Composable
fun AmityAuthorRow(user: AmityUser?, time: DateTime?) {
    // With a null user, the avatar model is null and the name is empty, so only the grey circle
    // and a blank name line are drawn.
    Row(verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(
            model = user?.resolvedAvatarUrl(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(32.dp).clip(CircleShape).background(AmityTheme.colors.baseShade3),
        )
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = user?.getDisplayName().orEmpty(),
                style = AmityTheme.typography.bodyBold,
                color = AmityTheme.colors.base,
            )
            if (time != null) {
                // Printed as day, short month name, year and 24-hour time, using the zone the
                // DateTime carries and the default locale's month names.
                Text(
                    text = TIME_FORMAT.print(time),
                    style = AmityTheme.typography.caption,
                    color = AmityTheme.colors.baseShade2,
                )
            }
        }
    }
}

/** The url of the post's first image: its own image data, else its first image child. */
internal fun AmityPost.firstImageUrl(): String? {
    // The post's own IMAGE data comes first. Otherwise the first child whose data is IMAGE is
    // used, in children order. When there is no image anywhere, null is returned before any file
    // lookup.
    val image = (data as? AmityPost.Data.IMAGE)
        ?: children.firstNotNullOfOrNull { it.data as? AmityPost.Data.IMAGE }
        ?: return null
    // The file is looked up by id each time this runs. A missing file gives null, so no image is
    // drawn.
    return FileRepository().getImage(image.fileId)?.getUrl()
}

/**
 * One name is used both to read myReactions and to add or remove the reaction, so the liked state
 * and the toggle agree.
 */
internal const val LIKE = "like"
/**
 * Built once and shared; Joda formatters are immutable, so one instance serves every row.
 */
private val TIME_FORMAT = DateTimeFormat.forPattern("d MMM yyyy, HH:mm")

/** Adds the member's like to the post, or takes it back when liked; a failure leaves it as it was. */
internal fun togglePostLike(postId: String, liked: Boolean) {
    val reactions = AmityCoreClient.newReactionRepository()
    // liked is the state from before the tap: true removes the like and false adds it.
    val change = if (liked) {
        reactions.removeReaction(AmityReactionReferenceType.POST, postId, LIKE)
    } else {
        reactions.addReaction(AmityReactionReferenceType.POST, postId, LIKE)
    }
    // This is fire and forget: the call runs on the io scheduler, and onErrorComplete turns any
    // failure into a quiet completion, so the caller is never told the outcome.
    change.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
}

/** The posts of a feed as list rows with dividers between: a tap opens a post, the toggle likes it. */
fun LazyListScope.amityPostFeedItems(context: Context, posts: LazyPagingItems<AmityPost>) {
    // There is one lazy item per index paging reports. Reading posts[index] also tells paging
    // which position is in view, and that drives loading of further pages. A placeholder (null)
    // draws nothing, not even a divider.
    items(count = posts.itemCount) { index ->
        val post = posts[index] ?: return@items
        AmityPostContentComponent(
            post = post,
            style = AmityPostContentComponentStyle.FEED,
            onClick = { context.startActivity(AmityPostDetailPageActivity.newIntent(context, post.postId)) },
            onLike = { liked -> togglePostLike(post.postId, liked) },
        )
        // Every drawn post is followed by a divider, the last one included.
        HorizontalDivider(color = AmityTheme.colors.divider)
    }
}
