/*
 * Builds the SDK's encrypted account requests, sends them, and turns their replies or failures
 * into a result shown to the user. sendDataToServer converts the collected field map into an
 * AES-encrypted payload, with the AES password and IV RSA-encrypted under the configured public
 * key. It posts the payload, decrypts componentDelta from the reply and hands the plain JSON to
 * postUrlUpdate, which may forward it to the configured postUrl before showSDKStatusAlert shows a
 * full-screen dialog. Failures at either step are normalised into CPSDKResponse-shaped JSON by
 * getSDKErrorMessage and getErrorJson. Shared objects such as Gson, the AES builder and the field
 * map are resolved lazily from the Koin root scope.
 */
package com.obrelia.cpsdk

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.utils.DialogUtils
import com.obrelia.cpsdk.utils.DialogUtils.Status
import com.obrelia.cpsdk.utils.getCipher
import com.obrelia.cpsdk.utils.initializeDataMapWithThePreFetchedDetails
import com.obrelia.cpsdk.utils.isValidUrl
import com.obrelia.cpsdk.utils.textToInt
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.replaceUserDeletedAltString
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.FakeSparseArray
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.network.blockUIForNetworkRequest
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.HmacSHA256
import com.obrelia.util.utils.SHA256
import com.obrelia.util.utils.isNotNullAndNotEmpty
import com.github.wnameless.json.unflattener.JsonUnflattener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONObject

const val ENCRYPTED_VALUE_PREFIX = "ENC_["
const val ENCRYPTED_VALUE_SUFFIX = "]"
/**
 * Each of these is resolved from the Koin root scope on first access, so Koin must be started
 * before any function here reads them.
 */
internal val configurationManager by lazy { getKoin()._scopeRegistry.rootScope.get<ConfigurationManager>() }
internal val configurationInternal by lazy { getKoin()._scopeRegistry.rootScope.get<CPConfigurationInternal>() }
internal val gson by lazy { getKoin()._scopeRegistry.rootScope.get<Gson>() }
private val base64Provider by lazy { getKoin()._scopeRegistry.rootScope.get<Base64Provider>() }
private val aesBuilder by lazy { getKoin()._scopeRegistry.rootScope.get<AesBuilder>() }

/**
 * Field map resolved from the root scope; loadCustomerInfo writes the prefetched customer details
 * into it.
 */
private val dataMap by lazy { getKoin()._scopeRegistry.rootScope.get<MutableMap<String, String?>>() }

/**
 * The receiver holds field values keyed by field name. cpConfigurationInternal.fdCustomerId and
 * publicKey must be non-null, or the !! throws before any request is sent. Every outcome ends in
 * postUrlUpdate or showSDKStatusAlert, after dismissProgress.
 */
internal fun MutableMap<String, String?>.sendDataToServer(
    activity: SDKActivity,
    cpConfigurationInternal: CPConfigurationInternal,
    base64Provider: Base64Provider,
    cpRepository: CPRepository,
    gson: Gson,
    apiMetadata: Map<String, ApiMetadata>,
    widgetList: Map<String, WidgetConfiguration?>,
    endpoint: String,
    aesBuilder: AesBuilder,
    userSysDetails: UserSysDetails?,
    aggregator: Aggregator? = null,
    activeWidgetName: String?,
) {
    // apiMetadata and widgetList decide which map entries enter the payload and under which JSON
    // path; the RSA transformation comes from Crypto.
    val requestBody = convertMapToCPSaveAccountRequest(
        gson = gson,
        fdCustomerId = cpConfigurationInternal.fdCustomerId!!,
        apiMetadata = apiMetadata,
        activeWidgetList = widgetList,
        algorithm = Crypto.RSA_TRANSFORMATION,
        publicKey = cpConfigurationInternal.publicKey!!,
        base64Provider = base64Provider,
        aesBuilder = aesBuilder,
        userSysDetails = userSysDetails,
        aggregator = aggregator,
        fdAccountID = cpConfigurationInternal.fdAccountID,
    )
    FDLogger.d("TEMP_DEBUG", "$requestBody")

    // Declared outside the lambda so the success callback can assign it; it stays null when the
    // reply has no componentDelta.
    var decryptedPayload: String? = null
    // The error lambda routes the NetworkException to handleNetworkError and returns true; the
    // success lambda receives the CPSDKResponse produced by updateCPApi.
    blockUIForNetworkRequest(
        activity,
        activity,
        null,
        false,
        cpRepository.updateCPApi(requestBody, endpoint),
        { exception ->
            handleNetworkError(activity, cpRepository, exception, activeWidgetName)
            true
        },
        {
            // componentDelta carries the AES-encrypted result, and the same aesBuilder that
            // encrypted the request decrypts it into plain response JSON.
            decryptedPayload = it.componentDelta?.let { aesBuilder.aesDecrypt(it) }
            if (decryptedPayload.isNotNullAndNotEmpty()) {
                postUrlUpdate(
                    activity,
                    cpRepository,
                    decryptedPayload.toString(),
                    activeWidgetName
                )
            } else {
                // A reply without a usable componentDelta is treated as an error: the whole
                // response is serialised so getSDKErrorMessage can still use its fallback or
                // status fields.
                handleErrorInSuccess(it, activity, cpRepository, activeWidgetName)
            }
        }
    )
}

