/*
 * Base for SDK workflows: start builds an intent for the configured activity, attaches per-widget
 * navigation maps to the shared main screen configuration, then launches it for a result with the
 * workflow's request code. A pre-launch network error can be stored for subclasses to report after
 * launch.
 */
package com.obrelia.cpsdk.external

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.obrelia.cpsdk.configurationManager
import com.obrelia.cpsdk.gson
import com.obrelia.sdk.singleton.loadResource
import com.obrelia.util.network.NetworkException

abstract class Workflow(private val requestCode: Int, private val activityClass: Class<out AppCompatActivity>) {

    var workFlowPreLaunchError : NetworkException? = null

    open fun attachWidgetNavigationMap(aContext: Context, aIntent: Intent) {
        val mainScreenConfiguration = configurationManager.mainScreenConfiguration
        var navigationMapJson = loadResource(aContext, "local_widget_navigation_map")
        // The resource JSON is keyed by workflow class simple name, then widget id, then a
        // string-to-string map.
        var navigationMap = gson.fromJson(navigationMapJson, Map::class.java) as Map<String, Map<String, Map<String, String>>>
        var localNavigationMap = navigationMap[javaClass.simpleName]
        // Does nothing when this workflow has no entry, its entry is empty, or no main screen
        // configuration is loaded.
        if (localNavigationMap != null && localNavigationMap.isNotEmpty() && mainScreenConfiguration != null) {
            mainScreenConfiguration.widgets?.run {
                forEach { entry ->
                    val id = entry.key
                    // A widget without an entry gets a null navigationMap, replacing any map it
                    // had.
                    entry.value.navigationMap = localNavigationMap[id]
                }
            }
        }
    }

    open fun start(appCompatActivity: AppCompatActivity) {
        val context: Context = appCompatActivity
        val intent = Intent(context, activityClass)
        // Runs before launching so the maps are in place when the activity starts.
        attachWidgetNavigationMap(context, intent)
        appCompatActivity.startActivityForResult(intent, requestCode)
    }

    open fun setPreLaunchError(networkException : NetworkException) {
        workFlowPreLaunchError = networkException
    }

}
