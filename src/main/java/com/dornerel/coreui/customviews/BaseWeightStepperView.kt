/*
 * Abstract ConstraintLayout base for a weight stepper, whose subclasses supply attribute reading,
 * value refreshing and API calls. Each mutable display property (weight, maxWeight, stepperType,
 * stepperFor, total, weightIncrement) calls updateValues after storing its value, so a subclass
 * can refresh its UI on every change. Accessibility descriptions for the increase and decrease
 * controls are built on each read from weight, maxWeight, stepperType and stepperFor. A Handler
 * and an apiTime counter are provided for subclasses to schedule API work.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

abstract class BaseWeightStepperView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    open var weight: Double = 0.0
        set(value) {
            field = value
            updateValues()
        }

    // Never lower than 1.0
    open var maxWeight:Double = 10.0
        set(value) {
            // Any value at or below 1, such as 0.5, is stored as 1.0, while 1.5 is kept as is.
            field = if (value > 1) value else 1.0
            updateValues()
        }

    /**
     * A value of 1 selects the single-item description strings, and any other value selects the
     * list variants.
     */
    var stepperType = 1
        set(value) {
            field = value
            updateValues()
        }


    var stepperFor = ""
        set(value) {
            field = value
            updateValues()
        }

    var total: Double = 0.0
        set(value) {
            field = value
            updateValues()
        }

    var weightIncrement: Double = 0.25
        set(value) {
            field = value
            updateValues()
        }

    private fun getWeightText(): String {
        // This uses exact Double equality. For example, weight 10.0 with maxWeight 10.0 gives
        // "10.0 max", while 9.75 gives "9.75 pounds".
        return if (weight == maxWeight)
            weight.toString() + " max"
        else
            weight.toString() + " pounds"
    }

    val increaseWeightContentDesc: String
        get() {
            val text = getWeightText()
            // The resource string is formatted with the weight text as its first argument and
            // stepperFor as its second.
            return if (stepperType == 1) {
                context.getString(
                    R.string.coreui_stepper_view_increase_quantity,
                    text,
                    stepperFor
                )
            } else {
                context.getString(
                    R.string.coreui_stepper_view_increase_quantity_list,
                    text,
                    stepperFor
                )
            }
        }

    val decreaseWeightContentDesc: String
        get() {
            val text = getWeightText()
            return if (stepperType == 1) {
                context.getString(
                    R.string.coreui_stepper_view_decrease_quantity,
                    text,
                    stepperFor
                )
            } else {
                context.getString(
                    R.string.coreui_stepper_view_decrease_quantity_list,
                    text,
                    stepperFor
                )
            }
        }


    protected abstract fun readAttributes(attrs: AttributeSet?): Unit?

    open fun callApiWithWeight(weightToUpdate: Double) {}

    abstract fun callApi()

    protected var apiTime: Int = 0

    /**
     * It is built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    protected val apiHandler: Handler =  Handler()

    interface StepperListener {
        fun enableWeightUpdate(): Boolean {
            return true
        }

        // The callback receives quantity as an Int and weight as a Float, although the view stores
        // weight as a Double.
        fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float)
    }

    var listener: StepperListener? = null

    /**
     * Every setter in this class calls it without arguments, so outsideTouch is false on those
     * paths.
     */
    protected abstract fun updateValues(outsideTouch:Boolean = false)

    abstract fun onApiFinished()
}
