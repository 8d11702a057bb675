/*
 * Holds one engine state for the whole app. init stores the AppComponent and, through the Activity
 * overload, a weak reference to the activity that later hosts dialogs; execute turns a successful
 * experience result into placements, opens each through show and reports loading, load and
 * readiness through the partner's callback. Each opened placement is a ShownPlacement tracked both
 * in its Execute and in the shared shownPlacements list, and ShownPlacement.end is the single exit
 * that removes it from both and sends the unload once its execute has none left. init must run
 * before execute, or execute unloads with INIT_FAILED.
 */
package com.raltetia.roktsdk.internal.widget

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetia.core.Result
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.WidgetLegacy
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent
import com.raltetia.roktsdk.internal.api.models.Action
import com.raltetia.roktsdk.internal.api.models.Placement
import com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode
import com.raltetia.roktsdk.internal.api.models.ResponseOption
import com.raltetia.roktsdk.toLegacyPlacement
import java.lang.ref.WeakReference

/**
 * The legacy placement engine. It shows the placements of a placement experience (the legacy
 * response format) one offer at a time: embedded placements in the widget named by their target
 * element, the others in a dialog over the activity given to init. A response moves on to the
 * next offer; a placement ends after its last offer or when it is closed, and the execute is
 * unloaded once all its placements have ended.
 */
class RoktImplementation {

    /**
     * Readable from outside; setLoggingEnabled is its only writer, and log checks it for each
     * message.
     */
    var debugLogsEnabled: Boolean = false
        private set

    /**
     * Null until init; execute reads its application to tell whether init has run.
     */
    private var component: AppComponent? = null
    /**
     * Weak so the engine does not keep an activity alive; the Application overload of init leaves
     * whatever reference was set before.
     */
    private var activity: WeakReference<Activity> = WeakReference(null)
    /**
     * Environment and framework type are only written into the init log line, so they show there
     * only when set before init.
     */
    private var environment: RoktLegacy.Environment = RoktLegacy.Environment.Prod
    private var frameworkType: RoktLegacy.SdkFrameworkType = RoktLegacy.SdkFrameworkType.Android
    /**
     * View names of executes that opened at least one placement; entries stay for the life of the
     * engine, so a name that once succeeded keeps reporting success.
     */
    private val successfulExecutes: MutableSet<String> = mutableSetOf()
    /**
     * Every placement still on screen across all executes; ShownPlacement.end relies on removal
     * from this list to run only once.
     */
    private val shownPlacements: MutableList<ShownPlacement> = mutableListOf()

    /**
     * Throws until init has run.
     */
    val appComponent: AppComponent
        get() = checkNotNull(component) { "RoktLegacy.init must be called first" }

    /**
     * Keeps the activity for non-embedded placements and hands the rest to the Application
     * overload.
     */
    fun init(roktTagId: String, appVersion: String, activity: Activity, initModel: WrappedInitModel?) {
        this.activity = WeakReference(activity)
        init(roktTagId, appVersion, activity.application, initModel)
    }

    fun init(roktTagId: String, appVersion: String, application: Application, initModel: WrappedInitModel?) {
        // Calling init again replaces the component, so later executes use the new tag id and app
        // version.
        component = AppComponent(application, roktTagId, appVersion)
        log("init $roktTagId ($appVersion) in ${environment}, ${frameworkType.javaClass.simpleName}, fonts: ${initModel?.fontPostScriptNames.orEmpty()}")
    }

    /**
     * An execute is known by its view name; it succeeded when it showed a placement.
     */
    fun isExecuteSuccess(executeId: String): Boolean = executeId in successfulExecutes

    fun setLoggingEnabled(enable: Boolean) {
        debugLogsEnabled = enable
    }

    fun setEnvironment(environment: RoktLegacy.Environment) {
        this.environment = environment
    }

    fun setFrameworkType(sdkFrameworkType: RoktLegacy.SdkFrameworkType) {
        frameworkType = sdkFrameworkType
    }