/**
 * Re-serialises the raw response and lets getSDKErrorMessage pick its componentDelta,
 * componentFallBack or status fields, then continues through the normal postUrl flow with that
 * JSON.
 */
internal fun handleErrorInSuccess(
    aesResponse: CPSDKResponse, activity: SDKActivity, cpRepository: CPRepository, widgetName: String?
) {
    postUrlUpdate(activity, cpRepository, getSDKErrorMessage(null, Gson().toJson(aesResponse)), widgetName)
}

/**
 * Only exception code "C004" skips the postUrl step: progress is dismissed and an error dialog
 * built from NO_NETWORK_ERROR is shown at once. Any other failure is turned into error JSON and
 * still forwarded through postUrlUpdate.
 */
internal fun handleNetworkError(
    activity: SDKActivity,
    cpRepository: CPRepository,
    networkException: NetworkException,
    widgetName: String?
) {
    if (networkException.code == "C004") {
        activity.dismissProgress()
        showSDKStatusAlert(
            activity, getCPSDKResponse(
                getErrorJson(
                    errorType = CPSDKErrorCode.NO_NETWORK_ERROR, networkException = networkException
                )
            ), widgetName
        )
    } else {
        postUrlUpdate(
            activity, cpRepository, getSDKErrorMessage(networkException), widgetName
        )
    }
}

/**
 * Receiver form of getCPSDKResponse; the JvmName keeps its JVM signature apart from the top-level
 * overload, since both would otherwise compile to a static method taking one String.
 */
@JvmName("getCPSDKResponseExt")
fun String?.getCPSDKResponse(): CPSDKResponse? = getCPSDKResponse(this)

/**
 * Returns null for null, empty or unparsable input; parse exceptions are logged, not thrown.
 */
@Suppress("TooGenericExceptionCaught")
fun getCPSDKResponse(response: String?): CPSDKResponse? {
    if (!response.isNullOrEmpty()) {
        try {
            return Gson().fromJson(response, CPSDKResponse::class.java)
        } catch (e: Exception) {
            FDLogger.e("TEMP_DEBUG", e.message)
        }
    }
    return null
}

internal fun NetworkException.getSDKErrorMessage() = getSDKErrorMessage(this)

/**
 * Picks the first parsable response from three sources in order: the exception's details, the
 * given response string, then generated error JSON. A code that textToInt reads as 401 selects
 * SESSION_TIMEOUT for the generated JSON, and anything else selects NETWORK_ERROR. For example, a
 * 401 exception whose details are not JSON and a null response fall through to getErrorJson with
 * SESSION_TIMEOUT.
 */
internal fun getSDKErrorMessage(networkException: NetworkException?, response: String? = null): String {
    val errorCode = if (networkException?.code?.toString()
            ?.textToInt()?.toInt() == 401
    ) {
        CPSDKErrorCode.SESSION_TIMEOUT
    } else {
        CPSDKErrorCode.NETWORK_ERROR
    }
    var cpsdkResponse = getCPSDKResponse(networkException?.details)
    if (cpsdkResponse == null) {
        cpsdkResponse = getCPSDKResponse(response)
        if (cpsdkResponse == null) {
            cpsdkResponse = getCPSDKResponse(
                getErrorJson(
                    errorType = errorCode, networkException = networkException
                )
            )
        }
    }
    // The chosen response becomes a string by priority: a decrypted componentDelta, then
    // componentFallBack, then the whole response when it has a transactionStatus. Generated error
    // JSON always has transactionStatus "ERROR", so it takes the third branch. Only a response
    // lacking all three is replaced by fresh NETWORK_ERROR JSON.
    return when {
        cpsdkResponse?.componentDelta.isNotNullAndNotEmpty() ->
            aesBuilder.aesDecrypt(cpsdkResponse?.componentDelta.toString()).toString()
        cpsdkResponse?.componentFallBack.isNotNullAndNotEmpty() -> cpsdkResponse?.componentFallBack.toString()
        cpsdkResponse?.transactionStatus.isNotNullAndNotEmpty() ->
            Gson().toJson(cpsdkResponse, CPSDKResponse::class.java)
        else -> getErrorJson(
            errorType = CPSDKErrorCode.NETWORK_ERROR, networkException = networkException
        )
    }
}

