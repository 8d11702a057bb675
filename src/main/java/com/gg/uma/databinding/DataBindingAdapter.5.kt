package com.gg.uma.databinding

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.helpandsupport.adapter.HelpAndSupportAdapter
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.adapter.InspireBuildListAdapter
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.reward.adapter.RewardsCarouselAdapter
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.R
import com.dornerel.andztp.R as AndztpR
import com.obdaria.menu.R as MenuR
import com.dornerel.pharmacy.util.isNotNullOrEmpty

object DataBindingAdapter {


    @JvmStatic
    @BindingAdapter("setTextForItem")
    fun setTextForItem(textView: TextView, data: MyListItemUiModel) {
        val spannableString = SpannableString(data.itemName)
        // Color spans are added only for unselected items, so a selected item's whole text takes
        // the view color set below.
        if (data.isSelected != 1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.context.getColor(
                        R.color.neutral_brown_text_color
                    )
                ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
        if (!data.quantity.isNullOrEmpty()) {
            // The leading space keeps the suffix apart from the name once it is appended.
            val qty = SpannableString(" (Qty ${data.quantity})")
            if (data.isSelected != 1) {
                qty.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            AndztpR.color.uma_secondary_2
                        )
                    ), 0, qty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            qty.setSpan(
                AbsoluteSizeSpan(
                    textView.resources.getDimensionPixelSize(
                        R.dimen.subhead
                    )
                ), 0, qty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textView.append(qty)
        }
        if (data.isSelected == 1) {
            // This copies the current text so the strikethrough also covers the " (Qty …)" suffix
            // appended above.
            val spannableStringStrikeThrough = SpannableString(textView.text)
            spannableStringStrikeThrough.setSpan(
                StrikethroughSpan(),
                0,
                textView.text.length,
                0
            )
            textView.text = spannableStringStrikeThrough
            textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
        }
    }

    @JvmStatic
    @BindingAdapter("setTextForProductListFreeFormItem")
    fun setTextForProductListFreeFormItem(textView: TextView, data: MyListItemUiModel?) {
        data?.run {
            val spannableString = SpannableString(itemName.orEmpty())
            if (data.isSelected != 1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            R.color.neutral_brown_text_color
                        )
                    ),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableString
            if (data.isSelected == 1) {
                val spannableStringStrikeThrough = SpannableString(textView.text)
                spannableStringStrikeThrough.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableStringStrikeThrough
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }

            // Numeric or single-character quantities get a "Qty" prefix; an empty one shows as 1
            val quantity = if ((data.quantity != null && TextUtils.isDigitsOnly(data.quantity)) || data.quantity?.length == 1) {

                "Qty ${data.quantity.orEmpty().ifEmpty { "1" }}"
            } else {

                data.quantity
            }

            // This replaces the text set above, so only the gray color and 0.93 size spans built
            // here end up on screen.
            SpannableString("${data.itemName} - $quantity").apply {

                // Both spans start at the end of the name, so they cover " - " and the quantity
                // but not the name.
                setSpan(
                    ForegroundColorSpan(textView.context.getColor(R.color.alt_coffee_gray)),
                    data.itemName!!.length,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    RelativeSizeSpan(0.93f),
                    data.itemName.length,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }.run {
                textView.text = this
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTextForProductSwapHeader")
    fun setTextForProductSwapHeader(textView: TextView, productTitle: String?) {
        // A null title leaves the previous text in place.
        productTitle?.run {
            textView.text = productTitle
        }
    }

    @JvmStatic
    @BindingAdapter("setTextForProductListFreeFormItemWithQty")
    fun setTextForProductListFreeFormItemWithQty(textView: TextView, data: MyListItemUiModel?) {
        data?.run {
            val maxItemNameLength = 40
            var itemName = data.itemName.orEmpty()

            if (itemName.length > maxItemNameLength) {

                // Names over 40 characters keep the first 40, then "...", then a 9-character tail
                // taken from just before the last character; a 50-character name becomes 40 + 3 +
                // 9 = 52 characters.
                itemName = itemName.substring(0, maxItemNameLength) + "..." + itemName.substring(
                    itemName.length - 10,
                    itemName.length - 1
                )
            }
            // A null or empty quantity is shown as 1.
            val quantity = "— Qty ${if (data.quantity.isNotNullOrEmpty()) data.quantity else 1}"
            val spannableString = SpannableString("$itemName $quantity")
            spannableString.setSpan(
                ForegroundColorSpan(
                    textView.context.getColor(
                        R.color.neutral_brown_text_color
                    )
                ),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val quantitySizeAbsolute = AbsoluteSizeSpan(
                textView.resources.getDimensionPixelSize(AndztpR.dimen.text_size_12)
            )
            // The size span starts right after the name, so the space, the dash and the quantity
            // all take the 12 size while the name keeps the view's size.
            spannableString.setSpan(
                quantitySizeAbsolute,
                itemName.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString

            if (data.isSelected == 1) {
                // This span goes on the same SpannableString that was already shown, so the text
                // is assigned again below for the view to show the strikethrough.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableString
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }

        }
    }

    @JvmStatic
    @BindingAdapter("setTextForProductListItem")
    fun setTextForProductListItem(textView: TextView, data: MyProductListUiModel?) {
        data?.run {
            val spannableString = SpannableString(data.productTitle.orEmpty())
            if (data.isSelected != 1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        textView.context.getColor(
                            R.color.neutral_brown_text_color
                        )
                    ),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannableString

            if (data.isSelected == 1) {
                val spannableStringStrikeThrough = SpannableString(textView.text)
                spannableStringStrikeThrough.setSpan(
                    StrikethroughSpan(),
                    0,
                    textView.text.length,
                    0
                )
                textView.text = spannableStringStrikeThrough
                textView.setTextColor(textView.context.getColor(AndztpR.color.uma_secondary_1))
            }
        }
    }

    @BindingAdapter(value = ["app:setTextForDealItem", "app:isSelected"])
    @JvmStatic
    fun setTextForDealItem(textView: TextView, text: String?, isSelected: Int?) {
        text?.run {
            val spannableString = SpannableString(text)
            // A null isSelected counts as not selected.
            if (isSelected == 1) {
                spannableString.setSpan(StrikethroughSpan(), 0, this.length, 0)
            }
            textView.text = spannableString
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["inspireList", "inspireBuildListItemsClickListener"]
    )
    fun setRecyclerViewForInspireBuildList(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>,
        onClick: OnClick<BaseUiModel>
    ) {
        // An existing adapter is only refreshed; the list is passed only when the adapter is first
        // created. With no adapter and an empty list, no adapter is set.
        var inspireAdapter = recyclerView.adapter as? InspireBuildListAdapter
        inspireAdapter?.run {
            notifyDataSetChanged()
        } ?: run {
            if (data.isNotEmpty()) {
                inspireAdapter = InspireBuildListAdapter(
                    onClick = onClick,
                    inspireItemList = data

                )
                recyclerView.adapter = inspireAdapter
            }
        }
        inspireAdapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter(
        value = ["helpAndSupportItems", "helpAndSupportItemClickListener"]
    )
    fun setRecyclerViewPropertiesForHelpAndSupport(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        (recyclerView.adapter as? HelpAndSupportAdapter)?.run {
            notifyDataSetChanged()
        } ?: run {
            // The LiveData value is read once at bind time; a null or empty value leaves the
            // RecyclerView without an adapter.
            data.value?.let {
                if (it.isNotEmpty()) {
                    HelpAndSupportAdapter(onClick, it).run {
                        recyclerView.adapter = this
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["rewardButtonText"])
    fun setButtonTextAndBackground(button: AppCompatButton, data: RewardsItemUiData) {
        // Checked in order: a clipped single-clip reward shows "Clipped" and is not clickable, a
        // redeemable one shows "Clip", otherwise the points needed are shown.
        if (data.isClipped && !Util.isMultiClipItem(data)) {
            button.setText(AndztpR.string.clipped)
            button.setTextColor(button.context.getColor(AndztpR.color.light_grey))
            button.background = ContextCompat.getDrawable(
                button.context,
                R.drawable.bg_rectangle_light_gray_stroke_white_solid
            )
            button.isClickable = false
        } else if (data.rewardsAvailableToRedeem) {
            button.setText(R.string.clip)
            button.setTextColor(button.context.getColor(MenuR.color.uma_primary_1))
            button.background = ContextCompat.getDrawable(button.context, AndztpR.drawable.bg_deal_clip_selector)
            button.isClickable = true
        } else if (!data.rewardsAvailableToRedeem) {
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it twice.
            val sizeInPixels = Settings.GetSingltone().appContext.resources.getDimension(AndztpR.dimen.text_size_12)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
            setNoRewardsPointsBtnData(button, data)
        }
    }

    private fun setNoRewardsPointsBtnData(button: Button, data: RewardsItemUiData) {
        // A null required count is treated as 0.
        val noOfRewardsRequired: Int = data.noOfRewardsRequired ?: 0
        // "%,d" groups digits by the default locale, e.g. 1500 becomes "1,500" in English.
        button.text = String.format(
            button.context.resources.getString(AndztpR.string.use_x_pts),
            String.format("%,d", noOfRewardsRequired)
        )
        button.contentDescription = String.format(
            button.context.getString(R.string.rewards_needed_to_redeem_content_desc),
            button.context.resources.getQuantityString(
                AndztpR.plurals.use_points,
                noOfRewardsRequired
            ).format(noOfRewardsRequired), data.name
        )

        button.setTextColor(button.context.getColor(R.color.reviews_radio_button_border_color))
        button.background =
            ContextCompat.getDrawable(button.context, R.drawable.use_points_disabled)
        button.isClickable = false

    }

    @BindingAdapter(value = ["needXrewardsBtnVisiblity"])
    @JvmStatic
    fun needXrewardsBtnVisible(button: AppCompatButton, model: RewardsItemUiData?) {
        model?.apply {
            // Shown only when the reward cannot be redeemed, it is multi-clip or unclipped, and
            // nothing has been clipped.
            button.setVisible(
                !rewardsAvailableToRedeem && (Util.isMultiClipItem(model) || !isClipped) && clippedCount <= 0
            )
        }
    }

    @BindingAdapter( value=["redeemedBtnVisiblity","rewardDetailScreen"])
    @JvmStatic
    fun redeemedBtnVisible(button: UMASpinnerButton, model: RewardsItemUiData?,rewardDetailScreen:Boolean?) {
        model?.apply {
            button.setRedeemableBtnDescription(redeemableBtnDescription)
            if(rewardDetailScreen==true){
                button.setBtnTextSize(button.context.resources.getDimension(AndztpR.dimen.text_size_16))
            }
            else {
                button.setBtnTextSize(button.context.resources.getDimension(AndztpR.dimen.text_size_12))
            }
            // Clipped rewards keep whatever background and text color the button already has.
            if (!isClipped) {
                button.setRedeemableBgColor(AndztpR.drawable.uma_large_cta_bg)
                button.setRedeemableTextColor(AndztpR.color.uma_white)
            }
            // Hidden when the reward is neither redeemable nor clipped, or when it is a multi-clip
            // offer outside the my-list details flow that is not clip-expired; the stepper covers
            // that multi-clip case.
            button.setVisible(
                !((!rewardsAvailableToRedeem && !isClipped) || (offerType == button.context.getString(R.string.offer_multi_clip) && !isMyListOfferDetailsFlow && !isClipByDateExpired(model)))
            )
            // The expired title takes precedence over the redeem title, even for unclipped
            // rewards.
            if (isClipByDateExpired(model)) {
                val btnTitle = button.context.getString(R.string.reward_clip_expired)
                button.setBtnText(btnTitle)
            } else if (!isClipped) {
                button.setBtnText(model.redeemButtonTitle)
            }
        }
    }


    @BindingAdapter(value = ["rewardStepperBtnVisiblity"])
    @JvmStatic
    fun rewardStepperBtnVisible(button: RewardMultiClipStepper, model: RewardsItemUiData?) {
        model?.apply {
            // Shown for multi-clip rewards that are clipped at least once or redeemable, outside
            // the my-list details flow and not clip-expired.
            button.setVisible(
                Util.isMultiClipItem(model) && (clippedCount > 0 || rewardsAvailableToRedeem) && !isMyListOfferDetailsFlow && !isClipByDateExpired(
                    model
                )
            )
        }
    }

    /*
        True for an unclipped multi-clip reward past its end date on the redeemed history details screen
    */
    private fun isClipByDateExpired(model: RewardsItemUiData? = null): Boolean {
        // model != null is checked after Util.isMultiClipItem(model), so that call receives the
        // model even when it is null; a null model still returns false.
        return Util.isMultiClipItem(model) && model != null && model.clippedCount == 0 && Util.isExpireDate(model.displayEndDate) && model.isRedeemedHistoryDetailsScreen
    }


    @JvmStatic
    @BindingAdapter(
        value = ["seeAllRewardListItems", "seeAllRewardItemClickListener"]
    )
    fun setRecyclerViewPropertiesForSeeAllReward(
        recyclerView: RecyclerView, data: List<RewardsItemUiData>?, onClick: OnClick<Any>
    ) {

        val adapter = recyclerView.adapter as? RewardsCarouselAdapter
        // The decoration and adapter are added only on first bind; later binds only refresh, so
        // the decoration is not stacked. Null data with no adapter sets nothing.
        adapter?.notifyDataSetChanged() ?: run {
            data?.apply {
                val carouselAdapter = RewardsCarouselAdapter(this, onClick)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The bottom offset goes only on the last item and, when the count is
                        // even, the second-to-last one.
                        val itemPosition = parent.getChildAdapterPosition(view)
                        parent.adapter?.let { adapter ->
                            when {
                                // If the item is the last one in the list, add some bottom padding
                                itemPosition == adapter.itemCount - 1 ||
                                        // If the number of items in the recycler view is even and the item is the second last one, add some bottom padding
                                        (adapter.itemCount % 2 == 0 && itemPosition == adapter.itemCount - 2) -> {
                                    outRect.bottom =
                                        parent.context.resources.getDimensionPixelSize(R.dimen.reward_margin_bottom_item)
                                }
                            }
                        }
                    }

                })
                recyclerView.adapter = carouselAdapter
            }
        }
    }

}
