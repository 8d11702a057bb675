/*
 * Holds ten string settings and lets them cross Android component boundaries as a Parcelable. A
 * chain of secondary constructors lets callers pass only a leading run of the fields. Each link
 * supplies one default and delegates to the next, until the primary constructor is reached.
 * writeToParcel and CREATOR.createFromParcel share one fixed field order, so a value written by
 * one is rebuilt field for field by the other.
 */
package com.dornerel.andzonecomponent.config

import android.os.Parcel
import android.os.Parcelable

data class MobileAdsSettings (val searchQuery: String? = null,
                              val screenName: String  ="",
                              val subScreenName:String? = null,
                              val placement:String = "",
                              val adobeVisitorId:String? = null,
                              val storeId:String? = null,
                              val clubCardId: String? = null,
                              val designType: String? = null,
                              val banner: String = "",
                              val fulfillmentType: String = ""):
        Parcelable {
    /**
     * Each secondary constructor fills the next field with the primary constructor's default. For
     * example, passing only searchQuery gives screenName "" and subScreenName null, and so on down
     * to fulfillmentType "".
     */
    constructor(searchQuery:String?):
            this(searchQuery,screenName = "")
    constructor(searchQuery:String?,screenName:String):
            this(searchQuery,screenName,null)
    constructor(searchQuery:String?,screenName:String,subScreenName: String?):
            this(searchQuery,screenName,subScreenName,"")
    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String):
            this(searchQuery,screenName,subScreenName,placement,null)
    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String,adobeVisitorId:String?):
            this(searchQuery,screenName,subScreenName,placement,adobeVisitorId,null)

    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String,adobeVisitorId:String?,storeId:String?):
            this(searchQuery,screenName,subScreenName,placement,adobeVisitorId,storeId,null)

    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String,adobeVisitorId:String?,storeId:String?,clubCardId: String?):
            this(searchQuery,screenName,subScreenName,placement,adobeVisitorId,storeId,clubCardId,null)

    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String,adobeVisitorId:String?,storeId:String?,clubCardId: String?,designType: String?):
            this(searchQuery,screenName,subScreenName,placement,adobeVisitorId,storeId,clubCardId,designType,"")

    constructor(searchQuery:String?,screenName:String,subScreenName: String?,placement:String,adobeVisitorId:String?,storeId:String?,clubCardId: String?,designType: String?,banner:String):
            this(searchQuery,screenName,subScreenName,placement,adobeVisitorId,storeId,clubCardId,designType,banner,"")

    /**
     * Writes every field in declaration order, which createFromParcel reads back in the same
     * order, so adding, removing or reordering a field must change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        parcel.writeString(screenName)
        parcel.writeString(subScreenName)
        parcel.writeString(placement)
        parcel.writeString(adobeVisitorId)
        parcel.writeString(storeId)
        parcel.writeString(clubCardId)
        parcel.writeString(designType)
        parcel.writeString(banner)
        parcel.writeString(fulfillmentType)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up the Parcelable factory through a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<MobileAdsSettings>{
        override fun createFromParcel(parcel: Parcel): MobileAdsSettings {
            // The non-null assertions cover screenName, placement, banner and fulfillmentType.
            // These are non-nullable, so writeToParcel never writes them as null, but a parcel
            // from elsewhere holding null there throws.
            return MobileAdsSettings(parcel.readString(),parcel.readString()!!,parcel.readString(),
                    parcel.readString()!!,parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()!!,parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MobileAdsSettings?> {
            return arrayOfNulls(size)
        }
    }
}
