package com.syvavia.ekosdk.internal.util

import android.content.Context

/**
 * The application context the SDK runs in, set once when the SDK starts (init) and read by the
 * parts that need a Context (databases, content resolver).
 */
object AppContext {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun get(): Context = context ?: throw IllegalStateException("the SDK has not been started with a context")
}
