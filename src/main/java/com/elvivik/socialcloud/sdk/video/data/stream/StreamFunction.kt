package com.elvivik.socialcloud.sdk.video.data.stream

/**
 * The video stream functions of the client's configuration (AmityCoreClient.getConfiguration);
 * the present code calls none of its members yet.
 */
class StreamFunction
