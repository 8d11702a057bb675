/*
 * Feeds a RecyclerView of My List banners and tools from a list of BaseUiModel. Each model's
 * uiType is used both as the view type and as the layout resource to inflate. onCreateViewHolder
 * maps that layout to a matching view holder, wired with the click handler, the list view model or
 * the activity as each holder needs. Rows are bound by position from itemList, which is replaced
 * through updateData or by direct assignment.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.viewholder.BuyItAgainBannerViewHolder
import com.gg.uma.feature.mylist.viewholder.ClippedDealsBannerViewHolder
import com.gg.uma.feature.mylist.viewholder.EmptyStateImageViewHolder
import com.gg.uma.feature.mylist.viewholder.GoogleAdBannerViewHolder
import com.gg.uma.feature.mylist.viewholder.InspiredBuildListBannerViewHolder
import com.gg.uma.feature.mylist.viewholder.ManageListViewHolder
import com.gg.uma.feature.mylist.viewholder.MyListScanOcrViewHolder
import com.gg.uma.feature.mylist.viewholder.QuickBasketBannerViewHolder
import com.gg.uma.feature.mylist.viewholder.WeeklyAdBannerViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.BuyItAgainLayoutBinding
import com.dornerel.mcommerce.android.databinding.ClippedDealsLayoutBinding
import com.dornerel.mcommerce.android.databinding.GoogleAdsLayoutBinding
import com.dornerel.mcommerce.android.databinding.InspiredBuildListLayoutBinding
import com.dornerel.mcommerce.android.databinding.ManageListLayoutBinding
import com.dornerel.mcommerce.android.databinding.MyListEmptyStateImageViewHolderBinding
import com.dornerel.mcommerce.android.databinding.MyListScanOcrBinding
import com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding
import com.dornerel.mcommerce.android.databinding.WeeklyAdLayoutBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Nullable mainActivity is passed only to the clipped deals and buy it again holders, and
 * mainActivityViewModel only to clipped deals.
 */
class ProductBannerListAdapter(private val onClick: OnClick<BaseUiModel>, private var itemList1: List<BaseUiModel>, private val myListViewModel: MyListViewModel, private val mainActivity: MainActivity? = null,private val mainActivityViewModel: MainActivityViewModel? = null ) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    // Replacing the list dispatches item change notifications through autoNotify
    var itemList: List<BaseUiModel> by ItemListObservable(emptyList(), this)

    /**
     * Callbacks for the scan, delete and banner actions; the adapter only stores one instance, in
     * the companion field set by setOnItemClickListener.
     */
    interface OnItemClickListener {
        fun onScanOcrClickedListener()
        fun onDeleteMyListClickListener()
        fun onItemQuickBasketBannerClickListener()
        fun onItemWeeklyAdBannerBannerClickListener()
    }

    /**
     * viewType is a layout resource id, since getItemViewType returns the model's uiType. For
     * example, uiType R.layout.my_list_scan_ocr inflates that layout and yields a
     * MyListScanOcrViewHolder. A layout without data binding throws IllegalAccessError. An
     * unlisted id throws IllegalArgumentException before any inflation, because the else branch
     * never reads binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated only once a known view type uses it
        val binding by lazy {
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                viewType,
                parent,
                false
            ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
        }
        // The whole result is cast once more to BaseViewHolder<BaseUiModel>, so branches without
        // their own cast still match the return type; these generic casts are unchecked.
        return when (viewType) {
            R.layout.manage_list_layout -> ManageListViewHolder(binding as ManageListLayoutBinding,myListViewModel) as BaseViewHolder<BaseUiModel>
            R.layout.google_ads_layout -> GoogleAdBannerViewHolder(binding as GoogleAdsLayoutBinding,onClick) as BaseViewHolder<BaseUiModel>
            R.layout.my_list_empty_state_image_view_holder -> EmptyStateImageViewHolder(binding as MyListEmptyStateImageViewHolderBinding,myListViewModel) as BaseViewHolder<BaseUiModel>
            R.layout.clipped_deals_layout -> ClippedDealsBannerViewHolder(binding as ClippedDealsLayoutBinding, onClick, mainActivity, mainActivityViewModel)
            R.layout.my_list_scan_ocr -> MyListScanOcrViewHolder(binding as MyListScanOcrBinding) as BaseViewHolder<BaseUiModel>
            R.layout.inspired_build_list_layout -> InspiredBuildListBannerViewHolder(binding as InspiredBuildListLayoutBinding,onClick) as BaseViewHolder<BaseUiModel>
            R.layout.buy_it_again_layout ->  BuyItAgainBannerViewHolder(binding as BuyItAgainLayoutBinding, onClick, mainActivity)
            R.layout.quick_basket_banner_layout ->QuickBasketBannerViewHolder(binding as QuickBasketBannerLayoutBinding, onClick, myListViewModel)
            R.layout.weekly_ad_layout -> WeeklyAdBannerViewHolder(binding as WeeklyAdLayoutBinding, onClick)
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        } as BaseViewHolder<BaseUiModel>
    }

    /**
     * Hands the model at this position to the holder that its uiType selected, so the holder must
     * accept that model type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        val item = itemList[position]
        holder.onBindData(item)
    }

    /**
     * Assigning itemList already runs autoNotify through the delegate; notifyDataSetChanged then
     * also refreshes every row.
     */
    fun updateData(data: List<BaseUiModel>) {
        itemList = data
        notifyDataSetChanged()
    }

    /**
     * Returns uiType unchanged, so every model's uiType must be one of the layout ids handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    /**
     * Stays at zero until itemList is first assigned, because the delegate starts from an empty
     * list.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Writes the companion field, so the listener is shared by every adapter instance and the
     * latest call replaces any earlier one.
     */
    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        itemClickListener = clickListener
    }

    /**
     * Holds the listener until another call replaces it; nothing in this class clears it.
     */
    companion object{
        // Shared by all adapter instances
        var itemClickListener: OnItemClickListener? = null
    }
}
