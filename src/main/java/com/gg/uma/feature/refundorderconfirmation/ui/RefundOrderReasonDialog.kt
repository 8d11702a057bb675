/*
 * A singleton object shows a modal dialog where the user picks a refund reason and a quantity for
 * one missing item. createAndDisplayDialog builds the dialog only when none is held in
 * alertDialog, so one instance is reused across calls until dismiss clears it. create inflates the
 * data-bound layout, sizes the window and hands off to initViews, which wires the quantity
 * stepper, the reason radio groups and the three buttons. Choices are written onto the MissingItem
 * and passed to the view model's saveSelection or clearSelection, and each exit reports analytics
 * before dismiss drops the held dialog.
 */
package com.gg.uma.feature.refundorderconfirmation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel
import com.gg.uma.util.DisplayUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dornerel.coreui.customviews.addButtonAnnouncement
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogRefundOrderReasonBinding
import com.dornerel.mcommerce.android.databinding.RefundReasonItemBinding
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundReason
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getCheckedRadioButton
import com.dornerel.mcommerce.android.util.safelyDismiss
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.core.content.ContextCompat

/**
 * Modal-link action labels reported when the dialog is left through the cancel text or the close
 * icon, without submitting.
 */
private const val ACTION_NOT_RIGHT_NOW = "refund:what-was-the-issue|not-right-now"
private const val ACTION_CLOSE = "report-an-issue|close"

object RefundOrderReasonDialog {
    /**
     * Fraction of the device width given to the dialog window; on a 1080 px wide screen the window
     * is 864 px wide.
     */
    private const val dialogWidth: Double = 0.8
    /**
     * While this is non-null, createAndDisplayDialog reuses it, so the item and view model passed
     * on later calls are not bound until dismiss sets it back to null.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Suffixes that end the submit action label: CONTINUE on the easy-returns path, SUBMIT on the
     * other path.
     */
    private const val CONTINUE = ":continue"
    private const val SUBMIT = ":submit"

    private const val TRACK_STATE_REPORT_AN_ISSUE_MODAL_LINK = "refund:what-was-the-issue|view"

    private const val TRACK_ACTION_REPORT_AN_ISSUE = "refund:what-was-the-issue|"

