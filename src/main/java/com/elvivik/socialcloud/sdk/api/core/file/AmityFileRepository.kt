package com.elvivik.socialcloud.sdk.api.core.file

/**
 * Uploaded files, from AmityCoreClient.newFileRepository; the present code calls none of its members yet.
 */
class AmityFileRepository internal constructor()
