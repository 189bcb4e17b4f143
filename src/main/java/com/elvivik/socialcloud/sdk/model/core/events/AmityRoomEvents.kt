/*
 * Enumerates the two room event kinds, STREAMER and VIEWER.
 */
package com.elvivik.socialcloud.sdk.model.core.events

enum class AmityRoomEvents {
  STREAMER,
  VIEWER,
}
