/*
 * Shows a warning box from an inflated data-binding layout with a bordered background, an icon and
 * a label. The constructor inflates the layout into this view and paints the default border and
 * icon. The border and icon setters store the new resource and repaint both through one shared
 * method, while the label setters write straight to the text view.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.UmaWarningMsgViewBinding

class UMAWarningMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any setter can run, so the setters use it without checks.
     */
    private lateinit var binding: UmaWarningMsgViewBinding

    @DrawableRes
    private var borderDrawable = R.drawable.bg_error_msg_border

    @DrawableRes
    private var icon = R.drawable.ic_alert_msg

   init {
       val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
       binding = DataBindingUtil.inflate(inflater, R.layout.uma_warning_msg_view, this, true)
       updateView();
    }

   fun setLabelText(labelText:String?){
        // A null label is ignored and the previous text stays.
        labelText?.let {
            binding.tvLabelText.text = it
        }
    }

    fun setSpannableLabelText(spannableLabelText: SpannableStringBuilder?){
        spannableLabelText?.let {
            binding.tvLabelText.text = it
            // Without LinkMovementMethod, clickable spans in the text would not react to taps; the
            // transparent highlight keeps a tapped link from being tinted.
            binding.tvLabelText.movementMethod = LinkMovementMethod.getInstance()
            binding.tvLabelText.highlightColor = Color.TRANSPARENT
        }


    }
    fun setTextSize(textSize: Float){
        // The value is taken as scaled pixels (sp), as TextView's float text size setter does.
        binding.tvLabelText.textSize = textSize
    }
    fun setTextColor(textColor: Int){
        binding.tvLabelText.setTextColor(textColor)
    }

   fun setBorderDrawable(@DrawableRes borderDrawable: Int){
       this.borderDrawable = borderDrawable
       updateView()
    }

   fun setWarningIcon(@DrawableRes warningIcon: Int){
       this.icon = warningIcon
       updateView()
    }

    private fun updateView() {
        binding.warningMsgLayout.background =
            ContextCompat.getDrawable(context, borderDrawable)
        // The icon is applied as the view's background, so it fills the view's bounds rather than
        // being set as an image source.
        binding.ivWarningIcon.background =
            ContextCompat.getDrawable(context, icon)
    }
}
