/*
 * Shows a list of BaseUiModel rows in a RecyclerView, choosing each row's layout from the model's
 * uiType. getItemViewType returns uiType, which must be a layout resource id; onCreateViewHolder
 * inflates that same id through data binding and wraps the binding in the matching view holder,
 * passing along whichever shared listeners or view models that holder takes. onBindViewHolder then
 * hands the row model to the holder's onBindData. The list is swapped wholesale through
 * submitData, which redraws every row, and a companion flag about the two-way chat tooltip is
 * shared by all adapter instances.
 */
package com.gg.uma.feature.itemdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.itemdetails.viewholder.ChatPrivacyPolicyViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsHeaderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsOosNoSubsViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsSummaryViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsTwoWayHeaderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.ItemDetailsTwoWaySubstitutionViewHolder
import com.gg.uma.feature.itemdetails.viewholder.OrderItemOrderViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodDetailsViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodViewHolder
import com.gg.uma.feature.itemdetails.viewholder.PaymentMethodViewHolderV2
import com.gg.uma.feature.itemdetails.viewholder.SearchFieldViewHolder
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.ItemDetailsHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayHeaderItemBinding
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWaySubstitutionItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentDetailsSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsPaymentSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsSummarySectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsOosNoSubItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutOrderItemDetailsBinding
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPaymentSectionBinding
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderPrivacyPolicyBinding
import com.dornerel.mcommerce.android.databinding.LayoutYourOrderSearchFieldBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * itemList is a var only so that submitData can replace it; the other constructor values are
 * handed to the view holders that need them, and each holder gets only a subset of them.
 */
class ItemDetailsAdapter(
  private var itemList: List<BaseUiModel>,
  private val onClick: OnClickAction<BaseUiModel>,
  private val onSummarySectionItemsListener: EstimatedTotalAdapter.Listener,
  private val mainActivityViewModel: MainActivityViewModel,
  private val toolTipListener: TwoWayToolTipListener,
  private val viewModel: ItemDetailsViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

  /**
   * viewType is used directly as the layout to inflate. An id with no branch below throws
   * IllegalArgumentException; a branch whose inflate returns null, as DataBindingUtil does for a
   * layout that is not a data-binding layout, throws IllegalAccessError.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
    val inflater = LayoutInflater.from(parent.context)
    // To add a row type, add a branch here keyed by its layout id and give its models that same id
    // as uiType.
    return when (viewType) {
      R.layout.layout_order_details_oos_no_sub_item -> {
        // The cast to BaseViewHolder<BaseUiModel> is unchecked, so nothing here verifies that the
        // model bound later suits the holder; correctness rests on each model's uiType naming the
        // layout its holder was built for.
        DataBindingUtil.inflate<LayoutOrderDetailsOosNoSubItemBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          ItemDetailsOosNoSubsViewHolder(binding, mainActivityViewModel, onClick, toolTipListener) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // The two-way header holder receives only mainActivityViewModel and no click or tooltip
      // callbacks.
      R.layout.item_details_two_way_header_item -> {
        DataBindingUtil.inflate<ItemDetailsTwoWayHeaderItemBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
            ItemDetailsTwoWayHeaderViewHolder(binding, mainActivityViewModel) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // This is the only holder given the ItemDetailsViewModel, in addition to the main view
      // model, click action and tooltip listener.
      R.layout.item_details_two_way_substitution_item -> {
        DataBindingUtil.inflate<ItemDetailsTwoWaySubstitutionItemBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          ItemDetailsTwoWaySubstitutionViewHolder(
            binding,
            mainActivityViewModel,
            onClick,
            toolTipListener,
            viewModel
          ) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // The plain header holder gets the binding alone, so its rows cannot report clicks through
      // onClick.
      R.layout.item_details_header_item -> {
        DataBindingUtil.inflate<ItemDetailsHeaderItemBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          ItemDetailsHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // Order item rows report clicks through the shared onClick and also receive
      // mainActivityViewModel.
      R.layout.layout_order_item_details -> {
        DataBindingUtil.inflate<LayoutOrderItemDetailsBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          OrderItemOrderViewHolder(binding, mainActivityViewModel, onClick) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // The summary section talks back through the EstimatedTotalAdapter listener, not through
      // onClick.
      R.layout.layout_item_details_summary_section -> {
        DataBindingUtil.inflate<LayoutItemDetailsSummarySectionBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          ItemDetailsSummaryViewHolder(binding, onSummarySectionItemsListener) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // Unlike the your-order payment section below, this payment section reports through onClick.
      R.layout.layout_item_details_payment_section -> {
        DataBindingUtil.inflate<LayoutItemDetailsPaymentSectionBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          PaymentMethodViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // Payment detail rows take no callbacks and only display bound data.
      R.layout.layout_item_details_payment_details_section -> {
        DataBindingUtil.inflate<LayoutItemDetailsPaymentDetailsSectionBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          PaymentMethodDetailsViewHolder(binding) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // Search field events come back through the shared onClick action.
      R.layout.layout_your_order_search_field -> {
        DataBindingUtil.inflate<LayoutYourOrderSearchFieldBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          SearchFieldViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // This payment section uses the summary listener rather than onClick, the same listener
      // given to ItemDetailsSummaryViewHolder.
      R.layout.layout_your_order_payment_section -> {
        DataBindingUtil.inflate<LayoutYourOrderPaymentSectionBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          PaymentMethodViewHolderV2(
            binding,
            onSummarySectionItemsListener
          ) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      // Privacy policy rows report taps through onClick.
      R.layout.layout_your_order_privacy_policy -> {
        DataBindingUtil.inflate<LayoutYourOrderPrivacyPolicyBinding>(
          inflater,
          viewType,
          parent,
          false
        )?.let { binding ->
          ChatPrivacyPolicyViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
        } ?: throw IllegalAccessError("DataBinding Error for $viewType")
      }

      else -> throw IllegalArgumentException("Invalid View type:$viewType")
    }
  }

  /**
   * All view work is delegated to the holder; the model is looked up by position in the current
   * itemList.
   */
  override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
    holder.onBindData(itemList[position])
  }

  /**
   * uiType doubles as the layout id; for example, a model whose uiType is
   * R.layout.item_details_header_item is given an ItemDetailsHeaderViewHolder by
   * onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return itemList[position].uiType
  }

  /**
   * An empty list gives 0, so no holders are created or bound.
   */
  override fun getItemCount(): Int {
    return itemList.size
  }

  /**
   * The list reference is replaced rather than copied, so later changes a caller makes to that
   * list show up here without any notification until the next notify call.
   */
  fun submitData(itemList: List<BaseUiModel>) {
    this.itemList = itemList
    // Must run after the assignment so the recycler view re-reads counts and types from the new
    // list; it rebinds every row and gives no per-item change animations.
    notifyDataSetChanged()
  }

  companion object {
    /**
     * Because it lives in the companion object, this is one value shared by every
     * ItemDetailsAdapter instance for the life of the process, starting false; creating a new
     * adapter or calling submitData does not reset it.
     */
    var isTwoWayChatToolTipShown = false
  }
}
