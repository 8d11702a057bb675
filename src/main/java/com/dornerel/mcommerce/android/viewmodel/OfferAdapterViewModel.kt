/*
 * Wraps a single OfferObject so that a data-bound offer row can show it and act on it. The
 * bindable getters compute display text, image and state from the offer on every read, and nothing
 * is cached. updateLabelDesc chooses the clipped-state label from string resources, taken from the
 * app context held by Settings. Clipping and opening details are handed to the shared
 * MainActivityViewModel. offerObject is a public var, but this class sends no property-change
 * notification when it is replaced, so bound views refresh only when notified from elsewhere.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import com.gg.uma.feature.deals.DealsUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

class OfferAdapterViewModel(
    var offerObject: OfferObject,
    private val mainActivityViewModel: MainActivityViewModel
) : com.dornerel.core.component.viewmodel.BaseObservableViewModel() {

    @Bindable
    fun getOfferClipped(): Boolean {
        // Unlike the count in MultiOfferViewModel, the status "C" is compared here ignoring case.
        return offerObject.status.equals("C", ignoreCase = true)
    }

    @Bindable
    fun getOfferApplied(): Boolean {
        return offerObject.isApplied
    }

    @Bindable
    fun getCmsBogo(): Boolean {
        return offerObject.isCMSBogo
    }

    @Bindable
    fun getProductOfferImageUrl(): String {
        // A CMS BOGO offer, or one that can't be clipped, shows the product image; any other offer
        // shows its own image. A null result from either becomes an empty string.
        return (if (offerObject.isCMSBogo || !offerObject.isClippable)
            offerObject.productImageUrl
        else
            offerObject.image) ?: ""
    }

    @Bindable
    fun getOfferTitle(): String {
        var offerTitle = ""
        offerObject.apply {
            // A blank price such as "  " gives an empty title, the same as a null price.
            offerTitle = if (price != null && !price.isNullOrBlank()) {
                price ?: ""
            } else {
                ""
            }
        }
        return offerTitle

    }

    @Bindable
    fun getOfferDescription(): String {
        var offerDesc = ""
        offerObject.run {

            // Joins title and desc with ", " when both are present, otherwise uses whichever one
            // exists. For title "buy 1" and desc "get 1 free", the result is "Buy 1, get 1 free".
            offerDesc = when {
                title.isNullOrEmpty().not() && desc.isNullOrEmpty().not() -> title + ", " + desc
                title.isNullOrEmpty().not() && desc.isNullOrEmpty() -> {
                    title ?: ""
                }

                title.isNullOrEmpty() && desc.isNullOrEmpty()
                    .not() -> desc ?: ""

                else -> ""
            }
            if (offerDesc.isNotEmpty()) {
                val firstChar = offerDesc.first()
                // Only the first character is title-cased, using the device locale. The rest of
                // the text is kept as it is.
                val firstCharUpper = if (firstChar.isLowerCase()) {
                    firstChar.titlecase(Locale.getDefault())
                } else {
                    firstChar.toString()
                }
                offerDesc = firstCharUpper + offerDesc.substring(1)
            }
        }
        return offerDesc
    }

    /**
     * progressVal is widened to Double before formatting. A null from DealsUtils becomes "".
     */
    @get:Bindable
    val challengeOfferHave: String
        get() = DealsUtils.setChallengeFormat2(
            offerObject.progressVal.toDouble(),
            offerObject.units
        ) ?: ""

    @get:Bindable
    val challengeOfferNeed: String
        get() = DealsUtils.setChallengeFormat(
            offerObject.targetVal.toDouble(),
            offerObject.units
        ) ?: ""

    @get:Bindable
    val isChallenge: Boolean
        get() {
            return offerObject.ofrProtoTyp.equals(
                "Continuity",
                ignoreCase = true
            )
        }

    /**
     * Labels are checked in this priority: applied, then CMS BOGO (formatted with bogoMin), then a
     * non-empty endDate shown as "M/d", then the plain clipped text. isContDesc only selects the
     * _cd wording of the expiry label.
     */
    fun updateLabelDesc(isContDesc: Boolean): String{
        val appContext = Settings.GetSingltone().appContext
        val resources = appContext.resources
        var labelDesc = ""
        if(getOfferApplied()) {
            labelDesc = resources.getString(R.string.offer_complete_text)
        }
        else if(offerObject.isCMSBogo) {
            labelDesc = resources.getString(if(offerObject.isCMSBogo) R.string.coupon_clipped else R.string.offer_clipped,offerObject.bogoMin)
        }
        else if(!TextUtils.isEmpty(offerObject.endDate)) {
            if (isContDesc) {
                labelDesc = resources.getString(
                    R.string.offer_clipped_exp_cd,
                    TimeUtil.displayExpiryString(
                        offerObject.endDate,
                        "M/d"
                    )
                )
            } else {
                labelDesc = resources.getString(
                    R.string.offer_clipped_exp,
                    TimeUtil.displayExpiryString(
                        offerObject.endDate,
                        "M/d"
                    )
                )
            }
        }
        else {
            labelDesc = resources.getString(R.string.clipped_text)
        }
        return labelDesc
    }

    fun clipOffer() {

        // The haptic feedback fires before the login check, so a logged-out tap still vibrates.
        if(Utils.isVibrationAndHapticEnabled()){
            Utils.performClippedDealHapticFeedback(Settings.GetSingltone().appContext)
            }

        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            // The email check is triggered first, and then the clip request is sent for this
            // offer.
            mainActivityViewModel.checkEmailPresent.call()
            mainActivityViewModel.clipOffer(offerObject,false, null, null, true)
        } else {
            mainActivityViewModel.openSignInToContinue(false)
        }
    }

    @JvmOverloads
    fun openOfferDetails(navSource: String? = null) {
        // A non-null navSource overwrites analyticsCarouselTitle on the shared offer before
        // navigation. A null one leaves any earlier value in place.
        navSource?.let {
            offerObject.analyticsCarouselTitle = it
        }
        mainActivityViewModel.openOfferDetails(offerObject)
    }

}
