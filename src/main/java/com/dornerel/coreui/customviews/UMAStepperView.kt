/*
 * Shows a quantity stepper that swaps between an add button and a minus/count/plus row inside a
 * view switcher, and reports the chosen quantity to a listener after a debounce. The quantity and
 * product-flag setters re-run updateQuantityValue, which picks the visible switcher child and the
 * plus button's enabled state. Clicks change quantity, animate the count and post callApi on
 * apiHandler after a delay, cancelling any earlier post. callApi disables both step buttons and
 * hands quantity to the listener, and onApiFinished re-enables them and makes the accessibility
 * announcements. During init, animations load first, then attributes are read, the layout is
 * inflated, the label is applied and the views are wired.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaCoreUiStepperViewBinding

/*
 * UMAStepperView is the stepper design for UMA
 * This custom view uses @UmaCoreUiStepperViewBinding which has it's own xml and uses ViewSwitcher
 * to switch from "Add" CTA and Stepper view with +/- options
 *
 * BaseStepperView is the parent class which contains common methods and logic that needs to be inherited
 * by all types of stepper views
 */
open class UMAStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStepperView(context, attrs, defStyleAttr) {

    /**
     * Stays null until setupLayout inflates the layout. Every access uses safe calls, so setters
     * fired by readAttributes before inflation change no views.
     */
    private var binding: UmaCoreUiStepperViewBinding? = null
    private lateinit var inAnimDown: Animation
    private lateinit var inAnimUp: Animation
    /**
     * Debounce in milliseconds for increments and for decrements that stay above zero. A decrement
     * to zero posts with no delay.
     */
    private var apiDelay: Long = 1000

    /**
     * Sets stepper quantity and refreshes the view
     */
    override var quantity: Int = 0
        set(value) {
            // Each assignment, including the += and -= in the click handlers, re-runs
            // updateQuantityValue so the switcher and plus state follow the new value.
            field = value
            updateValues()
            updateQuantityValue()
        }
    override var madeToOrderProduct: Boolean = false
        set(value) {
            field = value
            updateValues()
            updateQuantityValue()
        }
    private var runApiAfterAnimationEnd = false
    /**
     * Becomes true once the stepper child has been shown. It separates the first positive quantity
     * from later ones and lets a zero switch back to the add button.
     */
    private var isInitialized = false
    /**
     * True when the last tap was on the add button; onApiFinished then moves focus to the plus
     * button.
     */
    var addButtonClick = false
    /**
     * Three states: only false disables plus; null and true leave it to the other checks in
     * isPlusEnabled.
     */
    var canAddItemToMtoCart: Boolean? = null
        set(value) {
            field = value
            updateQuantityValue()
        }
    var mtoCartMultiLineItem: Boolean = false
        set(value) {
            field = value
            updateValues()
            updateQuantityValue()
        }
    var addButtonLabel: String? = ""
        set(value) {
            field = value
            updateAddButtonLabel(value)
        }
    private var stepperContext: Context = context

    init {
        inAnimDown = AnimationUtils.loadAnimation(context, R.anim.uma_core_ui_slide_down_in)
        inAnimUp = AnimationUtils.loadAnimation(context, R.anim.uma_core_ui_slide_up_in)
        readAttributes(attrs)
        setupLayout()
        // readAttributes already set the label, but binding was still null, so it is applied again
        // here after inflation.
        addButtonLabel?.takeIf { it.isNotEmpty() }?.let { updateAddButtonLabel(it) }
        initViews()
    }

