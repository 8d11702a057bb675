package com.obrelia.sdk.singleton

import android.content.Context
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.ButtonConfiguration
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.Country
import com.obrelia.sdk.model.CreditCardBrand
import com.obrelia.sdk.model.DisplayWidget
import com.obrelia.sdk.model.DisplayWidgetGroup
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.LocalizedResource
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.model.State
import com.obrelia.sdk.model.ValidationRule
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * Constructs a string key-value Map of FieldConfiguration compositeID, ApiMetadata for the whole MainScreenConfiguration instance.
 * The compositeID of FieldConfiguration includes its WidgetConfiguration ID to avoid key collision in the resulting map.
 *
 * @receiver MainScreenConfiguration instance
 * @return MutableMap<String, ApiMetadata>
 */
fun MainScreenConfiguration?.extractApiMetaDataList(): MutableMap<String, ApiMetadata> {
    // Fields are rows of FieldConfiguration lists; each level is flattened so every field in every
    // group of every widget becomes one entry.
    return this?.widgets?.map { widgetEntry ->
        widgetEntry.value.fieldGroups?.map { grp ->
            grp.fields?.takeIf { it.isNotEmpty() }?.map { fld ->
                fld.forEach { it.compositeID = "${widgetEntry.value.type}.${it.id}" }
                // compositeID is written onto the field objects themselves, so this call also
                // mutates the configuration it reads from.
                fld
            }?.flatten() ?: emptyList()
        }?.flatten() ?: emptyList()
    }?.flatten()?.mapNotNull {
            // Fields without apiMetadata still get an entry with a fresh ApiMetadata. If two
            // fields share a compositeID, toMap keeps the later one. A null receiver or empty
            // structure gives an empty mutable map.
            it.compositeID?.let { id -> it.apiMetadata?.let { md -> Pair(id, md) } ?: Pair(id, ApiMetadata()) }
    }?.toMap()?.toMutableMap() ?: mutableMapOf()
}

/**
 * Credit card brand detection method. Analyses a credit card number to find a matching brand from the given list of credit card brand candidates.
 *
 * @receiver List<CreditCardBrand>?
 * @param creditCardNumber Credit card number text to be analysed.
 * @return The detected credit card brand or null if no brand could be detected.
 */
fun List<CreditCardBrand>?.getCreditCardBrand(creditCardNumber: String): CreditCardBrand? {
    // A number resolves to a brand only when exactly one brand regex matches; no match and an
    // ambiguous match both give null. Patterns are recompiled on every call, and an invalid regex
    // throws out of this function.
    return this?.filter { brand ->
        val pattern = Pattern.compile(brand.regex)
        val matcher = pattern.matcher(creditCardNumber)
        // find() accepts a match anywhere in the text, so a prefix-only regex already matches a
        // partially typed number unless the pattern itself is anchored.
        matcher.find()
    }?.map { brand ->
        brand.subBrands?.filter { subBrand ->
            val pattern = Pattern.compile(subBrand.regex)
            val matcher = pattern.matcher(creditCardNumber)
            // A sub-brand replaces its parent only when it is the single matching sub-brand; zero
            // or several matches keep the parent brand.
            matcher.find()
        }?.let { subBrands ->
                if (subBrands.size == 1) subBrands.firstOrNull() ?: brand else brand
            } ?: brand
    }?.let { brands ->
        if (brands.size == 1) brands.firstOrNull() else null
    }
}

/**
 * Attempts to populate string values for the given ConstantsConfiguration with using the provided localizationdata.
 * The following objects in the instance will be 'localized':
 * - CreditCardBrand objects in creditCardBrands
 * - CreditCardBrand's subbrands
 * - Country objects in supportedCountries
 * - Country's states
 * - months
 * - errorCodes
 * - defaultGenericStrings
 *
 * @receiver ConstantsConfiguration instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized.
 */
fun ConstantsConfiguration.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    // CreditCard brands
    this.creditCardBrands?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { ccBr ->
        ccBr.populateStringValues(localeString, "creditCardBrands.${ccBr.id}", localizedResources)
    }

    // Country codes
    this.supportedCountries?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { ccBr ->
        ccBr.populateStringValues(localeString, "supportedCountries.${ccBr.id}", localizedResources)
    }

    // Months
    months = (1..12).map { month -> "month.$month.label".getLocalizedString(localeString, localizedResources) }

    // Error codes
    this.errorCodesMap = this.errorCodes?.filter { it.isNotEmpty() }?.map {
        // Empty codes are skipped; a code without a translation maps to null. Duplicate codes
        // collapse to one entry.
        Pair(it, "errorCodes.$it".getLocalizedString(localeString, localizedResources))
    }?.toMap()?.toMutableMap()

    // Same keying as errorCodes, under the "defaultGenericStrings." prefix.
    this.defaultGenericStringsMap = this.defaultGenericStrings?.filter { it.isNotEmpty() }?.map {
        Pair(it, "defaultGenericStrings.$it".getLocalizedString(localeString, localizedResources))
    }?.toMap()?.toMutableMap()
}

