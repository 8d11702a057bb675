/*
 * Wraps one MaterialEditText child in a focusable LinearLayout that speaks for it to accessibility
 * services. XML attributes are read in the constructor. When the child is later added, addView
 * uses them to attach required, regex and length validators and wires the listeners. After text
 * changes, focus changes, validation and the text, hint, label, helper and input-type setters,
 * updateContentDescription rebuilds the holder's content description through getDescription. Child
 * view state is not saved in the window-wide container. It is stored in the holder's own
 * SavedState and restored from there.
 */
package com.obrelia.util.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import com.obrelia.util.library.R
import com.obrelia.util.utils.disableCopyPaste
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * materialEditText is only assigned in addView, so every method that goes through it does nothing,
 * or returns false or empty, until a MaterialEditText child has been added.
 */
open class MaterialEditTextHolder : LinearLayout {
    private var regex: String? = null

    /**
     * Assigned only in initializeCustomAttrs, so reading either one after the single-argument
     * constructor, or in edit mode, throws UninitializedPropertyAccessException.
     */
    lateinit var errorMessageRegex: String
    lateinit var errorMessageRequired: String
    var fieldRequired: Boolean = false
    /**
     * Holds the last MaterialEditText passed to addView; any earlier one stays in the layout but
     * is no longer wired.
     */
    var materialEditText: MaterialEditText? = null
        protected set

    private var textTransformer: TextTransformer? = null

    private var focusChangeListener: View.OnFocusChangeListener? = null

    // Floating label if set, otherwise the hint
    val labelString: String?
        get() = materialEditText?.floatingLabelText?.toString()?.takeIf { it.isNotEmpty() }
            ?: materialEditText?.hint?.toString()?.takeIf { it.isNotEmpty() }

    // Current text, passed through the text transformer when one is set
    val editTextString: String?
        get() = materialEditText?.text?.toString()?.let { textTransformer?.transform(it) ?: it }

    /**
     * Skips initializeCustomAttrs, so regex stays null and fieldRequired stays false, and addView
     * then adds only length validators.
     */
    constructor(context: Context) : super(context) {
        isClickable = true
        isFocusable = true
        // The holder is clickable, focusable and important for accessibility because addView hides
        // the child from accessibility and forwards taps to it.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeCustomAttrs(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeCustomAttrs(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Skipped in the layout editor preview. A missing or empty message attribute falls back to the
     * default string resource.
     */
    private fun initializeCustomAttrs(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode) {
            val typedArray = context
                .theme
                .obtainStyledAttributes(attrs, R.styleable.MaterialEditTextHolder, 0, 0)

            regex = typedArray.getString(R.styleable.MaterialEditTextHolder_met_regex)
            fieldRequired = typedArray.getBoolean(R.styleable.MaterialEditTextHolder_met_isRequired, false)
            errorMessageRequired = typedArray.getString(R.styleable.MaterialEditTextHolder_met_requiredValidationMessage)
                ?.takeIf { !it.isNullOrEmpty() }
                    ?: context.getString(R.string.default_required_validation_message)
            errorMessageRegex = typedArray.getString(R.styleable.MaterialEditTextHolder_met_regexValidationMessage)
                ?.takeIf { !it.isNullOrEmpty() }
                    ?: context.getString(R.string.default_regex_validation_message)
            // The TypedArray must be recycled after its values are copied out.
            typedArray.recycle()
        }
    }

