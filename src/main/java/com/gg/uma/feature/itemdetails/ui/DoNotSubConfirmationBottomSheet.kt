/*
 * Shows a bottom sheet that asks the user to confirm a do-not-substitute choice and passes a
 * confirmed answer on to the parent screen's view model. The sheet's own view model gets the
 * substitution model in onCreate and is bound as the layout's listener, so the layout's actions
 * reach it. addObservers watches its confirmation flag: each emission closes the sheet, and a true
 * value makes the parent decline the pending substitution. The parent view model is looked up
 * lazily from whichever fragment hosts the sheet.
 */
package com.gg.uma.feature.itemdetails.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.viewmodel.DoNotSubConfirmationViewModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.yourorder.ui.YourOrderFragment
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.LayoutDoNotSubBinding

class DoNotSubConfirmationBottomSheet(val uiModel: ItemDetailsSubstitutionsUiModel) :
    BottomSheetDialogFragment(), DeeplinkProtocol {

    private lateinit var binding: LayoutDoNotSubBinding
    private lateinit var viewModel: DoNotSubConfirmationViewModel
    /**
     * Returns the same fixed push section string as the other substitution sheet.
     */
    override fun getPushSection(): String = "magicalPush"
    /**
     * Set only once the dialog is shown, from the dialog's own bottom sheet container.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null

    /**
     * A YourOrderFragment host gets its YourOrderViewModel and any other host gets an
     * ItemDetailsViewModel, both from the host's own scope.
     */
    private val parentViewModel: ItemDetailsViewModel? by lazy {
        // No parent fragment means there is no parent view model to report to
        val parentFragment: Fragment? = try {
            requireParentFragment()
        } catch (e: IllegalStateException) {
            null
        }
        when (parentFragment) {
            is YourOrderFragment -> ViewModelProvider(parentFragment).get(
                YourOrderViewModel::class.java
            )

            null -> null

            else -> ViewModelProvider(parentFragment).get(
                ItemDetailsViewModel::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
        viewModel = ViewModelProvider(this).get(DoNotSubConfirmationViewModel::class.java)
        // Passes the constructor's model to the view model before any view is bound to it.
        viewModel.uiModel = uiModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutDoNotSubBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // The layout reports its actions to the view model.
            it.listener = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Gives the dialog a one-space title.
            it.setTitle(" ")
            it.setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                (bottomSheetDialog?.findViewById<FrameLayout>(com.dornerel.mcommerce.android.R.id.design_bottom_sheet)?.let {
                    mBehavior =
                        BottomSheetBehavior.from(it as View)
                    // Expands the sheet fully as soon as it appears, not at its default peek
                    // height.
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                })
            }
        }
    }

    fun addObservers() {
        viewModel.isSubstitutionConfirmed.also {
            // Clears any earlier observer first, so a repeated call does not decline the
            // substitution twice.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) {
                // The sheet closes on any answer, true or false, before the parent state is
                // checked.
                dismiss()
                val substitutionUiModel =
                    parentViewModel?.showConfirmSubLiveData?.value ?: return@observe
                if (it) {
                    // Only non-order screens show the progress flag.
                    if (parentViewModel !is YourOrderViewModel) parentViewModel?.showProgress = true
                    parentViewModel?.declineSubstitution(substitutionUiModel)
                }
            }
        }
    }
}
