package com.gg.uma.feature.progressiveflow

import androidx.annotation.StringRes
import com.dornerel.mcommerce.android.R
import java.util.Stack

/**
 * Top-level, so it is used with no class qualifier.
 */
const val PAYMENT = "Payment"

/**
 * The steps of the progressive checkout flow, in the order the flow visits them.
 * progressiveFlowOrder is the step's bit in ProgressiveFlowController's completed-steps set (0 for
 * NONE, which has no bit); fragmentTag is the tag, and destination label, of the step's screen.
 * The CVV step shares the credit card step's bit: entering the CVV of a saved card completes the
 * payment step.
 */
enum class ProgressiveFlowSteps(val progressiveFlowOrder: Int, val fragmentTag: String) {
    NONE(0, ""),
    ADDRESS(1, "CheckoutAddressFragment"),
    CDP(2, "CheckoutCDPFragment"),
    SLOT(4, "SlotSelectorFragment"),
    PAYMENT_CREDITCARD(8, "PaymentFragment"),
    PAYMENT_CVV(8, "ProgressivePaymentCVVFragment"),
    CONTACT(16, "ContactInfoFragment");

    companion object {
        /**
         * The steps this session's progressive flow has shown, the latest on top; back presses pop
         * them.
         */
        val sessionProgressiveStack: Stack<ProgressiveFlowSteps> = Stack()

        fun popSessionProgressiveStack(): ProgressiveFlowSteps? =
            if (sessionProgressiveStack.isEmpty()) null else sessionProgressiveStack.pop()

        fun peekSessionProgressiveStack(): ProgressiveFlowSteps? =
            if (sessionProgressiveStack.isEmpty()) null else sessionProgressiveStack.peek()

        fun clearSessionProgressiveStack() {
            sessionProgressiveStack.clear()
        }

        /**
         * The step whose screen has the given tag, NONE for any other tag.
         */
        fun from(fragmentTag: String?): ProgressiveFlowSteps =
            values().firstOrNull { it != NONE && it.fragmentTag == fragmentTag } ?: NONE

        /**
         * The label of the button that leads to currentStep: "save" when the button only saves
         * (edit order), else "continue to" the next step, or to the order review when no step is
         * left. 0 when the step has no label.
         */
        @StringRes
        fun getBtnResId(shouldBtnSave: Boolean, currentStep: ProgressiveFlowSteps): Int =
            if (shouldBtnSave) {
                R.string.save
            } else {
                when (currentStep) {
                    NONE -> R.string.continue_to_review_order
                    SLOT -> R.string.continue_to_schedule_order
                    PAYMENT_CREDITCARD, PAYMENT_CVV -> R.string.continue_to_payment_method
                    CONTACT -> R.string.continue_to_contact_info
                    ADDRESS, CDP -> R.string.continue_btn
                }
            }
    }
}
