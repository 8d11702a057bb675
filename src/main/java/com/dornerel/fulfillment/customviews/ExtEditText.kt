/*
 * Wraps a Material TextInputLayout, an EditText and a helper TextView in one compound view whose
 * children and settings come from XML attributes. readAttributes runs from init. It inflates the
 * layout, copies text, hint, input type and length limits onto the EditText, and wires a focus
 * listener and a text watcher. Both listeners keep errorMessage in step with the optional
 * textValidator and pass the resulting FieldState to setBorder, while setError shows or hides the
 * helper text. Validation errors appear only after the field has been focused once.
 */
package com.dornerel.fulfillment.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.fulfillment.R
import android.telephony.PhoneNumberFormattingTextWatcher
import java.util.Locale

class ExtEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var textInputLayout: TextInputLayout
    lateinit var editText: EditText
    lateinit var helperTextView: TextView
    /**
     * Null means no error; the focus listener reads it to choose between the Error border and the
     * focused or idle one.
     */
    private var errorMessage: String? = null
    /**
     * Set on first focus and never cleared, so text set before the user touches the field is still
     * validated but never shown as an error.
     */
    private var isEdited: Boolean = false
    /**
     * A result with first == true marks the text invalid and second is the message: after focus,
     * (true, "Required") puts "Required" under the field with the error border, while any pair
     * with first false clears it.
     */
    var textValidator: ((String) -> Pair<Boolean, String>)? = null

    init {
        readAttributes(context, attrs)
    }

    /**
     * Returns Unit when the layout was inflated and null when attrs is null; the lateinit fields
     * are assigned only on the first path, so they must not be read on a view built without
     * attributes.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?): Unit? {
        if (attrs != null) {
            // Passing this as root attaches the inflated children to this layout and returns this,
            // so the lookups below search those children.
            val view = LayoutInflater.from(context).inflate(R.layout.view_ext_edittext, this)

            textInputLayout = view.findViewById(R.id.textInputLayout)
            editText = view.findViewById(R.id.editText)
            helperTextView = view.findViewById(R.id.helperTextView)

            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExtEditText)
            val text = attributes.getString(R.styleable.ExtEditText_android_text)
            val hint = attributes.getString(R.styleable.ExtEditText_umaEditTextHint)
            // Falls back to the input type the EditText has from the layout; the -1 defaults below
            // mark a limit as absent.
            val inputType = attributes.getInt(R.styleable.ExtEditText_android_inputType, editText.inputType)
            val maxLength = attributes.getInteger(R.styleable.ExtEditText_android_maxLength, -1)
            val maxLines = attributes.getInteger(R.styleable.ExtEditText_android_maxLines, -1)
            val minLines = attributes.getInteger(R.styleable.ExtEditText_android_minLines, -1)
            attributes.recycle()

            editText.setText(text)
            textInputLayout.hint = hint
            editText.inputType = inputType

            if (maxLength >= 0)
                // Appends to the existing filters instead of replacing them, so filters declared
                // in the inner layout stay active.
                editText.filters = editText.filters + InputFilter.LengthFilter(maxLength)
            if (maxLines >= 0)
                editText.maxLines = maxLines
            editText.minLines = minLines
            // Exact equality: a phone class combined with any variation flag does not match and
            // gets no formatting.
            if (inputType==InputType.TYPE_CLASS_PHONE)
                editText.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))//for format of USA only

            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        isEdited = true
                        setBorder(if (errorMessage == null) FieldState.Focused else FieldState.Error)
                    } else
                        setBorder(if (errorMessage == null) FieldState.Idle else FieldState.Error)
                }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    val textValidatorResponse = textValidator?.invoke(s.toString())

                    errorMessage = if (textValidatorResponse?.first == true
                        && isEdited) {
                        textValidatorResponse.second
                    } else
                        null
                    // An empty string hides the helper text through GONE.
                    setError(errorMessage ?: "")

                    if (errorMessage==null){
                        setBorder(if (editText.isFocused) FieldState.Focused else FieldState.Idle)
                    }else
                        setBorder(FieldState.Error)
                }
            })
            return Unit
        }
        return null
    }

    private fun setError(errorMessage: String) {
        helperTextView.text = errorMessage
        helperTextView.setCompoundDrawablesWithIntrinsicBounds(
            com.dornerel.coreui.R.drawable.core_ui_ic_alert,0,0,0)
        helperTextView.visibility = if (errorMessage.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        helperTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // A polite live region lets accessibility services announce a new message without
        // interrupting current speech.
        helperTextView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    /**
     * All three states set the same text colour and differ only in background drawable; Idle
     * reaches the else branch.
     */
    private fun setBorder(fieldState: FieldState) {
        when (fieldState) {
            FieldState.Focused -> {
                textInputLayout.setBackgroundResource(com.dornerel.coreui.R.drawable.uma_core_ui_edittext_active_blue_bg)
                editText.setTextColor(
                    resources.getColor(com.dornerel.coreui.R.color.uma_coreui_new_edit_text_text_color)
                )
            }

            FieldState.Error -> {
                textInputLayout.setBackgroundResource(com.dornerel.coreui.R.drawable.uma_core_ui_edittext_error_bg)
                editText.setTextColor(
                    resources.getColor(com.dornerel.coreui.R.color.uma_coreui_new_edit_text_text_color)
                )

            }

            else -> {
                textInputLayout.setBackgroundResource(com.dornerel.coreui.R.drawable.uma_core_ui_edittext_default_bg)
                editText.setTextColor(
                    resources.getColor(com.dornerel.coreui.R.color.uma_coreui_new_edit_text_text_color)
                )
            }
        }
    }

}
