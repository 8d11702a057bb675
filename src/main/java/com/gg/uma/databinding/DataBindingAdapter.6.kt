package com.gg.uma.databinding

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.constants.Constants
import com.gg.uma.extension.color
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel
import com.gg.uma.feature.wallet.adapter.RedeemedHistoryAdapter
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.ui.ClippedDealsAdapter
import com.gg.uma.util.Util
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale

/**
 * Binding adapters for Kotlin.
 */
object DataBindingAdapter {

    @BindingAdapter("tabItems", "tabSelectedListener")
    @JvmStatic
    fun addRewardsTabs(tabLayout: TabLayout, data: SeeAllRewardUiModel?, listener: TabLayout.OnTabSelectedListener) {
        // A set drops repeated point levels, so each level gets one tab. Tabs follow the order in
        // which levels first appear in rewardList.
        val tabs: MutableSet<Int> = mutableSetOf()
        data?.rewardList?.forEach { it.noOfRewardsRequired?.let { noOfRewardsRequired -> tabs.add(noOfRewardsRequired.toInt()) } }
        // Skip the rebuild when the same set of point levels is already shown and the selected
        // tab's tag is still among them. This keeps the user's current tab across rebinds.
        if (tabLayout.selectedTabPosition >= 0 && tabs.size == tabLayout.tabCount &&
                tabs.contains(tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag.toString().toInt())) {
            return
        }
        tabLayout.removeAllTabs()
        // Listeners are cleared before adding the bound one, so repeated binds never register it
        // twice.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(listener)
        tabs.forEach {
            val tab = tabLayout.newTab()
            // "%,d" groups digits for the default locale, so 1500 becomes "1,500".
            tab.text = String.format(tabLayout.context.resources.getString(R.string.points_required), String.format("%,d", it))
            tab.tag = it
            tabLayout.addTab(tab)
        }
        val rewardBalance = data?.balance
        // Selection is posted so it runs after the new tabs are attached. With a null balance, no
        // tab is selected here.
        tabLayout.post {
            rewardBalance?.let {
                setRewardsTabPosition(tabs, it, tabLayout)
            }
        }
    }

    // Selects the last tab whose required points do not exceed the balance (the first tab if none fits).
    private fun setRewardsTabPosition(tabs: Set<Int>, rewardBalance: Int, tabLayout: TabLayout) {
        // Walks tabs in order and stops at the first level above the balance. With tabs 100, 250
        // and 500 and a balance of 300, index 1 is selected. This relies on the tabs being in
        // ascending order.
        var selectedIndex = 0
        for (index in 0 until tabs.size) {
            if (tabLayout.getTabAt(index)?.tag.toString().toInt() > rewardBalance) {
                break
            }
            selectedIndex = index
        }
        tabLayout.selectTab(tabLayout.getTabAt(selectedIndex))
    }

    @BindingAdapter("setRewardsButtonState")
    @JvmStatic
    fun setButtonAttribute(button: Button, data: RewardsItemUiData) {
        when {
            data.isClipped == true && !Util.isMultiClipItem(data) -> {
                button.text = String.format(button.context.resources.getString(com.dornerel.andztp.R.string.clipped))
                button.setTextColor(
                    button.context.getColor(com.dornerel.andztp.R.color.light_grey)
                )
                button.background = ContextCompat.getDrawable(
                    button.context,
                    R.drawable.bg_rectangle_light_gray_stroke_white_solid
                )
                button.isClickable = false
            }
            data.rewardsAvailableToRedeem == false -> {
                setNoRewardsPointsBtnData(button, data)
            }
            else -> {
                button.text = String.format(button.context.resources.getQuantityString(
                    R.plurals.redeem_count_reward, data.noOfRewardsRequired?.toInt() ?: 0), data.noOfRewardsRequired?.toInt() ?: 0
                )
                button.isClickable = true
            }
        }
    }

    @BindingAdapter("mainText", "spanText", requireAll = true)
    @JvmStatic
    fun AppCompatTextView.setColorSpanString(mainText: String, spanText: String) {
        // A spanText of "-1" means no highlight. Otherwise spanText must parse as an Int, and its
        // first occurrence in mainText is coloured.
        if (spanText.toInt() == -1) this.text = mainText
        else {
            val mainSpannable = SpannableString(mainText)
            val start = mainText.indexOf(spanText)
            val end = start + spanText.length
            this.text = mainSpannable.color(context, R.color.reward_points_color, start, end)
        }
    }

