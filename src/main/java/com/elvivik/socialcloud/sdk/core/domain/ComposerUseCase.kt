package com.elvivik.socialcloud.sdk.core.domain

/**
 * A use case that completes a model in place with the objects it refers to (users, images,
 * communities...), read from the local store.
 */
abstract class ComposerUseCase
