/*
 * Shows a weight picker that starts as a single add button and, once the weight is above zero,
 * switches to a minus, quantity and plus row inside a ViewSwitcher. Each tap changes weight by
 * weightIncrement, reads the new value aloud for accessibility and slides the quantity text up or
 * down. The tap also sets runApiAfterAnimationEnd, and the shared animation listener turns the end
 * of that slide into a posted callApi. callApi disables both buttons and reports the step count
 * and weight to listener. The buttons stay disabled until onApiFinished re-enables them and
 * announces the result.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornerel.coreui.R
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import java.text.DecimalFormat

class SelectWeightStepperView : BaseWeightStepperView {

    private val addWeightButton get() = findViewById<TextView>(R.id.addWeightButton)
    private val umaWeightStepperMinus get() = findViewById<TextView>(R.id.umaWeightStepperMinus)
    private val umaWeightStepperPlus get() = findViewById<TextView>(R.id.umaWeightStepperPlus)
    private val umaWeightStepperQty get() = findViewById<TextSwitcher>(R.id.umaWeightStepperQty)
    private val viewSwitcherWeight get() = findViewById<ViewSwitcher>(R.id.viewSwitcherWeight)

    /**
     * Each tap sets this flag, and the first animation end that sees it clears it. Both animations
     * share animationListener, so only one update starts per tap.
     */
    private var runApiAfterAnimationEnd = false

    /**
     * Every assignment, including the += from the buttons, redraws through updateWeightValue. A
     * value of zero or below also fires onEmptyWeight, which is still null while the constructor
     * reads attributes.
     */
    override var weight: Double = 0.0
        set(value) {
            field = value
            updateValues()
            updateWeightValue()
            if (field <= 0) {
                onEmptyWeight?.invoke()
            }
        }

    /**
     * Redraws so the plus button's dimming follows the new limit.
     */
    override var maxWeight = 10.0
        set(value) {
            field = value
            updateValues()
            updateWeightValue()
        }

    private var animationListener =
        object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (runApiAfterAnimationEnd) {
                    runApiAfterAnimationEnd = false
                    updateWeight(API_DELAY)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    /**
     * False until the stepper row has been shown once. updateWeightValue uses it to show that row
     * without animation the first time, and to switch back to the add button only after that.
     */
    private var isInitialized = false
    var addButtonLabel: String? = ""
        set(value) {
            field = value
            updateAddButtonLabel(value)
        }

    /**
     * Keeps at most two decimals and drops trailing zeros, so 2.50 gives "2.5", 3.0 gives "3" and
     * 0.30000000000000004 gives "0.3". The separator follows the default locale.
     */
    private fun round(number: Double): String {
        val df = DecimalFormat("#.##")
        return df.format(number)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * setupLayout must run first because the setters reached from readAttributes look up views in
     * the inflated layout. readAttributes must run before initViews, which picks colors from
     * stepperType.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        setupLayout()
        readAttributes(attrs)
        initViews()
    }

    private fun setupLayout() =
        LayoutInflater.from(context).inflate(R.layout.uma_core_ui_weight_stepper_view, this, true)

    private fun initViews() {
        viewSwitcherWeight.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        viewSwitcherWeight.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)

        if (stepperType == 1) {
            viewSwitcherWeight.setBackgroundResource(R.drawable.uma_core_ui_weight_stepper_view_bg)
            umaWeightStepperPlus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            umaWeightStepperMinus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            viewSwitcherWeight.setBackgroundResource(R.drawable.uma_core_ui_stepper_view_bg)
            umaWeightStepperPlus.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
            umaWeightStepperMinus.setTextColor(ContextCompat.getColor(context, R.color.uma_white))
        }

        addWeightButton.setOnClickListener {
            // showNext runs and isInitialized is set before the weight changes. The setter
            // therefore sees the stepper row already displayed and does not switch again.
            if (listener != null && listener!!.enableWeightUpdate()) {
                setUpAnimation()
                viewSwitcherWeight.showNext()
                isInitialized = true
                weight += weightIncrement
                runApiAfterAnimationEnd = true
                announceForAccessibility("${round(weight)} pounds")

                // Sets the text without animation because the whole row is already sliding in.
                umaWeightStepperQty.setCurrentText("$weight lb")
                // The 100 ms delay lets the row appear before focus moves to the plus button.
                umaWeightStepperPlus.postDelayed({
                    umaWeightStepperPlus.requestFocus()
                    umaWeightStepperPlus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 100)
            }
        }

        // Both children of the TextSwitcher come from this factory, so they share the size and the
        // stepperType color.
        umaWeightStepperQty.setFactory {
            TextView(context).apply {
                textSize = 15f
                if (stepperType == 1) {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.uma_white))
                }
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        // This second call is needed because the call made from readAttributes ran before the
        // factory existed and skipped the text. For a starting weight of 2, that earlier call
        // already switched rows, so this call only writes "2.0 lb".
        updateWeightValue()

        umaWeightStepperQty.setOnClickListener {
            selectWeightListener?.onClicked()
        }

        umaWeightStepperPlus.setOnClickListener {
            // With maxWeight 10 and an increment of 0.5, a weight of 9.5 steps to 10.0 and is
            // announced as "10 max". A weight of 10.0 does not change.
            if (weight + weightIncrement <= maxWeight) {
                weight += weightIncrement
                runApiAfterAnimationEnd = true
                val weightStandard = round(weight)
                announceForAccessibility(
                    if (weight == maxWeight)
                        "$weightStandard max"
                    else
                        "$weightStandard pounds"
                )
                setUpAnimation()
                umaWeightStepperQty.setText("$weight lb")
            }
        }

        umaWeightStepperMinus.setOnClickListener {
            if (weight > 0) {
                // A remainder below half an increment (a weight under one increment, or rounding
                // drift from steps of 0.1) becomes 0.0, so the weight never goes negative.
                weight = (weight - weightIncrement).takeIf { it >= weightIncrement / 2 } ?: 0.0
                // For a step that reaches zero, the setter has already started the slide back to
                // the add button. That animation ends on a later frame, after this flag is set.
                runApiAfterAnimationEnd = true
                announceForAccessibility("${round(weight)} pounds")
            }
            // Runs even when weight was already zero, so the next text change or switch slides
            // down.
            setDownAnimation()
            // At zero the row has slid back to the add button, so focus moves there instead of
            // updating text that is hidden.
            if (weight == 0.0) {
                addWeightButton.postDelayed({
                    addWeightButton.requestFocus()
                    addWeightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 100)
            } else {
                umaWeightStepperQty.setText("$weight lb")
            }
        }
    }

    var onEmptyWeight: (() -> Unit)? = null

    var selectWeightListener: SelectWeightListener? = null

    /**
     * The 400 ms delay lets earlier announcements finish. Plus stays disabled at the limit, while
     * minus is always re-enabled.
     */
    override fun onApiFinished() {
        Handler().postDelayed({
            umaWeightStepperPlus.isEnabled = weight < maxWeight
            umaWeightStepperMinus.isEnabled = true
            if (weight == 0.0) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                // The view's handler is null when it is not attached, and then the removal message
                // is skipped.
                handler?.postDelayed(
                    {
                        announceForAccessibility(
                            if (stepperType == 1)
                                context.getString(
                                    R.string.coreui_stepper_view_item_removed,
                                    total.toString()
                                )
                            else
                                context.getString(R.string.coreui_stepper_view_item_removed_list)
                        )
                    },
                    400
                )
            } else {
                announceForAccessibility(
                    if (stepperType == 1) context.getString(
                        R.string.coreui_stepper_view_quantity_in_cart,
                        weight.toString(),
                        total.toString()
                    ) else context.getString(
                        R.string.coreui_stepper_view_quantity_in_list,
                        weight.toString()
                    )
                )
            }
        }, 400)
    }

    private fun setDownAnimation() {
        viewSwitcherWeight.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        viewSwitcherWeight.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)
        umaWeightStepperQty.setInAnimation(context, R.anim.uma_core_ui_slide_down_in)
        umaWeightStepperQty.setOutAnimation(context, R.anim.uma_core_ui_slide_down_out)
        setAnimationListener()
    }

    private fun setUpAnimation() {
        viewSwitcherWeight.setInAnimation(context, R.anim.uma_core_ui_slide_up_in)
        viewSwitcherWeight.setOutAnimation(context, R.anim.uma_core_ui_slide_up_out)
        umaWeightStepperQty.setInAnimation(context, R.anim.uma_core_ui_slide_up_in)
        umaWeightStepperQty.setOutAnimation(context, R.anim.uma_core_ui_slide_up_out)
        setAnimationListener()
    }

    /**
     * The switcher's in animation and the quantity's out animation both report to
     * animationListener, so a tap that moves either one ends in an update.
     */
    private fun setAnimationListener() {
        viewSwitcherWeight.inAnimation.setAnimationListener(null)
        umaWeightStepperQty.outAnimation.setAnimationListener(null)
        viewSwitcherWeight.inAnimation.setAnimationListener(animationListener)
        umaWeightStepperQty.outAnimation.setAnimationListener(animationListener)
    }

    override fun callApi() {
        umaWeightStepperMinus.isEnabled = false
        umaWeightStepperPlus.isEnabled = false
        // The value is truncated: 1.5 / 0.5 gives 3, while 1.25 / 0.5 gives 2.5, which becomes 2.
        val stepCount: Double = weight / weightIncrement
        listener?.onWeightUpdate(this, stepCount.toInt(), weight.toFloat())
    }

    private fun updateWeight(time: Long) {
        // Clearing pending callbacks first means taps in quick succession collapse into a single
        // callApi.
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({
            callApi()
        }, time)
    }

    private fun updateWeightValue() {
        // A first positive weight switches straight to the stepper row. The text is written only
        // once the factory has created the TextSwitcher's views.
        if (weight > 0 && !isInitialized) {
            viewSwitcherWeight.setAnimateFirstView(false)
            viewSwitcherWeight.showNext()
            if (umaWeightStepperQty.currentView != null) umaWeightStepperQty.setCurrentText("$weight lb")
            isInitialized = true
        } else if (weight > 0) {
            if (viewSwitcherWeight.displayedChild == 0) {
                setUpAnimation()
                viewSwitcherWeight.showNext()
            }
            if (umaWeightStepperQty.currentView != null) umaWeightStepperQty.setCurrentText("$weight lb")
        } else if (weight == 0.0 && isInitialized) {
            if (viewSwitcherWeight.displayedChild != 0) {
                setDownAnimation()
                viewSwitcherWeight.showPrevious()
            }
        }
        // The plus button is dimmed only at exactly maxWeight. Its enabled state is set separately
        // in onApiFinished.
        umaWeightStepperPlus.setAlpha(if (weight == maxWeight) 0.5f else 1.0f)
        umaWeightStepperMinus.contentDescription = decreaseWeightContentDesc
        umaWeightStepperPlus.contentDescription = increaseWeightContentDesc
    }

    override fun callApiWithWeight(weightToUpdate: Double) {
        umaWeightStepperPlus.isEnabled = false
        umaWeightStepperMinus.isEnabled = false
        // The step count comes from the current weight, while the reported weight is
        // weightToUpdate.
        val stepCount: Double = weight / weightIncrement
        listener?.onWeightUpdate(this, stepCount.toInt(), weightToUpdate.toFloat())
    }

    override fun updateValues(outsideTouch: Boolean) {
    }

    private fun updateAddButtonLabel(label: String?) {
        addWeightButton.text = label
    }

    override fun readAttributes(attrs: AttributeSet?): Unit? {
        // Returns null and reads nothing when attrs is null, so weight and maxWeight keep their
        // defaults of 0 and 10.
        return attrs?.let {
            val arr = context.obtainStyledAttributes(
                attrs, R.styleable.UMAStepperView, 0, 0
            )
            val baseArr = context.obtainStyledAttributes(attrs, R.styleable.BaseStepperView, 0, 0)
            apiTime = baseArr.getInt(R.styleable.BaseStepperView_apiTime, 0)
            baseArr.recycle()
            stepperType = arr.getInt(R.styleable.UMAStepperView_stepperType, 1)
            val pickerArr = context.obtainStyledAttributes(attrs, R.styleable.EditTextPicker, 0, 0)
            // minValue becomes the starting weight. It is assigned before maxWeight, so its redraw
            // compares against the default limit of 10.
            weight = pickerArr.getInt(R.styleable.EditTextPicker_minValue, 0).toDouble()
            maxWeight = pickerArr.getInt(R.styleable.EditTextPicker_maxValue, 10).toDouble()
            pickerArr.recycle()
            // A missing label reads as null, which clears the add button's text.
            addButtonLabel = arr.getString(R.styleable.UMAStepperView_uma_add_button_label)
            arr.recycle()
            updateValues()
        }
    }

    companion object {
        /**
         * Zero delay still posts callApi, so it runs after the current message finishes rather
         * than inside the animation callback.
         */
        const val API_DELAY: Long = 0
    }

}
