/*
 * Lays out inflated button views inside this LinearLayout and relays their clicks to a single
 * stored listener. Each constructor runs init first, because addButton needs the LayoutInflater it
 * sets. The inflated layout must contain R.id.imageView and R.id.button. setOnClickListener only
 * stores the listener and never calls super, so the container itself does not become clickable.
 */
package com.obrelia.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obrelia.util.library.R

class ActionButtonWidget : LinearLayout, View.OnClickListener {

    internal var clickListener: View.OnClickListener? = null
    lateinit var layoutInflater: LayoutInflater

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun addButton(newButtonId: Int, layoutId: Int, imageId: Int, titleId: Int) {
        // attachToRoot is false so the view can be set up before addView; callers tell buttons
        // apart in their listener by the newButtonId given here.
        val v = layoutInflater.inflate(layoutId, this, false)
        v.apply {
            id = newButtonId
            (findViewById<View>(R.id.imageView) as ImageView).setImageDrawable(ContextCompat.getDrawable(this@ActionButtonWidget.context, imageId))
            (findViewById<View>(R.id.button) as TextView).setText(titleId)
            setOnClickListener(this@ActionButtonWidget)
        }

        addView(v)
    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }
}
