package com.elvivik.socialcloud.uikit.common.behavior

import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

/**
 * Behaviour of the UI kit as a whole that an app may take over (set it through
 * AmityUIKit4Manager.behavior).
 */
open class AmityGlobalBehavior {

    /**
     * A tap on a product tagged in a post. Returns whether the app handled it; if not, the UI kit
     * shows the product itself.
     */
    open fun onPostProductTagClick(context: Context): Boolean = false

    data class Context(
        val context: android.content.Context,
        val product: AmityProduct,
    )
}