internal fun CPSDKErrorCode.getErrorJson() = getErrorJson(errorType = this)

/**
 * Builds the standard error object with transactionStatus "ERROR" and the code and message of
 * errorType. responseVerbiage appends allDataErrorCode in parentheses when one is given, e.g.
 * message "Failed" and code "12" give "Failed(12)".
 */
internal fun getErrorJson(
    errorType: CPSDKErrorCode,
    networkException: NetworkException? = null,
    allDataErrorCode: String? = null
) = JSONObject().apply {
    put("transactionStatus", "ERROR")
    put("transactionStatusCode", errorType.errorCode)
    put("transactionStatusDescription", errorType.errorMessage)
    put(
        "responseVerbiage",
        when (allDataErrorCode) {
            null -> errorType.errorMessage
            else -> "${errorType.errorMessage}(${allDataErrorCode})"
        }
    )
}.run {
    // apply returns the JSONObject, so run continues on the same object to add errorDetails before
    // toString.
    var errorDetailArray: JSONArray? = null
    // error coming from the backend
    if (networkException != null) {
        errorDetailArray = JSONArray()
        errorDetailArray.put(JSONObject().apply {
            // textToInt returning null leaves errorCode null in the entry.
            put("errorCode", networkException.code?.textToInt()?.toInt())
            put("errorReason", networkException.details)
        })
    } else if (allDataErrorCode != null) {
        // error as code mappings coming from allData adapter
        errorDetailArray = JSONArray()
        errorDetailArray.put(JSONObject().apply {
            // allDataErrorCode must be numeric here, or toInt throws NumberFormatException.
            put("errorCode", allDataErrorCode.toInt())
            put("errorReason", errorType.errorMessage)
        })
    }
    // With neither source the array is null, and org.json's put with a null value removes the key,
    // so errorDetails is absent from the output.
    put("errorDetails", errorDetailArray)
}.toString()

@Suppress("BooleanExpressionComplexity")
internal fun appendPostUrlError(payload: String, postUrlNetworkException: NetworkException? = null): String {
    val errorCode = when {
        postUrlNetworkException?.code?.toString() == "C004" ->
            CPSDKErrorCode.NO_NETWORK_ERROR
        // Checked before the general exception case, so a malformed postUrl is reported as
        // POST_URL_MISSING for any failure other than "C004".
        !configurationInternal.postUrl.toString().isValidUrl() ->
            CPSDKErrorCode.POST_URL_MISSING
        postUrlNetworkException != null ->
            if (postUrlNetworkException.code.toString().textToInt()?.toInt() == 401)
                CPSDKErrorCode.SESSION_TIMEOUT
            else CPSDKErrorCode.NETWORK_ERROR
        else -> CPSDKErrorCode.NETWORK_ERROR
    }
    val errorDetails = ErrorDetails(
        errorCode = errorCode.errorCode,
        errorField = "postUrl",
        errorReason = errorCode.errorMessage
    )
    // payload must be CPSDKResponse JSON; existing errorDetails are kept and the new entry goes
    // after them.
    val aesResponse = Gson().fromJson(payload, CPSDKResponse::class.java)
    // A missing or empty list is replaced by a fresh ArrayList so the append below has a mutable
    // list.
    if (aesResponse.errorDetails.isNullOrEmpty()) {
        aesResponse.errorDetails = ArrayList()
    }
    (aesResponse.errorDetails as ArrayList<ErrorDetails?>).add(errorDetails)
    return Gson().toJson(aesResponse, CPSDKResponse::class.java)
}

/**
 * Final step of every request flow. With a valid postUrl, the payload is posted there and the
 * dialog shows it, plus an appended postUrl error if the post fails. With a set but invalid
 * postUrl, nothing is posted and the dialog shows POST_URL_MISSING. With no postUrl, the payload
 * is shown directly. decryptedPayload must parse as CPSDKResponse, and every branch dismisses
 * progress before the dialog.
 */
