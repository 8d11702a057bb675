package com.gg.uma.databinding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.seeall.adapter.SeeAllListAdapter
import com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel
import com.gg.uma.feature.deals.adapter.AllDealsHeaderLaunchpadAdapter
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.adapter.DealsHeaderAdapter
import com.gg.uma.feature.deals.adapter.PromoViewPagerAdaptor
import com.gg.uma.feature.deals.ui.PromoItemDecorator
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.CategoryTabAdapter
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsCategoriesFragment
import com.gg.uma.feature.reward.gasstation.adapter.GasStationAdapter
import com.gg.uma.feature.reward.gasstation.uimodel.GasStationUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic

/**
 * Each adapter reuses the RecyclerView's current adapter when it has the expected type. Otherwise
 * it creates and attaches a new one, and only when data is present.
 */
object DataBindingAdapter {
    private val TAG: String = DataBindingAdapter::class.java.simpleName

    @BindingAdapter(
        value = ["promoItemList", "promoItemClickListener"]
    )
    @JvmStatic
    fun setRecyclerViewPropertiesForPromoScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        var adapter: PromoViewPagerAdaptor? = recyclerView.adapter as? PromoViewPagerAdaptor
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        } else {
            val value = data.value
            if (value != null) {
                adapter = PromoViewPagerAdaptor(value.dataList, onClick)
                // The decoration is added only when the adapter is first created, so repeated
                // bindings never stack decorations.
                recyclerView.addItemDecoration(PromoItemDecorator())
                recyclerView.adapter = adapter
            }
        }

        data.value?.run {
            // Action 12: refresh and scroll back to the top
            if (action == 12 && adapter != null && adapter!!.itemCount > 0) {
                (recyclerView.parent?.parent as? SwipeRefreshLayout)?.run {
                    // This refresh only happens when the RecyclerView's grandparent is a
                    // SwipeRefreshLayout; otherwise only the scroll happens.
                    Util.dispatchTouchEvent(this)
                }
                // Posting defers the scroll until after the current binding pass, so it applies to
                // the refreshed content.
                recyclerView.post { recyclerView.scrollToPosition(0) }
            }
        }
    }


    @BindingAdapter(value = ["seeAllListItems", "seeAllItemClickListener"])
    @JvmStatic
    fun setSeeAllBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?, onClick: OnClick<Any?>
    ) {
        val adapter: SeeAllListAdapter? = recyclerView.adapter as? SeeAllListAdapter
        if (adapter != null) {
            data?.let {
                adapter.refreshDeals(it)
            } ?: adapter.notifyDataSetChanged()
        } else {
            // With null data no adapter is attached, so a later binding that carries data creates
            // one.
            data?.let {
                recyclerView.adapter = SeeAllListAdapter(data, onClick)
            }
        }
    }

    @BindingAdapter(value = ["seeAllListItems", "seeAllItemClickListener", "subTitleText"])
    @JvmStatic
    fun setSeeAllBottomSheetRecyclerViewPropertiesV2(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any?>,
        subTitleText: String?
    ) {

        // The subtitle row is always prepended as the first item, even when subTitleText is null.
        val subtitleText = SubTitleUIModel(subTitleText = subTitleText)

        val adapter: SeeAllListAdapter? = recyclerView.adapter as? SeeAllListAdapter
        if (adapter != null) {
            data?.let {
                adapter.refreshDeals(listOf(subtitleText) + data)
            } ?: adapter.notifyDataSetChanged()
        } else {
            data?.let {
                recyclerView.adapter = SeeAllListAdapter(listOf(subtitleText) + data, onClick)
            }
        }
    }

    @BindingAdapter(
        value = [
            "dealItemList", "itemClickListener", "allDealsViewModel", "mainActivityViewModel"
        ]
    )
    @JvmStatic
    fun setAllDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
        allDealsViewModel: DealsAllViewModel,
        mainActivityViewModel: MainActivityViewModel
    ) {
        ((recyclerView.adapter as? ConcatAdapter)?.apply {
            (if (adapters.size == 2) {
                // Two child adapters means the launchpad header is at index 0 and the carousel at
                // 1, the order built below. notifyDataSetChanged runs only when there is no
                // dataList.
                data.value?.dataList?.let {
                    (adapters[1] as DealsCarouselAdapter).refreshList(it)
                }
            } else data.value?.dataList?.let {
                (adapters[0] as DealsCarouselAdapter).refreshList(it)
            }) ?: notifyDataSetChanged()
        } ?: run {
            val adapter = DealsCarouselAdapter(onClick)
            data.value?.dataList?.let { adapter.submitList(it) }

            val mutableList = mutableListOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>?>(adapter)
            // The header goes in at index 0 so it renders above the deals and the index checks
            // above stay valid.
            mutableList.add(
                0,
                AllDealsHeaderLaunchpadAdapter(onClick, allDealsViewModel, mainActivityViewModel)
            )
            // Keep isolated view types off: with isolation, ConcatAdapter remaps child view types
            // and the span lookup would never match a layout id.
            val cAdapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), mutableList
            )

            val manager = GridLayoutManager(recyclerView.context, 2).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Matching on R.layout ids only works because the ConcatAdapter is built
                        // with isolateViewTypes false, which passes child view types through
                        // unchanged. The launchpad and banner rows span both columns; everything
                        // else takes one.
                        return if (cAdapter.getItemViewType(position) == R.layout.viewholder_all_deals_launchpad || cAdapter.getItemViewType(
                                position
                            ) == R.layout.viewholder_aem_zone_medium_banner_google
                        ) 2 else 1
                    }
                }
            }
            recyclerView.layoutManager = manager
            recyclerView.adapter = cAdapter
        })
    }

    @BindingAdapter(
        value = [
            "dealItemList", "dealHeaderList", "itemClickListener"
        ]
    )
    @JvmStatic
    fun setDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        headerData: LiveData<RecyclerDataWrapper?>?,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? ConcatAdapter)?.apply {
            // The indexes rely on the header-then-carousel order of the ConcatAdapter created
            // below. A full notify happens only when header data is null, even if deals were
            // refreshed.
            data.value?.dataList?.let {
                ((adapters[1]) as DealsCarouselAdapter).refreshList(it)
            }
            headerData?.value?.dataList?.let {
                ((adapters[0]) as DealsHeaderAdapter).refreshList(it)
            } ?: notifyDataSetChanged()
        } ?: run {
            val adapter = DealsCarouselAdapter(onClick)
            data.value?.dataList?.let { adapter.submitList(it) }

            val headerAdapter = DealsHeaderAdapter(onClick)
            headerData?.value?.dataList?.let { headerAdapter.submitList(it) }
            val cAdapter = ConcatAdapter(
                headerAdapter,
                adapter
            )

            recyclerView.adapter = cAdapter
            cAdapter.notifyDataSetChanged()
        })
    }

    @BindingAdapter(
        value = [
            "bonusPathItemList", "itemClickListener"
        ]
    )
    @JvmStatic
    fun setBonusPathGamesDealsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? DealsCarouselAdapter)?.run {
            data.value?.dataList?.let {
                refreshList(it)
            } ?: run { notifyDataSetChanged() }
        }
            ?: run {
                recyclerView.adapter = DealsCarouselAdapter(onClick).apply {
                    data.value?.dataList?.let { submitList(it) }
                }
            })
    }

    @BindingAdapter(
        value = [
            "categoryItemListV2", "fragment", "itemsClickListener"
        ]
    )
    @JvmStatic
    fun setCategoryAdapterToRecyclerViewV2(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        fragment: DealsCategoriesFragment,
        onClick: OnClick<Any?>,
    ) {
        var manager: GridLayoutManager? = null
        ((recyclerView.adapter as? CategoryTabAdapter)?.apply {
            data.value?.dataList?.let {
                refreshDeals(it)
            } ?: run { notifyDataSetChanged() }
        }) ?: run {
            // A failure while building is logged, not thrown. The adapter then stays unset, so a
            // later binding tries again.
            runCatching {
                data.value?.dataList?.let { list ->
                    val adapter = CategoryTabAdapter(fragment, recyclerView, onClick).apply {
                        submitList(list)
                    }
                    manager = GridLayoutManager(recyclerView.context, 2).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val viewType = adapter.getItemViewType(position)
                                // Only deal grid items take a single column; every other view type
                                // spans both.
                                return if (viewType == R.layout.viewholder_deals_categories_v2 || viewType != R.layout.viewholder_deal_gridview_item) {
                                    2
                                } else {
                                    1
                                }
                            }
                        }
                    }

                    recyclerView.layoutManager = manager
                    recyclerView.adapter = adapter
                }
            }.onFailure { ex -> LogAdapter.error(TAG, ex.message) }
        }
    }

    @BindingAdapter(
        value = [
            "gasStationItemList", "itemClickListener"
        ]
    )
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setGasStationAdapterToRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper?>,
        onClick: OnClick<Any?>,
    ) {
        ((recyclerView.adapter as? GasStationAdapter)?.run {
            data.value?.let {
                // Actions other than 10 and 12 leave the adapter untouched. A null value triggers
                // a full notify.
                when (it.action) {
                    // Action 10: more data loaded
                    10 -> {
                        this.notifyDataSetChanged()
                    }

                    // Action 12: data refreshed, back to the top
                    12 -> {
                        this.notifyDataSetChanged()
                        recyclerView.scrollToPosition(0)
                    }
                }
            } ?: run { notifyDataSetChanged() }
        }) ?: run {
            data.value?.let {
                // The cast is unchecked. A dataList holding other types fails only when an element
                // is read as GasStationUiModel.
                recyclerView.adapter = GasStationAdapter(it.dataList as List<GasStationUiModel>, onClick)
            }
        }
    }
}
