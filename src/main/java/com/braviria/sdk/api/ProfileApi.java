package com.braviria.sdk.api;

import com.braviria.sdk.models.OkAPIPromiseCallback;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @Class: ProfileApi
 * @Description: ProfileApi is responsible to perform the Member Profile HTTP request to the
 * server to fetch the memmber profile related informations
 */
public class ProfileApi extends SecuredAPIManager {


//===============================================================================
// PRIVATE CONSTANTS
//===============================================================================

    /**
     * @constant PROFILE_IMAGE_TYPE - The image type to be used with the PROFILE IMAGE API
     */
    private static final String PROFILE_IMAGE_TYPE = "PROFILE";


//===============================================================================
// PUBLIC METHODS
//===============================================================================

    /**
     * Provides the list of profile titles
     * @param callback Callback object to handle the network response
     */
    public void getTitles(Callback callback) {
        Request request = this.get(Constants.Endpoints.PROFILE_TITLES).build();
        this.executeRequest(request, callback);
    }

    /**
     * Provides the full profile of the logged in user
     * @param showOptions The boolean option to show/hide the options to the user
     * @param callback Callback object to handle the network response
     */
    public void fullProfile(Boolean showOptions, Callback callback) {
        // A null showOptions throws NullPointerException when unboxed. true sends "Y" and false
        // sends "N".
        String showOptionsFlag = showOptions ? "Y" : "N";
        Request request = this.get(Constants.Endpoints.FULL_PROFILE)
                .header(Constants.Fields.SHOW_OPTIONS, showOptionsFlag).build();
        this.executeRequest(request, callback);
    }

    /**
     * Provides the summary of the logged in users
     * @param callback Callback object to handle the network response
     */
    public void getSummary(Callback callback) {
        Request request = this.get(Constants.Endpoints.PROFILE_SUMMARY).build();
        this.executeRequest(request, callback);
    }

    /**
     * Posts to the same path that fullProfile reads with GET.
     */
    public void updateProfile(JSONObject details, Callback callback) {
        Request request = this.post(Constants.Endpoints.FULL_PROFILE, details.toString()).build();
        this.executeRequest(request, callback);
    }

    /**
     * Uploads the given local image as the profile image of the logged in user
     * @param imagePath The Image path from the device of the image
     * @param promiseCallback The PromiseCallback to handle the upload response
     */
    public void saveProfileImage(String imagePath, OkAPIPromiseCallback promiseCallback) {
        // The file is read only when the body is written, so a missing file appears as an
        // onFailure in the callback.
        File image = new File(imagePath);
        // A separate client bypasses executeRequest, so this upload is always asynchronous and
        // skips the API-level branch and API name derivation.
        OkHttpClient client = new OkHttpClient();
        // One form part named "file", carrying the file's own name and content type image/jpg.
        // Content-Type comes from the multipart body and its boundary.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(Constants.Fields.FILE, image.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), image))
                .build();
        // Only image-type, Authorization and Accept are set. Authorization is taken from
        // getDefaultHeaders, and if that map has no such entry, header() receives null and throws.
        Request request = new Request.Builder().url(getAPIUrl(Constants.Endpoints.PROFILE_IMAGE))
                .post(requestBody)
                .header(Constants.Fields.IMAGE_TYPE, ProfileApi.PROFILE_IMAGE_TYPE)
                .header(Constants.Fields.AUTHORIZATION, this.getDefaultHeaders().get(Constants.Fields.AUTHORIZATION))
                .header(Constants.Fields.ACCEPT, "application/json").build();
        client.newCall(request).enqueue(promiseCallback);
    }
}
