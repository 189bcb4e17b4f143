package com.elvivik.socialcloud.sdk.api.core

/**
 * Marks a public call whose shape may still change.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExperimentalAmityApi
