/*
 * Sync states of a watch session; key is the string stored in the syncState column and matched by
 * DAO queries.
 */
package com.elvivik.socialcloud.sdk.video.data.watch

internal enum class WatchSessionSyncState(val key: String) {
    PENDING("pending"),
    SYNCING("syncing"),
    SYNCED("synced")
}
