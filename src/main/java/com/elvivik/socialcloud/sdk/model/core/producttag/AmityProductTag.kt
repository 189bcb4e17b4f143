/*
 * A sealed, parcelable family of product tags: Text adds text, index and length to a product id,
 * Media has only the id, and both may carry a product, null by default.
 */
package com.elvivik.socialcloud.sdk.model.core.producttag

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import kotlinx.parcelize.Parcelize

sealed class AmityProductTag : Parcelable {
    abstract val productId: String
    abstract val product: AmityProduct?

    @Parcelize
    class Text(
        override val productId: String,
        val text: String,
        val index: Int,
        val length: Int,
        override val product: AmityProduct? = null,
    ) : AmityProductTag()

    @Parcelize
    class Media(
        override val productId: String,
        override val product: AmityProduct? = null,
    ) : AmityProductTag()
}
