package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.room.companion_offer.OfferStatus
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.UmaCouponScpLayoutBinding
import com.dornerel.mcommerce.android.databinding.UmaCouponSubstitutionItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the offers as one row each and hides the whole layout when nothing is left to show after
 * filtering.
 */
class UMACouponSubstitutionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0): ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val ANNOUNCEMENT_TEXT_SEPARATOR = ", "
    }

    private val binding: UmaCouponScpLayoutBinding =
        UmaCouponScpLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The last list shown, used as the baseline when announcing changes. It only changes when a
     * non-empty list is shown, so hiding the view keeps the old baseline.
     */
    private var offers: List<OfferObject>? = null

    fun setCouponViewData(
        data: UMACouponViewData,
        isShowClippedOffersOnly: Boolean = false,
        isSelected: Boolean = false,
        announceOffersChange: Boolean
    ) {
        // A null offer list stays null and hides the view, like an empty one.
        var offersToDisplay = data.offers?.filterNotNull()
        if (isShowClippedOffersOnly)
            offersToDisplay =
                offersToDisplay?.filter { it.status == OfferStatus.CLIPPED.apiValue }
        if (offersToDisplay.isNullOrEmpty()) {
            displayComponent(false)
        } else {
            displayComponent(true)
            // announce the changes on offers if user set announceOffersChange to true
            if (announceOffersChange && Utils.isAccessibilityEnabled(context)) {
                // Must run before offers is reassigned, because the comparison reads the previous
                // list from that field.
                announceChangeOnOffer(offersToDisplay)
            }
            offers = offersToDisplay
            formatOffers(offersToDisplay, isSelected)
        }
    }

    private fun displayComponent(toDisplay: Boolean) {
        binding.root.visibility = if (toDisplay) View.VISIBLE else View.GONE
    }

    private fun formatOffers(offers: List<OfferObject>, isSelected: Boolean) {
        // Any failure is only printed, which can leave some of the rows already added.
        try {
            // Clears the old rows first so that binding again replaces the rows instead of adding
            // more.
            binding.llOffers.removeAllViews()
            for (offer in offers) {
                displayOffer(addOfferView(), offer, isSelected)
            }
        } catch (e: Exception ) {
            e.printStackTrace()
        }
    }

    fun displayOffer(offerViewBinding: UmaCouponSubstitutionItemBinding, offer: OfferObject, isSelected: Boolean) {
        offerViewBinding.isSelected = isSelected
        offerViewBinding.offer = offer
        offerViewBinding.executePendingBindings()
    }

    private fun addOfferView(): UmaCouponSubstitutionItemBinding {
        val offerView =
            UmaCouponSubstitutionItemBinding.inflate(LayoutInflater.from(binding.root.context),
                binding.llOffers, false)
        binding.llOffers.addView(offerView.root)
        return offerView
    }

    /**
     * This method announces the price and status changes on each offer, for example:
     * 2 for $9 Extra big soda applied, 8 for $10 Lays potato chips clipped
     *
     * @param newOffers contains new list of offers
     */
    private fun announceChangeOnOffer(newOffers: List<OfferObject>) {
        // On the first display there is nothing to compare against, so nothing is announced.
        offers ?: return

        // Offers are paired by position, so they are only compared when both lists are the same
        // size. A change in size announces nothing.
        if (newOffers.size == offers!!.size) {
            val announcementText = StringBuilder()

            // check status change on offers whose price text is unchanged
            newOffers.forEachIndexed { index, offer ->
                val isPriceTextEqual = offer.price == offers!![index].price
                // Only a flip of isApplied with unchanged price text is announced. If two of three
                // offers flip, two phrases are joined into one message.
                if (isPriceTextEqual && offer.isApplied != offers!![index].isApplied) {
                    val offerChangeAnnouncementText =
                        getOfferChangeAnnouncement(offer.price, if (offer.isApplied) R.string.applied_text else R.string.clipped_text)

                    // add separator to separate text from the previous offer change
                    if (announcementText.isNotEmpty()) {
                        announcementText.append(ANNOUNCEMENT_TEXT_SEPARATOR)
                    }

                    // append the offer change text to make a single text to announce
                    announcementText.append(offerChangeAnnouncementText)
                }
            }

            // if any offer changed, then send the accessibility message. If nothing changed do not send anything
            if (announcementText.isNotEmpty()) {
                sendAccessibilityMessage(announcementText.toString())
            }
        }
    }

    fun sendAccessibilityMessage(announcementText: String) {
        // Each call starts a new main-thread coroutine that is not tied to the view's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // short delay before announcing
            delay(50)
            Utils.sendAccessibilityMessage(announcementText)
        }
    }

    /**
     * This method make the announcement text for price and status change
     * @param offerText main text to announce
     * @param offerState given offer state: applied or clipped
     */
    private fun getOfferChangeAnnouncement(offerText: String, offerState: Int): String {
        // The formatted string takes the offer text first and the state word second.
        return  binding.root.context.getString(
            R.string.coupon_offer_change_announcement,
            offerText,
            binding.root.context.getString(offerState)
        )
    }
}
