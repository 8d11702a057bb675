/*
 * RecyclerView adapter for a mixed list of celebration-moment and year-end-review items. It picks
 * each row's layout from the item's uiType and forwards clicks to a CelebrationMomentsListener.
 * The list lives in an observable property, so every replacement through submit passes the old and
 * new lists to autoNotify with an equality comparison. updateItem marks one deal as clipped by
 * copying the list and resubmitting it.
 */
package com.gg.uma.feature.newmember.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.newmember.adapter.viewholder.CelebrationMomentsViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.YearEndReviewMemberTabViewHolder
import com.gg.uma.feature.newmember.model.YearEndReviewMemberTabUiModel
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCelebrationMomentsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderYearEndReviewBinding
import kotlin.properties.Delegates

class CelebrationMomentsAdapter(private val listener: CelebrationMomentsListener, itemList: List<BaseUiModel>) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Starts as the constructor list; the delegate runs after each later assignment, never for
     * this initial value.
     */
    private var combinedOffersList: List<BaseUiModel> by Delegates.observable(itemList) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old == new }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is the layout resource id returned by getItemViewType, so every uiType
        // must be one of the two layouts handled here; any other value throws IllegalAccessError.
        when (viewType) {
            R.layout.viewholder_celebration_moments -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderCelebrationMomentsBinding>(layoutInflater, viewType, parent, false)
                return dataBinding?.let {
                    CelebrationMomentsViewHolder(it, listener) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            R.layout.viewholder_year_end_review -> {
                val dataBinding = DataBindingUtil.inflate<ViewholderYearEndReviewBinding>(layoutInflater, viewType, parent, false)
                return dataBinding?.let {
                    YearEndReviewMemberTabViewHolder(it, listener) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }
            else -> {
                throw IllegalAccessError("DataBinding Error for $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(combinedOffersList[position])
    }

    override fun getItemCount() = combinedOffersList.size

    override fun getItemViewType(position: Int) = combinedOffersList[position].uiType

    fun submit(data: List<BaseUiModel>) {
        combinedOffersList = data
    }

    fun updateItem(data: BaseUiModel) {
        if(data is DealUiModel) {
            // Matches on id among DealUiModel entries only, since other item types never match; a
            // result of -1 means no deal has that id, and nothing changes.
            val id = combinedOffersList.indexOfFirst { (it as? DealUiModel)?.id == data.id }
            if (id != -1) {
                // The copy is a new list but holds the same item objects, so setting isClipped
                // also changes that element in the old list; notifyItemChanged then rebinds the
                // row explicitly. The flag is only ever set to true here.
                combinedOffersList.toMutableList().apply {
                    (this[id] as? DealUiModel)?.isClipped = true
                }.let {
                    submit(it)
                    notifyItemChanged(id)
                }
            }
        }
    }

    interface CelebrationMomentsListener {
        /**
         * isCouponClipped defaults to false, so a caller that omits it reports a close without a
         * clip.
         */
        fun onCelebrationCloseClicked(data: BaseUiModel, isCouponClipped: Boolean = false)
        fun onCelebrationCouponClipped(data: DealUiModel)
        fun onYearEndReviewPlayClicked(data: YearEndReviewMemberTabUiModel)
    }
}