internal fun postUrlUpdate(
    activity: SDKActivity, cpRepository: CPRepository, decryptedPayload: String, widgetName: String?
) {
    when {
        !configurationInternal.postUrl.isNullOrEmpty() -> {
            if (!configurationInternal.postUrl.toString().isValidUrl()) {
                activity.dismissProgress()
                showSDKStatusAlert(
                    activity,
                    Gson().fromJson(
                        appendPostUrlError(decryptedPayload),
                        CPSDKResponse::class.java
                    ),
                    widgetName
                )
                return
            }

            blockUIForNetworkRequest(
                activity,
                activity,
                null,
                false,
                cpRepository.updatePostUrl(decryptedPayload),
                { exception ->
                    activity.dismissProgress()
                    showSDKStatusAlert(
                        activity,
                        Gson().fromJson(
                            appendPostUrlError(decryptedPayload, exception),
                            CPSDKResponse::class.java
                        ),
                        widgetName
                    )
                    true
                },
                {
                    // The dialog shows the SDK payload itself, not the postUrl reply.
                    activity.dismissProgress()
                    showSDKStatusAlert(
                        activity,
                        Gson().fromJson(decryptedPayload, CPSDKResponse::class.java),
                        widgetName
                    )
                })
        }
        else -> {
            activity.dismissProgress()
            showSDKStatusAlert(
                activity, Gson().fromJson(decryptedPayload, CPSDKResponse::class.java), widgetName
            )
        }
    }
}

/**
 * Builds one ACH account entry holding the fetch config and encrypts it like the save request
 * before calling getCustomerData. Success needs a decryptable componentDelta whose status passes
 * isSuccess and that parses as CustomerInfoFetchResponse; dataMap is then filled and the callback
 * gets the original result. Every failure reaches the callback as a NetworkException with code
 * "C001" and SDK error JSON as details. tokenId must be non-null or the !! throws.
 */
fun loadCustomerInfo(
    customerInfoFetchConfig: CustomerInfoFetchConfig,
    cpApiClient: CPApiClient,
    callback: NetworkCallback<CPSDKResponse>
) {
    val accountResponse = JsonArray()
    val parser = JsonParser()
    val gsonReqParams = JsonObject()
    gsonReqParams.addProperty("type", "ACH")
    gsonReqParams.addProperty("fdAccountID", configurationInternal.fdAccountID ?: "")
    gsonReqParams.add(
        "fetchAccountDetails",
        Gson().toJsonTree(mutableListOf(customerInfoFetchConfig))
    )
    // JsonUnflattener expands dotted property names into nested objects before the entry is parsed
    // back into a Gson tree.
    accountResponse.add(parser.parse(JsonUnflattener.unflatten(gsonReqParams.toString())))

    val encPayload = CPSaveAccountRequest(accounts = accountResponse, customer = Customer(
            fdCustomerID = configurationInternal.fdCustomerId ?: ""
        )).getEncryptedRequestPayload(configurationInternal, base64Provider, gson, aesBuilder
    )
    cpApiClient.getCustomerData(
        encPayload,
        configurationInternal.tokenId!!,
        configurationInternal.apiKey,
        configurationInternal.environment
    ).enqueue(
        object : NetworkCallback<CPSDKResponse> {
            override fun error(exception: NetworkException) {
                callback.error(
                    NetworkException(
                        false,
                        "C001",
                        getSDKErrorMessage(exception)
                    )
                )
            }

            override fun success(result: NetworkResult<out CPSDKResponse>) {
                val decryptedPayload = (result.body as CPSDKResponse).componentDelta?.let {
                    aesBuilder.aesDecrypt(it)
                }
                if (decryptedPayload.isNotNullAndNotEmpty() && isSuccess(
                        Gson().fromJson(
                            decryptedPayload,
                            CPSDKResponse::class.java
                        )
                    )
                ) {
                    // takeIf keeps the parsed response only when its re-serialised JSON is
                    // non-empty.
                    val custInfoFetchResponse = gson.fromJson(
                        decryptedPayload, CustomerInfoFetchResponse::class.java
                    )?.takeIf { gson.toJson(it).isNotNullAndNotEmpty() }
                    if (custInfoFetchResponse != null) {
                        dataMap.initializeDataMapWithThePreFetchedDetails(custInfoFetchResponse)
                        callback.success(result)
                        return
                    }
                }
                // Reached when the decrypted payload is missing, not a success, or unusable. With
                // a null payload, getSDKErrorMessage finds nothing to parse and returns generated
                // NETWORK_ERROR JSON.
                callback.error(
                    NetworkException(
                        false,
                        "C001",
                        getSDKErrorMessage(null, decryptedPayload)
                    )
                )
            }
        }
    )
}

/**
 * Builds an encrypted FI lookup request whose single account carries the receiver's
 * "routingNumber" value as userIdentificationDetails.abaRoutingNumber, encrypted the same way as
 * the save-account request.
 */
