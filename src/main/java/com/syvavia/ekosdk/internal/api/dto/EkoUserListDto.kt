package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * A page of users with their files and the paging cursors.
 */
class EkoUserListDto {
    @SerializedName("users") var users: List<EkoUserDto>? = null
    @SerializedName("files") var files: List<EkoFileDto>? = null
    @SerializedName("paging") var token: EkoQueryToken? = null
}
