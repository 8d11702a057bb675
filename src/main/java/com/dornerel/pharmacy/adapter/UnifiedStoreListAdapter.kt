/*
 * Shows a paged store list in a RecyclerView, with rows typed by each Store's itemType: store
 * rows, a map header with a search bar, a show-more row, or any other layout. setData splits the
 * incoming stores into pages of PAGE_SIZE, shows the first page, and adds a show-more row while
 * pages remain; tapping that row calls loadMore to append the next page. The pages list and
 * currentPage are shared state between createPagination, loadMore and addLoadMore, so currentPage
 * must be reset whenever the data is replaced. Store clicks and search actions are passed to the
 * optional view model.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedStoreLocatorMapHeaderBinding
import com.dornerel.pharmacy.databinding.UnifiedStoreShowMoreBinding
import com.dornerel.pharmacy.databinding.UnifiedStoresListItemBinding
import com.dornerel.pharmacy.pharmacylist.map.Store
import com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel
import kotlin.properties.Delegates

class UnifiedStoreListAdapter(val storeLocatorViewModel: UnifiedStoreLocatorViewModel?, val isFromCueCovidTest: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<Store>> {
    /**
     * Each assignment runs autoNotify, which compares old and new lists element by element with
     * equality.
     */
    var stores: List<Store> by Delegates.observable(listOf<Store>()) { _, old, new ->
        autoNotify(old, new, compare = { o, n -> o == n })
    }

    var pages: List<List<Store>> = arrayListOf()

    /**
     * Index of the next page to append; it starts at 1 because page 0 is shown by setData.
     */
    var currentPage = 1

    override fun setData(data: List<Store>) {
        stores = createPagination(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Types used here: 0 is a store row, 2 the map header, TYPE_SHOW_MORE the show-more row;
        // any other value is inflated as a layout resource id.
        return stores[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                StoreViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.unified_stores_list_item, parent, false))
            }
            2 -> {
                MapHeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.unified_store_locator_map_header, parent, false))
            }
            TYPE_SHOW_MORE -> {
                ShowMoreViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.unified_store_show_more, parent, false))
            }
            else -> {
                // The view type itself is used as the layout resource to inflate.
                CustomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as StoreViewHolder).onBind(stores[position], position)
            }
            2 -> {
                (holder as MapHeaderViewHolder).onBind()
            }
            TYPE_SHOW_MORE -> {
                (holder as ShowMoreViewHolder).onBind()
            }
        }
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    class CustomViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            setIsRecyclable(false)
        }
    }

    inner class StoreViewHolder(private val binding: UnifiedStoresListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: Store, position: Int) {
            // Positions after the first are shifted down by one, so position 3 gets index 2, while
            // position 0 stays 0.
            item.storeIndex = if (position > 0) position - 1 else position
            binding.store = item
            binding.viewModel = storeLocatorViewModel

            binding.hours.setOnClickListener {
                // Toggling the hours section updates the model, saves the store through the view
                // model and redraws the whole list.
                item.expanded = !item.expanded

                storeLocatorViewModel?.updateStore(item)
                notifyDataSetChanged()
            }

            binding.bookAppointment.setOnClickListener {
                binding.store?.let {
                    storeLocatorViewModel?.storeSelected(it)
                }
            }
        }
    }

    inner class MapHeaderViewHolder(private val binding: UnifiedStoreLocatorMapHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind() {
            binding.viewModel = storeLocatorViewModel

            // Puts the cursor after any existing search text whenever the header is rebound.
            binding.searchBar.searchStore.setSelection(binding.searchBar.searchStore.text.length)
        }

        init {
            binding.searchBar.searchStore.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    storeLocatorViewModel?.requestStores(v.text.toString())
                }
                // Returning false leaves the keyboard's default Done handling in place after the
                // search request.
                false
            }

            binding.isFromCueTest = isFromCueCovidTest
        }
    }

    inner class ShowMoreViewHolder(private val binding: UnifiedStoreShowMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind() {
            binding.root.setOnClickListener {
                loadMore()
            }
        }
    }

    private fun loadMore() {
        val temp = mutableListOf<Store>()

        stores.forEach {
            if (it.itemType != TYPE_SHOW_MORE) {
                temp.add(it)
            }
        }

        // The post-increment reads the current page and then advances; with 25 stores in pages of
        // 10, 10 and 5, the first tap adds page 1 and sets currentPage to 2, and the second adds
        // page 2 and sets it to 3.
        temp.addAll(pages.getOrNull(currentPage++) ?: arrayListOf())

        val tempList = addLoadMore(temp)
        stores = tempList

        notifyDataSetChanged()
    }

    private fun createPagination(data: List<Store>): List<Store> {
        currentPage = 1
        pages = arrayListOf()

        pages = data.chunked(PAGE_SIZE)

        // Empty data gives no pages, so the first page falls back to an empty list and no
        // show-more row is added.
        val init = addLoadMore(pages.firstOrNull() ?: arrayListOf<Store>())

        return init
    }

    // Appends a show-more item while further pages remain
    private fun addLoadMore(data: List<Store>?): ArrayList<Store> {
        val list = data as ArrayList<Store>

        // A show-more row is needed only while unshown pages remain; once currentPage reaches
        // pages.size, as in the 3-page example, none is added.
        if (currentPage < pages.size) {
            // Prevents two show-more rows if the list already ends with one.
            if (list.last().itemType != TYPE_SHOW_MORE) {
                list.add(
                    Store(itemType = TYPE_SHOW_MORE)
                )
            }
        }

        return list
    }
}
