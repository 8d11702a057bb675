/*
 * Renders a product's coupon offers. A single offer shows its price and a Lottie state icon for
 * the unclipped, clipped and applied states. Two or more offers show one summary label of clipped
 * or applied deals. Callers push data through setCouponViewData, which first decides whether the
 * next state change should animate, then stores the offers and calls formatCoupon to pick the
 * single or multiple layout. The single layout keeps currentState and one shared ValueAnimator
 * that moves the icon's progress between the enum's values, or jumps straight to its frame. Clicks
 * go to onClickListener unless the last data call disabled them.
 */
package com.dornerel.mcommerce.android.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom10Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.dornerel.core.component.utils.asSpannableString
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.UmaCouponLayoutV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.font

class UMACouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * When null or empty, formatCoupon leaves the view as it is; setCouponViewData also reads it
     * as the previous list when deciding whether to animate.
     */
    var offers: List<OfferObject?>? = null
    /**
     * Recomputed on every setCouponViewData call and read only by setClippedCoupon and
     * setAppliedCoupon, so it affects just the state change that follows that call.
     */
    private var animated = false
    /**
     * Checked only while listeners are attached in the display methods, so a new value takes
     * effect on the next formatCoupon.
     */
    private var isClickDisabled = false
    /**
     * The one animator for the state icon; every new animation or direct frame jump cancels it
     * first, so two animations never write progress at the same time.
     */
    private var stateAnimator: ValueAnimator? = null

    /**
     * Track state/offer status (unclipped/clipped/applied)
     */
    var currentState = UMACouponState.UNCLIPPED
    /**
     * Compared with the incoming productId so that offer changes animate only when the view still
     * shows the same product.
     */
    var productId: String? = null

    /*
    * flag to check if the view renders from cart
    * for cart default deals view use cases
    * */
    private var isCartCouponView = false

    private val cartPreferences =
        CartPreferences(Settings.GetSingltone().appContext)
    /**
     * Snapshot of the cart item count at the last data call, compared by cartItemQuantityChanged.
     */
    private var totalQuantity = cartPreferences.cartItemsCount

    var umabinding: UmaCouponLayoutV2Binding
    /**
     * formatCoupon draws only once this is true, which means the binding exists.
     */
    private var isUmaInitialized = false
    var onClickListener: UMACouponOnClickListener? = null

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CouponView,
            0, 0
        )
        umabinding = DataBindingUtil.inflate(
            inflater, R.layout.uma_coupon_layout_v2, this, true
        )
        // Set before formatCoupon so its guard passes; offers is still null at this point, so that
        // first call draws nothing.
        isUmaInitialized = true

        //display the default coupon data
        formatCoupon()

        //Start the initial animation state
        setAnimationInitialState()

        //apply font size to text views.
        applyCouponFontSize()
        array.recycle()
    }

    /**
     * For example, a snapshot of 3 and a current count of 4 return true, so the next clipped or
     * applied state animates even if the product changed.
     */
    private fun cartItemQuantityChanged() = totalQuantity != cartPreferences.cartItemsCount

    /**
     * Walks each non-null old offer and looks up the new offer with the same id. It returns true
     * on the first difference in status or isApplied, or when no match is found, which includes a
     * null new list. Offers that appear only in the new list are ignored, and a null old list
     * gives false. Example: old [A clipped] against new [A applied] gives true.
     */
    private fun offerStatusChanged(
        oldOffer: List<OfferObject?>?,
        updatedOfferList: List<OfferObject?>?
    ): Boolean {
        oldOffer?.filterNotNull()?.forEach { offer ->
            updatedOfferList?.filterNotNull()?.find { it.id == offer.id }?.run {
                // A non-local return out of the inline lambdas; it ends offerStatusChanged at
                // once, as the elvis return below does when no matching id exists.
                if (offer.status != status || offer.isApplied != isApplied)
                    return true
            } ?: return true
        }
        return false
    }

    /**
     * One offer goes to the single layout and more go to the summary. A list holding just one null
     * entry draws nothing.
     */
    private fun formatCoupon() {
        offers?.let { offerList ->
            if (isUmaInitialized && offerList.isNotEmpty()) {
                if (offerList.size == 1) {
                    offerList[0]?.run {
                        displaySingleUMACoupon(this)
                    }
                } else {
                    displayMultipleOffers(offerList)
                }
            }
        }
    }

    private fun applyCouponFontSize() {
        umabinding.apply {
            umaClippedTv.applyTextViewFontScaleFrom10Sp()
            umaOfferTxt.applyTextViewFontScaleFrom12Sp()
            umaMultipleOfferTxt.applyTextViewFontScaleFrom12Sp()
        }
    }

    /**
     * All three listeners are cleared first so a reused view keeps no handler from an earlier
     * offer. Applied is checked before clipped, so an offer with both flags shows as applied.
     */
    private fun displaySingleUMACoupon(offer: OfferObject) {
        umabinding.apply {
            multipleCouponGroup.visibility = View.GONE
            umaOfferTxt.visibility = View.VISIBLE
            umaOfferStateIv.visibility = View.VISIBLE
            umaOfferStateIv.setOnClickListener(null)
            umaOfferTxt.setOnClickListener(null)
            umaClippedTv.setOnClickListener(null)

            umaOfferTxt.text = offer.price
            if (offer.isApplied) {
                umaClippedTv.visibility = View.VISIBLE
                umaClippedTv.text = umaClippedTv.context.getString(R.string.applied_text).asSpannableString().font(ResourcesCompat.getFont(
                        umaClippedTv.context,
                        R.font.nunito_sans_bold
                    ))
                umaClippedTv.contentDescription =
                    umaClippedTv.context.getString(R.string.applied_txt)
                setAppliedCoupon()
            } else if (offer.isClipped) {
                umaClippedTv.visibility = View.VISIBLE
                umaClippedTv.text = umaClippedTv.context.getString(R.string.clipped_text).asSpannableString().font(ResourcesCompat.getFont(
                        umaClippedTv.context,
                        R.font.nunito_sans_bold
                    ))
                umaClippedTv.contentDescription =
                    umaClippedTv.context.getString(R.string.coupon_applied)
                setClippedCoupon()
            } else {
                umaClippedTv.visibility = View.GONE
                // Only an unclipped offer makes the state icon clickable, and that tap requests a
                // clip.
                if (!isClickDisabled) {
                    umaOfferStateIv.setOnClickListener(
                        DebounceOnClickListener {
                            Utils.sendAccessibilityMessage(
                                context.getString(R.string.clip_coupon_content_desc)
                            )
                            onClickListener?.onClipped(offer)
                        }
                    )
                }
                setUnclippedCoupon()
            }

            // The top margin is reset on every bind because the layout params are changed in
            // place.
            val params = umaOfferTxt.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.margin_2)
            // Tapping the price or the status text opens the offer in any state; the clip action
            // stays on the icon above.
            if (!isClickDisabled) {
                umaOfferTxt.setOnClickListener(
                    DebounceOnClickListener {
                        onClickListener?.onClicked(offer)
                    }
                )
                umaClippedTv.setOnClickListener(
                    DebounceOnClickListener {
                        onClickListener?.onClicked(offer)
                    }
                )
            }
        }
    }

    /**
     * Never animates; it cancels any running animation and jumps to frame 0.
     */
    private fun setUnclippedCoupon() {
        currentState = UMACouponState.UNCLIPPED
        stateAnimator?.cancel()
        umabinding.umaOfferStateIv.frame = UMACouponState.UNCLIPPED.frame
        umabinding.umaOfferStateIv.contentDescription =
            context.getString(R.string.unclipped_img_content_desc)
    }

    /**
     * When animated and not yet clipped, the icon plays from the current state's progress to the
     * clipped one. Otherwise it jumps to the clipped frame, and it is left untouched if already
     * clipped. currentState is written last because playClippedAnimation reads the old state as
     * its start.
     */
    private fun setClippedCoupon() {
        when {
            animated && currentState != UMACouponState.CLIPPED -> playClippedAnimation()
            currentState != UMACouponState.CLIPPED -> {
                stateAnimator?.cancel()
                umabinding.umaOfferStateIv.frame = UMACouponState.CLIPPED.frame
            }
            else -> {}
        }
        umabinding.umaOfferStateIv.contentDescription =
            context.getString(R.string.unclipped_img_disabled_content_desc)
        currentState = UMACouponState.CLIPPED
    }

    /**
     * Same selection as setClippedCoupon, aimed at the applied state.
     */
    private fun setAppliedCoupon() {
        when {
            animated && currentState != UMACouponState.APPLIED -> playAppliedAnimation()
            currentState != UMACouponState.APPLIED -> {
                stateAnimator?.cancel()
                umabinding.umaOfferStateIv.frame = UMACouponState.APPLIED.frame
            }
            else -> {}
        }
        currentState = UMACouponState.APPLIED
    }

    /**
     * Example: from UNCLIPPED this animates progress 0 to 0.42 over the fixed 2000 ms.
     */
    private fun playClippedAnimation() {
        startAnimation(currentState.progress, UMACouponState.CLIPPED.progress)
    }

    /**
     * If a clip animation is still running, it starts from the icon's live progress. For example,
     * an icon at 0.3 goes 0.3 to 1 instead of jumping back to 0.42.
     */
    private fun playAppliedAnimation() {
        val animationPointView = umabinding.umaOfferStateIv
        startAnimation(
            if (stateAnimator?.isRunning == true) animationPointView.progress else currentState.progress,
            UMACouponState.APPLIED.progress
        )
    }

    /**
     * Each animator tick writes its float straight into the icon's progress. The duration does not
     * change with the distance covered.
     */
    private fun startAnimation(progressFrom: Float, progressTo: Float) {
        stateAnimator?.cancel()
        stateAnimator = ValueAnimator.ofFloat(progressFrom, progressTo).apply {
            duration = 2000L
            addUpdateListener { valueAnimator ->
                val animation: Float = valueAnimator.animatedValue as Float
                umabinding.umaOfferStateIv.progress = animation
            }
        }
        stateAnimator?.start()
    }

    /**
     * Recolors five layer paths of the animation with colorPrimary through a SRC_ATOP color
     * filter, then shows currentState's frame, which is frame 0 for the UNCLIPPED default at
     * construction.
     */
    private fun setAnimationInitialState() {
        umabinding.apply {
            umaOfferStateIv.addValueCallback(
                KeyPath(*DASHED_CIRCLE_KEYPATH.toTypedArray()),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            umaOfferStateIv.addValueCallback(
                KeyPath(*CHECK_MARK_KEYPATH.toTypedArray()),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            umaOfferStateIv.addValueCallback(
                KeyPath(*APPLIED_CIRCLE_KEYPATH.toTypedArray()),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            umaOfferStateIv.addValueCallback(
                KeyPath(*SCISSOR_BOTTOM_KEYPATH.toTypedArray()),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            umaOfferStateIv.addValueCallback(
                KeyPath(*SCISSOR_TOP_KEYPATH.toTypedArray()),
                LottieProperty.COLOR_FILTER
            ) {
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            umaOfferStateIv.frame = currentState.frame
        }
    }


    /**
     * Null entries count toward totalOffers but never toward the clipped or applied counts.
     * Example: three offers with one clipped, outside the cart, take the else branch and show
     * deals_clipped with 1 and 3. The first branch wins whenever nothing is clipped, so in the
     * cart the applied count shows only if at least one offer is also clipped.
     */
    private fun displayMultipleOffers(offers: List<OfferObject?>? = null) {
        umabinding.apply {
            offers?.let {
                val totalOffers = it.size
                val clippedOffers = it.filter { it != null && it.isClipped }.size
                val appliedOffers = it.filter { it != null && it.isApplied }.size
                umaOfferTxt.visibility = View.GONE
                umaClippedTv.visibility = View.GONE
                umaOfferStateIv.visibility = View.GONE
                multipleCouponGroup.visibility = View.VISIBLE
                // formatCoupon calls this only when the list has more than one offer, so this
                // guard holds on that path.
                if (totalOffers > 1) {
                    when {
                        clippedOffers == 0 -> {
                            val deals = context.resources.getQuantityString(
                                R.plurals.deals_available,
                                totalOffers,
                                totalOffers
                            )
                            umaMultipleOfferTxt.text =
                                deals.asSpannableString().font(ResourcesCompat.getFont(
                                        context,
                                        R.font.nunito_sans_semi_bold
                                    ))
                            umaMultipleOfferTxt.background =
                                resources.getDrawable(R.drawable.bg_uma_primary_color_dashed)
                            ivScissorsClip.setImageResource(R.drawable.ic_uma_scissor_unclip_state)
                        }
                        // display applied deals for clipped items in cart default deals
                        isCartCouponView && appliedOffers > 0 -> {
                            umaMultipleOfferTxt.text =
                                (context.getString(
                                        R.string.deals_applied, appliedOffers, totalOffers
                                    ).asSpannableString()).font(ResourcesCompat.getFont(
                                        context,
                                        R.font.nunito_sans_semi_bold
                                    ))
                            ivScissorsClip.setImageResource(R.drawable.ic_uma_scissor_clip_state)
                            umaMultipleOfferTxt.background =
                                resources.getDrawable(R.drawable.bg_uma_secondary_3_color_dashed)
                        }
                        else -> {

                            umaMultipleOfferTxt.text =
                                (context.getString(
                                        R.string.deals_clipped, clippedOffers, totalOffers
                                    ).asSpannableString()).font(ResourcesCompat.getFont(
                                        context,
                                        R.font.nunito_sans_semi_bold
                                    ))
                            ivScissorsClip.setImageResource(R.drawable.ic_uma_scissor_clip_state)
                            umaMultipleOfferTxt.background =
                                resources.getDrawable(R.drawable.bg_uma_secondary_3_color_dashed)
                        }
                    }
                }
                // Clearing the listener when clicks are disabled stops a handler from an earlier
                // bind from staying active.
                if (!isClickDisabled) {
                    umaMultipleOfferTxt.setOnClickListener(DebounceOnClickListener {
                        onClickListener?.onMultipleClicked()
                    })
                } else {
                    umaMultipleOfferTxt.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * animated is computed before any field is overwritten because it compares the old productId,
     * offers and cart snapshot with the new data. Example: same product, offer A going from
     * clipped to applied gives true, so the icon animates; a different product with an unchanged
     * cart count jumps to the frame.
     */
    fun setCouponViewData(
        data: UMACouponViewData,
        isCartData: Boolean = false,
        isNotClickable: Boolean = false

    ) {
        animated =
            (productId == data.productId && offerStatusChanged(
                offers,
                data.offers
            )) || cartItemQuantityChanged()
        productId = data.productId
        offers = data.offers
        // The snapshot is refreshed only after the comparison above, so each call compares against
        // the previous call.
        totalQuantity = cartPreferences.cartItemsCount
        isCartCouponView = isCartData
        isClickDisabled = isNotClickable
        formatCoupon()
    }

    /**
     * Changes only the isClickable flags and leaves the listeners in place. Android's
     * setOnClickListener marks a view clickable, so a later bind that attaches listeners makes
     * those views clickable again.
     */
    fun setClickablesInUmaCouponView(clickable: Boolean) {
        umabinding.apply {
            umaMultipleOfferTxt.isClickable = clickable
            umaOfferTxt.isClickable = clickable
            umaClippedTv.isClickable = clickable
            umaOfferStateIv.isClickable = clickable
        }
    }

    /**
     * progress is the value on the 0 to 1 scale that animations start and end at; frame is the
     * frame shown when a state is set without animation.
     */
    enum class UMACouponState(val progress: Float, val frame: Int) {
        UNCLIPPED(progress = 0.0f, frame = 0),
        CLIPPED(progress = 0.42f, frame = 18),
        APPLIED(progress = 1f, frame = 43)
    }

    /**
     * Each list is the sequence of names for one KeyPath, spread into KeyPath by
     * setAnimationInitialState so that only that stroke gets the color filter.
     */
    companion object {
        val DASHED_CIRCLE_KEYPATH = listOf("Dashed Line", "Dashed Line", "Stroke 1")
        val APPLIED_CIRCLE_KEYPATH = listOf("Stroke Red", "Solid green", "Stroke 1")
        val CHECK_MARK_KEYPATH = listOf("Checkmark", "Checkmark", "Stroke 1")
        val SCISSOR_BOTTOM_KEYPATH = listOf("Scissor Bottom 1", "Line 6", "Stroke 1")
        val SCISSOR_TOP_KEYPATH = listOf("Scissor Top 1", "Ellipse 356", "Stroke 1")
    }
}
