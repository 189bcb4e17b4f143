package com.braviria.sdk.api;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @Class: MemberApi
 * @Description: MemberApi is responsible to perform the Meeting and Search HTTP
 * request to the server to fetch the list of available members and related meeting datas.
 */
public class MemberApi extends SecuredAPIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Provides the data for the Dashboard for the given timeframe
     * @param timeframeRange The String value for the timeframeRange. To be used in the headers
     * @param requestCallback Callback object to handle the network response
     */
    public void dashboardStats(String timeframeRange, Callback requestCallback) {
        // The timeframe travels as a header named "timeframe_range", with an underscore, not as a
        // query parameter. It is trimmed, so a null value throws NullPointerException.
        Request request = this.get(Constants.Endpoints.DASHBOARD_STATS)
                .header("timeframe_range", timeframeRange.trim()).build();
        this.executeRequest(request, requestCallback);

    }

    /**
     * Runs a cross-chapter search with the given parameters
     * @param parameters The Parameters to run in the search request
     * @param requestCallback Callback object to handle the network response
     */
    public void crossChapterSearch(JSONObject parameters, Callback requestCallback) {
        // The JSON objects passed to the methods below are sent as their toString() text,
        // unchanged.
        Request request = this.post(Constants.Endpoints.CROSS_CHAPTER_SEARCH, parameters.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Sends an email invitation to a Visitor
     * @param details The Visitor details, to be used as the body of the HTTP request
     * @param requestCallback The callback object to handle the network reponse
     */
    public void emailVisitorInvitation(JSONObject details, Callback requestCallback) {
        Request request = this.post(Constants.Endpoints.EMAIL_VISITOR_INVITATION, details.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Calls the API to fetch all the Specialities
     * @param requestCallback Callback object to handle the network response
     */
    public void specialities(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.SPECIALITIES).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Searches the Specialities with the given value appended to the path
     * @param chapterSlug The value to search in the Specialities Index
     * @param requestCallback Callback object to handle the network response
     */
    public void searchSpecialities(String chapterSlug, Callback requestCallback) {
        // chapterSlug becomes a path segment without encoding. Example: "north" gives
        // "/member-api/search/specialities/north".
        Request request = this.get(String.format("%s/%s", Constants.Endpoints.SPECIALITIES, chapterSlug)).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Fetches the list of members with the given request body
     * @param details The body for the request to the HTTP endpoint
     * @param requestCallback Callback object to handle the network response
     */
    public void memberSearch(JSONObject details, Callback requestCallback) {
        Request request = this.post(Constants.Endpoints.MEMBER_SEARCH, details.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Fetches the Member Profile with the given ID
     * @param memberId The ID of the member
     * @param requestCallback Callback object to handle the network response
     */
    public void memberProfile(Integer memberId, Callback requestCallback) {
        // Example: memberId 7 gives "/member-api/search/view-profile/7". A null ID is written as
        // "null".
        Request request = this.get(String.format("%s/%d", Constants.Endpoints.MEMBER_PROFILE, memberId)).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Fetches the Future Meeting slip details
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingDetails(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_DETAILS).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Registers the Prospective Visitor with the given details
     * @param details The objected used as the body the HTTP endpoint
     * @param requestCallback Callback object to handle the network response
     */
    public void registerProspectiveVisistor(JSONObject details, Callback requestCallback) {
        // The method name is spelled as shown, and callers must use that spelling.
        Request request = this.post(Constants.Endpoints.PROSPECTIVE_VISITOR, details.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Fetches the results of the Worldwide search with the provided parameters
     * @param details The object used as the body the HTTP endpoint
     * @param requestCallback Callback object to handle the network response
     */
    public void worldwideSearch(JSONObject details, Callback requestCallback) {
        Request request = this.post(Constants.Endpoints.WORLDWIDE_SEARCH, details.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Determines the response HTTP Status Code on the availability of the future meeting
     * @param requestCallback Callback object to handle the network response
     */
    public void hasFutureMeeting(Callback requestCallback) {
        // HEAD request, so the callback should read only the status code. There is no body.
        Request request = this.head(Constants.Endpoints.FUTURE_MEETING).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Request the details of the Future Meeting TY FCB
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingTYFCB(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_TYFCB).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Request the details of the Future Meeting Slips
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingSlips(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_SLIPS).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Request the details of the Future Meeting Speakers
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingSpeakers(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_SPEAKERS).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Request the details of the Future Meeting Visitors
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingVisitors(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_VISITORS).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Request the details of the Future Meeting Summary
     * @param requestCallback Callback object to handle the network response
     */
    public void futureMeetingSummary(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.FUTURE_MEETING_SUMMARY).build();
        this.executeRequest(request, requestCallback);
    }
}
