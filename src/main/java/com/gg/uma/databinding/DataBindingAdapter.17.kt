package com.gg.uma.databinding

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.gg.uma.extension.getDp
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Binding adapters for image, text, price, disclaimer and layout alignment.
 */
object DataBindingAdapter {

    private val TAG: String = DataBindingAdapter::class.java.simpleName

    @JvmStatic
    @BindingAdapter("setFlexModuleCardImage", "imageType")
    fun setAEMFlexModuleCardImageFromUrl(imageView: ImageView, url: String?, imageType: String?) {
        // Default placeholder. The when below replaces it for block, skinny and tall only.
        var placeHolderId = R.drawable.aem_zone_flex_module_larger_banner_place_holder
        val height =
            when (imageType) {
                "block" -> imageView.context.resources.getDimension(R.dimen.height_164).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_block_banner_place_holder }
                "skinny" -> imageView.context.resources.getDimension(R.dimen.height_86).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_skinny_banner_place_holder }
                "tall" -> imageView.context.resources.getDimension(R.dimen.height_344).toInt()
                    .also { placeHolderId = R.drawable.aem_zone_flex_module_tall_banner_place_holder }
                "large" -> imageView.context.resources.getDimension(R.dimen.height_172).toInt()
                else -> null
            }
        // Only the four known image types set a height. Any other value, including null, keeps the
        // layout's own height, and "large" keeps the larger-banner placeholder chosen above.
        height?.let { imageView.layoutParams.height = it }

        if (url != null && imageView.context != null) {
            // Load failures go to the error placeholder. The catch only covers exceptions thrown
            // while starting the request, such as a context Glide refuses.
            try {
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(placeHolderId)
                    .error(placeHolderId)
                    .transform(CenterCrop())
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolderId)
                LogAdapter.error(
                    "setAEMFlexModuleCardImageFromUrl",
                    "$e ${e.stackTrace.contentDeepToString()}",
                    true
                )
            }
        } else {
            imageView.setImageResource(placeHolderId)
        }
    }

    @BindingAdapter(
        "setAEMFlexModuleTwoEqualHorizontalAEMCardImage",
        "isSponsoredBanner"
    )
    @JvmStatic
    fun setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl(
        imageView: ImageView,
        url: String? = null,
        isSponsored: Boolean = false
    ) {
        // The same drawable serves as both placeholder and error image.
        val placeHolderId =
            if (isSponsored)
                R.drawable.home_hero_card_sponsored_not_found_image

            else R.drawable.aem_zone_flex_module_two_equal_horizontal_aem_card_place_holder

        if (url != null && imageView.context != null) {
            try {
                Glide.with(imageView.context).load(url)
                    .placeholder(placeHolderId)
                    .error(placeHolderId)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolderId)
                LogAdapter.error(
                    "setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl",
                    "$e ${e.stackTrace.contentDeepToString()}",
                    true
                )
            }
        } else {
            imageView.setImageResource(placeHolderId)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["alignOfferModuleWithProductTitle"])
    fun alignOfferModuleWithProductTitle(
        constraintLayout: ConstraintLayout,
        isAggregateTabsEnabled: Boolean
    ) {
        // When false, nothing is undone. Constraints applied by an earlier true call remain.
        if (isAggregateTabsEnabled) {
            val set = ConstraintSet()
            set.clone(constraintLayout)
            // Both ids must exist in this layout, since reading id from a missing view throws.
            val tvDescId = constraintLayout.findViewById<LinearLayout>(R.id.ll_product_price_and_title)
                .id
            val offerId = constraintLayout.findViewById<UMACouponView>(R.id.offer).id
            // Both horizontal edges are cleared first so the old END cannot pull the offer off the
            // title's start line. Only START is reconnected.
            set.clear(offerId, ConstraintSet.START)
            set.clear(offerId, ConstraintSet.END)
            set.connect(offerId, ConstraintSet.START, tvDescId, ConstraintSet.START)
            set.applyTo(constraintLayout)
        }
    }

    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBackgroundColorToView(
        view: View?,
        colorCode: Int
    ) {
        view?.setBackgroundColor(colorCode)
    }

    @JvmStatic
    @BindingAdapter("adaReplaceTalkBackAction")
    fun setDynamicAction(view: View, action: String?) {
        // A null action leaves whatever delegate the view already had.
        action?.let {
            ViewCompat.setAccessibilityDelegate(view, object :
                AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Giving ACTION_CLICK a label changes what TalkBack announces for activation.
                    // The click behavior itself is unchanged.
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            action
                        )
                    )
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("bindRecipeSearchImageUrl")
    fun bindRecipeSearchResultsImageUrl(imageView: ImageView, url: String?) {
        // A null or blank url is logged and replaced by the not-found image, never sent to Glide.
        if (!url.isNullOrBlank()) {
            // GranularRoundedCorners takes topLeft, topRight, bottomRight, bottomLeft, so only the
            // two left corners are rounded.
            Glide.with(imageView.context).load(url).placeholder(R.drawable.square_image_not_found)
                .fitCenter()
                .transform(
                    GranularRoundedCorners(
                        imageView.context.resources.getDimension(R.dimen.margin_10),
                        0f,
                        0f,
                        imageView.context.resources.getDimension(R.dimen.margin_10)
                    )
                ).into(imageView)
        } else {
            LogAdapter.error(
                TAG, "Recipe Image Url is null or blank"
            )
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    @JvmStatic
    @BindingAdapter("setConditionalTopToBottomOf")
    fun setConditionalTopToBottomOf(view: View, topViewId: Int) {
        // Outside a ConstraintLayout this silently does nothing. connect replaces any existing TOP
        // constraint of the view.
        val layout = (view.parent as? ConstraintLayout) ?: return

        val cs = ConstraintSet()
        cs.clone(layout)

        cs.connect(view.id, ConstraintSet.TOP, topViewId, ConstraintSet.BOTTOM)

        cs.applyTo(layout)
    }
    
    @BindingAdapter("setTextStyle")
    @JvmStatic
    fun setTextStyle(
        view: TextView,
        isHeader: Boolean
    ) {
        // The one-argument setTextAppearance needs API 23 or higher.
        view.setTextAppearance(
            if (isHeader) R.style.GalleryRewardHeaderStyle else R.style.RewardPointsExpireStyle
        )
    }
    @BindingAdapter("offerPrice", "regularPrice")
    @JvmStatic
    fun setDealStrikeThroughPrice(view: TextView, offerPrice: String?, regularPrice: String?) {
        val strikedPrice = if (regularPrice.isNotNullOrEmpty()) {
            DealsUtils.getPriceWithStrikeThrough(
                offerPrice ?: "",
                String.format(view.context.getString(R.string.regular_price), regularPrice ?: "")
            )
        } else offerPrice
        
        view.text = strikedPrice
        
        // Hidden when the built text is null or empty. Without a regular price, that means
        // offerPrice is null or empty.
        view.isVisible = strikedPrice.isNullOrEmpty().not()

        // The spoken text names the regular price in words, because the strike-through is only
        // visual.
        val contentDesc = if (regularPrice.isNotNullOrEmpty()) {
            val originalPrice = view.context.getString(R.string.original_price_ada)
            val extractedRegularPrice = String.format(
                view.context.getString(R.string.regular_price), regularPrice ?: ""
            )
            "$offerPrice $originalPrice $extractedRegularPrice"
        } else offerPrice
        view.contentDescription = contentDesc
    }

    @BindingAdapter("setRegularPriceStrikeThrough", "dealRegularPrice")
    @JvmStatic
    fun setRegularPriceStrikeThrough(textView: TextView?, strikeThrough: Boolean?, regularPrice: String?) {
        // A price already starting with "$" is shown as is. Anything else, including null (treated
        // as empty), goes through the regular_price format.
        val priceLabel = if (regularPrice != null && regularPrice.startsWith("$")) {
            regularPrice
        } else {
            String.format(
                Settings.GetSingltone().getAppContext()
                    .getString(R.string.regular_price), regularPrice ?: ""
            )
        }
        textView?.text = priceLabel
        // Visibility follows the raw regularPrice, not the label. Null or empty hides the view
        // even though a formatted label was set.
        textView?.isVisible = (regularPrice != null && regularPrice.isNotNullOrEmpty())
        // Both branches write paintFlags, so a view bound with false or null drops any
        // strike-through from an earlier binding.
        if (strikeThrough == true) {
            textView?.paintFlags =
                textView?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView?.paintFlags =
                textView?.paintFlags?.and(Paint.STRIKE_THRU_TEXT_FLAG.inv()) ?: 0
        }
    }

    @BindingAdapter("dealPriceMaxWidth")
    @JvmStatic
    fun setDealPriceMaxWidth(textView: TextView?, regularPrice: String?) {
        if (textView != null) {
            // The dimen_120_dp cap applies when a regular price is present, and dimen_154_dp
            // otherwise.
            val width = if(regularPrice!=null && regularPrice.isNotNullOrEmpty()){
                Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.dimen_120_dp)
            } else {
                Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.dimen_154_dp)
            }
            textView.maxWidth = width.toInt()
        }
    }
    @BindingAdapter("dealPriceStrikeThroughContentDesc")
    @JvmStatic
    fun dealPriceStrikeThroughContentDesc(layout:ConstraintLayout?, model:DealUiModel?) {
        // A null model or missing regular price leaves only priceUnit, or null when the model is
        // null.
        layout?.contentDescription = if (model!=null && model.regularPrice!=null && model.regularPrice.isNotNullOrEmpty()) {
            val originalPrice = Settings.GetSingltone().getAppContext().getString(R.string.original_price_ada)
            // Same "$" rule as setRegularPriceStrikeThrough, so screen reader and visible text
            // match.
            val extractedRegularPrice = if(model.regularPrice.startsWith("$")){
                model.regularPrice
            } else {
                String.format(Settings.GetSingltone().getAppContext().getString(R.string.regular_price), model.regularPrice)
            }
            "${model.priceUnit} $originalPrice $extractedRegularPrice"
        } else model?.priceUnit
    }
    @JvmStatic
    @BindingAdapter(
        value = ["setDisclaimerLabelPositionUpperRightCorner", "isLargeBanner"], requireAll = false
    )
    fun setDisclaimerLabelPositionUpperRightCorner(
        layout:ConstraintLayout,
        isPositionUpperRight:Boolean = false,
        isLargeBanner: Boolean = false
    ) {
        // Nothing is reset when false, so height, background and constraints from an earlier
        // binding stay.
        if(isPositionUpperRight) {
            if (!isLargeBanner) {
                // Large banners keep their layout height and only get their own background.
                layout.layoutParams.height =
                    layout.context.resources.getDimension(R.dimen.height_40).toInt()
                layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.bg_upper_right_disclaimer_label)
            } else {
                layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.bg_large_banner_disclaimer_label)
            }

            val set = ConstraintSet()
            // The parent must be a ConstraintLayout, or this cast throws. BOTTOM is cleared before
            // TOP is connected, so the label pins to the top instead of being centered between the
            // two edges.
            set.clone(layout.parent as ConstraintLayout)
            set.clear(layout.id, ConstraintSet.BOTTOM)
            set.connect(layout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.applyTo(layout.parent as ConstraintLayout)
        }
    }
    @JvmStatic
    @BindingAdapter(
        value = ["setUpperRightDisclaimerTextStyle", "setDefaultLayoutParams", "isLargeBanner"],
        requireAll = false
    )
    fun setUpperRightDisclaimerTextStyle(
        view: TextView,
        isPositionUpperRight: Boolean = false,
        useDefaultLayoutParams: Boolean = false,
        isLargeBanner: Boolean = false
    ) {
        if(isPositionUpperRight) {
            if (useDefaultLayoutParams) {
                view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                view.setPaddingRelative(view.context.resources.getDimension(R.dimen.padding_5).toInt(),
                    0,
                    view.context.resources.getDimension(R.dimen.padding_5).toInt(),
                    view.context.resources.getDimension(R.dimen.padding_2).toInt())
            }
            // Large banners keep the text appearance from the layout.
            if(!isLargeBanner) {
                view.setTextAppearance(R.style.UpperRightDisclaimerLabelStyle)
            }
            view.gravity = Gravity.TOP
        }
    }

    @JvmStatic
    @BindingAdapter("android:button")
    fun setButtonDrawable(view: CheckBox, resourceId: Int) {
        // This overrides the framework android:button binding for CheckBoxes. An id that resolves
        // to no drawable throws.
        view.setButtonDrawable(ContextCompat.getDrawable(view.context, resourceId))
    }

    @JvmStatic
    @BindingAdapter("app:checkoutSectionFont")
    fun setCustomFont(textView: TextView?, fontName: String) {
        // Any name other than the semi-bold string falls back to the regular font.
        textView?.context?.let { context ->
            textView.typeface = if (fontName == context.getString(R.string.font_nunito_sans_semi_bold)) {
                ResourcesCompat.getFont(context, R.font.nunito_sans_semi_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.nunito_sans_regular)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setBannerImageAlignment")
    fun CardView.setBannerImageAlignment(uiModel: AEMZoneUiModel) {
        val clNumber2ClState =
                findViewById<ConstraintLayout>(R.id.container)
            val guideLine = findViewById<Guideline>(R.id.guideline)
            val bgImage = findViewById<AppCompatImageView>(R.id.iv_aem_card_bg_image)

            val constraintSet = ConstraintSet()

            // Only an explicit true takes the GAM layout. A null isGAMBanner falls to the else
            // branch.
            if (uiModel.isGAMBanner == true) {
                guideLine.setGuidelinePercent(0.60f)
                // Width 0 is MATCH_CONSTRAINT, so the image spans from the guideline to the
                // container end. With the guideline at 0.60, it covers the right 40 percent.
                bgImage.layoutParams.width = 0.getDp()
                constraintSet.clone(clNumber2ClState)
                constraintSet.connect(bgImage.id, ConstraintSet.START, guideLine.id, ConstraintSet.END)
            } else {
                constraintSet.clone(clNumber2ClState)
                constraintSet.connect(bgImage.id, ConstraintSet.START, clNumber2ClState.id, ConstraintSet.START)
            }

            constraintSet.connect(bgImage.id, ConstraintSet.END, clNumber2ClState.id, ConstraintSet.END)
            constraintSet.applyTo(clNumber2ClState)
    }

}
