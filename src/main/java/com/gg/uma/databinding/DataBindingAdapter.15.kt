package com.gg.uma.databinding

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

object DataBindingAdapter {

    private lateinit var TAG: String

    @BindingAdapter("setLayoutMarginHorizontal")
    @JvmStatic
    fun setLayoutMarginHorizontal(view: View, dimen: Float) {
        // Throws ClassCastException if the parent gives non-margin layout params. The same applies
        // to every margin adapter below.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            marginStart = dimen.toInt()
            marginEnd = dimen.toInt()
        }
        // The params are assigned back so the view requests a new layout; changing the fields
        // alone does not re-measure.
        view.layoutParams = params
    }

    @BindingAdapter("setLayoutMarginVertical")
    @JvmStatic
    fun setLayoutMarginVertical(view: View, dimen: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            topMargin = dimen.toInt()
            // Bottom copies top after top is set, so both margins equal the truncated dimen. For
            // example, 12.9f becomes 12.
            bottomMargin = topMargin
        }
        view.layoutParams = params
    }
    @BindingAdapter("marginVertical")
    @JvmStatic
    fun setMarginVertical(view: View, listener: OnClick<*>) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.apply {
            // Deals screens get margin_14 on both sides; every other listener gets margin_2.
            val margin = if(listener is DealsAllViewModel) 
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_14)
            else 
                Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.margin_2)
            
            topMargin = margin.toInt()
            bottomMargin = topMargin
        }
        view.layoutParams = params
    }
    @BindingAdapter("setLayoutMarginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, dimen: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = dimen.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setLayoutWidth(view: View, displayWidth: Float) {
        val params = view.layoutParams
        // Integer truncation of a third of the width, less a bit. For example, 1080 / 3.7 =
        // 291.89, giving 291 px.
        params.width = (displayWidth / 3.7).toInt()
        view.layoutParams = params
    }

    @BindingAdapter(value = ["layout_savingsSheet_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnSavingsSheetlayout(
        view: View,
        isDsSheetHeadersEnabled: Boolean
    ) {
        val constraintSet = ConstraintSet()
        // The view must be a direct child of a ConstraintLayout and have an id, or the cast and
        // connect fail. Cloning copies the parent's current constraints, so applyTo changes only
        // what is edited here.
        constraintSet.clone(view.parent as ConstraintLayout)

        // When the flag is false, nothing is applied and the XML constraints stay as they are.
        if (isDsSheetHeadersEnabled) {
            constraintSet.apply {
                connect(
                    view.id,
                    ConstraintSet.TOP,
                    R.id.bottom_sheet_header_compose_view,
                    ConstraintSet.BOTTOM
                )
                // End and bottom are cleared so the view hangs only from the header's bottom
                // instead of being stretched between anchors.
                clear(view.id, ConstraintSet.END)
                clear(view.id, ConstraintSet.BOTTOM)
            }
            constraintSet.applyTo(view.parent as ConstraintLayout)
        }
    }

    @BindingAdapter(value = ["layout_categoriesSubTab_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnCategoriesSubTablayout(
        view: View,
        isDsSectionHeadersPart2Enabled: Boolean
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        // Only the TOP constraint is replaced; the others keep their cloned values.
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsSectionHeadersPart2Enabled)
                R.id.savings_sectionHeader_compose_view
            else
                R.id.tv_see_allContainer,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    /**
     * This overload takes a TabLayout, so binding picks it over the View overload for tab views.
     */
    @BindingAdapter(value = ["isDsPageSectionHeadersEnabled"])
    @JvmStatic
    fun setConditionalConstraintOnSectionHeaderlayout(
        view: TabLayout,
        isDsPageSectionHeadersEnabled: Boolean = false
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsPageSectionHeadersEnabled)
                R.id.section_header_compose_view
            else
                R.id.tv_subtitle_cta,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    /**
     * With requireAll = false, data binding passes false for any attribute left out of the layout.
     * The anchor is chosen in priority order: segmented tab, then DS header, then sub copy, then
     * header_view.
     */
    @BindingAdapter(
        value = [
            "layout_section_header_conditionalConstraint",
            "hasSubCopy",
            "hasSegmentedTab"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setConditionalConstraintOnSectionHeaderlayout(
        view: View,
        isDsPageSectionHeadersEnabled: Boolean,
        hasSubCopy: Boolean = false,
        hasSegmentedTab: Boolean = false
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        constraintSet.connect(
            view.id, ConstraintSet.TOP,
            if (hasSegmentedTab)
                R.id.tab_segments
            else if(isDsPageSectionHeadersEnabled)
                R.id.section_header_compose_view
            else if(hasSubCopy)
                R.id.tv_salutation_wish
            else
                R.id.header_view,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    @BindingAdapter(value = ["layout_for_u_tab_section_header_conditionalConstraint"])
    @JvmStatic
    fun setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(
        view: View,
        isDsPageSectionHeadersEnabled: Boolean
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(view.parent as ConstraintLayout)
        // In the flag-off case the anchor comes from the andztp module's R.
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            if (isDsPageSectionHeadersEnabled)
                R.id.for_u_tab_sectionHeader_compose_view
            else
                com.dornerel.andztp.R.id.header_layout,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(view.parent as ConstraintLayout)
    }

    /**
     * Binding chooses this overload over the single-attribute one only when isZigZag is also set.
     */
    @BindingAdapter(value = ["android:layout_width", "isZigZag"])
    @JvmStatic
    fun setLayoutWidth(view: View, displayWidth: Float, isZigZagList: Boolean) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {
            width = if (isZigZagList)
                (displayWidth / 3.7).toInt()
            else
                Settings.GetSingltone().uiContext.resources.getDimension(R.dimen.width_104).toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["android:layout_height", "isZigZag"])
    @JvmStatic
    fun setLayoutCategoryHeight(view: View, displayWidth: Float, isZigZagList: Boolean) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {
            // In zig-zag mode width and height both equal displayWidth, giving a square. Otherwise
            // both use dimen_96_dp.
            width = if (isZigZagList)
                displayWidth.toInt()
            else
                Settings.GetSingltone().uiContext.resources
                    .getDimension(com.dornerel.pharmacy.R.dimen.dimen_96_dp).toInt()

            height =
                if (!isZigZagList) Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_96_dp).toInt()
                else displayWidth.toInt()

        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["setFPUmaSelectionButtonDescription", "setFPPlanOptionsUiModel", "setWalletEnabled"])
    @JvmStatic
    fun setFPUmaSelectionButtonDescription(
        view: View,
        isFpCheckout: Boolean,
        fPPlanOptionsUiModel: FPPlanOptionsUiModel? = null,
        isWalletEnabled: Boolean? = false
    ) {
        // Replaces any accessibility delegate already on the view. The node info is rebuilt from
        // the values captured at bind time, so the view must be rebound for a new plan state to
        // show.
        ViewCompat.setAccessibilityDelegate(
            view,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Calling super first keeps the default node info before the custom click
                    // label is added.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (isFpCheckout) {
                        // A null wallet flag counts as disabled and takes the else branch.
                        if (isWalletEnabled == true) {
                            // With wallet enabled, the click action is added only when a model
                            // exists and its plan is not selected. A null model adds nothing.
                            if (fPPlanOptionsUiModel?.isPlanSelected == false)
                                info.addAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfo.ACTION_CLICK,
                                        view.context.getString(com.dornerel.andztp.R.string.select)
                                    )
                                )
                        } else {
                            // Without wallet, an action is always added. It reads "unselect" only
                            // for a selected plan; a null model gets "select".
                            info.addAction(
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfo.ACTION_CLICK,
                                    if (fPPlanOptionsUiModel?.isPlanSelected == true) view.context.getString(R.string.checkout_unselect) else view.context.getString(
                                        com.dornerel.andztp.R.string.select
                                    )
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    @BindingAdapter(value = ["android:layout_height", "isRevampFlagEnable", "isSaleScreen"])
    @JvmStatic
    fun setAppbarLayoutHeight(
        view: View,
        height: Float,
        isRevampFlagEnable: Boolean,
        isSaleScreen: Boolean
    ) {
        val params = view.layoutParams as ViewGroup.LayoutParams
        params.apply {

            // With the revamp flag on, the bound height is used. Otherwise a fixed height applies:
            // height_104 on the sale screen, height_56 elsewhere.
            val resultantHeight = if (!isRevampFlagEnable)
                if (isSaleScreen)
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_104)
                else
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.height_56)
            else
                height

            this.height = resultantHeight.toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["android:minHeight", "isRevampFlagEnable", "isSaleScreen"])
    @JvmStatic
    fun setCollapsingToolbarMinHeight(
        view: View,
        height: Float,
        isRevampFlagEnable: Boolean,
        isSaleScreen: Boolean
    ) {

        val resultantHeight =
            if (!isRevampFlagEnable)
                if (isSaleScreen)
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_104)
                else
                    Settings.GetSingltone().uiContext.resources.getDimension(com.dornerel.andztp.R.dimen.height_56)
            else
                height

        // This sets the view's minimum height, not its layout params, so the toolbar can still
        // grow taller.
        view.minimumHeight = resultantHeight.toInt()
    }

    @BindingAdapter(value = ["setRecipeCarouselHeight"])
    @JvmStatic
    fun setRecipeCarouselHeight(view: View, showSponsorOrTimeAndCaloriesLabel: Boolean) {
        val params = view.layoutParams
        params.apply {
            // The taller size leaves room for the sponsor or time-and-calories label.
            this.height = if (showSponsorOrTimeAndCaloriesLabel)
                view.context.resources.getDimension(R.dimen.recipe_item_with_sponsor_or_time_calories_height)
                    .toInt()
            else
                view.context.resources.getDimension(R.dimen.recipe_item_height).toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter(value = ["bindRecipeImageUrl"])
    @JvmStatic
    fun bindRecipeImageFromUrl(imageView: ImageView, url: String?) {
        // A null or blank url skips Glide and shows the placeholder directly.
        if (!url.isNullOrBlank()) {
           Glide
                .with(imageView.context)
                .load(url)
                .placeholder(R.drawable.square_image_not_found)
                .fitCenter()
                .transform(
                    GranularRoundedCorners(
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_10),
                        imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_10),
                        0f,
                        0f
                    )
                )
                .into(imageView)
        } else {
            LogAdapter.error(TAG, "Recipe Image Url is null or blank")
            imageView.setImageResource(R.drawable.square_image_not_found)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCanvasCollectionImage", "designType"], requireAll = false)
    fun setAEMCanvasCollectionImageFromUrl(imageView: ImageView, url: String? = null, designType: String? = null) {

        // The two text-plate design types fall back to the collection image. Any other or null
        // type gets the camera-shy image.
        val drawable: Int = if(designType == "collectionTextPlateWithBG" ||
            designType == "collectionTextPlateWithTransparent") {
            R.drawable.collection_not_found_image
        } else {
            R.drawable.uma_ic_product_card_image_camera_shy
        }

        // Only null is rejected here; an empty url still goes to Glide.
        if (url != null) {
            // The match is a substring check anywhere in the url, query string included. A match
            // forces GIF decoding.
            if (url.contains(".gif")) {
                Glide.with(imageView.context)
                    .asGif()
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .fitCenter()
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(drawable)
                    .error(drawable)
                    .fitCenter()
                    .into(imageView)
            }
        } else {
            LogAdapter.error(TAG, "oops!! Canvas Collection image went wrong")
            imageView.setImageResource(drawable)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCanvasCollectionCardImage", "isTransformRequired"], requireAll = false)
    fun setAEMCanvasCollectionCardImageFromUrl(imageView: ImageView, url: String? = null, isTransformRequired: Boolean = true) {
        if (url != null) {
            // GIFs always get the center crop and margin_8 rounding, whatever isTransformRequired
            // says.
            if (url.contains(".gif")) {
                Glide.with(imageView.context)
                    .asGif()
                    .load(url)
                    .placeholder(R.drawable.collection_card_image_not_found)
                    .error(R.drawable.collection_card_image_not_found)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                        )
                    )
                    .into(imageView)
            }
            else {
                // The center crop runs before the rounding, so the corners are cut on the cropped
                // bitmap.
                if (isTransformRequired) {
                    Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.collection_card_image_not_found)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                imageView.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_8).toInt()
                            )
                        )
                        .into(imageView)
                } else {
                    Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.collection_card_image_not_found)
                        .into(imageView)
                }
            }
        } else {
            // Null url: logs and shows the card placeholder without starting a request.
            LogAdapter.error(TAG, "oops!! Canvas Collection Card image went wrong")
            imageView.setImageResource(R.drawable.collection_card_image_not_found)
        }
    }
}