    /**
     * show is called only when the held dialog exists and is not already showing, so repeated
     * calls do not stack dialogs; if create could not build one, alertDialog stays null and
     * nothing is shown.
     */
    fun createAndDisplayDialog(context: Context, refundItem: MissingItem, refundOrderViewModel: NewRefundOrderViewModel) {
        if (alertDialog == null) {
            create(context, refundItem, refundOrderViewModel)
        }
        try {
            if (alertDialog?.isShowing == false) {
                alertDialog?.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            // On either exception the held dialog is dropped and rebuilt once from the context
            // given now, through safeShow; a second failure drops it.
            safeShow(context, refundItem, refundOrderViewModel)
        } catch (e2: java.lang.IllegalStateException) {
            safeShow(context, refundItem, refundOrderViewModel)
        }
    }

    /**
     * If inflation yields no binding, no dialog is assigned, but the screen-view tracking at the
     * end still runs.
     */
    private fun create(context: Context, refundItem: MissingItem, refundOrderViewModel: NewRefundOrderViewModel) {
        val inflater = LayoutInflater.from(context)

        val binding: DialogRefundOrderReasonBinding? =
            DataBindingUtil.inflate<DialogRefundOrderReasonBinding?>(
                inflater,
                R.layout.dialog_refund_order_reason,
                null,
                false
            )?.apply {
                this.refundItem = refundItem
                viewModel = refundOrderViewModel
            }

        binding?.let {
            alertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogRounded)
                .setView(it.root)
                .create().also { dialog ->
                    dialog.window?.run {
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The width is set on the window after create, with the height left to
                        // wrap the content.
                        setLayout((DisplayUtil.getDeviceWidth(context) * dialogWidth).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                        setGravity(Gravity.CENTER)
                    }
                }

            initViews(context, it, refundItem, refundOrderViewModel)

            // With cancel disabled, back presses and outside taps do not close the dialog, so it
            // closes only through the cancel, close or submit handlers, which all call dismiss.
            alertDialog?.setCancelable(false)
        }

        // Screen-view tracking fires each time a dialog is built, not each time one is shown.
        AnalyticsReporter.trackState(AnalyticsScreen.REFUND_REASON_DIALOG, getRefundReasonTrackScreenAnalyticsData(refundOrderViewModel))
    }

    /**
     * Keys are written into whatever map getMkpDataMap returns, or into a new map when it returns
     * null.
     */
    private fun getRefundReasonTrackScreenAnalyticsData(refundOrderViewModel: NewRefundOrderViewModel): HashMap<DataKeys, Any?> {
        val dataMap = refundOrderViewModel.getMkpDataMap() ?: HashMap()

        dataMap[DataKeys.ACTION] = "modalView"
        dataMap[DataKeys.MODAL_LINK] = TRACK_STATE_REPORT_AN_ISSUE_MODAL_LINK
        return dataMap
    }

    private fun initViews(
        context: Context, binding: DialogRefundOrderReasonBinding,
        refundItem: MissingItem, refundOrderViewModel: NewRefundOrderViewModel,
    ) {
        val stepper = binding.stepper
        (stepper.clStepper.background as GradientDrawable?)?.run {
            setStroke(
                context.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.coreui_stepper_view_border_width),
                ContextCompat.getColor(context, com.obdaria.menu.R.color.uma_primary_1)
            )
        }
        // With a total quantity of 1 or less the stepper is hidden, but its text is still set and
        // later read on submit.
        stepper.clStepper.visibility = if (refundItem.totalQty > 1) View.VISIBLE else View.GONE

        val quantity = stepper.tvStepperQuantity

        // Seeds the stepper with an earlier choice when one exists, else the full quantity. For
        // example, with totalQty 3 and no reason yet chosen it shows "3"; if a reason was saved
        // with selectedQuantity 2 it shows "2", and "0" if that quantity is null.
        val quantityText = if (refundOrderViewModel.isMkpEasyReturnsEnabled) {
            if (refundItem.dynamicSelectedReason != null) {
                refundItem.selectedQuantity?.toString() ?: "0"
            } else {
                refundItem.totalQty.toString()
            }
        } else {
            if (refundItem.selectedReason == RefundReason.UNKNOWN) refundItem.totalQty.toString()
            else refundItem.selectedQuantity?.toString() ?: "0"
        }

        quantity.text = quantityText
        quantity.contentDescription =
            getQuantityContentDesc(
                context,
                quantityText = quantity.text.toString(),
                productName = binding.productNameTextView.text.toString()
            )

        val minus = stepper.ivStepperMinus

        minus.isFocusable = true
        minus.visibility = View.VISIBLE
        minus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        addButtonAnnouncement(minus, true)
        minus.contentDescription =
            context.getString(R.string.refund_order_stepper_view_decrease_button, binding.productNameTextView.text.toString())
        // The stepper value lives only in the quantity TextView text, so each check parses it back
        // to an Int; minus starts enabled only above 1.
        enableButton(minus, stepper.tvStepperQuantity.text.toString().toInt() > 1)
        minus.setOnClickListener {
            // There is no lower bound check here; the minus button is disabled at 1 by
            // enableButton, which also clears isClickable, so it cannot take the value below 1.
            val currentQuantity = stepper.tvStepperQuantity.text.toString().toInt() - 1
            stepper.tvStepperQuantity.run {
                text = currentQuantity.toString()
                contentDescription =
                    getQuantityContentDesc(
                        context,
                        quantityText = stepper.tvStepperQuantity.text?.toString() ?: "",
                        productName = binding.productNameTextView.text.toString()
                    )
                minus.announceForAccessibility(
                    getDecreaseQuantityContentDesc(
                        context,
                        quantityText = stepper.tvStepperQuantity.text?.toString() ?: "",
                        productName = binding.productNameTextView.text.toString()
                    )
                )
            }

            enableButton(stepper.ivStepperMinus, currentQuantity > 1)
            // For example, with totalQty 3, stepping from 3 down to 2 re-enables plus and keeps
            // minus enabled.
            enableButton(stepper.ivStepperPlus, currentQuantity < refundItem.totalQty)
        }

        val plus = stepper.ivStepperPlus
        plus.isFocusable = true
        plus.visibility = View.VISIBLE
        plus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        addButtonAnnouncement(plus, true)
        plus.contentDescription =
            context.getString(R.string.refund_order_stepper_view_increase_button, binding.productNameTextView.text.toString())
        enableButton(plus, stepper.tvStepperQuantity.text.toString().toInt() < refundItem.totalQty)
        plus.setOnClickListener {
            val stepperMax = refundItem.totalQty
            // Button states are updated from the proposed value before the bound check, and the
            // text changes only when the value is within totalQty. With totalQty 3, going from 2
            // to 3 writes "3", disables plus and keeps minus enabled.
            val stepperValue = stepper.tvStepperQuantity.text.toString().toInt() + 1
            enableButton(stepper.ivStepperPlus, stepperValue < stepperMax)
            enableButton(stepper.ivStepperMinus, stepperValue > 1)
            if (stepperValue <= stepperMax) {
                stepper.tvStepperQuantity.run {
                    text = stepperValue.toString()
                    contentDescription =
                        getQuantityContentDesc(
                            context,
                            quantityText = stepper.tvStepperQuantity.text?.toString() ?: "",
                            productName = binding.productNameTextView.text.toString()
                        )
                }
                plus.announceForAccessibility(
                    getIncreaseQuantityContentDesc(
                        context,
                        quantityText = stepper.tvStepperQuantity.text.toString(),
                        productName = binding.productNameTextView.text.toString()
                    )
                )
            }
        }

        // Submit starts enabled only when a reason was already chosen earlier for this item,
        // matching the quantity seeding above.
        var enable: Boolean =
            if (refundOrderViewModel.isMkpEasyReturnsEnabled) {
                refundItem.dynamicSelectedReason != null
            } else {
                refundItem.selectedReason != RefundReason.UNKNOWN
            }

        enableButton(binding.submitButton, enable)
        // A checked id of -1 means no button in the group is checked, which keeps submit disabled.
        binding.refundReasonRadioGroup.setOnCheckedChangeListener { group, _ ->
            enableButton(binding.submitButton, !(group?.checkedRadioButtonId?.equals(-1) ?: false))
        }

        // Dynamic reason buttons are built only with easy returns enabled; each button's tag holds
        // its reason code, which getSelectedReason reads back from the checked button.
        if (refundOrderViewModel.isMkpEasyReturnsEnabled) {
            binding.refundReasonRadioGroupNew.removeAllViews()
            refundItem.listDynamicReasonCodes.forEachIndexed { index, item ->
                val radioButtonBinding: RefundReasonItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.refund_reason_item,
                    null,
                    false
                )
                radioButtonBinding.radioItemReason.text = item.description
                // Give each inflated radio button a distinct id
                radioButtonBinding.radioItemReason.id = View.generateViewId() + index
                radioButtonBinding.radioItemReason.tag = item.reasonCode
                // Earlier choices are restored by asking the view model whether this reason code
                // is already selected for the item.
                radioButtonBinding.radioItemReason.isChecked = refundOrderViewModel.isReasonCodeItemChecked(item.reasonCode, refundItem)
                binding.refundReasonRadioGroupNew.addView(radioButtonBinding.root)
            }
        }

