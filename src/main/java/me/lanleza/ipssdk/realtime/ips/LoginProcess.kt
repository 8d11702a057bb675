/*
 * Finishes a login once the spaces are known. It builds the user, refreshes remote config, applies
 * that config to navigation and positioning, prepares the positioning engine, publishes the user,
 * and finally reports success to the listener. The steps must run in this order. If the config
 * refresh or engine preparation fails, the failure is reported through
 * CoreLogic.onLoginProcessFailed with Error(message, 7, 1) and the method returns early. In that
 * case the runtime data provider, Content and event tagging are left untouched, and
 * loginInProgress is not cleared here.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.Space
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.auth.Username
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.ips.ListenerException
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager
import me.lanleza.positioningengine.support.engineManager.PositioningEngineCredentials

internal object LoginProcess {
    
        suspend fun login(
            spaces: List<Space>,
            loginCandidate: Core.LoginCandidate,
            sessionId: String,
            listener: IPSLoginListener
        ) {
            CoreLogic.logger.d(CoreLogic.TAG, "onLogin() called $spaces")
            val ipsSpaces = spaces.map(::toLanlezaSpace)
            // The first space becomes the active one, so an empty list throws
            // IndexOutOfBoundsException here. All spaces are still stored as availableSpaces.
            val space = spaces[0]
            val user = User(
                userName = Username(loginCandidate.userName),
                apiKey = ApiKey(loginCandidate.apiKey),
                availableSpaces  = spaces,
                space = space,
                domain = Domain(loginCandidate.ipsName),
                sessionId = sessionId,
                timestamp = CoreLogic.clock().currentTimeMillis
            )
            // currentUser is set before any network step, so it already holds this user even if a
            // later step fails.
            CoreLogic.currentUser = user
            // This start time covers only the config refresh, and the interval is logged in
            // seconds as loginTimeGetConfig.
            val startTime = CoreLogic.clock().currentTimeMillis
            val configResult = CoreLogic.remoteConfigManager().refresh(user)
            val config = when (configResult) {
                is Outcome.Success -> configResult.value
                is Outcome.Failure -> {
                    CoreLogic.onLoginProcessFailed(Error(configResult.value.message.orEmpty(), 7, 1), listener)
                    return
                }
            }
    
            CoreLogic.metric.i(CoreLogic.TAG, "loginTimeGetConfig", CoreLogic.clock().timeIntervalSinceNowInSeconds(startTime))
    
            // The expiry days come from remoteConfigManager().realTimeConfig, not from the config
            // value returned by refresh above.
            CoreLogic.navigationManager.clearExpiredData(CoreLogic.remoteConfigManager().realTimeConfig.misc.dataExpirationTimeDays)
            CoreLogic.positioningEngineManager().clearExpiredData(CoreLogic.remoteConfigManager().realTimeConfig.misc.dataExpirationTimeDays)
            Positioning.onNewConfig(CoreLogic.remoteConfigManager().realTimeConfig.positioning)
            CoreLogic.navigationManager.onNewConfig(CoreLogic.remoteConfigManager().realTimeConfig.navigationConfig)
    
            // The credentials come from the user built above, so the engine is prepared for the
            // first space's id.
            val prepareEngineOutcome = CoreLogic.positioningEngineManager().prepareEngine(
                PositioningEngineCredentials(user.apiKey, user.domain, user.space.id, user.sessionId, user.userName),
                config
            )
            if (prepareEngineOutcome is Outcome.Failure) {
                CoreLogic.onLoginProcessFailed(Error(prepareEngineOutcome.value.message.orEmpty(), 7, 1), listener)
                return
            }
    
            // The user is published here only after the engine has been prepared.
            di.get<CommonRuntimeDataProvider>().user = user
            Content.onUserUpdated(user)
            di.get<EventTaggingManager>().init()
    
            // The flag is cleared before onLogin runs, so it is already false inside the callback.
            CoreLogic.loginInProgress = false
    
            // Exceptions thrown by the application's listener are logged, not propagated
            try {
                listener.onLogin(ipsSpaces)
            } catch (e: Exception) {
                val listenerException = ListenerException(listener.javaClass.simpleName, e)
                CoreLogic.eLog().d(listener.javaClass.simpleName, "Exception in application: ${listenerException.message}")
                CoreLogic.logger.e(listener.javaClass.simpleName, "Exception in application: ${listenerException.message}")
            }
        }
    
}
