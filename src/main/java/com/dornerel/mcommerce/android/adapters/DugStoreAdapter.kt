/*
 * Shows a list of pickup and delivery stores as selectable rows, along with rows for cart items
 * that a store cannot supply, and tracks which store the user has chosen. Rows are built from one
 * untyped list: a DugObject becomes a pickup or delivery store row, and any other entry is treated
 * as an UnavailableItem whose own itemType chooses its layout. A store is selected in two ways.
 * selectDug updates the model objects and the visible row buttons right away, and onBindViewHolder
 * compares each store's roNo with selectedStoreId whenever a row is bound. Each store row's text
 * link shows or hides that store's unavailable-item rows by setting a visibility flag on those
 * items. The RecyclerView saved in onAttachedToRecyclerView is what lets the adapter find visible
 * rows when refreshing them.
 */
package com.dornerel.mcommerce.android.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.gg.uma.extension.loadBannerLogo
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DeliveryStoreItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBinding
import com.dornerel.mcommerce.android.listener.ItemClickListener
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.util.BannerUtils
import java.util.ArrayList

/**
 * The layout bindings receive this adapter as their itemClickListener, so row taps come back into
 * onItemClicked with the bound DugObject and position.
 */
class DugStoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<List<DugObject>>, ItemClickListener<DugObject> {

    /**
     * Gets onDugClicked or onDugAlreadyClicked from onItemClicked; stays null until
     * setClickListener is called, and callbacks are skipped while it is null.
     */
    private var mClickListener: OnDugStoreItemListener? = null
    /**
     * Saved in onAttachedToRecyclerView and used only to find visible view holders; while it is
     * null, the view-holder lookups return null and notifyItem changes nothing.
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * When true, tapping the store that is already selected runs the normal selection path again
     * instead of reporting onDugAlreadyClicked.
     */
    private var withButton = false

    /**
     * Holds DugObject and UnavailableItem entries in one list; getItemViewType and the casts in
     * onBindViewHolder rely on every non-DugObject entry being an UnavailableItem.
     */
    private val list: MutableList<Any?> = ArrayList()
    /**
     * -1 means no store is selected; selectDug sets it, and so does onBindViewHolder when a bound
     * store's roNo matches selectedStoreId.
     */
    internal var selectedStorePosition = -1
    /**
     * Matched against each store's roNo ignoring case; setData does not clear it, so the same
     * store is selected again after the list is reloaded and its row is bound.
     */
    var selectedStoreId = ""
    /**
     * Returns the DugObject at the selected position, or null while the position is -1 or that
     * entry is not a DugObject.
     */
    val selectedDugStore: DugObject?
        get() = if (selectedStorePosition?.let { it != -1 } == true) getObjForPosition(
            selectedStorePosition
        ) else null

    /**
     * onDugClicked follows a new selection; onDugAlreadyClicked reports a tap on the store that is
     * already selected while withButton is false.
     */
    interface OnDugStoreItemListener {
        fun onDugClicked(position: Int)
        fun onDugAlreadyClicked(position: Int)
    }

    /**
     * These constants are the view-type ids that onCreateViewHolder and onBindViewHolder switch
     * on. Because the listener lives in the companion object, every adapter instance shares one
     * listener, and each call to setStoreDetailsPageListener replaces it for all of them.
     */
    companion object {
        const val FULFILMENT_ITEM_TYPE_DUG_STORE = 200
        const val FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE = 201
        const val FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM = 202
        const val FULFILMENT_ITEM_TYPE_DELIVERY_STORE = 203

        /**
         * Store details page navigation through [StoreDetailsPageListener] interface.
         */
        var storeDetailsPageListener: StoreDetailsPageListener? = null
    }

    /**
     * Store details page navigation through [StoreDetailsPageListener] interface.
     */
    interface StoreDetailsPageListener {
        fun navigateToStoreDetailsPage(storeId: String)
    }

    /**
     * Replaces every row and resets the selected position to -1. The selection is found again only
     * when a row whose roNo matches selectedStoreId is bound.
     */
    override fun setData(data: List<DugObject>) {
        this.list.clear()
        setSelectedStorePosition(-1)
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Inflater which will have to inflate view based on viewType
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE -> {
            LayoutUnavailableItemsTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding ->
                return UnavailableItemTitleViewHolder(
                    binding
                )
            }
        }

        FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM -> {
            LayoutUnavailableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding ->
                return UnavailableItemViewHolder(
                    binding
                )
            }
        }


        FULFILMENT_ITEM_TYPE_DELIVERY_STORE -> {
            DeliveryStoreItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding ->
                return DeliveryStoreViewHolder(
                    binding
                )
            }
        }

        else -> {
            // Used for FULFILMENT_ITEM_TYPE_DUG_STORE and also for any view type not listed above.
            DugStoreItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { binding ->
                return DugStoreViewHolder(
                    binding
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Entries are read by position, so the casts below must match the type that
        // getItemViewType reported for that same position.
        val item = list[position]
        when (getItemViewType(position)) {
            FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE -> {
                val titleHolder = holder as UnavailableItemTitleViewHolder
                titleHolder.bind((item as UnavailableItem))
            }

            FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM -> {
                val itemHolder = holder as UnavailableItemViewHolder
                itemHolder.bind((item as UnavailableItem))
            }

            FULFILMENT_ITEM_TYPE_DUG_STORE -> {
                val dugObj = item as DugObject
                val dugHolder = holder as DugStoreViewHolder
                // A new delegate is set on each bind. It captures dugObj and position, but reads
                // isSelected only when accessibility services ask for node info, so later
                // selection changes to the same object appear in what is announced.
                ViewCompat.setAccessibilityDelegate(
                    (holder as DugStoreViewHolder).binding.dugAddressContainer,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: android.view.View,
                            info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                (host.resources.getText(R.string.double_tap_to_select_dug))
                            )

                            info.addAction(customClick)
                            // Formats the selected label (or an empty string), a summary made of
                            // distance, the miles text, banner, address and locationType, and then
                            // the one-based position and list.size. For example, position 0 in a
                            // list of 3 gives "1" and "3"; the count includes any unavailable-item
                            // rows.
                            if (dugObj.isSelected) {
                                info.contentDescription =
                                    (host.resources.getString(
                                        R.string.store_selected,
                                        host.resources.getText(R.string.drive_up_and_go_selected),
                                        (dugObj.distance.toString() + host.resources.getText(R.string.miles_away) +
                                                dugObj.banner + dugObj.fullAddress + (dugObj.locationType
                                            ?: "")),
                                        (position + 1).toString(),
                                        list.size.toString()
                                    ))
                            } else {
                                info.contentDescription =
                                    (host.resources.getString(
                                        R.string.store_selected,
                                        "",
                                        (dugObj.distance.toString() + host.resources.getText(R.string.miles_away) +
                                                dugObj.banner + dugObj.fullAddress + (dugObj.locationType
                                            ?: "")),
                                        (position + 1).toString(),
                                        list.size.toString()
                                    ))
                            }


                        }
                    }
                )
                // Keeps the model in step with selectedStoreId on every bind, so a row that is
                // recycled or rebound after setData shows the right state and fixes
                // selectedStorePosition to its current index.
                if (dugObj.roNo.equals(selectedStoreId, true)) {
                    selectedStorePosition = position
                    dugObj.isSelected = true
                } else
                    dugObj.isSelected = false

                // Called after isSelected is set so that the binding reads the updated selection
                // state.
                dugHolder.bind(dugObj, position)
            }

            FULFILMENT_ITEM_TYPE_DELIVERY_STORE -> {
                val dugObj = item as DugObject
                val deliveryStoreHolder = holder as DeliveryStoreViewHolder

                //Initial set up of accessibility content description
                ViewCompat.setAccessibilityDelegate(
                    deliveryStoreHolder.binding.dugAddressContainer,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: android.view.View, info: AccessibilityNodeInfoCompat
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            val customClick =
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                                    (host.resources.getText(R.string.double_tap_to_select_delivery))
                                )
                            info.addAction(customClick)
                            // Compares the app's current banner name, as a string from
                            // BannerUtils, with the store's banner to choose between the
                            // same-banner and different-banner delivery text.
                            val sameBanner =
                                BannerUtils.getString(Banners.getCurrentBanner().bannerName) == dugObj.banner
                            val deliverySameBannerText = host.resources.getString(
                                R.string.delivery_body_same_banner, dugObj.banner
                            )
                            val deliveryDifferentBannerText = host.resources.getString(
                                R.string.delivery_body_different_banner, dugObj.banner
                            )
                            // Uses the same pattern as the pickup row: the selected label or an
                            // empty string, the banner plus the chosen body text, then the
                            // one-based position and the total row count.
                            if (dugObj.isSelected) {
                                info.contentDescription =
                                    (host.resources.getString(
                                        R.string.delivery_store_selected,
                                        host.resources.getText(R.string.drive_up_and_go_selected),
                                        (dugObj.banner + if (!sameBanner) deliveryDifferentBannerText else deliverySameBannerText),
                                        (position + 1).toString(),
                                        list.size.toString()
                                    ))
                            } else {
                                info.contentDescription =
                                    (host.resources.getString(
                                        R.string.delivery_store_selected,
                                        "",
                                        (dugObj.banner + if (!sameBanner) deliveryDifferentBannerText else deliverySameBannerText),
                                        (position + 1).toString(),
                                        list.size.toString()
                                    ))
                            }
                        }
                    }
                )

                // Follows the same selection check as pickup rows, so one selectedStoreId covers
                // both pickup and delivery stores.
                if (dugObj.roNo.equals(selectedStoreId, true)) {
                    selectedStorePosition = position
                    dugObj.isSelected = true
                } else
                    dugObj.isSelected = false

                deliveryStoreHolder.bind(dugObj, position)
            }

            else -> {

            }
        }
    }

    override fun getItemCount(): Int = list.size

    // Initializing recycler view
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * A DugObject with isEcomDeliveryStore true returns 203, any other DugObject returns 200, and
     * any other entry is cast to UnavailableItem and returns its own itemType.
     */
    override fun getItemViewType(position: Int) =
        if (isItemIsDugObject(position)) {
            if (isItemIsDugObjectAndDelivery(position)) {
                FULFILMENT_ITEM_TYPE_DELIVERY_STORE
            } else {
                FULFILMENT_ITEM_TYPE_DUG_STORE
            }
        } else {
            (list[position] as UnavailableItem).itemType
        }

    /**
     * callback method to be invoked when a DUG item in this RecyclerView has
     * been clicked
     *
     * @param position The position of the view in the adapter.
     */
    override fun onItemClicked(item: DugObject, position: Int) {
        // With withButton false, a tap on the selected position, for example position 2 when
        // selectedStorePosition is 2, only fires onDugAlreadyClicked and returns before any state
        // changes.
        if (!withButton) {
            if (position == selectedStorePosition) {
                if (position == selectedStorePosition) {
                    mClickListener?.onDugAlreadyClicked(position)
                }
                return
            }
        }

        // selectDug runs before the listener is called, so the listener already sees the new
        // selectedStorePosition and selectedStoreId.
        selectDug(position)
        mClickListener?.onDugClicked(position)
    }

    /**
     * Counts only UnavailableItem rows of the item type whose storeId equals the given id; title
     * rows are not counted.
     */
    private fun getUnavailableItemCountForStore(storeId: String): Long {
        return list.stream().filter { unavailableItem: Any? ->
            (unavailableItem is UnavailableItem && unavailableItem.itemType == FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM && unavailableItem.storeId == storeId)
        }.count()
    }

    /**
     * Sets the binding's model and does nothing else; the layout shows the item's fields.
     */
    inner class UnavailableItemTitleViewHolder(private val binding: LayoutUnavailableItemsTitleBinding) :
        ViewHolder(binding.root) {
        fun bind(model: UnavailableItem?) {
            binding.model = model
        }
    }

    inner class UnavailableItemViewHolder(private val binding: LayoutUnavailableItemBinding) :
        ViewHolder(binding.root) {
        fun bind(model: UnavailableItem?) {
            binding.model = model
        }
    }

    inner class DugStoreViewHolder(val binding: DugStoreItemLayoutBinding) :
        ViewHolder(binding.root) {

        /**
         * Sets the banner logo, gives the binding this adapter as click listener along with the
         * store and position, and sets up the unavailable-items link for this store.
         */
        fun bind(obj: DugObject, position: Int) {
            val orderImage: ImageView = binding.bannerLogo
            orderImage.loadBannerLogo(Util.updatedBannerImage(obj))
            binding.itemClickListener = this@DugStoreAdapter
            binding.store = obj
            binding.position = position
            val accordionTextView: TextView = binding.accordionText
            // Clears any compound drawables left from an earlier bind, because this view holder
            // may be reused for another store.
            accordionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            val unavailableItemCount = getUnavailableItemCountForStore(obj.roNo).toInt()
            // With no unavailable items for this store, the link is hidden and no click handler is
            // set.
            if (unavailableItemCount == 0) {
                accordionTextView.visibility = View.GONE
            } else {
                accordionTextView.visibility = View.VISIBLE
                accordionTextView.text = binding.root.context.resources.getQuantityString(
                    R.plurals.cart_items_unavailable,
                    unavailableItemCount,
                    unavailableItemCount
                )
                accordionTextView.paintFlags = accordionTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Each tap flips obj.isExpanded and passes the new state to setItemsVisibility.
                // When the state goes from collapsed to expanded, the divider is hidden; when it
                // goes back, the divider is shown again.
                accordionTextView.setOnClickListener {
                    val isExpanded = obj.isExpanded
                    if (isExpanded) {
                        accordionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                        binding.stroeItemDivider.visibility = View.VISIBLE
                    } else {
                        accordionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                        binding.stroeItemDivider.visibility = View.GONE
                    }
                    obj.isExpanded = !isExpanded
                    setItemsVisibility(!isExpanded, obj.roNo)
                }
            }

            /**
             * Store details page navigation through [StoreDetailsPageListener] interface.
             */
            binding.storeInfoButtonLayout.setOnClickListener {
                // Passes this store's roNo to whichever listener was set last, because the
                // listener is shared through the companion object.
                storeDetailsPageListener?.navigateToStoreDetailsPage(obj.roNo)
            }

            // Applies the binding changes made above now, rather than waiting for the next frame.
            binding.executePendingBindings()
        }
    }

    inner class DeliveryStoreViewHolder(val binding: DeliveryStoreItemLayoutBinding) :
        ViewHolder(binding.root) {

        fun bind(obj: DugObject, position: Int) {
            // Chooses the logo by the trimmed banner name and falls back to the default logo when
            // this expression gives null, for example when banner is null.
            binding.bannerImage = obj.banner?.let { BannerUtils.getBannerImage(it.trim()) }
                ?: R.drawable.logo_w_color_banner
            binding.itemClickListener = this@DugStoreAdapter
            binding.store = obj
            binding.position = position
            val accordionTextView: TextView = binding.accordionText
            // Hides or shows the link and sets its plural text the same way DugStoreViewHolder
            // does, based on the number of matching unavailable items.
            val unavailableItemCount = getUnavailableItemCountForStore(obj.roNo).toInt()
            if (unavailableItemCount == 0) {
                accordionTextView.visibility = View.GONE
            } else {
                accordionTextView.visibility = View.VISIBLE
                accordionTextView.text = binding.root.context.resources.getQuantityString(
                    R.plurals.cart_items_unavailable,
                    unavailableItemCount,
                    unavailableItemCount
                )
                accordionTextView.paintFlags = accordionTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                accordionTextView.setOnClickListener {
                    val isExpanded = obj.isExpanded
                    // Unlike pickup rows, this row shows an arrow: a down arrow with the divider
                    // visible while collapsing, and an up arrow with the divider hidden while
                    // expanding.
                    if (isExpanded) {
                        accordionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_down_arrow, 0
                        )
                        binding.stroeItemDivider.visibility = View.VISIBLE
                    } else {
                        accordionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.ic_up_arrow, 0
                        )
                        binding.stroeItemDivider.visibility = View.GONE
                    }
                    obj.isExpanded = !isExpanded
                    setItemsVisibility(!isExpanded, obj.roNo)
                }
            }
            // Applies the binding changes now so that a reused row shows this store's data at
            // once.
            binding.executePendingBindings()
        }
    }

    /**
     * Written as a lambda property; it indexes the list directly, so the position must be within
     * the current list.
     */
    private val isItemIsDugObject: (Int) -> Boolean = { position ->
        list[position] is DugObject
    }

    /**
     * True only for a DugObject flagged as an e-commerce delivery store; this picks the delivery
     * layout and the delivery view-holder lookup.
     */
    private val isItemIsDugObjectAndDelivery: (Int) -> Boolean = { position ->
        if (list[position] is DugObject) {
            (list[position] as DugObject).isEcomDeliveryStore
        } else {
            false
        }
    }

    /**
     * Returns null when the RecyclerView is not attached or the position has no laid-out view
     * holder, for example when the row is off screen.
     */
    private val getViewHolderByPosition: (Int) -> DugStoreViewHolder? = { position ->
        mRecyclerView?.findViewHolderForAdapterPosition(position) as DugStoreViewHolder?
    }

    private val getDeliveryViewHolderByPosition: (Int) -> DeliveryStoreViewHolder? = { position ->
        mRecyclerView?.findViewHolderForAdapterPosition(position) as DeliveryStoreViewHolder?
    }

    /**
     * Refreshes one visible row in place, without notifyItemChanged, by telling its binding a
     * property changed and setting its select button to the model's isSelected. Rows that are off
     * screen are skipped and pick up their state from onBindViewHolder when they are bound later.
     */
    private fun notifyItem(position: Int) {
        if (isItemIsDugObjectAndDelivery(position)) {
            // Data binding BR field id
            getDeliveryViewHolderByPosition(position)?.binding?.notifyPropertyChanged(
                1704
            )
            // The button's checked state is set directly from the model so that it matches even if
            // the binding does not update it.
            getObjForPosition(position)?.let { dugObj ->
                getDeliveryViewHolderByPosition(position)?.binding?.btnSelectDelivery?.isChecked =
                    dugObj.isSelected
            }
        } else {
            getViewHolderByPosition(position)?.binding?.notifyPropertyChanged(
                1704
            )
            getObjForPosition(position)?.let { dugObj ->
                getViewHolderByPosition(position)?.binding?.btnSelect?.isChecked = dugObj.isSelected
            }
        }

    }

    /**
     * Goes through every non-DugObject entry and sets the visibility flag of each one whose
     * storeId matches. A null storeId matches only items whose storeId is also null.
     */
    private fun setItemsVisibility(visibility: Boolean, storeId: String?) {
        for (i in list.indices) {
            if (list[i] !is DugObject) {
                // The destructuring takes the fourth and fifth components of UnavailableItem as
                // the store id and the visibility flag, so it depends on the order of that class's
                // properties.
                val (_, _, _, itemStoreId, isVisible) = list[i] as UnavailableItem
                if (itemStoreId == storeId) {
                    isVisible.set(visibility)
                }
            }
        }
    }

    /**
     * Returns the entry as a DugObject when it is one and null otherwise; the position must be a
     * valid index.
     */
    fun getObjForPosition(position: Int): DugObject? = when {
        isItemIsDugObject(position) -> list[position] as DugObject
        isItemIsDugObjectAndDelivery(position) -> list[position] as DugObject
        else -> null
    }

    /**
     * For example, with store 2 selected, selecting 5 marks 5 selected, clears 2, refreshes row 2,
     * stores 5's roNo and position, then refreshes row 5. Positions that are not DugObjects are
     * ignored.
     */
    fun selectDug(position: Int) {
        getObjForPosition(position)?.let { dugObj ->
            dugObj.isSelected = true
            // The previous store is cleared only when it differs from the new one and a selection
            // exists, so selecting the same position again leaves it selected.
            if (position != selectedStorePosition && selectedStorePosition != -1) {
                getObjForPosition(selectedStorePosition)?.let {
                    it.isSelected = false
                }
                notifyItem(selectedStorePosition)
            }

            // The id is stored as well as the position so that later binds and reloads can find
            // this store again by roNo.
            selectedStoreId = dugObj.roNo
            selectedStorePosition = position
            notifyItem(position)
        }

    }

    // Initializing listener and method to invoke
    fun setClickListener(clickListener: OnDugStoreItemListener?) {
        mClickListener = clickListener
    }

    /**
     * Sets the position only; it does not change isSelected or selectedStoreId and does not
     * refresh any rows.
     */
    fun setSelectedStorePosition(position: Int) {
        this.selectedStorePosition = position
    }

    /**
     * Writes the shared companion listener, so the change affects every instance of this adapter.
     */
    fun setStoreDetailsPageListener(listener: StoreDetailsPageListener?) {
        storeDetailsPageListener = listener
    }

    /**
     * Changes how onItemClicked treats a tap on the store that is already selected, starting from
     * the next tap.
     */
    fun setWithButton(withButton: Boolean) {
        this.withButton = withButton
    }

}
