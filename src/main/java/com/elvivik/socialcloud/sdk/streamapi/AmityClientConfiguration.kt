package com.elvivik.socialcloud.sdk.streamapi

import com.elvivik.socialcloud.sdk.video.data.stream.StreamFunction

/**
 * The client's configuration as AmityCoreClient.getConfiguration gives it: the stream functions;
 * the present code calls none of its members yet.
 */
class AmityClientConfiguration internal constructor(private val streamFunction: StreamFunction)
