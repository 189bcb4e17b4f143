package com.elvivik.socialcloud.sdk.core.domain.topic

/**
 * A use case that gives the realtime topic to subscribe to for an object's events.
 */
abstract class TopicGenerationUseCase