    /**
     * ViewGroup's other addView overloads and XML inflation reach this overload. The constructor
     * has already read the attributes, so the validator settings are known by the time the child
     * arrives.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is MaterialEditText) {
            this.materialEditText = child
            // Every holder gives its child the same id. This works because onSaveInstanceState
            // keeps each holder's child state separate.
            this.materialEditText!!.id = R.id.materialEditTextId
            // A tap on the holder focuses the child and opens the soft keyboard. isFocusable is
            // set again in case it had been turned off.
            this.setOnClickListener {
                materialEditText?.isFocusable = true
                materialEditText?.requestFocus()
                val imm = materialEditText?.context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(materialEditText, 0)
            }
            // With the child hidden, accessibility reads only the holder's content description,
            // which getDescription builds from the child.
            materialEditText?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            updateContentDescription()
            materialEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    updateContentDescription()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            // Replaces any focus listener on the child. Outside listeners are set through
            // setMaterialEditTextOnFocusChangeListener and called from here before the description
            // update.
            materialEditText?.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    focusChangeListener?.onFocusChange(v, hasFocus)
                    updateContentDescription()
                }
            }

            // Required
            if (fieldRequired)
                materialEditText?.addValidator(METRequiredValidator(errorMessageRequired))

            // Regex Validator
            val regex = this.regex?.takeIf { it.isNotEmpty() }
            regex?.let {
                materialEditText?.addValidator(METRegexValidator(it, errorMessageRegex))
            }

            // The limits come from the child's own minCharacters and maxCharacters, which its XML
            // attributes have already set.
            addLengthValidators()
        }
    }

    /**
     * Only adds validators and never removes them. For example, min 3 and max 10 give one
     * METLengthValidator with the min-max message. Min 5 and max 5 give the exact-length message.
     * Min 3 and max 0 give only METMinLengthValidator, and 0 and 0 add nothing.
     */
    fun addLengthValidators() {
        val min = materialEditText?.minCharacters ?: 0
        val max = materialEditText?.maxCharacters ?: 0
        if (min > 0 && max > 0) {
            var lengthLimitError = context.getString(R.string.default_required_length_message_min_max, min, max)
            if (min == max) {
                lengthLimitError = context.getString(R.string.default_required_length_message_exact_length, min)
            }
            materialEditText?.addValidator(METLengthValidator(min, max, lengthLimitError))
        } else if (min > 0) {
            materialEditText?.addValidator(METMinLengthValidator(min, context.getString(R.string.default_required_length_message_min, min)))
        } else if (max > 0) {
            materialEditText?.addValidator(METMaxLengthValidator(max, context.getString(R.string.default_required_length_message_max, max)))
        }
    }

    fun setHelperText(resId: Int) {
        setHelperText(resources.getString(resId))
    }

    fun setHelperText(helperText: String) {
        materialEditText?.let {
            it.setHelperText(helperText)
            updateContentDescription()
        }
    }

    fun setText(resId: Int) {
        setText(resources.getString(resId))
    }

    fun setText(text: String) {
        materialEditText?.let {
            it.setText(text)
            updateContentDescription()
        }
    }

    fun setHint(resId: Int) {
        setHint(resources.getString(resId))
    }

    fun setHint(hintText: String) {
        materialEditText?.let {
            it.hint = hintText
            updateContentDescription()
        }
    }

    fun setFloatingLabelText(resId: Int) {
        setFloatingLabelText(resources.getString(resId))
    }

    fun setFloatingLabelText(floatingLabelText: String) {
        materialEditText?.let {
            it.setFloatingLabelText(floatingLabelText)
            updateContentDescription()
        }
    }

    fun setLabelAndHintText(resId: Int) {
        setLabelAndHintText(resources.getString(resId))
    }

    /**
     * Sets the floating label and the hint to the same text. getDescription shows the label only
     * once text exists, and shows the hint only while the field is empty.
     */
    fun setLabelAndHintText(labelAndHintText: String) {
        materialEditText?.let {
            it.setFloatingLabelText(labelAndHintText)
            it.hint = labelAndHintText
            updateContentDescription()
        }
    }

    fun setInputType(type: Int) {
        materialEditText?.let {
            it.inputType = type
            updateContentDescription()
        }
    }

    @JvmOverloads
    fun setMinAndMaxCharacters(minCharacters: Int?, maxCharacters: Int?, addValidators: Boolean = true) {
        materialEditText?.let { editText ->
            minCharacters?.let { editText.setMinCharacters(it) }
            maxCharacters?.let { editText.setMaxCharacters(it) }
            if (addValidators) {
                // Removes all three length validator types before rebuilding, including those
                // added by addView, setMinCharacters or setMaxCharacters, so only one set remains.
                editText.getValidators()?.removeAll { it is METLengthValidator || it is METMinLengthValidator || it is METMaxLengthValidator }
                addLengthValidators()
            }
        }
    }

