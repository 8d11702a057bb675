/*
 * Shows a bottom sheet whose Compose content is built from the user's profile completion
 * percentage, their first name and an email-factor-verification flag taken from the arguments.
 * onCreateDialog creates and keeps the dialog, so onCreateView can register a show listener on it
 * before returning the ComposeView. When the dialog appears, the listener expands the sheet, turns
 * off dragging and makes the sheet wrap its content. The close and save actions both just dismiss
 * the sheet.
 */
package com.gg.uma.feature.newmember.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.newmember.components.PointsAllocationBottomSheetUI
import com.gg.uma.feature.newmember.utils.PointsAllocationUtils
import com.gg.uma.feature.newmember.utils.getUserProfileCompletionPercentage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

class PointsAllocationBottomSheet :
    BottomSheetDialogFragment(R.layout.fragment_account_compose),
    DeeplinkProtocol {
    /**
     * Assigned only inside the show listener, so reading it before the dialog is shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * WRAP_CONTENT, applied in setupBottomSheetHeight so the sheet is only as tall as its content.
     */
    private val bottomSheetDialogDefaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var isEmailFactorVerificationFlow: Boolean = false
    /**
     * Resolved on first access, which happens in onCreateView when the completion percentage is
     * computed.
     */
    val deliveryTypePreferences by lazy { DeliveryTypePreferences.getDeliveryTypePreferences() }

    override fun getPushSection(): String = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style has to be set before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Falls back to false when there are no arguments or the key is missing.
        isEmailFactorVerificationFlow =
            arguments?.getBoolean(ProfileAndPreferencesFragment.IS_EMAIL_FACTOR_VERIFICATION_FLOW, false) ?: false
        // The percentage and first name are read once here and captured by the composition, so
        // later preference changes don't show until the view is recreated.
        val completionPercentage = UserPreferences(context).getUserProfileCompletionPercentage(deliveryTypePreferences)
        val firstName = UserPreferences(context).firstName
        // DialogFragment creates the dialog before onCreateView, so the dialog is normally
        // non-null here; if it is null, no listener is set.
        initBottomSheet()
        // Create ComposeView
        return ComposeView(requireContext()).apply {
            setContent {
                PointsAllocationBottomSheetUI(
                    model =
                        PointsAllocationUtils.getPointsAllocationBottomSheetUiModel(
                            isEmailFactorVerificationFlow = isEmailFactorVerificationFlow,
                            profileCompletionPercentage = completionPercentage,
                            name = firstName,
                        ),
                    closeButtonAction = { dismiss() },
                    saveButtonAction = { dismiss() },
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // ADJUST_PAN moves the window so that a focused field stays visible, instead of resizing
        // the layout.
        bottomSheetDialog.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // This allows the dialog to dismiss with the animation
        bottomSheetDialog.setDismissWithAnimation(true)
        return bottomSheetDialog
    }

    private fun initBottomSheet() {
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog?
            val parentLayout =
                bottomSheetDialog?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet)

            // If the sheet container isn't found, nothing is configured and the sheet keeps its
            // default behaviour.
            parentLayout?.let { bottomSheet ->
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With dragging off, a swipe can't collapse or hide the sheet.
                bottomSheetBehavior.isDraggable = false
                setupBottomSheetHeight(bottomSheet)
                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int,
                        ) {
                        }

                        override fun onSlide(
                            bottomSheet: View,
                            slideOffset: Float,
                        ) {
                        }
                    },
                )
            }
        }
    }

    // Lets the sheet wrap its content height
    fun setupBottomSheetHeight(bottomSheet: View) {
        // Reads the current params, changes the height, then sets them back so the new height is
        // laid out again.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = layoutParams
    }
}
