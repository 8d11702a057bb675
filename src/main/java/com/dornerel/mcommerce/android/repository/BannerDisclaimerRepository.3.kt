package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.BannerDisclaimer
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LocationTypePreference

/**
 * Copies a banner disclaimer response into preferences, mapping one location string to each stored
 * value.
 */
class BannerDisclaimerRepository() {

    /**
     * Both preferences must be initialized before getAndSaveWUgDataInPreference runs. Reading an
     * unset lateinit property throws UninitializedPropertyAccessException at the first line that
     * touches it.
     */
    private lateinit var disclaimerPreferences: BannerDisclaimerPreferences
    private lateinit var locationTypePreference: LocationTypePreference

    /**
     * Saves the pickup models and the disclaimer texts from a banner response into the preferences.
     */
    fun getAndSaveWUgDataInPreference(response: BannerDisclaimer) {
        // A null pickup list saves nothing; otherwise each model is saved in list order.
        response.pickup?.forEach { pickUpModel ->
            locationTypePreference.savePickUpModel(pickUpModel)
        }

        // Each lookup below drops null entries and takes the first entry whose location matches
        // exactly and case-sensitively, so a later entry with the same location is ignored. If the
        // location is absent or its title is null, no setter runs and the earlier stored value is
        // left untouched. A present title with null fields stores "" for those fields.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Trial"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutTrialText(it.text ?: "")
            disclaimerPreferences.setFPCheckOutTrialLinkText(it.linkText ?: "")
            disclaimerPreferences.setFPCheckOutTrialLink(it.linkTo ?: "")
        }

        // This block writes the same link text and link keys as the previous one. When both
        // locations are present, the v1 entry's values win because this block runs second.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Trial.v1"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutTrialV1Text(it.text ?: "")
            disclaimerPreferences.setFPCheckOutTrialLinkText(it.linkText ?: "")
            disclaimerPreferences.setFPCheckOutTrialLink(it.linkTo ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.NoFreeTrail"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutNoFreeTrialText(it.text ?: "")
            disclaimerPreferences.setFPCheckOutNoFreeTrialLinkText(it.linkText ?: "")
            disclaimerPreferences.setFPCheckOutNoFreeTrialLink(it.linkTo ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.prechurn"
        }?.title?.let {
            disclaimerPreferences.setFpPrechurnDisclaimerText(it.text?:"")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Trial.Landing"
        }?.title?.let {
            disclaimerPreferences.setFPTrialDiscliamerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Trial.Landing.v2"
        }?.title?.let {
            disclaimerPreferences.setFPTrialDiscliamerTextV2(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Reenrolling.Landing"
        }?.title?.let {
            disclaimerPreferences.setFPReEnrollingDiscliamerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Reenrolling.Landing.v2"
        }?.title?.let {
            disclaimerPreferences.setFPReEnrollingDiscliamerTextV2(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "FreshPass.Landing.NoFreeTrail"
        }?.title?.let {
            disclaimerPreferences.setFPNoFreeTrialDiscliamerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Reenrolling"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutReEnrollingText(it.text ?: "")
            disclaimerPreferences.setFPCheckOutReEnrollingLinkText(it.linkText ?: "")
            disclaimerPreferences.setFPCheckOutReEnrollingLink(it.linkTo ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Trial"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderTrailText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Trial.v1"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderTrailV1Text(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Reenrolling"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderReEnrollingText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.ExtendedFreeTrial"
        }?.title?.let {
            disclaimerPreferences.setFpCheckoutExtendedTrialDisclaimerText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.ExtendedFreeTrial"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderExtendedTrialText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.MonthlyDiscountedUser"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutMonthlyDiscountedUserText(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.Trail"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderPaymentTrial(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.NoTrail"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderPaymentNoTrial(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.Trail"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderNoPaymentTrial(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.NoTrail"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderNoPaymentNoTrial(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.Trail.SNAP"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderPaymentTrialSnap(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.Payment.NoTrail.SNAP"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderPaymentNoTrialSnap(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.Trail.SNAP"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderNoPaymentTrialSnap(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Checkout.FreshPass.Order.NoPayment.NoTrail.SNAP"
        }?.title?.let {
            disclaimerPreferences.setFPCheckOutOrderNoPaymentNoTrialSnap(it.text ?: "")
        }

        // This location reads message rather than title, so a match that has only a title stores
        // nothing here.
        response.disclaimer?.filterNotNull()?.find {
            it.location == "offer.weeklyAd"
        }?.message?.let {
            disclaimerPreferences.setDisclaimerAllMessage(it.text ?: "")
        }

        response.disclaimer?.filterNotNull()?.find {
            it.location == "Account.Delete"
        }?.title?.let {
            disclaimerPreferences.setAccountDeletionInfoMessage(it.text ?: "")
        }

        // From here on the setter is called even when nothing matches. It passes null when the
        // location is absent or its title or text is null, unlike the let blocks above, which skip
        // the write.
        val flashTitle = response.disclaimer?.filterNotNull()?.find {
            it.location == "Flash.Title"
        }?.title?.text
        disclaimerPreferences.setFlashTitle(flashTitle)

        val flashSlotItemCountExceed =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Checkout.All.ItemCountExceeded"
            }?.message?.text
        // The first argument is the code the text is filed under. The codes "MTO_ITEM_PRESENT",
        // "ITEM_COUNT_EXCEEDED" and "RESERVATION_EXPIRED" are also passed to
        // flashUnavailableReleaseMessage for the FlashUnavailable locations, so the same code
        // appears with both methods.
        disclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED", flashSlotItemCountExceed)

        val flashDugSlotItemCountExceed =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashDug.Checkout.All.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("SLOT_ITEM_COUNT_EXCEEDED_DUG", flashDugSlotItemCountExceed)

        val flashDugNoCapacity =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashDugUnavailable.Prebook.Checkout.NoCapacity"
            }?.message?.text
        // This DUG location goes to flashUnavailableReleaseMessage under "NO_CAPACITY_DUG". The
        // non-DUG no-capacity text further down goes under "NO_CAPACITY".
        disclaimerPreferences.flashUnavailableReleaseMessage("NO_CAPACITY_DUG", flashDugNoCapacity)

        val flashMTOItemsInCart =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Checkout.All.MTOCartItems"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("MTO_CART_ITEMS", flashMTOItemsInCart)

        val flashCardItemCountExceededError =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            flashCardItemCountExceededError
        )

        val flashReservationExpired =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.ReservationExpired"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage(
            "RESERVATION_EXPIRED",
            flashReservationExpired
        )

        val flashMtoItemPresent =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "Flash.Prebook.Checkout.MtoItemPresent"
            }?.message?.text
        disclaimerPreferences.flashReleaseMessage("MTO_ITEM_PRESENT", flashMtoItemPresent)

        val flashUnavailableMtoItemPresent =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.MtoItemPresent"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "MTO_ITEM_PRESENT",
            flashUnavailableMtoItemPresent
        )

        val flashUnavailableItemCountExceededError =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.ItemCountExceeded"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "ITEM_COUNT_EXCEEDED",
            flashUnavailableItemCountExceededError
        )

        val flashUnavailableReservationExpired =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.ReservationExpired"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "RESERVATION_EXPIRED",
            flashUnavailableReservationExpired
        )

        val flashUnavailableNoCapacity =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.NoCapacity"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "NO_CAPACITY",
            flashUnavailableNoCapacity
        )

