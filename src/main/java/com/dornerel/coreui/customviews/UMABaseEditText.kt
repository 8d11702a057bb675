/*
 * Abstract ConstraintLayout base that fixes the API every text-field widget in this package must
 * offer, so callers can drive an input without knowing its concrete layout. It only declares the
 * operations and holds shared state. That state is two lateinit child views that subclasses
 * assign, plus error flags and a message that subclasses read when rendering. The one concrete
 * member, value, forwards to getValue().
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout

abstract class UMABaseEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
		ConstraintLayout(context, attrs, defStyleAttr)  {
	/**
	 * Subclasses must assign this before use; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var editTextView: EditText
	lateinit var autoCompleteTextView: AppCompatAutoCompleteTextView
	var errorEnabled = false
	var showError = false
	var errorMessage: String? = ""

	abstract fun addTextChangeListner(textWatcher: TextWatcher)
	abstract fun clearText()
	abstract fun getOnFocusChangedListner(onFocusChangeListener: View.OnFocusChangeListener)
	abstract fun setTextInputType(inputType: Int)
	abstract fun setEditTextSelection(pos: Int)
	abstract fun setCursorIndexSelection(index: Int)
	abstract fun setIMEOptions(imeOptions: Int)
	abstract fun setEditTextClickable(clickable: Boolean)
	abstract fun setIsEditable(isEditable: Boolean?)
	abstract fun setEditTextHint(hint: String?)
	abstract fun setEditTextMaxLines(maxLines: Int)
	abstract fun setEditTextCursorVisible(show: Boolean)
	abstract fun setSelection(start: Int, stop: Int)
	abstract fun setEditTextFocusable(focusable: Boolean)
	abstract fun clearEditTextFocus()
	abstract fun setEditTextData(text: String?)
	abstract fun getValue(): String

	/**
	 * The text of the field, for Kotlin callers that read it as a property.
	 */
	val value: String
		/**
		 * The rename keeps this getter from compiling to a second getValue() that would clash with
		 * the abstract method.
		 */
		@JvmName("getValueText") get() = getValue()
	abstract fun isErrorEnabled(): Boolean
	abstract fun setMaxLength(maxLength: Int)
	abstract fun setErrorTextView(errorMessage: String?)
	abstract fun update()
}
