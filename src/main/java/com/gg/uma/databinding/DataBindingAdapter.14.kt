package com.gg.uma.databinding

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.dashboard.home.adapter.AEMBottomSheetAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.orderdetail.adapter.OrdersMoreOptionListAdapter
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.util.DividerItemDecoration
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.WellnessTagSingleItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object DataBindingAdapter {
    private lateinit var TAG: String


    /**
     * Binds the image URL list to the recycler view through an [IconPreviewAdapter]
     */
    @BindingAdapter("imageUrlList")
    @JvmStatic
    fun setImageUrlsList(recyclerView: RecyclerView, imageUrlList: List<String>?){
        // A null list leaves the current adapter untouched. A non-null list is copied into a
        // mutable list before it is handed over.
        val adapter = recyclerView.adapter as? IconPreviewAdapter
        imageUrlList?.let{
            adapter?.run {
                setData(it.toMutableList())
            }?: kotlin.run {
                val iconPreviewAdapter = IconPreviewAdapter()
                iconPreviewAdapter.setData(it.toMutableList())
                recyclerView.adapter = iconPreviewAdapter
            }
        }
    }


    @BindingAdapter("dataList", "listener")
    @JvmStatic
    fun setAEMCategoryTilesRecyclerViewProperties(
        recyclerView: RecyclerView,
        data: List<BaseUiModel>?,
        onClick: OnClick<Any>
    ) {
        val adapter =
            recyclerView.adapter as? AEMBottomSheetAdapter
        if (adapter != null) {
            if (data != null) {
                adapter.submitData(data)
            } else {
                // Null data with an existing adapter only redraws the current items. With no
                // adapter and null data, nothing is set.
                adapter.notifyDataSetChanged()
            }
        } else {
            if (data != null) {
                recyclerView.adapter = AEMBottomSheetAdapter(data, onClick)
            }
        }
    }

    @BindingAdapter("wellNessTags")
    @JvmStatic
    fun setWellNessTagsLinearlayout(
        layout: LinearLayoutCompat,
        data: List<HealthClaimsAndAllergens>?
    ) {
        // Null data keeps the current tag views, while an empty list removes them all.
        data?.let { tags ->
            layout.removeAllViews()
            tags.forEachIndexed { index, item ->
                val binding =
                    WellnessTagSingleItemBinding.inflate(
                        LayoutInflater.from(layout.context),
                        layout,
                        false
                    )
                binding.model = item
                // The last tag hides its dot, so dots appear only between tags.
                if (index == tags.size - 1) {
                    binding.icWellnessTagDot.visibility = View.GONE
                }
                binding.root.setOnClickListener {
                    // Clicks are ignored unless the view sits in a MainActivity, because its view
                    // model is needed below.
                    val activity = it.context as? MainActivity ?: return@setOnClickListener

                    // This is set before the search is launched, so the flag is already in place
                    // when the search screen appears.
                    activity.viewModel.setRestrictHomeApiCall(true)
                    if (Utils.isAdaEnabled() && activity.viewModel.isFromGlobalSearchFlow) {
                        activity.viewModel.setSearchIconWellnessTagClick(true)
                        activity.viewModel.setWellNessTagClick(true)
                    }

                    val query = item.name
                    Utils.launchSearchFragment(
                        query,
                        null,
                        activity.supportFragmentManager,
                        index + 1,
                        false,
                        activity.viewModel.isWellNessTagClick,
                        false,
                        false,
                        UtilFeatureFlagRetriever.isForceAddBackNavEnabled()
                    )
                }
                // Bindings are flushed so the model is applied before the view is attached.
                binding.executePendingBindings()
                layout.addView(binding.root)
            }
        }
    }

    @BindingAdapter("haloDataList", "haloUtilityIndex", "onItemClickListener")
    @JvmStatic
    fun setHaloUtilityRow(
        button: AppCompatButton,
        dataList: List<HaloItemUiModel>?,
        index: Int,
        onClick: OnClick<Any>?
    ) {
        when {
            // An index at or past the end hides the button, so a two-item list hides the button
            // bound to index 2.
            dataList == null || dataList.size <= index -> {
                setVisible(button, false)
            }

            else -> {
                setVisible(button, true)

                val model = dataList[index]
                val contentDescription = Settings.GetSingltone().appContext.getString(R.string.halo_bottom_sheet_item_position_content_descriptions)

                button.text = model.name
                // The position is 1-based and the total is capped at 3. For example, with five
                // items and index 0 the values are 1 and 3; with two items and index 1 they are 2
                // and 2.
                button.contentDescription = model.name + String.format(contentDescription, (index + 1), if (dataList.size > 2) 3 else dataList.size)


                if (onClick != null) {
                    button.setOnClickListener {
                        onClick.onClick(model, index, model.pushSection?: "", it)
                    }
                } else {
                    // Without a listener the button stays hidden even when a model exists for its
                    // index.
                    setVisible(button, false)
                }
            }
        }
    }

    @BindingAdapter("isBottomSheetMode", "customHeight", "customWidth", "customAlpha")
    @JvmStatic
    fun setHaloItemLayout(
        view: View,
        isBottomSheetMode: Boolean,
        customHeight: Float,
        customWidth: Float,
        customAlpha: Boolean,
    ) {
        when {
            isBottomSheetMode -> {
                // Sizes arrive as pixel floats and are rounded, so 47.6 becomes 48.
                view.layoutParams.height = customHeight.roundToInt()
                view.layoutParams.width = customWidth.roundToInt()

                // Handling 2 line mode parameter
                (view as? AppCompatTextView)?.apply {
                    this.maxLines = 2
                }
            }

            // This fixed 24 size applies only outside bottom sheet mode.
            view.id == R.id.halo_nav_icon -> {
                view.layoutParams.height = view.context.resources.getDimension(com.dornerel.andztp.R.dimen.height_24).roundToInt()
                view.layoutParams.width = view.context.resources.getDimension(com.dornerel.pharmacy.R.dimen.width_24).roundToInt()
            }
        }


        val alpha = TypedValue()
        // Alpha is stored as a dimen resource and read as a raw float with references resolved.
        view.context.resources.getValue(if (customAlpha) R.dimen.alpha_checked_store_mode else R.dimen.alpha_unchecked, alpha, true)
        view.alpha = alpha.float
    }

    @BindingAdapter("bindUrl", "isMoreUiModel", "isISM")
    @JvmStatic
    fun bindImageForHaloNav(imageView: ImageView, url: String?, isMoreUiModel: Boolean?, isISM: Boolean?) {
        // A null isMoreUiModel falls through to the icon branches, and a null isISM picks the
        // white icon.
        when {
            isMoreUiModel == false -> {
                when {
                    !url.isNullOrBlank() -> {
                        Glide.with(imageView.context)
                            .load(url)
                            .placeholder(R.drawable.image_placeholder)
                            .fitCenter()
                            .into(imageView)
                    }

                    else -> {
                        LogAdapter.error(TAG, "oops!! something went wrong")
                        imageView.setImageResource(R.drawable.image_placeholder)
                    }
                }
            }
            isISM == false -> { setDrawableImage(imageView, R.drawable.ic_more_options) }
            else -> { setDrawableImage(imageView, R.drawable.ic_more_options_white) }
        }
    }

    @JvmStatic
    @BindingAdapter("bindOrderDetailsCTA", "bindHighlightIcon")
    fun AppCompatTextView.bindDrawableTopCompatForViewReceiptCTA(
        bindOrderDetailsCTA: OrderDetailsCTA?,
        bindHighlightIcon: Boolean
    ) {
        bindOrderDetailsCTA?.apply {
            text = context.getString(title)
            // When highlighting is requested but no highlighted icon exists, the normal icon is
            // used.
            val icon = if (bindHighlightIcon) highlightedIcon ?: normalIcon else normalIcon
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, icon),
                null,
                null
            )
        }
    }


    @BindingAdapter("moreOptionListItems", "moreItemClick")
    @JvmStatic
    fun setRecyclerViewAdapterForOrdersMoreOptionList(
        recyclerView: RecyclerView,
        orderDetailsMoreOptionList: List<OrderDetailsCTA>,
        onClick: OnClickAction<Any>
    ){
        val adapter = recyclerView.adapter as? OrdersMoreOptionListAdapter

        // The list is non-null here, so an adapter always ends up set.
        adapter?.run {
            setData(orderDetailsMoreOptionList)
        }?: kotlin.run {
            recyclerView.adapter = OrdersMoreOptionListAdapter(
                orderDetailsMoreOptionList,
                onClick
            )
        }

    }

    @BindingAdapter("data", "quickBasketViewModel", "mainActivityViewModel")
    @JvmStatic
    fun setQuickBasketListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        quickBasketItemsList: List<ProductModel>?,
        quickBasketViewModel: QuickBasketViewModel,
        viewModel: MainActivityViewModel
    ) {
        val basketAdapter = recyclerView.adapter
        // The adapter is reused only when the list is non-null. A null list sets the adapter to
        // null, which empties the view.
        if (basketAdapter is QuickBasketAdapter && quickBasketItemsList != null) {
            basketAdapter.submitList(quickBasketItemsList)
        } else {
            val newAdapter = quickBasketItemsList?.let { items ->
                QuickBasketAdapter(items, quickBasketViewModel, viewModel).apply { submitList(items) }
            }
            recyclerView.adapter = newAdapter
        }
    }

    @BindingAdapter(value = ["productDetailsData", "mainActivityViewModel", "productDetailsViewModel", "isRequiredOptionSelectedListener"], requireAll = true)
    @JvmStatic
    fun setProductDetailsRecyclerView(
        recyclerView: RecyclerView,
        data: LiveData<RecyclerDataWrapper>?,
        mainActivityViewModel: MainActivityViewModel,
        productDetailsViewModel: ProductDetailsViewModelV2,
        isRequiredOptionSelectedListener: ProductDetailsAdapter.RequiredOptionSelectedListener
    ) {


        // The adapter runs again on every data change, so existing decorations are removed first;
        // otherwise a new divider would stack on top of the old ones each time.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        // The separator is hidden only when the list has at least two items and the second one
        // uses the MTO offers layout. Null data or a shorter list gives false.
        val hideSeparatorForMTOView = data?.value?.dataList?.let { it1 ->
            it1.size >= 2 && it1[1].uiType == R.layout.item_mto_offers
        } ?: false
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.bg_divider_for_pdp
                ), false, hideSeparatorForMTOView
            )
        )
        val adapter = recyclerView.adapter as? ProductDetailsAdapter
        if (adapter != null) {
            data?.value?.dataList?.let {
                adapter.setProductDetailsData(it)
            } ?: kotlin.run {
                adapter.notifyDataSetChanged()
            }
        } else {

            // With no adapter and no LiveData value, the view is left without an adapter.
            val newAdapter = data?.value?.let {
                ProductDetailsAdapter(
                    it.dataList,
                    mainActivityViewModel,
                    productDetailsViewModel,
                    isRequiredOptionSelectedListener
                ).also { created -> recyclerView.adapter = created }
            }
            newAdapter?.notifyDataSetChanged()
        }
    }

    @BindingAdapter(value = ["optionData", "mainActivityViewModel", "productDetailsViewModel", "isRequiredOptionSelectedListener"], requireAll = true)
    @JvmStatic
    fun setMtoOptionListRecyclerView(
        recyclerView: RecyclerView,
        data : List<BaseUiModel>,
        mainActivityViewModel: MainActivityViewModel,
        productDetailsViewModel: ProductDetailsViewModelV2,
        isRequiredOptionSelectedListener: ProductDetailsAdapter.RequiredOptionSelectedListener
    ) {

        val adapter = recyclerView.adapter as? ProductDetailsAdapter

        if (adapter!=null){
            adapter.setProductDetailsData(data)
        }else {
            ProductDetailsAdapter(
                data,
                mainActivityViewModel,
                productDetailsViewModel,
                isRequiredOptionSelectedListener
            ).also {
                recyclerView.adapter = it
            }.notifyDataSetChanged()
        }

    }

    @BindingAdapter("setLayoutConstraintGuideBegin")
    @JvmStatic
    fun setLayoutConstraintGuideBegin(guideline: Guideline, dimen: Float) {
        // The guideline must sit inside a ConstraintLayout, or this cast throws. The value is
        // truncated, so 12.9 becomes 12.
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        params.guideBegin = dimen.toInt()
        // Reassigning the params makes the guideline pick up the new begin offset.
        guideline.layoutParams = params
    }
}
