/*
 * Draws a row of step indicators in a RecyclerView, one per step, with the current step shown by
 * selectedIndicator and every other step by defaultIndicator. The view inflates its own layout in
 * init and connects StepsAdapter there, so the property setters can forward to the adapter from
 * then on. Setting stepsCount redraws the whole list and resets the selection to step 0. Setting
 * currentStep redraws only the previously selected row and the newly selected row.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBinding
import com.dornerel.coreui.databinding.CoreUiStepProgressViewBinding
import kotlin.properties.Delegates

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: CoreUiStepProgressViewBinding
    /**
     * This initializer runs before the init block because Kotlin initializes in source order. If
     * it came after init, it would reset the adapter created there to null.
     */
    private var adapter: StepsAdapter? = null
    var currentStep = 0
        set(value) {
            field = value
            updateCurrentStep(value)
        }
    var stepsCount = 0
        set(value) {
            field = value
            updateStepsCount(value)
        }
    /**
     * The indicators are read only when a row binds. Replacing a drawable does not redraw rows
     * that are already on screen until they are bound again.
     */
    var selectedIndicator =
        AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_selected_bg)
    var defaultIndicator =
        AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_default_bg)

    init {
        // The binding is built on the inflated layout root, not on this view, because the inflated
        // children hang under that root.
        binding = CoreUiStepProgressViewBinding.bind(setupLayout())
        setAdapter()
    }

    // The layout's root, added to this view (inflate returns this view; the binding's root is the layout's).
    private fun setupLayout(): View {
        LayoutInflater.from(context).inflate(R.layout.core_ui_step_progress_view, this, true)
        return getChildAt(childCount - 1)
    }

    private fun setAdapter() {
        binding.stepsRecyclerView?.addItemDecoration(
            ListDecoration(
                R.dimen.margin_6,
                0
            )
        )
        adapter = StepsAdapter()
        // With no item animator, notifyItemChanged swaps the drawable immediately instead of
        // cross-fading the old and new rows.
        binding.stepsRecyclerView?.itemAnimator = null
        binding.stepsRecyclerView?.adapter = adapter
    }

    private fun updateStepsCount(stepsCount: Int) {
        adapter?.stepsCount = stepsCount
        // This assignment goes through the currentStep setter, so the adapter's selection is reset
        // as well. For example, if stepsCount becomes 5 while currentStep is 3, the first step is
        // highlighted again. Set currentStep after stepsCount, or the step is lost.
        currentStep = 0
    }

    private fun updateCurrentStep(currentStep: Int) {
        adapter?.selectedPosition = currentStep
    }

    inner class StepsAdapter : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

        var stepsCount by Delegates.observable(0) { _, _, _ ->
            notifyDataSetChanged()
        }

        /**
         * The callback receives both the old and new values, so only those two rows rebind. Moving
         * from 1 to 2 refreshes rows 1 and 2 and leaves the rest alone.
         */
        var selectedPosition by Delegates.observable(0) { _, oldValue, newValue ->
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<CoreUiStepProgressItemBinding>(
                    inflater,
                    R.layout.core_ui_step_progress_item,
                    parent,
                    false
                )

            return StepViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            holder.onBind()
        }

        override fun getItemCount() = stepsCount

        inner class StepViewHolder(
            private val binding: CoreUiStepProgressItemBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            fun onBind() {
                binding.indicator.setImageDrawable(
                    if (bindingAdapterPosition == selectedPosition) selectedIndicator
                    else defaultIndicator
                )
            }
        }
    }
}
