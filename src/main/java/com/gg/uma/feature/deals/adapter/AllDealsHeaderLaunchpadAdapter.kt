/*
 * Feeds a RecyclerView one launchpad header row, or no row while hidden, built from a single
 * AllDealsLaunchPadUiModel that setLaunchPadData changes in place. Every bind hands that same
 * model to the holder, and its uiType picks the layout in onCreateViewHolder, where any other type
 * gets an empty placeholder holder. Each launchpad holder created is kept in a list so
 * enableFilterEmptyState can reach the newest one without a rebind. hideLaunchPad and
 * showLaunchPad switch the row count between zero and one.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel
import com.gg.uma.feature.deals.viewholder.AllDealsLaunchPadHeaderViewHolder
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAllDealsLaunchpadBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AllDealsHeaderLaunchpadAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val allDealsViewModel: DealsAllViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    private var isHideLaunchPad: Boolean = false
    private var launchPadData = AllDealsLaunchPadUiModel()
    /**
     * Only launchpad holders are added, and nothing in this class ever removes an entry.
     */
    private var viewHolders: MutableList<BaseViewHolder<AllDealsLaunchPadUiModel>> = mutableListOf()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val holder: BaseViewHolder<AllDealsLaunchPadUiModel> = when (viewType) {
            R.layout.viewholder_all_deals_launchpad -> {
                val binding = ViewholderAllDealsLaunchpadBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AllDealsLaunchPadHeaderViewHolder(binding, onClick, allDealsViewModel, mainActivityViewModel)
            }
            else -> {
                // Unknown view types get an empty placeholder holder
                EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
        }
        if (holder is AllDealsLaunchPadHeaderViewHolder) {
            viewHolders.add(holder)
        }
        // The cast is unchecked; binding still works because onBindViewHolder only ever passes the
        // launchpad model.
        return holder as BaseViewHolder<BaseUiModel>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(launchPadData)
    }

    override fun getItemCount(): Int {
        return if (isHideLaunchPad) 0 else 1
    }

    override fun getItemViewType(position: Int) = launchPadData.uiType

    fun setLaunchPadData(totalRewardCount: String?, lifeTimeSaving: String?) {
        // Skips the refresh when both values match; for example, reward count "5" unchanged but
        // savings changed from "10" to "12" still rebinds position 0.
        if (launchPadData.rewardCount != totalRewardCount || lifeTimeSaving != launchPadData.lifetimeSavings) {
            launchPadData.lifetimeSavings = lifeTimeSaving
            launchPadData.rewardCount = totalRewardCount
            notifyItemChanged(0)
        }
    }

    fun hideLaunchPad() {
        if (!isHideLaunchPad) {
            isHideLaunchPad = true
            // The flag is set first, so the count already reads 0 when the single row is reported
            // removed.
            notifyItemRemoved(0)
        }
    }

    fun showLaunchPad() {
        if (isHideLaunchPad) {
            isHideLaunchPad = false
            // The count goes from 0 back to 1, so the whole list is refreshed.
            notifyDataSetChanged()
        }
    }

    fun enableFilterEmptyState() {
        // Updates only the most recently created launchpad holder. Does nothing if no holder has been
        // created yet.
        val header = viewHolders.findLast { it is AllDealsLaunchPadHeaderViewHolder }
        header?.let { (it as AllDealsLaunchPadHeaderViewHolder).setContentForFilterEmptyState() }
    }

    fun refreshLaunchPadLayout() {
        this.notifyDataSetChanged()
    }
}
