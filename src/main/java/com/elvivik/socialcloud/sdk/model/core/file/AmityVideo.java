package com.elvivik.socialcloud.sdk.model.core.file;

import androidx.annotation.Nullable;

/**
 * An uploaded video.
 */
public class AmityVideo extends AmityFileInfo {

    public AmityVideo(AmityRawFile rawFile) {
        super(rawFile);
    }

    /**
     * The video a raw file holds, or null when the file is not a video.
     */
    @Nullable
    public static AmityVideo from(AmityRawFile rawFile) {
        return rawFile.getFileType() == AmityFileType.VIDEO ? new AmityVideo(rawFile) : null;
    }

    public static final Creator<AmityVideo> CREATOR = creator(AmityVideo::new, AmityVideo[]::new);
}