    @JvmOverloads
    fun setMaxCharacters(maxCharacters: Int, addValidators: Boolean = true) {
        materialEditText?.apply {
            setMaxCharacters(maxCharacters)
            if (maxCharacters > 0 && addValidators) {
                val errorMessage = context.getString(R.string.default_required_length_message_max, maxCharacters)
                addValidator(METMaxLengthValidator(maxCharacters, errorMessage))
            }
        }
    }

    @JvmOverloads
    fun setMinCharacters(minCharacters: Int, addValidators: Boolean = true) {
        materialEditText?.apply {
            setMinCharacters(minCharacters)
            if (minCharacters > 0 && addValidators) {
                val errorMessage = context.getString(R.string.default_required_length_message_min, minCharacters)
                addValidator(METMinLengthValidator(minCharacters, errorMessage))
            }
        }
    }

    fun addValidator(metValidator: METValidator) {
        materialEditText?.let { editText ->
            editText.addValidator(metValidator)
        }
    }

    /**
     * Returns false when there is no child. The description is refreshed so that any new error
     * text is spoken.
     */
    fun validate(): Boolean {
        materialEditText?.let { editText ->
            val validation = editText.validate()
            updateContentDescription()
            return validation
        }
        return false
    }

    /**
     * Each present part is appended after a newline, in order: label, hint or value, helper text
     * unless an error is shown, then the error. For example, label "Name", text "abc", helper
     * "Required" and no error give "\nName\nabc\nRequired". The value is withheld only when
     * inputType is exactly TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD.
     */
    fun getDescription(metEditText: MaterialEditText): String {
        var message = ""

        // Prefix
        if (!metEditText.text.isNullOrEmpty() || metEditText.isFloatingLabelAlwaysShown) {
            if (!metEditText.floatingLabelText.isNullOrEmpty()) message += "\n${metEditText.floatingLabelText}"
        }

        // PlaceHolder or Value (the value is left out for password fields)
        if (metEditText.text.isNullOrEmpty() && !metEditText.hint.isNullOrEmpty()) {
            message += "\n${metEditText.hint}"
        } else if (metEditText.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            message += "\n${metEditText.text?.toString()}"
        }

        // Helper Text
        if (!metEditText.helperText.isNullOrEmpty() && metEditText.error.isNullOrEmpty()) message += "\n${metEditText.helperText}"

        // Error
        if (!metEditText.error.isNullOrEmpty()) message += "\n${metEditText.error}"

        return message
    }

    fun updateContentDescription() {
        val contentDescription = materialEditText?.let { editText ->
            getDescription(editText)
        } ?: ""
        // Becomes an empty string when there is no child.
        this.contentDescription = contentDescription
    }

    fun disableCopyPaste() {
        // Calls the imported disableCopyPaste extension with a nullable receiver.
        materialEditText.disableCopyPaste()
    }

    /**
     * Each child writes its view hierarchy, keyed by view id, into a SparseArray owned by this
     * holder's SavedState rather than the shared container.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be the SavedState from onSaveInstanceState. Super state is restored
        // first, then every child is restored from the stored array.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
    }

    /**
     * Freezing only the holder stops children from writing into the window-wide container. Several
     * holders whose children share materialEditTextId would otherwise overwrite one another.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Carries the children's saved states next to the LinearLayout's own state.
     */
    class SavedState : View.BaseSavedState {

        var childrenStates: SparseArray<Any>? = null

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`) {
            // Reads back in the order writeToParcel wrote: the base state first, then the sparse
            // array. The class loader lets the children's Parcelable types be resolved.
            this.childrenStates = `in`.readSparseArray(loader)
        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(`in`: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(`in`, loader)
                }

                override fun createFromParcel(`in`: Parcel): SavedState {
                    return createFromParcel(`in`, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The focus wrapper installed in addView reads this field each time focus changes, so it can
     * be set before or after the child is added.
     */
    fun setMaterialEditTextOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener
    }

    /**
     * Used only when reading editTextString; the text shown in the field is not changed.
     */
    fun setTextTransformer(textTransformer: TextTransformer) {
        this.textTransformer = textTransformer
    }

    interface TextTransformer {
        fun transform(input: String): String
    }
}