        // The AfterHours location is filed under the code "UNAVAILABLE", a code that does not
        // follow the location name.
        val flashUnavailableAfterHours =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.AfterHours"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "UNAVAILABLE",
            flashUnavailableAfterHours
        )

        val flashUnavailableAddressNotEligible =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "FlashUnavailable.Prebook.Checkout.AddressNotEligible"
            }?.message?.text
        disclaimerPreferences.flashUnavailableReleaseMessage(
            "ADDRESS_NOT_ELIGIBLE",
            flashUnavailableAddressNotEligible
        )

        // These arrival texts fall back to "" and their setter is always called. A response
        // lacking the location, or whose message or text is null, passes "" rather than leaving
        // the call out.
        val onTheWay =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.OntheWayInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.setDugArrivalOnTheWayInstructions(onTheWay)

        val helpUsFind =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.HelpUsFindUInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.setDugArrivalHelpUsFindInstructions(helpUsFind)

        val helpUsFindDugLite =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.DugLite.HelpUsFindUInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.setDugArrivalHelpUsFindDugLiteInstructions(helpUsFindDugLite)

        val showCode =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "DugArrivalRedesign.ShowCodeInstructions"
            }?.message?.text ?: ""

        disclaimerPreferences.setDugArrivalShowCodeInstructions(showCode)

        val inReviewMarketplace =
            response.disclaimer?.filterNotNull()?.find {
                it.location == "RefundItems.Confirmation.Header.InReviewForMarketplace"
            }?.message?.text ?: ""

        disclaimerPreferences.setRefundOrderConfirmationInReviewMarketplaceSubHeaderText(inReviewMarketplace)
    }
}
