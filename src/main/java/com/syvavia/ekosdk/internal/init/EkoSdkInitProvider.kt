package com.syvavia.ekosdk.internal.init

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.syvavia.ekosdk.internal.util.AppContext

/**
 * Declared in the manifest, so the system creates it when the app process starts, before any
 * Application code runs: it keeps the application context for the SDK. It serves no data.
 */
class EkoSdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        AppContext.init(context!!)
        initialized = true
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @Volatile
        private var initialized = false

        @JvmStatic
        fun isInitialized(): Boolean = initialized
    }
}
