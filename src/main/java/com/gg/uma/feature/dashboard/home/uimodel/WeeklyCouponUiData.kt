/*
 * Holds the data for one weekly coupon or deal card and copies it through an Android Parcel by
 * hand. Two text methods choose display strings from the challenge flags, bonusPathStatus and
 * qualificationBehavior. The private Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. A nullable Boolean is written as a presence int and then a value int.
 * A nullable Double or ctaLink is written as a presence int and then its payload. CREATOR is the
 * static entry point Android uses to rebuild instances from a Parcel.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * flags, so changing a flag after the object is put in a hashed collection changes its hash.
 * uiType defaults to a layout resource id.
 */
data class WeeklyCouponUiData(
    val id: String,
    val imageUrl: String? = null,
    var isActive: Boolean = false,
    val name: String? = null,
    val expiry: String? = null,
    val priceUnit: String? = null,
    val description: String? = null,
    val showBuyAgain: Boolean? = null,
    val purchaseRank: String? = null,
    val type: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isPersonalisedDeal: Boolean = false,
    var isClipped: Boolean? = false,
    val offerTs: String? = null,
    val carouselTitle: String? = null,
    val featureStyleFlag: String = "DEFAULT",
    var isFocusRequired: Boolean = false,
    var categories: List<String>? = null,
    var events: List<String>? = null,
    val isClippable: Boolean? = true,
    var isLastFocusedItem: Boolean = false,
    var isChallenge: Boolean = false,
    var isBehavioralChallenge: Boolean = false,
    var isFreshPassBonusPath: Boolean = false,
    var qualificationBehavior : String? = null,
    var challengeProgress: String? = null,
    var challengeTarget: String? = null,
    var challengeUnits: String? = null,
    var isChallengeAchieved: Boolean = false,
    var challengePercentage: Double? = null,
    var isClippedDealScreen : Boolean = false,
    var isTabbedModule : Boolean = false,
    var programSubType: String? = null,
    var offerProtoType : String? = null,
    val bonusPathStatus: String? = null,
    var imageAltText: String?=null,
    var isEventDeal: Boolean = false,
    var ctaLink: AEMCTALinkModel? = null,
    var ctaLinkType: String? = null,
    var ctaLandingPgTitle:String? = null,
    var aemZoneAnalytics: String? = null,
    override var uiType: Int = R.layout.viewholder_weekly_coupon_new,
    val offerPgm: String? = null,
) : BaseUiModel, Parcelable {

    // Branch order matters. A behavioral challenge whose bonusPathStatus is "completed" in any
    // case skips the first branch and fails the second, so it gets the completed text. A plain
    // challenge (isChallenge true, not behavioral) always gets the completed text, whatever its
    // status.
    fun getAddedItemText(): String {
        return when {
            // The comparison ignores case, and a null bonusPathStatus is not equal to "Completed",
            // so null counts as in progress.
            isBehavioralChallenge && !bonusPathStatus.equals("Completed", true) -> BannerUtils.getString(R.string.in_progress)
            isChallenge.not() && isBehavioralChallenge.not() -> BannerUtils.getString(R.string.clipped_offer)
            else -> BannerUtils.getString(R.string.bonus_path_ada_completed)
        }
    }

    // Returns an empty string when no branch matches, for example a challenge that is not yet
    // achieved and has no FreshPass bonus path.
    fun getEligibleProductsText(): String {
        return when {
            isBehavioralChallenge && !bonusPathStatus.equals("Completed", true) -> {
                // qualificationBehavior is matched against localized strings resolved at call
                // time. A null or unmatched value falls back to the grocery rewards text.
                when (qualificationBehavior) {
                    BannerUtils.getString(R.string.behavioral_offer_rewards) -> BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
                    BannerUtils.getString(R.string.behavioral_offer_account) -> BannerUtils.getString(R.string.behavioral_go_to_account_settings)
                    BannerUtils.getString(R.string.behavioral_offer_cart) -> BannerUtils.getString(R.string.behavioral_go_to_cart)
                    else -> BannerUtils.getString(R.string.behavioral_go_to_grocery_rewards)
                }
            }
            (isChallenge && isChallengeAchieved && !isFreshPassBonusPath) || !isChallenge -> BannerUtils.getString(R.string.all_clipped_deals)
            // Reached only when the previous branch excluded the case. For example, isChallenge,
            // isChallengeAchieved and isFreshPassBonusPath all true give the FreshPass link text.
            isFreshPassBonusPath && isChallengeAchieved -> BannerUtils.getString(R.string.freshpass_bonus_path_cta_link)
            else -> ""
        }
    }

    // Reads values in the same sequence writeToParcel writes them, so adding or reordering a
    // property needs the same change in both places. id and featureStyleFlag use !!, so a null
    // string at those positions throws here.
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        imageUrl = parcel.readString(),
        isActive = parcel.readInt() != 0,
        name = parcel.readString(),
        expiry = parcel.readString(),
        priceUnit = parcel.readString(),
        description = parcel.readString(),
        showBuyAgain = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        purchaseRank = parcel.readString(),
        type = parcel.readString(),
        startDate = parcel.readString(),
        endDate = parcel.readString(),
        isPersonalisedDeal = parcel.readInt() != 0,
        isClipped = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        offerTs = parcel.readString(),
        carouselTitle = parcel.readString(),
        featureStyleFlag = parcel.readString()!!,
        isFocusRequired = parcel.readInt() != 0,
        categories = parcel.createStringArrayList(),
        events = parcel.createStringArrayList(),
        isClippable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isLastFocusedItem = parcel.readInt() != 0,
        isChallenge = parcel.readInt() != 0,
        isBehavioralChallenge = parcel.readInt() != 0,
        isFreshPassBonusPath = parcel.readInt() != 0,
        qualificationBehavior = parcel.readString(),
        challengeProgress = parcel.readString(),
        challengeTarget = parcel.readString(),
        challengeUnits = parcel.readString(),
        isChallengeAchieved = parcel.readInt() != 0,
        challengePercentage = if(parcel.readInt() != 0) parcel.readDouble() else null,
        isClippedDealScreen = parcel.readInt() != 0,
        isTabbedModule = parcel.readInt() != 0,
        programSubType = parcel.readString(),
        offerProtoType = parcel.readString(),
        bonusPathStatus = parcel.readString(),
        imageAltText = parcel.readString(),
        isEventDeal = parcel.readInt() != 0,
        ctaLink = if (parcel.readInt() != 0) AEMCTALinkModel.CREATOR.createFromParcel(parcel) else null,
        ctaLinkType = parcel.readString(),
        ctaLandingPgTitle = parcel.readString(),
        aemZoneAnalytics = parcel.readString(),
        uiType = parcel.readInt(),
        offerPgm = parcel.readString()
    )

    // Writes every property in constructor order. Booleans become 1 or 0, and strings and string
    // lists may be written as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(expiry)
        parcel.writeString(priceUnit)
        parcel.writeString(description)
        // A null value writes a single 0. A non-null value writes 1 and then the value, so false
        // becomes 1,0. The constructor reads the second int only when the first is nonzero.
        showBuyAgain.let { value ->
            if (value == null)  parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
        parcel.writeString(purchaseRank)
        parcel.writeString(type)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (isPersonalisedDeal) 1 else 0)
        isClipped.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
        parcel.writeString(offerTs)
        parcel.writeString(carouselTitle)
        parcel.writeString(featureStyleFlag)
        parcel.writeInt(if (isFocusRequired) 1 else 0)
        parcel.writeStringList(categories)
        parcel.writeStringList(events)
        isClippable.let { value ->
            if (value == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }
        parcel.writeInt(if (isLastFocusedItem) 1 else 0)
        parcel.writeInt(if (isChallenge) 1 else 0)
        parcel.writeInt(if (isBehavioralChallenge) 1 else 0)
        parcel.writeInt(if (isFreshPassBonusPath) 1 else 0)
        parcel.writeString(qualificationBehavior)
        parcel.writeString(challengeProgress)
        parcel.writeString(challengeTarget)
        parcel.writeString(challengeUnits)
        parcel.writeInt(if (isChallengeAchieved) 1 else 0)
        // apply returns its non-null receiver, so the run block executes only when
        // challengePercentage is null.
        challengePercentage?.apply{
            parcel.writeInt(1)
            parcel.writeDouble(this)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isClippedDealScreen) 1 else 0)
        parcel.writeInt(if (isTabbedModule) 1 else 0)
        parcel.writeString(programSubType)
        parcel.writeString(offerProtoType)
        parcel.writeString(bonusPathStatus)
        parcel.writeString(imageAltText)
        parcel.writeInt(if(isEventDeal) 1 else 0)
        // Inside apply the innermost receiver is ctaLink, so this call writes the nested model
        // inline. The constructor reads it back with AEMCTALinkModel.CREATOR after the presence
        // flag.
        ctaLink?.apply{
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(ctaLinkType)
        parcel.writeString(ctaLandingPgTitle)
        parcel.writeString(aemZoneAnalytics)
        // Written as a plain int, so a non-default layout id survives the round trip.
        parcel.writeInt(uiType)
        parcel.writeString(offerPgm)
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Builds instances through the private Parcel constructor. newArray returns an array of nulls
    // of the requested size.
    class Creator : Parcelable.Creator<WeeklyCouponUiData> {
        override fun createFromParcel(parcel: Parcel): WeeklyCouponUiData = WeeklyCouponUiData(parcel)
        override fun newArray(size: Int): Array<WeeklyCouponUiData?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyCouponUiData> = Creator()
    }

}