/**
 * Attempts to populate string values for the given CreditCardBrand with using the provided localizationdata.
 *
 * @receiver CreditCardBrand instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the CreditCardBrand's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun CreditCardBrand.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    // A missing key assigns null, replacing any value set before; the same holds for every
    // assignment from getLocalizedString in this file.
    label = "$id.label".getLocalizedString(localeString, localizedResources)

    this.errorLabel = "$id.errorLabel".getLocalizedString(localeString, localizedResources)

    // Sub-brand keys use the top-level "creditCardBrands.<subId>" prefix rather than nesting under
    // the parent, so a sub-brand whose id equals a brand id reads the same strings.
    this.subBrands?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { ccBr ->
        ccBr.populateStringValues(localeString, "creditCardBrands.${ccBr.id}", localizedResources)
    }

}

/**
 * Attempts to populate string values for the given State with using the provided localizationdata.
 *
 * @receiver State instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the State's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun State.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
}

/**
 * Attempts to populate string values for the given Country with using the provided localizationdata.
 *
 * @receiver Country instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the Country's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun Country.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
    // State keys nest under the country prefix, e.g. "supportedCountries.X.Y.label" for state Y of
    // country X.
    states?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { st ->
        st.populateStringValues(localeString, "$id.${st.id}", localizedResources)
    }
}

/**
 * Attempts to populate string values for the given MainScreenConfiguration with using the provided localizationdata.
 *
 * @receiver MainScreenConfiguration instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized.
 */
fun MainScreenConfiguration.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    // Labels
    this.label = "label".getLocalizedString(localeString, localizedResources)
    // Top-level keys "label" and "subLabel" carry no prefix.
    this.subLabel = "subLabel".getLocalizedString(localeString, localizedResources)

    // Display widget groups
    this.displayWidgetGroups.forEach {
        it.populateStringValues(localeString, localizedResources)
    }

    // Widget configurations
    this.widgets.forEach {
        // The widget's map key is the prefix here, while extractApiMetaDataList builds
        // compositeIDs from the widget's type.
        it.value.populateStringValues(localeString, it.key, localizedResources)
    }

    // Buttons
    this.buttons?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { btn ->
        btn.populateStringValues(localeString, btn.id.toString(), localizedResources)
    }
}


/**
 * Attempts to populate string values for the given DisplayWidgetGroup with using the provided localizationdata.
 *
 * @receiver DisplayWidgetGroup instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun DisplayWidgetGroup.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    // Display widget groups use their bare id as prefix, so their keys share one namespace with
    // top-level keys and display widgets.
    this.label = "$id.label".getLocalizedString(localeString, localizedResources)
    this.subLabel = "$id.subLabel".getLocalizedString(localeString, localizedResources)
    // The icon name is looked up per locale like any other literal.
    this.icon = "$id.icon".getLocalizedString(localeString, localizedResources)

    this.widgets?.forEach {
        it.populateStringValues(localeString, localizedResources)
    }
}

/**
 * Attempts to populate string values for the given DisplayWidget with using the provided localizationdata.
 *
 * @receiver DisplayWidget instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun DisplayWidget.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    this.label = "$id.label".getLocalizedString(localeString, localizedResources)
    this.subLabel = "$id.subLabel".getLocalizedString(localeString, localizedResources)
    this.icon = "$id.icon".getLocalizedString(localeString, localizedResources)
}

/**
 * Attempts to populate string values for the given WidgetConfiguration with using the provided localizationdata.
 *
 * @receiver WidgetConfiguration instance
 * @param context A string value representation (for example "en-US") of the desired Locale.
 * @param id The WidgetConfiguration's ID.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun WidgetConfiguration.populateStringValues(context: String, id: String, localizedResources: List<LocalizedResource>) {
    // Despite its name, context carries the locale string.
    this.label = "$id.label".getLocalizedString(context, localizedResources)
    this.subLabel = "$id.subLabel".getLocalizedString(context, localizedResources)

    // Field groups
    this.fieldGroups?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { fg ->
        fg.populateStringValues(context, id, localizedResources)
    }

    // Buttons
    this.buttons?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { btn ->
        btn.populateStringValues(context, "$id.${btn.id}", localizedResources)
    }

    // Generic literals
    this.otherResourcesMap = this.otherResources?.map { key ->
        Pair(key, "$id.$key".getLocalizedString(context, localizedResources))
    }?.toMap()?.toMutableMap()
}

/**
 * Attempts to populate string values for the given FieldGroup with using the provided localizationdata.
 *
 * @receiver FieldGroup instance
 * @param context A string value representation (for example "en-US") of the desired Locale.
 * @param id The parent WidgetConfiguration's ID.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun FieldGroup.populateStringValues(context: String, id: String, localizedResources: List<LocalizedResource>) {
    // The group label alone is nested under the group id, e.g. "payment.billing.label" for widget
    // "payment" and group "billing".
    this.label = "$id.${this.id}.label".getLocalizedString(context, localizedResources)

    // Field keys are "<widgetId>.<fieldId>", skipping the group id, so field ids must be unique
    // across all groups of one widget to get distinct strings.
    this.fields?.takeIf { it.isNotEmpty() }?.flatten()?.forEach { fld ->
        fld.populateStringValues(context, "$id.${fld.id}", localizedResources)
    }
}

/**
 * Attempts to populate string values for the given ValidationRule with using the provided localizationdata.
 *
 * @receiver ValidationRule instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the ValidationRule's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun ValidationRule.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    this.errorLabel = "$id.errorLabel".getLocalizedString(localeString, localizedResources)
}

/**
 * Attempts to populate string values for the given FieldConfiguration with using the provided localizationdata.
 *
 * @receiver FieldConfiguration instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the FieldConfiguration's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun FieldConfiguration.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    this.label = "$id.label".getLocalizedString(localeString, localizedResources)
    this.subLabel = "$id.subLabel".getLocalizedString(localeString, localizedResources)
    this.hint = "$id.hint".getLocalizedString(localeString, localizedResources)

    // Validation rules
    this.validationRules?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { vr ->
        vr.populateStringValues(localeString, "$id.${vr.id}", localizedResources)
    }

    // Dropdown values
    this.dropDownValues?.values?.filter { it.id.isNotNullAndNotEmpty() }?.forEach { dv ->
        dv.label = "$id.${dv.id}.label".getLocalizedString(localeString, localizedResources)
    }
}

/**
 * Attempts to populate string values for the given ButtonConfiguration with using the provided localizationdata.
 *
 * @receiver ButtonConfiguration instance
 * @param localeString A string value representation (for example "en-US") of the desired Locale.
 * @param id The key prefix of the ButtonConfiguration's literals.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs. If this list doesn't contain the desired literal's key, this literal won't be localized. */
