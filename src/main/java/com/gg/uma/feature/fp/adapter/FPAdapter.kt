/*
 * Shows a list of BaseUiModel rows in a RecyclerView and picks a view holder for each row by its
 * uiType, which is treated as a layout resource id. getItemViewType hands that id to
 * onCreateViewHolder. That method inflates the layout through data binding, casts the binding to
 * the matching generated class and wraps it in the holder for that layout. onBindViewHolder then
 * passes the row's model to that holder. The click listener and the FPBaseViewModel given at
 * construction are shared by the holders that take them. submitList swaps the whole list and
 * redraws every row.
 */
package com.gg.uma.feature.fp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.viewholder.CancelFPViewHolder
import com.gg.uma.feature.fp.viewholder.ChangePlanFPViewHolder
import com.gg.uma.feature.fp.viewholder.FPAgreeTermsViewHolder
import com.gg.uma.feature.fp.viewholder.FPChoosePlanOfferViewHolder
import com.gg.uma.feature.fp.viewholder.FPDialogueViewHolder
import com.gg.uma.feature.fp.viewholder.FPEnabledAddNewCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPEnabledSelectedCardViewHolder
import com.gg.uma.feature.fp.viewholder.FPFaqTncViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanRebrandingViewHolder
import com.gg.uma.feature.fp.viewholder.FPPlanViewHolder
import com.gg.uma.feature.fp.viewholder.FPRebrandPlanOptionsViewHolder
import com.gg.uma.feature.fp.viewholder.FPReviewSelectedPlanViewHolder
import com.gg.uma.feature.fp.viewholder.FpSavingsCardViewHolder
import com.gg.uma.feature.fp.viewholder.MarketingMessageViewHolder
import com.gg.uma.feature.fp.viewholder.PhoneLineViewHolder
import com.gg.uma.feature.fp.viewholder.WarningMsgViewHolder
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCancelFpBinding
import com.dornerel.mcommerce.android.databinding.ViewholderChangePlanFpBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledAddNewCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledSelectedCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpMarketingMessageBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPhoneLineBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpPlanDataBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpSavingsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFpUnSubscriberOfferCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPlanOptionsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRebrandingReviewSelectedPlanBinding
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBinding

/**
 * itemList is a var so that submitList can replace it. onClick goes to every holder except
 * FpSavingsCardViewHolder, and fpBaseViewModel goes only to the two review-selected-plan holders.
 */
class FPAdapter constructor(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    private val fpBaseViewModel: FPBaseViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * The returned uiType doubles as the layout id that onCreateViewHolder switches on, so a model
     * whose uiType is not one of the listed R.layout ids makes holder creation throw. For example,
     * an item with uiType R.layout.viewholder_warning_msg_view gets a WarningMsgViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    /**
     * Reads the current list, so after submitList the count follows the new list, and an empty
     * list creates no holders.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    // View types are the layout resource ids of the items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // The inflater is taken from the parent's context, so inflated rows use that context's
        // theme and resources.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each branch yields its own holder type, and the whole when result is cast unchecked to
        // BaseViewHolder<BaseUiModel>. That lets onBindViewHolder pass any BaseUiModel, and it
        // relies on getItemViewType having picked a holder that suits the row's model.
        return when (viewType) {
            R.layout.layout_fp_dialogue -> {
                // The viewType is reused as the layout id to inflate, and attachToParent is false
                // because RecyclerView adds the row view itself. A null binding, as when the
                // layout is not a data binding layout, throws IllegalAccessError naming the type.
                // Every branch below follows this same pattern.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The cast to the generated binding class throws ClassCastException if the layout
                // produces a different binding class, and the same holds for each later branch.
                FPDialogueViewHolder(binding as LayoutFpDialogueBinding, onClick)
            }

            R.layout.viewholder_cancel_fp -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CancelFPViewHolder(binding as ViewholderCancelFpBinding, onClick)
            }

            R.layout.viewholder_change_plan_fp -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ChangePlanFPViewHolder(binding as ViewholderChangePlanFpBinding, onClick)
            }

            R.layout.viewholder_fp_enabled_add_new_card -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPEnabledAddNewCardViewHolder(binding as ViewholderFpEnabledAddNewCardBinding, onClick)
            }

            R.layout.viewholder_fp_enabled_selected_card -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPEnabledSelectedCardViewHolder(binding as ViewholderFpEnabledSelectedCardBinding, onClick)
            }

            R.layout.viewholder_fp_faq_tnc_card -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPFaqTncViewHolder(binding as ViewholderFpFaqTncCardBinding, onClick)
            }

            R.layout.viewholder_fp_i_agree_terms -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPAgreeTermsViewHolder(binding as ViewholderFpIAgreeTermsBinding, onClick)
            }

            R.layout.viewholder_fp_marketing_message -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                MarketingMessageViewHolder(binding as ViewholderFpMarketingMessageBinding, onClick)
            }

            R.layout.viewholder_fp_phone_line -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                PhoneLineViewHolder(binding as ViewholderFpPhoneLineBinding, onClick)
            }

            R.layout.viewholder_fp_plan_data -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPPlanViewHolder(binding as ViewholderFpPlanDataBinding, onClick)
            }

            R.layout.viewholder_fp_rebrand_plan_options -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPRebrandPlanOptionsViewHolder(binding as ViewholderFpRebrandPlanOptionsBinding, onClick)
            }

            R.layout.viewholder_fp_savings_card -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // This holder is built from the binding alone, so onClick is never handed to
                // savings card rows.
                FpSavingsCardViewHolder(binding as ViewholderFpSavingsCardBinding)
            }

            R.layout.viewholder_fp_un_subscriber_offer_card -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPChoosePlanOfferViewHolder(binding as ViewholderFpUnSubscriberOfferCardBinding, onClick)
            }

            R.layout.viewholder_plan_options -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FPPlanOptionsViewHolder(binding as ViewholderPlanOptionsBinding, onClick)
            }

            R.layout.viewholder_rebranding_review_selected_plan -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Besides the click listener, this rebranding review holder receives the same
                // FPBaseViewModel instance that was given to this adapter.
                FPPlanRebrandingViewHolder(binding as ViewholderRebrandingReviewSelectedPlanBinding, onClick, fpBaseViewModel)
            }

            R.layout.viewholder_review_selected_plan -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The non-rebranded review holder likewise receives fpBaseViewModel, and these two
                // branches are the only ones that pass it.
                FPReviewSelectedPlanViewHolder(binding as ViewholderReviewSelectedPlanBinding, onClick, fpBaseViewModel)
            }

            R.layout.viewholder_warning_msg_view -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                WarningMsgViewHolder(binding as ViewholderWarningMsgViewBinding, onClick)
            }

            else -> {
                // Any uiType outside the listed layouts fails at once with an
                // IllegalArgumentException naming the value, instead of producing an empty row.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Binding is delegated to the holder's onBindData with the model at the same position
        // whose uiType chose this holder's type.
        holder.onBindData(itemList[position])
    }

    /**
     * Replaces the list reference without copying or diffing it, so callers must pass the complete
     * list because rows missing from it disappear.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        // notifyDataSetChanged reports no specific positions, so RecyclerView rebinds every
        // visible row without per-item change animations.
        notifyDataSetChanged()
    }
}
