/*
 * Pairs a MaterialEditTextHolder child with an ImageButton child and uses the button to switch the
 * held field between masked and visible password input. Both children are picked up in addView as
 * they are added, and once both are present updatePasswordUI applies the current state. Each click
 * flips passwordVisible and reapplies the input type, icon and spoken description, keeping the
 * cursor where it was.
 */
package com.obrelia.util.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import com.obrelia.util.library.R

class PasswordMaterialEditTextHolder : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, style: Int) : super(context, attrs, style)

    private var materialEditTextHolder: MaterialEditTextHolder? = null
    private var passwordButton: ImageButton? = null
    /**
     * Starts false, so the first update shows the field masked with the plain eye icon.
     */
    private var passwordVisible = false
    /**
     * Once both references are set, every later child added runs the update again, and a later
     * child of either kind replaces the stored one.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is MaterialEditTextHolder) {
            materialEditTextHolder = child
        }
        if (child is ImageButton) {
            passwordButton = child
            passwordButton?.setOnClickListener { togglePasswordVisible() }
            passwordButton?.alpha = 0.65f
            passwordButton?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }
        if (passwordButton != null && materialEditTextHolder != null) {
            updatePasswordUI()
        }
    }

    private fun updatePasswordUI() {
        materialEditTextHolder?.materialEditText?.let { materialEditText ->
            val cursorPosition = materialEditText.selectionStart
            val inputType = materialEditText.inputType
            // Keeps the flag and class bits and drops the old variation. For example,
            // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD is 0x81, which leaves class 0x1,
            // and that becomes 0x91 when visible.
            val flags = inputType and InputType.TYPE_MASK_FLAGS
            val classType = inputType and InputType.TYPE_MASK_CLASS
            if (passwordVisible) {
                passwordButton?.contentDescription = resources.getString(R.string.content_description_password_visibility_off, materialEditText.hint)
                passwordButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_eye_strike))
                materialEditTextHolder?.setInputType(flags or classType or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                passwordButton?.contentDescription = resources.getString(R.string.content_description_password_visibility_on, materialEditText.hint)
                passwordButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_eye))
                materialEditTextHolder?.setInputType(flags or classType or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            materialEditText.setSelection(cursorPosition)
        }
    }

    fun togglePasswordVisible() {
        passwordVisible = !passwordVisible
        updatePasswordUI()
    }

    private fun setMaterialEditTextHolder(materialEditTextHolder: MaterialEditTextHolder) {
        this.materialEditTextHolder = materialEditTextHolder
    }

    fun getMaterialEditTextHolder(): MaterialEditTextHolder? {
        return materialEditTextHolder
    }
}
