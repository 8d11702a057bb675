package com.obrelia.sdk.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.sdk.DISABLE_ACTION_BAR
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.di.androidModule
import com.obrelia.sdk.di.sdkModule
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.WidgetProvider
import com.obrelia.sdk.singleton.buildGson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.dagger.EventHandler
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import org.koin.dsl.module

//------------------------------------------------------------------------------
// Configure the SDK startup with dependencies set for testing.
//------------------------------------------------------------------------------
fun setupTestKoin(context: Context, widgetProvider: WidgetProvider) {
    DISABLE_ACTION_BAR = true
    // Assigning here replaces any application previously held in KoinContext, so each call starts
    // from fresh singletons.
    KoinContext.koinApplication = koinApplication {
        androidLogger(Level.DEBUG)
        androidContext(context)
        modules(
                listOf(
                        androidModule, sdkModule,
                        module {
                            // These test bindings come after androidModule and sdkModule in the
                            // list.
                            single<EventHandler> { createTestEventHandler() }
                            single<WidgetProvider> { widgetProvider }
                        }
                )
        )
    }
}

//------------------------------------------------------------------------------
// Return a test event handler
//------------------------------------------------------------------------------
fun createTestEventHandler(): EventHandler = object: EventHandler {
    // Returns true for every event and ignores the activity and data.
    override fun handleEvent(activity: AppCompatActivity, eventName: String, eventData: Bundle): Boolean = true
}

//------------------------------------------------------------------------------
// Return a test widget provider that just renders a simple widget view
//------------------------------------------------------------------------------
fun createTestWidgetProvider(): WidgetProvider = object: WidgetProvider {
    // Every widget type renders the same plain BaseWidgetView.
    override fun getWidget(type: String, sdkActivity: SDKActivity): View = BaseWidgetView(sdkActivity)
}

//------------------------------------------------------------------------------
// Return a test configuration manager based on a local json file
//------------------------------------------------------------------------------
fun createTestConfigurationManager(context: Context, filename: String): ConfigurationManager {
    // The locale is fixed to "en_US" so the loaded configuration does not depend on the device
    // locale.
    val locale = Locale.US.toString()
    val gson = buildGson()
    return ConfigurationManager(locale, gson).apply {
        loadConfiguration(loadResource(context, filename))
    }
}

//------------------------------------------------------------------------------
/**
 * The hierarchy of views from the given root view as a string.
 * [v] The root view.
 *
 * @return The view hierarchy.
 */
//------------------------------------------------------------------------------
fun getViewHierarchy(v: View): String {
    val result = StringBuilder()
    getViewHierarchy(v, result, 0)
    return result.toString()
}

//------------------------------------------------------------------------------
/**
 * The hierarchy of views from the given root view as a string.
 *
 * @param view The view to get descendants of.
 * @param marginOffset The margin offset for this view.
 *
 * @return The view hierarchy and their ids.
 */
//------------------------------------------------------------------------------
private fun getViewHierarchy(view: View, result: StringBuilder, marginOffset: Int) {
    result.append(getViewMessage(view, marginOffset))
    if (view is ViewGroup) {
        // Children are indented one level deeper than their parent, and recursion goes as deep as
        // the view tree, so the output lists views depth-first in child order.
        val newMarginOffset = marginOffset + 1
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            getViewHierarchy(childAt, result, newMarginOffset)
        }
    }
}

//------------------------------------------------------------------------------
/**
 * Get the view and its id and if available name.
 *
 * @param view The view which is represented in the result.
 * @param marginOffset The margin for the view.
 *
 * @return The string which denotes the view and its id/name.
 */
//------------------------------------------------------------------------------
private fun getViewMessage(view: View, marginOffset: Int): String {
    // Each NUL char becomes two spaces, so depth 3 gives a 6-space indent, e.g. "      [TextView]
    // no_id".
    val sb = String(CharArray(marginOffset))
    val newSb = sb.replace("\u0000", "  ")
    return try {
        val idAsString: String
        if (view.resources != null) {
            // Only positive ids are looked up; View.NO_ID (-1) and 0 print "no_id". An id missing
            // from the resource tables makes getResourceName throw Resources.NotFoundException,
            // which the catch below turns into "name_not_found".
            idAsString = if (view.id > 0) view.resources.getResourceName(view.id) else "no_id"
        } else {
            idAsString = "no_resources"
        }
        newSb + "[" + view.javaClass.simpleName + "] " + idAsString + "\n"
    } catch (e: Resources.NotFoundException) {
        newSb + "[" + view.javaClass.simpleName + "] name_not_found" + "\n"
    }

}
