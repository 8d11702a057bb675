/*
 * Shows a bottom sheet whose two buttons both only dismiss it. On every dismissal, it writes true
 * under SHOPPING_COMPLETE_GOT_IT into the saved state of the parent fragment's current back stack
 * entry, where code reading that handle can pick it up. The custom bottom sheet theme is applied
 * in onCreate. It reports a fixed push section through DeeplinkProtocol.
 */
package com.gg.uma.feature.itemdetails.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingCompletedBottomSheetBinding

class ShoppingCompletedBottomSheetFragment() : BottomSheetDialogFragment(),
    DeeplinkProtocol {
    private lateinit var binding: FragmentShoppingCompletedBottomSheetBinding
    private val pushSection = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, so it belongs in onCreate rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The lateinit binding is assigned here, and onViewCreated relies on it being set.
        binding =
            FragmentShoppingCompletedBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This runs for every way the sheet closes, not only the two buttons, so the flag is written
     * either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            // findNavController throws when the parent is not hosted by navigation, and the catch
            // lets dismissal still finish. With no parent fragment, nothing is written.
            this.parentFragment?.findNavController()?.currentBackStackEntry?.savedStateHandle?.set(
                "SHOPPING_COMPLETE_GOT_IT",
                true
            )
        } catch (_: Exception) {

        }

        // super runs after the write, so the value is stored before the dialog is torn down.
        super.onDismiss(dialog)
    }

    override fun getPushSection(): String {
        return pushSection
    }

    companion object {
        fun getInstance() = ShoppingCompletedBottomSheetFragment()
        val TAG = "ShoppingCompletedBottomSheetFragment"
    }

}
