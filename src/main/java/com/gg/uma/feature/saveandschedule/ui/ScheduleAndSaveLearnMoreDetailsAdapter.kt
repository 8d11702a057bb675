/*
 * Renders schedule-and-save learn-more rows in a RecyclerView. The adapter owns the item list and
 * its count, and it creates one data-bound view holder for each row. Each holder fills in a title
 * and a description. The row text is not read from the bound item but fetched from
 * MainActivityViewModel by the row's adapter position, so the list and the view model must cover
 * the same positions. Replacing the list through the setter refreshes every row.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSheduleAndSaveLearnMoreItemBinding
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.util.SnsUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ScheduleAndSaveLearnMoreDetailsAdapter(
    private val viewModel: ViewModel? = null,
    var itemList: List<SnsFrequencyLearnMoreDetailsData>,
) : BaseRecyclerAdapter<SnsFrequencyLearnMoreDetailsData>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<SnsFrequencyLearnMoreDetailsData> {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val binding =
            ViewholderSheduleAndSaveLearnMoreItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ScheduleAndSaveLearnMoreDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SnsFrequencyLearnMoreDetailsData>,
        position: Int,
    ) {
        // The item is passed on, but the holder looks up its text by position instead.
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Swaps in the whole list and redraws every row with no per-item diff, so passing an empty
     * list simply clears the rows.
     */
    fun setSnsLearnMoreDetailsData(learnMoreDetails: List<SnsFrequencyLearnMoreDetailsData>) {
        itemList = learnMoreDetails
        notifyDataSetChanged()
    }

    inner class ScheduleAndSaveLearnMoreDetailsViewHolder(
        private val binding: ViewholderSheduleAndSaveLearnMoreItemBinding,
    ) : BaseViewHolder<SnsFrequencyLearnMoreDetailsData>(binding.root) {
        override fun onBindData(data: SnsFrequencyLearnMoreDetailsData) {
            // Both the binding's position variable and the two text look-ups below use the
            // holder's current absolute position, so the row at position 2 asks the view model for
            // entry 2.
            binding.mainActivityViewModel = viewModel as MainActivityViewModel
            binding.position = absoluteAdapterPosition
            binding.mainActivityViewModel?.let { mainActivityViewModel ->
                mainActivityViewModel.getSnsFrequencyLearnMoreDetailTitle(absoluteAdapterPosition)
                    ?.let {
                        SnsUtils.setPdsText(
                            binding.tvSsTitlePds,
                            it,
                            TextToken.Size.Large,
                            TextToken.Weight.Bold,
                            R.integer.lines_count_1,
                            TextAlign.Start,
                            it,
                            TextToken.Color.NeutralMedium,
                        )
                    }
            }

            binding.mainActivityViewModel?.let { mainActivityViewModel ->
                mainActivityViewModel.getSnsFrequencyLearnMoreDetailDescription(absoluteAdapterPosition)?.let {
                    SnsUtils.setPdsText(
                        binding.tvSsSubtitlePds,
                        it,
                        TextToken.Size.Medium,
                        TextToken.Weight.Regular,
                        R.integer.lines_count_2,
                        TextAlign.Start,
                        it,
                        TextToken.Color.NeutralHigh,
                    )
                }
            }

            // Applies the binding changes at once so a recycled row does not draw its old values
            // for a frame.
            binding.executePendingBindings()
        }
    }
}
