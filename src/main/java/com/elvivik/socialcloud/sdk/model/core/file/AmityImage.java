package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * An uploaded file that is an image.
 */
public class AmityImage extends AmityFileInfo {

    public AmityImage(AmityRawFile rawFile) {
        super(rawFile);
    }

    public static final Creator<AmityImage> CREATOR = creator(AmityImage::new, AmityImage[]::new);
}
