/*
 * Exposes a singleton facade whose public calls all forward to one RoktImplementation created when
 * the object is first used. As a result, the environment, logging and framework type set here act
 * on the same instance that later runs init and execute. The nested types define what callers pass
 * in: environments, framework types, unload reasons, event types and the callback interfaces.
 * RoktLegacyEventHandler lets a caller send fulfillment attributes back through a function it was
 * built with.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import com.raltetia.core.Result
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent
import com.raltetia.roktsdk.internal.widget.RoktImplementation
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction1

object RoktLegacy {
    /**
     * Built once with the object; every member below delegates here, so any state it keeps is
     * shared by all callers in the process.
     */
    internal val roktImplementation: RoktImplementation = RoktImplementation()

    /**
     * Read through on each access, so a later setLoggingEnabled call is reflected here.
     */
    internal val debugLogsEnabled: Boolean get() = roktImplementation.debugLogsEnabled
    internal val appComponent: AppComponent get() = roktImplementation.appComponent
    internal fun isExecuteSuccess(executeId: String): Boolean =
        roktImplementation.isExecuteSuccess(executeId)

    /**
     * Activity overload; the Application overload below takes the same other arguments.
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        initModel: WrappedInitModel? = null,
    ) {
        roktImplementation.init(roktTagId, appVersion, activity, initModel)
    }

    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        initModel: WrappedInitModel? = null,
    ) {
        roktImplementation.init(roktTagId, appVersion, application, initModel)
    }

    /**
     * Java callers get overloads that drop the defaulted parameters from the last one backwards,
     * so callback always stays required; experienceModel is passed by name because the
     * event-callback position is skipped.
     */
    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        experienceModel: Result<WrappedPlacementExperienceModel>? = null
    ) {
        // The event callback is left at its default
        roktImplementation.execute(viewName, attributes, callback, placeholders, experienceModel = experienceModel)
    }

    fun close() {
        roktImplementation.close()
    }

    fun setLoggingEnabled(enable: Boolean) {
        roktImplementation.setLoggingEnabled(enable)
    }

    /**
     * Same underlying call as execute, but roktEventCallback has no default, so it is required
     * even in the Java overloads.
     */
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktLegacyCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>? = null,
        roktEventCallback: RoktLegacyEventCallback,
        experienceModel: Result<WrappedPlacementExperienceModel>? = null
    ) {
        roktImplementation.execute(viewName, attributes, callback, placeholders, roktEventCallback, experienceModel)
    }

    fun setEnvironment(environment: Environment) {
        roktImplementation.setEnvironment(environment)
    }

    /**
     * Sets the Rokt [SdkFrameworkType].
     */
    fun setFrameworkType(sdkFrameworkType: SdkFrameworkType) =
        roktImplementation.setFrameworkType(sdkFrameworkType)

    /**
     * Custom carries its own url, while the objects carry no data.
     */
    sealed class Environment {
        object Stage : Environment()
        object Test : Environment()
        object Prod : Environment()
        object ProdDemo : Environment()
        class Custom(val url: String) : Environment()
        // Returns the simple class name, for example "Prod"; a Custom instance prints "Custom",
        // without its url.
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    /**
     * Delivered to RoktLegacyCallback.onUnload.
     */
    enum class UnloadReasons {
        NO_OFFERS,
        FINISHED,
        TIMEOUT,
        NETWORK_ERROR,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN,
    }

    /**
     * The only event type, handed to RoktLegacyEventCallback.onEvent.
     */
    enum class RoktLegacyEventType {
        FirstPositiveEngagement,
    }

    interface SdkFrameworkType {
        object Android : SdkFrameworkType
        object Flutter : SdkFrameworkType
        object ReactNative : SdkFrameworkType
        object Cordova : SdkFrameworkType
    }

    interface RoktLegacyCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()

        fun onPlacementReady(id: String)
        /**
         * id defaults to null, so a failure can be reported without a placement id.
         */
        fun onPlacementFailure(id: String? = null)
        fun onPlacementInteractive(id: String)
        fun onPlacementClosed(id: String)
        fun onPositiveEngagement(id: String)
        fun onPlacementCompleted(id: String)
        fun onOfferEngagement(id: String)
        fun onFirstPositiveEngagement(id: String, roktEventHandler: RoktLegacyEventHandler)
    }

    interface RoktLegacyEventCallback {
        fun onEvent(
            eventType: RoktLegacyEventType,
            roktEventHandler: RoktLegacyEventHandler
        )
    }

    /**
     * setFulfillmentAttributes passes the map to eventSender as is.
     */
    class RoktLegacyEventHandler(private val eventSender: KFunction1<Map<String, String>, Unit>) {
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            eventSender.invoke(attributes)
        }
    }
}
