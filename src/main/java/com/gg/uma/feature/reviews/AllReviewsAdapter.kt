/*
 * Shows a product's reviews in a RecyclerView, where each item's uiType serves as both its view
 * type and the layout resource to inflate. getItemViewType feeds onCreateViewHolder, which builds
 * a card or header holder that shares the CTA listener and productId. onBindViewHolder then wires
 * expand and collapse callbacks on card rows before handing the item to its holder. submitData
 * swaps the list and listener and redraws every row.
 */
package com.gg.uma.feature.reviews

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAllReviewsItemHeaderBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap

/**
 * The lint check on notifyDataSetChanged is suppressed because submitData calls it for a full
 * refresh.
 */
@SuppressLint("NotifyDataSetChanged")
class AllReviewsAdapter(
    private var reviewItemList: List<BaseUiModel>,
    private var productReviewCTAListener: ProductReviewCTAListener,
    private var productId: String
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Because viewType is a layout id, it is passed straight to inflate as the layout to
            // build.
            R.layout.viewholder_all_reviews_card -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAllReviewsCardBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )?.let {
                        // The listener is fixed when the holder is created, so holders that
                        // already exist keep the listener they were built with after submitData
                        // replaces it.
                        AllReviewsCardViewHolder(it, productReviewCTAListener)
                    }
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The card holder is typed for ReviewCardUiModel, and this unchecked cast lets the
                // adapter treat every holder alike. Binding any other model to it would fail at
                // runtime.
                binding as BaseViewHolder<BaseUiModel>
            }
            R.layout.viewholder_all_reviews_item_header -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAllReviewsItemHeaderBinding>(
                        layoutInflater,
                        viewType,
                        parent,
                        false
                    )?.let {
                        // The header holder receives productId so that its see-all action can pass
                        // it on.
                        AllReviewsItemHeaderViewHolder(
                            it,
                            productReviewCTAListener,
                            productId
                        )
                    }
                        ?: throw IllegalAccessError("DataBinding Error for $viewType")
                binding as BaseViewHolder<BaseUiModel>
            }
            else -> {
                // Any uiType other than these two layouts throws, so every item in the list must
                // carry one of them.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        val item = reviewItemList[position]
        // Only card rows get a listener. It is set again on each bind so that its callbacks refer
        // to the holder being bound now.
        when (item.uiType) {
            R.layout.viewholder_all_reviews_card -> {
                (holder as AllReviewsCardViewHolder).setListener(object :
                    ReviewCardListener {
                    override fun onExpand() {
                        // The position is read when the callback fires, not at bind time, so the
                        // row that rebinds is the one the holder currently shows.
                        notifyItemChanged(holder.absoluteAdapterPosition)
                        val data = HashMap<DataKeys, Any>()
                        data[DataKeys.PRODUCT] = productId
                        // Expanding also records an analytics action with the product id;
                        // collapsing does not.
                        AdobeAnalytics.trackAction("all-reviews|more", data)
                    }

                    override fun onCollapse() {
                        notifyItemChanged(holder.absoluteAdapterPosition)
                    }

                })
            }
        }

        // The listener is set before onBindData so that it is in place when the card's binding
        // runs.
        holder.onBindData(item)
    }

    /**
     * For example, a header item returns R.layout.viewholder_all_reviews_item_header, which
     * onCreateViewHolder matches to build a header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return reviewItemList[position].uiType
    }

    override fun getItemCount(): Int {
        return reviewItemList.size
    }

    fun submitData(
        itemList: List<BaseUiModel>,
        productReviewsCTAListener: ProductReviewCTAListener
    ) {
        this.reviewItemList = itemList
        this.productReviewCTAListener = productReviewsCTAListener
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }
}
