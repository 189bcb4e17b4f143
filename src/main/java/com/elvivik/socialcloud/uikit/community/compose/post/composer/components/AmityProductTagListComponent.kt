/*
 * Shows a fully expanded modal bottom sheet with a centered title and a close icon, followed by a
 * lazy list with one row per product. Dismissing the sheet and tapping the close icon both call
 * onCloseClick. Each row works out once whether its product is unlisted. That flag sets the row's
 * opacity, whether it responds to taps, and whether its caption shows a price or the unlisted
 * label. Prices are formatted with the context from the composition.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.composer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.core.product.AmityProductStatus
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import com.elvivik.socialcloud.uikit.common.utils.formatCurrencyForLocale
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

/**
 * Every product tagged in a post, in a sheet: thumbnail, name and price. A deleted or archived
 * product is dimmed, shows no price and can't be opened; a tap on another goes to [onCardClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityProductTagListComponent(
    products: List<AmityProduct>,
    onCloseClick: () -> Unit,
    onCardClick: (AmityProduct) -> Unit,
) {
    // The context is needed by the currency formatter, which formats against it.
    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
    // partial height first.
    ModalBottomSheet(
        onDismissRequest = onCloseClick,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AmityTheme.colors.background,
    ) {
        // The title is centered across the full width and the close icon is pinned to the end of
        // the same box, so the icon does not push the title off center.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(
                text = amitySocialString("amity_social_button_products_tagged"),
                style = AmityTheme.typography.titleLegacy,
                modifier = Modifier.align(Alignment.Center),
            )
            // A tap on the icon runs the same onCloseClick as dismissing the sheet, with no ripple
            // on press.
            Icon(
                painter = painterResource(R.drawable.amity_ic_close),
                contentDescription = null,
                tint = AmityTheme.colors.base,
                modifier = Modifier.align(Alignment.CenterEnd).size(24.dp).clickableWithoutRipple(onClick = onCloseClick),
            )
        }
        // navigationBarsPadding keeps the last rows above the system navigation bar.
        LazyColumn(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // Rows are keyed by productId, so a row's state follows its product when the list
            // changes. LazyColumn requires these keys to be unique within the list.
            items(products, key = { it.productId }) { product ->
                val isUnlisted = product.isDeleted || product.status == AmityProductStatus.ARCHIVED
                // An unlisted product is either deleted or has ARCHIVED status, and its row is
                // drawn at 40% opacity with no click handler. Every other row calls onCardClick
                // with its product. The click modifier is applied before the padding, so the
                // padding is part of the tap area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (isUnlisted) Modifier.alpha(0.4f) else Modifier.clickable { onCardClick(product) })
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Coil loads the thumbnail and shows the light placeholder both while loading
                    // and when loading fails. The baseShade4 background shows through any
                    // transparent parts of the image.
                    AsyncImage(
                        model = product.thumbnailUrl,
                        contentDescription = product.productName,
                        placeholder = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
                        error = painterResource(R.drawable.amity_ic_product_tagging_placeholder_light),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(AmityTheme.colors.baseShade4),
                    )
                    // weight(1f) gives the text column the width left after the 56dp image and the
                    // 12dp spacing.
                    Column(modifier = Modifier.weight(1f)) {
                        // Long names wrap to at most two lines and end with an ellipsis.
                        Text(
                            text = product.productName,
                            style = AmityTheme.typography.bodyBold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The caption uses the caption style recolored to baseShade1, so it reads
                        // quieter than the name.
                        Text(
                            text = if (isUnlisted) {
                                // Unlisted rows show this label instead of a price, whatever price
                                // the product still holds.
                                amitySocialString("amity_social_button_unlisted")
                            } else {
                                // The price is formatted with the product's currency and the
                                // context.
                                formatCurrencyForLocale(context, product.price, product.currency)
                            },
                            style = AmityTheme.typography.caption.copy(color = AmityTheme.colors.baseShade1),
                        )
                    }
                }
            }
        }
    }
}
