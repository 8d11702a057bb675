/*
 * Shows a bottom-sheet dialog about how cash rewards work and reports analytics when it opens and
 * when either button closes it. All wiring happens in onCreateDialog. The layout is inflated with
 * no parent, bound to a ui model taken from the "data_model" argument, and set as the dialog
 * content. Each close button writes a MODAL_LINK entry into the shared dataKeys map, reports it
 * with the "modalClick" action, then dismisses the sheet. The open event uses a separate new map,
 * which carries the navigation link only when one was passed.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel
import com.gg.uma.util.RewardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.HowCashRewardsWorkBottomSheetLayoutBinding
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class HowCashRewardsWorkBottomSheetFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    private lateinit var binding: HowCashRewardsWorkBottomSheetLayoutBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Read from the REWARDS_LEARN_MORE_NAVIGATION argument in onCreateDialog. It stays null when
     * that argument is absent, and the NAV key is then left out of the open event.
     */
    var navigationLink: String? = null
    val dataKeys: HashMap<DataKeys, Any> = hashMapOf()
    companion object {
        const val TAG = "HowCashRewardsWorkBottomSheetFragment"
        fun getInstance(): HowCashRewardsWorkBottomSheetFragment {
            return HowCashRewardsWorkBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdaySheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass returning a BottomSheetDialog. The field must be set
        // here, before the soft-input mode and content view are applied to it below.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.how_cash_rewards_work_bottom_sheet_layout, null, false)
        // The fragment acts as both lifecycle owner and listener, so expressions in the layout can
        // observe state and call back into it.
        binding.lifecycleOwner = this
        binding.listener = this
        binding.uiModel = arguments?.getParcelable<HowCashRewardsWorkUiModel>("data_model")
        navigationLink = arguments?.getString("REWARDS_LEARN_MORE_NAVIGATION")
        binding.btnClose.setOnClickListener {
            dataKeys[DataKeys.MODAL_LINK] =
                "rewards:how-it-works|${getString(com.dornerel.andztp.R.string.close_button)}"
            RewardUtils.handleTrackAction(dataKeys, "modalClick")
            dismiss()
        }
        binding.btnGotIt.setOnClickListener {
            dataKeys[DataKeys.MODAL_LINK] =
                "rewards:how-it-works|${getString(R.string.how_cash_rewards_work_got_it_action)}"
            RewardUtils.handleTrackAction(dataKeys, "modalClick")
            dismiss()
        }
        bottomSheetDialog.setContentView(binding.root)
        HashMap<DataKeys, Any>().let {
            it[DataKeys.MODAL_LINK] = "rewards:how-it-works|${getString(R.string.view)}"
            navigationLink?.let { nav ->
                it[DataKeys.NAV] = nav
            }
            RewardUtils.handleTrackAction(it)
        }
        return bottomSheetDialog
    }
    override fun getPushSection(): String? = "magicalPush"
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(com.dornerel.pharmacy.R.string.empty_string))
    }
}
