package com.elvivik.socialcloud.sdk.core.exception

/**
 * An object looked up in the local database is not there.
 */
object EntityNotFoundException : Exception("entity not found")
