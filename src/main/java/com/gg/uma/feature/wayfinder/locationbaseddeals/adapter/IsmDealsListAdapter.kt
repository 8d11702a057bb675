/*
 * Binds a list of location-based deals to card rows in a RecyclerView, loading each offer image
 * with Glide and filling in expiry, prices, a shortened description with a styled suffix, and
 * screen-reader descriptions. setData replaces the whole list and redraws every row. Card taps and
 * clip taps are forwarded to the DealInteractionListener given to the constructor. A clip tap
 * switches the row to its clipped look at once, before the listener runs. updateClipStatus then
 * writes a new status into the offer and rebinds only that row, so from then on the shown state
 * comes from offerObject.isClipped().
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.IsmDealsCardItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class IsmDealsListAdapter(private val dealInteractionListener: DealInteractionListener) :
    RecyclerView.Adapter<IsmDealsListAdapter.ISMDealsListViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called; setData replaces the
     * reference rather than editing it.
     */
    private var dealsList: List<LocationBasedDeal> = emptyList()

    /**
     * onDealClicked fires from a tap on the card root, and onDealClipped from a tap on the clip
     * button, with the row position captured when the row was bound.
     */
    interface DealInteractionListener {
        fun onDealClicked(offerObject: OfferObject)

        fun onDealClipped(offerObject: OfferObject, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IsmDealsListAdapter.ISMDealsListViewHolder {
        val binding = IsmDealsCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ISMDealsListViewHolder(binding)
    }
    override fun onBindViewHolder(holder: IsmDealsListAdapter.ISMDealsListViewHolder, position: Int) {
        holder.bind(dealsList[position], position)
    }
    override fun getItemCount(): Int = dealsList.size

    inner class ISMDealsListViewHolder(internal val binding: IsmDealsCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(deal: LocationBasedDeal, position: Int) {
            binding.model = deal
            binding.executePendingBindings()
            // Only a non-blank image URL is handed to Glide.
            if (!deal.offerObject.image.isNullOrBlank()) {
                deal.offerObject.image?.let {
                    Glide.with(binding.root.context).load(it)
                        .into(binding.dealsImage)
                }
            }
            with(binding) {
                with(deal.offerObject) {
                    // The spoken label ends with the row's one-based place in the list; for
                    // example, position 0 of 5 deals reads "1 of 5 button".
                    ismDealsConstraintLayout.contentDescription =
                        getString(R.string.lbd_item_card_content_desc, price, title, desc) +
                                " " + (position + 1) + " of " + dealsList.size + " button"
                    binding.ismDealsLabel.text = getString(R.string.uma_buy_again_text)
                    binding.expiryDate.text = formattedExpirationDate(this.endDate)
                    // The spoken text swaps the literal "Exp." in the formatted date for a spoken
                    // expiry phrase; if the string has no "Exp.", it is read unchanged.
                    binding.expiryDate.contentDescription = formattedExpirationDate(this.endDate)
                        .replace(
                            "Exp.",
                            getString(
                                R.string.lbd_deals_expiry_content_desc,
                            ),
                        )
                    // ORs in the strike-through flag, so other paint flags already on the view are
                    // kept.
                    binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Reads both prices when regularPrice is present, and otherwise only price.
                    binding.dealsPriceLayout.contentDescription = (
                            if (regularPrice.isNotNullOrEmpty()) {
                                getString(
                                    R.string.lbd_deals_price_content_desc,
                                    price, regularPrice,
                                )
                            } else {
                                price
                            }
                            )
                    val ellipsis = getString(R.string.ellipses)
                    val offerDetailsString = getString(R.string.offer_details)
                    // A description over 50 characters is cut to its first 50, trimmed, then given
                    // an ellipsis; for example, an 80-character description becomes up to 50
                    // characters plus the ellipsis. A null description becomes an empty string.
                    var shortDesc = desc?.let {
                        if (it.length > 50) {
                            it.substring(0, 50).trim() + ellipsis
                        } else {
                            it
                        }
                    } ?: ""
                    // The offer-details label is appended after a space, so it fills exactly the
                    // last offerDetailsString.length characters, which is the range every span
                    // below uses.
                    shortDesc += " $offerDetailsString"
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) = Unit
                    }
                    val spannable = SpannableString(shortDesc)
                    // All four spans cover the same range, from shortDesc.length -
                    // offerDetailsString.length to the end, so only the appended label is
                    // clickable, shown at 90% size, bold and black.
                    spannable.setSpan(
                        clickableSpan, shortDesc.length - offerDetailsString.length,
                        shortDesc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    spannable.setSpan(
                        RelativeSizeSpan(0.90f),
                        shortDesc.length - offerDetailsString.length,
                        shortDesc.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        shortDesc.length - offerDetailsString.length,
                        shortDesc.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        shortDesc.length - offerDetailsString.length,
                        shortDesc.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    dealsDesc.text = spannable
                    // Uses the full, untruncated desc joined to the title by a comma, unlike the
                    // shortened visible text.
                    dealsTextLayout.contentDescription = getString(
                        R.string.lbd_deals_desc_content_desc,
                        ("$title,$desc"),
                    )
                    // Visibility is set from the offer's own status on each bind, so a recycled
                    // view does not keep the previous row's clip state.
                    updateClipLayoutUI(clipLayout, clippedLayout, deal.offerObject.isClipped())
                    binding.clipLayout.setOnClickListener {
                        // The clipped look appears at once, before the listener is told; the
                        // position passed is the one captured at bind time.
                        updateClipLayoutUI(clipLayout, clippedLayout, true)
                        dealInteractionListener.onDealClipped(deal.offerObject, position)
                    }
                    binding.clipLayout.contentDescription = getString(
                        R.string.lbd_deals_clip_content_desc,
                        title,
                    )
                    binding.root.setOnClickListener {
                        dealInteractionListener.onDealClicked(deal.offerObject)
                    }
                }
            }
        }
    }

    /**
     * Shows exactly one of the two layouts: the clip button when not clipped, the clipped layout
     * when clipped.
     */
    fun updateClipLayoutUI(clipLayout: RelativeLayout, clippedLayout: RelativeLayout, clipped: Boolean) {
        clipLayout.setVisible(!clipped)
        clippedLayout.setVisible(clipped)
    }

    /**
     * Changes the status on the offer object itself and rebinds only the given row; position must
     * still match that offer's index in dealsList.
     */
    fun updateClipStatus(offerObject: OfferObject, position: Int, clipState: String) {
        offerObject.status = clipState
        notifyItemChanged(position)
    }

    /**
     * endDate is parsed with toLong and formatted as "MMM dd"; a null endDate gives an empty date
     * in the template, and a non-numeric string throws NumberFormatException.
     */
    fun formattedExpirationDate(endDate: String?): String {
        return getString(R.string.expires_lbd_dealscard, endDate?.toLong()?.let {
            TimeUtil.getFormattedDate(it, "MMM dd")
        }.orEmpty())
    }

    /**
     * Swaps the list reference and notifies a full data change, so every visible row rebinds.
     */
    fun setData(newList: List<LocationBasedDeal>) {
        this.dealsList = newList
        notifyDataSetChanged()
    }
}
