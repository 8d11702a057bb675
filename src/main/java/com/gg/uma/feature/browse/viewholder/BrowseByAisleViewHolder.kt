/*
 * Binds a browse-by-aisle section made of a Compose section header and a RecyclerView of aisles.
 * Each bind casts the model, draws the header from it, then builds a fresh AisleAdapter fed with
 * the first half of the aisle list plus the full list. The new adapter replaces the old one
 * between saving and restoring the layout manager's state, and pending bindings are flushed at the
 * end.
 */
package com.gg.uma.feature.browse.viewholder

import androidx.compose.material.MaterialTheme
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.ui.compose.shop.ByCategorySectionHeaders
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseAisleCarouselBinding
import kotlin.math.roundToInt

class BrowseByAisleViewHolder(
    private val binding: ViewholderBrowseAisleCarouselBinding,
    val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {


    override fun onBindData(data: BaseUiModel) {
        binding.run {
            // The cast throws ClassCastException if any model other than BrowseByAisleUiData is
            // bound.
            model = data as BrowseByAisleUiData
            listener = onClick
            val l1CategoryUiList: ArrayList<AisleUiData> = ArrayList()

            val allAisleCategoryUIList: ArrayList<AisleUiData> = ArrayList()
            // A copy of the whole aisle list, handed to the adapter as its category data.
            allAisleCategoryUIList.addAll(data.aisleDataList)

            // The header content is set again on every bind, so it always reflects the current
            // model.
            categorySectionHeaderComposeView.setContent {
                MaterialTheme {
                    ByCategorySectionHeaders(
                        data = data,
                        clickListener = onClick,
                    )
                }
            }


            // Half the list size, rounded: 5 aisles give 2.5, which roundToInt makes 3, so indices
            // 0 to 2 are taken; an empty list gives 0 and adds nothing.
            val endIndex = (data.aisleDataList.size.toFloat() / 2).roundToInt()
            for (i in 0 until endIndex) {
                l1CategoryUiList.add(data.aisleDataList[i])
            }

            // setData receives only the first-half list, while setDataForCategories receives every
            // aisle.
            val l1CategoryAdapter = AisleAdapter(true).apply {
                setData(ArrayList<Any>(l1CategoryUiList))
                setDataForCategories(ArrayList<Any>(allAisleCategoryUIList))
                setOnClickListener(onClick)
            }
            //Save the recycler view i.e where it's currently scrolled
            val layoutState =
                rvAisle.layoutManager?.onSaveInstanceState()

            //Set the updated category Ui List to the recycler view
            rvAisle.adapter = l1CategoryAdapter

            //Restore back to the same view position
            rvAisle.layoutManager?.onRestoreInstanceState(layoutState)

            executePendingBindings()
        }
    }
}
