package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

/**
 * Common state and logic of the quantity/weight steppers ([StepperView], [StepperViewV2],
 * [StepperViewV3], [UMAStepperView]). Every bound value reruns [updateValues].
 */
abstract class BaseStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    open var quantity: Int = 0
        set(value) {
            field = value
            updateValues()
        }

    var maxQuantity: Int = 10
        set(value) {
            field = value
            updateValues()
        }

    var weight: Float = 0f
        set(value) {
            field = value
            updateValues()
        }

    var maxWeight: Float = 10f
        set(value) {
            field = value
            updateValues()
        }

    var minWeight: Float = 0f
        set(value) {
            field = value
            updateValues()
        }

    var weightIncrement: Float = 0.25f
        set(value) {
            field = value
            updateValues()
        }

    var weightType: String = "lb"
        set(value) {
            field = value
            updateValues()
        }

    var displayType: Int = -1
        set(value) {
            field = value
            updateValues()
        }

    /**
     * The display type bound first; see setDisplayType in BaseStepperViewKt.
     */
    var originalDisplayType: Int = -1
    var hasOriginalDisplayTypeBeenSet = false

    var stepperFor = ""
        set(value) {
            field = value
            updateValues()
        }

    /**
     * Items in the cart, used in the announcements.
     */
    var total: Int = 0
        set(value) {
            field = value
            updateValues()
        }

    /**
     * 1 for the cart, any other value for a list.
     */
    var moduleType: Int = 1
        set(value) {
            field = value
            updateValues()
        }

    open var madeToOrderProduct: Boolean = false
    open var customizedMadeToOrderProduct: Boolean = false
    var showToastMsg: Boolean = false
    var mtoWeightEnable: Boolean = false

    /**
     * Id of the plus or minus view that was tapped last.
     */
    var lastPressedButtonId: Int = View.NO_ID

    protected var apiTime: Int = 0

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the view must be
     * created on a Looper thread such as the main thread.
     */
    protected val apiHandler: Handler = Handler()

    var listener: StepperListener? = null

    private fun getQuantityText(): String {
        return if (quantity == maxQuantity) "$quantity max" else quantity.toString()
    }

    val increaseQuantityContentDesc: String
        get() = context.getString(
            if (moduleType == 1) R.string.coreui_stepper_view_increase_quantity
            else R.string.coreui_stepper_view_increase_quantity_list,
            getQuantityText(),
            stepperFor
        )

    val decreaseQuantityContentDesc: String
        get() = context.getString(
            if (moduleType == 1) R.string.coreui_stepper_view_decrease_quantity
            else R.string.coreui_stepper_view_decrease_quantity_list,
            getQuantityText(),
            stepperFor
        )

    protected fun View.addButtonAnnouncement(isAnnouncedAsButton: Boolean) {
        addButtonAnnouncement(this, isAnnouncedAsButton)
    }

    protected abstract fun readAttributes(attrs: AttributeSet?): Unit?

    abstract fun callApi()

    /**
     * Reports the given amounts instead of the stepper's own.
     */
    open fun callApiWithQuantity(quantityToUpdate: Int, weightToUpdate: Float) {}

    protected abstract fun updateValues(outsideTouch: Boolean = false)

    /**
     * Must be called once the update request ends, whatever its outcome.
     */
    abstract fun onApiFinished()

    /**
     * Text to announce after the next update instead of the built-in one.
     */
    open fun onApiFinishedTalkBack(accessibilityTextNew: String) {}

    interface StepperListener {
        fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float)

        // Quantity updates are allowed unless the listener overrides this.
        fun enableQuantityUpdate(): Boolean {
            return true
        }

        fun onStepperVisibilityChange(isStepperVisible: Boolean) {}

        fun showMtoQuantityBottomSheet() {}

        /**
         * Whether a made-to-order item may go from [qty] up by one, given [maxMTOQuantity].
         */
        fun getCartCount(qty: Int, maxMTOQuantity: Int): Boolean {
            return qty < maxMTOQuantity
        }

        fun onMtoCartLimitReached() {}
    }
}
