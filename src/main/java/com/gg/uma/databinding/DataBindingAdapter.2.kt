package com.gg.uma.databinding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.adapter.NoPredictiveItemAnimationsLayoutManager
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter
import com.gg.uma.feature.productlistl2.adapter.BaseProductListL2Adapter
import com.gg.uma.feature.wineshop.adapter.WalledGardenLandingAdapter
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.gg.uma.widget.UmaItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic
import com.gg.uma.feature.deals.adapter.DealsDataAdapter as DealsForYouDataAdapter

/**
 * Attribute names must match the layout XML, and binding runs only when every listed attribute is
 * set.
 */
object DataBindingAdapter {

    /**
     * Needed so the generated binding code can call this as a static method.
     */
    @JvmStatic
    @BindingAdapter(
        "zoneLiveData",
        "clickListener",
        "mainActivityViewModel"
    )
    fun setRecyclerViewPropertiesForDealsScreen(
        recyclerView: RecyclerView,
        zoneLiveData: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        mainActivityViewModel: MainActivityViewModel
    ) {
        // An existing adapter is reused. With no value yet, only a full refresh is sent.
        var adapter = recyclerView.adapter as? DealsDataAdapter
        adapter?.let {
            zoneLiveData.value?.let { zoneData ->
                it.refreshDeals(zoneData.dataList)
            } ?: it.notifyDataSetChanged()
        } ?: run {
            zoneLiveData.value?.let { zoneData ->
                adapter = DealsDataAdapter(onClick, mainActivityViewModel).also { zoneAdapter ->
                    zoneAdapter.submitList(zoneData.dataList)
                }
            }
            // When there was no adapter and no value, this sets a null adapter.
            recyclerView.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter(
        "walledGardenItemList",
        "onClickListener",
        "mainActivityViewModel",
        "isMtoScreen"
    )
    fun setRecyclerViewPropertiesForWalledGardenLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<BaseUiModel>,
        mainViewModel: MainActivityViewModel,
        isMtoScreen: Boolean
    ) {
        var adapter = recyclerView.adapter as? WalledGardenLandingAdapter
        adapter?.let {
            data.value?.dataList?.let { list ->
                it.submitList(list)
            }
        } ?: run {
            data.value?.dataList?.let { list ->
                adapter =
                    WalledGardenLandingAdapter(onClick, mainViewModel, false, isMtoScreen).also {
                        it.submitList(list)
                    }
                recyclerView.adapter = adapter
            }
            // Non-null only when an adapter was just created above.
            adapter?.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter(
        "aemLandingListItems",
        "aemLandingItemClickListener",
        "mainActivityViewModel",
        "mainactivity",
        "flashViewModel"
    )
    fun setRecyclerViewPropertiesForAEMLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
        mainActivity: MainActivity,
        flashV2ViewModel: FlashV2ViewModel?
    ) {

        // With the view-all updates flag on, a grid view carousel zone makes this return before
        // any adapter or layout work. A null list gives null here, so the check fails and binding
        // goes on.
        var hasGridViewCarouselType =
            data.value?.dataList?.any { (it as? AEMZoneUiModel)?.designType.equals("gridViewCarousel", true) }
        if (UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled() && hasGridViewCarouselType == true) {
            return
        }
        // Layout managers are only adjusted when the click listener is the landing page fragment;
        // other callers go straight to the adapter step.
        if (onClick is AemLandingPageFragment) {
            data.value?.dataList?.let { dataList ->
                val isScrollable = dataList.any {
                    (it as? AEMZoneUiModel)?.layout.equals("grid", true)
                }.not()
                (recyclerView.layoutManager as? NoPredictiveItemAnimationsLayoutManager)?.setVerticalScrollable(
                    isScrollable
                )

                // A grid view carousel zone shows its products in a flexbox grid
                (dataList.firstOrNull {
                    (it as? AEMZoneUiModel)?.designType.equals("gridViewCarousel", true)
                } as? AEMZoneUiModel)?.let { gridViewCarouselModel ->

                    recyclerView.itemAnimator = null

                    // Rows wrap like text, and centered content keeps a short last row in the
                    // middle.
                    recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.CENTER
                    }

                    val updatedProductList = gridViewCarouselModel.productList
                    val productListener: ProductListener = mainActivity.getProductListener()

                    setSearchProductListRecyclerViewProperties(
                        recyclerView,
                        updatedProductList,
                        viewmodel,
                        productListener,
                        onClick
                    )

                    // Returning here means the grid carousel never gets a HomeDataAdapter; its
                    // products are bound by setSearchProductListRecyclerViewProperties instead.
                    return
                }


                // Restores the linear manager if an earlier bind swapped in the flexbox one, so
                // the scroll flag below is set on the right manager.
                recyclerView.itemAnimator = null
                if (recyclerView.layoutManager !is NoPredictiveItemAnimationsLayoutManager) {
                    recyclerView.layoutManager = NoPredictiveItemAnimationsLayoutManager(
                        recyclerView.context,
                        RecyclerView.VERTICAL, false
                    )
                }
                // True only when no zone uses the "grid" layout, so vertical scrolling is turned
                // off whenever any grid zone is present.
                val hasGridLayout = dataList.any {
                    (it as? AEMZoneUiModel)?.layout.equals("grid", true)
                }.not()
                (recyclerView.layoutManager as? NoPredictiveItemAnimationsLayoutManager)?.setVerticalScrollable(
                    hasGridLayout
                )
            }
        }

        (recyclerView.adapter as? HomeDataAdapter)?.updateDataList(data.value?.dataList) ?: data.value?.let {
            // A new adapter is made only once data exists; an existing one gets updateDataList
            // even when the list is null.
            recyclerView.adapter = HomeDataAdapter(onClick, viewmodel, flashV2ViewModel = flashV2ViewModel).apply {
                updateDataList(it.dataList)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "baseProductListItems",
        "baseProductItemClickListener",
        "categoryEventListener",
        "mainActivityViewModel"
    )
    fun setRecyclerViewPropertiesForBaseProductList(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        onCategoryEventListener: OnCategoryEventListener?,
        viewmodel: MainActivityViewModel
    ) {
        (recyclerView.adapter as? BaseProductListL2Adapter)?.let {
            // A null value or list falls back to a full refresh of what the adapter already holds.
            data.value?.dataList?.let { list ->
                it.submitList(list)
            } ?: it.notifyDataSetChanged()
        } ?: run {
            // No adapter is attached until the first non-null list arrives.
            data.value?.dataList?.let { list ->
                recyclerView.adapter = BaseProductListL2Adapter(
                    onClick,
                    onCategoryEventListener,
                    viewmodel,
                    true,
                ).also {
                    it.submitList(list)
                }
            }
        }
    }


    @JvmStatic
    @BindingAdapter(
        "sellerLandingListItems",
        "sellerLandingClickListener",
        "mainActivityViewModel"
    )
    fun setRecyclerViewPropertiesForSellerLandingScreen(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
    ) {
        (recyclerView.adapter as? SellerLandingDataAdapter)?.let {
            data.value?.let { sellerLandingData ->
                with(sellerLandingData) {
                    val positionToUpdate = positionToUpdate
                    // Action 11 removes one row with UmaItemAnimator, whose callback puts
                    // DefaultItemAnimator back, so the custom animation covers only this removal.
                    if (action == 11) {
                        recyclerView.itemAnimator =
                            UmaItemAnimator {
                                recyclerView.itemAnimator = DefaultItemAnimator()
                            }
                        it.notifyItemRemoved(positionToUpdate)
                    }
                    else if (action == 12) {
                        val landingDataAdapter =
                            SellerLandingDataAdapter(onClick, viewmodel).also { adapter ->
                                adapter.submitList(dataList)
                            }
                        recyclerView.adapter =
                            landingDataAdapter
                    }
                    else {
                        // A position of -1 means no single row is named, so everything is
                        // refreshed.
                        if (positionToUpdate != -1) {
                            it.notifyItemChanged(positionToUpdate)
                        } else {
                            it.notifyDataSetChanged()
                        }
                    }
                }
            } ?: it.notifyDataSetChanged()
        } ?: run {
            data.value?.let { landingData ->
                val landingDataAdapter =
                    SellerLandingDataAdapter(onClick, viewmodel).also { adapter ->
                        adapter.submitList(landingData.dataList)
                    }
                recyclerView.adapter =
                    landingDataAdapter
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        "dealsForYouListItems",
        "dealsForYouItemClickListener",
        "mainActivityViewModel"
    )
    fun setRecyclerViewPropertiesForDealsForYou(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>,
        onClick: OnClick<Any>,
        viewmodel: MainActivityViewModel,
    ) {
        // Animations are off on every bind; only a removal turns one on, and the default animator
        // it restores lasts only until the next bind.
        recyclerView.itemAnimator = null

        (recyclerView.adapter as? DealsForYouDataAdapter)?.let {
            data.value?.let { dealsData ->
                with(dealsData) {
                    val positionToUpdate = positionToUpdate
                    if (action == 11) {
                        recyclerView.itemAnimator =
                            UmaItemAnimator {
                                recyclerView.itemAnimator = DefaultItemAnimator()
                            }
                        it.notifyItemRemoved(positionToUpdate)
                    }
                    else if (action == 12) {
                        val dealsDataAdapter =
                            DealsForYouDataAdapter(onClick, viewmodel).also { adapter ->
                                adapter.submitList(dataList)
                            }
                        recyclerView.adapter =
                            dealsDataAdapter
                    }
                    else {
                        if (positionToUpdate != -1) {
                            it.notifyItemChanged(positionToUpdate)
                        } else {
                            it.notifyDataSetChanged()
                        }
                    }
                }
            } ?: it.notifyDataSetChanged()
        } ?: run {
            data.value?.let { landingData ->
                val dealsDataAdapter =
                    DealsForYouDataAdapter(onClick, viewmodel).also { adapter ->
                        adapter.submitList(landingData.dataList)
                    }
                recyclerView.adapter =
                    dealsDataAdapter
            }
        }
    }

}
