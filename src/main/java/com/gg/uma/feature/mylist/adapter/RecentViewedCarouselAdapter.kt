/*
 * Shows a list of recently viewed products, each with an image, bound item data and a quantity
 * stepper for adding the product to a list. setRecentViewedList swaps the backing list and redraws
 * it. onCreateViewHolder inflates the data-binding layout and gives each holder the activity view
 * model and the stepper listener, and onBindViewHolder hands the holder the item at its position.
 * Each stepper change writes the new quantity into that item model and forwards it to
 * RecentlyViewedItemStepperListener. A snackbar appears when the quantity reaches 0, or 1 when the
 * stepper's addButtonClick flag is set.
 */
package com.gg.uma.feature.mylist.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderRecentViewedItemBinding
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.squareup.picasso.Picasso

/**
 * listener is handed to each holder when the holder is created, so assigning a new listener later
 * reaches only holders created after that.
 */
class RecentViewedCarouselAdapter(
    val viewModel: SearchEntryViewModel? = null,
    val mainActivityViewModel: MainActivityViewModel? = null,
    var itemList: List<RecentViewedItemUiModel>? = null,
    var onClick: OnClick<*>? = null,
    var listener: RecentlyViewedItemStepperListener? = null
) : RecyclerView.Adapter<BaseViewHolder<RecentViewedItemUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecentViewedItemUiModel> {
        val viewHolder =
            ViewholderRecentViewedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentViewedItemViewHolder(viewHolder, mainActivityViewModel, listener)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder<RecentViewedItemUiModel>, position: Int) {
        // With no list, getItemCount reports zero, so this branch returns without binding
        // anything.
        if (itemList == null) {
            return
        } else {
            // The position stays within itemList because getItemCount sizes the adapter from the
            // same list.
            val productDetailItem = itemList!![position]
            (viewHolder as RecentViewedItemViewHolder).onBindData(productDetailItem)
        }
    }

    /**
     * A null list counts as zero items.
     */
    override fun getItemCount(): Int = itemList?.size ?: 0

    /**
     * Replaces the recently viewed items shown by the adapter and refreshes it.
     *
     */
    fun setRecentViewedList(recentViewed: List<RecentViewedItemUiModel>) {
        this.itemList = recentViewed
        // The new list is not compared with the old one, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun getUnderlinedText(contentStr: String): SpannableString {
        return Util.addListText(contentStr)
    }

    fun setImageUrl(view: ImageView, url: String) {
        // An empty URL skips loading entirely; Picasso shows the same camera-shy drawable while
        // loading and if loading fails.
        if (url.isNotEmpty()) {
            Picasso.get().load(url).error(R.drawable.uma_ic_product_card_image_camera_shy)
                .placeholder(R.drawable.uma_ic_product_card_image_camera_shy).into(view)
        }
    }

    inner class RecentViewedItemViewHolder(
        val binding: ViewholderRecentViewedItemBinding,
        val viewModel: MainActivityViewModel? = null,
        var stepperListener: RecentlyViewedItemStepperListener? = null
    ) :
        BaseViewHolder<RecentViewedItemUiModel>(binding.root) {
        override fun onBindData(recentViewedItemUiModel: RecentViewedItemUiModel) {
            binding.recentViewedModel = recentViewedItemUiModel
            // A null imgUrl also skips setImageUrl.
            recentViewedItemUiModel.imgUrl?.let { url ->
                setImageUrl(binding.ivRecentView, url)
            }
            binding.stepperAddToList.addButtonLabel =
                itemView.context.getString(com.dornerel.andztp.R.string.uma_coreui_add_to_list)
            // The stepper starts from the quantity stored on the model, and onAmountUpdate keeps
            // that value current, so a rebound row shows the last chosen amount.
            binding.stepperAddToList.quantity = recentViewedItemUiModel.qty
            binding.stepperAddToList.findViewById<View>(com.dornerel.andztp.R.id.addButton).contentDescription =
                itemView.context.getString(R.string.product_add_to_list,
                    recentViewedItemUiModel.productTitle)
            // Only a nonzero quantity sets the stepper description at bind, and zero clears it; the
            // listener rewrites it after every change.
            if (recentViewedItemUiModel.qty > 0) {
                binding.stepperAddToList.contentDescription =
                    itemView.context.getString(R.string.product_stepper_view_button_cd,
                        recentViewedItemUiModel.qty.toString(),
                        recentViewedItemUiModel.productTitle)
            } else {
                binding.stepperAddToList.contentDescription = null
            }
            // Caps the stepper at 20 units for each item.
            binding.stepperAddToList.maxQuantity = 20
            binding.stepperAddToList.listener = object : BaseStepperView.StepperListener {
                override fun enableQuantityUpdate(): Boolean {
                    return true
                }

                override fun onAmountUpdate(view: BaseStepperView, quantity: Int, weight: Float) {
                    // The model is updated before the outside listener is called, so the listener
                    // receives the item with its new qty.
                    recentViewedItemUiModel.qty = quantity
                    stepperListener?.onAmountUpdateForAddToList(view, recentViewedItemUiModel)
                    when (quantity) {
                        1 -> {
                            // Quantity 1 shows the added snackbar only when the stepper's
                            // addButtonClick flag is set; for example, stepping from 2 down to 1
                            // shows nothing unless that flag is set.
                            if (binding.stepperAddToList.addButtonClick) {
                                var message = Utils.getAddToastMsg(Utils.getMessageForCustomSnackBar(
                                    itemView.context, recentViewedItemUiModel.productTitle, 0))
                                // The snackbar needs the activity view model; without it, the
                                // quantity still changes but no message appears.
                                viewModel?.let { viewModel ->
                                    Util.customSnackbarWithADA(
                                        viewModel,
                                        binding.stepperAddToList,
                                        Utils.getUnderlinedTextForMyListAdd(message),
                                        itemView.context,
                                        Utils.getToastDuration(message, itemView.context))
                                }
                            }
                        }
                        // Reaching 0 shows the removal snackbar whenever the activity view model
                        // is present; this call passes 1 to getMessageForCustomSnackBar, where the
                        // add path passes 0.
                        0 -> {
                            val toastMsg = itemView.context.getString(R.string.product_removed,
                                Utils.getMessageForCustomSnackBar(itemView.context, recentViewedItemUiModel.productTitle,
                                    1)
                            )
                            viewModel?.let { viewModel ->
                                Util.customSnackbarWithADA(
                                    viewModel,
                                    binding.stepperAddToList,
                                    Utils.getUnderlinedTextForMyListAdd(toastMsg),
                                    itemView.context,
                                    Utils.getToastDuration(toastMsg, itemView.context))
                            }
                        }
                    }
                    binding.stepperAddToList.contentDescription =
                        itemView.context.getString(R.string.product_stepper_view_button_cd,
                            recentViewedItemUiModel.qty.toString(),
                            recentViewedItemUiModel.productTitle)
                }
            }

            // Applies the recentViewedModel binding right away, so the row shows this item's data
            // before it is drawn.
            binding.executePendingBindings()
        }
    }
}
