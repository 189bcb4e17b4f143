/*
 * Shows a modal bottom sheet where products are picked for tagging to a stream, with the pick
 * capped at what remains of a 20-product limit after the products already tagged. The selection
 * component inside the sheet reports an apply through onConfirm, and reports tag changes through
 * onDismiss. Its close control opens a discard confirmation dialog instead of closing the sheet at
 * once. Selection toggles are tracked in a local list that is remembered across recompositions.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier

import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityAlertDialog
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityComposeTheme
import com.elvivik.socialcloud.uikit.community.compose.R
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.product.AmityProductTagSelectionComponent

/**
 * Bottom sheet component for adding products to stream
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityAddProductBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: (List<AmityProduct>) -> Unit = {},
    taggedProduct: List<AmityProduct>,
    enabled: Boolean = true,
    scope: AmityComposePageScope,
    showMore: Boolean = false
) {
    // Holds the products toggled through onToggleSelect and survives recomposition through
    // remember.
    val selectedProducts = remember { mutableStateListOf<AmityProduct>() }
    // Drives the discard dialog below: the component's close press sets it true and either dialog
    // button resets it.
    val showDiscardDialog = remember { mutableStateOf(false) }
    // Skipping the partial state makes the sheet open fully expanded rather than stopping at half
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val productLimit = 20
    // Example: with 7 products already tagged, 20 - 7 = 13 more may be picked.
    val remainingProductCount = productLimit - taggedProduct.size

    // A product already in the list is removed and any other is added, so a second tap undoes the
    // first; membership uses AmityProduct's equals.
    fun onToggleSelect(product: AmityProduct) {
        if (selectedProducts.contains(product)) {
            selectedProducts.remove(product)
        } else {
            selectedProducts.add(product)
        }
    }

    // Swiping down or tapping outside closes the sheet directly through onDismiss, without the
    // discard prompt that the close control shows.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = AmityTheme.colors.background,
        contentWindowInsets = {
            WindowInsets.navigationBars
        },
    ) {
        // Starts with an empty selection and receives the already tagged products as
        // productTagging together with the remaining count.
        AmityProductTagSelectionComponent(
            headerTitle = amitySocialString("amity_social_button_add_products"),
            initialSelectedProducts = emptyList(),
            remainingProductCount = remainingProductCount,
            scope = scope,
            onTaggedProductsChanged = { onDismiss() },
            onApplyPress = onConfirm,
            selectedProduct = { product ->
                onToggleSelect(product)
            },
            productTagging = taggedProduct,
            emptyStateImage = R.drawable.amity_ic_product_tagging_placeholder,
            allowMultipleSelection = true,
            onClosePressed = {
                showDiscardDialog.value = true
            },
            enabled = enabled,
            showMore = showMore
        )
    }
    // Confirming hides the dialog and then closes the sheet through onDismiss, while keep editing
    // only hides the dialog.
    if (showDiscardDialog.value) {
        AmityComposeTheme {
            AmityAlertDialog(
                dialogTitle = amitySocialString("amity_social_modal_dialog_title_discard_product_selection"),
                dialogText = amitySocialString("amity_social_modal_dialog_unsaved_products"),
                confirmButtonText = amitySocialString("amity_social_button_discard"),
                dismissButtonText = amitySocialString("amity_social_button_keep_editing"),
                confirmButtonTextColor = AmityTheme.colors.alert,
                onConfirm = {
                    showDiscardDialog.value = false
                    onDismiss()
                },
                onDismiss = { showDiscardDialog.value = false },
            )
        }
    }
}