fun ButtonConfiguration.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    this.label = "$id.label".getLocalizedString(localeString, localizedResources)
    this.hint = "$id.hint".getLocalizedString(localeString, localizedResources)
}

/**
 * Queries a localized string of a given key from the given list of LocalizedResource objects with trying to match the provided locale string.
 *
 * @receiver The string key of the desired string literal.
 * @param locale A string value representation (for example "en-US") of the desired Locale.
 * @param localizedResources A list of LocalizedResource instances with String key-value pairs.
 * @return The desired string literal (if any) or null.
 */
fun String.getLocalizedString(locale: String, localizedResources: List<LocalizedResource>): String? {
    // An empty key yields an empty string, not null, unlike a key that is merely absent.
    if (this.isEmpty())
        return ""

    // "en_US" becomes "en-US" to match the hyphenated locale ids of the resource sets.
    val tempLocale = locale.replace("_", "-").let {
        // A locale rendered as the text "null" falls back to en-US.
        if (it != "null") it else "en-US"
    }

    // Locale matching is exact string equality: "en-GB" does not match "en" or "en-US" entries, so
    // it falls straight to the en-US set. If neither exists the result is null.
    val tempResources = localizedResources.firstOrNull { it.locale.equals(tempLocale) } ?: localizedResources.firstOrNull { it.locale.equals("en-US") }

    // A locale that has a resource set but lacks this key yields null; the en-US set is only
    // consulted when no set matches the locale at all, not per missing key.
    return tempResources?.strings?.get(this)
}

@JvmName("loadResourceExt")
fun Context.loadResource(fileName: String): String = loadResource(this, fileName)

/**
 * Loads a JSON file from the raw resource folder.
 *
 * @param context The context of the running Activity.
 * @param fileName The name of the targeted JSON file without its extension.
 * @return The content of the JSON file in a String instance, or "{}" if it could not be loaded.
 */
fun loadResource(context: Context, fileName: String): String {
    return try {
        // An unknown file name gives identifier 0, which makes openRawResource throw; that lands
        // in the catch below.
        context.resources.openRawResource(context.resources.getIdentifier(fileName, "raw", context.packageName)).use { inputStream ->
        val byteArrayOutputStream = ByteArrayOutputStream()

        val buffer = ByteArray(1024)
        var read = inputStream.read(buffer)
        while (read != -1) {
            byteArrayOutputStream.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }

        // Bytes are decoded only after the whole stream is collected, so a UTF-8 character split
        // across two 1024-byte reads still decodes correctly.
        byteArrayOutputStream.toString(Charsets.UTF_8.name())
        }
    } catch (ex: Exception) {
        // Any failure is logged and replaced by "{}" so callers always receive parseable JSON.
        FDLogger.e(ex, "failed to load $fileName")
        "{}"
    }
}
