/*
 * A plus/minus stepper that changes an integer quantity or, when the base class's mtoWeightEnable
 * is on and weightIncrement is positive, a float weight by that increment. The constructor
 * inflates the data-bound layout, reads XML attributes into the base-class fields, wires the
 * button clicks and renders the current value. Each click changes the value if its bounds allow,
 * announces it for accessibility, notifies the listeners and then calls updateStepperStates, which
 * decides which buttons are enabled. The made-to-order flag setters re-run updateValues, and
 * canAddItemToMtoCart also re-runs updateStepperStates, so the labels and button states follow
 * those flags.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getFloatOrThrow
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaStepperViewBinding
import com.dornerel.coreui.util.OnOutsideTouchViewListener
import com.dornerel.coreui.util.setVisible

/**
 * This class is the [BaseStepperView] implementation with plus and minus buttons
 * for changing the quantity or weight.
 */
class StepperViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseStepperView(context, attrs, defStyleAttr), OnOutsideTouchViewListener {
    /**
     * Called with true after an increment and false after a decrement, and only when the bounds
     * checks let the value change.
     */
    var quantityUpdateListener: QuantityUpdateListener? = null
    /**
     * The plus callback fires before the change and gets the old quantity; the minus callback
     * fires after updateStepperStates and gets the new quantity.
     */
    var quantityBtnClickListener: QuantityButtonClickListener? = null
    // Animations
    private var isAnimating = false
    private var scaleAnimation:ValueAnimator? = null
    private var successAnimation:AnimatorSet? = null
    /**
     * Resolved once in init; setEnable tints the buttons with these colors, and disableStepper
     * also uses disabledColor for the text.
     */
    private var primaryColor: Int = 0
    private var disabledColor: Int = 0
    /**
     * Captured from the inflated layout before anything changes it, so updateStepperStates can
     * restore the text colors after disableStepper has greyed them.
     */
    private var quantityTextColors: ColorStateList? = null
    private var loading: Boolean = false
    /**
     * Assigned in init. Every method below reaches the child views through it, so none of them may
     * run before inflation.
     */
    var binding: UmaStepperViewBinding
    /**
     * Recomputed by updateValues as madeToOrderProduct && !customizedMadeToOrderProduct. It lets
     * minus step from 1 down to 0 and keeps the label updating at quantity 0.
     */
    var isNonCustomizedMadeToOrderProduct: Boolean = false
    /**
     * Read only in updateStepperStates, where it takes part in the case that calls disableStepper.
     */
    var mtoCartCountExceedsLimit: Boolean = false
    /**
     * Setting this or madeToOrderProduct re-runs updateValues, so
     * isNonCustomizedMadeToOrderProduct and the labels stay in step. Button states are not
     * recomputed here.
     */
    override var customizedMadeToOrderProduct: Boolean = false // whether the made-to-order product is customized
        set(value) {
            field = value
            updateValues()
        }
    override var madeToOrderProduct: Boolean = false
        set(value) {
            field = value
            updateValues()
        }
    /**
     * Every check compares this flag with true or false explicitly, so null matches neither. When
     * it is true, plus can go past maxQuantity or maxWeight.
     */
    var canAddItemToMtoCart: Boolean? = null
        set(value) {
            field = value
            updateValues()
            updateStepperStates()
        }
    /**
     * The minus handler calls this listener with the quantity before the decrement and before any
     * bounds check.
     */
    var closeDialogListner: CloseDialogListener? = null
    fun setCloseListener(mCloseListener: CloseDialogListener) {
        closeDialogListner = mCloseListener
    }

    fun setListener(qtyUpdateListener: QuantityUpdateListener) {
        quantityUpdateListener = qtyUpdateListener
    }

    /**
     * Only a true value changes the icons. Setting it back to false leaves the enlarged layout in
     * place.
     */
    var pdpStepperUpdate = false
        set(value) {
            field = value
            updateStepperUi()
        }

    override fun callApi() {
        TODO("Not yet implemented")
    }

    override fun onOutsideTouch() {
    }

    companion object {
        const val SCALE_ANIM_DURATION = 200L
        const val SUCCESS_ANIM_DURATION = 800L
        const val API_DELAY:Long = 1000
        const val DISPLAY_TYPE_WEIGHT = 3
    }

