package com.elvivik.socialcloud.uikit.community.compose.socialhome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageActivity
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.amityPostFeedItems

/**
 * The member's news feed (the global feed, newest first), under a row of the member's
 * communities. A post opens its detail page, a community its profile.
 */
@Composable
fun AmitySocialHomePage(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val viewModel = viewModel<AmitySocialHomePageViewModel>()
    val posts = remember { viewModel.getNewsFeed() }.collectAsLazyPagingItems()
    val communities = remember { viewModel.getMyCommunities() }.collectAsLazyPagingItems()

    LazyColumn(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background)) {
        item {
            Column {
                Text(
                    text = amitySocialString("amity_social_button_my_communities"),
                    style = AmityTheme.typography.titleBold,
                    color = AmityTheme.colors.base,
                    modifier = Modifier.padding(16.dp),
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(count = communities.itemCount) { index ->
                        val community = communities[index] ?: return@items
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.width(72.dp).clickable {
                                context.startActivity(
                                    AmityCommunityProfilePageActivity.newIntent(context, community.communityId)
                                )
                            },
                        ) {
                            AsyncImage(
                                model = community.avatar?.getUrl(),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(56.dp).clip(CircleShape)
                                    .background(AmityTheme.colors.baseShade3),
                            )
                            Text(
                                text = community.displayName,
                                style = AmityTheme.typography.caption,
                                color = AmityTheme.colors.base,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(top = 16.dp), color = AmityTheme.colors.divider)
            }
        }
        amityPostFeedItems(context, posts)
    }
}
