/*
 * A RecyclerView adapter that shows a mixed list of BaseUiModel rows, each drawn with its own
 * layout and view holder. getItemViewType returns the model's uiType, which is also a layout
 * resource id. onCreateViewHolder inflates that layout with data binding and wraps it in the
 * matching holder, giving every holder the same onClick. onBindViewHolder then hands the model at
 * that position to the holder's onBindData. Replacing the list through updateList sets the
 * observable memberList property, and its callback passes the old and new lists to autoNotify with
 * an equality comparison.
 */
package com.gg.uma.feature.newmember.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.CommPrefSubscribeViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.CommPrefSubtitleViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.DietaryPrefViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.DiscountProgramViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.MemberPurchasesViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.NewMemberPurchasesViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.NewMemberViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileItemViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileLegalHelpViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfilePreferencesViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.ProfileUnexpandViewHolder
import com.gg.uma.feature.newmember.adapter.viewholder.UserProfileCompleteStatusItemViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubscribeBinding
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBinding
import com.dornerel.mcommerce.android.databinding.ItemComposeViewBinding
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBinding
import com.dornerel.mcommerce.android.databinding.ItemMemberPurchasesBinding
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBinding
import com.dornerel.mcommerce.android.databinding.ItemNewMemberPurchasesBinding
import com.dornerel.mcommerce.android.databinding.ItemProfileItemviewBinding
import com.dornerel.mcommerce.android.databinding.ItemProfileLegalHelpBinding
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesBinding
import com.dornerel.mcommerce.android.databinding.ItemProfilePreferencesUnexpandViewBinding
import com.dornerel.mcommerce.android.databinding.ItemUserProfileCompleteStatusBinding

import com.dornerel.coreui.customviews.carousel.utils.autoNotify

import kotlin.properties.Delegates

/**
 * itemList is only the starting value of memberList. Later lists arrive through updateList, and
 * onClick is shared by every holder the adapter creates.
 */
class NewMemberAdapter(
    private val onClick: OnClick<BaseUiModel>,
    itemList: List<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    // Notifies the adapter of item changes whenever the list is replaced
    private var memberList by
    Delegates.observable(itemList) { _, oldList, newList ->
        this.autoNotify(oldList, newList) { o, n -> o == n }
    }

    /**
     * viewType is whatever getItemViewType returned, so it is a layout id. Each branch inflates
     * viewType itself as the layout, which means the binding class named in a branch must be the
     * one generated for that same layout. attachToParent is false because RecyclerView attaches
     * the row itself. A null binding ends in IllegalAccessError, and an id with no branch ends in
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        return when (viewType) {
            // For example, a model whose uiType is R.layout.item_new_member gets an
            // ItemNewMemberBinding wrapped in a NewMemberViewHolder.
            R.layout.item_new_member -> {
                DataBindingUtil.inflate<ItemNewMemberBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    // The cast after the closing brace of the when applies to every branch's
                    // result. Generic type arguments are erased at runtime, so neither cast checks
                    // the model type. A model the holder does not expect would only fail later,
                    // inside onBindData.
                    NewMemberViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_new_member_purchases -> {
                DataBindingUtil.inflate<ItemNewMemberPurchasesBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    NewMemberPurchasesViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            // The generic compose-view layout is always paired with DiscountProgramViewHolder.
            // Every item whose uiType is R.layout.item_compose_view is therefore bound by that
            // holder.
            R.layout.item_compose_view -> {
                DataBindingUtil.inflate<ItemComposeViewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    DiscountProgramViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_member_purchases -> {
                DataBindingUtil.inflate<ItemMemberPurchasesBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    MemberPurchasesViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_dietary_prefs -> {
                DataBindingUtil.inflate<ItemDietaryPrefsBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    DietaryPrefViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_comm_prefs_subscribe -> {
                DataBindingUtil.inflate<ItemCommPrefsSubscribeBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    CommPrefSubscribeViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_comm_prefs_subtitle -> {
                DataBindingUtil.inflate<ItemCommPrefsSubtitleBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    CommPrefSubtitleViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_user_profile_complete_status -> {
                DataBindingUtil.inflate<ItemUserProfileCompleteStatusBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    UserProfileCompleteStatusItemViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_profile_preferences -> {
                DataBindingUtil.inflate<ItemProfilePreferencesBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    ProfilePreferencesViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_profile_legal_help -> {
                DataBindingUtil.inflate<ItemProfileLegalHelpBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    ProfileLegalHelpViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_profile_preferences_unexpand_view -> {
                DataBindingUtil.inflate<ItemProfilePreferencesUnexpandViewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    ProfileUnexpandViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            R.layout.item_profile_itemview -> {
                DataBindingUtil.inflate<ItemProfileItemviewBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )?.let {
                    ProfileItemViewHolder(it, onClick)
                } ?: throw IllegalAccessError("DataBinding Error for $viewType")
            }

            else -> {
                // Reached when a model's uiType is none of the twelve layouts above. Adding a new
                // row type therefore needs both a model returning its layout id and a branch here.
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        } as BaseViewHolder<BaseUiModel>
    }

    /**
     * position indexes memberList directly. It stays in range because RecyclerView only asks for
     * positions below getItemCount, and the list swap and its change notifications go together in
     * the delegate.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(memberList[position])
    }

    /**
     * The model decides its own row type. Two model classes returning the same uiType share a
     * layout and holder class, and RecyclerView may reuse a holder across them.
     */
    override fun getItemViewType(position: Int): Int {
        return memberList[position].uiType
    }

    /**
     * Delegates.observable runs its callback after the new value is stored. By the time autoNotify
     * runs, this count already reflects the new list.
     */
    override fun getItemCount(): Int = memberList.size

    /**
     * Assigning the property triggers the delegate's callback, which calls autoNotify with the
     * previous and the new list. If the caller mutates the current list in place and passes that
     * same instance, autoNotify receives one object as both the old and the new list. The
     * comparator uses ==, so models that are equal by equals count as the same even when they are
     * different instances.
     */
    fun updateList(updatedList: List<BaseUiModel>) {
        memberList = updatedList
    }
}
