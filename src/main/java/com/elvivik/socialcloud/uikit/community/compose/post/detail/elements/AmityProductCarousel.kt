/*
 * Shows a horizontal row of the products tagged on a post and on its child posts, with up to five
 * cards and a trailing button that opens the full tag list. AmityProductCarousel draws nothing if
 * any child is a livestream or room post, if no tag resolves to a product, or if the page scope
 * excludes the product tag element. A tap on a card or on a list entry first goes to the global
 * behavior's product-tag hook; only if the hook returns false is the product stored in
 * selectedProduct, which opens a web-view bottom sheet until it is dismissed. ProductCarouselCard
 * records view and click analytics and makes deleted or archived products non-clickable.
 * SeeMoreButton draws a chevron circle sized to line up with the card thumbnails.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSourceType
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductStatus
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.uikit.common.behavior.AmityGlobalBehavior
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeComponentScope
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.scope.isElementExcluded
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.utils.formatCurrencyForLocale
import com.elvivik.socialcloud.uikit.community.compose.AmitySocialBehaviorHelper
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared.AmityProductWebViewBottomSheet
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.composer.components.AmityProductTagListComponent

/**
 * Caps the cards in the row: with seven products, five cards show, hasMore adds the see-more item,
 * and the full list still gets all seven.
 */
private const val MAX_VISIBLE_PRODUCTS = 5

@Composable
fun AmityProductCarousel(
    modifier: Modifier = Modifier,
    pageScope: AmityComposePageScope? = null,
    componentScope: AmityComposeComponentScope? = null,
    post: AmityPost
) {
    // Returns before any state is remembered, so a post with a livestream or room child never
    // shows a carousel, even when products are tagged.
    if (post.children.any { it.data is AmityPost.Data.LIVE_STREAM || it.data is AmityPost.Data.ROOM }) return
    // The product list is rebuilt whenever the post, its tags or its children change. The post's
    // own tags come first, then each child's
    // in order. The insertion-ordered set drops repeats by AmityProduct equality, and tags with a
    // null product are skipped.
    val products = remember(post, post.productTags, post.children) {
        val set = mutableSetOf<AmityProduct>()
        set.addAll(post.productTags.mapNotNull { it.product })
        post.children.forEach { child ->
            set.addAll(child.productTags.mapNotNull { it.product })
        }
        // toList keeps first-seen order: post tags [A, B] and child tags [B, C] give [A, B, C].
        set.toList()
    }

    // No header or row is drawn when none of the tags resolve to a product.
    if (products.isEmpty()) return

    // The exclusion check runs after the list is built and hides the whole carousel, header
    // included, not just the cards.
    if (isElementExcluded(pageScope, "product_tag_element")) return

    // Both states belong to this composable. showAll composes the full-list component and
    // selectedProduct composes the bottom sheet. Both reset if the carousel leaves composition.
    var showAll by remember { mutableStateOf(false) }
    var selectedProduct by remember { mutableStateOf<AmityProduct?>(null) }

    val context = LocalContext.current
    // take returns the whole list when there are five or fewer products, and then hasMore is
    // false.
    val displayedProducts = products.take(MAX_VISIBLE_PRODUCTS)
    val hasMore = products.size > MAX_VISIBLE_PRODUCTS
    // Read once per composition and captured by both click lambdas below, so row taps and list
    // taps use the same hook.
    val globalBehavior = AmitySocialBehaviorHelper.globalBehavior
    val postId = post.postId

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = amitySocialString("amity_social_button_products_tagged"),
            color = AmityTheme.colors.baseShade1,
            style = AmityTheme.typography.caption,
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Horizontal scrollable carousel
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Keying by productId ties each card's remembered state and its view-tracking effect
            // to its product when the list changes order or contents.
            items(items = displayedProducts, key = { it.productId }) { product ->
                ProductCarouselCard(
                    product = product,
                    postId = postId,
                    pageScope = pageScope,
                    componentScope = componentScope,
                    onClick = {
                        val intercepted = globalBehavior.onPostProductTagClick(
                            AmityGlobalBehavior.Context(
                                context = context,
                                product = product,
                            )
                        )
                        if (!intercepted) {
                            // Reached only when the global hook declines the tap. Setting the
                            // value composes the bottom sheet at the end of this function.
                            selectedProduct = product
                        }
                    }
                )
            }

            // The see-more item is added after the last card, and only when the product count is
            // above the cap.
            if (hasMore) {
                item {
                    SeeMoreButton(
                        onClick = { showAll = true },
                    )
                }

            }
        }
    }

    // The full list gets every product, not only the first five, and uses the same interception
    // rule. Picking an entry does not clear showAll, so the list stays composed while the sheet is
    // open.
    if (showAll) {
        AmityProductTagListComponent(
            products = products,
            onCloseClick = { showAll = false },
            onCardClick = { product ->
                val intercepted = globalBehavior.onPostProductTagClick(
                    AmityGlobalBehavior.Context(
                        context = context,
                        product = product,
                    )
                )
                if (!intercepted) {
                    selectedProduct = product
                }
            }
        )
    }

    // The sheet shows whenever a product is selected. Dismissing it clears the selection, which
    // removes the sheet on the next recomposition.
    selectedProduct?.let { product ->
        AmityProductWebViewBottomSheet(
            product = product,
            onDismissRequest = { selectedProduct = null },
        )
    }
}


