/*
 * Shows a bottom-sheet notice whose header, body and button text come from AEM support
 * preferences, choosing the home-screen or in-store wording from the global flag
 * Constants.isToDisplayDivestitureStorePopUpInHome. onViewCreated reads that flag through the
 * three private getters and binds their results. Both buttons close the sheet, and onDismiss then
 * clears the flag and tells MainActivity. Any caller must set the flag before the view is created,
 * because the getters read it then; after a dismiss it is false, so the next showing uses the
 * in-store wording.
 */
package com.gg.uma.feature.divestiture

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.BottomSheetDiverstitureLayoutBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

/**
 * Represents bottom sheet which emulates popup dialog element
 */

class DivestitureBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    lateinit var binding: BottomSheetDiverstitureLayoutBinding

    private val appContext: Context by lazy {
        Settings.GetSingltone().appContext
    }
    /**
     * Initialised when the fragment is constructed, so the lazy appContext is resolved at that
     * moment rather than deferred.
     */
    val aemSupportPreferences = AEMSupportPreferences.getInstance(appContext)

    companion object {
        val TAG = "DivestitureBottomSheetFragment"

        fun getInstance(): DivestitureBottomSheetFragment {
            return DivestitureBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect on that dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = BottomSheetDiverstitureLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null from any getter, for example when no preference object is stored, becomes an
        // empty string, so the binding never gets null.
        binding.dialogHeaderStr = getDialogHeader() ?: ""
        binding.dialogBodyStr = getDialogBody() ?: ""
        binding.buttonLabel = getDialogButtonLabel() ?: ""
        // The go-back link is hidden in the home variant and shown in the in-store variant.
        binding.goBackLinkTextView.visibility =
            if (Constants.isToDisplayDivestitureStorePopUpInHome) View.GONE else View.VISIBLE

        // Both buttons only dismiss, and the clean-up is left to onDismiss.
        binding.goBackLinkTextView.setOnClickListener {
            dismiss()
        }

        binding.continueCAndSButton.setOnClickListener {
            dismiss()
        }
    }

    @Suppress("DEPRECATION")
    private fun getDialogButtonLabel(): String? {
        // When getCtaUpdates() returns null, either branch returns null, which onViewCreated turns
        // into "".
        return if (Constants.isToDisplayDivestitureStorePopUpInHome) {
            aemSupportPreferences.getCtaUpdates()?.homeScreenPopupCta
        } else {
            aemSupportPreferences.getCtaUpdates()?.popupCta
        }
    }

    private fun getDialogHeader(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome) {
            // The home variant also branches on the 1P check: true reads the non-redirect popup
            // and false reads the standard home popup.
            if (Util.isDiverstureStoreEnabledFor1P()) {
                aemSupportPreferences.getHomePagePopup1PNonRedirect()?.header
            } else {
                aemSupportPreferences.getHomePagePopup()?.header
            }
        } else {
            aemSupportPreferences.getInStoreModal()?.header
        }
    }

    private fun getDialogBody(): String? {
        return if (Constants.isToDisplayDivestitureStorePopUpInHome) {
            if (Util.isDiverstureStoreEnabledFor1P()) {
                aemSupportPreferences.getHomePagePopup1PNonRedirect()?.body
            } else {
                aemSupportPreferences.getHomePagePopup()?.body
            }
        } else {
            aemSupportPreferences.getInStoreModal()?.body
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resetting the flag here means any later showing falls back to the in-store texts.
        // requireActivity() is cast to MainActivity, so the host must be that activity.
        Constants.isToDisplayDivestitureStorePopUpInHome = false
        (requireActivity() as MainActivity).dismissDivestitureStoreBottomSheet()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_mto_pdp_limit_info_bottom_sheet)
        // Once the dialog shows, it finds the sheet container and opens it fully expanded. With
        // skipCollapsed, a downward drag hides the sheet instead of stopping at a collapsed
        // height. If the container is not found, nothing changes.
        dialog.setOnShowListener { dialogInterface ->
            val sheet = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                sheet?.findViewById(com.instabug.all.R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }
}
