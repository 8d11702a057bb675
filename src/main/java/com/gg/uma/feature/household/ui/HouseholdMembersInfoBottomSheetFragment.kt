/*
 * Shows an informational bottom sheet about a household member, choosing its title and message
 * from the screen type passed in the arguments. onCreateDialog builds everything in order: it
 * inflates the data-bound layout, reads the arguments and only then fills the texts, so the
 * binding must exist before prepareView runs. The fragment sets itself as the binding's listener
 * and keeps the dialog in a field so that dismissBottomSheet can close it later.
 */
package com.gg.uma.feature.household.ui

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersInfoBottomSheetBinding

class HouseholdMembersInfoBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {

    private lateinit var binding: FragmentHouseholdMembersInfoBottomSheetBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var screenType: String? = ""
    private var firstName: String? = ""
    private var expiryDate: String? = ""

    companion object {
        const val ARG_SCREEN_TYPE = "SCREEN_TYPE"
        const val FIRST_NAME = "FIRST_NAME"
        const val EXPIRY_DATE = "EXPIRY_DATE"
        const val INACTIVE_HOUSEHOLD_MEMBER = "INACTIVE_HOUSEHOLD_MEMBER"
        const val INVITE_SENT_HOUSEHOLD_MEMBER = "INVITE_SENT_HOUSEHOLD_MEMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.ProvideCustomBottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        bottomSheetDialog.window?.apply {
            // Resize mode lets the window shrink to fit when the soft keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.dornerel.mcommerce.android.R.layout.fragment_household_members_info_bottom_sheet,
            null,
            false
        )
        binding.lifecycleOwner = this
        binding.listener = this
        bottomSheetDialog.setContentView(binding.root)

        // A missing key makes getString return null, replacing the empty default of that field.
        arguments?.let {
            screenType = it.getString(ARG_SCREEN_TYPE)
            firstName = it.getString(FIRST_NAME)
            expiryDate = it.getString(EXPIRY_DATE)
        }
        prepareView()
        return bottomSheetDialog
    }

    private fun prepareView() {
        // Any other screen type, including null, leaves the texts the layout already has.
        if (screenType == INACTIVE_HOUSEHOLD_MEMBER) {
            binding.tvHouseholdInfoSheetHeaderTitle.text = getString(com.dornerel.mcommerce.android.R.string.inactive_household_member_header)
            binding.tvHouseholdInfoSheetDesc.text = String.format(getString(com.dornerel.mcommerce.android.R.string.inactive_household_member_message), firstName)
        } else if (screenType == INVITE_SENT_HOUSEHOLD_MEMBER) {
            binding.tvHouseholdInfoSheetHeaderTitle.text = getString(com.dornerel.mcommerce.android.R.string.household_member_invite_sent)
            // The message template receives the first name and then the expiry date, in that
            // order.
            binding.tvHouseholdInfoSheetDesc.text = String.format(getString(com.dornerel.mcommerce.android.R.string.invite_sent_household_member_message), firstName, expiryDate)
        }
    }

    /**
     * Only valid after onCreateDialog has run, since the dialog field is lateinit and throws if
     * unset.
     */
    fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    override fun getPushSection(): String {
        // Returns a fixed section name for DeeplinkProtocol.
        return "magicalPush"
    }
}
