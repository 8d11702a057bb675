/*
 * Shows the shopping cart as a RecyclerView, one row per BaseUiModel, using each model's uiType
 * both as the view type and as the layout resource to inflate. onCreateViewHolder inflates a data
 * binding for that layout and builds the matching view holder. Depending on the row, the holder
 * gets the click callback, the cart view model, the main activity view model or a map shared by
 * all item rows. onBindViewHolder first hands holders list-wide state (the product list, the
 * slide-to-reveal flag, accessibility focus) and then calls onBindData with the row's model.
 * submitData replaces the rows and works out which row should get accessibility focus back;
 * updateRecommendedProducts replaces the recommendations.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.android.safeway.andwallet.util.isAdaEnabled
import com.gg.uma.feature.cartv2.viewholder.BaseCartV2ItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartBagPreferenceV2ViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartDeptHeadingViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartDisclaimerViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartGRRedeemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartGiftingViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartGlobalSubstitutionV2ViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartSummaryV2ViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2EditSearchViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2ItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2OutOfStockItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2PersonalizedRecommendationViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2ScpItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2SubHeaderOutOfIngredientsViewHolder
import com.gg.uma.feature.cartv2.viewholder.CartV2SubHeaderViewHolder
import com.gg.uma.feature.cartv2.viewholder.NonSnapItemViewHolder
import com.gg.uma.feature.cartv2.viewholder.NonSnapScpItemViewHolder
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartBagPreferenceV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderCartDepartmentHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartEditSearchV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderCartGiftingBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartGlobalSubstitutionV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderCartGrRedeemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemOutofstockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemSubheaderOutOfIngredientsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartPersonalizedRecommendationsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCartSummaryV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderDisclaimerCartv2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderNonSnapItemsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderScpCartItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderScpNonSnapItemsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * itemList is the backing list for every position-based call; submitData is the path that both
 * replaces it and notifies the RecyclerView. recommendedProducts and addRecommendationListener are
 * used only by the personalized recommendation row.
 */
