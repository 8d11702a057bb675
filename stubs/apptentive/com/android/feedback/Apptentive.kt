// Stand-in for Apptentive of the Apptentive SDK (com.apptentive:apptentive-kit-android), which no
// registry serves. Nothing is sent: register keeps the configuration (a blank key or signature is
// refused), person data is kept, and no interaction is set up for any event, so engage answers
// that none was shown.
package apptentive.com.android.feedback

import android.app.Application

object Apptentive {

    var configuration: ApptentiveConfiguration? = null
        private set

    private val customPersonData = mutableMapOf<String, String>()

    fun register(application: Application, configuration: ApptentiveConfiguration) {
        require(configuration.apptentiveKey.isNotBlank()) { "Apptentive key is blank" }
        require(configuration.apptentiveSignature.isNotBlank()) { "Apptentive signature is blank" }
        this.configuration = configuration
    }

    @Synchronized
    fun addCustomPersonData(key: String, value: String) {
        customPersonData[key] = value
    }

    fun engage(event: String, customData: Map<String, Any?>? = null, callback: ((EngagementResult) -> Unit)? = null) {
        callback?.invoke(EngagementResult.InteractionNotShown("No interaction for event $event"))
    }
}
