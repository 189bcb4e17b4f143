package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * Something that can be attached to a post or comment: an uploaded file of any kind.
 */
public interface AmityAttachment {
}
