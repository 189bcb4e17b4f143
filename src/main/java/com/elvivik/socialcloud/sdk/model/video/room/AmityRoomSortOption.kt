/*
 * Room sort orders, each paired with the string sent to the API.
 */
package com.elvivik.socialcloud.sdk.model.video.room

enum class AmityRoomSortOption(val apiKey: String) {
    FirstCreated("firstCreated"),
    LastCreated("lastCreated");
}
