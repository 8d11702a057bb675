/*
 * Feeds a RecyclerView with a product detail page built from a list of BaseUiModel rows, picking a
 * view holder for each row by its uiType, which is a layout resource id. The row kinds are the
 * product detail block, preferences, warnings, an offers section, modifier section headers, and
 * option rows shown as checkboxes or radio buttons. Option rows share selection state kept in
 * adapter fields and in the view model's mSelectedItemHashMap, keyed by the section's
 * parentPositon. Click handlers change that state, adjust the view model's additional charges,
 * call notifyItemRangeChanged so every row rebinds from it, and report through
 * RequiredOptionSelectedListener.
 */
package com.gg.uma.feature.productdetail.adapter

import com.dornerel.mcommerce.android.util.BannerUtils
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.util.DividerItemDecoration
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.pantry.components.ratingbar.v2.PDSRatingBar
import com.dornerel.coreui.pantry.components.ratingbar.v2.Size
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.databinding.InflateViewholderPdpPreferencesBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoCheckboxLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierHeaderLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoOffersBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoRadioBtnLayoutBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPdpDetailsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPdpWarningsBinding
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.math.roundToInt

/**
 * Adapter class for Product Details
 */
class ProductDetailsAdapter(
    itemList: List<BaseUiModel>,
    val mainActivityViewModel: MainActivityViewModel,
    val productDetailsViewModelV2: ProductDetailsViewModelV2,
    var isRequiredOptionSelectedListener: RequiredOptionSelectedListener
) :
    BaseRecyclerAdapter<BaseUiModel>() {
    /**
     * Compose state seeded once from the view model when the adapter is built; setRatingBarWrapper
     * reads these values, so writing them recomposes the rating bar in place without rebinding the
     * row.
     */
    var productAvgRating: MutableState<String> = mutableStateOf(productDetailsViewModelV2.getProductAvgRating())
    var productReviewCount: MutableIntState = mutableIntStateOf(productDetailsViewModelV2.getProductReviewCount())
    var reviewsEnabled: MutableState<Boolean> = mutableStateOf(productDetailsViewModelV2.getReviewsEnabled())
    /**
     * Rows indexed by adapter position; getItemViewType and onBindViewHolder both read from here,
     * and setProductDetailsData replaces the whole list.
     */
    var itemList: List<BaseUiModel> = itemList
    /**
     * Running total of checkbox base prices this adapter has added since the last "No " option was
     * checked. When such an option is checked, this total is taken back out of the view model's
     * additional charges and reset. Example: checking options priced 1.5 and 2.0 makes it 3.5;
     * checking a "No " option then subtracts 3.5 and sets it to 0.0.
     */
    var addOnCharges: Double = 0.0

    /**
     * Writes all three Compose states in one call; the rating bar recomposes from them, so no
     * notify call is needed.
     */
    fun setRatingBarData(rating: String, totalCount: Int, shouldReviewsEnabled: Boolean) {
        this.productAvgRating.value = rating
        this.productReviewCount.intValue = totalCount
        this.reviewsEnabled.value = shouldReviewsEnabled
    }

    /**
     * The view type is the layout resource id that getItemViewType returns from uiType, so each
     * branch inflates the binding for that layout, and an unknown id throws
     * IllegalArgumentException. The header, checkbox and radio holders are typed on narrower
     * models and are cast to BaseViewHolder<BaseUiModel>, so the row at that position must really
     * be of that model type or onBindData fails with a ClassCastException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {

        return when (viewType) {
            R.layout.viewholder_pdp_details -> {
                val view = ViewholderPdpDetailsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductDetailsViewHolder(view)
            }

            R.layout.inflate_viewholder_pdp_preferences -> {
                val view = InflateViewholderPdpPreferencesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductDetailsPreferenceViewHolder(view)
            }

            R.layout.viewholder_pdp_warnings -> {
                val view = ViewholderPdpWarningsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductDetailsWarningViewHolder(view)
            }

            R.layout.item_mto_modifier_header_layout -> {
                // viewType is passed straight to DataBindingUtil as the layout id, which works
                // because this branch has already matched it to the header layout.
                val view = DataBindingUtil.inflate<ItemMtoModifierHeaderLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )

                ItemMtoModifiersHeaderViewHolder(view) as BaseViewHolder<BaseUiModel>
            }

            R.layout.item_mto_checkbox_layout -> {
                val view = DataBindingUtil.inflate<ItemMtoCheckboxLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                ItemMtoCheckboxViewHolder(view) as BaseViewHolder<BaseUiModel>
            }

            R.layout.item_mto_radio_btn_layout -> {
                val view = DataBindingUtil.inflate<ItemMtoRadioBtnLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
                ItemMtoRadioBtnViewHolder(view) as BaseViewHolder<BaseUiModel>
            }

            R.layout.item_mto_offers -> {
                val view = ItemMtoOffersBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemMtoOffersViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid View type: $viewType")

        }
    }


    /**
     * Binding is left entirely to each holder's onBindData, which gets the row at this position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * uiType doubles as the layout resource id that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    /**
     * Replaces the current data with the new list
     */
    fun setProductDetailsData(itemList: List<BaseUiModel>) {
        // notifyDataSetChanged rebinds every visible row; the selection fields below and
        // addOnCharges are not reset here.
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * Adapter position of the selected radio option, or -1 when none; one value is shared by all
     * radio rows. selectedItemId holds the upcId of the last clicked radio option. lastSelectedPos
     * holds the position that was selected before the latest click.
     */
    var mSelectedItem: Int = -1
    var selectedItemId: String = ""
    var lastSelectedPos: Int = -1
    /**
     * Checked checkbox options. When this list is empty it is refilled from the view model's map,
     * and after each click it is written back to the map under the option's parentPositon, so both
     * hold the same references.
     */
    var mSelectedItemList = arrayListOf<BaseUiModel>()
    /**
     * Name prefix, including its trailing space, that marks an exclusive option: checking it
     * clears every other checkbox, and checking any other option unchecks it.
     */
    val NO_TOPPINGS_SPREADS = "No "

    /**
     * Acts only when the row at index 1 is an offers model. It removes every existing decoration
     * by repeatedly removing index 0, since the indices shift down after each removal, so
     * attaching again never stacks dividers. Then it adds one offers divider. Lists with zero or
     * one row are left untouched.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (itemList.size > 1 && itemList[1] is MTOOffersUiModel) {
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            // Adding the divider decoration when the offers section is shown
            val pdpDivider: Drawable? =
                ContextCompat.getDrawable(recyclerView.context, R.drawable.bg_divider_for_pdp)
            val horizontalDivider =
                DividerItemDecoration(pdpDivider, isOfferAvailable = true)
            recyclerView.addItemDecoration(horizontalDivider)
        }
    }

    /**
     * Shows an offers section: a Compose header built from the whole model and this adapter, above
     * a nested list of at most MAX_LIMIT offers.
     */
    inner class ItemMtoOffersViewHolder(private val viewBinding: ItemMtoOffersBinding) :
        BaseViewHolder<BaseUiModel>(viewBinding.root) {
        override fun onBindData(data: BaseUiModel) {
            val offersData = data as MTOOffersUiModel
            // The list is sorted before take, so the three kept are the first three in comparator
            // order, not arrival order. Example: five offers give the top three after sorting.
            // sortedWith returns a new list and leaves offersData.offerList in its original order.
            val offerList = offersData.offerList.sortedWith(
                OffersClippableComparator()
            ).take(MAX_LIMIT)

            viewBinding.apply {
                mtoOfferOnThisSectionHeaderComposeView.setContent {
                    OffersContent(
                        offersData,
                        this@ProductDetailsAdapter
                    )
                }

                // Each bind builds a new nested adapter from the trimmed list.
                offersRv.adapter = PDPOfferListAdapter(
                    offerList,
                    mainActivityViewModel
                )
            }
        }
    }

    /**
     * Binds a modifier section header and its option list through data binding variables, with a
     * Compose header on top.
     */
    inner class ItemMtoModifiersHeaderViewHolder(private val viewBinding: ItemMtoModifierHeaderLayoutBinding) :
        BaseViewHolder<MTOModifiersUiModel>(viewBinding.root) {
        override fun onBindData(data: MTOModifiersUiModel) {
            val optionList = data.options as List<BaseUiModel>
            viewBinding.apply {

                // Checking the decoration count stops a recycled holder from adding another
                // divider on each rebind. If the app context is null, the divider is built with a
                // null drawable.
                if (optionRv.itemDecorationCount == 0) optionRv.addItemDecoration(
                    DividerItemDecoration(
                        Settings.GetSingltone()
                            .getAppContext()?.let { ContextCompat.getDrawable(it, R.drawable.bg_divider_for_shop_tab) }
                    )
                )
                // These binding variables hand the layout the section model, its options, the
                // adapter's listener and both view models for its binding expressions.
                this.model = data
                this.optionList = optionList

                this.isRequiredOptionListener = this@ProductDetailsAdapter.isRequiredOptionSelectedListener
                this.mainActivityVm = this@ProductDetailsAdapter.mainActivityViewModel
                this.productDetailsViewmodel = this@ProductDetailsAdapter.productDetailsViewModelV2

                mtoModifierHeaderComposeView.setContent {
                    ModifiersHeaderContent(data)
                }
                /*
                   setting focus and accessibility focus on the option list item
                   at this holder's position
                */
                optionRv.post {
                    // Posting waits until optionRv has laid out, so its holders exist. The
                    // position looked up inside optionRv is this header's position in the outer
                    // adapter; when no holder is found there, the safe calls skip both focus
                    // requests.
                    optionRv.findViewHolderForAdapterPosition(absoluteAdapterPosition)?.itemView?.apply {
                        requestFocus()
                    }?.apply {
                        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                }
            }
            // Applies the binding variables now instead of on the next frame, so a recycled view
            // never shows the previous row's values.
            viewBinding.executePendingBindings()
        }
    }

    inner class ItemMtoCheckboxViewHolder(val viewBinding: ItemMtoCheckboxLayoutBinding) :
        BaseViewHolder<MTOOptionsUiModel>(viewBinding.root) {

        var isSelected: Boolean = false

        /**
         * Restores the section's selection if needed, then sets the Compose checkbox, opacity and
         * content description, and installs a click handler that checks or unchecks this option
         * and updates the charges, disabled rows and required-selection count.
         */
        override fun onBindData(data: MTOOptionsUiModel) {

            /*
             Restore the selection list from the view model's map when it is empty.
             The list holds the same option objects as the map,
             so a change in an option is reflected in both
            */
            if (mSelectedItemList.isEmpty() && productDetailsViewModelV2.mSelectedItemHashMap.isNotEmpty() && productDetailsViewModelV2.mSelectedItemHashMap.containsKey(
                    data.parentPositon
                )
            ) {
                // Each stored option is appended to the list. Then updateStateToDisableView
                // disables the other rows if the restored count equals maxSelect. Example:
                // maxSelect 2 with two restored options disables every other row.
                productDetailsViewModelV2.mSelectedItemHashMap[data.parentPositon]?.map {
                    mSelectedItemList.add(it)
                }
                updateStateToDisableView(
                    true, data.maxSelect, mSelectedItemList
                )
            }

            viewBinding.apply {
                model = data

                // Out-of-stock rows are drawn at half opacity. The same rule runs again after the
                // click handler is set.
                rootLayout.alpha = if (data.isOutOfStock) 0.5f else 1.0f

                sectionCheckboxButtonView.setContent {
                    CheckboxOptionsContent(data, viewBinding)
                }
                // The second argument is false for checkbox rows and true for radio rows.
                // Out-of-stock rows keep their raw description, without selection state.
                rootLayout.contentDescription = if (!data.isOutOfStock) {
                    CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(
                        data.contentDesc,
                        false,
                        data.isChecked
                    )
                } else {
                    data.contentDesc
                }

                // Every click marks the options as changed. Whatever branch runs, the list is then
                // stored in the map, all rows rebind, and the listener is called if this option's
                // isRequiredOptSelected ended up true.
                sectionCheckboxButtonView.setOnClickListener { view ->
                    productDetailsViewModelV2.setCheckQtyOrOptionsChanged(true)

                    if (data.isChecked) {
                        // Worked out before removal: it is true only when the selection is exactly
                        // at minSelect, so this uncheck takes it below. Example: minSelect 1 with
                        // one item checked gives true, and the count is then set to 0.
                        data.isRequiredOptSelected =
                            mSelectedItemList.size == data.minSelect

                        /*  when any item is removed or unchecked, so have to check
                           for was they maxItem selected or not,
                           if yes then removal should enable clicks
                           */
                        updateStateToDisableView(
                            false, data.maxSelect, mSelectedItemList
                        )

                        data.isChecked = false
                        // remove drops the first element equal to this option.
                        mSelectedItemList.remove(data)

                        /* removing an item of a required section drops the
                        * tracked selected count to minSelect - 1
                        */
                        if (data.isRequiredOptSelected) {
                            data.mRequiredOptionSelectedCount = data.minSelect - 1
                        }
                        // The price comes off both the adapter's running total and the view
                        // model's total, so the two stay in step.
                        addOnCharges -= data.basePrice.toDouble()
                        productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() - data.basePrice.toDouble())
                    } else {
                        /*
                            here logic is in case "No toppings" is the item then remove selection
                            of others and also no user can select other items with no toppings
                            means vice versa
                          */
                        if (data.name.startsWith(NO_TOPPINGS_SPREADS)) {
                            // Clearing first means updateItemList, given an empty list, unchecks
                            // every row.
                            mSelectedItemList.clear()
                            // uncheck all items since the selection list was cleared
                            updateItemList(mSelectedItemList)

                            data.isChecked = true
                            mSelectedItemList.add(data)

                            // since checked so have to call for disable others
                            updateStateToDisableView(
                                true, data.maxSelect, mSelectedItemList
                            )

                            // Only this option is checked now, so the size is 1. The flag is true
                            // when minSelect is at least 1. The count becomes minSelect when
                            // minSelect is 1, and minSelect - 1 otherwise. Example: minSelect 2
                            // gives a count of 1.
                            data.isRequiredOptSelected =
                                mSelectedItemList.size == data.minSelect || mSelectedItemList.size < data.minSelect

                            if (data.isRequiredOptSelected) {
                                /* the tracked selected count reaches minSelect only when
                                * the selected items match minSelect, otherwise it is minSelect - 1
                                */
                                data.mRequiredOptionSelectedCount =
                                    if (mSelectedItemList.size == data.minSelect) {
                                        data.minSelect
                                    } else {
                                        data.minSelect - 1
                                    }
                            }
                            // Takes back every checkbox price added since the last reset. This
                            // exclusive option's own base price is not added.
                            productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() - addOnCharges)
                            addOnCharges = 0.0
                        } else if (getSelectedItemSize(data.parentPositon) < data.maxSelect) {
                            data.isChecked = true
                            mSelectedItemList.add(data)

                            // After the add, any checked "No " option is unchecked and taken out
                            // of the list, so exclusive and regular options are never checked
                            // together.
                            removeSelectionForNoToppingsOrSpreads()

                            // True while the selection is at or below minSelect. Example: with
                            // minSelect 2, the first check (size 1) sets the count to 1, the
                            // second (size 2) sets it to 2, and a third (size 3) makes the flag
                            // false and leaves the count unchanged.
                            data.isRequiredOptSelected =
                                mSelectedItemList.size == data.minSelect || mSelectedItemList.size < data.minSelect

                            /* the tracked selected count reaches minSelect only when
                             * the selected items match minSelect, otherwise it is minSelect - 1
                             */
                            if (data.isRequiredOptSelected) {
                                data.mRequiredOptionSelectedCount =
                                    if (mSelectedItemList.size == data.minSelect) {
                                        data.minSelect
                                    } else {
                                        data.minSelect - 1
                                    }
                            }
                            addOnCharges += data.basePrice.toDouble()
                            productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() + data.basePrice.toDouble())
                        }
                    }
                    // The list itself is stored, not a copy, so later edits to mSelectedItemList
                    // show up in the map.
                    productDetailsViewModelV2.mSelectedItemHashMap[data.parentPositon] = mSelectedItemList
                    // Rebinding every row lets each one pick up the disabled flags, checked states
                    // and content descriptions changed above.
                    notifyItemRangeChanged(0, itemList.size)
                    if (data.isRequiredOptSelected) {
                        this@ProductDetailsAdapter.isRequiredOptionSelectedListener.isRequiredOptionSelected(
                            data.parentPositon, absoluteAdapterPosition, data
                        )
                    }
                }
                rootLayout.alpha = if (!data.isOutOfStock) 1f else 0.5f
                rootLayout.contentDescription = if (!data.isOutOfStock) {
                    CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(
                        data.contentDesc,
                        false,
                        data.isChecked
                    )
                } else {
                    data.contentDesc
                }
            }
            // Applies the model binding immediately, so a recycled row never shows the previous
            // option.
            viewBinding.executePendingBindings()
        }

        /**
         * Counts checked options in the modifiers model at this index of the view model's
         * pdpDataList. The index moves up by one when index 1 there holds an offers model.
         * Example: positon 2 with offers present reads index 3. A row that is not a modifiers
         * model gives 0.
         */
        private fun getSelectedItemSize(positon: Int): Int {
            var count = 0
            var pos = positon
            if (productDetailsViewModelV2.pdpDataList.isNotEmpty() && productDetailsViewModelV2.pdpDataList.size > 1 &&
                this@ProductDetailsAdapter.productDetailsViewModelV2.pdpDataList[1] is MTOOffersUiModel
            ) pos++
            if (!productDetailsViewModelV2.pdpDataList[pos].isNull()) {
                (productDetailsViewModelV2.pdpDataList[pos] as? MTOModifiersUiModel)?.options?.filterIsInstance<MTOOptionsUiModel>()
                    ?.forEach {
                        if (it.isChecked) count++
                    }
            }
            return count
        }

        /**
         * Every row not in the list is unchecked. A row in the list whose name starts with the
         * prefix is also unchecked and taken out of mSelectedItemList. Each row is cast to
         * MTOOptionsUiModel, so all rows must be of that type for the cast to succeed.
         */
        private fun updateItemList(list: List<BaseUiModel>) {
            itemList.forEach { baseUiModel ->
                if (!list.contains(baseUiModel)) {
                    (baseUiModel as MTOOptionsUiModel).isChecked = false
                } else {
                    (baseUiModel as MTOOptionsUiModel).let {
                        if (it.name.startsWith(NO_TOPPINGS_SPREADS)) {
                            it.isChecked = false
                            mSelectedItemList.remove(baseUiModel)
                        }
                    }
                }
            }
        }

        /**
         * Unchecks every "No " option among the rows and takes it out of the selection list. It
         * uses the same cast, so every row must be an MTOOptionsUiModel.
         */
        private fun removeSelectionForNoToppingsOrSpreads() {
            this@ProductDetailsAdapter.itemList.forEach { baseUiModel ->
                (baseUiModel as MTOOptionsUiModel).let {
                    if (it.name.startsWith(NO_TOPPINGS_SPREADS)) {
                        it.isChecked = false
                        mSelectedItemList.remove(baseUiModel)
                    }
                }
            }
        }

        /**
         * Acts only when the list size equals maxSelect exactly. It then sets disableView to the
         * flag on every row not in the list and leaves selected rows alone. Example: maxSelect 3
         * with 3 selected disables the others with true and enables them again with false; any
         * other size changes nothing.
         */
        fun updateStateToDisableView(
            isToDisableView: Boolean, maxSelect: Int, mSelectedItemList: List<BaseUiModel>
        ) {
            if (mSelectedItemList.size == maxSelect) {
                this@ProductDetailsAdapter.itemList.forEach { part ->
                    if (!mSelectedItemList.contains(part)) {
                        (part as MTOOptionsUiModel).disableView = isToDisableView
                    }
                }
            }
        }
    }

    /**
     * True when the section has no stored selection. The radio binding relies on this to add a
     * selected option's price and store it only once.
     */
    fun notContainsSelectedItem(position: Int): Boolean {
        return !productDetailsViewModelV2.mSelectedItemHashMap.containsKey(position)
    }

    inner class ItemMtoRadioBtnViewHolder(private val viewBinding: ItemMtoRadioBtnLayoutBinding) :
        BaseViewHolder<MTOOptionsUiModel>(viewBinding.root) {
        /**
         * Decides whether this row is the section's selection, moving the shared mSelectedItem as
         * needed. It installs a click handler that moves the selection and takes the previous
         * price off, applies wrapper factors for a selected default, and records the price and
         * stored selection the first time a section is selected.
         */
        override fun onBindData(data: MTOOptionsUiModel) {

            viewBinding.apply {
                this.model = data

                sectionRadioButtonView.setContent {
                    RadioOptionsContent(
                        data,
                        this@ItemMtoRadioBtnViewHolder,
                        this@ProductDetailsAdapter,
                        viewBinding
                    )
                }

                rootLayout.alpha = if (!data.isOutOfStock) 1f else 0.5f

                /*
                * select the default item when nothing is selected yet, unless the page
                * was opened from the cart, a shopping list or BIA customization
                * */
                var isItemSelected =
                    mSelectedItem == -1 && data.default && !(productDetailsViewModelV2.isFromCartPage()
                            || productDetailsViewModelV2.getFromShoppingList() || productDetailsViewModelV2.isFromBIACustomization())

                /* when opened from the cart, a shopping list or BIA customization,
                 select the item stored as the selection of this section
                * */

                val isItemSelectedOnCartPage =
                    mSelectedItem == -1 && ((productDetailsViewModelV2.isFromCartPage()
                            || productDetailsViewModelV2.getFromShoppingList() || productDetailsViewModelV2.isFromBIACustomization())) && productDetailsViewModelV2.mSelectedItemHashMap[data.parentPositon]?.filter {
                        (it as MTOOptionsUiModel).upcId == data.upcId
                    }?.isNotEmpty() == true


                // A row counts as selected whenever its section's stored list holds its upcId, no
                // matter where the page was opened from or what mSelectedItem is.
                val isItemSelectedOnPDP =
                    productDetailsViewModelV2.mSelectedItemHashMap[data.parentPositon]?.filter {
                        (it as MTOOptionsUiModel).upcId == data.upcId
                    }?.isNotEmpty() == true

                /* only if its not matching anyItem
                * it is set -1 means no Item will be selected
                * so the default is not kept selected
                * */
                if (mSelectedItem == 0 && absoluteAdapterPosition == 0
                    && !isItemSelectedOnPDP
                    && selectedItemId != data.upcId
                ) {
                    mSelectedItem = -1
                }

                if (isItemSelected || isItemSelectedOnCartPage || isItemSelectedOnPDP) {
                    // Rows are checked one by one as they bind, so the last matching row bound
                    // wins the shared selection.
                    mSelectedItem = absoluteAdapterPosition
                }

                // Set on every bind, so on the next click it holds the selection as it stood
                // before that click.
                lastSelectedPos = mSelectedItem

                // Each click records the option's upcId, marks the options as changed and saves
                // the current selection as the previous one before moving it.
                viewBinding.sectionRadioButtonView.setOnClickListener {
                    selectedItemId = data.upcId
                    productDetailsViewModelV2.setCheckQtyOrOptionsChanged(true)
                    lastSelectedPos = mSelectedItem
                    if (!data.isOutOfStock) {
                        // Clicking an out-of-stock row neither moves the selection nor
                        // reports the section as satisfied.
                        mSelectedItem = absoluteAdapterPosition
                        data.isRequiredOptSelected = true
                        data.mRequiredOptionSelectedCount = data.minSelect
                    }
                    // notifyItemRangeChanged does not rebind right away, so the map and flag
                    // changes below land before the rows recompute their selection.
                    notifyItemRangeChanged(0, itemList.size)
                    //Since its a RadioBtn so have to remove previous selection out of stock not included
                    if (lastSelectedPos != -1 && !data.isOutOfStock) {
                        productDetailsViewModelV2.setAdditionalCharges(
                            productDetailsViewModelV2.getAdditionalCharges() - (itemList[lastSelectedPos] as MTOOptionsUiModel).basePrice.toDouble())
                        /* drop the stored selection of the previous item's section */
                        val parentPos =
                            (itemList[lastSelectedPos] as MTOOptionsUiModel).parentPositon
                        if (parentPos != -1 && productDetailsViewModelV2.mSelectedItemHashMap.containsKey(
                                parentPos
                            )
                        ) {
                            productDetailsViewModelV2.mSelectedItemHashMap.remove(parentPos)
                            /* the previous item is no longer checked or default
                               since the user selected another item
                             */
                            if (itemList[lastSelectedPos] is MTOOptionsUiModel) {
                                (itemList[lastSelectedPos] as MTOOptionsUiModel).let {
                                    it.isChecked = false
                                    it.default = false
                                }
                            }
                        }
                    }
                    // The listener hears only about clicks on in-stock rows.
                    if (!data.isOutOfStock) this@ProductDetailsAdapter.isRequiredOptionSelectedListener.isRequiredOptionSelected(
                        data.parentPositon,
                        absoluteAdapterPosition,
                        data
                    )
                }

                /* apply the calories factor and price factor
                * of a selected default wrapper product
                */
                if (absoluteAdapterPosition == mSelectedItem &&
                    !data.isOutOfStock
                ) {
                    // A selected default wrapper option with a positive calories factor sends its
                    // factors to the view model. This runs on every bind of that row while it
                    // stays selected.
                    if (data.default && data.isWrapperProduct && data.caloriesFactor > 0) {
                        productDetailsViewModelV2.updateDataList(
                            data.caloriesFactor,
                            data.priceFactor
                        )
                    }
                }

                // The price is added and the selection stored only when the section has no stored
                // entry, so rebinding a selected row never adds its price twice. Example: the
                // first bind of a default priced 0.5 adds 0.5; later binds find the key and skip.
                if (absoluteAdapterPosition == mSelectedItem && !data.isOutOfStock && lastSelectedPos != -1
                    && notContainsSelectedItem(data.parentPositon)
                ) {
                    productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() + data.basePrice.toDouble())
                    productDetailsViewModelV2.mSelectedItemHashMap[data.parentPositon] =
                        arrayListOf(data)
                }

                // The radio content description takes true as its second argument, and the
                // selected state is whether this row is the shared selection and in stock.
                rootLayout.contentDescription = if (!data.isOutOfStock) {
                    CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(
                        data.contentDesc,
                        true,
                        (absoluteAdapterPosition == mSelectedItem && !data.isOutOfStock)
                    )
                } else {
                    data.contentDesc
                }

            }
            viewBinding.executePendingBindings()
        }
    }

    /**
     * Calls refreshCartCount on each holder tracked in the base adapter's viewHolders that is a
     * BaseRefreshCartCountViewHolder; other holders are skipped.
     */
    fun refreshProductCarousels() {
        viewHolders.forEach {
            if (it is BaseRefreshCartCountViewHolder) {
                it.refreshCartCount()
            }
        }
    }


    /**
     * Binds the main product block: the model and view models, the image analytics listener, the
     * expandable description when cfTitle is set, the rating bar, focus on the description, and an
     * add-to-list control when its flag is on.
     */
    inner class ProductDetailsViewHolder(internal val binding: ViewholderPdpDetailsBinding) :
        BaseViewHolder<BaseUiModel>(binding.root) {
        override fun onBindData(data: BaseUiModel) {
            val detail = data as ProductDetailUiModel
            binding.uiModel = detail
            binding.mainViewModel = mainActivityViewModel
            binding.viewModel = productDetailsViewModelV2
            binding.multipleImgView.multipleImageAnalyticsListener =
                multipleImageAnalyticsListener()
            if (detail.cfTitle != null) {
                // LinkMovementMethod lets the ClickableSpan added later in the description receive
                // taps.
                binding.tvProductDescription.movementMethod = LinkMovementMethod.getInstance()
                getDetailContent(detail)
            }
            getRatingBarComponent()
            productDetailsViewModelV2.doInUI {
                binding.tvProductDescription.requestFocus()
            }


            if (MyListFeatureFlagUtils.isECom1pCustomListV1Enabled()) {
                // orEmpty passes an empty name when the product name is null.
                initAddToList(detail.productModel.name.orEmpty())
            }
        }

        private fun initAddToList(productName: String) {
            binding.ivAddList.setContent {
                AddToListContent(
                    holder = this,
                    productName = productName,
                    adapter = this@ProductDetailsAdapter
                ).Content()
            }
        }

        /**
         * The Compose rating bar shows only when both the main view model setting and the feature
         * flag are on; otherwise it is GONE and takes no space.
         */
        fun getRatingBarComponent() {
            if (mainActivityViewModel.isTestReviewsInPCEnabled &&
                UtilFeatureFlagRetriever.isTestReviewsEnabled()) {
                binding.ivReviewSummaryCompose.visibility = View.VISIBLE
                binding.ivReviewSummaryCompose.setContent {
                    setRatingBarWrapper()
                }
            } else {
                binding.ivReviewSummaryCompose.visibility = View.GONE
            }
        }

        @Composable
        fun setRatingBarWrapper() {
            if (reviewsEnabled.value && productAvgRating.value.isNotEmpty() && productAvgRating.value.toDouble()
                    .roundToInt() > 0 && productReviewCount.intValue > 0
            ) {
                val avgRatings = productAvgRating.value.toDouble()
                // The review count both picks the plural form and fills its format argument.
                // Example: 1 picks the singular form.
                val reviewsPluralText = pluralStringResource(
                    R.plurals.rating_bar_total_reviews,
                    productReviewCount.intValue, productReviewCount.intValue
                )

                PDSRatingBar(
                    modifier = Modifier,
                    size = Size.Medium,
                    starRating = avgRatings,
                    label = avgRatings.toString(),
                    link = reviewsPluralText
                ) {
                    // A tap on the review link runs ReviewsClickAction with this adapter.
                    ReviewsClickAction(this@ProductDetailsAdapter).invoke()
                }
            }
        }

        /**
         * Expanded text uses a threshold of 0 lines with the show-less label, so any laid-out text
         * gets the link. Collapsed text uses 3 lines with the show-more label, so only text longer
         * than three lines is cut short.
         */
        private fun getDetailContent(detail: ProductDetailUiModel) {
            if (detail.isExpanded) {
                appendShowMoreLessToDetail(
                    detail,
                    binding.tvProductDescription,
                    MAX_BODY_LINE_COLLAPSE_DESCRIPTION,
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.show_less_product_detail)
                )
            } else {
                appendShowMoreLessToDetail(
                    detail,
                    binding.tvProductDescription,
                    MAX_BODY_LINE_EXPAND_DESCRIPTION,
                    Settings.GetSingltone().getAppContext().resources.getString(R.string.show_more_product_detail)
                )
            }
        }

        /**
         * lineCount and layout are known only after the text view lays out, hence the global
         * layout listener. It removes itself first, so it runs once per bind.
         */
        private fun appendShowMoreLessToDetail(
            detail: ProductDetailUiModel,
            tv: AppCompatTextView,
            maxLine: Int,
            expandText: String
        ) {
            val vto: ViewTreeObserver = tv.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("DEPRECATION")
                override fun onGlobalLayout() {
                    val obs = tv.viewTreeObserver
                    obs.removeGlobalOnLayoutListener(this)
                    if (tv.lineCount > maxLine) {
                        // The constant is 0, so this is the end offset of the first line, whatever
                        // maxLine is; collapsed text is cut within that line.
                        val lineEndIndex: Int = tv.layout.getLineEnd(MAX_BODY_LINE_COLLAPSE_DESCRIPTION)
                        val subText = detail.cfTitle

                        val appendString = BannerUtils.getString(R.string.show_more_product_detail)
                        // Expanded: the current text up to the last show-more label, then the full
                        // cfTitle, a space and the label. Collapsed: the text up to the first
                        // line's end, minus the label length plus 3, then "... " and the label.
                        // Example: a first line ending at 40 with a 9-character label keeps 28
                        // characters. coerceAtLeast(0) keeps the substring end from going
                        // negative.
                        var text =
                            (if (detail.isExpanded) this@ProductDetailsViewHolder.binding.tvProductDescription.text.substring(
                                0,
                                this@ProductDetailsViewHolder.binding.tvProductDescription.text.lastIndexOf(
                                    appendString
                                )
                            ).toString() + subText + " " + expandText else this@ProductDetailsViewHolder.binding.tvProductDescription.text.substring(
                                0,
                                (lineEndIndex - (appendString.length + 3)).coerceAtLeast(0)
                            )
                                .toString() + "... " + expandText)


                        // Spans are set only when the literal "Show less" or "Show more" appears
                        // in the text, so these must match the string resources; otherwise the
                        // link handling is turned off.
                        if (text.contains("Show less") || text.contains("Show more")) {
                            val spannableString = SpannableString(text)
                            val sColorSpan = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    tv.context,
                                    R.color.colorPrimary
                                )
                            )

                            val typefaceSpan: CustomTypefaceSpan
                            if (text.contains("Show less")) {
                                typefaceSpan = CustomTypefaceSpan(getProximaNovaRegular(this@ProductDetailsViewHolder.binding.root.context))
                                // Nine characters is the length of both "Show less" and "Show
                                // more", so each span covers exactly the label.
                                spannableString.setSpan(
                                    sColorSpan,
                                    text.lastIndexOf("Show less"),
                                    text.lastIndexOf("Show less").plus(9),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    typefaceSpan,
                                    text.lastIndexOf("Show less"),
                                    text.lastIndexOf("Show less").plus(9),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                typefaceSpan = CustomTypefaceSpan(getProximaNovaRegular(this@ProductDetailsViewHolder.binding.root.context))
                                // Only the plain text copy loses "... ". The displayed text and
                                // the span positions come from spannableString, built earlier, and
                                // text is then used only for the "Show less" checks.
                                text = text.replace("... ", "")
                                val start = spannableString.indexOf("Show more")
                                spannableString.setSpan(
                                    sColorSpan,
                                    start,
                                    spannableString.lastIndexOf("Show more").plus(9),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableString.setSpan(
                                    typefaceSpan,
                                    start,
                                    spannableString.lastIndexOf("Show more").plus(9),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            val buttonSpanExpand = object : ClickableSpan() {
                                override fun onClick(v: View) {
                                    // Flips the local flag, then asks the view model to toggle the
                                    // row whose position is parsed from detail.position (0 if it
                                    // is not a number). A true callback rebinds that row, which
                                    // rebuilds the text.
                                    detail.isExpanded = !detail.isExpanded
                                    val position = detail.position.toIntOrNull() ?: 0
                                    productDetailsViewModelV2.toggleDetailsExpanded(position) {
                                        //notify the product details view holder when value changes
                                        if (it) this@ProductDetailsAdapter.notifyItemChanged(position)
                                    }
                                }

                                // The label is drawn in black with no underline instead of the
                                // default link style.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.setColor(
                                        ContextCompat.getColor(
                                            this@ProductDetailsViewHolder.binding.root.context,
                                            R.color.black
                                        )
                                    )
                                    ds.isUnderlineText = false

                                }
                            }
                            val cs: ClickableSpan = buttonSpanExpand
                            // Start of the label; both branches of the end expression add 9.
                            val signUpClickableSpan =
                                if (text.contains("Show less")) text.lastIndexOf("Show less") else spannableString.lastIndexOf(
                                    "Show more"
                                )
                            spannableString.setSpan(
                                cs,
                                signUpClickableSpan,
                                if (text.contains("Show less")) signUpClickableSpan
                                    .plus(9) else signUpClickableSpan.plus(9),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Draws a rounded background behind the same nine-character label
                            // range.
                            spannableString.setSpan(
                                RoundedBackgroundSpan(
                                    this@ProductDetailsViewHolder.binding.root.context,
                                    R.drawable.rect,
                                    R.color.colorPrimary_30,
                                    tv
                                ),
                                signUpClickableSpan,
                                if (text.contains("Show less")) signUpClickableSpan
                                    .plus(9) else signUpClickableSpan.plus(9),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tv.text = spannableString
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    tv.context,
                                    R.color.color_0d121a
                                )
                            )
                            tv.movementMethod = LinkMovementMethod.getInstance()
                            // A transparent highlight stops a tap from flashing the selection
                            // color.
                            tv.highlightColor = Color.TRANSPARENT

                        } else {
                            // With no label in the text, link handling is removed so the
                            // description does not react to taps.
                            tv.movementMethod = null
                        }
                    } else {
                        tv.movementMethod = null
                    }
                }
            })
        }

        /**
         * A new MultipleImageListener is created on each bind.
         */
        private fun multipleImageAnalyticsListener(): MultipleImageAnalyticsListener<MultipleImgModel> {
            return MultipleImageListener()
        }
    }

    /**
     * Shows the preferences section as Compose content given this holder and the adapter.
     * itemPreference is copied from the view model only when the page was opened from the cart, a
     * shopping list or BIA customization; otherwise it keeps its earlier value, which is empty on
     * a new holder.
     */
    inner class ProductDetailsPreferenceViewHolder(private val binding: InflateViewholderPdpPreferencesBinding):
        BaseViewHolder<BaseUiModel>(binding.root), View.OnClickListener {

        var itemPreference: String = ""

        override fun onClick(view: View?) {
        }

        override fun onBindData(data: BaseUiModel) {
            if(productDetailsViewModelV2.isFromCartPage() || productDetailsViewModelV2.getFromShoppingList()
                    || productDetailsViewModelV2.isFromBIACustomization()){
                itemPreference = productDetailsViewModelV2.preferences
            }

            binding.sectionPreferencesView.setContent {
                PreferenceContent(this@ProductDetailsPreferenceViewHolder,
                    this@ProductDetailsAdapter)
            }
        }
    }

    /**
     * Called with the section's parentPositon, the clicked row's adapter position and the option.
     * Checkbox rows call it only when isRequiredOptSelected is true; radio rows call it on every
     * in-stock click.
     */
    interface RequiredOptionSelectedListener {
        /*
        listener notified when an option of a section with radio buttons or checkboxes is selected
        *
        */
        fun isRequiredOptionSelected(
            parentPosition: Int, childPosition: Int,
            data: MTOOptionsUiModel
        )
    }

    /**
     * Casts the row to ProductDetailWarningUiModel and applies the binding right away.
     */
    inner class ProductDetailsWarningViewHolder(private val binding: ViewholderPdpWarningsBinding):
        BaseViewHolder<BaseUiModel>(binding.root) {

        override fun onBindData(data: BaseUiModel) {
            binding.uiModel = data as ProductDetailWarningUiModel
            binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * Applied with take after sorting, so only the first three offers are listed.
         */
        private const val MAX_LIMIT = 3 //Maximum number of offers shown
        /**
         * Used both as the line threshold for expanded text and as the index of the line whose end
         * bounds collapsed text; 0 is the first line.
         */
        const val MAX_BODY_LINE_COLLAPSE_DESCRIPTION = 0
        /**
         * Collapsed descriptions longer than this many lines get the show-more label.
         */
        const val MAX_BODY_LINE_EXPAND_DESCRIPTION = 3
    }
}
