/*
 * Supplies the content view of a custom snackbar. It inflates a layout into itself, keeps
 * references to its icons, texts and buttons, and, as the Material ContentViewCallback, is told
 * when to animate its content in and out. Callers fill the exposed views directly and may move the
 * icons with the two position methods. These rewrite ConstraintLayout constraints, and each one
 * assigns the layout params back so the change takes effect.
 */
package com.dornerel.coreui.customviews.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class CustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * All ten view references are assigned in init from the inflated layout, so they can be used
     * once the constructor returns.
     */
    lateinit var leftIconView: ImageView
    lateinit var messageView: TextView
    lateinit var messageTitle: TextView
    lateinit var actionView: ImageView
    lateinit var layoutRoot : ConstraintLayout
    lateinit var contentLayout : LinearLayoutCompat
    lateinit var secondMessageView : TextView
    lateinit var button1 : AppCompatButton
    lateinit var button2 : AppCompatButton
    lateinit var buttonLayout : ConstraintLayout
    init {
        // Inflating with this view as root adds the layout's views as children, which the
        // findViewById calls below rely on.
        View.inflate(context, R.layout.core_ui_snackbar_custom_layout, this)
        clipToPadding = false
        leftIconView = findViewById(R.id.leftIcon)
        messageView = findViewById(R.id.messageView)
        messageTitle = findViewById(R.id.messageTitle)
        actionView = findViewById(R.id.iconView)
        layoutRoot = findViewById(R.id.snackbar_layout)
        contentLayout = findViewById(R.id.contentLayout)
        secondMessageView = findViewById(R.id.secondMessageView)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        buttonLayout = findViewById(R.id.buttonsLayout)
    }

    override fun animateContentIn(delay: Int, duration: Int) {

        // Scales only the message text from zero to full size on both axes together over a fixed
        // 500 ms, overshooting full size before settling.
        val scaleX = ObjectAnimator.ofFloat(messageView, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(messageView, View.SCALE_Y, 0f, 1f)
        val scale = AnimatorSet()
        scale.interpolator = OvershootInterpolator()
        scale.duration = 500
        scale.playTogether(scaleX, scaleY)
        scale.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {}

    fun setLeftIconPosition(){
        val layoutParams: LayoutParams = leftIconView.layoutParams as LayoutParams
        // Only the bottom constraint is added; the other constraints set by the layout stay as
        // they are.
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID
        leftIconView.layoutParams = layoutParams
    }

    fun setIconsOnTopPosition(isLeftIconOnlyPlaceOnTop : Boolean = false){
        val leftIconLayoutParams: LayoutParams = leftIconView.layoutParams as LayoutParams
        leftIconLayoutParams.topToTop = LayoutParams.PARENT_ID
        leftIconLayoutParams.startToStart = LayoutParams.PARENT_ID
        // Clearing the bottom constraint leaves the top constraint alone to place the icon, so it
        // sits at the top edge.
        leftIconLayoutParams.bottomToBottom = LayoutParams.UNSET
        leftIconView.layoutParams = leftIconLayoutParams
        val landingPadding = this.resources.getDimensionPixelOffset(R.dimen.margin_2)
        leftIconView.setPadding(landingPadding,landingPadding,landingPadding,landingPadding)

        // With the flag set, only the left icon moves and the action icon keeps its existing
        // constraints.
        if (!isLeftIconOnlyPlaceOnTop) {
            val rightIconLayoutParams: LayoutParams = actionView.layoutParams as LayoutParams
            rightIconLayoutParams.topToTop = LayoutParams.PARENT_ID
            rightIconLayoutParams.endToEnd = LayoutParams.PARENT_ID
            rightIconLayoutParams.bottomToBottom = LayoutParams.UNSET
            rightIconLayoutParams.topMargin = this.resources.getDimensionPixelOffset(R.dimen.margin_20)
            actionView.layoutParams = rightIconLayoutParams
        }
    }
}
