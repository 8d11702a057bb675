/*
 * Renders a shop-by-category zone as a composed section header over a grid RecyclerView of
 * categories fed by an AisleAdapter. Each bind builds a new adapter, picks the grid span count
 * from the zone's displayRows and a feature flag, and keeps the layout manager's saved state
 * across the adapter swap. It also replaces the single scroll listener held in scrollListener,
 * which reports the carousel to the category event listener.
 */
package com.gg.uma.feature.browse.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseShopBySectionBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class BrowseShopBySectionViewHolder(
    private val binding: ViewholderBrowseShopBySectionBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val onCategoryEventListener: OnCategoryEventListener? = null,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    /**
     * Kept so the next bind can remove it; otherwise a recycled holder would stack listeners that
     * report stale category lists.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onBindData(data: BaseUiModel) {
        // Any other model type leaves the views untouched.
        if (data is AEMZoneUiModel) {
            binding.model = data
            binding.listener = onClick
            binding.sectionHeaderComposeView.setContent {
                BrowseShopBySectionSectionHeader(
                    onClick,
                    data,
                )
            }
            val adapter = AisleAdapter(onCategoryEventListener = onCategoryEventListener)
            data.categoryModelList?.let {
                adapter.setData(ArrayList<Any>(it.filterNotNull()))
            }
            adapter.setOnClickListener(onClick)
            val gridLayoutManager = binding.rvRecipes.layoutManager as GridLayoutManager
            // Blank or missing displayRows falls back to one row.
            val rowCount = when {
                data.displayRows.isNotNullOrEmpty() -> data.displayRows?.toInt()
                else -> 1
            }
            when {
                UtilFeatureFlagRetriever.isAuthorShopByCategory() && rowCount != null && rowCount != 0 -> {
                    if (data.categoryModelList != null) {
                        // For example, displayRows "2" with five categories gives span 2, while
                        // one category gives span 1 because the span follows the list size. An
                        // empty list is held at 1, and a null list leaves the previous span count.
                        if (data.categoryModelList.size > rowCount) {
                            gridLayoutManager.spanCount = rowCount
                        } else {
                            gridLayoutManager.spanCount = data.categoryModelList.size.coerceAtLeast(1)
                        }
                    }
                }
                else -> {
                    gridLayoutManager.spanCount = 1
                }
            }

            // State is saved before the adapter is replaced and restored afterward, so the
            // carousel's scroll position carries over the rebind.
            val oldState = binding.rvRecipes.layoutManager?.onSaveInstanceState()
            binding.rvRecipes.adapter = adapter
            binding.rvRecipes.layoutManager?.onRestoreInstanceState(oldState)
            scrollListener?.let { binding.rvRecipes.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    onCategoryEventListener?.onCategoryCarouselViewLoaded(
                        recyclerView,
                        data.categoryModelList.orEmpty().filterNotNull()
                    )
                }
            }.also { binding.rvRecipes.addOnScrollListener(it) }

            binding.executePendingBindings()
        }
    }

}
