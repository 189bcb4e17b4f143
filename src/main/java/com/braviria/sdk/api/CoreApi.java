package com.braviria.sdk.api;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @Class: CoreApi
 * @Description: CoreApi is responsible to perform the Zendesk, Notification, Chapter details and
 * reference data HTTP requests to the server.
 */
public class CoreApi extends SecuredAPIManager {

//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Fetches the Zendesk info for the given type.
     * @param type The Type parameters for the request
     * @param requestCallback Callback object to handle the network response
     */
    public void zendeskInfo(String type, Callback requestCallback) {
        // type is inserted into the query without encoding, so it must already be URL-safe.
        Request request = this.get(String.format("%s?%s=%s", Constants.Endpoints.ZENDESK_INFO,
                Constants.Fields.TYPE, type)).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Provides all the languages used by the application
     * @param requestCallback Callback object to handle the network response
     */
    public void getLanguages(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.LANGUAGES).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Provides the list of primary categories, for the given chapter unless it is -1
     * @param chapterId The Chapter ID to fetch the primary categories
     * @param requestCallback Callback object to handle the network response
     */
    public void getPrimaryCategories(Integer chapterId, Callback requestCallback) {
        // -1 means no chapter filter. Example: 12 gives
        // "/core-api/data/categories/primary?chapter-id=12". A null chapterId throws
        // NullPointerException when it is unboxed for the comparison.
        String url = chapterId == -1 ? Constants.Endpoints.PRIMARY_CATEGORIES :
                String.format("%s?%s=%d", Constants.Endpoints.PRIMARY_CATEGORIES,
                        Constants.Fields.CHAPTER_ID, chapterId);
        Request request = this.get(url).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Provides the list of secondary categories, for the given chapter unless it is -1
     * @param primaryCategoryId The primary cateogry ID to fetch the secondary categories
     * @param chapterId The Chapter ID to fetch the secondary categories
     * @param requestCallback Callback object to handle the network response
     */
    public void getSecondaryCategories(Integer primaryCategoryId, Integer chapterId, Callback requestCallback) {
        // The primary category is always sent. String.format writes a null Integer as the text
        // "null".
        String url = String.format("%s?%s=%d", Constants.Endpoints.SECONDARY_CATEGORIES,
                Constants.Fields.PRIMARY_CATEGORY_ID, primaryCategoryId);
        // "&" is used because the query string has already started. Example: primary 5 and chapter
        // 12 give "...secondary?primary-category-id=5&chapter-id=12".
        url = chapterId == -1 ? url : String.format("%s&%s=%d", url,
                Constants.Fields.CHAPTER_ID, chapterId);
        Request request = this.get(url).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Provides the chapter details of the logged in user
     * @param requestCallback Callback object to handle the network response
     */
    public void getChapterDetail(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.CHAPTER_DETAIL).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Provides the list of countries from the countries end point
     * @param requestCallback Callback object to handle the network response
     */
    public void getCountries(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.COUNTRIES).build();
        this.executeRequest(request, requestCallback);
    }


    /**
     * Provides the list of countries from the ORG countries end point
     */
    public void getOrgCountries(Callback requestCallback) {
        Request request = get(Constants.Endpoints.ORG_COUNTRIES).build();
        executeRequest(request, requestCallback);
    }

    /**
     * Update the Push Notification ID with the platform server
     * @param userNotificationId The user notification ID from the push notification service
     * @param requestCallback The callback object for the network request
     */
    public void updatePushNotificationID(String userNotificationId, Callback requestCallback) {
        // Body is {"userNotificationID": id}. Gson leaves out null values by default, so a null ID
        // sends "{}".
        Map<String, Object> payload = new HashMap<>();
        payload.put(Constants.Fields.USER_NOTIFICATION_ID, userNotificationId);

        Request request = this.post(Constants.Endpoints.NOTIFICATION_UPDATE,
                new GsonBuilder().create().toJson(payload)).build();

        this.executeRequest(request, requestCallback);
    }

    /**
     * Fetches the Push Notification settings from the platform server
     * @param requestCallback The callback object for the network request
     */
    public void getPushNotificationSettings(Callback requestCallback) {
        Request request = this.get(Constants.Endpoints.PUSH_NOTIFICATION_SETTINGS).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Update the Push Notification settings with the platform server
     * @param settings The settings object as a JSON payload to be sent as the request body
     * @param requestCallback The callback object for the network request
     */
    public void updatePushNotificationSettings(JSONObject settings, Callback requestCallback) {
        // The same path serves both reading (GET) and updating (POST) of the settings.
        Request request = this.post(Constants.Endpoints.PUSH_NOTIFICATION_SETTINGS,
                settings.toString()).build();
        this.executeRequest(request, requestCallback);
    }

    /**
     * Requests the PDF Creation with the given type and slip ID
     * @param type The type of PDF document to be generated
     * @param slipId The slip ID of the PDF document to be generated
     * @param details The details object to be used as the payload in the HTTP(s) request
     * @param requestCallback The callback object for the network request
     */
    public void createPDF(final String type, final String slipId, final JSONObject details, Callback requestCallback) {
        // type and slipId fill the CREATE_PDF slots in that order, without encoding. The details
        // JSON is sent with PUT.
        Request request = this.put(String.format(Constants.Endpoints.CREATE_PDF, type, slipId),
                details.toString()).build();
        this.executeRequest(request, requestCallback);
    }
}
