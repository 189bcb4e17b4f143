/*
 * Keeps the server's description of an uploaded file and is the payload that AmityFileInfo
 * subclasses write to and rebuild from a Parcel. The four fields are final, set once in the
 * constructor, and are written and read in the same order.
 */
package com.elvivik.socialcloud.sdk.model.core.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * An uploaded file as the server describes it: id, URL, kind and the attributes it reports
 * (name, size, mime type, metadata such as image or video dimensions).
 */
public class AmityRawFile implements Parcelable {

    private final String fileId;
    private final String fileUrl;
    private final AmityFileType fileType;
    private final JsonObject attributes;

    public AmityRawFile(String fileId, String fileUrl, AmityFileType fileType, JsonObject attributes) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.attributes = attributes;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public AmityFileType getFileType() {
        return fileType;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(fileUrl);
        // The server key is written rather than the enum name; enumOf maps it back, and any key it
        // does not know becomes FILE.
        dest.writeString(fileType.getApiKey());
        // Attributes travel as JSON text; a null object is written as a null string so the reader
        // can tell it apart from an empty object.
        dest.writeString(attributes == null ? null : attributes.toString());
    }

    public static final Creator<AmityRawFile> CREATOR = new Creator<AmityRawFile>() {
        @Override
        public AmityRawFile createFromParcel(Parcel parcel) {
            String fileId = parcel.readString();
            String fileUrl = parcel.readString();
            AmityFileType fileType = AmityFileType.enumOf(parcel.readString());
            String attributes = parcel.readString();
            // Non-null text is parsed into a fresh JsonObject, so the rebuilt file shares no JSON
            // tree with the one that was written.
            return new AmityRawFile(fileId, fileUrl, fileType,
                    attributes == null ? null : JsonParser.parseString(attributes).getAsJsonObject());
        }

        @Override
        public AmityRawFile[] newArray(int size) {
            return new AmityRawFile[size];
        }
    };
}
