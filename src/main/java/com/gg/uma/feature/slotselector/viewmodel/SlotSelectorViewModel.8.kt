package com.gg.uma.feature.slotselector.viewmodel

import androidx.databinding.Bindable
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerModel
import com.dornerel.mcommerce.android.model.slot.FlashMarketingBannerType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatPrice

/**
 * Binds the fastest, flash and best elite slots and the reserved slot for display, and posts the
 * one-shot flash marketing banners; mode 2 is the only mode in which either banner can be posted.
 */
class SlotSelectorViewModel(
    private val cartPreferences: CartPreferences,
    private val userPreferences: UserPreferences,
    private var mode: Int,
) : BaseViewModel(), OnClick<Any> {

    private var bestSlotActiveFPUser = false
    private var fastestSlotActiveFPUser = false
    private var flashSlotActiveFPUser = false
    private var premiumReservedSlot = false
    private var premiumSlot: OrderSlotTime? = null
    private var preselectBestSlot = false
    private var preselectFastestSlot = false
    private var preselectFlashSlot = false
    private var preselectReserveSlot = false
    private var reservedSlotActiveFPUser = false
    private var reservedSlotFeeWaived = false
    private var selectedEliteSlot: OrderSlotTime? = null
    private var showBestSlot = false
    private var showFastestSlot = false
    private var showFlashSlot = false
    private var showMoreTimesReserveSlot = false
    private var nonFormattedReservedSlotDateTime: String? = null
    private val flashDugMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()
    private val flashDeliveryMarketingBannerAvailable = SingleLiveEvent<FlashMarketingBannerModel>()
    private var fastestSlotDateTime: String? = null
    private var flashSlotDateTime: String? = null
    private var bestSlotDateTime: String? = null

    private var flashSlotFee: String? = null
    private var flashSlotFpSubscriptionDeliveryFee: String? = null
    private var fastestSlotFee: String? = null
    private var bestSlotFee: String? = null
    private var reservedSlotFee: String? = null
    private val flashText: String

    private fun formatEliteFees(
        eliteList: MutableList<OrderSlotTime>?,
        reservedSlot: OrderSlotTime?
    ) {
        // Only the first entry of each type is used; a null list or an absent type passes a null
        // fee to formatPrice.
        val fastestSlot = eliteList?.firstOrNull { it.type == EliteSlotType.FASTEST.toString() }
        val flashSlot = eliteList?.firstOrNull { it.type == EliteSlotType.FLASH.toString() }
        val bestSlot = eliteList?.firstOrNull { it.type == EliteSlotType.BEST.toString() }
        setFastestSlotFee(("$" + formatPrice(fastestSlot?.fee)))
        setFlashSlotFee(("$" + formatPrice(flashSlot?.fee)))
        // This value is read only by getContentDescriptionFlashSlot.
        flashSlotFpSubscriptionDeliveryFee = showSubscribedFpFlashAndPremiumText(flashSlot)
        setBestSlotFee(("$" + formatPrice(bestSlot?.fee)))
        setPremiumSlotFee(("$" + formatPrice(premiumSlot?.fee)))
        setPremiumDiscountedSlotFee(showSubscribedFpFlashAndPremiumText(premiumSlot))
        setReservedSlotFee(("$" + formatPrice(reservedSlot?.fee)))
        // A premium reserved slot shows the subscription text as its discounted fee; every other
        // reserved slot shows the plain "free" string.
        if (premiumReservedSlot ){
            setReservedSlotDiscountedFee(showSubscribedFpFlashAndPremiumText(reservedSlot))
        } else {
            setReservedSlotDiscountedFee(BannerUtils.getString(com.dornerel.pharmacy.R.string.free))
        }
    }

    private fun setFlashMarketingMessage(
        eliteList: MutableList<OrderSlotTime>?,
        reservedSlot: OrderSlotTime?,
        hasSubscription: Boolean? = false
    ) {
        // A reserved slot that is already FLASH yields -1, and so no banner. Otherwise the first
        // FLASH entry's limit is used, and a missing list, entry or limit also gives -1.
        val maxItemCount = if (reservedSlot?.type == EliteSlotType.FLASH.toString()) {
            -1
        } else {
            eliteList?.firstOrNull { it.type == EliteSlotType.FLASH.toString() }?.maxItemCount
        } ?: -1
        // The banner needs a known limit that the cart fits within. For example, a limit of 15
        // shows it for 12 cart items but not for 20; a limit of 0 passes only with an empty cart.
        if (maxItemCount >= 0 && maxItemCount >= cartPreferences.cartItemsCount) {
            if (isFlashDeliveryMarketingBannerNeedsToBeShown()) {
                flashDeliveryMarketingBannerAvailable.postValue(
                    FlashMarketingBannerModel(
                        FlashMarketingBannerType.FLASH_DELIVERY,
                        maxItemCount,
                        hasSubscription ?: false
                    )
                )
            }
        }
    }

    private fun setDugFlashMarketingMessage(
        time: OrderSlotTime?,
        availableSlot: OrderSlotTime
    ) {
        val hasFP: Boolean
        val maxItems: Int

        // A null time falls back to availableSlot; a non-null time that is not FLASH
        // (case-insensitive) suppresses the banner through maxItems = -1.
        if (time != null) {
            if (time.type?.equals(EliteSlotType.FLASH.toString(), ignoreCase = true) == true) {
                // The subscription flag is true when a positive subscription delivery charge
                // exists or the fee is waived; a null charge counts as 0.0.
                hasFP = (time.subscriptionDeliveryCharge ?: 0.0) > 0.0 || time.feeWaved
                maxItems = time.maxItemCount ?: -1
            } else {
                hasFP = false
                maxItems = -1
            }
        } else {
            hasFP = (availableSlot.subscriptionDeliveryCharge ?: 0.0) > 0.0 || availableSlot.feeWaved
            maxItems = availableSlot.maxItemCount ?: -1
        }
        // Unlike the delivery banner, a limit of 0 is rejected here too, so the banner always
        // carries at least one item.
        if(maxItems<1){
            return
        }
        // Show only if the banner was shown less than 3 times in total
        // and not yet in the current session
        if (isFlashDugMarketingBannerNeedsToBeShown()) {

            flashDugMarketingBannerAvailable.postValue(
                FlashMarketingBannerModel(
                    FlashMarketingBannerType.FLASH_DUG,
                    maxItems,
                    hasFP
                )
            )
        }
    }

    /**
     * Both banners share the suppression in isMarketBannerShownForFlashOrFlashDug, so showing
     * either one keeps the other hidden.
     */
    private fun isFlashDugMarketingBannerNeedsToBeShown() =
        mode == 2 && userPreferences.flashDugMarketingBannerDisplayCount < 3 &&
                userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession != true &&
                !(isMarketBannerShownForFlashOrFlashDug())

    /**
     * @return   true if the flash DUG marketing banner was displayed in the current session
     * or the flash marketing was displayed, else false.
     */
    private fun isMarketBannerShownForFlashOrFlashDug() =
        userPreferences.hasFlashDugMarketingBannerDisplayedForCurrentSession == true ||
                userPreferences.hasDisplayedFlashMarketing == true

    /**
     * There is no display-count cap here; Utils.showFlashMarketingDrawer(true) and the shared
     * suppression gate this banner.
     */
    fun isFlashDeliveryMarketingBannerNeedsToBeShown() =
        mode == 2 && Utils.showFlashMarketingDrawer(true) && !(isMarketBannerShownForFlashOrFlashDug())

    /**
     * Each setter notifies only on a real change, so repeated identical values cause no rebinding.
     */
    fun setFastestSlotDateTime(value: String) {
        if (value != fastestSlotDateTime) {
            fastestSlotDateTime = value
            notifyPropertyChanged(BR.fastestSlotDateTime)
        }
    }

    fun setFlashSlotDateTime(value: String) {
        if (value != flashSlotDateTime) {
            flashSlotDateTime = value
            notifyPropertyChanged(BR.flashSlotDateTime)
        }
    }

    fun setBestSlotDateTime(value: String) {
        if (value != bestSlotDateTime) {
            bestSlotDateTime = value
            notifyPropertyChanged(BR.bestSlotDateTime)
        }
    }

    /**
     * setFlashSlotActiveFPUser raises the same extra id, so whatever listens to it refreshes when
     * either value changes.
     */
    fun setFlashSlotFee(value: String) {
        if (value != flashSlotFee) {
            flashSlotFee = value
            notifyPropertyChanged(BR.flashSlotFee)
            notifyPropertyChanged(620)
        }
    }

    fun setFastestSlotFee(value: String) {
        if (value != fastestSlotFee) {
            fastestSlotFee = value
            notifyPropertyChanged(BR.fastestSlotFee)
        }
    }

    fun setBestSlotFee(value: String) {
        if (value != bestSlotFee) {
            bestSlotFee = value
            notifyPropertyChanged(BR.bestSlotFee)
        }
    }

    @Bindable
    fun getReservedSlotDateTime(): String? {
        // When preselected, the raw reserved date-time is shown unformatted; otherwise the "more
        // delivery times" call to action replaces it.
        return if (preselectReserveSlot) {
            nonFormattedReservedSlotDateTime
        } else {
            BannerUtils.getString(R.string.new_prebook_more_delivery_times_cta)
        }
    }

    fun setReservedSlotFee(value: String) {
        if (value != reservedSlotFee) {
            reservedSlotFee = value
            notifyPropertyChanged(BR.reservedSlotFee)
        }
    }

    fun setShowFastestSlot(value: Boolean) {
        if (value != showFastestSlot) {
            showFastestSlot = value
            notifyPropertyChanged(BR.showFastestSlot)
        }
    }

    fun setFastestSlotActiveFPUser(value: Boolean) {
        if (value != fastestSlotActiveFPUser) {
            fastestSlotActiveFPUser = value
            notifyPropertyChanged(BR.fastestSlotActiveFPUser)
        }
    }

    /**
     * Raises a second id as well as showFlashSlot whenever the visibility changes.
     */
    fun setShowFlashSlot(value: Boolean) {
        if (value != showFlashSlot) {
            showFlashSlot = value
            notifyPropertyChanged(BR.showFlashSlot)
            notifyPropertyChanged(1462)
        }
    }

    fun setFlashSlotActiveFPUser(value: Boolean) {
        if (value != flashSlotActiveFPUser) {
            flashSlotActiveFPUser = value
            notifyPropertyChanged(BR.flashSlotActiveFPUser)
            notifyPropertyChanged(620)
        }
    }

    fun setShowBestSlot(value: Boolean) {
        if (value != showBestSlot) {
            showBestSlot = value
            notifyPropertyChanged(BR.showBestSlot)
        }
    }

    fun setBestSlotActiveFPUser(value: Boolean) {
        if (value != bestSlotActiveFPUser) {
            bestSlotActiveFPUser = value
            notifyPropertyChanged(BR.bestSlotActiveFPUser)
        }
    }

    fun setShowMoreTimesReserveSlot(value: Boolean) {
        if (value != showMoreTimesReserveSlot) {
            showMoreTimesReserveSlot = value
            notifyPropertyChanged(BR.showMoreTimesReserveSlot)
        }
    }

    fun setReservedSlotActiveFPUser(value: Boolean) {
        if (value != reservedSlotActiveFPUser) {
            reservedSlotActiveFPUser = value
            notifyPropertyChanged(BR.reservedSlotActiveFPUser)
        }
    }

    fun setReservedSlotFeeWaived(value: Boolean) {
        if (value != reservedSlotFeeWaived) {
            reservedSlotFeeWaived = value
            notifyPropertyChanged(BR.reservedSlotFeeWaived)
        }
    }

    fun setPreselectFastestSlot(value: Boolean) {
        if (value != preselectFastestSlot) {
            preselectFastestSlot = value
            notifyPropertyChanged(BR.preselectFastestSlot)
        }
    }

    fun setPreselectFlashSlot(value: Boolean) {
        if (value != preselectFlashSlot) {
            preselectFlashSlot = value
            notifyPropertyChanged(BR.preselectFlashSlot)
        }
    }

    fun setPreselectBestSlot(value: Boolean) {
        if (value != preselectBestSlot) {
            preselectBestSlot = value
            notifyPropertyChanged(BR.preselectBestSlot)
        }
    }

    fun setPreselectReserveSlot(value: Boolean) {
        if (value != preselectReserveSlot) {
            preselectReserveSlot = value
            notifyPropertyChanged(BR.preselectReserveSlot)
        }
    }

    @Bindable
    fun getContentDescriptionFastestSlot(): String {
        // This is a case-insensitive substring match, unlike the exact equality used to pick fees
        // in formatEliteFees.
        val isCurrentSlot = selectedEliteSlot?.type?.contains(EliteSlotType.FASTEST.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot == true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(R.string.new_prebook_reserved_slot_cd_unselected)

        val slotDateTimeString = "${getSlotDateDayFullContentDescription(fastestSlotDateTime)} "
        val slotSuffixString = "${BannerUtils.getString(R.string.new_prebook_fastest_slot_label)} "
        // Subscribers hear the fee in the free-fee format followed by "free"; others hear the
        // plain fee string.
        val fastestSlotFeeString = if (fastestSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, fastestSlotFee) + " " + BannerUtils.getString(com.dornerel.pharmacy.R.string.free)
        } else {
            "$fastestSlotFee "
        }
        // The spoken order is selection state, date, slot label, then fee; each piece brings its
        // own trailing space.
        return "$prefixString $slotDateTimeString$slotSuffixString$fastestSlotFeeString"
    }

    @Bindable
    fun getContentDescriptionFlashSlot(): String {
        val isCurrentSlot =
            selectedEliteSlot?.type?.contains(EliteSlotType.FLASH.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot== true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(
            R.string.new_prebook_reserved_slot_cd_unselected
        )
        val slotDateTimeString = "${getSlotDateDayFullContentDescription(flashSlotDateTime)} "
        val slotSuffixString =
            "${String.format(BannerUtils.getString(R.string.new_prebook_flash_slot_label),flashText)} "
        // For subscribers, the flash slot appends the subscription text from
        // showSubscribedFpFlashAndPremiumText instead of "free".
        val flashSlotFeeString = if (flashSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, flashSlotFee) + " " + flashSlotFpSubscriptionDeliveryFee
        } else {
            "$flashSlotFee"
        }
        return "$prefixString $slotDateTimeString$slotSuffixString$flashSlotFeeString "
    }

    @Bindable
    fun getContentDescriptionBestSlot(): String {
        val isCurrentSlot = selectedEliteSlot?.type?.contains(EliteSlotType.BEST.toString(), ignoreCase = true) == true
        val prefixString = if (isCurrentSlot== true) BannerUtils.getString(R.string.new_prebook_reserved_slot_cd) else BannerUtils.getString(R.string.new_prebook_reserved_slot_cd_unselected)
        val slotDateTimeString = "${getSlotDateDayFullContentDescription(bestSlotDateTime)} "
        val slotSuffixString = "${BannerUtils.getString(R.string.new_prebook_best_slot_label)} "
        // The fee reads the same way as for the fastest slot, except that "free" is appended
        // without a separating space.
        val bestSlotFeeString = if (bestSlotActiveFPUser) {
            val fpFastesSlotStringFormat = BannerUtils.getString(R.string.ss_delivery_fee_free_content_description)
            String.format(fpFastesSlotStringFormat, bestSlotFee) + BannerUtils.getString(com.dornerel.pharmacy.R.string.free)
        } else {
            "$bestSlotFee "
        }
        return "$prefixString $slotDateTimeString$slotSuffixString$bestSlotFeeString"
    }

}
