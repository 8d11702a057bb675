/*
 * Shows the savings disclaimer as a bottom sheet whose layout is put straight into the dialog in
 * onCreateDialog. The binding gets the fragment as its listener, so the close button in the layout
 * can call dismissBottomSheet.
 */
package com.gg.uma.feature.slotselector.ui

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SavingsDisclaimerBottomSheetDialogLayoutBinding

/**
 * Bottom sheet with the savings disclaimer that the slot selector opens from its info icon; the
 * layout's close button calls [dismissBottomSheet].
 */
class SavingsDisclaimerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment's own onCreateDialog returns a BottomSheetDialog, so the cast
        // holds.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = DataBindingUtil.inflate<SavingsDisclaimerBottomSheetDialogLayoutBinding>(
            layoutInflater,
            R.layout.savings_disclaimer_bottom_sheet_dialog_layout,
            null, false
        )
        // Because the fragment is the lifecycle owner, the binding can observe live data while the
        // fragment is alive.
        binding.lifecycleOwner = this
        binding.listener = this
        dialog.setContentView(binding.root)
        return dialog
    }

    fun dismissBottomSheet() {
        dismiss()
    }
}
