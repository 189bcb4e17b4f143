/*
 * Shows a modal bottom sheet that hosts the product tag list for a live stream room, passing the
 * caller's tagged products, search state and callbacks straight through to
 * ManageProductTagListComponent. The caller owns all state; the sheet only relays events back
 * through the lambdas. It also watches the network flag and shows a waiting snackbar while
 * offline, clearing it once the connection returns.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseComponent
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.ManageProductTagListComponent
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

@Composable
fun AmityProductTaggingBottomSheet(
    onDismiss: () -> Unit,
    onSearchChange: (String) -> Unit = {},
    onSearchSubmit: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    onEditProduct: (product: AmityProduct, key: String) -> Unit = { _, _ -> },
    onDeleteProduct: (product: AmityProduct, key: String) -> Unit = { _, _ -> },
    isLoading: Boolean = false,
    taggedProducts: List<AmityProduct>,
    searchQuery: String?,
    isSearchVisible: Boolean = false,
    scope: AmityComposePageScope?,
    isNetworkConnected: Boolean = true,
    skipPartiallyExpanded: Boolean = true, // Whether the sheet skips the partially expanded state.
    isReadOnly: Boolean = false
) {

    // With skipPartiallyExpanded true, which is the default, the sheet opens straight to full
    // height instead of stopping at a half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

    AmityBaseComponent(pageScope = scope, componentId = "manage_product_tag_list") {
        // Swiping the sheet down or tapping the scrim calls onDismiss. The sheet stays on screen
        // as long as it is composed, so the caller must stop composing it to actually close it.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            containerColor = AmityTheme.colors.background,
            contentColor = AmityTheme.colors.baseInverse,
            contentWindowInsets = {
                WindowInsets.navigationBars
            },
        ) {
            // fillMaxHeight stretches the column to the sheet's full height, so the list area does
            // not shrink to fit a short result.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner component's componentScope is the receiver used both by the list and
                // by the snackbar calls below, so the snackbar is tied to this scaffolded
                // component.
                AmityBaseComponent(
                    modifier = Modifier,
                    pageScope = scope,
                    componentId = "manage_product_tag_list",
                    needScaffold = true
                ) {
                    // onDismiss is passed here as well, so the list's own close action ends the
                    // sheet the same way a swipe does.
                    ManageProductTagListComponent(
                        modifier = Modifier.fillMaxWidth(),
                        products = taggedProducts,
                        query = searchQuery,
                        isLoading = isLoading,
                        isSearchVisible = isSearchVisible,
                        componentScope = componentScope,
                        onDismiss = onDismiss,
                        onSearchChange = onSearchChange,
                        onSearchSubmit = onSearchSubmit,
                        onRetry = onRetry,
                        onEdit = onEditProduct,
                        onDelete = onDeleteProduct,
                        isReadOnly = isReadOnly
                    )

                    // The effect is keyed on isNetworkConnected, so it runs on first composition
                    // and again on each change. A sheet opened while offline therefore shows the
                    // message at once.
                    LaunchedEffect(isNetworkConnected) {
                        if (!isNetworkConnected) {
                            // The message text is looked up by key from the default string
                            // provider, not passed in by the caller.
                            componentScope.showProgressSnackbar(
                                DefaultAmitySocialStringProvider.getInstance()
                                    .getString("amity_social_toast_waiting_network_toast")
                            )
                        } else {
                            componentScope.dismissSnackbar()
                        }
                    }
                }
            }
        }
    }
}
