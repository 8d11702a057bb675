/*
 * Shows a bottom sheet that asks the user to confirm redeeming rewards, with disclaimer text and a
 * button label taken from the loyalty hub preference data. The sheet reports its outcome through
 * clipConfirmedCallback. It posts true when callbackEvent runs. It posts false when
 * dismissBottomSheet runs or when the sheet closes any other way. isAlreadyDismissed is set before
 * each explicit dismiss so that onDismiss does not post a second, conflicting value.
 */
package com.gg.uma.feature.reward.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.RewardsRedeemBottomSheetDialogLayoutBinding
import com.dornerel.mcommerce.android.model.RedeemingDisclaimerSheet
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class RedeemRewardBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    /**
     * The count goes in the arguments, so the sheet the system recreates after a rotation or a
     * process restore, through the no-argument constructor, shows the same count.
     */
    constructor(noOfRewardsRequired: Int?) : this() {
        arguments = Bundle().apply { noOfRewardsRequired?.let { putInt(ARG_REWARDS_REQUIRED, it) } }
    }

    /**
     * Returns null when no count was passed. The constructor stores nothing for a null count, and
     * the containsKey check stops getInt from turning the missing key into 0.
     */
    private val noOfRewardsRequired: Int?
        get() = arguments?.takeIf { it.containsKey(ARG_REWARDS_REQUIRED) }?.getInt(ARG_REWARDS_REQUIRED)

    companion object {
        const val TAG = "RedeemRewardBottomSheetDialogFragment"
        private const val ARG_REWARDS_REQUIRED = "noOfRewardsRequired"
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: RewardsRedeemBottomSheetDialogLayoutBinding
    /**
     * Set by both explicit close paths before they dismiss. onDismiss reads it to tell those paths
     * apart from a back press, swipe or outside tap.
     */
    var isAlreadyDismissed: Boolean = false
    /**
     * Only this fragment writes the event; observers get the read-only clipConfirmedCallback
     * below.
     */
    private val _clipConfirmedCallback = SingleLiveEvent<Boolean>()
    val clipConfirmedCallback: LiveData<Boolean> = _clipConfirmedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog builds the dialog, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.ProvideBirthdaySheetStyle)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so callbackEvent and dismissBottomSheet can close the sheet. Calling either before
        // this line runs throws, because the property is lateinit.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val dialogWindow = bottomSheetDialog.window
        dialogWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Inflated with no parent because the root becomes the dialog's content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.rewards_redeem_bottom_sheet_dialog_layout, null, false)
        val redeemingDisclaimerSheetData = getRedeemingDisclaimerSheetData()
        binding.txtRedeemMessage.text = redeemingDisclaimerSheetData.disclaimer
        // The label is null when there is no count or ctaLink is null. With a count of 1500, the
        // default locale's grouping gives "1,500", which replaces each "%@" in ctaLink.
        binding.btnRedeemRewards.text = noOfRewardsRequired?.let {
            // The CTA text carries a "%@" placeholder for the grouped reward count
            val formattedCount = String.format("%,d", it)
            redeemingDisclaimerSheetData.ctaLink?.replace("%@", formattedCount)
        }
        binding.lifecycleOwner = this
        // The layout binds this fragment as its listener, so its views can call this fragment's
        // public methods.
        binding.listener = this
        bottomSheetDialog.setContentView(binding.root)

        return bottomSheetDialog
    }

    /**
     * The flag is set before the value and the dismiss, so the onDismiss triggered by dismiss()
     * does not overwrite true with false.
     */
    fun callbackEvent() {
        isAlreadyDismissed = true
        _clipConfirmedCallback.value = true
        bottomSheetDialog.dismiss()
    }

    private fun getRedeemingDisclaimerSheetData(): RedeemingDisclaimerSheet {
        // Reads the disclaimer data through the application context on every call. Nothing is
        // cached between dialog creations.
        return LoyaltyHubDataMapper(Settings.GetSingltone().appContext).getRedeemingDisclaimerSheetData(AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext))
    }

    /**
     * Posts false for any close that did not come through callbackEvent or dismissBottomSheet, so
     * observers always get an outcome.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isAlreadyDismissed) {
            _clipConfirmedCallback.value = false
        }
        super.onDismiss(dialog)
    }

    /**
     * Declines explicitly and sets the flag first, so onDismiss does not post false a second time.
     */
    fun dismissBottomSheet() {
        isAlreadyDismissed = true
        _clipConfirmedCallback.value = false
        bottomSheetDialog.dismiss()
    }

}
