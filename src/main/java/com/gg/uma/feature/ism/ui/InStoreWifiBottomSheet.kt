/*
 * Shows the in-store Wi-Fi prompt as a Compose bottom sheet, built from serializable UI data kept
 * in the fragment arguments. Building the view records when the sheet was last shown and logs a
 * modal view event. Sheet clicks go to the parent IsmHomeFragment. A shared static flag on
 * IsmHomeFragment tells onDismiss whether the close button already logged the dismissal, so each
 * dismissal logs at most one close event before the parent is told the Wi-Fi flow is complete.
 */
package com.gg.uma.feature.ism.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import java.util.Locale

class InStoreWifiBottomSheet() : BottomSheetDialogFragment() {

    /**
     * The texts go in the arguments, so the sheet the system recreates after a rotation or a
     * process restore, through the no-argument constructor, shows the same texts.
     */
    constructor(ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData) : this() {
        arguments = Bundle().apply { putSerializable(ARG_UI_DATA, ismWifiBottomSheetUIData) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the sheet was built with
     * the no-argument constructor and no arguments were set.
     */
    private val ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData
        get() = requireArguments().getSerializable(ARG_UI_DATA) as IsmWifiBottomSheetUIData

    companion object {
        private const val ARG_UI_DATA = "uiData"

        fun getInstance(
            ismWifiBottomSheetUIData: IsmWifiBottomSheetUIData
        ): InStoreWifiBottomSheet {
            return InStoreWifiBottomSheet(ismWifiBottomSheetUIData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdayStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Written on every view creation, so a sheet recreated after rotation also updates the
        // stored show time.
        Util.userPreferences.lastShownIsmWifiSheetTime = System.currentTimeMillis()
        return ComposeView(requireContext()).apply {
            setContent {
                // Clicks reach the parent only when it is an IsmHomeFragment; under any other
                // parent the safe cast yields null and the action is dropped.
                WifiBottomSheet(ismWifiBottomSheetUIData,
                    { isMClickAction ->
                        (parentFragment as? IsmHomeFragment)?.onClickListener(isMClickAction)
                    },
                    this@InStoreWifiBottomSheet::onCloseButtonClick)
            }
            IsmAnalyticsHelper.trackAction("modalView",
                modalLink = "connect-to-our-free-wi-fi|${getString(R.string.view)}")
        }
    }

    fun onCloseButtonClick() {
        // Set before dismiss, because dismiss leads to onDismiss, which checks this flag to avoid
        // logging a second close event.
        IsmHomeFragment.isFromWifiBottomSheetCtaClick = true
        IsmAnalyticsHelper.trackAction("modalClick",
            modalLink = "connect-to-our-free-wi-fi|${getString(R.string.cross)}")
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Swipe, back press or outside tap leave the flag false, so those dismissals are logged
        // here with the lowercased close label.
        if (!IsmHomeFragment.isFromWifiBottomSheetCtaClick) {
            IsmAnalyticsHelper.trackAction("modalClick",
                modalLink = "connect-to-our-free-wi-fi|${
                    getString(com.dornerel.andztp.R.string.close).lowercase(
                        Locale.ROOT
                    )
                }")
        }
        // Cleared after every dismissal so the next sheet starts with the flag false.
        IsmHomeFragment.isFromWifiBottomSheetCtaClick = false
        (parentFragment as? IsmHomeFragment)?.wifiConnectionFlowComplete()
    }
}
