package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiStepperViewBinding
import com.dornerel.coreui.util.OnOutsideTouchViewListener
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.increaseHitAreaForViews
import com.dornerel.coreui.util.show

/**
 * This is a custom implemented stepper view with animated UI. It implements incrementing the
 * quantity and decrementing as well. It means this is a composite stepper UI-wise.
 *
 * For incrementing the quantity, the increase view is clicked, that [quantity] is increased.
 * For decrementing the quantity, the decrease view is clicked, that [quantity] is decreased.
 * After each change, [BaseStepperView.StepperListener.onAmountUpdate] is called after the
 * [apiTime] delay (immediately when the first item is added) and a progress is shown until
 * [StepperView.onApiFinished] is called.
 *
 * Whenever the [quantity] reaches the [maxQuantity], the increase view shows disabled until the
 * [quantity] becomes less than [maxQuantity].
 *
 * Whenever the quantity reaches 0 and the view is collapsible, the whole stepper view is collapsed
 * and shows only a button with a "plus icon" and click on the view will increase the quantity to 1
 * and expands the view.
 *
 *  Properties:
 *
 *  - apiTime: This property is represented in milliseconds which defines the call delay of the
 *             [BaseStepperView.StepperListener.onAmountUpdate].
 *  - animationTime: This property is also represented in milliseconds which defines how much time
 *                   it takes for the animation transitions to be finished.
 *  - maxQuantity: This property defines the maximum quantity which can be added to the stepper.
 *                 When the quantity reaches this number, the increment button will be disabled.
 *  - collapsible: Whether the stepper collapses when the quantity is 0 or on an outside touch.
 *  - color: The primary color of the stepper view which affects the background color and the
 *           tint of the increase and decrease views.
 */
