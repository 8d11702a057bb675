/*
 * Bottom sheet that lets the user pick an mbox value from a scrolling NumberPicker and stores the
 * choice in the activity-scoped DeveloperSettingsEOTTagsViewModel. onViewCreated fills the picker
 * from the view model's list, keeps selectedMboxValue in step with the picker, and seeds it with
 * the first entry.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.BottomSheetEotTagsBinding
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsEOTTagsViewModel

class EOTBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    /**
     * Activity scope means this instance is shared with any other component of the same activity
     * that asks for it, so selectedMboxValue can be read there.
     */
    private val viewModelDevSettings: DeveloperSettingsEOTTagsViewModel by activityViewModels()
    private lateinit var binding: BottomSheetEotTagsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEotTagsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModelDevSettings
        binding.fragment = this
        binding.numberpickerMbox.apply {
            displayedValues = viewModelDevSettings.getMboxSelectionParamters
            // Picker indices map one-to-one onto labels. With three entries maxValue is 2, and
            // picker value 2 selects the third entry.
            maxValue = viewModelDevSettings.getMboxSelectionParamters.size - 1
            minValue = 0
            setOnValueChangedListener { numberPickerDm, _, _ ->
                viewModelDevSettings.selectedMboxValue = viewModelDevSettings.getMboxSelectionParamters[numberPickerDm.value]
            }
        }
        // Sets a default in case the picker is never moved. The list must hold at least one entry.
        viewModelDevSettings.selectedMboxValue = viewModelDevSettings.getMboxSelectionParamters[0]
    }

    override fun getPushSection() = "magicalPush"
}
