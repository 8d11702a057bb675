package com.gg.uma.databinding

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.deals.adapter.GamesDataAdapter
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.episodicgames.utils.GamesUtils
import com.google.android.material.tabs.TabLayout
import com.dornerel.mcommerce.android.adapters.DevSettingsEOTTagsAdapter
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.util.LinkedHashSet
import kotlin.jvm.JvmStatic

// Binding adapters that feed data into RecyclerViews, tab strips, buttons and image views.
object DataBindingAdapter {

     @JvmStatic
     @BindingAdapter("setIconTint")
     fun setIconTint(imageView: AppCompatImageView?, colorResId: Int) {
         imageView?.setColorFilter(colorResId ,PorterDuff.Mode.SRC_IN)
     }

    @JvmStatic
    @BindingAdapter("bind:layout_marginTop")
    fun setMarginTop(view: View, marginTop: Float) {
        // The cast throws if the view's layout params do not support margins. The float is
        // truncated, so 12.7 becomes 12, and setMargins takes pixels.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, marginTop.toInt(), params.rightMargin, params.bottomMargin)
        // Assigning the params back is what makes the view lay itself out again with the new
        // margin.
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("snsSubItems", "showSNSIcon")
    fun setSnsSubItems(
        recyclerView: RecyclerView,
        data: Set<String>,
        showSNSIcon: Boolean
    ) {
        // An adapter already attached is reused so rebinding does not replace it. Otherwise a new
        // one is installed.
        var iconPreviewAdapter: IconPreviewAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is IconPreviewAdapter) {
            iconPreviewAdapter = adapter
        } else {
            iconPreviewAdapter = IconPreviewAdapter()
            recyclerView.adapter = iconPreviewAdapter
        }
        iconPreviewAdapter?.updateSnsSubItems(data, showSNSIcon)
    }

