/*
 * Signs users in against Okta and fetches or renews tokens through a Retrofit service built from
 * the client map's host, returning each outcome as a BaseNetworkResult that holds either the token
 * body or a BaseNetworkError. Sign-in posts credentials to the authn URL and asks for a token only
 * when the returned status equals the success status. The two renewal paths skip that step and
 * post a refresh or partner token straight to the token URI, with isMfaUser choosing the header
 * and form fields. Failures become user-facing text from string resources, and 1001 is the code
 * whenever there is no HTTP response code to report.
 */
package com.dornerel.authenticator.token.api

import android.content.Context
import android.text.TextUtils
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.retrofit.NetworkInstance
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.repository.SSOPreferences
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAuthNResponse
import com.dornerel.authenticator.token.model.OktaTokenResponse
import com.dornerel.authenticator.token.model.TokenRequestFields
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.token.retrofit.OktaAPIServiceEndpoints
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Okta api handler.
 */
class OktaApiHandlerImpl (
    var context: Context,
    var clientMap: ClientMap,
    var isMfaUser : Boolean = false
) : OktaApiHandler {

    private val DEFAULT_OKTA_CONNECT_TIMEOUT = 30000L
    private val DEFAULT_OKTA_READ_TIMEOUT = 90000L

    private val ssoPreferences: SSOPreferences = SSOPreferences(context)
    /**
     * Scopes are chosen once, when the object is built, from the partner-scope preference, so
     * changing that preference later does not affect an existing instance.
     */
    private val scopes = if(ssoPreferences.isPartnerScopeUser) context.getString(R.string.scopes_with_partner) else context.getString(R.string.default_scopes)
    /**
     * The Retrofit client is built once for clientMap.hostName, so assigning a new clientMap later
     * keeps the old host while the URLs and headers come from the new map.
     */
    private var retrofit: Retrofit? = NetworkInstance.Builder(clientMap.hostName)
        .setConnectTimeout(DEFAULT_OKTA_CONNECT_TIMEOUT)
        .setReadTimeout(DEFAULT_OKTA_READ_TIMEOUT)
        .isWithLogging(true)
        .setTag(javaClass.simpleName)
        .build()

    /**
     * If this is null, every `?.` call below yields null, and those nulls end up in the
     * empty-response and failed-token error branches.
     */
    private var serviceEndpoints: OktaAPIServiceEndpoints? = retrofit?.create(OktaAPIServiceEndpoints::class.java)

    /**
     * Generate and fetch okta token.
     */
    override suspend fun generateAndFetchOktaToken(credentials: UserCredentials) =
        BaseNetworkResult<OktaTokenResponse>(null).let {
        var response: Response<OktaAuthNResponse>? = null

        try {
            // A missing authn or token URL is reported before any network call, because both are
            // needed to finish sign-in.
            if (clientMap.authnUrl == null || clientMap.uri == null) {
                return@let it.addErrorToOutput(
                    BaseNetworkError(
                        getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()),
                        1001
                    )
                )
            }
            // The credentials are serialized to JSON with Gson and sent as the authn request body.
            response = serviceEndpoints?.authenticateOktaCall(clientMap.authnUrl!!, Gson().toJson(credentials))
        } catch (e: SocketTimeoutException) {
            return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),1001))
        } catch (e: Exception) {
           return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()),1001))
        }
        // A null response, for example when serviceEndpoints is null, is reported with the
        // empty-string status message.
        response ?: run {
            return@let  it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()),1001))

        }

        try {
            val statusCheck = response.body()?.status
            // Request the token only after a successful authentication; other statuses such as password expiry or locked out are reported as errors.
            if (response.isSuccessful && statusCheck != null && statusCheck == OktaStatusMessages.AUTHN_SUCCESS.status) {
                // The token call sends the client's encoded headers and a form built from the same
                // credentials and the chosen scopes.
                val oktaTokenResponse = serviceEndpoints?.getOrRenewOktaToken(
                    clientMap.uri!!,
                    clientMap.encodedHeaders,
                    TokenRequestFields(
                        credentials,
                        scopes!!
                    ).buildFormMap()
                )
                // Both content and error are set, but addErrorToOutput ignores a null error, so a
                // successful token leaves the error unset.
                it.setOutputContent(getTokenBody(oktaTokenResponse))
                return@let it.addErrorToOutput(getTokenError(oktaTokenResponse, false))

            } else {
              // A locked-out status is passed to getErrorMessage, which swaps it for the dedicated
              // locked-out text.
              return@let  if ((response.isSuccessful && (response.body()?.status != null) && response.body()?.status == OktaStatusMessages.LOCKED_OUT.status)) {
                    // Check for locked out status.

                    it.addErrorToOutput(BaseNetworkError(getErrorMessage(response.body()?.status.toString()),response.code()))
                } else if (response.isSuccessful && (response.body()?.status != null) && response.body()?.status == OktaStatusMessages.PASSWORD_EXPIRED.status) {

                    // An expired password keeps the raw status as its message, so callers can
                    // compare it against the status value.
                    it.addErrorToOutput(BaseNetworkError(response.body()?.status,response.code()))
                }  else {

                    // Every other case builds the message from the error body with isRenew false,
                    // so a 401 maps to the sign-in text instead of the token-authorization text.
                    it.addErrorToOutput(BaseNetworkError(getErrorMessage(response.errorBody()?.string(), response.code(),
                        false),response.code()))

                }
            }
        } catch (e: SocketTimeoutException) {
           return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),1001))

        } catch (e: Exception) {
           return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()),1001))

        }
    }

    /**
     * Renew and fetch okta token.
     */
    override suspend fun renewAndFetchOktaToken(refreshToken: String) =
        BaseNetworkResult<OktaTokenResponse>(null).let {
        try {
            // Without a token URI the result comes back with neither content nor error set.
            if (clientMap.uri == null)
                return@let it
            // MFA users send no encoded header and put the client id into the form instead; other
            // users authenticate through the encoded headers.
            val headers = if(isMfaUser) ("") else clientMap.encodedHeaders
            val formMap = if(isMfaUser) {
                TokenRequestFields(refreshToken, client_Id = clientMap.clientId ?: "", scopeString = scopes).buildFormMap()
            } else {
                TokenRequestFields(refreshToken, scopes!!).buildFormMap()
            }

            logDebug("OktaApiHandlerImpl", "RenewAndFetchOktaToken clientMap: $clientMap, isMfaUser: $isMfaUser", true)

            val oktaTokenResponse = serviceEndpoints?.getOrRenewOktaToken(
                clientMap.uri!!, headers,
                formMap
            )
            it.setOutputContent(getTokenBody(oktaTokenResponse))
            // isRenew is true here, so a 400 as well as a 401 is reported with the
            // token-authorization message.
            return@let it.addErrorToOutput(getTokenError(oktaTokenResponse, true, "OktaApiHandlerImpl", "RenewAndFetchOktaToken"))


        } catch (e: SocketTimeoutException) {
            logError("OktaApiHandlerImpl", "RenewAndFetchOktaToken exception: "+e.message, true)
            return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),1001))

        } catch (e: Exception) {
            logError("OktaApiHandlerImpl", "RenewAndFetchOktaToken exception: "+e.message, true)
            return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()),1001))

        }
    }

    /**
     * Works like renewAndFetchOktaToken, except that scope and grant type come from clientMap
     * rather than the scopes field, and missing values become empty strings.
     */
    override suspend fun renewAndFetchPartnerToken(token: String) = BaseNetworkResult<OktaTokenResponse>(null).let {
        try {
            if (clientMap.uri == null)
                return@let it
            val headers = if(isMfaUser) ("") else clientMap.encodedHeaders
            val formMap = if(isMfaUser) {
                TokenRequestFields(token, client_Id = clientMap.clientId ?: "", scopeString = clientMap.scope?: "", grantTypeString = clientMap.grant_type?: "").buildFormMap()
            } else {
                TokenRequestFields(token, scopeString = clientMap.scope?: "").buildFormMap()
            }
            val oktaTokenResponse = serviceEndpoints?.getOrRenewOktaToken(
                clientMap.uri!!, headers,
                formMap
            )
            it.setOutputContent(getTokenBody(oktaTokenResponse))
            // Errors are logged under the same tags as renewAndFetchOktaToken.
            return@let it.addErrorToOutput(getTokenError(oktaTokenResponse, true, "OktaApiHandlerImpl", "RenewAndFetchOktaToken"))

        } catch (e: SocketTimeoutException) {
            return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString()),1001))
        } catch (e: Exception) {
            return@let it.addErrorToOutput(BaseNetworkError(getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString()),1001))
        }
    }

    /**
     * Returns the same instance so that it can serve as the value of the surrounding let; a null
     * error leaves the result untouched.
     */
    private fun BaseNetworkResult<OktaTokenResponse>.addErrorToOutput(error:BaseNetworkError?): BaseNetworkResult<OktaTokenResponse> {
        error?.let {
            this.setError(error)
        }

        return this
    }
    /**
     * A body is returned only for a successful response with a non-null body; anything else gives
     * null, and getTokenError then explains why.
     */
    private fun getTokenBody(tokenResponse: Response<OktaTokenResponse>?): OktaTokenResponse? {
        return if (tokenResponse != null && tokenResponse.isSuccessful && tokenResponse.body() != null) {
            tokenResponse.body()!!
        } else {
            null
        }
    }

    @Throws(IOException::class)
    private fun getTokenError(
        tokenResponse: Response<OktaTokenResponse>?,
        isRenew: Boolean,
        appDTag: String = "",
        methodTag: String = ""
    ): BaseNetworkError? {
        // Three outcomes: a successful response with an empty body gives an empty-string error
        // with the HTTP code, a successful response with a body gives no error, and anything else
        // gives a message derived from the error body, with code 1001 when there is no response at
        // all.
        return if (tokenResponse != null && tokenResponse.isSuccessful && tokenResponse.body() == null) {     //response success with empty body
            logTokenError(tokenResponse, isRenew, appDTag, methodTag)
            BaseNetworkError(getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()),tokenResponse.code())
        } else if (tokenResponse != null && tokenResponse.isSuccessful)    //success
            null    //no token error
        else {  //all failed scenarios
            logTokenError(tokenResponse, isRenew, appDTag, methodTag)

            BaseNetworkError(
                getErrorMessage(
                    tokenResponse?.errorBody()?.string(),
                    tokenResponse?.code(),
                    isRenew
                ),tokenResponse?.code()?:1001,
            )
        }
    }

    /**
     * The error body object is put into the log as it is, next to the status code, message and
     * headers, for diagnosis.
     */
    private fun logTokenError(
        tokenResponse: Response<OktaTokenResponse>?,
        isRenew: Boolean,
        appDTag: String = "",
        methodTag: String = ""
    ) {
        val response = tokenResponse?.body()
        val error = tokenResponse?.errorBody()
        val code = tokenResponse?.code()
        val message = tokenResponse?.message()
        val headers = tokenResponse?.headers()
        logError(appDTag, "$methodTag Token Error ResponseBody: $response, ErrorBody: $error, Code: $code, Message: $message, Headers: $headers, isRenew: $isRenew", true)
    }

    /**
     * For example, a message "X" that is not the locked-out status becomes the service-problem
     * text followed by "(X)".
     */
    private fun getErrorMessage(message: String): String {
        return if (message == OktaStatusMessages.LOCKED_OUT.status) {
            // Check for user locked status and update the text
            context.getString(R.string.auth_password_locked_out)
        } else {
           context.getString(R.string.auth_service_problem_text) + "($message)"

        }

    }

    /**
     * A 401 maps to sign-in or token-authorization text depending on isRenew, and a 400 is
     * remapped only on renewal. Otherwise the message is parsed as JSON: with httpCode 403 and
     * body {"errorSummary":"s","errorCode":"E1"} the result is the service-problem text + " - E1".
     */
    private fun getErrorMessage(currentMessage: String?, httpCode: Int?, isRenew: Boolean): String? {
        var message = currentMessage
        if (httpCode == 401 || (httpCode == 400 && isRenew)) {
            message = if (httpCode == 401) {
                context.getString(if (isRenew) R.string.auth_token_authorization_error_message else R.string.auth_signin_401)
            } else {
                context.getString(R.string.auth_token_authorization_error_message)
            }
        } else {
          try {
              val jsonObject = (JSONObject(currentMessage))
              val errorSummary =jsonObject.optString("errorSummary")
              val errorCode=jsonObject.optString("errorCode")
              if(!TextUtils.isEmpty(errorSummary)){
               message=(context.getString(R.string.auth_service_problem_text) + " - " + errorCode)
              }

          }catch (e:JSONException){

          }
        }
        return message
    }
}
