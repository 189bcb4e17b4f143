package com.elvivik.socialcloud.sdk.model.core.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Base of the uploaded files handed to the app (image, video, audio, clip, other file): each wraps
 * the raw file the server described.
 */
public abstract class AmityFileInfo implements AmityAttachment, Parcelable {

    private final AmityRawFile rawFile;

    protected AmityFileInfo(AmityRawFile rawFile) {
        this.rawFile = rawFile;
    }

    public AmityRawFile getRawFile() {
        return rawFile;
    }

    public String getFileId() {
        return rawFile.getFileId();
    }

    public String getUrl() {
        return rawFile.getFileUrl();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        rawFile.writeToParcel(dest, flags);
    }

    /**
     * The Parcelable.Creator of a subclass, built from its raw-file constructor.
     */
    protected static <T extends AmityFileInfo> Creator<T> creator(Function<AmityRawFile, T> create, IntFunction<T[]> newArray) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return create.apply(AmityRawFile.CREATOR.createFromParcel(parcel));
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }
}
