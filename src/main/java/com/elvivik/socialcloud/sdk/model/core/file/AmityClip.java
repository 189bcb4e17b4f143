package com.elvivik.socialcloud.sdk.model.core.file;

/**
 * An uploaded short video clip.
 */
public class AmityClip extends AmityFileInfo {

    public AmityClip(AmityRawFile rawFile) {
        super(rawFile);
    }

    /**
     * How a clip is shown in its frame: whole inside it (FIT) or filling it (FILL).
     */
    public enum DisplayMode {
        FIT("fit"),
        FILL("fill");

        private final String apiKey;

        DisplayMode(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getApiKey() {
            return apiKey;
        }

        /**
         * An unknown or missing mode fills the frame.
         */
        public static DisplayMode enumOf(String apiKey) {
            for (DisplayMode mode : values()) {
                if (mode.apiKey.equals(apiKey)) {
                    return mode;
                }
            }
            return FILL;
        }
    }

    public static final Creator<AmityClip> CREATOR = creator(AmityClip::new, AmityClip[]::new);
}
