package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * An uploaded file that is an audio file.
 */
public class AmityAudio extends AmityFileInfo {

    public AmityAudio(AmityRawFile rawFile) {
        super(rawFile);
    }

    public static final Creator<AmityAudio> CREATOR = creator(AmityAudio::new, AmityAudio[]::new);
}