        // This listener is attached whatever the flag's state, so a change in the dynamic group
        // also drives the submit button state.
        binding.refundReasonRadioGroupNew.setOnCheckedChangeListener { group, _ ->
            enableButton(binding.submitButton, !(group?.checkedRadioButtonId?.equals(-1) ?: false))
        }

        // Cancel reports its action, then clears the quantity and reason on the item and the view
        // model's selection before closing.
        binding.cancelTextView.setOnClickListener {
            trackRefundReasonDialogCTAClickAction(
                modalLinkAction = ACTION_NOT_RIGHT_NOW,
                refundOrderViewModel = refundOrderViewModel
            )
            refundItem.selectedQuantity = null
            refundItem.reason = null
            refundOrderViewModel.clearSelection(refundItem)
            dismiss()
        }
        // Close clears the item and the selection the same way as cancel, differing only in the
        // reported action label.
        binding.ivCloseButton.setOnClickListener {
            trackRefundReasonDialogCTAClickAction(
                modalLinkAction = ACTION_CLOSE,
                refundOrderViewModel = refundOrderViewModel
            )
            refundItem.selectedQuantity = null
            refundItem.reason = null
            refundOrderViewModel.clearSelection(refundItem)
            dismiss()
        }
        binding.submitButton.setOnClickListener {
            // The submitted quantity is whatever the stepper text shows, also kept as a Double in
            // quantity.
            refundItem.selectedQuantity = binding.stepper.tvStepperQuantity.text.toString().toInt()
            refundItem.quantity = refundItem.selectedQuantity?.toDouble()
            // Both groups are passed; which one decides the reason depends on the feature flag
            // read inside getSelectedReason.
            refundItem.reason = getSelectedReason(
                binding.refundReasonRadioGroup.checkedRadioButtonId, binding.refundReasonRadioGroupNew
            )
            if (refundOrderViewModel.isMkpEasyReturnsEnabled) {
                // The action name is the chosen reason's description passed through
                // replaceMultipleWhiteSpaces and lowercased; when there is no dynamic reason, the
                // prefix is followed directly by the continue suffix.
                val actionName = refundItem.dynamicSelectedReason?.description?.replaceMultipleWhiteSpaces()?.lowercase()
                trackRefundReasonDialogCTAClickAction(
                    modalLinkAction = "$TRACK_ACTION_REPORT_AN_ISSUE${actionName ?: ""}$CONTINUE",
                    refundOrderViewModel = refundOrderViewModel
                )
            } else {
                // This path passes no view model, so the analytics map starts empty and also
                // carries the reason as user messages.
                trackRefundReasonDialogCTAClickAction(
                    modalLinkAction = "$TRACK_ACTION_REPORT_AN_ISSUE${refundItem.selectedReason.reasonName}$SUBMIT",
                    userMessages = "$TRACK_ACTION_REPORT_AN_ISSUE${refundItem.selectedReason.reasonName}"
                )
            }
            // Saving happens after tracking and before dismiss, so the view model sees the item
            // fields just set above.
            refundOrderViewModel.saveSelection(refundItem)
            dismiss()
        }
    }

    private fun getIncreaseQuantityContentDesc(
        context: Context, quantityText: String, productName: String,
    ): String = context.getString(R.string.refund_order_stepper_view_increase_quantity, productName)

    private fun getDecreaseQuantityContentDesc(
        context: Context, quantityText: String, productName: String,
    ): String = context.getString(R.string.refund_order_stepper_view_decrease_quantity, productName)

    /**
     * Formats the shown quantity and the product name into the quantity text's accessibility
     * description.
     */
    private fun getQuantityContentDesc(
        context: Context, quantityText: String, productName: String,
    ): String = context.getString(R.string.refund_order_stepper_view_quantity, quantityText, productName)

    /**
     * With the flag on, the reason is the checked dynamic button's tag rendered as a string.
     * Otherwise the fixed radio ids map to reason codes, and any other id, including -1 for none
     * checked, maps to UNKNOWN.
     */
    private fun getSelectedReason(id: Int, radioGroupReasonCodes: RadioGroup): String = when {
        UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled() -> {
            val selectedValue = radioGroupReasonCodes.getCheckedRadioButton()?.tag
            "$selectedValue"
        }
        else -> when (id) {
            R.id.poorSubstituteRadioButton -> RefundReason.POOR_SUBSTITUTE.reasonCode
            R.id.damagedRadioButton -> RefundReason.DAMAGED.reasonCode
            R.id.expiredRadioButton -> RefundReason.EXPIRED.reasonCode
            R.id.missingRadioButton -> RefundReason.MISSING.reasonCode
            else -> RefundReason.UNKNOWN.reasonCode
        }
    }

    /**
     * Disabled views are drawn at half opacity as well as made unclickable.
     */
    private fun enableButton(view: View, enable: Boolean) {
        view.isClickable = enable
        view.isEnabled = enable
        view.alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * The held dialog is cleared first and a new instance is built and shown once. A second
     * failure drops it instead of retrying, which would fail again without end.
     */
    private fun safeShow(context: Context, refundItem: MissingItem, refundOrderViewModel: NewRefundOrderViewModel) {
        dismiss()
        // Rebuilding also runs create's screen-view tracking again.
        create(context, refundItem, refundOrderViewModel)
        try {
            alertDialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            dismiss()
        } catch (e2: java.lang.IllegalStateException) {
            dismiss()
        }
    }

    /**
     * Safe to call when no dialog is held; clearing the field makes the next
     * createAndDisplayDialog build a fresh dialog.
     */
    fun dismiss() {
        alertDialog?.safelyDismiss()
        alertDialog = null
    }

    private fun trackRefundReasonDialogCTAClickAction(
        modalLinkAction: String, userMessages: String = "", refundOrderViewModel: NewRefundOrderViewModel? = null,
    ) {
        // Without a view model, as on the non-easy-returns submit path, the action is tracked with
        // a new empty map.
        val dataMap = refundOrderViewModel?.getMkpDataMap() ?: HashMap()

        dataMap[DataKeys.MODAL_LINK] = modalLinkAction
        // userMessages defaults to empty, so only callers that pass it get that key added.
        if (userMessages.isNotNullOrEmpty()) {
            dataMap[DataKeys.USER_MESSAGES] = userMessages
        }
        AdobeAnalytics.trackAction("modalClick", dataMap)
    }
}
