/*
 * Snapshot pairing an auto-subscription feature with its active flag and settings.
 */
package com.elvivik.socialcloud.sdk.model.core.events

data class AmityAutoSubscriptionState(
  val feature: AmityAutoSubscription,
  val active: Boolean,
  val isSystem: Boolean,
  val topicCount: Int,
)
