package com.syvavia.ekosdk.internal.data.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * The paging cursors of one page of a server query ("paging" in a response: next and previous),
 * and, where the page is stored, its number, the ids it held and when it was stored.
 */
public class EkoQueryToken {

    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    private int pageNumber;
    private List<String> ids;
    private DateTime updatedAt;

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