internal fun MutableMap<String, String?>.convertMapToGetFiInfoRequest(
    gson: Gson,
    fdCustomerId: String?,
    apiMetadata: Map<String, ApiMetadata>?,
    activeWidgetList: Map<String, WidgetConfiguration?>?,
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider,
    aesBuilder: AesBuilder,
    aggregator: Aggregator? = null,
): AesEncryptedRequestPayload {
    // getCipher may return null; encryptedKey and encryptedIv are then null while the
    // AES-encrypted request is still returned.
    val cipher = getCipher(algorithm, publicKey, base64Provider)
    val accountResponse = JsonArray()
    val parser = JsonParser()
    val gsonReqParams = JsonObject()
    val gsonReqPayload = JsonObject()
    gsonReqPayload.addProperty("abaRoutingNumber", this["routingNumber"])
    gsonReqParams.add("userIdentificationDetails", gsonReqPayload)
    accountResponse.add(parser.parse(JsonUnflattener.unflatten(gsonReqParams.toString())))
    val fiInfoRequest = gson.toJson(
        FiInfoRequest(
            aggregator = aggregator,
            account = accountResponse,
            customer = Customer(fdCustomerID = fdCustomerId ?: "")
        )
    )
    // The request JSON is AES-encrypted. The AES password and IV are each encrypted with the same
    // RSA cipher and Base64-encoded; doFinal resets a JCE cipher to its initialised state, so
    // reusing it for the IV is valid.
    val encryptedData = aesBuilder.aesEncrypt(fiInfoRequest)
    val password = aesBuilder.password
    val iv = aesBuilder.iv
    FDLogger.d("TEMP_DEBUG", "encryptedData = $encryptedData")
    return AesEncryptedRequestPayload(
        encryptedKey = cipher?.doFinal(password.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedIv = cipher?.doFinal(iv.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedRequest = encryptedData
    )
}

@Suppress("LongParameterList")
internal fun MutableMap<String, String?>.convertMapToCPSaveAccountRequest(
    gson: Gson,
    fdCustomerId: String?,
    apiMetadata: Map<String, ApiMetadata>?,
    activeWidgetList: Map<String, WidgetConfiguration?>?,
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider,
    aesBuilder: AesBuilder,
    userSysDetails: UserSysDetails?,
    aggregator: Aggregator? = null,
    fdAccountID: String? = null
): AesEncryptedRequestPayload {
    val cipher = getCipher(algorithm, publicKey, base64Provider)

    val accountResponse = if (this.isNotEmpty()) {
        val jArrayAccountResponse = JsonArray()
        val parser = JsonParser()
        val gsonReqParams = JsonObject()
        gsonReqParams.addProperty("type", "ACH")
        fdAccountID?.let {
            gsonReqParams.addProperty("fdAccountID", it)
        }
        userSysDetails?.let {
            gsonReqParams.add("userSysDetails", Gson().toJsonTree(it))
        }

        for (eachKeyString in this.keys) {
            val eachFieldString = this[eachKeyString]
            // Null or blank values are left out of the request entirely.
            if (eachFieldString.isNullOrBlank()) {
                continue
            }
            replaceUserDeletedAltString(eachKeyString)

            // Metadata under "widget.field" is preferred over plain "field", e.g. widget "bank"
            // and field "routingNumber" try "bank.routingNumber" first. The field is written once
            // per active widget with metadata. Widgets resolving to the same path overwrite one
            // another, the last winning. A null or empty activeWidgetList means no field is
            // written.
            activeWidgetList?.forEach { activeWidget ->
                val apiMetaMapData: ApiMetadata? =
                    apiMetadata?.get("${activeWidget.key}.$eachKeyString") ?: apiMetadata?.get(eachKeyString)

                addSingleProperty(eachKeyString, gsonReqParams, apiMetaMapData, this)
            }
        }
        // Keys such as "bankAccount.number" become nested objects here, and the result is the
        // single element of the accounts array.
        jArrayAccountResponse.add(parser.parse(JsonUnflattener.unflatten(gsonReqParams.toString())))
        jArrayAccountResponse
    } else {
        null
    }
    val cpRequest = gson.toJson(
        CPSaveAccountRequest(
            aggregator = aggregator,
            accounts = accountResponse,
            customer = Customer(fdCustomerID = fdCustomerId ?: "")
        )
    )
    val encryptedData = aesBuilder.aesEncrypt(cpRequest)
    val password = aesBuilder.password
    val iv = aesBuilder.iv
    FDLogger.d("TEMP_DEBUG", "encryptedData = $encryptedData")
    return AesEncryptedRequestPayload(
        encryptedKey = cipher?.doFinal(password.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedIv = cipher?.doFinal(iv.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedRequest = encryptedData
    )
}

@Suppress("ComplexCondition")
internal fun addSingleProperty(
    eachKeyString: String,
    jsonObject: JsonObject,
    apiMetaMapData: ApiMetadata?,
    mutableMap: Map<String, String?>,
) {
    if (apiMetaMapData == null) return
    (apiMetaMapData.payloadPath?.let {
        if (it.isNotEmpty()) "$it.$eachKeyString" else eachKeyString
    } ?: eachKeyString).run {
        jsonObject.addProperty(
            this,
            when {
                apiMetaMapData.isEncrypted == true -> when {
                    apiMetaMapData.apiValue != null -> when {
                        mutableMap[eachKeyString] != null -> apiMetaMapData.apiValue.toString()
                        else -> null
                    }
                    else -> mutableMap[eachKeyString]
                }
                apiMetaMapData.apiValue != null -> when {
                    mutableMap[eachKeyString] != null -> apiMetaMapData.apiValue.toString()
                    else -> null
                }
                else -> mutableMap[eachKeyString]
            }
        )
    }
}

/**
 * Encrypts an already built request the same way as the map converters; publicKey must be set or
 * the !! throws.
 */
internal fun CPSaveAccountRequest.getEncryptedRequestPayload(
    cpConfigurationInternal: CPConfigurationInternal,
    base64Provider: Base64Provider,
    gson: Gson,
    aesBuilder: AesBuilder
): AesEncryptedRequestPayload {
    val cipher = getCipher(Crypto.RSA_TRANSFORMATION, cpConfigurationInternal.publicKey!!, base64Provider)
    val cpRequest = gson.toJson(this)
    val encryptedData = aesBuilder.aesEncrypt(cpRequest)
    val password = aesBuilder.password
    val iv = aesBuilder.iv
    FDLogger.d("TEMP_DEBUG", "encryptedData = $encryptedData")
    return AesEncryptedRequestPayload(
        encryptedKey = cipher?.doFinal(password.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedIv = cipher?.doFinal(iv.toByteArray())?.let {
            base64Provider.encodeToString(it)
        }, encryptedRequest = encryptedData
    )
}

@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class,
    InvalidKeySpecException::class,
    NoSuchPaddingException::class
)
fun CPSaveAccountRequest.encryptAndEncodeFields(
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider
) {
    val transformation = algorithm.uppercase(Locale.getDefault()).replace("NONE", "ECB")
    Cipher.getInstance(transformation).apply {
        val keyFactory = KeyFactory.getInstance(algorithm.split("/")[0], "SC")
        init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(X509EncodedKeySpec(base64Provider.decode(publicKey))))
    }
}

// Inserts a dotted key path, whose segments may carry a "[n]" index, into the nested map.
@Suppress("UNCHECKED_CAST")
private fun insertIntoMap(map: MutableMap<String, Any?>, key: String, value: String?) {
    // Only the first dot splits, so "a.b.c" yields "a" and "b.c", and the recursion handles the
    // rest.
    val keys = key.split(".", limit = 2)
    val arrayRootKey = keys[0]
    if (keys.size > 1) {
        val nestedKey = keys[1]
        if (arrayRootKey.contains("[")) {
            // For a root like "items[2]", splitting on "[" gives "items" and "2]"; trailing empty
            // segments are dropped before use.
            val splitKey = arrayRootKey.split("[")
            val arrayKeys = splitKey.subList(0, splitKey.indexOfLast { it.isNotEmpty() } + 1)
            val arrayKey = arrayKeys[0]

            // The index is read from the first character after "[", so "items[2]" gives slot 2.
            val indexKey = (("" + arrayKeys[1][0]).toInt())
            if (!map.containsKey(arrayKey)) {
                map[arrayKey] = FakeSparseArray(10)
            }
            val fakeSparseArray = map[arrayKey] as FakeSparseArray
            // A missing slot gets a new nested map before recursion writes into it.
            if (fakeSparseArray.valueAt(indexKey) == null) {
                fakeSparseArray.put(indexKey, mutableMapOf<String, Any>())
            }
            insertIntoMap(fakeSparseArray.valueAt(indexKey) as MutableMap<String, Any?>, nestedKey, value)
        } else {
            // Plain segments reuse an existing nested map or create one; an existing non-map value
            // at that key would fail the cast.
            if (!map.containsKey(arrayRootKey)) {
                map[keys[0]] = mutableMapOf<String, Any?>()
            }
            insertIntoMap(map[arrayRootKey] as MutableMap<String, Any?>, nestedKey, value)
        }
    } else {
        // A key without a dot is a leaf and overwrites any existing value; a bracketed key without
        // a dot, such as "items[0]", is stored literally.
        map[key] = value
    }
}

/**
 * Rebuilds nesting from dotted keys: {"a.b": "1", "c[0].d": "2"} gives a -> {b: "1"} and c -> a
 * FakeSparseArray whose slot 0 holds {d: "2"}.
 */
fun Map<String, String>.convertFlatMapToNestedMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    forEach {
        insertIntoMap(map, it.key, it.value)
    }
    return map
}

@Suppress("SafeCastWithReturn")
fun String?.applyApiMetadata(
    apiMetadata: ApiMetadata?
): String? {
    val nonNullVal = this ?: ""
    val fieldStringMetadataApplied: String? = apiMetadata?.let {
        "${it.prefix ?: nonNullVal.let { _ -> "" }}${this ?: nonNullVal}${it.suffix ?: nonNullVal.let { _ -> "" }}"
    }
    return fieldStringMetadataApplied ?: this
}

/**
 * The signature is "HMAC " plus the Base64 HMAC-SHA256, keyed by apiSecret, of
 * "apiKey:dateString:hash", where hash is the Base64 SHA-256 of the request JSON. An empty string
 * is returned when the HMAC yields null.
 */
internal fun TokenRequest.createSignature(
    dateString: String,
    gson: Gson,
    apiKey: String,
    apiSecret: String,
    base64Provider: Base64Provider
): String {
    val requestContent = gson.toJson(this)
    val sha256 = requestContent.SHA256()?.let { base64Provider.encodeToString(it) }
    val sha2256WithHMAC = "$apiKey:$dateString:$sha256".HmacSHA256(apiSecret)
    return sha2256WithHMAC?.let { base64Provider.encodeToString(it) }?.let { "HMAC $it" } ?: ""
}

// Transaction status codes 0, 70 and 90 count as success.
internal fun isSuccess(aResponse: CPSDKResponse?) =
    when (aResponse?.transactionStatusCode?.toInt()) {
        // A null response or status code counts as failure.
        0, 70, 90 -> true
        else -> false
    }

/**
 * Maps the success rule onto the dialog's Status, so any code other than 0, 70 or 90 shows as
 * ERROR.
 */
internal fun getStatus(aResponse: CPSDKResponse?) =
    if (isSuccess(aResponse)) Status.SUCCESS else Status.ERROR

/**
 * Same rule as the response overload, applied to a bare code; null counts as failure.
 */
internal fun isSuccess(transactionStatusCode: Int?) =
    when (transactionStatusCode?.toInt()) {
        0, 70, 90 -> true
        else -> false
    }

internal fun getStatus(transactionStatusCode: Int?) =
    if (isSuccess(transactionStatusCode)) Status.SUCCESS else Status.ERROR

@Suppress("TooGenericExceptionCaught")
internal fun showSDKStatusAlert(aContext: SDKActivity, lStatus: Status, aResponse: CPSDKResponse?, widgetName: String?) {
    try {
        val successLabel = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.success.label"]
        val errorLabel = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.error.label"]
        val verbiage = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.error.verbiage"]
        val doneButtonLabel = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.doneButton.label"]
        val content =
            if (lStatus == Status.ERROR && verbiage != null && verbiage.isNotNullAndNotEmpty()) {
                verbiage
            } else aContext.getString(R.string.str_common_unknown_status)
        // Only the positive button finishes the activity, passing the serialised response under
        // "ERROR" or "RESULT" according to the status.
        val onClickListener =
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val data = Bundle()
                    data.putString(
                        if (lStatus == Status.ERROR) "ERROR"
                        else "RESULT", Gson().toJson(aResponse)
                    )
                    aContext.finishWithBundle(data)
                }
            }
        DialogUtils.showFullScreenDialog(aContext, if (lStatus == Status.SUCCESS) successLabel else errorLabel, content, "", doneButtonLabel, lStatus, onClickListener)
    } catch (e: Exception) {
        FDLogger.e("TEMP_DEBUG", e.message)
    }
}
@Suppress("TooGenericExceptionCaught")
internal fun showSDKStatusAlert(aContext: SDKActivity, aResponse: CPSDKResponse?, widgetName: String?) {
    try {
        val lStatus = getStatus(aResponse)
        var message: String = aResponse?.transactionStatus ?: aContext.getString(R.string.str_common_unknown_status)
        aResponse?.responseVerbiage?.let { message += " : $it" }
        val statusCode = aResponse?.transactionStatusCode ?: CPSDKErrorCode.UNKNOWN.errorCode
        val onClickListener =
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val data = Bundle()
                    data.putString(
                        if (lStatus == Status.ERROR) "ERROR"
                        else "RESULT", Gson().toJson(aResponse)
                    )
                    aContext.finishWithBundle(data)
                }
            }

        // skipSuccess must be the Boolean true; any other value, such as the string "true", still
        // shows the dialog.
        if (lStatus == Status.SUCCESS && configurationManager.mainScreenConfiguration?.widgets?.get(widgetName)?.extraConfig?.get("skipSuccess") == true) {
                val data = Bundle()
                // lStatus is SUCCESS on this path, so the result is always stored under "RESULT".
                data.putString(
                    if (lStatus == Status.ERROR) "ERROR"
                    else "RESULT", Gson().toJson(aResponse)
                )
                aContext.finishWithBundle(data)
                return
        }
        val successLabel = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.success.label"]
        val errorLabel = if (statusCode == CPSDKErrorCode.NETWORK_ERROR.errorCode || statusCode == CPSDKErrorCode.NO_NETWORK_ERROR.errorCode) {
            CPSDKErrorCode.NETWORK_ERROR.errorMessage
        } else configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.error.label"]
        val doneButtonLabel = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings["$widgetName.doneButton.label"]
        DialogUtils.showFullScreenDialog(
            aContext, if (lStatus == Status.SUCCESS) successLabel else errorLabel, message,
            Gson().toJson(aResponse), doneButtonLabel, lStatus, onClickListener
        )
    } catch (e: Exception) {
        FDLogger.e("TEMP_DEBUG", e.message)
    } finally {
        // Runs on every outcome, including the skipSuccess return and logged exceptions, so the
        // current use case is always cleared.
        UseCases.setCurrentUseCase(null)
    }
}

