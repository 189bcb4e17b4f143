package com.elvivik.socialcloud.uikit.community.compose.user.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePage
import com.elvivik.socialcloud.uikit.common.utils.resolvedAvatarUrl
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.amityPostFeedItems

/**
 * A user: avatar, name, description, follower and following counts, the follow or unfollow
 * button (not on the member's own profile), and the user's feed.
 */
@Composable
fun AmityUserProfilePage(modifier: Modifier = Modifier, userId: String) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityUserProfilePageViewModel>()
    val user by remember(userId) { viewModel.getUser(userId) }.collectAsState(initial = null)
    val followInfo by remember(userId) { viewModel.getFollowInfo(userId) }.collectAsState(initial = null)
    val posts = remember(userId) { viewModel.getFeed(userId) }.collectAsLazyPagingItems()
    val isMe = remember(userId) { AmityCoreClient.getUserId() == userId }

    LazyColumn(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background)) {
        item {
            IconButton(onClick = { context.closePage() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AmityTheme.colors.base)
            }
        }
        item {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AsyncImage(
                    model = user?.resolvedAvatarUrl(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(64.dp).clip(CircleShape).background(AmityTheme.colors.baseShade3),
                )
                Text(text = user?.getDisplayName().orEmpty(), style = AmityTheme.typography.title, color = AmityTheme.colors.base)
                user?.description?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it, style = AmityTheme.typography.body, color = AmityTheme.colors.baseShade1)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(
                        text = "${followInfo?.followingCount ?: 0} " + amitySocialString("amity_social_button_user_profile_following"),
                        style = AmityTheme.typography.bodyBold,
                        color = AmityTheme.colors.base,
                    )
                    Text(
                        text = "${followInfo?.followerCount ?: 0} " + amitySocialString("amity_social_button_user_profile_follower"),
                        style = AmityTheme.typography.bodyBold,
                        color = AmityTheme.colors.base,
                    )
                }
                if (!isMe) {
                    val status = followInfo?.status
                    if (status == AmityFollowStatus.ACCEPTED || status == AmityFollowStatus.PENDING) {
                        OutlinedButton(onClick = { viewModel.toggleFollow(userId, status) }, modifier = Modifier.fillMaxWidth()) {
                            Text(amitySocialString("amity_social_button_unfollow"))
                        }
                    } else {
                        Button(onClick = { viewModel.toggleFollow(userId, status) }, modifier = Modifier.fillMaxWidth()) {
                            Text(amitySocialString("amity_social_button_user_follow_button"))
                        }
                    }
                }
            }
            HorizontalDivider(color = AmityTheme.colors.divider)
        }
        amityPostFeedItems(context, posts)
    }
}
