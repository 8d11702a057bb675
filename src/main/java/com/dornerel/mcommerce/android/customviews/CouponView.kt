/*
 * CouponView is a ConstraintLayout that inflates coupon_layout_v2 and shows one of three groups: a
 * single unclipped coupon, a single clipped coupon, or a multiple-coupon summary link. The choice
 * depends on the offers list and on isCollapsed. Assigning offers, isCollapsed or expiryDate
 * re-runs formatCoupon. That call does nothing until init has finished and offers is non-null; it
 * then calls displaySingleCoupon and, unless the coupon is unclipped, displayMultipleOffers. Taps
 * are reported through OnClickListener, and the two binding adapters at the end let data-binding
 * layouts set offers and isCollapsed.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.util.setAllOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CouponLayoutBinding
import com.dornerel.mcommerce.android.databinding.CouponLayoutV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.underline

class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Host callbacks. onClipped fires from the unclipped coupon's image, onClicked fires from the
     * single coupon's text and detail views, and onMultipleClicked fires from the multiple-coupons
     * link.
     */
    interface OnClickListener {
        fun onClicked(offer: OfferObject)
        fun onMultipleClicked()
        fun onClipped(offer: OfferObject)
    }

    private lateinit var binding : CouponLayoutBinding
    /**
     * Binding inflated in init; every view touched by the formatCoupon path comes from it.
     */
    private lateinit var mbinding : CouponLayoutV2Binding
    var onClickListener: OnClickListener? = null

    @ColorInt
    var textColor: Int = 0

    /**
     * Assigning this reformats the view, but formatCoupon reads only offers and isCollapsed, not
     * this value.
     */
    var expiryDate: String? = null
        set(value) {
            field = value
            formatCoupon()
        }

    /**
     * When true, even a single offer with status "U" is drawn as clipped rather than in the
     * unclipped layout.
     */
    var isCollapsed: Boolean = false
        set(value) {
            field = value
            formatCoupon()
        }

    /**
     * Each assignment, including a new list or null, triggers a full reformat; null leaves the
     * views as they were.
     */
    var offers: List<OfferObject>? = null
        set(value) {
            field = value
            formatCoupon()
        }

    /**
     * Stays false until the styled attribute has been read, so the isCollapsed setter call in init
     * skips formatting and the explicit formatCoupon call after it does the first pass.
     */
    private var isInitialized = false

    /**
     * Original layout size of the scissors image, captured the first time every offer is clipped,
     * so it can be restored after being shrunk to margin_14.
     */
    private var scissorsWidth: Int? = null
    private var scissorsHeight: Int? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The attributes are read from the theme against R.styleable.CouponView and recycled once
        // the collapsed flag has been taken.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CouponView,
            0, 0
        )
        // Inflated with attachToParent true, so the layout becomes this view's child before any
        // formatting runs.
        mbinding = DataBindingUtil.inflate(inflater,R.layout.coupon_layout_v2, this, true)
        // index of the collapsed attribute within R.styleable.CouponView
        isCollapsed = typedArray.getBoolean(1, false)

        isInitialized = true
        formatCoupon()

        typedArray.recycle()
    }

    fun formatCoupon() {
        // With an empty list, isSingleCoupon is false, so the clipped group is shown with no offer
        // and empty price text. displayMultipleOffers then sees 0 clipped of 0 and takes the
        // all-clipped icon branch.
        if (this.offers != null && isInitialized) {
            val isSingleCoupon: Boolean = this.offers?.size == 1
            // Example: one offer with status "U" and isCollapsed false gives true, so only the
            // unclipped layout is shown. The same offer with status "C", or with isCollapsed true,
            // gives false.
            val isUnclipped = (!isCollapsed && isSingleCoupon && this.offers?.firstOrNull()?.status.equals("U"))
            // An offer is passed only when the list has exactly one entry; for longer lists the
            // single-coupon views get null, so their listeners do nothing.
            displaySingleCoupon(isUnclipped, if (isSingleCoupon) this.offers?.get(0) else null)
            // Order matters here: for more than one offer, displayMultipleOffers hides the clipped
            // groups that displaySingleCoupon has just made visible and shows the multiple group
            // instead.
            if (!isUnclipped) {
                displayMultipleOffers(this.offers)
            }
        }
    }


    private fun displayExpiry(isShown: Boolean = false, offer: OfferObject? = null) {
        if (isShown) {

            val expiry = TimeUtil.displayExpiryString(offer?.endDate, "MM/dd/yy")
            binding.expiry.visibility = View.VISIBLE
            binding.expiry.text = context.getString(R.string.exp, expiry)
            binding.expiry.contentDescription = context.getString(R.string.exp_content_desc,expiry)

        } else {

            binding.expiry.visibility = View.INVISIBLE

        }

    }


    private fun displayClippableCoupon(isShown: Boolean = true, offer: OfferObject? = null) {
        // still show link when the coupon is clipped, but no longer show the coupon view.
        ConstraintSet().apply {
            if (isShown) {
                binding.txtOfferText.visibility = View.VISIBLE
                binding.txtOfferText.text = context.getString(R.string.offer_txt, offer?.price)
                offer?.let {
                    binding.txtOfferText.setOnClickListener {
                        onClickListener?.onClipped(offer)
                    }
                }
                binding.productDetailsLink.visibility = View.GONE
                binding.ivOfferClipped.visibility = View.GONE
                binding.ivScissorsClip.visibility = View.VISIBLE

                clone(binding.parent)
                connect(
                    binding.expiry.id,
                    ConstraintSet.TOP,
                    binding.txtOfferText.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    binding.expiry.id,
                    ConstraintSet.LEFT,
                    binding.txtOfferText.id,
                    ConstraintSet.LEFT
                )
            } else {
                binding.txtOfferText.visibility = View.GONE
                binding.productDetailsLink.visibility = View.VISIBLE
                binding.productDetailsLink.setOnClickListener {
                    offer?.let {
                        if (offers != null && isCollapsed) {
                            onClickListener?.onMultipleClicked()
                        } else {
                            onClickListener?.onClicked(offer)
                        }
                    } ?: onClickListener?.onMultipleClicked()

                }

                clone(binding.parent)
                connect(
                    binding.expiry.id,
                    ConstraintSet.TOP,
                    binding.productDetailsLink.id,
                    ConstraintSet.BOTTOM
                )
                connect(
                    binding.expiry.id,
                    ConstraintSet.LEFT,
                    binding.productDetailsLink.id,
                    ConstraintSet.LEFT
                )
            }

            applyTo(binding.parent)
        }
    }

    private fun displayLinkText(offers: List<OfferObject>? = null) {

        offers?.let {
            val offerCount = offers.size
            val clippedOfferCount =
                offers.filter { offer -> offer?.status == "C" }.size
            val isTotallyClipped = clippedOfferCount == offerCount
            binding.ivScissorsClip.visibility = if (isTotallyClipped) View.GONE else View.VISIBLE
            binding.ivOfferClipped.visibility = if (isTotallyClipped) View.VISIBLE else View.GONE
            if (offerCount > 1) {

                binding.productDetailsLink.text = (when {
                        clippedOfferCount == 0 -> context.resources.getQuantityString(
                            R.plurals.coupons_available,
                            offerCount,
                            offerCount
                        )
                        clippedOfferCount == offerCount -> {
                            // change the link text for the complete offer
                            context.getString(R.string.coupons_clipped_all_plural)
                        }
                        else -> {
                            context.getString(
                                R.string.coupons_clipped_partial,
                                clippedOfferCount,
                                offerCount
                            )
                        }
                    }).underline()
            } else {
                binding.productDetailsLink.text = (when {
                        clippedOfferCount == 0 -> context.resources.getQuantityString(
                            R.plurals.coupons_available,
                            offerCount,
                            offerCount
                        )
                        isCollapsed -> {
                            when {
                                else -> {
                                    context.getString(R.string.coupons_clipped_all_singular_bogo)
                                }
                            }
                        }
                        else -> {
                            context.getString(
                                R.string.coupons_clipped_all_singular,
                                offers.firstOrNull()?.price
                            )
                        }
                    }).underline()
            }
        }
    }


    /**
     * isShown true shows only the unclipped group; false shows the clipped group plus its details
     * text. Listeners are replaced on every call, so they always refer to the offer from the
     * latest pass.
     */
    private fun displaySingleCoupon(isShown: Boolean = true, offer: OfferObject? = null) {
        if (isShown) {

            mbinding.clippedCouponGroup.visibility = View.GONE
            mbinding.txtClippedDetails.visibility = View.GONE
            mbinding.multipleCouponGroup.visibility = View.GONE
            mbinding.unclippedCouponGroup.visibility = View.VISIBLE

            mbinding.ivOfferUnclipped.setOnClickListener{
                offer?.let { onClickListener?.onClipped(it) }
            }
            // CMSCALL Cpupon details
            val couponPriceInfo = offer?.price.let { if(!it.isNullOrBlank()) offer?.price else "" } ?: ""

            mbinding.txtOfferUnclipped.text = couponPriceInfo.toString()
            mbinding.txtOfferUnclipped.setOnClickListener{
                offer?.let { onClickListener?.onClicked(it) }
            }
            // Coupon Details
            mbinding.txtUnclippedDetails.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener{
                    offer?.let { onClickListener?.onClicked(it) }
                }
            }

        } else {
            mbinding.unclippedCouponGroup.visibility = View.GONE
            mbinding.multipleCouponGroup.visibility = View.GONE
            mbinding.clippedCouponGroup.visibility = View.VISIBLE
            mbinding.txtClippedDetails.visibility = View.VISIBLE

            val couponPriceInfo = offer?.price.let { if(!it.isNullOrBlank()) offer?.price else "" } ?: ""
            // Taps anywhere the coreui helper attaches to the clipped group open the single
            // offer's details through onClicked.
            mbinding.clippedCouponGroup?.setAllOnClickListener { offer?.let { onClickListener?.onClicked(it) } }
            // Coupon Details
            mbinding.txtOfferClipped.text  = couponPriceInfo.toString()

            mbinding.txtClippedDetails?.apply {
                setOnClickListener{
                    offer?.let { onClickListener?.onClicked(it) }
                }
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }


            // An applied offer shows the green checkmark and the completion text in the checkout
            // saving colour. Otherwise the clipped label, icon and second line are reset, so state
            // from an earlier applied pass does not linger.
            if(offer?.isApplied == true){
                mbinding.tvclipped.text = ""
                mbinding.ivOfferclipped.setImageResource(R.drawable.green_checkmark)
                mbinding.txtOfferClippedL2.text = context.getString(R.string.party_popper) + context.getString(R.string.offer_complete_text)
                mbinding.txtOfferClippedL2.setTextColor(ContextCompat.getColor(context,R.color.checkout_saving_color))
            }else {
                mbinding.ivOfferclipped.setImageResource(R.drawable.deals_unselected)
                // The "clipped" label is blanked for CMS BOGO offers, whose second line shows the
                // bogoMin text instead of an expiry.
                mbinding.tvclipped.text = if (offer?.isCMSBogo == true) "" else context.getString(R.string.clipped_text)
                mbinding.txtOfferClippedL2.apply {
                    setTextColor(ContextCompat.getColor(context,R.color.text_color_black))
                    if(offer?.isCMSBogo == true)
                        text = context.getString(R.string.coupon_clipped, offer?.bogoMin.toString())
                    else{
                        // The end date is formatted with the "M/d" pattern and the resulting
                        // string is capitalized. With no end date, both the text and the content
                        // description are cleared, so the reused view keeps no old expiry.
                        if (!offer?.endDate.isNullOrBlank()) {
                            val expiryDate = offer?.endDate
                            val expiry = TimeUtil.displayExpiryString(expiryDate, "M/d")
                            text = context.getString(R.string.exp, expiry).capitalize()
                            contentDescription = context.getString(R.string.exp_content_desc,expiry)

                        } else {
                            text = ""
                            contentDescription = null
                        }
                    }

                }
            }

        }
    }




    /**
     * Counts offers with status "C" to choose the scissors icon and, for more than one offer,
     * fills the multiple-coupons link. Example: with 3 offers of which 2 are "C", the link reads
     * multiple_coupons_clipped with 2 and 3, and the scissors icon returns to its original size.
     */
    private fun displayMultipleOffers(offers: List<OfferObject>? = null) {
        offers?.let {
            val offerCount = offers.size
            val clippedOfferCount =
                offers.filter { offer -> offer?.status == "C" }.size

            if (clippedOfferCount == offerCount) {
                mbinding.ivScissorsClip.setImageResource(R.drawable.ic_green)
                (mbinding.ivScissorsClip.layoutParams as ConstraintLayout.LayoutParams).apply {

                    // The size is captured only once, so repeated all-clipped passes don't
                    // overwrite the original with the margin_14 size.
                    if (scissorsWidth == null) {
                        scissorsWidth = width
                        scissorsHeight = height
                    }
                    width = context.resources.getDimensionPixelSize(R.dimen.margin_14)
                    height = context.resources.getDimensionPixelSize(R.dimen.margin_14)
                }
            }else{
                mbinding.ivScissorsClip.setImageResource(R.drawable.clipped_scissor_green)
                (mbinding.ivScissorsClip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // If no all-clipped pass has happened yet, nothing was captured, and the
                    // current layout params are left as they are.
                    scissorsWidth?.let { width = it }
                    scissorsHeight?.let { height = it }
                }
                mbinding.ivScissorsClip.requestLayout()
            }

            // For a single offer, group visibility stays as displaySingleCoupon set it; only the
            // scissors icon changes here.
            if (offerCount > 1) {
                mbinding.clippedCouponGroup.visibility = View.GONE
                mbinding.txtClippedDetails.visibility = View.GONE
                mbinding.unclippedCouponGroup.visibility = View.GONE
                mbinding.multipleCouponGroup.visibility = View.VISIBLE

                mbinding.txtMultipleOffersLink.apply {
                    text = (context.getString(R.string.multiple_coupons_clipped,clippedOfferCount, offerCount)).underline()
                    // The link reports onMultipleClicked without an offer, whatever the clip
                    // state.
                    setOnClickListener { onClickListener?.onMultipleClicked() }
                }
            }
        }
    }

    /**
     * The next formatCoupon pass that shows the clipped single coupon makes this text visible
     * again, so callers must hide it after each reformat.
     */
    fun hideOfferDetailsText() {
        mbinding.txtClippedDetails?.visibility = View.GONE
    }
}

/**
 * Data-binding entry for the "offers" attribute; the property setter performs the reformat.
 */
@BindingAdapter("offers")
fun bindOffers(view: CouponView, offers: List<OfferObject>?) {
    view.offers = offers
}

/**
 * Data-binding entry for "isCollapsed"; it overrides the value read from the XML attribute in init
 * and reformats.
 */
@BindingAdapter("isCollapsed")
fun bindIsCollapsed(view: CouponView, isCollapsed: Boolean) {
    view.isCollapsed = isCollapsed
}
