/*
 * Wraps one MaterialEditText child in a clickable, focusable LinearLayout that handles the child's
 * validation, branding colours, spoken description and optional masking. When the child is added,
 * addView wires click-to-focus, text and focus listeners, validators built from XML attributes and
 * length limits, and colours from the ConfigurationManager branding. Nearly every setter forwards
 * to the child and then rebuilds this layout's contentDescription, because the child is hidden
 * from accessibility. With masking on, mOriginalText and mUserEnteredText track the prefilled and
 * typed values, the focus watcher validates and applies the mask, and the text watcher replaces a
 * valid prefilled value on the first keystroke. Child view state is saved inside this view's own
 * SavedState rather than in the shared container.
 */
package com.obrelia.util.widget

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.setTextSilently
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.utils.disableCopyPaste
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

open class METextHolder: LinearLayout {

    /**
     * Resolved from the Koin root scope on first access, which happens in addView when branding is
     * applied; later reads reuse the same instance.
     */
    val configurationManager: ConfigurationManager by lazy<ConfigurationManager> {
        getKoin()._scopeRegistry.rootScope.get(ConfigurationManager::class, null, null)
    }

    /**
     * Assigned only by addView when a MaterialEditText child arrives, and null until then; while
     * it is null, most setters leave the field untouched.
     */
    var materialEditText: MaterialEditText? = null
        protected set

    /**
     * Raw met_regex attribute value; addView treats an empty string as no regex.
     */
    private var regex: String? = null

    /**
     * Caller-supplied listener. The child has only one focus listener slot, which addView takes,
     * so this one is called from there before the mask focus watcher.
     */
    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * Read only in addView, so changing it after the child is added does not add or remove the
     * required validator.
     */
    var fieldRequired: Boolean = false

    private var textTransformer: TextTransformer? = null

    /**
     * Assigned only in initializeCustomAttrs, so a view built with the one-argument constructor or
     * in edit mode must have it set before addView if fieldRequired is turned on.
     */
    lateinit var errorMessageRequired: String

    lateinit var errorMessageRegex: String

    /**
     * Set only by enableMasking; it switches validate() to validateMasked and makes data return
     * the typed value.
     */
    var isMaskingEnabled = false

    /**
     * Set when the field gains focus, to whether the current value passes validateMasked; the next
     * text change reads and clears it through consumeFirstFocusedState.
     */
    private var firstFocused: Boolean = false

    private var maskTextWatcher: TextWatcher? = null
    private var maskFocusWatcher: OnFocusChangeListener? = null

    /**
     * Value last passed to setText, kept so applyMaskTransformation can restore it and
     * validateMasked can skip an untouched prefilled value.
     */
    private var mOriginalText = ""
    /**
     * Raw text the user typed while masking is on; the field itself may show the masked form
     * instead.
     */
    private var mUserEnteredText = ""
    /**
     * Rule handed to doMasking when focus is lost; empty until enableMasking is called.
     */
    private var maskRule = ""

