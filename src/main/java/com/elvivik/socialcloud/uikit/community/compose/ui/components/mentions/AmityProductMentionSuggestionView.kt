/*
 * Shows a dropdown of products that match a mention search, with paged results from
 * AmityProductMentionViewModel. The main composable turns the search text into a paging flow,
 * collects it, and picks one of four states: a prompt while the text is too short, three shimmer
 * rows while the first page loads, a no-results message, or the product list. Products whose ids
 * are in taggedProductIds are dimmed, labelled and not clickable, and tapping any other row passes
 * its product to onProductSelected. The private helpers draw the placeholder, the shimmer row and
 * the thumbnail used by those states.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import com.elvivik.socialcloud.uikit.common.utils.shimmerBackground
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import kotlinx.coroutines.flow.flowOf

/**
 * A query needs at least two characters, so "a" shows the start-typing prompt and "ab" calls
 * searchProducts.
 */
private const val MIN_SEARCH_LENGTH = 2

@Composable
fun AmityProductMentionSuggestionView(
    modifier: Modifier = Modifier,
    searchText: String = "",
    maxHeight: Dp = 200.dp,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    taggedProductIds: Set<String> = emptySet(),
    onProductSelected: (AmityProduct) -> Unit = {},
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the same view
    // model is kept across recompositions.
    val viewModel: AmityProductMentionViewModel = viewModel()
    val shouldSearch = searchText.length >= MIN_SEARCH_LENGTH
    // Keyed on the text, so a new flow is built only when the query changes. Without remember,
    // every recomposition would call searchProducts again and restart paging. Below the minimum, a
    // flow of empty PagingData is used so collectAsLazyPagingItems always has a source.
    val pagingFlow = remember(searchText, shouldSearch) {
        when {
            shouldSearch -> viewModel.searchProducts(searchText)
            else -> flowOf(PagingData.empty())
        }
    }
    // When pagingFlow becomes a new instance after a query change, collection switches to it and
    // the load states start over from refresh.
    val lazyPagingItems = pagingFlow.collectAsLazyPagingItems()

    // This is the negation of shouldSearch. Because it is tested first, the later branches only
    // run for a real query.
    val isTooShort = searchText.length < MIN_SEARCH_LENGTH
    // Only the refresh state counts here, so the shimmer shows for the first page of each new
    // query. Loading of later pages is handled inside the list instead.
    val isLoading = lazyPagingItems.loadState.refresh is LoadState.Loading
    // All three conditions must hold. For example, "ab" with a finished refresh and itemCount 0
    // gives the no-results message, but the same count while still loading gives the shimmer.
    val isNoResults = shouldSearch &&
        lazyPagingItems.loadState.refresh is LoadState.NotLoading &&
        lazyPagingItems.itemCount == 0

    // heightIn only caps the box, so a short list shrinks it. clip comes before background so the
    // background is drawn inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .clip(shape)
            .background(AmityTheme.colors.background),
    ) {
        // The branches are checked in order and the first match wins, so a too-short query never
        // shows the loading or empty states.
        when {
            isTooShort -> {
                // Giving the placeholder the full maxHeight keeps the box from collapsing to the
                // height of the icon and text.
                ProductMentionPlaceholder(
                    message = amitySocialString("amity_social_label_start_typing_to_search"),
                    modifier = Modifier.height(maxHeight),
                )
            }

            isLoading -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                ) {
                    // A fixed count of three rows is shown, whatever the eventual result size.
                    items(3) {
                        ProductMentionShimmerItem()
                    }
                }
            }

            isNoResults -> {
                ProductMentionPlaceholder(
                    message = amitySocialString("amity_social_label_no_results_found"),
                    modifier = Modifier.height(maxHeight),
                )
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                ) {
                    // Keys are read from itemSnapshotList, which does not tell paging that an item
                    // was accessed. Indexing lazyPagingItems can trigger page loads, and it is
                    // kept for the item content. An item that has not loaded yet has no product,
                    // so its index is used as the key.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = { index ->
                            lazyPagingItems.itemSnapshotList[index]?.productId ?: index
                        },
                    ) { index ->
                        val product = lazyPagingItems[index] ?: return@items
                        // Products already tagged stay in the list so the user can see them. They
                        // are not filtered out.
                        val isAlreadyTagged = product.productId in taggedProductIds
                        // Tagged rows get 40% opacity and a disabled click, so onProductSelected
                        // is only ever called for untagged products.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 6.dp)
                                .alpha(if (isAlreadyTagged) 0.4f else 1f)
                                .clickableWithoutRipple(enabled = !isAlreadyTagged) { onProductSelected(product) },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null thumbnailUrl still renders, as described for ProductThumbnail
                            // below.
                            ProductThumbnail(
                                imageUrl = product.thumbnailUrl,
                            )
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Long names wrap to at most two lines, then end with an ellipsis.
                                Text(
                                    text = product.productName,
                                    style = AmityTheme.typography.bodyLegacy,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                                if (isAlreadyTagged) {
                                    Text(
                                        text = amitySocialString("amity_social_button_product_already_tagged"),
                                        style = AmityTheme.typography.caption,
                                        color = AmityTheme.colors.baseShade2,
                                    )
                                }
                            }
                        }
                    }

                    // The footer is added after the last product only while the next page is
                    // loading, so it scrolls into view at the end of the list.
                    if (lazyPagingItems.loadState.append is LoadState.Loading) {
                        item {
                            AppendLoadingItem()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Used for both the too-short and no-results states. It centres a tinted search icon above the
 * message.
 */
@Composable
private fun ProductMentionPlaceholder(
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.amity_ic_search_placeholder),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(AmityTheme.colors.baseShade4),
        )
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = message,
            style = AmityTheme.typography.body.copy(fontSize = 15.sp),
            color = AmityTheme.colors.baseShade3,
        )
    }
}

/**
 * Matches the product row's padding and spacing, and its 40dp rounded square matches the
 * thumbnail, so the layout does not jump when real rows replace it.
 */
@Composable
private fun ProductMentionShimmerItem(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .shimmerBackground(
                    shape = RoundedCornerShape(8.dp),
                    color = AmityTheme.colors.baseShade4,
                ),
        )
        Box(
            modifier = Modifier
                .width(123.dp)
                .height(12.dp)
                .shimmerBackground(
                    shape = RoundedCornerShape(6.dp),
                    color = AmityTheme.colors.baseShade4,
                ),
        )
    }
}

@Composable
private fun ProductThumbnail(
    imageUrl: String?,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    // A new request is built on every recomposition. The URL is passed as is, including null.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()
    // Placeholder and error use the same drawable, so a slow, failed or missing image all look
    // alike. Crop fills the 40dp square without distorting the image.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp)),
        placeholder = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
        error = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
        contentScale = ContentScale.Crop,
    )
}