    @JvmStatic
    @BindingAdapter("cartItemAccessibilityInfo")
    fun addAccessibilityInfo(
        recyclerView: RecyclerView,
        data: HashMap<String, String>
    ) {
        // This keeps the same reuse rule as setSnsSubItems, so both attributes feed one
        // IconPreviewAdapter.
        var iconPreviewAdapter: IconPreviewAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is IconPreviewAdapter) {
            iconPreviewAdapter = adapter
        } else {
            iconPreviewAdapter = IconPreviewAdapter()
            recyclerView.adapter = iconPreviewAdapter
        }
        iconPreviewAdapter?.addAccessibilityInfo(data)
    }


    @JvmStatic
    @BindingAdapter("gameItemList", "gameItemClickListener")
    fun setGamesCentreAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            // An existing adapter only gets the new list, without a full refresh
            data.value?.dataList?.let {
                adapter.submitList(it)
                // Returning here skips notifyDataSetChanged, because submitList already updates
                // the list. When there is no list, control falls through and only the existing
                // rows are refreshed.
                return
            }
        } else {
            // With no list and no adapter, nothing is installed, and the notify call below does
            // nothing.
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("prizeTransactionItemList", "prizeItemClickListener")
    fun setGamesDetailsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            // An existing adapter shows at most the first three items
            data.value?.dataList?.let {
                // For example, 5 items show items 0..2, and 2 items show both. This cap applies
                // only when an adapter is already attached; the first binding below submits the
                // whole list.
                if (it.size <= 3)
                    adapter.submitList(it.subList(0,it.size))
                else
                    adapter.submitList(it.subList(0,3))
                return
            }
        } else {
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()

    }

    @JvmStatic
    @BindingAdapter("viewAllPrizeRedemptionsListItems", "viewAllPrizeRedemptionsClickListener")
    fun setRVPropertiesForViewAllPrizeRedemptions(
        recyclerView: RecyclerView,
        data: PrizeTransactionsModel,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            // The cast is unchecked, so the element types are not checked at this point.
            gamesAdapter.submitList(data.prizeTransactions as List<BaseUiModel>)
        } else {
            gamesAdapter = GamesDataAdapter(onClick)
            gamesAdapter.submitList(data.prizeTransactions as List<BaseUiModel>)
            recyclerView.adapter = gamesAdapter
            // A full refresh happens only for a newly created adapter. Later updates rely on
            // submitList alone.
            gamesAdapter.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter("prizeCatalogItemList", "prizeItemClickListener")
    fun setPrizeCatalogGameAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            data.value?.dataList?.let {
                adapter.submitList(it)
                return
            }
        } else {
            data.value?.dataList?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()

    }

    @JvmStatic
    @BindingAdapter("perksPrizeButtonText")
    fun setButtonTextPrizeAndBackground(button: AppCompatButton, data: PrizesUiModel) {
        // The two conditions are exact opposites, so one of the branches always styles the button.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn() && data.perkPointsAvailable && data.isOptedIn) {
            button.setTextColor(button.context.getColor(com.obdaria.menu.R.color.uma_primary_1))
            button.background = ContextCompat.getDrawable(
                button.context,
                com.dornerel.andztp.R.drawable.bg_deal_clip_selector
            )
            button.isClickable = true
            button.isEnabled = true
        } else if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn() || !data.perkPointsAvailable || !data.isOptedIn) {
            button.setTextColor(button.context.getColor(com.dornerel.andztp.R.color.light_grey))
            button.background = ContextCompat.getDrawable(
                button.context,
                com.dornerel.mcommerce.android.R.drawable.bg_light_gray_button_state
            )
            button.isClickable = false
            button.isEnabled = false
        }
        // A missing burnPoints value is shown as 0 points, and fractions are cut off by toInt().
        val pointString = GamesUtils.getPointString(
            data.burnPoints?.toInt() ?: 0,
            data.gamePointString,
            true
        )
        // Screen readers get the points together with the prize name, while the visible text is
        // the points only.
        button.contentDescription = String.format(
            button.context.getString(com.dornerel.mcommerce.android.R.string.rewards_needed_to_redeem_content_desc),
            pointString,
            data.name
        )
        button.text = pointString
    }

    @JvmStatic
    @BindingAdapter("tabPrizeData", "tabPrizesSelectedListener")
    fun addPrizesTabs(
        tabLayout: TabLayout,
        data: PrizesFromProgramResponse?,
        listener: TabLayout.OnTabSelectedListener
    ) {
        // A LinkedHashSet drops repeated burn points and keeps the order they were first seen. For
        // example, prizes at 100, 250 and 100 give two tabs, 100 then 250. Prizes without
        // burnPoints get no tab.
        val prizePoints = LinkedHashSet<Int>()
        // This label is used when there are no prizes or the first prize has no point string.
        val gamePointString = data?.prizes?.firstOrNull()?.gamePointString ?: "Perk Point"
        data?.prizes?.forEach { prize ->
            prize.burnPoints?.let {
                prizePoints.add(it.toInt())
            }
        }
        // Keep the current tabs when they still match the prize points and the selected tab is among them
        if (tabLayout.selectedTabPosition >= 0 && prizePoints.size == tabLayout.tabCount && prizePoints.contains(
                tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag.toString().toInt()
            )
        ) {
            return
        }
        tabLayout.removeAllTabs()
        // Listeners are cleared before one is added so that repeated bindings never stack
        // duplicates. The listener is attached before the tabs are added so it is told when the
        // first added tab becomes selected.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(listener)
        prizePoints.forEach { points ->
            val tabGames = tabLayout.newTab()
            tabGames.text = GamesUtils.getPointString(points, gamePointString, true)
            tabGames.tag = points
            tabLayout.addTab(tabGames)
        }
    }

    @JvmStatic
    @BindingAdapter("viewAllPrizesListItems", "viewAllPrizesItemClickListener")
    fun setRecyclerViewPropertiesForViewAllPrizes(
        recyclerView: RecyclerView,
        data: List<PrizesUiModel>?,
        onClick: OnClick<Any?>
    ) {
        var gamesAdapter: GamesDataAdapter? = null
        val adapter = recyclerView.adapter
        if (adapter is GamesDataAdapter) {
            gamesAdapter = adapter
            data?.let {
                adapter.submitList(it)
                return
            }
        } else {
            data?.let {
                gamesAdapter = GamesDataAdapter(onClick)
                gamesAdapter?.submitList(it)
                recyclerView.adapter = gamesAdapter
            }
        }
        gamesAdapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter("devSetingsEotitemList",
                    "devSetingsEotitemClickListener",
                    requireAll = false)
    fun setDevSettingsEOTItems(
        recyclerView: RecyclerView,
        list: List<BaseUiModel>,
        onClick: OnClickAction<Any?>
    ) {
        // An attached adapter only gets the new list. The full refresh runs only after a fresh
        // adapter is created.
        val adapter = recyclerView.adapter
        if (adapter is DevSettingsEOTTagsAdapter) {
            adapter.submitList(list)
        } else {
            val eotAdapter = DevSettingsEOTTagsAdapter(onClick)
            eotAdapter.submitList(list)
            recyclerView.adapter = eotAdapter
            eotAdapter.notifyDataSetChanged()
        }
    }

}
