/*
 * Maps each landing-page component to the event names it reports for load success, failure and
 * their timers. Each subclass passes fixed failure names to the sealed parent's constructor. Each
 * one also overrides the two abstract methods to choose a success name from a network-type string,
 * compared exactly against "Wifi" and "Cellular". Because the defaults sit on the abstract
 * declarations, calling getSuccessEvent() with no argument passes null and picks each subclass's
 * fallback.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

/**
 * failedEvent and failedTimerEvent are fixed per subclass and do not depend on the network type.
 */
sealed class IsmComponent(
    val failedEvent: String,
    val failedTimerEvent: String) {

    class HeroCanvasComponent : IsmComponent(
        failedEvent = "ISM Hero Canvas Component Loading Failure",
        failedTimerEvent = "ISM Hero Canvas Component Loading Timer Failure"
    ) {
        /**
         * Returns the API result event and its timer event together. On failure isWifi is ignored,
         * so success=false with isWifi=true still yields the API Failure pair.
         */
        fun getApiResultEvent(success: Boolean, isWifi: Boolean): Pair<String, String> {
            return if (!success) {
                Pair(
                    first = "ISM Hero Canvas API Failure",
                    second = "ISM Hero Canvas API Failure Timer"
                )
            } else {
                if (isWifi) {
                    Pair(
                        first = "ISM Hero Canvas API Success Wifi",
                        second = "ISM Hero Canvas API Success Timer Wifi"
                    )
                } else {
                    Pair(
                        first = "ISM Hero Canvas API Success Cellular",
                        second = "ISM Hero Canvas API Success Timer Cellular"
                    )
                }
            }
        }

        /**
         * Any value other than exactly "Wifi", including null or "Cellular", selects the Cellular
         * name.
         */
        override fun getSuccessEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Hero Canvas Component Loading Success Wifi"
            else "ISM Hero Canvas Component Loading Success Cellular"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Hero Canvas Component Loading Success Timer Wifi"
            else "ISM Hero Canvas Component Loading Success Timer Cellular"
        }
    }

    class WeeklyAdsComponent : IsmComponent(
        failedEvent = "ISM Weekly Ads Component Loading Failed",
        failedTimerEvent = "ISM Weekly Ads Component Loading Failed Timer"
    ) {
        /**
         * Weekly Ads and My List ignore networkType and return one name whatever network is
         * passed.
         */
        override fun getSuccessEvent(networkType: String?): String {
            return "ISM Weekly Ads Component Loading Success"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return "ISM Weekly Ads Component Loading Success Timer"
        }
    }

    class MyListComponent : IsmComponent(
        failedEvent = "ISM My List Component Loading Failed",
        failedTimerEvent = "ISM My List Component Loading Failed Timer"
    ) {
        override fun getSuccessEvent(networkType: String?): String {
            return "ISM My List Component Loading Success"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return "ISM My List Component Loading Success Timer"
        }
    }

    class RewardsComponent : IsmComponent(
        failedEvent = "ISM Rewards Component Loading Failed",
        failedTimerEvent = "ISM Rewards Component Loading Failed Timer"
    ) {
        /**
         * Three-way choice: "Wifi" and "Cellular" get their own names, and anything else,
         * including null from the default argument, selects Offline.
         */
        override fun getSuccessEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Rewards Component Loading Success Wifi"
            else if ("Cellular" == networkType) "ISM Rewards Component Loading Success Cellular"
            else "ISM Rewards Component Loading Success Offline"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Rewards Component Loading Success Timer Wifi"
            else if ("Cellular" == networkType) "ISM Rewards Component Loading Success Timer Cellular"
            else "ISM Rewards Component Loading Success Timer Offline"
        }
    }

    class DealsComponent : IsmComponent(
        failedEvent = "ISM Deals Component Loading Failed",
        failedTimerEvent = "ISM Deals Component Loading Failed Timer"
    ) {
        /**
         * Deals uses the same three-way rule as Rewards, so a null or unknown networkType reports
         * Offline.
         */
        override fun getSuccessEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Deals Component Loading Success Wifi"
            else if ("Cellular" == networkType) "ISM Deals Component Loading Success Cellular"
            else "ISM Deals Component Loading Success Offline"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Deals Component Loading Success Timer Wifi"
            else if ("Cellular" == networkType) "ISM Deals Component Loading Success Timer Cellular"
            else "ISM Deals Component Loading Success Timer Offline"
        }
    }

    class StoreMapComponent : IsmComponent(
        failedEvent = "ISM Store Map Loading Failed",
        failedTimerEvent = "ISM Store Map Loading Failed Timer"
    ) {
        /**
         * Same two-way rule as the hero canvas: only "Wifi" avoids the Cellular name.
         */
        override fun getSuccessEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Store Map Loading Success Wifi"
            else "ISM Store Map Loading Success Cellular"
        }

        override fun getSuccessTimerEvent(networkType: String?): String {
            return if ("Wifi" == networkType) "ISM Store Map Loading Success Timer Wifi"
            else "ISM Store Map Loading Success Timer Cellular"
        }
    }
    /**
     * The null defaults apply to every override. So getSuccessEvent() on a RewardsComponent
     * returns the Offline name, and on a HeroCanvasComponent it returns the Cellular name.
     */
    abstract fun getSuccessEvent(networkType: String? = null): String
    abstract fun getSuccessTimerEvent(networkType: String? = null): String
}
