package com.obrelia.cpsdk.utils

import android.util.Patterns
import android.webkit.URLUtil
import com.obrelia.cpsdk.CustomerInfoFetchResponse
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

@JvmName("textToIntExt")
fun String.textToInt(): String? = textToInt(this)

fun textToInt(input: String): String? {
    return input.trim().filter { it in '0'..'9' }.let { it.ifEmpty { null } }
}

@JvmName("getDecimalValueExt")
fun String.getDecimalValue(): String = getDecimalValue(this)

fun getDecimalValue(text: String): String {
    return (if (text.startsWith("0.") || text.startsWith(".")) {
        text.trim().split(*charArrayOf()).takeIf { it.isNotEmpty() }?.run { text.trim().split(*charArrayOf())[1] }
            ?: text.trim()
    } else text.trim()).run { String.format("", textToInt(this) ?: "") }
}
@JvmName("isValidUrlExt")
fun String.isValidUrl(): Boolean = isValidUrl(this)

/**
 * this method is used to check whether the given text is a valid url.
 * @param urlString Basically String.
 * @return Boolean.
 */
fun isValidUrl(urlString: String): Boolean {
    return try {
        @Suppress("UNUSED_VARIABLE")
        val url = URL(urlString)
        URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
    } catch (ex: MalformedURLException) {
        FDLogger.e("TEMP_DEBUG", ex.message)
        false
    }
}

/**
 * this method is used to get phone number value.
 * @param numberText Basically String.
 * @return String.
 */
fun getValidPhoneNumber(numberText: String?): String =
    getDigitsFromEnd(numberText, 10)

/**
 * this method is used to get postal code value.
 * @param numberText Basically String.
 * @return String.
 */
fun getValidPostalCode(numberText: String?): String {
    return if (numberText.isNullOrEmpty()) ""
    else textToInt(numberText) ?.let { data ->
        if (data.length > 5) data.substring(0, 5)
        else data
    } ?: ""
}

/**
 * this method is used to get phone and postal Code number value.
 * @param numberText Basically String.
 * @return String.
 */
fun getDigitsFromEnd(numberText: String?, maxLength: Int): String {
    if (numberText.isNullOrEmpty()) return ""
    return textToInt(numberText)?.let {
            data ->
        if (data.length > maxLength) data.substring(data.length - maxLength)
        else data
    } ?: ""
}

/**
 * This method is used to get cipher instance based on algorithm.
 * @param algorithm String.
 * @param publicKey  String.
 * @param base64Provider Basically Base64Provider.
 * @return cipher instance.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal fun getCipher(
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider,
): Cipher =
    Cipher.getInstance(algorithm.uppercase().replace("NONE", "ECB"))
        .apply {
            init(
                Cipher.ENCRYPT_MODE,
                KeyFactory.getInstance(algorithm.split("/").first())
                    .generatePublic(X509EncodedKeySpec(base64Provider.decode(publicKey)))
            )
        }

/**
 * this method is used to initialize data map.
 * @receiver MutableMap<String, String?>.
 * @param customerInfo CustomerInfoFetchResponse.
 */
internal fun MutableMap<String, String?>.initializeDataMapWithThePreFetchedDetails(
    customerInfo: CustomerInfoFetchResponse,
) {
    // global details
    customerInfo.account?.takeIf { it.isNotEmpty() }?.get(0)?.let { acc ->
        acc.accountStatusDesc?.takeIf { it.isNotEmpty() }?.let { this["accountStatusDesc"] = it }
    }
    // account Details
    customerInfo.account?.takeIf { it.isNotEmpty() }?.get(0)?.let { acc ->
        acc.userIdentificationDetails?.let {
            this["accountNumber"] = it.accountNumber
            this["routingNumber"] = it.routingNumber
            this["driverLicenseNumber"] = it.driverLicenseNumber
            this["driverLicenseState"] = it.driverLicenseState
            this[""] = it.ssn
            this["bankName"] = it.bankName
        }
    }
    // personal details
    customerInfo.account?.takeIf { it.isNotEmpty() }?.get(0)?.let { acc ->
        acc.userDetails?.let {
            this["firstName"] = it.firstName
            this["lastName"] = it.lastName
            this["email"] = it.email
            this["gender"] = it.gender
            this[""] = it.dob
            this["memberSince"] = it.memberSince
            this["agreedTncVersion"] = it.agreedTncVersion
        }
    }
    // address details
    customerInfo.account?.takeIf { it.isNotEmpty() }?.get(0)?.let { acc ->
        acc.userAddressDetails?.let {
            this["street"] = it.street
            this["street2"] = it.street2
            this["city"] = it.city
            this["state"] = it.state
            this["postalCode"] = it.postalCode
        }
    }
    // phone details
    customerInfo.account?.takeIf { it.isNotEmpty() }?.get(0)?.let { acc ->
        acc.userPhone?.takeIf { it.isNotEmpty() }?.let {
            this["userPhone[0].type"] = it[0].type
            this["userPhone[0].number"] = it[0].number
            this["userPhone[0].primary"] = it[0].primary
        }
    }
}

/**
 * this method is used to get the field groups whose id matches the given name.
 * @param widgetConfiguration WidgetConfiguration.
 * @param widgetGroupName String.
 */
internal fun getFieldGroupByName(
    widgetConfiguration: WidgetConfiguration,
    widgetGroupName: String,
): Sequence<FieldGroup>? {
    return widgetConfiguration.fieldGroups?.asSequence()?.filter { it.id.isNotNullAndNotEmpty() && it.id == widgetGroupName }
}

/**
 * this method is used to check the fileGroup field object.
 * @param filedGroupList Sequence of FieldGroup.
 * @param fieldID String.
 */
internal fun hasFieldWithID(
    filedGroupList: Sequence<FieldGroup>?,
    fieldID: String,
): Boolean {
    filedGroupList?.let { fieldGroupList ->
        for (fieldGroup in fieldGroupList) {
            fieldGroup.fields?.let { fieldList ->
                for (field in fieldList) {
                    for (fieldId in field) {
                        if (fieldId.id == fieldID) return true
                    }
                }
            }
        }
    }
    return false
}
