// Stand-in for EngagementResult of the Apptentive SDK (com.apptentive:apptentive-kit-android), which
// no registry serves: how an engaged event ended.
package apptentive.com.android.feedback

sealed class EngagementResult {
    class InteractionShown(val interactionId: String) : EngagementResult()

    class InteractionNotShown(val description: String) : EngagementResult()

    class Error(val message: String) : EngagementResult()

    class Exception(val error: Throwable) : EngagementResult()
}
