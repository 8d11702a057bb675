/*
 * Feeds a RecyclerView from a list of Store entries in which each entry's itemType picks its row:
 * 0 builds a store row, 2 the map header, and any other value is inflated directly as a layout
 * resource. New data comes through setData or the stores property, and the property's observable
 * delegate passes old and new lists to autoNotify. Each time the header holder attaches to the
 * window, a fresh EmbeddedMapOverlay is built in its map container and given the store rows that
 * are not the current store. Store row clicks and the search bar's done action both go to the
 * optional view model.
 */
package com.dornerel.pharmacy.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.StoreLocatorMapHeaderBinding
import com.dornerel.pharmacy.databinding.StoresListItemBinding
import com.dornerel.pharmacy.listener.MapComponents
import com.dornerel.pharmacy.pharmacylist.map.EmbeddedMapOverlay
import com.dornerel.pharmacy.pharmacylist.map.MapContainer
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel
import kotlin.properties.Delegates

class StoreListAdapter(val storeLocatorViewModel: StoreLocatorViewModel?,
                       val mapComponents: MapComponents,
                       val isFromCueCovidTest: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<MutableList<Store>> {

    /**
     * Every assignment hands old and new lists to autoNotify with equality as the comparison;
     * getItemCount, getItemViewType, onBindViewHolder and the map overlay all read this list.
     */
    var stores: List<Store> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The overlay is rebuilt on every attach, not in onBind; removeAllViews empties the
        // container first, so views from an earlier attach are dropped before the new overlay is
        // built.
        if (holder is MapHeaderViewHolder) {
            val mapContainer = holder.itemView.findViewById<MapContainer>(R.id.mapContainer)
            mapContainer.removeAllViews()
            EmbeddedMapOverlay(
                mapContainer,
                mapComponents.rootScrollView(),
                mapComponents.mapListener(),
                mapComponents.fragmentManager(),
                holder.itemView.context,
                holder.itemView.findViewById<ImageButton>(R.id.refresh_map_button),
                storeLocatorViewModel?.bannerColor ?: 0
            ).storesToShow = stores.filter {
                // Only plain store rows (type 0) that are not the current store reach the map;
                // header and custom rows are left out. The banner color falls back to 0 when there
                // is no view model.
                it.itemType == 0 && !it.isCurrentStore
            } as ArrayList<Store>
        }
    }

    /**
     * The item's own itemType is the view type, so onCreateViewHolder and onBindViewHolder branch
     * on the same value.
     */
    override fun getItemViewType(position: Int): Int {
        return stores[position].itemType
    }

    /**
     * Holds rows whose layout resource is the view type itself; setIsRecyclable(false) keeps
     * RecyclerView from reusing these holders.
     */
    class CustomViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setIsRecyclable(false)
        }
    }

    inner class StoreViewHolder(private val binding: StoresListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener reads binding.store at click time rather than capturing an item at
            // creation, so a rebound holder reports the store it shows now.
            binding.storeLocatorItem.setOnClickListener { _ ->
                binding.store?.let {
                    storeLocatorViewModel?.storeSelected(it)
                }
            }
        }

        fun onBind(item: Store, position: Int) {
            // -1 is used because of the included map card
            item.storeIndex = if (position > 0) position - 1 else position
            binding.store = item
            binding.viewModel = storeLocatorViewModel

            // The end-side drawable is set only on a row whose locationID matches the view model's
            // current store while the row itself is not flagged isCurrentStore; 0 leaves the slot
            // empty.
            binding.storeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (storeLocatorViewModel?.currentStore?.locationID == item.locationID && !item.isCurrentStore) {
                    R.drawable.ic_pharmacy_blue
                } else {
                    0
                },
                0
            )
            // Tints each non-null compound drawable with the banner color using SRC_IN; null slots
            // are skipped.
            binding.storeName.compoundDrawables.forEach { drawable ->
                drawable?.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            binding.storeName.context,
                            storeLocatorViewModel?.bannerColor ?: 0
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }

    inner class MapHeaderViewHolder(private val binding: StoreLocatorMapHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A search is requested only for IME_ACTION_DONE; returning false reports the action
            // as not consumed.
            binding.searchBar.searchStore.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    storeLocatorViewModel?.requestStores(v.text.toString())
                }
                false
            }

            // Set once when the holder is created, since the flag is a fixed constructor value of
            // the adapter.
            binding.isFromCueTest = isFromCueCovidTest
        }

        fun onBind() {
            binding.viewModel = storeLocatorViewModel
        }
    }

    /**
     * Type 0 gives a store row and type 2 the map header; any other type is passed to inflate as
     * the layout resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.stores_list_item,
                    parent,
                    false
                ) as StoresListItemBinding
                StoreViewHolder(binding)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.store_locator_map_header,
                    parent,
                    false
                ) as StoreLocatorMapHeaderBinding
                MapHeaderViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                CustomViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of any other type get no binding beyond their inflation.
        when (getItemViewType(position)) {
            0 ->
                (holder as StoreViewHolder).onBind(stores[position], position)

            2 ->
                (holder as MapHeaderViewHolder).onBind()
        }
    }

    override fun getItemCount() = stores.count()

    /**
     * Assigning a new copy of the list already triggers autoNotify through the delegate;
     * notifyDataSetChanged then redraws every row as well.
     */
    override fun setData(data: MutableList<Store>) {
        stores = data.toMutableList()
        notifyDataSetChanged()
    }
}
