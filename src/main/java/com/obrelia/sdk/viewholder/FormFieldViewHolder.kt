/*
 * Builds, caches and runs the validators for one form field, and shows or hides fields whose
 * filter rules depend on other fields' values. Subclasses supply the field's text through
 * stringValue, plus emptiness checks and form-data transfer. This class reads that text for regex
 * filters, cross-field rules and error reporting. getValidationData builds the validator list once
 * and keeps it for the holder's lifetime. notifyOtherFormFieldViewHolders is meant to run after
 * this field's value changes. It refreshes the visibility of dependent fields and calls
 * invalidateDependent on phone or driver-license fields whose validation rules name this one.
 */
package com.obrelia.sdk.viewholder

import android.content.Context
import android.view.View
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.ValidationRuleType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.singleton.getCreditCardBrand
import com.obrelia.util.sendAccessibilityFocusEvent
import com.obrelia.util.widget.validator.METEmailAddressValidator
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METLuhnValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METPhoneNumberValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.validation.METValidator
import java.util.regex.Pattern

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class FormFieldViewHolder(
        private val view: View,
        protected val constantsConfiguration: ConstantsConfiguration,
        protected val otherFormFieldViewHolders: List<FormFieldViewHolder>,
        protected val fieldConfiguration: FieldConfiguration
) {

    /**
     * Cache of (min length, max length, validators). It stays null until the first
     * getValidationData call, and no shown code clears it, so later configuration changes are not
     * picked up.
     */
    private var validationTriple: Triple<Int?, Int?, List<METValidator>>? = null

    /**
     * Holders whose filter rules name this field's id. It is computed on the first notify call and
     * reused afterwards, which assumes the holder list never changes.
     */
    private var otherFormFieldViewHoldersToNotify: List<FormFieldViewHolder>? = null

    val label get() = fieldConfiguration.label
    val id get() = fieldConfiguration.id
    val inputType get() = fieldConfiguration.inputType

    abstract val stringValue: String

    abstract fun setupValidationAndListeners()

    abstract fun validate(): Boolean

    abstract fun setFieldData(formData: Map<String, String?>)

    abstract fun isFieldEmpty(): Boolean

    abstract fun getFieldData(formData: MutableMap<String, String?>)

    /**
     * Runs every validator on fieldValue and joins the messages of the failing ones with newlines.
     * For example, failing "Required" and "Too short" gives "Required\nToo short". It returns null
     * when all validators pass. errorMessage is read after isValid, so a brand label that the card
     * or CVV validators set during the check is the one reported.
     */
    fun getErrorsOrNull(context: Context, fieldValue: String = stringValue): String? {
        val validators = getValidationData(context).third
        return validators.mapNotNull { validator ->
            validator.takeIf { !it.isValid(fieldValue, fieldValue.isEmpty()) }?.errorMessage
        }.takeIf { it.isNotEmpty() }?.reduce { messages, newError -> "$messages\n$newError" }
    }

    open fun invalidateDependent() {}

    fun notifyOtherFormFieldViewHolders() {
        if (otherFormFieldViewHoldersToNotify == null) {
            otherFormFieldViewHoldersToNotify = otherFormFieldViewHolders.filter { holder ->
                holder.fieldConfiguration.filterRules?.any { filterRule ->
                    filterRule.fieldIds?.contains(fieldConfiguration.id) == true
                } == true
            }
        }

        otherFormFieldViewHoldersToNotify?.forEach { it.refreshVisibility() }

        // Unlike the visibility list, this list is filtered again on every call. It keeps only
        // phone or driver-license fields with a validation rule that names this id.
        otherFormFieldViewHolders.filter {
            it.fieldConfiguration.takeIf { fieldConfiguration ->
                fieldConfiguration.valueType == ValueType.Phone ||
                        fieldConfiguration.valueType == ValueType.DriverLicense
            }?.validationRules?.any { rule ->
                rule.fieldIds?.contains(fieldConfiguration.id) == true
            } == true
        }.forEach { it.invalidateDependent() }
    }

    /**
     * Each filter rule runs its regex with find(), which matches a substring, against the value of
     * every referenced holder, and the results are ANDed. A rule naming no existing holder gives
     * null and is dropped. The rules are then ANDed together, and having no rules, or only dropped
     * ones, counts as enabled. For example, regex "US" on a country field holding "USA" passes.
     */
    fun isFieldEnabled(): Boolean {
        return fieldConfiguration.filterRules?.mapNotNull { filterRule ->
            otherFormFieldViewHolders.filter {
                filterRule.fieldIds?.contains(it.id) == true
            }.map { otherHolder ->
                Pattern.compile(filterRule.regex).matcher(otherHolder.stringValue).find()
            }.takeIf { it.isNotEmpty() }?.reduce { acc, isMetTriple ->
                acc && isMetTriple
            }
        }?.takeIf { it.isNotEmpty() }?.reduce { acc, isMet -> acc && isMet } ?: true
    }

    /**
     * A null ignoreValue counts as not ignored.
     */
    fun shouldUseValue() = fieldConfiguration.ignoreValue != true && isFieldEnabled()

    /**
     * This reads only the configuration flag, while refreshVisibility also takes the filter rules
     * into account.
     */
    fun isVisible() = fieldConfiguration.isVisible ?: true

    /**
     * GONE removes the field from layout, so hidden fields take no space.
     */
    fun refreshVisibility() {
        view.visibility = if (fieldConfiguration.isVisible != false && isFieldEnabled()) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Focus moves first, so the accessibility event is sent for the newly focused view.
     */
    open fun requestFocus() {
        view.requestFocusFromTouch()
        sendAccessibilityFocusEvent()
    }

    open fun sendAccessibilityFocusEvent() {
        sendAccessibilityFocusEvent(view)
    }

    /**
     * The validator order is card/CVV checks first, then rules in configuration order, then length
     * checks last. context is used only for the default length messages, and only on the first
     * build.
     */
    fun getValidationData(context: Context): Triple<Int?, Int?, List<METValidator>> {
        validationTriple?.let { return it }

        val validators: MutableList<METValidator> = ArrayList()

        if (fieldConfiguration.valueType == ValueType.CreditCard) {
            val message = constantsConfiguration.defaultGenericStringsMap
                    ?.get("CreditCardLengthError") ?: ""
            // When a brand is found, its errorLabel replaces the message, and the text is valid
            // only if validCardLengths contains its length. For example, lengths [15, 16] with 14
            // digits fails. An unknown brand or null lengths passes.
            validators.add(object : METValidator(message) {
                override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean = constantsConfiguration.creditCardBrands.getCreditCardBrand(
                        text.toString()
                )?.run {
                    errorLabel?.let { errorMessage = it }
                    validCardLengths?.contains(text.length)
                } ?: true
            })
        }
        if (fieldConfiguration.valueType == ValueType.CVV) {
            val message = constantsConfiguration.defaultGenericStringsMap
                    ?.get("CVVLengthError") ?: ""
            // The brand is looked up from the credit card field's text. With no brand found, the
            // length check passes.
            validators.add(object : METValidator(message) {
                // The CVV must have exactly the brand's cvvLength. For example, a cvvLength of 4
                // with "123" fails. Without a credit card field, the check passes.
                override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean = otherFormFieldViewHolders.firstOrNull {
                    it.fieldConfiguration.valueType == ValueType.CreditCard
                }?.stringValue?.let { constantsConfiguration.creditCardBrands.getCreditCardBrand(it) }?.run {
                    errorLabel?.let { errorMessage = it }
                    cvvLength == text.length
                } ?: true
            })
        }

        var minValue: Int? = null
        var maxValue: Int? = null
        var minLengthError: String? = null
        var maxLengthError: String? = null

        // Rules without an errorLabel are skipped entirely, including length rules. The referenced
        // holders are resolved once here and captured by the validators.
        fieldConfiguration.validationRules?.forEach { rule ->
            val fields = otherFormFieldViewHolders.filter {
                rule.fieldIds?.contains(it.id) == true
            }
            rule.errorLabel?.let errorLabel@{ errorLabel ->
                when (rule.type) {
                    ValidationRuleType.IsRequired -> validators.add(
                            METRequiredValidator(errorLabel)
                    )
                    // This fails only when this field is empty and the first referenced field
                    // exists and is not empty. A missing referenced field passes.
                    ValidationRuleType.IsRequiredIfFieldNotEmpty -> validators.add(object : METValidator(errorLabel) {
                        override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
                                !isEmpty || fields.firstOrNull()?.isFieldEmpty() != false
                    })
                    // "Present" means at least one referenced field exists in the form, whatever
                    // its value. An empty field then fails.
                    ValidationRuleType.IsRequiredIfFieldPresent -> validators.add(object : METValidator(errorLabel) {
                        override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
                                !isEmpty || fields.isEmpty()
                    })
                    ValidationRuleType.Email -> validators.add(METEmailAddressValidator(errorLabel))
                    ValidationRuleType.Phone -> validators.add(METPhoneNumberValidator(errorLabel))
                    // TODO: should we add specified phone format?
                    ValidationRuleType.Regex -> validators.add(
                            rule.regex?.let { METRegexValidator(it, errorLabel) } ?: return@errorLabel
                    )
                    ValidationRuleType.Luhn -> validators.add(METLuhnValidator(errorLabel))
                    // matchField means the value of the current field should match the value of the field specified in the fields array
                    ValidationRuleType.MatchField -> validators.add(object : METValidator(errorLabel) {
                        // This passes when no field is referenced or when the values are equal. If
                        // this field is empty and the other is not, it fails.
                        override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
                                fields.firstOrNull()?.stringValue?.equals(text.toString()) != false
                    })
                    // It means that the value of the current field should not match the value of the field specified in the fields array
                    ValidationRuleType.NotMatchField -> validators.add(object : METValidator(errorLabel) {
                        // An empty value always passes. Otherwise it fails only on an exact match
                        // with the first referenced field.
                        override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
                                isEmpty || fields.firstOrNull()?.stringValue?.equals(text.toString()) != true
                    })
                    // If several MinLength or MaxLength rules exist, the last one of each kind
                    // wins.
                    ValidationRuleType.MinLength -> {
                        minValue = rule.value?.toInt()
                        minLengthError = errorLabel
                    }
                    ValidationRuleType.MaxLength -> {
                        maxValue = rule.value?.toInt()
                        maxLengthError = errorLabel
                    }
                    else -> {
                    }
                }
            }
        }

        // When both bounds are set, one combined validator is built whose message comes only from
        // the MinLength label. With min 2 and max 10 and no label, the default message is
        // formatted with 2 and 10.
        if (minValue != null && maxValue != null) {
            validators.add(METLengthValidator(
                    minValue!!,
                    maxValue!!,
                    minLengthError ?: context.getString(
                            R.string.default_required_length_message_min_max, minValue, maxValue
                    )
            ))
        } else {
            // With a single bound, a null or empty label is replaced by the default message
            // formatted with that bound.
            maxValue?.let {
                validators.add(METMaxLengthValidator(
                        it,
                        maxLengthError.takeUnless { it.isNullOrEmpty() }
                                ?: context.getString(R.string.default_required_length_message_max, it)
                ))
            }
            // This is added after any max-length validator, so its message follows in the joined
            // errors.
            minValue?.let {
                validators.add(METMinLengthValidator(
                        it,
                        minLengthError.takeUnless { it.isNullOrEmpty() }
                                ?: context.getString(R.string.default_required_length_message_min, it)
                ))
            }
        }

        // The bounds are returned alongside the validators so callers can read the configured
        // lengths.
        val data = Triple(minValue, maxValue, validators)
        validationTriple = data
        return data
    }

    fun changeTestField(fieldId: String, fieldValue: String) {}

    /**
     * This uses the last StateMatch rule. It pairs the rule's first field id, or "genericFlag2"
     * when fieldIds is null, with changeValue (default "Y") on a state match or defaultValue
     * (default "N") otherwise. For example, matchValue "CA", selection "CA" and no changeValue
     * gives (id, "Y"). It returns null when no such rule exists.
     */
    fun checkState(selectedState: String): Pair<String, String>? {
        return fieldConfiguration.validationRules?.findLast { validationRule ->
            validationRule.type == ValidationRuleType.StateMatch
        }?.let { validationRule ->
            (validationRule.fieldIds?.get(0) ?: "genericFlag2") to
                    if (validationRule.matchValue == selectedState) {
                        validationRule.changeValue ?: "Y"
                    } else validationRule.defaultValue ?: "N"
        }
    }
}
