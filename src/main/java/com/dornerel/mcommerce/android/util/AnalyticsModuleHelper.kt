/*
 * Configures the shared analytics module at app start and then acts as a static facade over its
 * metric, survey and timer functions. `init` builds the performance, tag-management and survey
 * configurations, picking resource IDs by `Constants.BUILD_TYPE` through the private getters. It
 * starts Embrace only when that flag is on. The other `@JvmStatic` methods pass their arguments
 * unchanged to the module's top-level functions, so Java callers reach them without going through
 * `Companion`.
 */
package com.dornerel.mcommerce.android.util

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.config.InstabugConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.reportMetric
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.medallia.MedalliaConfiguration
import com.obdaria.core.analytics.medallia.setCustomParamsToMedallia
import com.obdaria.core.analytics.medallia.showMedalliaForm
import com.gg.uma.api.util.Utils
import com.dornerel.mcommerce.android.R

class AnalyticsModuleHelper {
    companion object {
        /**
         * Passed as the app type and channel arguments of the Adobe Launch configuration built in
         * `init`.
         */
        private const val APP_TYPE: String = "android"
        private const val CHANNEL: String = "shop"

        // for Adobe
        private const val HHID: String = "sf.householdID"
        private const val STORE_NUMBER: String = "sf.storenumber"
        private const val GUID: String = "sf.customerID"

        //For Android older Versions we need to add this App Type
        private const val APP_TYPE_LEGACY:String = "eCom"

        /**
         * Submits the lambda to the module's computation executor and returns at once, so the task
         * runs later on a pool thread and the caller never waits for it.
         */
        @JvmStatic
        fun execute(task: () -> Unit) {
            // Runs the task on the analytics computation pool
            AnalyticsModule.computationExecutor.submit(Runnable { task() })
        }

        // Initialize all Logger supporting external modules

        @JvmStatic
        fun init(app: Application) {
            // The environment ID resource is converted with `toInt`, so it must hold a plain
            // decimal integer; otherwise a `NumberFormatException` ends `init` before the Embrace
            // block runs. The last argument follows the verbose-logging feature flag.
            AnalyticsModule.init(
                app,
                false,
                AppDynamicsConfiguration(app.getString(R.string.app_dynamics_app_key)),
                AdobeLaunchConfiguration(
                    Settings.GetSingltone().appBanner.hostName,
                    CHANNEL,
                    APP_TYPE,
                    app.getString(getAdobeAppID()),
                    listOf("click.email.shop.dornerel.com"),
                    app.getString(getTargetAtProperty()),
                    app.getString(getEnvironmentId()).toInt()
                ),
                MedalliaConfiguration(app.getString(R.string.medallia_tkn_id)),
                UtilFeatureFlagRetriever.isAppDLogVerboseEnabled()
            )
            // Embrace is started only after the analytics module is set up, and the user
            // identifier, breadcrumb and user-data calls all come after `start`.
            if (EmbraceHelper.isEmbraceEnabled) {
                //Embrace initiation
                EmbraceHelper.embraceInstance.start(app)
                EmbraceHelper.setUserIdentifier()
                EmbraceHelper.addBreadCrumb("EMBRACE", "Embrace SDK enabled")
                EmbraceHelper.updateEmbraceUserData()
            }
        }

        private fun getAdobeAppID(): Int {
            // Maps build type to an Adobe app ID resource: 1, 2 and 3 pick the matching QA ID, 0
            // and 5 pick production, and any other value, for example 4, falls through to staging.
            return when (Constants.BUILD_TYPE) {
                1 -> {
                    return R.string.adobe_launch_app_id_qa1
                }

                2 -> {
                    return R.string.adobe_launch_app_id_qa2
                }

                3 -> {
                    return R.string.adobe_launch_app_id_qa3
                }

                0, 5 -> {
                    return R.string.adobe_launch_app_id_prod
                }

                else -> {
                    R.string.adobe_launch_app_id_staging
                }
            }
        }

        private fun getTargetAtProperty(): Int {
            // Only build types 0 and 5 get the production Target property; every other value, such
            // as 1 or 4, uses the QA one.
            return when (Constants.BUILD_TYPE) {
                0, 5 -> {
                    return R.string.adobe_target_at_property_prod
                }

                else -> {
                    R.string.adobe_target_at_property_qa
                }
            }
        }

        /**
         * This method will create the Instabug configuration for the supplied build and app type
         * @param app - The app instance
         * @return InstabugConfiguration - instabug configuration
         */
        private fun getInstaBugConfiguration(app: Application): InstabugConfiguration? {
            return if (UtilFeatureFlagRetriever.isInstabugTrackingEnabled() && (Utils.isTomThumbFlavor() || Utils.isSafewayFlavor())) {
                when (Constants.BUILD_TYPE){
                    0 ->{
                        //Uses production key
                        InstabugConfiguration(getInstabugProdSdkKey(app), true, true)
                    }else ->{
                        //Uses internal key
                    InstabugConfiguration(getInstabugDevKey(app), false, false)
                    }
                }

            }else{
                null // No config
            }
        }

        private fun getInstabugProdSdkKey(app: Application): String {
            return if (Utils.isTomThumbFlavor()) {
                app.getString(R.string.tt_instabug_prod_id)
            }else if(Utils.isSafewayFlavor()){
                app.getString(R.string.safeway_instabug_prod_id)
            }else {
                ""
            }
        }

        private fun getInstabugDevKey(app: Application): String {
            return if (Utils.isTomThumbFlavor()) {
                app.getString(R.string.tt_instabug_dev_id)
            }else if(Utils.isSafewayFlavor()){
                app.getString(R.string.safeway_instabug_dev_id)
            }else {
                ""
            }
        }

        private fun getEnvironmentId(): Int {
            // Build type 2 has its own QA2 environment ID, and 0 and 5 use production. All others,
            // including 1 and 3, share the non-prod default, which `init` then parses as an `Int`.
            return when (Constants.BUILD_TYPE) {
                2 -> {
                   return R.string.adobe_target_environment_id_qa2
                }

                0, 5 -> {
                   return R.string.adobe_target_environment_id_prod
                }

                else -> {
                   return R.string.adobe_target_environment_id_non_prod_default
                }
            }
        }

        @JvmStatic
        fun reportMetricValue(key: String, value: Long) {
            // Forwards the key and value unchanged to the module's `reportMetric`.
            reportMetric(key, value)
        }

        @JvmStatic
        fun showForm(surveyId: String) {
            showMedalliaForm(surveyId)
        }

        @JvmStatic
        fun setCustomParametersToMedallia(customParameters: HashMap<String, Any>) {
            setCustomParamsToMedallia(customParameters)
        }

        @JvmStatic @JvmOverloads //- Start Screen with both normal time spent
        fun startScreenTimer(analyticsScreen: AnalyticsScreen, timerType: TimerType = TimerType.TIME_SPENT, postBreadcrumb: Boolean = false) {
            startTimer(analyticsScreen.adName, timerType, postBreadcrumb)
        }

        /**
         * Unlike the screen overload, `postBreadcrumb` comes before `timerType` here and
         * `timerType` may be null, so positional calls must follow this order.
         */
        @JvmStatic @JvmOverloads //- Start Screen with both normal time spent
        fun startScreenTimer(label: String, postBreadcrumb: Boolean = false, timerType: TimerType? = TimerType.TIME_SPENT) {
            startTimer(label, timerType, postBreadcrumb)
        }

        /**
         * Stops the timer under the screen's `adName`, the same label the screen-based start
         * overload uses, with time-spent as the default type.
         */
        @JvmStatic @JvmOverloads //- Stop Screen with both normal time spent
        fun stopScreenTimer(analyticsScreen: AnalyticsScreen, timerType: TimerType = TimerType.TIME_SPENT) {
            stopTimer(analyticsScreen.adName, timerType)
        }

        /**
         * Mirrors the label-based start overload, taking a nullable timer type that defaults to
         * time spent.
         */
        @JvmStatic @JvmOverloads
        fun stopScreenTimer(label: String, timerType: TimerType? = TimerType.TIME_SPENT) {
            stopTimer(label, timerType)
        }

        /**
         * Starts a `LOADING_TIME` timer under the screen's `adName`, which is the same label and
         * type `stopScreenLoadTimer` passes when it stops.
         */
        @JvmStatic
        fun startScreenLoadTimer(analyticsScreen: AnalyticsScreen){
            startScreenTimer(analyticsScreen, TimerType.LOADING_TIME)
        }

        @JvmStatic
        fun stopScreenLoadTimer(analyticsScreen: AnalyticsScreen){
            stopScreenTimer(analyticsScreen, TimerType.LOADING_TIME)
        }


    }
}
