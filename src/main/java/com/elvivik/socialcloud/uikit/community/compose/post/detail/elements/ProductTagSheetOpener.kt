/*
 * Success handler for the product fetch, writing into two Compose states so whatever reads them
 * recomposes.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import androidx.compose.runtime.MutableState

import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

import io.reactivex.rxjava3.functions.Consumer

/** Stores the fetched products and opens the product-tag sheet. */
internal class ProductTagSheetOpener(
    private val selectedProducts: MutableState<List<AmityProduct>>,
    private val showProductTagSheet: MutableState<Boolean>,
) : Consumer<List<AmityProduct>> {
    /**
     * An empty list still opens the sheet.
     */
    override fun accept(products: List<AmityProduct>) {
        selectedProducts.value = products
        showProductTagSheet.value = true
    }
}