    /**
     * Reads no attributes, so no regex or required validator is configured and both error messages
     * stay unassigned.
     */
    constructor(context: Context) : super(context) {
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeCustomAttrs(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeCustomAttrs(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Reads the MaterialEditTextHolder styleable. An empty message is treated like a missing one,
     * so met_requiredValidationMessage="" falls back to default_required_validation_message, and
     * the same happens for the regex message.
     */
    private fun initializeCustomAttrs(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode) { // must avoid when inside xml layout editor
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaterialEditTextHolder, 0, 0
            )
            regex = array.getString(R.styleable.MaterialEditTextHolder_met_regex)
            fieldRequired = array.getBoolean(R.styleable.MaterialEditTextHolder_met_isRequired, false)
            var errorRequired = array.getString(R.styleable.MaterialEditTextHolder_met_requiredValidationMessage)
            if (errorRequired != null && errorRequired.isEmpty()) {
                errorRequired = null
            }
            errorMessageRequired = if (errorRequired != null) {
                errorRequired
            } else {
                context.getString(R.string.default_required_validation_message)
            }
            var errorRegex = array.getString(R.styleable.MaterialEditTextHolder_met_regexValidationMessage)
            if (errorRegex != null && errorRegex.isEmpty()) {
                errorRegex = null
            }
            errorMessageRegex = if (errorRegex != null) {
                errorRegex
            } else {
                context.getString(R.string.default_regex_validation_message)
            }
            // The TypedArray must be returned to the system once all values are read.
            array.recycle()
        }
    }

    /**
     * Configures the field only when the added child is a MaterialEditText; other children are
     * added untouched. A second MaterialEditText would replace the reference, while the first one
     * keeps the listeners it was given.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is MaterialEditText) {
            materialEditText = child
            // Every holder gives its child this same id, which is why child state is kept in
            // SavedState instead of the window-wide container, where the entries would collide.
            materialEditText?.id = R.id.materialEditTextId

            // Tapping anywhere on the holder makes the child focusable, focuses it and asks the
            // input method to show the keyboard.
            setOnClickListener {
                materialEditText?.isFocusable = true
                materialEditText?.requestFocus()
                (materialEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    materialEditText, 0
                )
            }

            materialEditText?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO // don't want child Text/Edit to be announced

            updateContentDescription()

            materialEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    updateContentDescription()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            // This single listener fans out, in order, to the caller's listener, the mask watcher
            // and the description refresh.
            materialEditText?.setOnFocusChangeListener { view, hasFocus ->
                focusChangeListener?.onFocusChange(view, hasFocus)
                maskFocusWatcher?.onFocusChange(view, hasFocus)
                updateContentDescription()
            }

            // Validators are built once, here, from the attribute values read in the constructor.
            if (fieldRequired) {
                materialEditText?.addValidator(METRequiredValidator(errorMessageRequired))
            }
            // Local copy that treats an empty regex as absent, so no regex validator is added for
            // "".
            val regex: String? = if (this.regex?.isNotEmpty() == true) this.regex else null
            if (regex != null) {
                materialEditText?.addValidator(METRegexValidator(regex, errorMessageRegex))
            }
            addLengthValidators()

            // Each branding colour is stored without '#', which is prepended before
            // Color.parseColor; for example "1A2B3C" becomes "#1A2B3C". The primary colour falls
            // back to the navigation bar colour, and the hint colour falls back to the primary
            // text colour and then R.color.hint_color. Nothing is applied when there is no
            // configuration, branding or client branding.
            materialEditText?.let { editText ->
                configurationManager.mainScreenConfiguration?.let {
                    MainScreenConfiguration -> MainScreenConfiguration.branding?.let {
                        Branding -> Branding.clientBranding?.let {
                            ClientBranding -> ClientBranding.backgroundColor?.let { BackgroundColor -> editText.setBackgroundColor(Color.parseColor("#$BackgroundColor")) }
                            ClientBranding.primaryColor?.let { PrimaryColor ->
                                editText.setPrimaryColor(Color.parseColor("#$PrimaryColor"))
                                editText.setBaseColor(Color.parseColor("#$PrimaryColor"))
                            } ?: run {
                                ClientBranding.navigationBarBgColor?.let { NavigationBarBgColor ->
                                    editText.setPrimaryColor(Color.parseColor("#$NavigationBarBgColor"))
                                    editText.setBaseColor(Color.parseColor("#$NavigationBarBgColor"))
                                }
                            }
                            ClientBranding.primaryTextColor?.let { PrimaryTextColor -> editText.setMetTextColor(Color.parseColor("#$PrimaryTextColor")) }
                            ClientBranding.errorTextColor?.let { ErrorTextColor -> editText.setErrorColor(Color.parseColor("#$ErrorTextColor")) }
                            ClientBranding.hintTextColor?.let { HintTextColor ->
                                editText.setMetHintTextColor(Color.parseColor("#$HintTextColor"))
                                editText.setFloatingLabelTextColor(Color.parseColor("#$HintTextColor"))
                            } ?: run {
                                ClientBranding.primaryTextColor?.let { PrimaryTextColor ->
                                    editText.setMetHintTextColor(Color.parseColor("#$PrimaryTextColor"))
                                    editText.setFloatingLabelTextColor(Color.parseColor("#$PrimaryTextColor"))
                                } ?: run {
                                    editText.setMetHintTextColor(ContextCompat.getColor(context, R.color.hint_color))
                                    editText.setFloatingLabelTextColor(ContextCompat.getColor(context, R.color.hint_color))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one length validator based on the child's current limits. For min 4 and max 8 it adds a
     * range validator with the min-max message; for min 4 and max 4, the exact-length message; for
     * min 0 and max 10, only a max validator. Validators already present are kept, so callers that
     * need a replacement must remove them first.
     */
    fun addLengthValidators() {
        val minLength: Int = materialEditText?.minCharacters ?: 0
        val maxLength: Int = materialEditText?.maxCharacters ?: 0
        if (minLength > 0 && maxLength > 0) {
            var errorMessage = context.getString(R.string.default_required_length_message_min_max, minLength, maxLength)
            if (minLength == maxLength) errorMessage = context.getString(R.string.default_required_length_message_exact_length, minLength)
            materialEditText?.addValidator(METLengthValidator(minLength, maxLength, errorMessage))
        } else if (minLength > 0) {
            materialEditText?.addValidator(METMinLengthValidator(minLength, context.getString(R.string.default_required_length_message_min, minLength)))
        } else if (maxLength > 0) {
            materialEditText?.addValidator(METMaxLengthValidator(maxLength, context.getString(R.string.default_required_length_message_max, maxLength)))
        }
    }

    fun setHelperText(resId: Int) {
        setHelperText(resources.getString(resId))
    }

    fun setHelperText(helperText: String?) {
        materialEditText?.let {
            it.setHelperText(helperText)
            updateContentDescription()
        }
    }

    fun setText(resId: Int) {
        setText(resources.getString(resId))
    }

    /**
     * Resets both masking fields to the new value, so programmatically set text counts as the
     * unchanged original for validateMasked and invalidateDependent. This happens even when there
     * is no child yet.
     */
    fun setText(text: String?) {
        materialEditText?.let {
            it.setText(text)
            updateContentDescription()
        }

        mOriginalText = text ?: ""
        mUserEnteredText = text ?: ""
    }

    fun setHint(resId: Int) {
        setHint(resources.getString(resId))
    }

    fun setHint(hintText: String?) {
        materialEditText?.let {
            it.hint = hintText
            updateContentDescription()
        }
    }

    fun setFloatingLabelText(resId: Int) {
        setFloatingLabelText(resources.getString(resId))
    }

    fun setFloatingLabelText(floatingLabelText: String?) {
        materialEditText?.let {
            it.floatingLabelText = floatingLabelText
            updateContentDescription()
        }
    }

    fun setLabelAndHintText(resId: Int) {
        setLabelAndHintText(resources.getString(resId))
    }

    fun setLabelAndHintText(labelAndHintText: String?) {
        materialEditText?.let {
            it.floatingLabelText = labelAndHintText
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

    /**
     * Prefers the floating label over the hint, and returns null when both are null or empty.
     */
    fun getLabelString(): String? {

        if (materialEditText?.floatingLabelText?.toString()?.isNotEmpty() == true) {
            return materialEditText?.floatingLabelText?.toString()
        } else if (materialEditText?.hint?.toString()?.isNotEmpty() == true) {
            return materialEditText?.hint?.toString()
        }
        return null
    }

    /**
     * Returns the transformer's result when a transformer is set and gives non-null, otherwise the
     * raw text; returns null only when there is no child or no text.
     */
    fun getEditTextString(): String? {
        materialEditText?.text?.toString()?.let {
            textTransformer?.let { textTransformer ->
                return textTransformer.transform(it) ?: it
            } ?: run {
                return it
            }
        } ?: run {
            return null
        }
    }

    /**
     * Same logic as getEditTextString, but returns "" instead of null, which lets callers compare
     * it directly.
     */
    fun getEditTextSafeString(): String {
        materialEditText?.text?.toString()?.let {
            textTransformer?.let { transformer ->
                return transformer.transform(it) ?: it
            } ?: run {
                return it
            }
        } ?: run {
            return ""
        }
    }

    /**
     * A null limit keeps the child's current value. All three kinds of length validator are
     * removed before one is rebuilt, so repeated calls do not stack validators.
     */
    @JvmOverloads
    fun setMinAndMaxCharacters(minCharacters: Int?, maxCharacters: Int?, addValidators: Boolean = true) {
        materialEditText?.let {
            minCharacters?.let { min -> it.minCharacters = min }
            maxCharacters?.let { max -> it.maxCharacters = max }
            if (addValidators) {
                it.getValidators()?.removeAll { v -> v is METLengthValidator || v is METMinLengthValidator || v is METMaxLengthValidator }
                addLengthValidators()
            }
        }
    }

    /**
     * Adds a max validator without removing earlier length validators; a value of 0 or less only
     * updates the limit.
     */
    @JvmOverloads
    fun setMaxCharacters(maxCharacters: Int, addValidators: Boolean = true) {
        materialEditText?.let { mEditText ->
            mEditText.maxCharacters = maxCharacters
            if (maxCharacters > 0 && addValidators) {
                mEditText.addValidator(
                    METMaxLengthValidator(
                        maxCharacters,
                        mEditText.context.getString(R.string.default_required_length_message_max, maxCharacters)
                    )
                )
            }
        }
    }

    /**
     * Mirrors setMaxCharacters for the minimum: earlier length validators remain, and 0 or less
     * adds none.
     */
    @JvmOverloads
    fun setMinCharacters(minCharacters : Int, addValidators: Boolean = true) {
        materialEditText?.let { mEditText ->
            mEditText.minCharacters = minCharacters
            if (minCharacters > 0 && addValidators) {
                mEditText.addValidator(
                    METMinLengthValidator(
                        minCharacters,
                        mEditText.context.getString(R.string.default_required_length_message_min, minCharacters)
                    )
                )
            }
        }
    }


    fun addValidator(metValidator: METValidator) {
        materialEditText?.let {
            it.addValidator(metValidator)
        }
    }

    /**
     * With masking on, validation checks mUserEnteredText through validateMasked rather than the
     * possibly masked text shown; otherwise the child validates its own text. Returns false when
     * there is no child.
     */
    fun validate(): Boolean {
        if (isMaskingEnabled) {
            return validateMasked()
        } else {
            materialEditText?.let { mEditText ->
                val validated = mEditText.validate()
                updateContentDescription()
                return validated
            } ?: run {
                return false
            }
        }
    }

    /**
     * Returns true when there is no child or no validators. A non-empty original that the user has
     * not changed passes at once, for example a prefilled "1234" still untouched. Otherwise
     * validators run in order on mUserEnteredText, and the first failure stops the loop and, when
     * setError is true, shows its message. The focus watcher passes false so focusing never shows
     * an error.
     */
    private fun validateMasked(setError: Boolean = true): Boolean {

        materialEditText?.let { mEditText ->
            val isEmpty: Boolean
            var validated = true
            val validators: List<METValidator>? = mEditText.getValidators()

            if (validators?.isNotEmpty() == true) {


                if (!TextUtils.isEmpty(mOriginalText) && !TextUtils.isEmpty(mUserEnteredText) && mOriginalText.contentEquals(mUserEnteredText)) {
                    return true
                }

                isEmpty = mUserEnteredText.isEmpty()

                for (validator: METValidator in mEditText.getValidators()!!) {
                    val innerChildValidator: Boolean = validated && validator.isValid(mUserEnteredText, isEmpty)
                    validated = innerChildValidator
                    if (!validated) {
                        if (setError) {
                            mEditText.error = validator.getErrorMessage()
                        }
                        break
                    }
                }

                // The error is cleared only after every validator has passed.
                if (validated) {
                    mEditText.error = null
                }

                // postInvalidate is used so the error state is redrawn even when this runs off the
                // UI thread.
                mEditText.postInvalidate();

                updateContentDescription()

            }
            return validated
        } ?: run {
            return true
        }


    }

    /**
     * Builds the spoken text: the input prefix, then the floating label when there is text or the
     * label is always shown. Next comes the text, or the hint when the text is empty and a hint
     * exists, then the helper text (only when there is no error), the error, and the character
     * counter. For example, label "Name" with text "Al" reads the prefix with "Name", then "Al",
     * then the counter.
     */
    private fun getDescription(editText: MaterialEditText): String {
        var description: String = editText.context.getString(R.string.content_des_input)
        if (editText.text?.isEmpty() == false || editText.isFloatingLabelAlwaysShown) {
            if (editText.floatingLabelText != null && editText.floatingLabelText?.isNotEmpty() == true) {
                description = description + editText.floatingLabelText
            }
        }
        if (editText.text?.isNotEmpty() == true || editText.hint.isNullOrEmpty()) {
            // plain-text passwords are not read out
            if (editText.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                description = description + "\n" + editText.text?.toString()
            }
        } else {
            description = description + "\n" + editText.hint
        }
        if (editText.helperText != null && editText.helperText?.isNotEmpty() == true) {
            if (editText.error == null || editText.error?.isEmpty() == true) {
                description = description + "\n" + editText.helperText
            }
        }
        if (editText.error != null && editText.error?.isNotEmpty() == true) {
            description = description + "\n" + editText.error
        }
        if (materialEditText != null) description = description + "\n" + getCharactersCounterText(materialEditText!!)
        return description
    }

    /**
     * Returns "" when neither limit is positive; otherwise it gives the entered length plus each
     * positive limit.
     */
    private fun getCharactersCounterText(view: MaterialEditText): String {
        return if (view.minCharacters <= 0 && view.maxCharacters <= 0)
            ""
        else if (view.minCharacters <= 0)
            "Entered ${view.text?.length} characters." +
                    "Maximum${view.maxCharacters}"
        else if (view.maxCharacters <= 0)
            "Entered ${view.text?.length} characters." +
                    "Minimum${view.minCharacters}"
        else
            "Entered ${
                view.text?.length
            } characters." +
                    "Minimum${view.minCharacters}" + " and " +
                    "Maximum ${view.maxCharacters}"
    }

    /**
     * Always overwrites contentDescription, using "" when no child has been added.
     */
    fun updateContentDescription() {
        val description: String
        materialEditText.let { description = if (it == null) "" else getDescription(it) }
        contentDescription = description
    }

    fun disableCopyPaste(){
        materialEditText.disableCopyPaste()
    }

    /**
     * Each child saves its hierarchy into a private SparseArray carried by SavedState, so holders
     * whose children share R.id.materialEditTextId keep separate state. The base state is assumed
     * to be non-null.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState!!)
        ss.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
        return ss
    }

    /**
     * Assumes the state came from onSaveInstanceState above; any other Parcelable makes the cast
     * throw.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
    }

    /**
     * Freezes only this view, so children are not also written into the shared container under
     * their common id.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Thaws only this view; children are restored from SavedState in onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Parcels the child states as a SparseArray after the base state and reads them back with the
     * supplied class loader, so the children's Parcelables can be rebuilt.
     */
    internal class SavedState : BaseSavedState {

        var childrenStates: SparseArray<Any>? = null

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel, loader: ClassLoader?) : super(`in`) {
            childrenStates = `in`.readSparseArray(loader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    // Without a loader the parcel is read with a null loader.
                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return createFromParcel(`in`, null)
                    }

                    override fun createFromParcel(`in`: Parcel, loader: ClassLoader?): SavedState {
                        return SavedState(`in`, loader)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Calling it a second time does nothing, even with a different rule. Built-in
     * validate-on-focus-lost is turned off because the focus watcher validates instead. The text
     * watcher is attached to the child only here, so this must be called after the child is added.
     */
    fun enableMasking(aMaskRule: String) {
        if (isMaskingEnabled) {
            return
        }
        this.isMaskingEnabled = true
        this.maskRule = aMaskRule

        materialEditText?.setValidateOnFocusLost(false)

        // Gaining focus records silently whether the current value is valid; losing focus applies
        // the mask.
        this.maskFocusWatcher = OnFocusChangeListener { view, hasFocus ->

            if (hasFocus) {
                firstFocused = validateMasked(false)

            } else {
                applyMaskTransformation()
            }
        }

        this.maskTextWatcher = object : TextWatcher {

            // After a valid focus, clears the field and the typed value before the first edit
            // lands, so the edit replaces the prefilled value rather than extending it.
            override fun beforeTextChanged(s: CharSequence, st: Int, co: Int, af: Int) {
                if (firstFocused) {
                    mUserEnteredText = ""
                    materialEditText?.let {
                        it.setTextSilently(this, "")
                    }

                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Consumed on the first change only. The field is replaced by the last character
                // inserted, at start + count - 1, so prefilled "1234" followed by typing "5" leaves
                // "5". Later edits track the raw text as usual.
                if (consumeFirstFocusedState()) {
                    // A deletion (count 0) still consumes the flag and leaves mUserEnteredText as
                    // "", because beforeTextChanged already cleared it.
                    if (count > 0) {
                        val enteredText = s[start + count - 1].toString()
                        materialEditText?.let {
                            it.setTextSilently(this,enteredText)
                        }
                        mUserEnteredText = enteredText
                    }

                } else {
                    // Later edits store the whole raw text, which validateMasked and data read.
                    mUserEnteredText = s.toString()

                }


            }


            override fun afterTextChanged(editableTxt: Editable?) {

            }
        }

        materialEditText?.addTextChangedListener(maskTextWatcher)
    }

    /**
     * Runs when focus is lost and does nothing if the field still shows the original. An empty,
     * invalid field gets its original back: clearing a prefilled "1234" under a required validator
     * restores "1234". A valid value is shown masked when doMasking gives non-empty text and the
     * field is unfocused; otherwise the raw typed text is shown.
     */
    private fun applyMaskTransformation() {

        val original = getEditTextSafeString()

        if (original.contentEquals(mOriginalText)) return


        // validate() here goes through validateMasked, so it may set the error, and it runs a
        // second time in the else-if when this condition fails.
        if (getEditTextSafeString().isNullOrEmpty() && !validate()) {
            mUserEnteredText = mOriginalText
            val originalText = mOriginalText
            materialEditText?.let {
                it.setTextSilently(maskTextWatcher, originalText)
            }

        } else if (validate()) {
            val maskedValue: String? = doMasking(maskRule, getEditTextSafeString())

            // the masked value is shown only while the field is not focused
            if (maskedValue.isNotNullAndNotEmpty() && materialEditText?.hasFocus() != true) {
                materialEditText?.let {
                    it.setTextSilently(maskTextWatcher, maskedValue!!)
                }
            } else {
                materialEditText?.let {
                    it.setTextSilently(maskTextWatcher, mUserEnteredText)
                }
            }


        }
    }

    /**
     * With masking, returns the typed value because the field may show its masked form; otherwise
     * it returns the transformed field text.
     */
    val data: String
        get() = if (isMaskingEnabled) mUserEnteredText else getEditTextSafeString()

    /**
     * When a masked field still holds its untouched prefilled value, setText("") empties the field
     * and resets both mask fields to "".
     */
    fun invalidateDependent() {
        if (isValueNotChangedInMaskEnabledField && isMaskingEnabled) {
            setText("")
        }
    }

    /**
     * True only for a masked field with non-empty text whose typed value still equals the
     * original.
     */
    private val isValueNotChangedInMaskEnabledField: Boolean
        get() = getEditTextSafeString().isNotNullAndNotEmpty() && mUserEnteredText.contentEquals(mOriginalText) &&
                isMaskingEnabled

    /**
     * Read-and-clear, so only the first text change after a valid focus takes the replace path in
     * onTextChanged.
     */
    private fun consumeFirstFocusedState(): Boolean {
        return if (firstFocused) {
            firstFocused = false
            true
        } else {
            false
        }
    }

    /**
     * Stored rather than set on the child, because addView's combined focus listener calls it.
     */
    fun setMaterialEditTextOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener
    }

    /**
     * Used by getEditTextString and getEditTextSafeString, and through them by data and
     * applyMaskTransformation.
     */
    fun setTextTransformer(textTransformer: TextTransformer) {
        this.textTransformer = textTransformer
    }

    /**
     * A null result from transform means the raw text is used unchanged.
     */
    interface TextTransformer {
        fun transform(input: String): String?
    }

    interface TextTransformerABC {
        fun transform(input: String): String?
    }
}
