/*
 * Stateless error handler for the product fetch; as an object, one instance can be shared by
 * subscriptions.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed product fetch. */
internal object ProductFetchErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("ProductTagBadge", "Error fetching products", error)
    }
}
