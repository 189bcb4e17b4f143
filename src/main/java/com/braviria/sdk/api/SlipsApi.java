/*
 * Client for member slip endpoints covering referrals, TYFCB, CEU and one-to-one slips, plus
 * stats, an activity feed and availability checks. Every method builds its request through the
 * session-guarded verbs inherited from SecuredAPIManager, so each throws SDKException when no
 * session exists, then hands the built request and the caller's OkHttp callback to executeRequest.
 * Submissions use PUT on the slip type's base path, while edits POST, reads GET and removals
 * DELETE on base/id, built by the private helpers editSlip, getSlip and deleteSlip. Options travel
 * as request headers, except the activity feed day count, which is a query parameter.
 */
package com.braviria.sdk.api;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

public class SlipsApi extends SecuredAPIManager {

    public SlipsApi() {
    }

    /**
     * includeNonMembers is sent as the include-non-members header with the text true or false; a
     * null argument throws NullPointerException from toString before any request is built.
     */
    public void availableMembersList(Boolean includeNonMembers, Callback callback) {
        Request.Builder requestBuilder = get(
                "/member-api/slips/available-members-list"
        ).header("include-non-members", includeNonMembers.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    /**
     * The slip JSON is serialized unchanged as the PUT body; no fields are checked here.
     */
    public void submitReferral(JSONObject slip, Callback callback) {
        Request.Builder requestBuilder = put("/member-api/slips/referral", slip.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    public void submitTYFCB(JSONObject slip, Callback callback) {

        Request.Builder requestBuilder = put("/member-api/slips/TYFCB", slip.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    public void submitCEU(JSONObject slip, Callback callback) {

        Request.Builder requestBuilder = put("/member-api/slips/CEU", slip.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    /**
     * bypassCheck is sent in a header of the same name as true or false, as in editOneToOne.
     */
    public void submitOneToOne(JSONObject slip, Boolean bypassCheck, Callback callback) {

        Request.Builder requestBuilder = put(
                "/member-api/slips/one2one", slip.toString()
        ).header("bypassCheck", bypassCheck.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    /**
     * Edits POST the whole slip to the id path, so id 42 posts to /member-api/slips/referral/42.
     */
    public void editReferral(Integer id, JSONObject slip, Callback callback) {
        editSlip(
                "/member-api/slips/referral",
                id,
                slip,
                callback
        );
    }

    public void editTYFCB(Integer id, JSONObject slip, Callback callback) {
        editSlip(
                "/member-api/slips/TYFCB",
                id,
                slip,
                callback
        );
    }

    public void ediCEU(Integer id, JSONObject slip, Callback callback) {
        editSlip(
                "/member-api/slips/CEU",
                id,
                slip,
                callback
        );
    }

    /**
     * This edit builds its own request instead of using editSlip so it can add the bypassCheck
     * header; the path format is the same.
     */
    public void editOneToOne(Integer id, JSONObject slip, Boolean bypassCheck, Callback callback) {
        Request.Builder requestBuilder = post(
            String.format("%s/%d", "/member-api/slips/one2one", id),
            slip.toString()
        ).header("bypassCheck", bypassCheck.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    public void deleteReferral(Integer id, Callback callback) {
        deleteSlip("/member-api/slips/referral", id, callback);
    }

    public void deleteTYFCB(Integer id, Callback callback) {
        deleteSlip("/member-api/slips/TYFCB", id, callback);
    }

    public void deleteCEU(Integer id, Callback callback) {
        deleteSlip("/member-api/slips/CEU", id, callback);
    }

    public void deleteOneToOne(Integer id, Callback callback) {
        deleteSlip("/member-api/slips/one2one", id, callback);
    }

    public void getReferral(Integer id, Callback callback) {
        getSlip("/member-api/slips/referral", id, callback);
    }

    public void getTYFCB(Integer id, Callback callback) {
        getSlip("/member-api/slips/TYFCB", id, callback);
    }

    public void getCEU(Integer id, Callback callback) {
        getSlip("/member-api/slips/CEU", id, callback);
    }

    public void getOneToOne(Integer id, Callback callback) {
        getSlip("/member-api/slips/one2one", id, callback);
    }

    /**
     * %d gives the id as a plain decimal path segment; a null id is formatted as the text null
     * rather than throwing.
     */
    private void deleteSlip(String pathBase, Integer id, Callback callback) {
        Request.Builder requestBuilder = delete(String.format("%s/%d", pathBase, id));

        executeRequest(requestBuilder.build(), callback);
    }

    private void editSlip(String pathBase, Integer id, JSONObject slip, Callback callback) {
        Request.Builder requestBuilder = post(String.format("%s/%d", pathBase, id), slip.toString());

        executeRequest(requestBuilder.build(), callback);
    }

    private void getSlip(String pathBase, Integer id, Callback callback) {
        Request.Builder requestBuilder = get(String.format("%s/%d", pathBase, id));

        executeRequest(requestBuilder.build(), callback);
    }

    public void ceuStats(Callback callback) {
        Request.Builder requestBuilder = get(
                "/member-api/slips/CEU/stats"
        );

        executeRequest(requestBuilder.build(), callback);
    }

    /**
     * The day count is appended to an empty-body POST, so 7 gives
     * /member-api/slips/activity-feed?number-of-days=7, and a null count is sent as the text null.
     */
    public void activityFeed(Integer numberOfDays, Callback callback) {
        Request.Builder requestBuilder = postEmpty(
                String.format("%s?%s=%s", "/member-api/slips/activity-feed", "number-of-days", numberOfDays)
        );

        executeRequest(requestBuilder.build(), callback);

    }

    /**
     * slipType is passed through unchecked as the slip-type header; this method queries the
     * cross-chapter path, while getSlipNavigationAvailability queries the plain availability path.
     */
    public void getCrossChapterEnabled(String slipType, Callback callback) {
        Request.Builder requestBuilder = get(
                "/member-api/slips/available/cross-chapter"
        ).header("slip-type", slipType);

        executeRequest(requestBuilder.build(), callback);
    }

    public void getSlipNavigationAvailability(String slipType, Callback callback) {
        Request.Builder requestBuilder = get(
                "/member-api/slips/available"
        ).header("slip-type", slipType);

        executeRequest(requestBuilder.build(), callback);
    }

}