    /**
     * Colors and the binding are set up before readAttributes, because readAttributes calls
     * updateValues, which writes to the bound views. initViews runs after that, so its first
     * updateStepperStates sees the XML values.
     */
    init {
        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        disabledColor = ContextCompat.getColor(context, R.color.uma_stepper_disabled)

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.uma_stepper_view, this, true)
        quantityTextColors = binding.tvStepperQuantity.textColors

        readAttributes(attrs)
        loading = false
        initViews()
        updateValues()
    }

    /**
     * Returns Unit when attributes were read. Returns null when attrs is null, and the base-class
     * defaults then stay in place.
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.StepperViewV2, 0, 0)
            apiTime = a.getInt(R.styleable.BaseStepperView_apiTime, 0)
            quantity = a.getInt(R.styleable.BaseStepperView_quantity, 1)
            // Falls back to 10 when the attribute cannot be read as an int.
            maxQuantity = try {
                a.getInt(R.styleable.BaseStepperView_maxQuantity, 10)
            } catch (e: NumberFormatException) {
                10
            }

            displayType = a.getInt(R.styleable.BaseStepperView_displayType, -1)
            // getFloatOrThrow throws when the attribute is absent, so a missing weightValue gives
            // 0.0.
            weight = try {
                a.getFloatOrThrow(R.styleable.BaseStepperView_weightValue)
            } catch (e: IllegalArgumentException) {
                0.0f
            }
            maxWeight = a.getFloat(R.styleable.BaseStepperView_maxWeight, 10.0f)
            weightIncrement = a.getFloat(R.styleable.BaseStepperView_weightIncrement, .25f)
            weightType = a.getString(R.styleable.BaseStepperView_weightType) ?: "lb"
            updateValues()
            // Recycled last, and the typed array must not be used after this point.
            a.recycle()
            return Unit
        }
        return null
    }

    private fun initViews() {
        // Makes the stepper container fill this view.
        binding.clStepper.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.clStepper.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.clStepper.requestLayout()

        addButtonAnnouncement(binding.ivStepperPlus, true)
        addButtonAnnouncement(binding.ivStepperMinus, true)

        // Update initial state

        updateStepperStates()

        // The weight branch is tried first and the quantity branch only when the weight condition
        // fails. For example, with quantity 9, maxQuantity 10 and a product that is not
        // made-to-order, a click gives 10 and announces "10 max".
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivStepperPlus) {
            lastPressedButtonId = it.id
            quantityBtnClickListener?.onPlusButtonClick(quantity)
            if (mtoWeightEnable && weightIncrement > 0 && (weight < maxWeight || canAddItemToMtoCart == true)) {
                weight += weightIncrement
                quantityUpdateListener?.onQuantityUpdate(true)
            } else if (quantity < maxQuantity || canAddItemToMtoCart == true) {
                // In the announcement condition && binds tighter than ||, so it reads (quantity ==
                // maxQuantity && !madeToOrderProduct) || canAddItemToMtoCart == false.
                quantity++
                announceForAccessibility(
                    if (quantity == maxQuantity && !madeToOrderProduct || canAddItemToMtoCart == false) {
                        "$quantity max"
                    } else {
                        "$quantity in cart"
                    }
                )
                quantityUpdateListener?.onQuantityUpdate(true)
            }
            updateStepperStates()
        }

        // Quantity normally stops at 1. A non-customized made-to-order product may also step from
        // 1 to 0, which is announced with the remove string.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.ivStepperMinus) {
            lastPressedButtonId = it.id
            closeDialogListner?.closeDialog(quantity)
            if (mtoWeightEnable && weightIncrement > 0 && (weight > minWeight || canAddItemToMtoCart == true)) {
                weight -= weightIncrement
                quantityUpdateListener?.onQuantityUpdate(false)
            } else if (quantity > 1 || (isNonCustomizedMadeToOrderProduct && quantity == 1)) {
                quantity--
                announceForAccessibility(
                    if(quantity == 0) {
                        context.getString(R.string.coreui_stepper_view_remove)
                    } else {
                        "$quantity in cart"
                    }
                )
                quantityUpdateListener?.onQuantityUpdate(false)
            }
            updateStepperStates()
            // Runs after updateStepperStates, so the listener sees the new quantity and the new
            // button states.
            quantityBtnClickListener?.onMinusButtonClick(quantity)
        }

        binding.ivStepperPlus.setVisible(true)
        binding.ivStepperMinus.setVisible(true)
        binding.ivStepperPlus.apply {
            this.isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.ivStepperMinus.apply {
            this.isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * First restores the text colors and the normal background, which disableStepper may have
     * replaced. The when cases below are checked in order and the first match wins.
     */
    fun updateStepperStates() {
        quantityTextColors?.let { binding.tvStepperQuantity.setTextColor(it) }
        binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_view_bg)
        // True when quantity is 1 and either isNonCustomizedMadeToOrderProduct or
        // customizedMadeToOrderProduct is set.
        val isNonCustomizationForMtoSelectedAtOrOverMtoLimit =  (isNonCustomizedMadeToOrderProduct && quantity == 1) || (customizedMadeToOrderProduct && quantity == 1)
        if(mtoWeightEnable && weightIncrement > 0) {
            // Compared within half an increment, so steps that are not exact in binary still
            // reach the maximum.
            val isMaxWeightExceedingLimit = weight >= maxWeight - weightIncrement / 2
            // For example, with maxWeight 10 and increment 0.25 the threshold is 9.875, so a
            // weight that drifts to 9.999 still disables plus.
            when {
                isNonCustomizationForMtoSelectedAtOrOverMtoLimit && mtoCartCountExceedsLimit && canAddItemToMtoCart == false -> {
                    disableStepper()
                }
                isNonCustomizationForMtoSelectedAtOrOverMtoLimit && customizedMadeToOrderProduct && canAddItemToMtoCart == false -> {
                    setEnable(binding.ivStepperPlus, false)
                    setEnable(binding.ivStepperMinus, false)
                }
                // This is an exact float comparison with minWeight. On a match only plus is
                // enabled.
                weight == minWeight && madeToOrderProduct && canAddItemToMtoCart == true -> {
                    setEnable(binding.ivStepperPlus, true)
                    setEnable(binding.ivStepperMinus, false)
                }
                !madeToOrderProduct && (isMaxWeightExceedingLimit || canAddItemToMtoCart == false) -> {
                    setEnable(binding.ivStepperPlus, false)
                    setEnable(binding.ivStepperMinus, true)
                }
                madeToOrderProduct && isMaxWeightExceedingLimit -> {
                    setEnable(binding.ivStepperPlus, false)
                    setEnable(binding.ivStepperMinus, true)
                }
                else -> {
                    setEnable(binding.ivStepperPlus, true)
                    setEnable(binding.ivStepperMinus, true)
                }
            }
        } else {
            val isQuantityEqualMaxQuantity = quantity == maxQuantity
            when {
                isNonCustomizationForMtoSelectedAtOrOverMtoLimit && mtoCartCountExceedsLimit && canAddItemToMtoCart == false -> {
                    disableStepper()
                }
                isNonCustomizationForMtoSelectedAtOrOverMtoLimit && customizedMadeToOrderProduct && canAddItemToMtoCart == false -> {
                    setEnable(binding.ivStepperPlus, false)
                    setEnable(binding.ivStepperMinus, false)
                }
                isNonCustomizationForMtoSelectedAtOrOverMtoLimit && canAddItemToMtoCart == true -> {
                    setEnable(binding.ivStepperPlus, true)
                    setEnable(binding.ivStepperMinus, false)
                }
                // Reads as (!madeToOrderProduct && (atMax || canAdd == false)) ||
                // (madeToOrderProduct && atMax). The test is ==, so a quantity pushed above the
                // maximum while canAddItemToMtoCart is true does not match this case.
                !madeToOrderProduct && (isQuantityEqualMaxQuantity || canAddItemToMtoCart == false) || madeToOrderProduct && isQuantityEqualMaxQuantity -> {
                    setEnable(binding.ivStepperPlus, false)
                    setEnable(binding.ivStepperMinus, true)
                }
                else -> {
                    setEnable(binding.ivStepperPlus, true)
                    setEnable(binding.ivStepperMinus, true)
                }
            }
        }
    }
    /**
     * Acts only at quantity 1 on products that are not made-to-order. A later updateStepperStates
     * call overwrites what it sets.
     */
    fun disableMinusButtonSNS() {
        if (quantity == 1 && !madeToOrderProduct) {
            setEnable(binding.ivStepperPlus, true)
            setEnable(binding.ivStepperMinus, false)
        }
    }

    override fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {
    }

    override fun detectOutsideTouch(): Boolean {
        return true
    }

    override fun onApiFinished() {
    }

    /**
     * Unlike the other cases, this also greys the text and swaps the background. The next
     * updateStepperStates call undoes both.
     */
    fun disableStepper() {
        setEnable(binding.ivStepperPlus, false)
        setEnable(binding.ivStepperMinus, false)
        binding.tvStepperQuantity.setTextColor(disabledColor)
        binding.clStepper.setBackgroundResource(R.drawable.core_ui_uma_stepper_new_view_bg_disabled)

    }
    /**
     * The value label is rewritten only when quantity > 0 or the product is a non-customized
     * made-to-order one. Otherwise a quantity of 0 leaves the previous text. The button
     * descriptions are refreshed every time using stepperFor.
     */
    override fun updateValues(outsideTouch: Boolean) {
        isNonCustomizedMadeToOrderProduct = madeToOrderProduct && !customizedMadeToOrderProduct

        if (quantity > 0 || isNonCustomizedMadeToOrderProduct) {
            if (mtoWeightEnable && weightIncrement > 0) {
                // Float.toString is used here, so 1.25f shows as "1.25" and 2.0f as "2.0".
                binding.tvStepperQuantity.text =
                    binding.tvStepperQuantity.context.getString(R.string.quantity_display_weight, weight.toString())
                binding.tvStepperQuantity.contentDescription =
                    binding.tvStepperQuantity.context.getString(R.string.coreui_schedule_save_stepper_view_weight, weight.toString())

            } else {
                binding.tvStepperQuantity.text = quantity.toString()
                binding.tvStepperQuantity.contentDescription =
                    binding.tvStepperQuantity.context.getString(R.string.coreui_schedule_save_stepper_view_quantity, quantity.toString())

            }
        }

        binding.ivStepperPlus.contentDescription = context.getString(R.string.coreui_schedule_save_stepper_view_increase_quantity, stepperFor)
        binding.ivStepperMinus.contentDescription = context.getString(R.string.coreui_schedule_save_stepper_view_decrease_quantity, stepperFor)

    }

    /**
     * Gives both icons the margin_24 size, with a start margin on minus and an end margin on plus.
     */
    private fun updateStepperUi() {
        if (pdpStepperUpdate) {
            val size = resources.getDimensionPixelSize(R.dimen.margin_24)
            updateIconLayout(
                binding.ivStepperMinus,
                resources.getDimensionPixelSize(R.dimen.margin_22),
                null,
                size
            )
            updateIconLayout(
                binding.ivStepperPlus,
                null,
                resources.getDimensionPixelSize(R.dimen.margin_22),
                size
            )
        }
    }

    private fun updateIconLayout(
        iconView: ImageView,
        marginStart: Int?,
        marginEnd: Int?,
        iconSize: Int
    ) {
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Assumes the parent layout uses margin layout params, and the cast throws if it does not.
        // A null margin leaves the existing one unchanged.
        val layoutParams = iconView.layoutParams as ViewGroup.MarginLayoutParams
        marginStart?.let { layoutParams.marginStart = it }
        marginEnd?.let { layoutParams.marginEnd = it }

        layoutParams.width = iconSize
        layoutParams.height = iconSize

        // Assigning the params back is what makes the view lay out again with the new size.
        iconView.layoutParams = layoutParams
    }

    private fun isEnable(image: AppCompatImageView): Boolean {
       return image.isEnabled
    }

    /**
     * Uses a single solid tint for each state, so an enabled button is always primaryColor and a
     * disabled one always disabledColor.
     */
    private fun setEnable(image: AppCompatImageView, value: Boolean) {
        image.isEnabled = value
        image.imageTintList = if (value){
            ColorStateList.valueOf(primaryColor)
        } else {
            ColorStateList.valueOf(disabledColor)
        }
    }

    fun setQtyButtonClickListener(qtyButtonClickListener: QuantityButtonClickListener) {
        quantityBtnClickListener = qtyButtonClickListener
    }

}
