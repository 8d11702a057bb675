/*
 * Provides a two-state checkout entry row: a collapsed clickable label, and an expanded text field
 * with an apply button, side labels, a progress bar and an error line. The init block inflates the
 * layout, reads styled attributes, wires the listeners and starts collapsed. Clicking the label
 * opens entry mode, or asks the listener to validate first. Apply or the IME next action hands the
 * text to the listener's doAction and shows progress; the caller then reports failure through
 * setErrorMessage or collapses the row through resetView. The isApplyEnabled callback, when set,
 * replaces the default non-empty rule for enabling apply.
 */
package com.gg.uma.feature.checkout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class UMACheckoutActionView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {
    private val parentView: View
    private lateinit var textInputLayout: TextInputLayout

    lateinit var editText: TextInputEditText
    lateinit var textView: TextView
    lateinit var applyButton: TextView
    lateinit var errorMsgView: TextView
    private lateinit var progressBar: ProgressBar
    lateinit var leftLabel: TextView
    lateinit var rightLabel: TextView
    private lateinit var closeErrorImageView: ImageView

    /**
     * Invoked with true each time the view collapses; it is still null during init, so the
     * collapse done in the constructor never reaches it.
     */
    var showSaveLambda: ((Boolean) -> Unit)? = null
    /**
     * Optional predicate checked on every text change and in setErrorMessage; when absent, apply
     * is enabled for any non-empty text.
     */
    var isApplyEnabled: (() -> Boolean)? = null

    /**
     * When true, editTextContent is copied into the field on entering entry mode; when false, it
     * is copied as soon as it is set.
     */
    private var shouldFocusToEditText = true
    /**
     * Text to preload into the field; it also decides whether apply starts enabled in
     * switchToEnterPromoCodeMode.
     */
    var editTextContent = ""

    /**
     * When set, a label click calls the listener's validateAction instead of expanding, so the
     * listener must open entry mode itself.
     */
    private var validationRequired = false

    init {
        parentView = inflate(context, R.layout.uma_checkout_action_view_layout, this)
        val attributeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.UMACheckoutActionView, 0, 0)

        textInputLayout = parentView.findViewById(R.id.promo_code_textInput_layout)

        // Missing string attributes fall back to an empty string, so the views get blank text
        // rather than null.
        val hint = attributeArray.getString(4) ?: ""
        val contentDescriptionLabel = attributeArray.getString(2) ?: ""
        val apply = attributeArray.getString(1) ?: ""
        val label = attributeArray.getString(7) ?: ""

        shouldFocusToEditText = attributeArray.getBoolean(3, true)
        validationRequired = attributeArray.getBoolean(8, false)
        editText = parentView.findViewById(R.id.promo_code_edit_text)

        // Zero means the attribute is absent, and the layout's own input type is kept.
        val inputType = attributeArray.getInt(0, 0)
        if (inputType != 0) {
            editText.inputType = inputType
        }
        textView = parentView.findViewById(R.id.add_promo_code)
        applyButton = parentView.findViewById(R.id.promo_code_apply)
        errorMsgView = parentView.findViewById(R.id.error_message_view)
        progressBar = parentView.findViewById(R.id.promo_code_progress_bar)
        leftLabel = parentView.findViewById(R.id.actionview_leftlabel)
        rightLabel = parentView.findViewById(R.id.actionview_rightlabel)
        closeErrorImageView = parentView.findViewById(R.id.img_promo_close_error)

        leftLabel.text = attributeArray.getString(5)
        rightLabel.text = attributeArray.getString(6)

        textView.text = label
        textView.contentDescription = contentDescriptionLabel
        editText.hint = hint
        applyButton.text = apply
        setViewListeners()
        // Start collapsed; this runs only after every view is bound, since it touches each of
        // them.
        switchToAddPromoCode()
        // Recycle only after the last attribute read.
        attributeArray.recycle()
    }

    fun setEditTextWithContentText() {
        if (!shouldFocusToEditText) {
            editText.setText(editTextContent)
        }
    }

    fun setErrorMessage(errorMsg: String) {
        // A null callback counts as enabled here, so the message shows unless the callback
        // explicitly returns false.
        errorMsgView.visibility = if (isApplyEnabled?.invoke() != false) View.VISIBLE else View.GONE
        errorMsgView.text = errorMsg
        closeErrorImageView.visibility = View.VISIBLE
        editText.background = Settings.GetSingltone().appContext.getDrawable(com.dornerel.andztp.R.drawable.edittext_border_radius_theme_error)
        // Apply stays disabled until the next edit, when the second text watcher recomputes it and
        // restores the normal border.
        applyButton.isEnabled = false
        progressBar.visibility = View.GONE
    }

    fun resetView() {
        switchToAddPromoCode()
    }

    fun switchToEnterPromoCodeMode() {
        textInputLayout.visibility = View.VISIBLE
        // Side labels appear only when they carry text, so blank labels stay hidden in entry mode.
        if(leftLabel.text.isNotBlank())
            leftLabel.visibility = View.VISIBLE
        if (rightLabel.text.isNotBlank())
            rightLabel.visibility = View.VISIBLE
        editText.run {
            if (shouldFocusToEditText) {
                setText(editTextContent)
                requestFocus()
            }
            Utils.showKeyboard(context, this)
        }
        applyButton.run {
            visibility = View.VISIBLE
            // Example: editTextContent "" leaves apply disabled until the user types, while
            // "SAVE10" enables it at once.
            isEnabled = editTextContent.isNotBlank()
        }
        textView.visibility = View.GONE
        progressBar.visibility = View.GONE
        invalidate()
    }

    private fun switchToAddPromoCode() {
        textView.visibility = View.VISIBLE
        textInputLayout.visibility = View.GONE
        leftLabel.visibility = View.GONE
        rightLabel.visibility = View.GONE
        applyButton.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorMsgView.visibility = View.GONE
        showSaveLambda?.invoke(true)
    }

    private fun setViewListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(textView) {
            actionListener?.trackAnalytics()
            if (validationRequired)
                actionListener?.validateAction()
            else
                switchToEnterPromoCodeMode()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(applyButton) {
            applyContent()
        }
        // Any edit hides the clear-error icon, which only setErrorMessage shows again.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                closeErrorImageView.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                editText.background = Settings.GetSingltone().appContext.getDrawable(com.dornerel.andztp.R.drawable.edittext_shape)
                // Example with a callback returning false and text "AB": the error line shows and
                // apply is disabled. With the text cleared, the line hides but apply stays
                // disabled.
                applyButton.isEnabled = if (GeoExt.isNull(isApplyEnabled)) {
                    errorMsgView.visibility = View.GONE
                    !s.isNullOrEmpty()
                } else {
                    errorMsgView.visibility = if (isApplyEnabled?.invoke() != false || s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    isApplyEnabled?.invoke() ?: true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Only the IME next action submits; other actions return false so the default handling
        // runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                applyContent()
                true
            } else {
                false
            }
        }
        InstrumentationCallbacks.setOnClickListenerCalled(closeErrorImageView) {
            it.visibility = View.GONE
            // Clearing the text also fires both watchers, which recompute apply and the border.
            editText.setText("")
            textInputLayout.isErrorEnabled = false
            editText.background = Settings.GetSingltone().appContext.getDrawable(com.dornerel.andztp.R.drawable.edittext_shape)
            // Focus and an accessibility focus event are sent after a 2000 ms delay.
            editText.postDelayed({
                editText.requestFocus()
                editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 2000)
        }
    }

    private fun applyContent() {
        Utils.hideKeyboard(context, applyButton)
        val editTextInput = editText.text.toString()

        // Empty input collapses the view instead of calling the listener.
        if (editTextInput.isEmpty()) {
            resetView()
        } else {
            // Apply stays disabled and progress shows until the caller responds; setErrorMessage
            // or a mode switch hides the progress bar again.
            applyButton.isEnabled = false
            textInputLayout.setEndIconVisible(false)
            progressBar.visibility = View.VISIBLE
            actionListener?.doAction(editTextInput)
        }
    }

    private var actionListener: UMACheckoutActionViewListener? = null
    fun setListener(listener: UMACheckoutActionViewListener) {
        this.actionListener = listener
    }

    fun setCheckoutActionViewFocusToEditText(shouldFocus: Boolean) {
        this.shouldFocusToEditText = shouldFocus
    }

    /**
     * Only doAction must be implemented; validateAction and trackAnalytics default to no-ops.
     */
    interface UMACheckoutActionViewListener {
        fun doAction(input: String)
        fun validateAction() {}
        fun trackAnalytics() {}
    }
}
