/*
 * Configures the two edit-text holder types from a FieldConfiguration: label, helper text and the
 * Android input-type bits, then length limits and validators. Both receivers get identical copies
 * of the same logic, so a change to one mapping belongs in both. The input type is chosen in
 * priority order: multi-line field type first, then value type, then the generic input type; when
 * none match, no input type is set, yet the content description is still updated.
 */
package com.obrelia.sdk.viewholder

import android.text.InputType
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.ValueType
import com.obrelia.util.widget.METextHolder
import com.obrelia.util.widget.MaterialEditTextHolder
import com.rengwuxian.materialedittext.validation.METValidator

internal fun MaterialEditTextHolder.populateWithFormField(fieldConfiguration: FieldConfiguration) {
    fieldConfiguration.label?.takeIf { it.isNotEmpty() }?.let {
        setLabelAndHintText(it)
    }
    fieldConfiguration.hint?.takeIf { it.isNotEmpty() }?.let {
        setHelperText(it)
    }
    // The matching password variation is OR'd into whichever class is chosen below.
    val flagAndPassword =
        if (fieldConfiguration.isPassword == true) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
    // Number fields need the number-class password variation, since variation values only have
    // meaning within their own input class.
    val numberFlagAndPassword =
        if (fieldConfiguration.isPassword == true) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0

    when (fieldConfiguration.fieldType) {
        // Returning early means isPassword and valueType are ignored for multi-line fields.
        FieldType.InputMultiLine -> {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
            updateContentDescription()
            return
        }
        else -> {}
    }

    when (fieldConfiguration.valueType) {
        ValueType.Phone -> {
            // Phone uses the plain number class, e.g. isPassword true gives TYPE_CLASS_NUMBER |
            // TYPE_NUMBER_VARIATION_PASSWORD.
            setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER)
        }
        ValueType.Email -> {
            // Text variations share one mask, so password and email address cannot both be set;
            // password takes precedence when isPassword is true.
            setInputType((if (flagAndPassword != 0) flagAndPassword else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) or InputType.TYPE_CLASS_TEXT)
        }
        ValueType.Amount -> {
            setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        else -> when (fieldConfiguration.inputType) {
            com.obrelia.sdk.model.InputType.String -> {
                setInputType(flagAndPassword or InputType.TYPE_CLASS_TEXT)
            }
            com.obrelia.sdk.model.InputType.Number -> {
                setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER)
            }
            else -> {}
        }
    }
    updateContentDescription()
}

/**
 * first is the minimum length and second the maximum; every validator in third is added before the
 * limits, and with both null no character limit is set, e.g. (2, null, list) calls only
 * setMinCharacters(2, false).
 */
internal fun MaterialEditTextHolder.setupValidators(validators: Triple<Int?, Int?, List<METValidator>>) {
    validators.third.forEach { addValidator(it) }

    when {
        validators.first != null && validators.second != null -> setMinAndMaxCharacters(
            validators.first!!, validators.second!!, false
        )
        validators.first != null -> setMinCharacters(validators.first!!, false)
        validators.second != null -> setMaxCharacters(validators.second!!, false)
    }
}

/**
 * Same mapping as the MaterialEditTextHolder version above, applied to METextHolder.
 */
internal fun METextHolder.populateWithFormField(fieldConfiguration: FieldConfiguration) {
    fieldConfiguration.label?.takeIf { it.isNotEmpty() }?.let {
        setLabelAndHintText(it)
    }
    fieldConfiguration.hint?.takeIf { it.isNotEmpty() }?.let {
        setHelperText(it)
    }
    val flagAndPassword =
        if (fieldConfiguration.isPassword == true) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
    val numberFlagAndPassword =
        if (fieldConfiguration.isPassword == true) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0

    when (fieldConfiguration.fieldType) {
        FieldType.InputMultiLine -> {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
            updateContentDescription()
            return
        }
        else -> {}
    }

    when (fieldConfiguration.valueType) {
        ValueType.Phone -> {
            setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER)
        }
        ValueType.Email -> {
            setInputType((if (flagAndPassword != 0) flagAndPassword else InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) or InputType.TYPE_CLASS_TEXT)
        }
        ValueType.Amount -> {
            setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        else -> when (fieldConfiguration.inputType) {
            com.obrelia.sdk.model.InputType.String -> {
                setInputType(flagAndPassword or InputType.TYPE_CLASS_TEXT)
            }
            com.obrelia.sdk.model.InputType.Number -> {
                setInputType(numberFlagAndPassword or InputType.TYPE_CLASS_NUMBER)
            }
            else -> {}
        }
    }

    updateContentDescription()
}

/**
 * Same min and max selection as the MaterialEditTextHolder version above.
 */
internal fun METextHolder.setupValidators(validators: Triple<Int?, Int?, List<METValidator>>) {
    validators.third.forEach { addValidator(it) }

    when {
        validators.first != null && validators.second != null -> setMinAndMaxCharacters(
            validators.first!!, validators.second!!, false
        )
        validators.first != null -> setMinCharacters(validators.first!!, false)
        validators.second != null -> setMaxCharacters(validators.second!!, false)
    }
}