@Suppress("TooGenericExceptionCaught")
fun showSimpleSDKStatusAlert(aContext: AppCompatActivity, aResponse: CPSDKResponse, aTitle: String = "") {
    try {
        val lStatus = getStatus(aResponse)
        val message = "${aResponse.transactionStatus ?: aContext.getString(R.string.str_common_unknown_status)} : ${aResponse.responseVerbiage}"
        DialogUtils.showFullScreenDialog(
            aContext, aTitle, message,
            aResponse.toString(), aContext.getString(android.R.string.ok), lStatus
        )
    } catch (e: Exception) {
        FDLogger.e("TEMP_DEBUG", e.message)
    }
}

@Suppress("EmptyCatchBlock")
fun destroyWebView(aWidget: ViewGroup) {
    try {
        getWebView(aWidget)?.destroy()
    } catch (e: Exception) {
    }
}

fun getWebView(aWidget: ViewGroup): WebView? {
    // Only child index 0 is checked; a WebView anywhere else in the group gives null.
    return if (aWidget.childCount > 0 && aWidget.getChildAt(0) is WebView) {
        aWidget.getChildAt(0) as WebView
    } else null
}

/**
 * Assigns DEFAULT_API_META_DATA to every key of the receiver, overwriting any metadata already
 * stored for those keys.
 */