    @Suppress("LongParameterList")
    fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktLegacy.RoktLegacyCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: RoktLegacy.RoktLegacyEventCallback? = null,
        experienceModel: Result<WrappedPlacementExperienceModel>? = null,
    ) {
        // Only the attribute keys are logged, not their values.
        log("execute $viewName with ${attributes?.keys.orEmpty()}")
        val context = component?.application
        // No init yet: unload at once, before the loading indicator is ever requested.
        if (context == null) {
            callback?.onUnload(RoktLegacy.UnloadReasons.INIT_FAILED)
            return
        }
        callback?.onShouldShowLoadingIndicator()
        // Placements with no slot holding an offer are dropped afterwards, so a null result and an
        // experience of offerless placements both end as NO_OFFERS; only an error result unloads
        // with NETWORK_ERROR.
        val placements = when (experienceModel) {
            is Result.Success -> experienceModel.data.placementExperienceModel.toLegacyPlacement().placements
            is Result.Error -> {
                log("execute $viewName failed: ${experienceModel.exception}")
                // Hides the indicator shown above before reporting the error, the same order the
                // success path keeps.
                callback?.onShouldHideLoadingIndicator()
                callback?.onUnload(RoktLegacy.UnloadReasons.NETWORK_ERROR)
                return
            }
            null -> emptyList()
        }.filter { placement -> placement.slots.any { it.offer != null } }
        callback?.onShouldHideLoadingIndicator()
        if (placements.isEmpty()) {
            callback?.onUnload(RoktLegacy.UnloadReasons.NO_OFFERS)
            return
        }

        // One Execute per call collects the placements that opened, so their ends can tell when
        // the whole execute is finished.
        val execute = Execute(callback, roktEventCallback)
        for (placement in placements) {
            val shown = show(context, placement, placeholders, execute)
            // A placement that cannot be shown (no matching widget, no live activity) is reported
            // on its own while the others still open.
            if (shown == null) {
                callback?.onPlacementFailure(placement.id)
            } else {
                execute.open.add(shown)
                shownPlacements.add(shown)
            }
        }
        // Nothing opened: the execute is not recorded as a success and unloads with NO_WIDGET,
        // including when the only failure was a missing activity for a dialog.
        if (execute.open.isEmpty()) {
            callback?.onUnload(RoktLegacy.UnloadReasons.NO_WIDGET)
            return
        }
        // Recorded before onLoad, so isExecuteSuccess already returns true inside the callback.
        successfulExecutes.add(viewName)
        callback?.onLoad()
        // Iterates a copy because a callback could end a placement, for example through close(),
        // which removes it from execute.open during the loop.
        execute.open.toList().forEach { shown ->
            callback?.onPlacementReady(shown.placement.id)
            callback?.onPlacementInteractive(shown.placement.id)
        }
    }

    /**
     * Takes every shown placement down.
     */
    fun close() {
        // Iterates a copy since each end removes its placement from shownPlacements; ending
        // without completion sends closed but not completed.
        shownPlacements.toList().forEach { it.end(completed = false) }
    }

    private fun show(
        context: Context,
        placement: Placement,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        execute: Execute,
    ): ShownPlacement? {
        // Embedded placements go into a partner widget; every other layout code goes into a dialog
        // on the activity from init.
        return if (placement.placementLayoutCode == PlacementLayoutCode.EmbeddedLayout) {
            // The widget is the placeholder named by the target selector, or else the only
            // placeholder when exactly one was given; a cleared weak reference or several
            // unmatched placeholders yield null, which execute reports as a failure. Example:
            // selector Location1 with placeholders Location1 and Location2 picks Location1; no
            // selector with both gives null.
            val widget = placement.targetElementSelector?.let { placeholders?.get(it)?.get() }
                ?: placeholders?.values?.singleOrNull()?.get()
                ?: return null
            ShownPlacement(placement, execute, widget = widget, dialog = null).also { it.showOffer(widget.context) }
        } else {
            // A missing or finishing activity cannot host a dialog, so the placement fails
            // instead.
            val host = activity.get()?.takeUnless { it.isFinishing } ?: return null
            val dialog = Dialog(host)
            // Back or an outside tap cancels the dialog, and the cancel listener below ends the
            // placement without completion.
            dialog.setCancelable(true)
            ShownPlacement(placement, execute, widget = null, dialog = dialog).also { shown ->
                dialog.setOnCancelListener { shown.end(completed = false) }
                // Content is set before show so the dialog opens on the first offer.
                shown.showOffer(host)
                dialog.show()
            }
        }.also { log("showing placement ${placement.id} (${placement.placementLayoutCode}) in $context") }
    }

    /**
     * Callers build the message even when logging is off; only the Log.d call is skipped.
     */
    private fun log(message: String) {
        if (debugLogsEnabled) {
            Log.d(TAG, message)
        }
    }

    /**
     * The placements of one execute that are still shown.
     */
    private class Execute(
        val callback: RoktLegacy.RoktLegacyCallback?,
        val roktEventCallback: RoktLegacy.RoktLegacyEventCallback?,
    ) {
        /**
         * Shrinks as placements end; the removal that empties it triggers the FINISHED unload.
         */
        val open: MutableList<ShownPlacement> = mutableListOf()
        /**
         * Shared by all placements of the execute, so only the first positive response across them
         * sends the first positive engagement.
         */
        var hadPositiveEngagement = false
    }

    private inner class ShownPlacement(
        val placement: Placement,
        val execute: Execute,
        val widget: WidgetLegacy?,
        val dialog: Dialog?,
    ) {
        /**
         * Offers in slot order with empty slots skipped; execute only opens placements with at
         * least one offer, so index 0 exists at the first showOffer.
         */
        private val offers = placement.slots.mapNotNull { it.offer }
        /**
         * Index into offers; respond advances it only while a later offer exists, so it never
         * passes the last one.
         */
        private var offerIndex = 0
        private val fulfillmentAttributes: MutableMap<String, String> = mutableMapOf()

        /**
         * Exactly one of widget and dialog is set, so the view lands in whichever host this
         * placement uses.
         */
        fun showOffer(context: Context) {
            val view = offerView(context)
            widget?.showPlacementView(view)
            dialog?.setContentView(view)
        }

        private fun offerView(context: Context): View {
            // The creative copy is read under two fixed keys; a missing key leaves out that text
            // view.
            val creative = offers[offerIndex].creative
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            // 16 dp in pixels for this display, e.g. 32 px at density 2.
            val padding = dp(context, PADDING_DP)
            layout.setPadding(padding, padding, padding, padding)
            creative.copy[COPY_TITLE]?.let { title ->
                layout.addView(TextView(context).apply {
                    text = title
                    setTypeface(typeface, Typeface.BOLD)
                })
            }
            creative.copy[COPY_BODY]?.let { body ->
                layout.addView(TextView(context).apply { text = body })
            }
            for (option in creative.responseOptions) {
                layout.addView(Button(context).apply {
                    // The long label is preferred; an option with neither label gets a button with
                    // empty text.
                    text = option.longLabel ?: option.shortLabel.orEmpty()
                    setOnClickListener { respond(option) }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return layout
        }

        /**
         * A response runs in a fixed order: engagement callbacks, then an optional url, then the
         * next offer or the end.
         */
        private fun respond(option: ResponseOption) {
            val callback = execute.callback
            val id = placement.id
            callback?.onOfferEngagement(id)
            if (option.isPositive) {
                callback?.onPositiveEngagement(id)
                // The handler is bound to the placement that got the first positive response, and
                // both the callback and the event callback receive that same handler, so
                // attributes from either are stored on this placement.
                if (!execute.hadPositiveEngagement) {
                    execute.hadPositiveEngagement = true
                    val handler = RoktLegacy.RoktLegacyEventHandler(::setFulfillmentAttributes)
                    callback?.onFirstPositiveEngagement(id, handler)
                    execute.roktEventCallback?.onEvent(RoktLegacy.RoktLegacyEventType.FirstPositiveEngagement, handler)
                }
            }
            // With neither a widget nor a dialog context, no url opens and the offer does not
            // advance.
            val context = widget?.context ?: dialog?.context ?: return
            // NEW_TASK lets the view intent start from a context that is not an activity; a device
            // with no handler for the url only logs.
            if (option.action == Action.Url && !option.url.isNullOrEmpty()) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    log("no browser for ${option.url}")
                }
            }
            // Example: with 3 offers, responses at index 0 and 1 show offers 1 and 2; the response
            // at index 2 ends the placement as completed.
            if (offerIndex + 1 < offers.size) {
                offerIndex++
                showOffer(context)
            } else {
                end(completed = true)
            }
        }

        /**
         * The attributes the app sends for the first positive engagement; they are kept with
         * the placement.
         */
        fun setFulfillmentAttributes(attributes: Map<String, String>) {
            // Later calls add keys and overwrite equal ones rather than replacing the whole map.
            fulfillmentAttributes.putAll(attributes)
            log("fulfillment attributes for ${placement.id}: ${attributes.keys}")
        }

        fun end(completed: Boolean) {
            // A second end finds the placement already removed and returns, so closed and unload
            // go out at most once per placement.
            if (!shownPlacements.remove(this)) {
                return
            }
            // The offer comes off screen, by clearing the widget and dismissing the dialog, before
            // any callback runs.
            widget?.showPlacementView(null)
            dialog?.setOnCancelListener(null)
            dialog?.dismiss()
            val callback = execute.callback
            // Completed goes out before closed, and only when the last offer got a response.
            if (completed) {
                callback?.onPlacementCompleted(placement.id)
            }
            callback?.onPlacementClosed(placement.id)
            execute.open.remove(this)
            // Only this execute is checked; placements of other executes stay shown.
            if (execute.open.isEmpty()) {
                callback?.onUnload(RoktLegacy.UnloadReasons.FINISHED)
            }
        }
    }

    private companion object {
        const val TAG = "RoktLegacy"
        /**
         * Keys into the creative copy map for the title and body text.
         */
        const val COPY_TITLE = "creative.title"
        const val COPY_BODY = "creative.copy"
        const val PADDING_DP = 16f

        /**
         * The pixel value is truncated: 16 dp at density 1.5 gives 24 px, at 2.625 gives 42.
         */
        fun dp(context: Context, value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
