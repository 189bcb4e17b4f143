package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * An uploaded file that is a file that is not an image, video or audio.
 */
public class AmityFile extends AmityFileInfo {

    public AmityFile(AmityRawFile rawFile) {
        super(rawFile);
    }

    public static final Creator<AmityFile> CREATOR = creator(AmityFile::new, AmityFile[]::new);
}
