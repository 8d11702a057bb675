/*
 * Renders one plan card from an FpBasePlanUiModel, where every uiModel assignment rebuilds the
 * card from scratch. createView inflates the layout under a theme made from the base style plus
 * fpPlanStyle, binds the model and reads the XML attributes. The later steps use the new binding
 * and those attribute values: click wiring, selected styling, visibility rules and accessibility
 * text. fpPlanStyle is read only during this rebuild, so it must be set before uiModel. Child
 * views are addressed by string keys that getViewByName resolves.
 */
package com.gg.uma.feature.fp.ui

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gg.uma.feature.fp.uimodel.FpBasePlanUiModel
import com.dornerel.coreui.util.hide
import com.dornerel.coreui.util.show
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FpBasePlanViewBinding

class FpBasePlanView @JvmOverloads
constructor(context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0) :
  ConstraintLayout(context, attrs, defStyle) {

  // Assigned only in createView, so reading it before the first uiModel assignment throws.
  lateinit var binding: FpBasePlanViewBinding

  var uiModel: FpBasePlanUiModel? = null
    set(value) {
      field = value
      // Every assignment, including null, runs initViews, which replaces the inflated layout and
      // reapplies all state from the new model.
      initViews()
    }

  // Changes take effect only on the next uiModel assignment.
  var fpPlanStyle: Int = R.style.FpBasePlanStyle

  private var backgroundSelected: Drawable? = null
  private var backgroundUnselected: Drawable? = null
  private var selectedIcon: Drawable? = null
  // Stays true when no attributes were passed, because readAttributes then does nothing.
  private var isPlanBtnClickable = true

  private fun initViews() {
    createView()
    if(isPlanBtnClickable) {
      // The button forwards its taps to this view's own click listener, so callers register on
      // FpBasePlanView itself.
      binding.btnSelectPlan.setOnClickListener { callOnClick() }
    }
    setSelectPlanBtnState()
    hideOrShowItems()
    setContentDesc()
  }

  private fun createView() {
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.FpBasePlanStyle)
    // Applied after the base style with force set to true, so fpPlanStyle wins for any attribute
    // both define.
    contextThemeWrapper.theme.applyStyle(this.fpPlanStyle, true)
    // Without this, each new model would stack another inflated layout inside the view.
    removeAllViews()
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(contextThemeWrapper), R.layout.fp_base_plan_view, this, true
      )
    binding.model = uiModel
    readAttributes(attrs)
  }

  private fun readAttributes(attrs: AttributeSet?) {
    attrs?.let {
      // Values set in XML take priority, and fpPlanStyle supplies any attributes the XML leaves
      // out.
      var typedArray = context.obtainStyledAttributes(
          attrs, R.styleable.FpBasePlanView, 0, fpPlanStyle
        )

      backgroundSelected = typedArray.getDrawable(R.styleable.FpBasePlanView_background_selected)
      backgroundUnselected = typedArray.getDrawable(R.styleable.FpBasePlanView_background_unselected)
      selectedIcon = typedArray.getDrawable(R.styleable.FpBasePlanView_btn_drawable)
      isPlanBtnClickable = typedArray.getBoolean(R.styleable.FpBasePlanView_isSelectBtnClickable, true)
      typedArray.recycle()
    }
  }


  private fun setSelectPlanBtnState() {
    // Only an explicit true counts as selected, so a null model or null flag takes the unselected
    // branch.
    if (uiModel?.isPlanSelected == true) {
      selectedIcon?.let { drawableStart ->
        binding.btnSelectPlan.setCompoundDrawablesRelativeWithIntrinsicBounds(
          drawableStart,
          null,
          null,
          null
        )
      }
      // A missing drawable leaves the background from the freshly inflated layout.
      backgroundSelected?.let { background ->
        binding.btnSelectPlan.background = background
      }
    } else {
      backgroundUnselected?.let { background ->
        binding.btnSelectPlan.background = background
      }
    }
  }

  private fun hideOrShowItems() {
    uiModel?.hideOrShowItems?.let {
      for ((viewName, shouldShow) in it) {
        // Keys that getViewByName does not recognise are ignored.
        getViewByName(viewName)?.let { view ->
          if (shouldShow) {
            view.show()
          } else {
            view.hide()
          }
        }
      }
    }
    // Runs after the map, so empty text hides a pill even when the map asked to show it; for
    // example, PROMO_PILL mapped to true with an empty promoPillText stays hidden.
    if( uiModel?.promoPillText.isNullOrEmpty()){
      binding.tvPromoPill.hide()
    }
    if( uiModel?.savingsPillText.isNullOrEmpty()){
      binding.tvSavingsPill.hide()
    }
    if( uiModel?.trialDurationText.isNullOrEmpty()){
      binding.grpFreeTrial.hide()
    }
  }

  private fun setContentDesc() {
    // Joins buttonText and title with no separator, and gives no description when buttonText is
    // null; a SELECT_PLAN_BUTTON entry in contentDesc, applied next, overrides it.
    binding.btnSelectPlan.contentDescription = uiModel?.buttonText?.let { it + uiModel?.title }
      uiModel?.contentDesc?.let {
      for ((viewName, contentDesc) in it) {
          getViewByName(viewName)?.let { view ->
            view.contentDescription = contentDesc
          }
      }
    }
  }

  private fun getViewByName(viewName: String): View? {
    return when (viewName) {
      PLAN_PRICE -> binding.tvPlanPrice
      DISCLAIMER -> binding.tvDisclaimer
      TITLE -> binding.tvPlanTitle
      TRIAL_TEXT -> binding.grpFreeTrial
      PROMO_PILL -> binding.tvPromoPill
      SAVINGS_PILL -> binding.tvSavingsPill
      MONTHLY_CREDIT ->binding.grpMonthlyCredit
      // Matched by the key string "BUTTON", not by the constant's name.
      SELECT_PLAN_BUTTON ->binding.btnSelectPlan
      else -> null
    }
  }

  companion object {
    const val PROMO_PILL = "PROMO_PILL"
    const val PLAN_PRICE = "PLAN_PRICE"
    const val DISCLAIMER = "DISCLAIMER"
    const val TRIAL_TEXT = "TRIAL_TEXT"
    const val TITLE = "TITLE"
    const val SAVINGS_PILL = "SAVINGS_PILL"
    const val MONTHLY_CREDIT = "MONTHLY_CREDIT"
    const val SELECT_PLAN_BUTTON = "BUTTON"

  }
}