open class CartV2Adapter(
    var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
    val cartViewModelV2: CartViewModelV2,
    private val mainActivityViewModel: MainActivityViewModel,
    private var recommendedProducts: List<ProductModel> = emptyList(),
    private var addRecommendationListener: PersonalizedRecommendationListener? = null,
) : BaseRecyclerAdapter<BaseUiModel>() {

    /**
     * Adapter position at which accessibility focus should be restored, or -1 for none. Only
     * submitData sets it, and it keeps its last value across later binds.
     */
    private var nextAdaFocusableItemIndex: Int = -1

    /**
     * Pushed to every cart item holder on bind. onCreateViewHolder overwrites it from the
     * accessibility setting, so a value set from outside lasts only until the next holder is
     * created.
     */
    var isSlideToRevealEnabled: Boolean = true

    /**
     * The same map instance goes to every CartV2ItemViewHolder and CartV2ScpItemViewHolder, so
     * entries written by one row are visible to the others and outlive recycling of any one
     * holder.
     */
    private val map = mutableMapOf<String, Boolean>()

    /**
     * Holders created after detaching get a null recommendation listener. Holders that already
     * exist keep the reference they were built with.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        addRecommendationListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }


    /**
     * viewType is the layout id returned by getItemViewType. Every branch inflates with
     * attachToParent false, because RecyclerView attaches the view itself. A null binding throws
     * IllegalAccessError, and a layout with no branch throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Slide-to-reveal is turned off while the accessibility setting is on, and this is checked
        // again for every new holder.
        isSlideToRevealEnabled=!parent.context.isAdaEnabled()
        val binding = when (viewType) {
            R.layout.viewholder_cart_gr_redeem -> {
                val binding = DataBindingUtil.inflate<ViewholderCartGrRedeemBinding>(
                    inflater,
                    R.layout.viewholder_cart_gr_redeem,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // For example, a model whose uiType is R.layout.viewholder_cart_gr_redeem lands
                // here, and its holder talks to the cart view model.
                CartGRRedeemViewHolder(
                    binding as ViewholderCartGrRedeemBinding,
                    cartViewModelV2
                )
            }

            R.layout.viewholder_cart_edit_search_v2 -> {
                val binding = DataBindingUtil.inflate<ViewholderCartEditSearchV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartV2EditSearchViewHolder(
                    viewBinding = binding as ViewholderCartEditSearchV2Binding,
                    onClick = cartViewModelV2
                )
            }

            R.layout.viewholder_scp_cart_item -> {
                val binding = DataBindingUtil.inflate<ViewholderScpCartItemBinding>(
                    inflater,
                    R.layout.viewholder_scp_cart_item,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The substitution flag is read once, when the holder is created, so a recycled
                // holder keeps the value it got at that time.
                CartV2ScpItemViewHolder(
                    binding,
                    onClick, cartViewModelV2.isSubstitutionV2Enabled(),
                    mainActivityViewModel, cartViewModelV2,
                    map
                )
            }

            R.layout.viewholder_cart_summary_v2 -> {
                val binding = DataBindingUtil.inflate<ViewholderCartSummaryV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartSummaryV2ViewHolder(
                    viewBinding = binding as ViewholderCartSummaryV2Binding,
                    onClick = onClick
                )
            }

            R.layout.viewholder_cart_department_header -> {
                val binding = DataBindingUtil.inflate<ViewholderCartDepartmentHeaderBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartDeptHeadingViewHolder(viewBinding = binding as ViewholderCartDepartmentHeaderBinding)
            }

            R.layout.viewholder_cart_item_subheader -> {
                val binding = DataBindingUtil.inflate<ViewholderCartItemSubheaderBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartV2SubHeaderViewHolder(viewBinding = binding)
            }

            R.layout.viewholder_cart_item_subheader_out_of_ingredients -> {
                val binding = DataBindingUtil.inflate<ViewholderCartItemSubheaderOutOfIngredientsBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartV2SubHeaderOutOfIngredientsViewHolder(viewBinding = binding)
            }

            R.layout.viewholder_cart_item -> {
                val binding = DataBindingUtil.inflate<ViewholderCartItemBinding>(
                    inflater,
                    R.layout.viewholder_cart_item,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Built the same way as the SCP item row: the same click callback, the
                // substitution flag read at creation and the shared map.
                CartV2ItemViewHolder(
                    binding,
                    onClick, cartViewModelV2.isSubstitutionV2Enabled(),
                    mainActivityViewModel, cartViewModelV2,
                    map
                )
            }

            R.layout.viewholder_cart_item_outofstock -> {
                val binding = DataBindingUtil.inflate<ViewholderCartItemOutofstockBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartV2OutOfStockItemViewHolder(
                    binding as ViewholderCartItemOutofstockBinding,
                    mainActivityViewModel
                )
            }

            R.layout.viewholder_cart_bag_preference_v2 -> {
                val binding = DataBindingUtil.inflate<ViewholderCartBagPreferenceV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartBagPreferenceV2ViewHolder(viewBinding = binding, cartViewModelV2 = cartViewModelV2)
            }

            R.layout.viewholder_disclaimer_cartv2 -> {
                val binding = DataBindingUtil.inflate<ViewholderDisclaimerCartv2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartDisclaimerViewHolder(viewBinding = binding, cartViewModelV2 = cartViewModelV2)
            }

            R.layout.viewholder_non_snap_items -> {
                val binding = DataBindingUtil.inflate<ViewholderNonSnapItemsBinding>(
                    inflater,
                    R.layout.viewholder_non_snap_items,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                NonSnapItemViewHolder(binding, mainActivityViewModel = mainActivityViewModel)
            }

            R.layout.viewholder_scp_non_snap_items -> {
                val binding = DataBindingUtil.inflate<ViewholderScpNonSnapItemsBinding>(
                    inflater,
                    R.layout.viewholder_scp_non_snap_items,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                NonSnapScpItemViewHolder(binding, mainActivityViewModel = mainActivityViewModel)
            }
            R.layout.viewholder_cart_personalized_recommendations -> {
                val binding = DataBindingUtil.inflate<ViewholderCartPersonalizedRecommendationsBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The listener is captured at creation. If the adapter was detached earlier, it is
                // null here.
                CartV2PersonalizedRecommendationViewHolder(
                    binding,
                    mainActivityViewModel,
                    addRecommendationListener
                )
            }
            R.layout.viewholder_cart_gifting -> {
                val binding = DataBindingUtil.inflate<ViewholderCartGiftingBinding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartGiftingViewHolder(viewBinding = binding, cartViewModelV2 = cartViewModelV2)
            }
            R.layout.viewholder_cart_global_substitution_v2 -> {
                val binding = DataBindingUtil.inflate<ViewholderCartGlobalSubstitutionV2Binding>(
                    inflater,
                    viewType,
                    parent,
                    false)
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CartGlobalSubstitutionV2ViewHolder(viewBinding = binding, cartViewModelV2 = cartViewModelV2)
            }
            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
        // Unchecked cast: each branch's holder must be a BaseViewHolder over BaseUiModel for this
        // to work at bind time.
        return binding as BaseViewHolder<BaseUiModel>
    }

    /**
     * The type-specific setup runs before the common onBindData at the end, so holders already
     * have their list-wide data when they draw the row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        if (holder is BaseCartV2ItemViewHolder) {
            // The product list is filtered from the whole itemList on each bind, so every bind
            // costs a scan of all rows.
            holder.setProductList(itemList.filterIsInstance<ProductModel>())
            holder.setSlideToRevealEnabled(isSlideToRevealEnabled)
            val adaFocusProduct = cartViewModelV2.adaFocusProductModel
            // Focus is restored to the row whose product id matches the saved focus model, or to
            // the row at nextAdaFocusableItemIndex. For example, if submitData stored 3, the item
            // at position 3 regains focus. Clearing the model afterwards means only the first
            // matching bind restores focus.
            if (adaFocusProduct?.adaFocusRequire == true) {
                val id = adaFocusProduct.id
                val currentItem = itemList[position] as? ProductModel
                if (id == currentItem?.id || (nextAdaFocusableItemIndex == position)) {
                    holder.regainAdaFocus(adaFocusProduct.adaFocusViewId)
                    cartViewModelV2.adaFocusProductModel = null
                }
            }
        } else if (holder is CartV2SubHeaderViewHolder) {
            holder.setProductList(itemList.filterIsInstance<ProductModel>())
            // The position is passed on so the sub-header can tie its close-all control to its own
            // row.
            holder.setCloseAllCL(position)
        } else if (holder is CartDeptHeadingViewHolder) {
            // A department heading can also be the computed focus target. Here the adaFocusRequire
            // flag is not checked, only the index.
            if (nextAdaFocusableItemIndex == position) {
                holder.regainAdaFocus()
                cartViewModelV2.adaFocusProductModel = null
            }
        } else if (holder is CartGRRedeemViewHolder) {
            if (itemList.isNotEmpty()) {
                holder.onBindData(itemList.first())
            }
        }  else if (holder is CartV2PersonalizedRecommendationViewHolder) {
            holder.setProductList(recommendedProducts)
            // A new inner adapter is built from the current recommendations on each bind of this
            // row.
            val adapter = PersonalizedRecommendationAdapter(mainActivityViewModel, recommendedProducts, addRecommendationListener)
            holder.binding.recyclerviewRecommendedProducts.adapter = adapter
        }
        // Every holder, whatever its type, ends up bound to the model at its own position.
        holder.onBindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the model's uiType, which must equal one of the layout ids handled in
        // onCreateViewHolder.
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The focus index is computed from the list passed in, after the swap, so binds triggered by
     * the insert notifications compare against positions in the new list.
     */
    fun submitData(itemList: List<BaseUiModel>) {
        try {
            // The old list's rows are reported removed and the new list's rows inserted. Any
            // exception from the notify calls is printed and swallowed, and the focus index below
            // is still computed.
            val oldSize = this.itemList.size
            // The new list is stored before the notify calls, so getItemCount already reports the
            // new size when the RecyclerView reacts.
            this.itemList = itemList
            // With an empty old list there is nothing to report as removed, so the call is
            // skipped.
            if (oldSize > 0) notifyItemRangeRemoved(0, oldSize)
            notifyItemRangeInserted(0, itemList.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The focus model is read after the swap, so the computed index refers to positions in the
        // new list.
        val adaFocusProduct = cartViewModelV2.adaFocusProductModel

        val adaFocusPosition = adaFocusProduct?.adaFocusPosition
        // When the focus model or its position is null, nextAdaFocusableItemIndex keeps its
        // previous value.
        if (adaFocusPosition != null) {
            // The stored position is converted with toInt before it is used to search the new
            // rows.
            nextAdaFocusableItemIndex =
                cartViewModelV2.findNextProductItemIndex(itemList, adaFocusPosition.toInt())
        }
    }

    /**
     * The notifications are worked out from the old and new recommendation list sizes.
     */
    fun updateRecommendedProducts(recommendedProducts: List<ProductModel>) {
        val oldSize = this.recommendedProducts.size
        this.recommendedProducts = recommendedProducts
        val newSize = recommendedProducts.size
        when {
            // Starting from no recommendations, the whole adapter is refreshed.
            oldSize == 0 -> notifyDataSetChanged() // init
            // For example, going from 4 to 6 recommendations reports 2 rows inserted starting at
            // 4.
            newSize > oldSize -> notifyItemRangeInserted(oldSize, newSize - oldSize)
            // For example, going from 6 to 4 reports 2 rows removed starting at 4.
            newSize < oldSize -> notifyItemRangeRemoved(newSize, oldSize - newSize)
            else -> notifyItemRangeChanged(0, newSize)
        }
    }
}