internal fun Map<String, String?>.addDefaultApiMetaMap(
    apiMetadata: MutableMap<String, ApiMetadata>
) {
    forEach {
        apiMetadata[it.key] = DEFAULT_API_META_DATA
    }
}
/**
 * Upper-cases the configured aggregator adapter and maps ALL_DATA to CPAllDataWidget; PWMB, any
 * other name, or a missing adapter gives CPPWMBWidget.
 */
val OBLWidget: String get() = configurationManager.mainScreenConfiguration?.aggregator?.adapter?.uppercase()?.run {
    when {
        this == OBLType.ALL_DATA.name -> WidgetType.CPAllDataWidget.name
        this == OBLType.PWMB.name -> WidgetType.CPPWMBWidget.name
        else -> null
    }
} ?: WidgetType.CPPWMBWidget.name

/**
 * Same mapping, returning the adapter name itself; unknown or missing adapters default to PWMB.
 */
fun getAdapter() = configurationManager.mainScreenConfiguration?.aggregator?.adapter?.uppercase()?.run {
    when {
        this == OBLType.ALL_DATA.name -> OBLType.ALL_DATA.name
        this == OBLType.PWMB.name -> OBLType.PWMB.name
        else -> null
    }
} ?: OBLType.PWMB.name

/**
 * The JvmName is needed because the property's default getter would be getAdapter(), clashing with
 * the function above.
 */
@get:JvmName("getAdapterValue")
val adapter: String get() = getAdapter()

/**
 * Each parameter name maps to its first value, as getQueryParameter returns; the URL is parsed
 * again for every name.
 */
fun getQueryData(url: String): Map<String, String> {
    val queryData = mutableMapOf<String, String>()
    val listOfQueryParams = Uri.parse(url).queryParameterNames.toList()
    listOfQueryParams.forEach {
        queryData[it] = Uri.parse(url).getQueryParameter(it)
    }
    return queryData
}
