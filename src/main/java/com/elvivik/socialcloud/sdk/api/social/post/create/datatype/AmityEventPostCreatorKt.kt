/*
 * Keeps file-private key names for event post data: event id and title.
 */
@file:JvmName("AmityEventPostCreatorKt")

package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

private const val EVENT_ID_KEY = "eventId"

private const val TITLE_DATA_KEY = "title"
