/*
 * Two-state button whose checked flag drives its background, text, text colour and left icon.
 * Every assignment to isChecked, from XML, code or setEnabled, reruns the state update. setEnabled
 * also sets checked to the same value.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.dornerel.coreui.R

class UmaSelectionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, android.R.attr.borderlessButtonStyle) {

    private var backgroundDrawable: Int? = null
    var isChecked:Boolean = false
        set(value){
            field = value
            updateState()
        }
    var checkedText:String? = null
    var uncheckedText:String? = null
    var checkedTextColor: Int = Color.WHITE
    var unCheckedTextColor: Int = Color.GRAY
    private var drawableLeftIcon: Drawable?=null

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val values = context.obtainStyledAttributes(attrs, R.styleable.UmaSelectionButton, 0, 0)
            // Assigning isChecked here already runs updateState before the other attributes are
            // read; initViews below repeats it once all of them are set.
            isChecked = values.getBoolean(R.styleable.UmaSelectionButton_isChecked, false)
            checkedText = values.getString(R.styleable.UmaSelectionButton_checkedText)
            uncheckedText = values.getString(R.styleable.UmaSelectionButton_uncheckedText)
            // A missing colour attribute keeps the WHITE or GRAY field defaults.
            checkedTextColor = values.getColor(R.styleable.UmaSelectionButton_checkedTextColor, checkedTextColor)
            unCheckedTextColor = values.getColor(R.styleable.UmaSelectionButton_unCheckedTextColor, unCheckedTextColor)
            // getResourceId returns 0 when btnBackground is absent from the XML.
            backgroundDrawable = values.getResourceId(R.styleable.UmaSelectionButton_btnBackground, 0)
            drawableLeftIcon = values.getDrawable(R.styleable.UmaSelectionButton_drawableLeftIcon)
            initViews()
            values.recycle()
        }
    }

    private fun initViews(){
        updateState()
    }

    private fun updateState() {
        isAllCaps = false
        // The background changes only when no attributes were read (null) or a background was
        // given; with 0 the existing background is kept in both states. Checked always uses the
        // stepper background, and unchecked uses the given resource.
        if (backgroundDrawable==null || backgroundDrawable != 0) {
            if(isChecked){
                setBackgroundResource(R.drawable.core_ui_uma_stepper_view_bg)
            } else {
                backgroundDrawable?.let {
                    setBackgroundResource(it)
                }

            }
        }
        // A null text for the current state clears the label.
        text = if(isChecked) checkedText else uncheckedText
        setTextColor(if(isChecked) checkedTextColor else unCheckedTextColor)
        setDrawables()
        invalidate()
    }

    private fun setDrawables(){
        // Without an icon attribute the compound drawables are left untouched; with one, it shows
        // only while checked.
        drawableLeftIcon?.let { drawableLeftIcon ->
            setCompoundDrawablesWithIntrinsicBounds(if(isChecked) drawableLeftIcon
                else null, null, null, null)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isChecked = enabled
    }

}