    @BindingAdapter("disclaimerText")
    @JvmStatic
    fun AppCompatTextView.setDisclaimerSpanString(data: RewardsItemUiData) {
        // Only offers whose lowercased price differs from the "free" reward type get the
        // underline. The underline starts where the section header ends and spans the length of
        // the disclaimer header.
        if (data.offerPrice?.lowercase(Locale.getDefault())?.let { it != context.getString(R.string.reward_type_free) } == true) {
            val mainSpannable = String.format(context.getString(R.string.reward_offer_disclaimer), data.offerDisclaimer).toSpannable()
            val start: Int = context.getString(R.string.disclaimer_section_header).length
            val end: Int = start + context
                .getString(R.string.disclaimer_header).length
            mainSpannable.setSpan(UnderlineSpan(), start, end, Color.BLACK)
            this.text = mainSpannable
            this.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoRegular)
        } else {
            this.text = String.format(context.getString(R.string.reward_offer_disclaimer), data.offerDisclaimer)
            this.setTextAppearance(com.dornerel.andztp.R.style.fontNunitoRegular)
        }
    }

    @BindingAdapter("rewardsCountText")
    @JvmStatic
    fun AppCompatTextView.setRewardsCountText(rewardsModel: MyGroceryRewardsUiModel?) {
        val rewardsCount = rewardsModel?.rewardsCount ?: 0
        val rewardsTxt: String? = if (rewardsCount > 0) {
            // The plain count in the plural text is swapped for its grouped form, for example
            // "1500" becomes "1,500". A null model or a count of 0 shows the see-options text
            // instead.
            context?.resources?.getQuantityString(R.plurals.member_you_clipped_points, rewardsCount, rewardsCount)
                ?.replace(rewardsCount.toString(), String.format("%,d", rewardsCount))
        } else context.getString(R.string.see_rewards_options)
        this.text = rewardsTxt
        this.contentDescription = rewardsTxt
    }

    @BindingAdapter("dealsCountText")
    @JvmStatic
    fun AppCompatTextView.setDealsCountText(dealsModel: MyGroceryDealsUiModel?) {
        // A null model maps to -1, so it and 0 both keep the default text.
        val dealsCount = dealsModel?.dealsCount ?: -1
        var dealsTxt = context.resources.getString(R.string.wallet_clipped_deals_default)
        if (dealsCount > 0) dealsTxt = String.format(context.resources.getQuantityString(R.plurals.wallet_clipped_deals, dealsCount), dealsCount)
        this.text = dealsTxt
        this.contentDescription = dealsTxt
    }

    @BindingAdapter("memberRewardsBtnText")
    @JvmStatic
    fun AppCompatButton.setMemberRewardsBtnText(rewardsModel: MyGroceryRewardsUiModel?) {
        val rewardsCount = rewardsModel?.rewardsCount ?: -1
        val rewardsBtnTxt = if (rewardsCount > 0) context.getString(R.string.see_all) else context.getString(R.string.cartv2_gr_points_cta)
        this.text = rewardsBtnTxt
        this.contentDescription = rewardsBtnTxt
    }

    @BindingAdapter("setButtonDrawable")
    @JvmStatic
    fun setButtonDrawableImage(button: Button, background: Int) {
        // -1 means no drawable was provided. The button falls back to a white background and the
        // case is logged.
        when (background) {
            -1 -> {
                button.setBackgroundResource(com.obrelia.sdk.R.color.white)
                LogAdapter.error(TAG, "The Drawable image is wrong")
            }
            else -> {
                button.setBackgroundResource(background)
            }
        }
    }

    @BindingAdapter("rewardui")
    @JvmStatic
    fun setData(view: AppCompatTextView, data: RewardsUiData) {
        val stringValue = SpannableString(data.title)
        // spanStartIndex and spanEndIndex must lie within the title's length.
        stringValue.setSpan(
            TextAppearanceSpan(view.context, com.dornerel.andztp.R.style.BaseTextViewTheme_XSmallTitleSemiBold),
            data.spanStartIndex,
            data.spanEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = stringValue
        view.contentDescription = data.contentDesc
    }

    @BindingAdapter("redeemedHistoryItemList", "itemClickListener")
    @JvmStatic
    fun setRedeemedHistoryAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        // An existing adapter is only notified. data.value is read only when the adapter is first
        // created, and nothing is bound while it is still null.
        var adapter = recyclerView.adapter as? RedeemedHistoryAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            val list = data.value
            if (list != null) {
                adapter = RedeemedHistoryAdapter(list, onClick)
                recyclerView.adapter = adapter
                (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 999 spans the full row
                        return if (adapter?.getItemViewType(position) == 999) 2 else 1
                    }
                }
            }
        }
    }

    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setHeight(view: View, listener: OnClick<*>) {
        val params = view.layoutParams
        params.height = when (listener) {
            is DealsAllViewModel -> view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.height_80).toInt()
            is HomeFragment -> view.context.resources.getDimension(R.dimen.height_200).toInt()
            else -> view.context.resources.getDimension(R.dimen.height_200).toInt()
        }
        view.layoutParams = params
    }

    @BindingAdapter("clippedDealsItemList", "itemClickListener")
    @JvmStatic
    fun setClippedDealsListAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<List<BaseUiModel>>,
        onClick: OnClick<Any>
    ) {
        var adapter = recyclerView.adapter as? ClippedDealsAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            data.value?.let {
                adapter = ClippedDealsAdapter(it, onClick)
                recyclerView.adapter = adapter
            }
        }
    }

    @BindingAdapter("shoppingModeFlashMessage")
    @JvmStatic
    fun setShoppingModeFlashMessage(textView: TextView, model: ShoppingModeUiData) {
        // Reset first because views are rebound. The view becomes visible only when a flash
        // message is chosen below.
        textView.visibility = View.GONE
        textView.contentDescription = ""
        // A null shoppingMode clears the text. Any mode other than pickup leaves the text as is
        // but hidden.
        model.shoppingMode?.let {
            if (it == Constants.ShoppingMode.PICKUP.mode) {
                // With a time slot, text appears only for a selected flash slot that has a
                // checkout-by time. Without a slot, the unreserved-time flash copy is used if a
                // flash slot is available.
                val message: String? = if (model.timeSlot.isNotNullOrEmpty()) {
                    if (model.isFlashSlotSelected == true && model.displayCheckoutByTimeTS != null) {
                        textView.visibility = View.VISIBLE
                        model.displayCheckoutByTimeTS
                    } else ""
                } else if (model.isFlashDUGSlotAvailable == true) {
                    textView.visibility = View.VISIBLE
                    model.flashCopyForUnReservedTime
                } else ""
                textView.text = message
                textView.contentDescription = textView.text?.toString()?.replaceMinsToMinutes()
            }
        } ?: textView.setText("")
    }


    private val TAG: String = DataBindingAdapter::class.java.simpleName

}
