/*
 * The Retrofit endpoint for multipart file uploads to a url the caller gives. It returns the file
 * records the server sends back.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Uploads go to the upload server (EkoEndpoint.uploadUrl), so the full url is passed.
 */
internal interface FileApi {

    /**
     * Each argument becomes one form part. Retrofit leaves out the feedType part when it is null.
     */
    @Multipart
    @POST
    fun upload(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("accessType") accessType: RequestBody,
        @Part("feedType") feedType: RequestBody?,
    ): Single<List<EkoFileDto>>
}
