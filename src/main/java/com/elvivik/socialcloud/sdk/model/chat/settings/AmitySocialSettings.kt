/*
 * Holds social feature settings and moves them across Android parcels, with public getters
 * exposing the private story and membership fields. createFromParcel reads the fields in exactly
 * the order writeToParcel writes them: enabled flag, nested story settings, acceptance enum name,
 * then the edit-while-reviewing flag.
 */
package com.elvivik.socialcloud.sdk.model.chat.settings

import android.os.Parcel
import android.os.Parcelable

data class AmitySocialSettings(
        val isEnabled: Boolean,
        private val story: AmitySocialStorySettings,
        private val membershipAcceptance: AmityMembershipAcceptanceType,
        val isAllowEditCommentWhenReviewingEnabled: Boolean = true
) : Parcelable {

    val storySettings: AmitySocialStorySettings
        get() = story

    val membershipAcceptanceType: AmityMembershipAcceptanceType
        get() = membershipAcceptance

    companion object CREATOR : Parcelable.Creator<AmitySocialSettings> {
        /**
         * Booleans travel as ints, so 1 comes back as true and 0 as false; valueOf throws if the
         * stored name matches no enum constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): AmitySocialSettings {
            return AmitySocialSettings(
                    parcel.readInt() != 0,
                    AmitySocialStorySettings.CREATOR.createFromParcel(parcel),
                    AmityMembershipAcceptanceType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AmitySocialSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        story.writeToParcel(dest, flags)
        dest.writeString(membershipAcceptance.name)
        dest.writeInt(if (isAllowEditCommentWhenReviewingEnabled) 1 else 0)
    }
}
