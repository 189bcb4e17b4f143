/*
 * Holds a session response parsed by Gson. It turns absent user and file lists into empty lists
 * and takes the caller from the user list.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName

class GetSessionDto {

    @SerializedName("userType")
    val userType: String? = null

    @SerializedName("users")
    private val rawUsers: List<EkoUserDto>? = null

    @SerializedName("files")
    private val rawFiles: List<EkoFileDto>? = null

    /**
     * A missing or null users field reads as an empty list, so callers need no null check.
     */
    val users: List<EkoUserDto>
        get() {
            return rawUsers ?: emptyList()
        }

    val files: List<EkoFileDto>
        get() {
            return rawFiles ?: emptyList()
        }

    /**
     * The first entry of the user list is taken as the caller; the result is null when the list is
     * missing or empty.
     */
    val caller: EkoUserDto?
        get() {
            rawUsers?.let {
                return it.firstOrNull()
            }
            return null
        }
}
