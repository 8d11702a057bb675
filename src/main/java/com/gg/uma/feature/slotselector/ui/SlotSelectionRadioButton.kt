/*
 * A slot-list row view: it inflates a radio button with left and right texts, a free-fee text,
 * flash labels, a reason message and a divider, and setData fills them from one OrderSlotTime.
 * setData first sets the flash labels (only for mode 1 or 2), then branches on order type 1 or 2
 * to pick the time text, the struck or plain fee and the free text. The helper
 * disableUnavailableFlashSlotCell switches the whole cell between its normal and unavailable
 * looks. The orderType saved by setData is later read by getContentDescriptionLastPosition, and
 * the isChecked setter keeps the inner RadioButton in step with the view's own checked state.
 */
package com.gg.uma.feature.slotselector.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.extension.replaceDashesWithTo
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.util.strike
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

import java.text.NumberFormat
import java.util.Locale

/**
 * Full opacity for an enabled radio button; the decimal value below dims it when a flash slot
 * cannot be picked.
 */
private const val RADIO_BUTTON_ALPHA_VALUE_1 = 1F
private const val RADIO_BUTTON_ALPHA_VALUE_DECIMAL = 0.4F

class SlotSelectionRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The setter pushes the value into the inner RadioButton before storing it, so reading
     * isChecked and the drawn radio always agree.
     */
    var isChecked = false
        set(value) {
            radioButton.isChecked = value
            field = value
        }
    /**
     * Holds -1 until setData runs; any value other than 1, including -1, makes
     * getContentDescriptionLastPosition read leftText.
     */
    private var ordType = -1
    /**
     * View.inflate with a root attaches the layout to this view and returns that root, so
     * parentView is this same view, and its enabled state, background and layout params are the
     * row's own.
     */
    private val parentView: View = inflate(context, R.layout.slot_selection_radio_button, this)
    val radioButton: RadioButton = parentView.findViewById(com.dornerel.andztp.R.id.radioButton)
    val rightText: TextView = parentView.findViewById(R.id.rightText)
    val leftText: TextView = parentView.findViewById(R.id.leftText)
    val dividerLine : View = parentView.findViewById(R.id.dividerLine)
    private val flashReasonMessage : TextView = parentView.findViewById(R.id.flashReasonMessage)

    /**
     * Finds the optional views on every call, then restyles the row completely, since a reused row
     * may still carry the unavailable look from an earlier slot.
     */
    fun setData(data: OrderSlotTime, orderType: Int, hasFpSubscription: Boolean? = false, mode: Int, slotLablelText: String, unAvailableFlashSlotId : String, showRightTextView: Boolean?,unavailableFlashErrorMessage : String = "", unAvailableFlashSlotReleaseCode : Boolean = false, showDugEndTime: Boolean = false) {
        ordType = orderType
        val freeText = parentView.findViewById<TextView>(R.id.freeText)
        val bestValueText = parentView.findViewById<TextView>(R.id.bestValueText)
        val flashSlotLabel = parentView.findViewById<TextView>(R.id.flash_slot_label)
        val flashSlotLabelV2 = parentView.findViewById<ImageView>(R.id.flash_slot_label_v2)
        if (mode == 1 || mode == 2) {
            bestValueText.setVisible(data.type == EliteSlotType.BEST.toString())
            // Order type 2 passes through isFlashDugEnabled. FLASH_UNAVAILABLE slots get the label
            // in either order type, because isFlashDugSlotUnavailable checks the type without the
            // V2 flag that isFlashSlotUnavailable needs.
            if ((orderType == 1 || isFlashDugEnabled(orderType)) && (data.type == EliteSlotType.FLASH.toString() || isFlashSlotUnavailable(data)
                || isFlashDugSlotUnavailable(data)))
            {
                // The redesign image is only used for available slots, so unavailable flash slots
                // always fall back to the text label with slotLablelText.
                if (isFlashSlotRedesignEnabled(data)) {
                    flashSlotLabelV2.setVisible(true)
                } else {
                    flashSlotLabel.text = slotLablelText
                    flashSlotLabel.setVisible(true)
                }
            } else {
                if (isFlashSlotRedesignEnabled(data)) {
                    flashSlotLabelV2.setVisible(false)
                }
                flashSlotLabel.setVisible(false)
            }
        }
        when (orderType) {
            1 -> {
                leftText.text = data.time
                val isFreshPassAndFlashUser = isFreshPassUserFlashType(mode, data)
                val isFreshPassAndPremiumUser = isPremiumSlotFreshPassUser(mode, data)
                val isUnavailableFlashSlot = isFlashSlotUnavailable(data)
                // Resets the cell to enabled and full opacity first, because the unavailable case
                // below only ever disables it.
                disableUnavailableFlashSlotCell(true, RADIO_BUTTON_ALPHA_VALUE_1)
                if (hasFpSubscription == true || data.feeWaved ||
                    isFreshPassAndFlashUser || isFreshPassAndPremiumUser) {
                    rightText.text = getFormattedPriceText(data.fee).strike()
                    showRightTextView?.let {
                        // For order type 1, true hides the fee text, which is the reverse of order
                        // type 2. A null value leaves the visibility unchanged.
                        rightText.visibility=if (showRightTextView) View.GONE else View.VISIBLE
                    }
                    if (isFreshPassAndFlashUser || isFreshPassAndPremiumUser) {
                        // Only the slot whose id matches unAvailableFlashSlotId shows the
                        // unavailable text; other unavailable flash slots keep their fee.
                        if (isUnavailableFlashSlot && unAvailableFlashSlotId == data.slotId){
                            disableUnavailableFlashSlotCell(false, RADIO_BUTTON_ALPHA_VALUE_DECIMAL)
                            rightText.text = rightText.resources.getString(R.string.unavailable_text)
                        } else {
                            // A non-null subscription charge of zero or more strikes the fee, a
                            // negative one shows it plain, and a null charge falls back to
                            // feeWaved. Example: a fee of 9.95 with a charge of 2.0 gives a struck
                            // "$9.95".
                            rightText.text = data.subscriptionDeliveryCharge?.let {
                                if (it >= 0) {
                                    getFormattedPriceText(data.fee).strike()
                                } else {
                                    getFormattedPriceText(data.fee)
                                }
                            } ?: if (data.feeWaved) getFormattedPriceText(data.fee).strike() else getFormattedPriceText(data.fee)
                        }
                    }
                    rightText.contentDescription=if (isFreshPassAndFlashUser && isUnavailableFlashSlot) rightText.resources.getString(R.string.flash_slot_unavailable_content_description) else rightText.resources.getString(R.string.ss_delivery_fee_free_content_description, getFormattedPriceText(data.fee))
                    freeText.visibility = View.VISIBLE
                    freeText.text = freeText.context.getString(R.string.str_free)
                    if (isFreshPassAndFlashUser || isFreshPassAndPremiumUser) {
                        if (isUnavailableFlashSlot)
                            freeText.visibility = View.GONE // We donot need to show any data in slot cell if flash slot is unavailable
                        else {
                            // The free text keeps the "free" string for a charge of exactly 0.0,
                            // shows the charge itself when it is positive (2.0 gives "$2.00") and
                            // is hidden when the charge is negative.
                            data.subscriptionDeliveryCharge?.let {
                                if (it == 0.0) {
                                    freeText.visibility = View.VISIBLE
                                } else if (it > 0) {
                                    freeText.text = getFormattedPriceText(it)
                                } else {
                                    freeText.visibility = View.GONE
                                }
                            } ?: run {
                                freeText.visibility = if (data.feeWaved) View.VISIBLE else View.GONE
                            }
                        }
                    }
                } else {
                    // With no subscription, waiver or fresh-pass case, the plain fee shows and the
                    // free text is hidden.
                    rightText.text = getFormattedPriceText(data.fee)
                    freeText.visibility = View.GONE
                }
            }
            2 -> {
                // Flash slots get the one-hour prefix with only the start time. Other slots keep
                // the full range, and their content description swaps the dashes through
                // replaceDashesWithTo.
                if(UtilFeatureFlagRetriever.isOneHourDugEnabled() && showDugEndTime) {
                    if (data.type == EliteSlotType.FLASH.toString()) {
                        leftText.text = formatTimeForOneHourDUG(data.time)
                    } else {
                        leftText.text = data.time
                        leftText.contentDescription=data.time.replaceDashesWithTo()
                    }
                }
                 else{
                    // Unless showRightTextView is true, only the part before the first "-" is
                    // kept, so "A-B" becomes "A".
                    leftText.text = if(showRightTextView==true) data.time else formatTimeForDUG(data.time)
                 }
                rightText.text = resources.getString(R.string.ss_free)
                showRightTextView?.let {
                    rightText.visibility=if (showRightTextView) View.VISIBLE else View.GONE
                }
                freeText.visibility = View.GONE
                // Restores the normal look, including leftText visibility, which an earlier
                // release-code row may have hidden.
                disableUnavailableFlashSlotCell(true, RADIO_BUTTON_ALPHA_VALUE_1, false)
                // True only for order type 2, mode 1 or 2, and a FLASH or FLASH_UNAVAILABLE slot.
                // All other order type 2 slots keep the plain "free" text.
                if (isDugFlashType(mode, data, orderType)) {
                    val feeWave = hasFpSubscription == true || data.feeWaved
                    if (isFlashDugSlotUnavailable(data)) {
                        // With the release code set, the time is hidden and only the reason
                        // message explains the slot.
                        if (unAvailableFlashSlotReleaseCode)
                            leftText.visibility = View.GONE
                        // Disables the cell and sets rightText to the unavailable string. The
                        // reason message and divider are shown, so the message text is filled
                        // right after.
                        disableUnavailableFlashSlotCell(false, RADIO_BUTTON_ALPHA_VALUE_DECIMAL, true)
                        flashReasonMessage.text = unavailableFlashErrorMessage
                        flashSlotLabel.setTextColor(ContextCompat.getColor(parentView.context, R.color.n700_coffee_grey))
                    } else {
                        // Same fee rule as order type 1, except that the fallback for a null
                        // charge also counts hasFpSubscription.
                        rightText.text = data.subscriptionDeliveryCharge?.let {
                            if (it >= 0) {
                                getFormattedPriceText(data.fee).strike()
                            } else {
                                getFormattedPriceText(data.fee)
                            }
                        } ?: if (feeWave) getFormattedPriceText(data.fee).strike() else getFormattedPriceText(data.fee)
                        freeText.visibility = View.VISIBLE
                        freeText.text = freeText.context.getString(R.string.str_free)
                        data.subscriptionDeliveryCharge?.let {
                            if (it == 0.0) {
                                freeText.visibility = View.VISIBLE
                            } else if (it > 0) {
                                freeText.text = getFormattedPriceText(it)
                            } else {
                                freeText.visibility = View.GONE
                            }
                        } ?: run {
                            freeText.visibility = if (feeWave) View.VISIBLE else View.GONE
                        }
                        // Reads the free text's final visibility, so it must stay after the charge
                        // logic above.
                        rightText.contentDescription=if (freeText.visibility == View.VISIBLE) resources.getString(R.string.ss_delivery_fee_free_content_description, getFormattedPriceText(data.fee)) else resources.getString(R.string.original_price, getFormattedPriceText(data.fee))
                    }
                }
            }
        }
        // Copies View.isSelected into the radio, so the selected state has to be set before
        // setData for the row to appear checked.
        isChecked = this.isSelected
    }

    /**
     * With showReasonAndLine true, the cell switches to its unavailable look: the unavailable
     * text, reason message and divider, grey text and background, and extra padding. Otherwise
     * each of these is restored, and leftText is made visible again.
     */
    private fun disableUnavailableFlashSlotCell(iscellEnabled: Boolean, alpha: Float, showReasonAndLine : Boolean = false) {
        parentView.isEnabled = iscellEnabled
        radioButton.isEnabled = iscellEnabled
        radioButton.alpha = alpha
        if(showReasonAndLine) {
            rightText.text = this.resources.getString(R.string.unavailable_text)
            flashReasonMessage.visibility = View.VISIBLE
            dividerLine.visibility = View.VISIBLE
            leftText.setTextColor(ContextCompat.getColor(parentView.context, R.color.n700_coffee_grey))
            parentView.setBackgroundColor(ContextCompat.getColor(parentView.context,R.color.n_300_coffee_light))
            updatePaddingForParentView(true)
        }
        else {
            leftText.visibility=View.VISIBLE
            leftText.setTextColor(ContextCompat.getColor(parentView.context, com.dornerel.andztp.R.color.uma_primary_2))
            flashReasonMessage.visibility = View.GONE
            dividerLine.visibility = View.GONE
            parentView.setBackgroundColor(ContextCompat.getColor(parentView.context,com.dornerel.andztp.R.color.uma_secondary_4))
            updatePaddingForParentView(false)

        }
    }

    /**
     * Replaces the row's layout params with full-width, wrap-height RecyclerView params on each
     * call. Vertical padding uses margin_16 when the reason is shown and margin_0 otherwise, and
     * horizontal padding is always margin_0.
     */
    private fun updatePaddingForParentView(showReasonAndLine:Boolean){
        val resources = this.resources
        val mSmallPadding:Int = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_16)
        val mHalfSmallPadding:Int = resources.getDimensionPixelOffset( com.dornerel.andztp.R.dimen.margin_0)

        var params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT)
        parentView.setLayoutParams(params)
        this@SlotSelectionRadioButton.setPadding(mHalfSmallPadding,if (showReasonAndLine) mSmallPadding else mHalfSmallPadding,mHalfSmallPadding,if (showReasonAndLine) mSmallPadding else mHalfSmallPadding)
    }


    /**
     * Also true for FLASH_UNAVAILABLE slots, but only when the V2 unavailable flag is on.
     */
    private fun isFreshPassUserFlashType(mode: Int, data: OrderSlotTime) = (mode == 1 || mode == 2)
            && (data.type == EliteSlotType.FLASH.toString() || isFlashSlotUnavailable(data))

    /**
     * Needs both the V2 feature flag and the FLASH_UNAVAILABLE type; the check without the flag is
     * isFlashDugSlotUnavailable.
     */
    private fun isFlashSlotUnavailable(data: OrderSlotTime) : Boolean {
        return Utils.isFlashUnavailableSlotV2Enabled() && data.type == EliteSlotType.FLASH_UNAVAILABLE.toString()
    }

    private fun isDugFlashType(mode: Int, data: OrderSlotTime, orderType: Int) = ((data.type == EliteSlotType.FLASH.toString() || data.type == EliteSlotType.FLASH_UNAVAILABLE.toString()) && isFlashDugEnabled(orderType))
            && (mode == 1 || mode == 2)

    /**
     * Checks the type alone, with no feature flag.
     */
    private fun isFlashDugSlotUnavailable(data: OrderSlotTime) = data.type == EliteSlotType.FLASH_UNAVAILABLE.toString()

    private fun formatTimeForDUG(time: String) : String {
        return time.substringBefore("-")
    }

    /**
     * Joins the localized prefix and the start time with a single space.
     */
    private fun formatTimeForOneHourDUG(time: String): String {
        return resources.getString(R.string.flash_one_hour_dug) + " " + time.substringBefore("-")
    }

    /**
     * Always formats with the US locale currency, so 9.95 gives "$9.95" whatever the device
     * locale.
     */
    private fun getFormattedPriceText(fee: Double): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(fee)
    }

    /**
     * Unlike the flash check, this one also accepts mode 3, and it matches on either the PREMIUM
     * type or the premium field.
     */
    private fun isPremiumSlotFreshPassUser(mode: Int, data: OrderSlotTime) = (mode == 1 || mode == 2 || mode == 3)
            && (data.type == EliteSlotType.PREMIUM.toString() || data.premium)

    /**
     * Returns the fee text for order type 1 and the time text otherwise, with a null text mapped
     * to an empty string.
     */
    fun getContentDescriptionLastPosition() : CharSequence {
        if(ordType == 1)     {
            if (rightText.text == null) {
                return ""
            } else {
                return rightText.text
            }
        } else {
            if (leftText.text == null) {
                return ""
            } else {
                return leftText.text
            }
        }
    }

    /**
     * True only when the redesign flag is on and the slot is not unavailable under either the
     * flagged or the plain type check.
     */
    private fun isFlashSlotRedesignEnabled(data: OrderSlotTime) : Boolean {
        return UtilFeatureFlagRetriever.isFlashSlotRedesignEnabled() && !isFlashSlotUnavailable(data) && !isFlashDugSlotUnavailable(data)
    }
    /**
     * Order type 2 is the only one treated as having flash slots here.
     */
    private fun isFlashDugEnabled(orderType: Int) = orderType == 2
}