@Composable
internal fun ProductCarouselCard(
    product: AmityProduct,
    postId: String,
    modifier: Modifier = Modifier,
    pageScope: AmityComposePageScope? = null,
    componentScope: AmityComposeComponentScope? = null,
    onClick: () -> Unit = {}
) {
    val cardWidth = 100.dp
    val imageHeight = 100.dp
    // A product counts as unlisted when it is deleted or archived. Such a card gets no click
    // handler, a white overlay, an unlisted label, a muted name colour and no price.
    val isUnlisted = product.isDeleted || product.status == AmityProductStatus.ARCHIVED

    AmityBaseElement(
        pageScope = pageScope,
        componentScope = componentScope,
        elementId = "product_tag_element"
    ) {
        // Keyed on productId, so the view event is sent each time the card enters composition, and
        // again if the id changes while it stays composed.
        LaunchedEffect(product.productId) {
            product.analytics().markAsViewed(
                location = configId,
                sourceType = AnalyticsEventSourceType.POST,
                sourceId = postId
            )
        }

        val context = LocalContext.current

        Column(
            modifier = modifier
                .width(cardWidth)
                .then(
                    if (!isUnlisted) Modifier.clickable {
                        // The click event is recorded before onClick, so it is logged even when
                        // the global behavior then intercepts the tap.
                        product.analytics().markAsClicked(
                            location = configId,
                            sourceType = AnalyticsEventSourceType.POST,
                            sourceId = postId
                        )
                        onClick()
                    } else Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Thumbnail
            Box(
                modifier = Modifier
                    .size(imageHeight)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The same drawable is used as placeholder and error image, so a thumbnail that
                // fails to load looks the same as one still loading.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(product.thumbnailUrl)
                        .build(),
                    contentDescription = product.productName,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
                    error = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
                    contentScale = ContentScale.Crop,
                )
                // Drawn after the image inside the same Box, so it sits on top and covers the
                // thumbnail with 80%-opaque white.
                if (isUnlisted) {
                    // Tonal overlay over the image
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(amityColorWhite.copy(alpha = 0.8f))
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            if (isUnlisted) {
                Text(
                    text = amitySocialString("amity_social_button_unlisted"),
                    color = AmityTheme.colors.baseShade1,
                    style = AmityTheme.typography.caption
                )
            }

            // Product name
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = product.productName,
                color = if (isUnlisted) AmityTheme.colors.baseShade4 else AmityTheme.colors.base,
                style = AmityTheme.typography.bodyBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The spacer and price appear only for listed products. The price is formatted from
            // price and currency using the composition's context.
            if (!isUnlisted) {
                Spacer(modifier = Modifier.height(2.dp))

                // Price
                Text(
                    text = formatCurrencyForLocale(context, product.price, product.currency),
                    color = AmityTheme.colors.baseShade1,
                    style = AmityTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}


// ─── See More button ────────────────────────

@Composable
private fun SeeMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Matches the 100.dp card thumbnail, so the bottom-aligned chevron circle lines up with the
    // lower edge of the product images.
    val thumbnailSize = 100.dp

    // The whole column is clickable. In the carousel its callback only sets showAll, which opens
    // the full product list.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier.height(thumbnailSize),
            contentAlignment = Alignment.BottomStart
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AmityTheme.colors.baseShade4),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(com.elvivik.socialcloud.uikit.common.compose.R.drawable.amity_ic_chevron_right),
                    contentDescription = "See more products",
                    modifier = Modifier.size(20.dp),
                    tint = AmityTheme.colors.base
                )
            }
        }
    }
}
