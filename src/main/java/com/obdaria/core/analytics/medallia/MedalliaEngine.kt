package com.obdaria.core.analytics.medallia

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.audit.logDebug

/**
 * Holds the Medallia survey state. Every call is skipped until init has received a configuration.
 * The app carries no Medallia SDK, so a form request is recorded and logged, not drawn.
 */
class MedalliaEngine {

    var application: Application? = null

    var medalliaConfig: MedalliaConfiguration? = null

    /**
     * Custom parameters sent along with the next form; later values replace earlier ones per key.
     */
    val customParameters = mutableMapOf<String, Any>()

    /**
     * Id of the last form requested through showForm, null before the first one.
     */
    var lastFormId: String? = null

    val isEnabled: Boolean
        get() = medalliaConfig != null

    fun init(application: Application, medalliaConfig: MedalliaConfiguration?) {
        this.application = application
        this.medalliaConfig = medalliaConfig
        logDebug(
            "AModule.Medallia",
            if (medalliaConfig != null) "Medallia initiated!" else "Medallia not initiated!"
        )
    }

    fun setCustomParameters(parameters: Map<String, Any>) {
        if (!isEnabled) return
        customParameters.putAll(parameters)
        logDebug("AModule.Medallia", "Custom parameters set: $parameters")
    }

    fun showForm(formId: String) {
        if (!isEnabled) return
        lastFormId = formId
        logDebug("AModule.Medallia", "Form \"$formId\" requested with: $customParameters")
    }
}

fun showMedalliaForm(formId: String) {
    AnalyticsModule.MEDALLIA.showForm(formId)
}

fun setCustomParamsToMedallia(customParameters: HashMap<String, Any>) {
    AnalyticsModule.MEDALLIA.setCustomParameters(customParameters)
}
