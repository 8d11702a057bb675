/*
 * Logs in with an API key and keeps the resulting credentials and the key's spaces for setSpaceId
 * to check against. A login only changes state after AuthStateValidator accepts the login data,
 * and logout clears both again.
 */
package me.lanleza.internal.services.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.rest.HttpRequestBody
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.internal.offlinestore.AuthSession
import me.lanleza.internal.offlinestore.AuthStateValidator
import me.lanleza.internal.offlinestore.LoginData
import me.lanleza.internal.services.auth.rest.LoginRequestBody
import me.lanleza.internal.services.auth.rest.LoginResponse

/**
 * Logs in with an API key at the auth service of the current domain (without credentials, since
 * the login is what gets them) and keeps the key and the space chosen among the key's spaces.
 */
internal class AuthManagerImpl(
    private val unauthenticatedRestService: UnauthenticatedRestService,
    private val apiProvider: LanlezaApiProvider,
) : AuthManager {

    private val mutableCredentials = MutableStateFlow<Credentials?>(null)
    override val credentials: StateFlow<Credentials?> = mutableCredentials

    @Volatile
    private var spaces: List<Space> = emptyList()

    override suspend fun login(apiKey: String): Outcome<List<Space>, LanlezaError> {
        // LOGIN_PATH is appended directly to authUrl, so authUrl is expected to have no trailing
        // slash.
        val url = "${apiProvider.lanlezaApi.authUrl}$LOGIN_PATH"
        val response = unauthenticatedRestService.post {
            url(url)
            body(HttpRequestBody.String(serializeToJsonString(LoginRequestBody(apiKeyId = apiKey))))
        }
        val body = response.bodyAsString()
        if (!response.isSuccess || body == null) {
            // A 401 status becomes AuthError, while any other failure, or a success with no body,
            // becomes a ServerError carrying the status code and message.
            return Outcome.Failure(if (response.code == 401) AuthError() else ServerError(response.code, response.message))
        }
        // Any decoding exception is swallowed and reported as a ParsingError naming the url.
        val loginResponse = runCatching { body.parseAsJson<LoginResponse>() }.getOrNull()
            ?: return Outcome.Failure(ParsingError(url))
        val loginData = LoginData(
            isSuspended = loginResponse.isSuspended,
            jwtInfo = AuthSession(loginResponse.accessToken, loginResponse.accessTokenExpiry),
            spaces = loginResponse.spaces.map { it.toSpace() }
        )
        // When validation fails, its error is returned and the spaces and credentials of any
        // earlier login stay untouched.
        return AuthStateValidator.validate(loginData).map { validData ->
            spaces = validData.spaces
            // Each successful login resets spaceId to null, so a space chosen earlier has to be
            // set again.
            mutableCredentials.value = Credentials(apiKey = apiKey, spaceId = null)
            validData.spaces
        }
    }

    override suspend fun logout() {
        mutableCredentials.value = null
        spaces = emptyList()
    }

    override suspend fun setSpaceId(spaceId: String): Outcome<Unit, LanlezaError> {
        val current = mutableCredentials.value ?: return Outcome.Failure(AuthError())
        // Works on the list kept by the last successful login, so after logout every id fails
        // here; the credentials check above already returns AuthError first.
        if (spaces.none { it.id == spaceId }) {
            return Outcome.Failure(LanlezaError(msg = "Space $spaceId is not one of the API key's spaces"))
        }
        mutableCredentials.value = current.copy(spaceId = spaceId)
        return Outcome.Success(Unit)
    }

    private companion object {
        const val LOGIN_PATH = "/v1/login"
    }
}