    private fun setupLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(stepperContext), R.layout.uma_core_ui_stepper_view, this, true)
    }

    /**
     * Performs the initial setup of the views. Updates views, click listeners and stepper view/Add button switch
     */
    private fun initViews() {
        // The quantity switcher builds its children from this factory: centered white 16sp text
        // views that fill the switcher.
        binding?.umaStepperQty?.setFactory {
            val tv =
                AppCompatTextView(stepperContext)
            tv.textSize = 16f
            tv.setTextColor(ContextCompat.getColor(stepperContext, android.R.color.white))
            tv.gravity = Gravity.CENTER
            tv.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return@setFactory tv
        }
        updateClickListeners()
        updateQuantityValue()
    }

    /**
     * Adds on click listeners to "Add" CTA, "+"/"-" buttons
     */
    private fun updateClickListeners() {
        // Consuming every touch keeps the count display inert, so only the buttons change the
        // value.
        binding?.umaStepperQty?.setOnTouchListener { _, _ ->
            true
        }
        binding?.addButton?.setOnClickListener {
            val binding = binding
            addButtonClick = true
            when {
                // Made-to-order multi-line items never step here; the listener shows a bottom
                // sheet and quantity is left unchanged.
                madeToOrderProduct && mtoCartMultiLineItem -> {
                    listener?.showMtoQuantityBottomSheet()
                }
                // Otherwise the add happens only if the listener returns true. A null listener or
                // a false result leaves the add button showing.
                listener?.enableQuantityUpdate() == true -> {
                    // Switching and setting isInitialized before the increment makes the setter
                    // take its later-update branch. That branch sees displayedChild is no longer
                    // 0, so it skips a second showNext, which would cycle back to the add button.
                    binding?.viewSwitcher?.showNext()
                    isInitialized = true
                    quantity += 1
                    binding?.umaStepperQty?.let { animateUpIn(it) }
                    updateQuantity(apiDelay)
                    announceForAccessibility(quantity.toString())
                    binding?.umaStepperQty?.setText(quantity.toString())
                }
            }
        }
        binding?.umaStepperPlus?.setOnClickListener {
            addButtonClick = false
            when {
                madeToOrderProduct -> {
                    handlePlusClickForMtoProductWithFFEnabled()
                }
                else -> {
                    handlePlusClickForRegularProductWithFFEnabled()
                }
            }
        }
        binding?.umaStepperMinus?.setOnClickListener {
            addButtonClick = false
            when {
                // At zero the tap changes nothing and only the focus step below runs.
                quantity > 0 -> {
                    quantity -= 1
                    binding?.umaStepperQty?.let { animateDownIn(it) }
                    // Reaching zero calls the API at once instead of debouncing. The setter has
                    // already switched back to the add button because isInitialized is set.
                    updateQuantity(if (quantity == 0) 0 else apiDelay)
                    announceForAccessibility(quantity.toString())
                }
            }
            // After 100 ms, focus moves to the add button, which is visible again at zero, and a
            // focus event is sent for screen readers.
            if (quantity == 0) {
                binding?.addButton?.postDelayed({
                    binding?.addButton?.requestFocus()
                    binding?.addButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }, 100)
            }
        }
    }
    private fun handlePlusClickForRegularProductWithFFEnabled() {
        when {
            // At the maximum the tap is ignored. For example, with maxQuantity 10 and quantity 10
            // there is no change and no API call.
            quantity < maxQuantity -> {
                quantity += 1
                binding?.umaStepperQty?.let {
                    animateUpIn(it)
                }
                // A fresh delegate is installed on each successful tap. It reads quantity when
                // node info is built, so at the maximum, or when cart adds are refused, the plus
                // button reads e.g. "10 max".
                binding?.umaStepperPlus?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        if ((quantity == maxQuantity &&
                                !madeToOrderProduct) ||
                            canAddItemToMtoCart == false
                        ) {
                            info.text = "$quantity max"
                        }
                    }
                }
                updateQuantity(apiDelay)
            }
        }
    }

    private fun handlePlusClickForMtoProductWithFFEnabled() {
        // For made-to-order products the listener decides from the current and maximum quantity
        // whether another unit fits, so maxQuantity alone does not cap it here.
        if (listener?.getCartCount(quantity, maxQuantity) == true) {
            quantity += 1
            binding?.umaStepperQty?.let {
                animateUpIn(it)
            }
            updateQuantity(apiDelay)
            binding?.umaStepperPlus?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if ((quantity == maxQuantity &&
                            madeToOrderProduct)
                        || canAddItemToMtoCart == true
                    ) {
                        info.text = "$quantity"
                    }
                }
            }
        }
    }

    private fun animateDownIn(tv: View) {
        // Resetting and clearing first restarts the slide from its beginning when taps arrive
        // while a previous slide is still running.
        inAnimDown.reset()
        tv.clearAnimation()
        tv.startAnimation(inAnimDown)
    }

    private fun animateUpIn(tv: View) {
        inAnimUp.reset()
        tv.clearAnimation()
        tv.startAnimation(inAnimUp)
    }

    /**
     * Resets the handler every time there is a change in the quantity
     */
    private fun updateQuantity(time: Long) {
        // Dropping every pending callback and message on apiHandler collapses rapid taps into one
        // callApi. That call uses the final quantity and fires time ms after the last tap.
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({
            callApi()
        }, time)
    }
    private fun ctaSwitchToStepper() {
        when {
            // When both flags are true no branch matches and the add button stays visible,
            // matching the bottom-sheet path in the add click.
            !madeToOrderProduct && !mtoCartMultiLineItem -> binding?.viewSwitcher?.showNext()
            madeToOrderProduct && !mtoCartMultiLineItem -> binding?.viewSwitcher?.showNext()
            !madeToOrderProduct && mtoCartMultiLineItem -> binding?.viewSwitcher?.showNext()
        }
    }

    /**
     * Plus is disabled for a regular product at its maximum, or whenever canAddItemToMtoCart is
     * false. For example, with max 5 and quantity 5, a regular product gets a disabled plus and a
     * made-to-order one stays enabled.
     */
    private fun isPlusEnabled() = !(quantity == maxQuantity && !madeToOrderProduct) && canAddItemToMtoCart != false

    /**
     * Updates the Stepper view UI depending on the quantity
     */
    private fun updateQuantityValue() {
        when {
            // First positive quantity: animateFirstView is turned off so the switch happens
            // without animation. In this branch plus ignores maxQuantity and checks only
            // canAddItemToMtoCart.
            quantity > 0 && !isInitialized -> {
                val binding = binding
                binding?.viewSwitcher?.animateFirstView = false
                ctaSwitchToStepper()
                binding?.umaStepperQty?.setCurrentText(quantity.toString())
                isInitialized = true
                binding?.umaStepperPlus?.isEnabled = canAddItemToMtoCart != false
                binding?.umaStepperPlus?.alpha = if (canAddItemToMtoCart == false) 0.5f else 1.0f
            }
            quantity > 0 -> {
                val binding = binding
                // Switch only while the add button is still shown, because showNext on the stepper
                // child would cycle back to it.
                if (binding?.viewSwitcher?.displayedChild == 0) {
                    ctaSwitchToStepper()
                }
                binding?.umaStepperQty?.setCurrentText(quantity.toString())
                binding?.umaStepperPlus?.isEnabled = isPlusEnabled()
                binding?.umaStepperPlus?.alpha = if (isPlusEnabled()) 1.0f else 0.5f
            }
            quantity == 0 && isInitialized -> {
                val binding = binding
                // With a null binding the condition holds, but the safe call does nothing.
                if (binding == null || binding.viewSwitcher.displayedChild != 0) {
                    binding?.viewSwitcher?.showPrevious()
                }
            }
        }
        // Content descriptions are reapplied after every quantity or flag change, whichever branch
        // ran.
        binding?.umaStepperMinus?.contentDescription = decreaseQuantityContentDesc
        binding?.umaStepperPlus?.contentDescription = increaseQuantityContentDesc
    }

    /**
     * The outsideTouch variant does nothing in this stepper.
     */
    override fun updateValues(outsideTouch: Boolean) {}

    /**
     * This function must be invoked as soon as the API is called
     */
    override fun callApi() {
        // Both step buttons stay disabled until onApiFinished, so no new taps arrive while the
        // listener handles this quantity.
        binding?.umaStepperPlus?.isEnabled = false
        binding?.umaStepperMinus?.isEnabled = false
        listener?.onAmountUpdate(this, quantity, weight)
    }

    /**
     * This function must be invoked once API is called. Should get invoked independent of
     * success/failure/cancellation status of the API
     */
    override fun onApiFinished() {
        binding?.umaStepperPlus?.isEnabled = isPlusEnabled()
        binding?.umaStepperMinus?.isEnabled = true
        // Focus returns to plus after an add tap or when the quantity is 1, which is the state
        // right after the first add.
        if (addButtonClick || quantity == 1) {
            binding?.umaStepperPlus?.requestFocus()
            binding?.umaStepperPlus?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // Announcements wait 400 ms. The removal message waits another 400 ms on the view's own
        // handler, which is null and skips the post when the view is not attached to a window.
        Handler().postDelayed({
            if (quantity == 0) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                handler?.postDelayed({
                    // module type 1 announces cart texts, any other type announces list texts
                    announceForAccessibility(
                        if (moduleType == 1) {
                            stepperContext.getString(
                                R.string.coreui_stepper_view_item_removed,
                                total.toString()
                            )
                        } else {
                            stepperContext.getString(
                                R.string.coreui_stepper_view_item_removed_list
                            )
                        }
                    )
                }, 400)
            } else {
                announceForAccessibility(
                    if (moduleType == 1) {
                        stepperContext.getString(
                            R.string.coreui_stepper_view_quantity_in_cart,
                            quantity.toString(),
                            total.toString()
                        )
                    } else {
                        stepperContext.getString(
                            R.string.coreui_stepper_view_quantity_in_list,
                            quantity.toString()
                        )
                    }
                )
            }
        }, 400)
    }

    /**
     * sets cta label
     */
    private fun updateAddButtonLabel(cta: String?) {
        binding?.addButton?.text = cta
    }

    /**
     * read the custom view xml attributes
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? {
        // Returns null and keeps the defaults when there are no attributes. Otherwise maxQuantity
        // falls back to 10 and apiTime and quantity to 0.
        return attrs?.let {
            val typedArray = stepperContext.obtainStyledAttributes(
                it,
                R.styleable.UMAStepperView,
                0, 0
            )
            apiTime = typedArray.getInt(
                R.styleable.BaseStepperView_apiTime,
                0
            )
            quantity = typedArray.getInt(
                R.styleable.BaseStepperView_quantity,
                0
            )
            maxQuantity = typedArray.getInt(
                R.styleable.BaseStepperView_maxQuantity,
                10
            )
            addButtonLabel = typedArray.getString(R.styleable.UMAStepperView_uma_add_button_label)
            // The typed array must be recycled after the last read and before the method returns.
            typedArray.recycle()
            updateValues()
        }
    }

    fun getAddButtonTextView(): ButtonAnnouncingTextView {
        // The cast throws if binding is null or if the inflated add button is another type.
        return binding?.addButton as ButtonAnnouncingTextView
    }

    fun getStepperTextView(): AppCompatTextView {
        // The current child is one of the factory-built AppCompatTextViews, so this cast holds
        // once initViews has run and fails if binding is null.
        return (binding?.umaStepperQty?.currentView as AppCompatTextView)
    }
}
