/*
 * Public facade of the SDK: each function passes its arguments unchanged to roktImplementation,
 * and the nested types define the callbacks, reasons and settings those calls take. events turns
 * listener registration into a Flow whose lifetime follows its collector. Because every call
 * shares one implementation object, setFrameworkType and setEnvironment change state that later
 * init and execute calls run against.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.ref.WeakReference

/**
 * Entry point of the placement SDK. Every call goes to the one shared RoktInternalImplementation,
 * so init, environment and execute state all live there.
 */
object Rokt {
    /**
     * Built once, when the Rokt object is first touched; JVM class initialisation keeps that
     * creation single even if threads race to the first call.
     */
    internal val roktImplementation: RoktInternalImplementation = RoktInternalImplementation()

    @JvmOverloads
    fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = emptyMap(),
    ) {
        roktImplementation.init(roktTagId, appVersion, activity, fontPostScriptNames, fontFilePathMap)
    }

    @JvmOverloads
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = emptyMap(),
    ) {
        roktImplementation.init(roktTagId, appVersion, application, fontPostScriptNames, fontFilePathMap)
    }

    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) {
        roktImplementation.execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            fontTypefaces = fontTypefaces,
            config = config,
        )
    }

    /**
     * callback and roktEventCallback have no default, so every Java overload keeps them, and only
     * the defaulted parameters around them can be left off.
     */
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) {
        roktImplementation.execute2Step(
            viewName, attributes, callback, placeholders, roktEventCallback, fontTypefaces, config,
        )
    }

    /**
     * The events of every placement shown for viewName, while the flow is collected. Each
     * collection registers its own listener and drops it when the collection ends.
     */
    fun events(viewName: String): Flow<RoktEvent> =
        callbackFlow {
            // Computed once per collection so that the registration and the removal in awaitClose
            // use the same key.
            val timeStampedViewName = roktImplementation.getTimeStampedViewName(viewName)
            roktImplementation.registerRoktEventListener(
                RoktEventListener { event -> trySend(event) },
                timeStampedViewName,
            )
            // awaitClose keeps the flow open until the collector cancels or completes. Without it,
            // callbackFlow would end at once with an error and the listener would never be
            // removed.
            awaitClose { roktImplementation.unregisterRoktEventListener(timeStampedViewName) }
        }

    fun close() {
        roktImplementation.close()
    }

    fun setEnvironment(environment: Environment) {
        roktImplementation.setEnvironment(environment)
    }

    /**
     * Sets the Rokt [SdkFrameworkType]; it must be set before init to reach the init request.
     */
    fun setFrameworkType(sdkFrameworkType: SdkFrameworkType) =
        roktImplementation.setFrameworkType(sdkFrameworkType)

    sealed class Environment {
        object Stage : Environment()
        object Test : Environment()
        object TestDcui : Environment()
        object Prod : Environment()
        object ProdDemo : Environment()
        class Custom(val url: String) : Environment()

        // Prints the class's simple name, so Prod prints as "Prod" and a Custom environment prints
        // as "Custom" whatever its url.
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    enum class UnloadReasons {
        NO_OFFERS,
        FINISHED,
        TIMEOUT,
        NETWORK_ERROR,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN_PLACEHOLDER,
        UNKNOWN,
    }

    enum class RoktEventType {
        FirstPositiveEngagement,
    }

    sealed interface SdkFrameworkType {
        object Android : SdkFrameworkType
        object Flutter : SdkFrameworkType
        object ReactNative : SdkFrameworkType
        object Cordova : SdkFrameworkType
    }

    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    interface RoktEventCallback {
        fun onEvent(
            eventType: RoktEventType,
            roktEventHandler: RoktEventHandler,
        )
    }

    /**
     * Each call to setFulfillmentAttributes hands the map straight to the supplied sender.
     */
    class RoktEventHandler(private val eventSender: (Map<String, String>) -> Unit) {
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            eventSender.invoke(attributes)
        }
    }
}
