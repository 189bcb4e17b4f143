package com.syvavia.ekosdk;

import com.google.common.base.MoreObjects;

import org.joda.time.DateTime;

/**
 * Base of the locally stored objects: each has an id and the three timestamps that every table
 * keeps (createdAt, updatedAt, expiresAt). toString prints the subclass fields through
 * internalToString, then the timestamps.
 */
public abstract class EkoObject {

    private DateTime createdAt;
    private DateTime updatedAt;
    private DateTime expiresAt;

    public abstract String getId();

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(DateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    protected String internalToString(MoreObjects.ToStringHelper toStringHelper) {
        if (toStringHelper == null) {
            return "";
        }
        return toStringHelper
                .add("createdAt", createdAt)
                .add("updatedAt", updatedAt)
                .add("expiresAt", expiresAt)
                .toString();
    }

    @Override
    public String toString() {
        return internalToString(MoreObjects.toStringHelper(this));
    }
}
