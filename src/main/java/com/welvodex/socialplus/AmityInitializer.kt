package com.welvodex.socialplus

import android.content.Context
import android.util.Log
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.uikit.AmityUIKit4Manager
import kotlin.jvm.JvmStatic

/**
 * Centralized, idempotent initialization gate for the Amity UIKit SDK.
 *
 * Threading
 * ---------
 * `initializeIfNeeded` checks the flag first and then re-checks it under a
 * lock on this object, so overlapping calls run setup only once.
 *
 * Behavior
 * --------
 * - First call per process: runs `AmityUIKit4Manager.setup` and
 *   `AmityLocalizationBridge.initialize`.
 * - Subsequent calls with the SAME apiKey: no-op.
 * - Subsequent calls with a DIFFERENT apiKey: re-runs setup.
 * - Blank apiKey: logs a warning and returns without doing anything.
 */
object AmityInitializer {
    private const val TAG = "AmityInitializer"

    @Volatile private var isInitialized = false
    @Volatile private var initializedApiKey: String? = null

    @JvmStatic
    fun initializeIfNeeded(context: Context, apiKey: String) {
        if (apiKey.isBlank()) {
            Log.w(TAG, "initializeIfNeeded called with blank apiKey")
            return
        }
        // Lock-free fast path. Both fields are @Volatile, so a completed init is visible to other
        // threads.
        if (isInitialized && initializedApiKey == apiKey) return

        synchronized(this) {
            // Re-checked under the lock so two overlapping first calls run setup only once.
            if (!isInitialized || initializedApiKey != apiKey) {
                // The endpoint is always AmityEndpoint.US.
                AmityUIKit4Manager.setup(apiKey, AmityEndpoint.US)

                val appContext = context.applicationContext
                AmityLocalizationBridge.initialize(appContext)

                // Set only after both setup calls return. If either throws, the flag stays false
                // and the next call retries.
                isInitialized = true
                initializedApiKey = apiKey
            }
        }
    }

    /**
     * Clears the process-global init flag so the next `initializeIfNeeded`
     * runs setup again.
     */
    @JvmStatic
    fun reset() {
        // Only the flags are cleared, and isReady() returns false until the next setup. The SDK
        // setup itself is not undone.
        isInitialized = false
        initializedApiKey = null
    }

    /** True once `initializeIfNeeded` has completed successfully at least once. */
    @JvmStatic
    fun isReady(): Boolean = isInitialized
}
