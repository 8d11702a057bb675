/*
 * A bottom sheet lets the user choose between two gas-station filters in a radio group and hands
 * the choice back to a shared view model. Callers must create it through getInstance, which
 * supplies the view model that onViewCreated reads to restore the last selection. Every selection
 * change, whether from the user, the reset row or that restore, ends in enableStationFilter, which
 * swaps the two labels' colors and recomputes the bound station count. Show result sends the
 * checked id to the view model and dismisses, while close only dismisses.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentStoreRefineBinding

class StoreRefineDialogFragment : BottomSheetDialogFragment(), OnClick<Any>,
    RadioGroup.OnCheckedChangeListener {

    companion object {
        private const val TAG = "StoreRefineDialogFragment"

        /**
         * Use this instead of the constructor, because viewModel is lateinit and is read in
         * onViewCreated, onClick and enableStationFilter.
         */
        fun getInstance(viewmodel: SelectGasStationViewModel): StoreRefineDialogFragment {
            val fragment = StoreRefineDialogFragment()
            fragment.viewModel = viewmodel
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; every later access goes through safe calls.
     */
    var binding: FragmentStoreRefineBinding? = null
    private lateinit var viewModel: SelectGasStationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before the dialog is created, so it runs here rather
        // than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoreRefineBinding.inflate(inflater, container, false)
        // The listener is attached before onViewCreated checks a button, so the restoring check
        // also reaches onCheckedChanged.
        binding?.rbgFilter?.setOnCheckedChangeListener(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { viewBinding ->
            with(viewBinding) {
                listener = this@StoreRefineDialogFragment
                brand = getString(R.string.app_name)
                // Any value other than the two known ids leaves the group unchecked and the colors
                // and count unset.
                when (viewModel.selectedFilter) {
                    com.dornerel.mcommerce.android.R.id.all_stations -> {
                        viewBinding.rbgFilter.check(com.dornerel.mcommerce.android.R.id.all_stations)
                        enableStationFilter(true)
                    }
                    com.dornerel.mcommerce.android.R.id.brand_stations -> {
                        viewBinding.rbgFilter.check(com.dornerel.mcommerce.android.R.id.brand_stations)
                        enableStationFilter(false)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_rewards_detail)
        dialog.setOnShowListener { di ->
            val d = di as? BottomSheetDialog

            // Open the sheet fully expanded once it is shown
            val bottomSheet =
                d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from<FrameLayout>(it)

                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }


    override fun onClick(view: View, dataModel: Any?) {
        when(view.id){
            R.id.btn_close ->{
                dismiss()
            }
            com.dornerel.mcommerce.android.R.id.btn_show_result ->{
                // The checked id is null only if binding is gone and -1 if nothing is checked.
                // dismissAllowingStateLoss still closes the sheet if state was already saved.
                viewModel.onClick(view, binding?.rbgFilter?.checkedRadioButtonId)
                dismissAllowingStateLoss()
            }
            com.dornerel.mcommerce.android.R.id.ll_reset->{
                binding?.rbgFilter?.check(com.dornerel.mcommerce.android.R.id.all_stations)

                // RadioGroup.check does not notify the listener when all_stations is already
                // checked, so this call keeps the colors and count in sync in that case.
                enableStationFilter(true)
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Other ids, such as -1 after a cleared check, change nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            com.dornerel.mcommerce.android.R.id.all_stations -> enableStationFilter(true)
            com.dornerel.mcommerce.android.R.id.brand_stations -> enableStationFilter(false)
        }
    }

    /**
     * A true value is the all-stations mode: the all-stations label gets uma_primary_1 and the
     * brand label uma_primary_2, and false swaps them. The count is the full list size or the
     * number of entries whose isPartnerStation is false, so 10 stations with 3 partners show 10 or
     * 7.
     */
    private fun enableStationFilter(enabled: Boolean) {
        binding?.let { safeBinding ->
            with(safeBinding) {
                allStations.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (enabled) com.obdaria.menu.R.color.uma_primary_1 else R.color.uma_primary_2
                    )
                )
                brandStations.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (enabled) R.color.uma_primary_2 else com.obdaria.menu.R.color.uma_primary_1
                    )
                )
                count =
                    if (enabled) viewModel.stationNonFilteredDataList.size
                    else viewModel.stationNonFilteredDataList.filter { !it.isPartnerStation }.size
            }
        }
    }

}
