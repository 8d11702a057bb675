package me.lanleza.ipssdk.ips

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.ApiKeySuspendedError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.api.utils.IPSSensors

/**
 * The SDK's entry for the app: login with an API key, the sensors positioning needs that the
 * device lacks, and the app's own events for the SDK's log. Listeners are called on the main
 * context.
 */
object IPSCore {
    private const val TAG = "IPSCore"
    private const val LOGIN_ERROR_CODE = 1
    private const val API_KEY_SUSPENDED_CODE = 2

    private val authManager: AuthManager by lazy { di.get(AuthManager::class) }
    private val apiProvider: LanlezaApiProvider by lazy { di.get(LanlezaApiProvider::class) }
    private val eLog: ELog by lazy { di.get(ELog::class) }
    private val contextProvider: CoroutineContextProvider by lazy { di.get(CoroutineContextProvider::class) }
    private val scope by lazy { CoroutineScope(SupervisorJob() + contextProvider.io) }

    /**
     * Logs in with [apiKey] at the positioning service of [domainName] and works in the first space
     * the key may use; [listener] gets all of the key's spaces.
     */
    @JvmStatic
    fun login(userId: String, apiKey: String, domainName: String, listener: IPSLoginListener) {
        scope.launch {
            eLog.i(TAG, "login", mapOf("userId" to userId, "domainName" to domainName))
            apiProvider.domain = domainName
            val outcome = authManager.login(apiKey).then { spaces ->
                val firstSpace = spaces.firstOrNull()
                    ?: return@then Outcome.Failure<List<IPSSpace>, LanlezaError>(LanlezaError(msg = "No space for this API key"))
                authManager.setSpaceId(firstSpace.id).map { spaces.map { IPSSpace(it.id, it.name) } }
            }
            withContext(contextProvider.main) {
                when (outcome) {
                    is Outcome.Success -> listener.onLogin(outcome.value)
                    is Outcome.Failure -> listener.onError(outcome.value.toLoginError())
                }
            }
        }
    }

    /**
     * The sensors positioning needs that this device does not have, as [IPSSensors] codes; empty
     * when positioning is supported.
     */
    @JvmStatic
    fun getMissingSensors(): List<Int> {
        val sensorManager = di.get(ContextProvider::class).context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return REQUIRED_SENSORS.filter { (_, sensorType) -> sensorManager.getDefaultSensor(sensorType) == null }
            .map { (code, _) -> code }
    }

    /**
     * Records an event of the app (e.g. the map was shown or hidden) in the SDK's log.
     */
    @JvmStatic
    fun registerApplicationEvent(event: Int) {
        eLog.i(TAG, "Application event", mapOf("event" to event))
    }

    private val REQUIRED_SENSORS = listOf(
        IPSSensors.ACCELEROMETER to Sensor.TYPE_ACCELEROMETER,
        IPSSensors.GYROSCOPE to Sensor.TYPE_GYROSCOPE,
        IPSSensors.MAGNETIC_FIELD to Sensor.TYPE_MAGNETIC_FIELD,
    )

    private fun LanlezaError.toLoginError(): IPSError = when (this) {
        is ApiKeySuspendedError -> IPSError(API_KEY_SUSPENDED_CODE, message ?: "", IPSErrorRecoveryStrategy.UNRECOVERABLE)
        else -> IPSError(LOGIN_ERROR_CODE, message ?: "Login failed", IPSErrorRecoveryStrategy.RETRY)
    }
}