class StepperView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  BaseStepperView(context, attrs, defStyleAttr),
  OnOutsideTouchViewListener {

  companion object {
    private const val TAG = "StepperView"
  }

  /**
   * View binding object.
   */
  lateinit var binding: CoreUiStepperViewBinding

  /**
   * AnimationProgress object. It can be used to give callback while animation progresses.
   */
  var animationProgress: AnimationProgress? = null

  /**
   * Callback to give animation progress.
   */
  interface AnimationProgress {
    fun onChange(fraction: Float)
  }

  private var primaryColor: Int = Color.RED
  private var animationTime = 0
  private var topPadding = 0
  private var bottomPadding = 0
  private var startPadding = 0
  private var endPadding = 0
  private var expandedPadding = 0
  private var isInitialized = false
  private var loading = false
  private val animationInterpolator = FastOutSlowInInterpolator()
  private var collapsed = true
  private var currentBackgroundColor = Color.WHITE
  /**
   * Read during construction, so the color resource must resolve from the constructor context.
   */
  private var currentTextColor: Int = getColor(R.color.coreui_stepper_view_text_color)
  private var collapsible = true

  init {
    // Order matters: binding must exist before readAttributes calls updateValues and before
    // initViews touches the views. The initial collapse or expand then needs the attribute values.
    setupLayout()
    readAttributes(attrs)
    initVariables()
    initViews()
    isInitialized = true
    updateValues()
    if (collapsible) {
      collapse()
    } else {
      expand()
    }
  }

  private fun setupLayout() {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate(
      inflater, R.layout.core_ui_stepper_view, this, true
    )
  }

  /**
   * Returns null when no attributes are given, leaving every field at its default.
   */
  override fun readAttributes(attrs: AttributeSet?): Unit? {
    if (attrs == null) return null
    context.obtainStyledAttributes(
      attrs, R.styleable.StepperView, 0, 0
    ).apply {
      primaryColor = getColor(R.styleable.StepperView_color, Color.RED)
      apiTime = getInt(R.styleable.BaseStepperView_apiTime, 0)
      animationTime = getColor(R.styleable.StepperView_animationTime, 0)
      maxQuantity = getInt(R.styleable.BaseStepperView_maxQuantity, 10)
      collapsible = getBoolean(R.styleable.StepperView_collapsible, true)
      topPadding = getDimensionPixelOffset(R.styleable.StepperView_topPadding, 0)
      bottomPadding = getDimensionPixelOffset(R.styleable.StepperView_bottomPadding, 0)
      startPadding = getDimensionPixelOffset(R.styleable.StepperView_startPadding, 0)
      endPadding = getDimensionPixelOffset(R.styleable.StepperView_endPadding, 0)
      expandedPadding = getDimensionPixelOffset(R.styleable.StepperView_expandedPadding, 0)
      isInitialized = true
      updateValues()
    }.recycle()
    return Unit
  }

  private fun initVariables() {
    collapsed = true
    currentBackgroundColor = Color.WHITE
    currentTextColor = getColor(R.color.coreui_stepper_view_text_color)
    quantity = 0
    loading = false

    if (layoutParams != null) {
      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    setMinHeight(getDimension(R.dimen.coreui_stepper_view_min_size))
    setMinWidth(getDimension(R.dimen.coreui_stepper_view_min_size))
  }

  private fun initViews() {
    // Disable the decrement and increment buttons initially since they are not being shown.
    binding.increaseView.hide()
    binding.quantityView.hide()
    binding.decreaseView.hide()
    disableButtons()

    // Disable the focus when the stepper can not be collapsed.
    isFocusable = collapsible

    // Announce the increment and decrement views as buttons for accessibility.
    binding.increaseView.addButtonAnnouncement(true)
    binding.decreaseView.addButtonAnnouncement(true)

    // Update views.
    updateStepperPadding()
    updateElevation()
    binding.stepperBackground.background = ContextCompat.getDrawable(
      context, R.drawable.coreui_stepper_view_bg
    )
    updateBorderColor(primaryColor)
    val buttonTint = ColorStateList.valueOf(primaryColor)
    (binding.decreaseView as ImageView).imageTintList = buttonTint
    (binding.increaseView as ImageView).imageTintList = buttonTint

    // Transition for layout changes.
    layoutTransition = LayoutTransition().apply {
      setDuration(animationTime.toLong())
      getAnimator(LayoutTransition.CHANGE_DISAPPEARING).also {
        it.interpolator = animationInterpolator
      }
      getAnimator(LayoutTransition.CHANGE_APPEARING).also {
        it.interpolator = animationInterpolator
      }
    }

    // Hide the loading and success views.
    binding.loadingView.hide()
    binding.successView.hide()

    // Put a click listener on increment button.
    binding.increaseView.setOnClickListener {
      if (quantity < maxQuantity) {
        val lastQuantity = quantity
        quantity++
        announceForAccessibility(
          if (quantity == maxQuantity) "$quantity max" else quantity.toString()
        )
        if (collapsed) expand()
        // Going from 0 to 1 reports at once (delay 0); later changes wait apiTime so further taps
        // can restart the wait.
        updateQuantity(if (lastQuantity == 0) 0.toLong() else apiTime.toLong())
      }
    }

    // Put a click listener on decrement view.
    binding.decreaseView.setOnClickListener {
      if (quantity > 0) {
        quantity--
        announceForAccessibility(quantity.toString())
        // Only an actual change schedules an update and the loading cycle.
        updateQuantity(apiTime.toLong())
      }
    }

    // Put click listener on the whole view for just when the view is being collapsed.
    setOnClickListener {
      // A null listener compares as not false, so with no listener the collapsed view still
      // responds.
      if (listener?.enableQuantityUpdate() != false && collapsed) {
        if (quantity == 0) {
          quantity = 1
          expand()
          announceForAccessibility(context.getString(
            R.string.coreui_stepper_view_added_first_time
          ))
          updateQuantity(0)
        } else {
          announceForAccessibility("$quantity in cart")
          expand()
        }
      }
    }

    // Overriding accessibility callback.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
      ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Reporting the class as Button makes accessibility services announce the collapsed
        // stepper as a button.
        info.className = Button::class.java.name
        info.contentDescription = if (quantity == 0) {
          context.getString(R.string.coreui_stepper_view_add_first_time, stepperFor)
        } else {
          context.getString(
            R.string.coreui_stepper_view_update_quantity, quantity.toString(), stepperFor
          )
        }
      }
    })
  }

  private fun enableButtons() {
    // The whole view and the inner buttons are never clickable together. Once expanded, taps go to
    // the increase and decrease views; while collapsed, they go to the view's own click listener.
    isClickable = false
    binding.increaseView.isClickable = true
    binding.increaseView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    binding.decreaseView.isClickable = true
    binding.decreaseView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  private fun disableButtons() {
    // This is the collapsed routing: only the outer view takes clicks, and the inner buttons are
    // hidden from accessibility.
    isClickable = true
    binding.increaseView.isClickable = false
    binding.increaseView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    binding.decreaseView.isClickable = false
    binding.decreaseView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
  }

  private fun updateQuantity(timeDelay: Long) {
    loading = true
    // Clearing pending callbacks first makes rapid taps coalesce into one onAmountUpdate carrying
    // the final quantity. With apiTime 500 and taps at 0, 200 and 400 ms, only one call runs, at
    // 900 ms.
    apiHandler.removeCallbacksAndMessages(null)
    apiHandler.postDelayed({
      callApi()
    }, timeDelay)
  }

  override fun callApi() {
    binding.loadingView.show()
    binding.successView.hide()
    binding.quantityView.hide()
    // Both buttons stay disabled from here until the delayed block in stopLoading re-enables them,
    // which is 200 ms of bounce plus 400 ms after onApiFinished.
    binding.increaseView.isEnabled = false
    binding.decreaseView.isEnabled = false
    listener?.onAmountUpdate(this, quantity, weight)
  }

  override fun onApiFinished() {
    stopLoading()
  }

  private fun stopLoading() {
    binding.loadingView.hide()
    binding.successView.show()
    AnimatorSet().apply {
      // The keyframes 1 → 1.2 → 0.9 → 1 make the success icon overshoot and settle back to normal
      // size.
      playTogether(
        ObjectAnimator.ofFloat(
          binding.successView,
          View.SCALE_Y,
          1F,
          1.2F,
          0.9F,
          1F
        ),
        ObjectAnimator.ofFloat(
          binding.successView,
          View.SCALE_X,
          1F,
          1.2F,
          0.9F,
          1F
        )
      )
      duration = 200
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          Handler().postDelayed({
            // At maxQuantity the increase button stays disabled after loading; decrease is always
            // re-enabled.
            binding.increaseView.isEnabled = quantity < maxQuantity
            binding.decreaseView.isEnabled = true
            loading = false
            binding.successView.hide()
            binding.quantityView.show()
            if (quantity == 0) {
              if (collapsible) {
                collapse()
              }
              sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
              // Delayed by animationTime so the removal announcement comes after the collapse
              // animation. handler is null while the view is detached, and then nothing is
              // announced.
              handler?.postDelayed(Runnable {
                announceForAccessibility(
                  context.getString(
                    R.string.coreui_stepper_view_item_removed, total.toString()
                  )
                )
              }, animationTime.toLong())
            } else {
              updateColors()
              announceForAccessibility(
                context.getString(
                  R.string.coreui_stepper_view_quantity_in_cart, quantity.toString(), total.toString()
                )
              )
            }
          }, 400)
        }
      })
      start()
    }
  }

  override fun updateValues(isOutsideTouch: Boolean) {
    // isInitialized is set in readAttributes when attrs is non-null, or at the end of init setup;
    // until then this returns without touching any view.
    if (!isInitialized) return
    // The " max" suffix appears only on an expanded, collapsible stepper; the collapsed badge
    // shows the bare number.
    binding.quantityView.text =
      if (!collapsed && collapsible && quantity == maxQuantity) "$quantity max" else quantity.toString()
    (binding.increaseView as ImageView).imageTintList =
      ColorStateList.valueOf(
        if (quantity == maxQuantity) getColor(R.color.coreui_light_gray_rect_color)
        else primaryColor
      )
    if (collapsed) {
      if (quantity == 0) {
        binding.quantityView.hide()
        binding.increaseView.show()
      } else {
        if (!loading) binding.quantityView.show()
        binding.increaseView.hide()
      }
      // On a normal collapse, colours are applied instantly here, so the animated updateColors
      // call in collapse finds nothing to change. On an outside touch this step is skipped, so the
      // change is animated instead.
      if (!isOutsideTouch) updateColors(false)
      updateMargins()
    }
    if (collapsed) {
      // While collapsed, the increase view is the "add" control and stays enabled even at
      // maxQuantity.
      binding.increaseView.isEnabled = true
    } else {
      val quantityStr: String = if (quantity == maxQuantity) "$quantity max" else quantity.toString()
      binding.increaseView.contentDescription = context.getString(
        R.string.coreui_stepper_view_increase_quantity, quantityStr, stepperFor
      )
      binding.decreaseView.contentDescription = context.getString(
        R.string.coreui_stepper_view_decrease_quantity, quantityStr, stepperFor
      )
      // Once expanded, increase is disabled at maxQuantity, matching the guard in its click
      // listener.
      binding.increaseView.isEnabled = quantity < maxQuantity
    }
  }

  private fun updateBorderColor(@ColorInt borderColor: Int) {
    (binding.stepperBackground.background as? GradientDrawable?)?.setStroke(
      getDimension(R.dimen.coreui_stepper_view_border_width), borderColor
    )
  }

  private fun expand() {
    // The guard keeps repeated expand calls from restarting the animation; the layout updates
    // below still run every time.
    if (collapsed) {
      // The progress fraction runs from 1 (collapsed) to 0 (expanded); collapse animates the
      // opposite way.
      ValueAnimator.ofFloat(1F, 0F).apply {
        duration = animationTime.toLong()
        addUpdateListener {
          progress(it.animatedValue as Float)
        }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // Hit areas are enlarged only after the animation ends, once the buttons have their
            // final expanded size.
            increaseHitAreaForViews(views = *arrayOf(binding.decreaseView, binding.increaseView))
          }
        })
      }.run { start() }
    }
    // collapsed must be false before updateValues, enableButtons and the colour, margin, elevation
    // and padding updates, because each of them branches on it.
    collapsed = false
    enableButtons()
    updateValues()
    layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    binding.stepperBackground.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    binding.stepperBackground.layoutParams?.height =
      resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_size)
    if (!loading) binding.quantityView.show()
    binding.decreaseView.show()
    binding.increaseView.show()
    updateColors()
    updateMargins()
    updateElevation()
    updateStepperPadding()
  }

  private fun collapse(isOutsideTouch: Boolean = false) {
    if (!collapsed) {
      ValueAnimator.ofFloat(0F, 1F).apply {
        duration = animationTime.toLong()
        addUpdateListener {
          progress(it.animatedValue as Float)
        }
      }.run { start() }
    }
    // Set before updateValues and the other update calls for the same reason as in expand.
    collapsed = true
    disableButtons()
    updateValues(isOutsideTouch)
    layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
    binding.stepperBackground.layoutParams?.width =
      resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_min_size)
    binding.stepperBackground.layoutParams?.height =
      resources.getDimensionPixelSize(R.dimen.coreui_stepper_view_min_size)
    binding.decreaseView.hide()
    if (quantity == 0) {
      binding.quantityView.hide()
      binding.increaseView.show()
    } else {
      if (!loading) binding.quantityView.show()
      binding.increaseView.hide()
    }
    updateColors()
    updateMargins()
    updateElevation()
    updateStepperPadding()
  }

  private fun updateStepperPadding() {
    if (collapsed) {
      setPadding(startPadding, topPadding, endPadding, bottomPadding)
    } else {
      setPadding(expandedPadding, expandedPadding, expandedPadding, expandedPadding)
    }
  }

  private fun updateColors(animate: Boolean = true) {
    // The filled primary background with white text appears only on a collapsed stepper that holds
    // items and is not loading; every other state is white with the default text colour.
    val (newBgColor, newTextColor) = if (collapsed && quantity != 0 && !loading) {
      primaryColor to Color.WHITE
    } else {
      Color.WHITE to getColor(R.color.coreui_stepper_view_text_color)
    }
    if (animate) {
      animateBackgroundColor(newBgColor)
      animateTextColor(newTextColor)
    } else {
      currentBackgroundColor = newBgColor
      currentTextColor = newTextColor
      updateBackgroundColor(currentBackgroundColor)
      binding.quantityView.setTextColor(currentTextColor)
    }
  }

  private fun animateBackgroundColor(@ColorInt newBgColor: Int) {
    if (currentBackgroundColor == newBgColor) return
    ValueAnimator.ofObject(
      ArgbEvaluator(), currentBackgroundColor, newBgColor
    ).apply {
      interpolator = animationInterpolator
      duration = animationTime.toLong()
      addUpdateListener {
        updateBackgroundColor(it.animatedValue as Int)
      }
    }.run { start() }
    // The target is stored before the animation runs, so a later call compares against where the
    // colour is heading, not the mid-animation value.
    currentBackgroundColor = newBgColor
  }

  private fun updateBackgroundColor(@ColorInt bgColor: Int) {
    (binding.stepperBackground.background as? GradientDrawable)?.setColor(bgColor)
  }

  private fun animateTextColor(@ColorInt newTextColor: Int) {
    // Same rule as animateBackgroundColor: equal colours skip the animation and the stored value
    // is the target.
    if (currentTextColor == newTextColor) return
    ValueAnimator.ofObject(
      ArgbEvaluator(),
      currentTextColor,
      newTextColor
    ).apply {
      duration = animationTime.toLong()
      interpolator = animationInterpolator
      addUpdateListener {
        binding.quantityView.setTextColor(it.animatedValue as Int)
      }
    }.run { start() }
    currentTextColor = newTextColor
  }

  private fun updateMargins() {
    val buttonMargin = getDimension(
      if (collapsed) R.dimen.coreui_stepper_view_button_margin_collapsed
      else R.dimen.coreui_stepper_view_button_margin_expanded
    )
    binding.decreaseView.setMargin(buttonMargin)
    binding.increaseView.setMargin(buttonMargin)
  }

  private fun updateElevation() {
    // Zero elevation when the expanded stepper is not collapsible.
    elevation =
    (
      getDimension(
        when {
          // collapsed is checked first, so the zero elevation applies only to an expanded,
          // non-collapsible stepper.
          collapsed -> R.dimen.coreui_stepper_view_elevation_collapsed
          !collapsible -> R.dimen.coreui_stepper_view_elevation_zero
          else -> R.dimen.coreui_stepper_view_elevation_expanded
        }
      )
      ).toFloat()
  }

  private fun getColor(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(context, colorResId)
  }

  private fun getDimension(@DimenRes dimenResId: Int): Int {
    return resources.getDimensionPixelSize(dimenResId)
  }

  private fun View.setMargin(pixel: Int) {
    (layoutParams as? MarginLayoutParams)?.setMargins(pixel, pixel, pixel, pixel)
  }

  private fun progress(input: Float) {
    animationProgress?.onChange(input)
  }

  override fun onOutsideTouch() {
    if (!collapsed) collapse(isOutsideTouch = true)
  }

  /**
   * Outside touches are only tracked while expanded and collapsible, so a non-collapsible stepper
   * never collapses on an outside touch.
   */
  override fun detectOutsideTouch() = !collapsed && collapsible
}
