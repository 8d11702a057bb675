package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.init.FontModel
import com.raltetia.core.model.init.InitModel
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.api.NetworkInitResponse
import com.raltetia.network.model.diagnostic.NetworkDiagnosticRequest
import com.raltetia.network.model.event.NetworkEventRequest
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * Maps between the placement service's network models and the SDK's domain models.
 */
internal class DomainMapper @Inject constructor(
    private val dataBinding: RoktDataBinding,
) {
    fun toInitModel(response: NetworkInitResponse): InitModel =
        InitModel(
            clientTimeoutMilliseconds = response.clientTimeoutMilliseconds,
            defaultLaunchDelayMilliseconds = response.defaultLaunchDelayMilliseconds,
            clientSessionTimeoutMilliseconds = response.clientSessionTimeoutMilliseconds,
            featureFlags = response.featureFlags.mapValues { it.value.match },
            fonts = response.fonts.map { FontModel(it.fontName, it.fontUrl, it.fontPostScriptName) },
        )

    /**
     * One event of the page instance, with its own instance guid, stamped at timeStamp (or now).
     */
    fun toEventRequest(
        eventType: EventTypeModel,
        sessionId: String,
        pageInstanceGuid: String,
        token: String,
        timeStamp: Long?,
    ): NetworkEventRequest =
        NetworkEventRequest(
            sessionId = sessionId,
            parentGuid = pageInstanceGuid,
            eventType = eventType.name,
            pageInstanceGuid = pageInstanceGuid,
            token = token,
            timeStamp = Utils.roktDateFormat.format(Date(timeStamp ?: System.currentTimeMillis())),
            instanceGuid = UUID.randomUUID().toString(),
        )

    fun toDiagnosticRequest(
        type: DiagnosticErrorTypeModel,
        message: String,
        severity: SeverityModel,
    ): NetworkDiagnosticRequest =
        NetworkDiagnosticRequest(
            code = type.name,
            stackTrace = message,
            severity = severity.name,
        )
}
