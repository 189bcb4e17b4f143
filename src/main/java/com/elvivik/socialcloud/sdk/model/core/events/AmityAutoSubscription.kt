package com.elvivik.socialcloud.sdk.model.core.events

/**
 * Features that maintain automatic subscriptions.
 *
 * @property topicCount how many topic subscriptions this feature maintains
 * @property isSystem when `true`, the feature is managed by the SDK
 * @property defaultEnabled initial enabled state of the feature
 */
enum class AmityAutoSubscription(
  internal val topicCount: Int,
  internal val isSystem: Boolean = true,
  internal val defaultEnabled: Boolean = true,
) {
  /** User-facing; disabled by default. */
  CHAT(topicCount = 3, isSystem = false, defaultEnabled = false),

  /** System-owned. */
  NETWORK(topicCount = 1),

  /** System-owned. */
  LIVESTREAM(topicCount = 1),

  /** User-facing; disabled by default. */
  BLOCK(topicCount = 2, isSystem = false, defaultEnabled = false),
}
