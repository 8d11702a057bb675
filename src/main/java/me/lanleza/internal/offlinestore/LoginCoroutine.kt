package me.lanleza.internal.offlinestore

import kotlinx.coroutines.CoroutineScope
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

// Coroutine block that logs in with the given API key.
internal fun loginBlock(loginApi: LoginApi, apiKey: String): suspend CoroutineScope.() -> Outcome<LoginData, LanlezaError> = {
    loginApi.login(apiKey)
}
