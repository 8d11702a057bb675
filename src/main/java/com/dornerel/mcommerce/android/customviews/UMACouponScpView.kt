/*
 * Shows a vertical list of coupon offers as reusable rows inside llOffers and hides itself when
 * there are none. setCouponViewData is the entry point: it drops null offers, toggles visibility,
 * may announce applied-state changes by comparing with the previously stored list, stores the new
 * list and then renders rows. Each row holds a status mark at child 0 and a text view at child 1;
 * applied offers show the mark and clipped offers hide it. When offers are clickable, row taps
 * reach onClickListener through a debouncing listener.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.os.Handler
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dornerel.core.component.utils.asSpannableString
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.UmaCouponScpLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.font
import com.dornerel.mcommerce.android.util.foregroundColor

class UMACouponScpView : ConstraintLayout {

    /**
     * Set on every setCouponViewData call and read when row click listeners are set up, so it must
     * be assigned before rows are rendered.
     */
    private var isOfferClickable = false
    /**
     * Holds the last non-empty offer list; it stays uninitialised until the first non-empty call
     * and is not reset when empty data hides the view.
     */
    private lateinit var offers: List<OfferObject>
    private val binding: UmaCouponScpLayoutBinding =
        UmaCouponScpLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so a listener set after the rows are rendered still receives taps.
     */
    var onClickListener: UMACouponOnClickListener? = null

    companion object {
        private const val ANNOUNCEMENT_TEXT_SEPARATOR = ", "
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Example: if the previous list was [A clipped] and the new one is [A applied] with the same
     * price, a change is announced, then the row is redrawn as applied.
     */
    fun setCouponViewData(
        data: UMACouponViewData,
        isOfferClickable: Boolean,
        announceOffersChange: Boolean,
    ) {
        this.isOfferClickable = isOfferClickable

        // Null entries are dropped before any count, so a list holding only nulls hides the view
        // just like a null list.
        val filteredOffers = data.offers?.filterNotNull()

        if (filteredOffers.isNullOrEmpty()) {
            displayComponent(false)
        } else {
            displayComponent(true)

            // Must run before offers is reassigned, because it compares the new list with the
            // stored one.
            if (announceOffersChange) {
                announceChangeOnOffer(filteredOffers)
            }

            offers = filteredOffers
            formatOffers(filteredOffers)
        }
    }

    private fun displayComponent(shouldDisplay: Boolean) {
        binding.root.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
    }

    /**
     * Rows are reused by position; surplus rows are removed first and rows are inflated only for
     * offers beyond the existing count.
     */
    private fun formatOffers(offers: List<OfferObject>) {
        // Display the offers
        val existingViewsCount = binding.llOffers.childCount

        //If there are extra views, lets remove it
        removeExtraViews(offers.size, existingViewsCount)

        var index = 0
        for (offer in offers) {
            // Example: 2 existing rows and 4 offers reuse rows 0 and 1 and inflate two more; 5
            // rows and 3 offers remove rows 4 and 3 and reuse 0 to 2.
            val offerView: LinearLayout = if (index < existingViewsCount) {
                binding.llOffers.getChildAt(index) as LinearLayout
            } else {
                addOfferView()
            }

            displayOffer(offerView, offer)

            index++
        }
    }

    /**
     * The row must keep the mark image at child 0 and the text at child 1, or the casts throw. An
     * offer that is neither applied nor clipped leaves the row's text, mark and description as
     * they were.
     */
    fun displayOffer(offerView: LinearLayout, offer: OfferObject) {
        val ivStatusMark = offerView.getChildAt(0) as AppCompatImageView
        val tvOfferText = offerView.getChildAt(1) as AppCompatTextView

        if (offer.isApplied) {
            // The price is trimmed before styling; a null price sets the text to null.
            tvOfferText.text = offer.price?.trim()?.let { appliedFormat(it) }
            ivStatusMark.visibility = View.VISIBLE
            offerView.contentDescription = getOfferContentDescription(
                tvOfferText.text.toString(),
                R.string.applied_text
            )
        } else if (offer.isClipped) {
            tvOfferText.text = offer.price?.trim()?.let { clippedFormat(it) }
            ivStatusMark.visibility = View.GONE
            offerView.contentDescription = getOfferContentDescription(
                tvOfferText.text.toString(),
                R.string.clipped_text
            )
        }
        // Offers of type "offerSnsSubscription" never get a click listener, whatever
        // isOfferClickable says.
        if ( offer.offerItemType != "offerSnsSubscription" ) {
            setupOnClickListener(offerView, offer)
        } else {
            offerView.setOnClickListener(null)
        }
    }

    private fun addOfferView(): LinearLayout {
        val layoutInflater = LayoutInflater.from(binding.root.context)
        // Inflated without a parent, so layout_ attributes on the item's root are ignored and the
        // container's default params apply when it is added.
        val offerView =
            layoutInflater.inflate(R.layout.uma_coupon_scp_item, null, false) as LinearLayout

        binding.llOffers.addView(offerView)
        return offerView
    }

    /**
     *  Announce offers whose applied state changed, when the offer list keeps its size
     */
    private fun announceChangeOnOffer(newOffers: List<OfferObject>) {
        if (::offers.isInitialized) {
            // A changed offer count skips announcing entirely; positions are compared one to one
            // only when the sizes match.
            if (newOffers.size != offers.size) return
            val announcementText = StringBuilder()
            newOffers.forEachIndexed { newIndex, newOffer ->
                if (newOffer.price != offers[newIndex].price) return@forEachIndexed
                // An offer whose price differs from the one at the same index is skipped above as
                // a different offer; only a flipped applied flag is announced.
                if (newOffer.isApplied != offers[newIndex].isApplied) {
                    val stateText =
                        if (newOffer.isApplied) R.string.applied_text else R.string.clipped_text
                    val announcement = getOfferChangeAnnouncement(newOffer.price, stateText)
                    // Several changes are joined with ", " into one message.
                    if (announcementText.isNotEmpty()) announcementText.append(ANNOUNCEMENT_TEXT_SEPARATOR)
                    announcementText.append(announcement)
                }
            }

            if (announcementText.isNotEmpty()) {
                sendAccessibilityMessage(announcementText.toString())
            }
        }
    }

    /* Sends the announcement to the accessibility reader after a short delay. */
    fun sendAccessibilityMessage(announcementText: String) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread; the message is sent after 50 ms.
        Handler().postDelayed({
            Utils.sendAccessibilityMessage(announcementText)
        }, 50)
    }

    /**
     * Fills the description format string with the offer text and the state word.
     */
    private fun getOfferContentDescription(offerText: String?, offerState: Int): String {
        return binding.root.context.getString(
            R.string.coupon_offer_content_description,
            offerText,
            binding.root.context.getString(offerState)
        )
    }

    private fun getOfferChangeAnnouncement(offerText: String?, offerState: Int): String {
        return binding.root.context.getString(
            R.string.coupon_offer_change_announcement,
            offerText,
            binding.root.context.getString(offerState)
        )
    }

    private fun removeExtraViews(newOffersCount: Int, existingViewsCount: Int) {
        // The condition means there are fewer offers than rows; rows are removed from the end down
        // so the remaining indices stay valid.
        if (newOffersCount <= existingViewsCount - 1) {
            for (index in existingViewsCount - 1 downTo newOffersCount) {
                binding.llOffers.removeViewAt(index)
            }
        }
    }

    private fun setupOnClickListener(offer: View, offerObject: OfferObject) {
        if (isOfferClickable) {
            // DebounceOnClickListener wraps the callback, and onClickListener is read when the tap
            // happens rather than when the listener is set.
            offer.setOnClickListener(DebounceOnClickListener {
                onClickListener?.onClicked(offerObject)
            })
        } else {
            offer.setOnClickListener(null)
        }
    }

    private fun appliedFormat(text: String): SpannableString {
        return offerTextFormat(text, R.color.uma_tertiary_1)
    }

    private fun clippedFormat(text: String): SpannableString {
        return offerTextFormat(text, R.color.uma_primary_1)
    }

    /**
     * Applies the bold font and resolves the colour resource through ContextCompat, then applies
     * that colour to the whole text.
     */
    private fun offerTextFormat(text: String, @ColorRes colorId: Int): SpannableString {
        return text.asSpannableString().font(
            ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        ).foregroundColor(ContextCompat.getColor(context, colorId))
    }
}
