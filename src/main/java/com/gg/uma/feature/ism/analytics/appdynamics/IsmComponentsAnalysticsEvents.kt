/*
 * Holds event-name strings for the landing-page components and the service hub. The private values
 * repeat, letter for letter, the names returned by the IsmComponent subclasses. They are separate
 * literals, so editing one copy leaves the other unchanged. The public values cover the push
 * section and the service hub. The hub's names are split by reason for not loading, by the source
 * of a successful load and by API failure.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

/**
 * Hero canvas names, including the API result pairs that HeroCanvasComponent.getApiResultEvent
 * also builds.
 */
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_FAILED = "ISM Hero Canvas Component Loading Failure"
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_TIMER_FAILED = "ISM Hero Canvas Component Loading Timer Failure"
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_SUCCESS_WIFI = "ISM Hero Canvas Component Loading Success Wifi"
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_SUCCESS_CELLULAR =
    "ISM Hero Canvas Component Loading Success Cellular"
private const val ISM_HERO_CANVAS_API_SUCCESS_WIFI = "ISM Hero Canvas API Success Wifi"
private const val ISM_HERO_CANVAS_API_SUCCESS_CELLULAR = "ISM Hero Canvas API Success Cellular"
private const val ISM_HERO_CANVAS_API_FAILED = "ISM Hero Canvas API Failure"
private const val ISM_HERO_CANVAS_API_FAILED_TIMER = "ISM Hero Canvas API Failure Timer"
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_SUCCESS_TIMER_WIFI =
    "ISM Hero Canvas Component Loading Success Timer Wifi"
private const val ISM_HERO_CANVAS_API_SUCCESS_TIMER_WIFI = "ISM Hero Canvas API Success Timer Wifi"
private const val ISM_HERO_CANVAS_COMPONENT_LOADING_SUCCESS_TIMER_CELLULAR =
    "ISM Hero Canvas Component Loading Success Timer Cellular"
private const val ISM_HERO_CANVAS_API_SUCCESS_TIMER_CELLULAR =
    "ISM Hero Canvas API Success Timer Cellular"
/**
 * Weekly Ads and My List have a single success name each, with no network variant.
 */
private const val ISM_WEEKLY_ADS_COMPONENT_LOADING_FAILED = "ISM Weekly Ads Component Loading Failed"
private const val ISM_WEEKLY_ADS_COMPONENT_LOADING_FAILED_TIMER = "ISM Weekly Ads Component Loading Failed Timer"
private const val ISM_WEEKLY_ADS_COMPONENT_LOADING_SUCCESS = "ISM Weekly Ads Component Loading Success"
private const val ISM_WEEKLY_ADS_COMPONENT_LOADING_SUCCESS_TIMER = "ISM Weekly Ads Component Loading Success Timer"
private const val ISM_MY_LIST_COMPONENT_LOADING_FAILED = "ISM My List Component Loading Failed"
private const val ISM_MY_LIST_COMPONENT_LOADING_FAILED_TIMER = "ISM My List Component Loading Failed Timer"
private const val ISM_MY_LIST_COMPONENT_LOADING_SUCCESS = "ISM My List Component Loading Success"
private const val ISM_MY_LIST_COMPONENT_LOADING_SUCCESS_TIMER = "ISM My List Component Loading Success Timer"
/**
 * Rewards and Deals names come in Wifi, Cellular and Offline forms, matching the three-way choice
 * in their IsmComponent subclasses.
 */
private const val ISM_REWARDS_COMPONENT_LOADING_FAILED = "ISM Rewards Component Loading Failed"
private const val ISM_REWARDS_COMPONENT_LOADING_FAILED_TIMER = "ISM Rewards Component Loading Failed Timer"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_WIFI = "ISM Rewards Component Loading Success Wifi"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_CELLULAR = "ISM Rewards Component Loading Success Cellular"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_OFFLINE = "ISM Rewards Component Loading Success Offline"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_TIMER_WIFI =
    "ISM Rewards Component Loading Success Timer Wifi"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_TIMER_CELLULAR =
    "ISM Rewards Component Loading Success Timer Cellular"
private const val ISM_REWARDS_COMPONENT_LOADING_SUCCESS_TIMER_OFFLINE =
    "ISM Rewards Component Loading Success Timer Offline"
private const val ISM_DEALS_COMPONENT_LOADING_FAILED = "ISM Deals Component Loading Failed"
private const val ISM_DEALS_COMPONENT_LOADING_FAILED_TIMER = "ISM Deals Component Loading Failed Timer"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_WIFI = "ISM Deals Component Loading Success Wifi"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_CELLULAR = "ISM Deals Component Loading Success Cellular"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_OFFLINE = "ISM Deals Component Loading Success Offline"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_TIMER_WIFI = "ISM Deals Component Loading Success Timer Wifi"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_TIMER_CELLULAR =
    "ISM Deals Component Loading Success Timer Cellular"
private const val ISM_DEALS_COMPONENT_LOADING_SUCCESS_TIMER_OFFLINE =
    "ISM Deals Component Loading Success Timer Offline"
/**
 * Store map names have only Wifi and Cellular forms.
 */
private const val ISM_STORE_MAP_LOADING_FAILED = "ISM Store Map Loading Failed"
private const val ISM_STORE_MAP_LOADING_FAILED_TIMER = "ISM Store Map Loading Failed Timer"
private const val ISM_STORE_MAP_LOADING_SUCCESS_WIFI = "ISM Store Map Loading Success Wifi"
private const val ISM_STORE_MAP_LOADING_SUCCESS_CELLULAR = "ISM Store Map Loading Success Cellular"
private const val ISM_STORE_MAP_LOADING_SUCCESS_TIMER_WIFI = "ISM Store Map Loading Success Timer Wifi"
private const val ISM_STORE_MAP_LOADING_SUCCESS_TIMER_CELLULAR = "ISM Store Map Loading Success Timer Cellular"
/**
 * Public text reporting an empty push section; unlike the names above, it does not start with ISM.
 */
const val PUSH_SECTION_EMPTY = "Push section is empty"

/**
 * Pharmacy has three named reasons for not loading: store not eligible, feature flag disabled, or
 * invalid AEM data.
 */
const val ISM_SERVICE_HUB_PHARMACY_NOT_LOADED_STORE_NOT_ELIGIBLE = "ISM Service Hub Pharmacy Not Loaded As the Store is not Eligible"
const val ISM_SERVICE_HUB_PHARMACY_NOT_LOADED_FEATURE_FLAG_DISABLED = "ISM Service Hub Pharmacy Not Loaded Feature Flag Disabled"
const val ISM_SERVICE_HUB_PHARMACY_NOT_LOADED_INVALID_AEM_DATA = "ISM Service Hub Pharmacy Not Loaded Due to Invalid AEM Data"
/**
 * Deli has two of those reasons; there is no feature-flag name for it here.
 */
const val ISM_SERVICE_HUB_DELI_NOT_LOADED_STORE_NOT_ELIGIBLE = "ISM Service Hub Deli Not Loaded As the Store is not Eligible"
const val ISM_SERVICE_HUB_DELI_NOT_LOADED_INVALID_AEM_DATA = "ISM Service Hub Deli Not Loaded Due to Invalid AEM Data"
/**
 * Service hub success names add a Cache form beside Wifi and Cellular.
 */
const val ISM_SERVICE_HUB_LOADING_SUCCESS_WIFI = "ISM Service Hub Loading Success Wifi"
const val ISM_SERVICE_HUB_LOADING_SUCCESS_CELLULAR = "ISM Service Hub Loading Success Cellular"
const val ISM_SERVICE_HUB_LOADING_SUCCESS_CACHE = "ISM Service Hub Loading Success Cache"
/**
 * CACHE holds "Cache", the same word that ends the two _CACHE service hub names.
 */
const val CACHE = "Cache"
/**
 * Timer names follow the same Wifi, Cellular and Cache split as the success names above.
 */
const val ISM_SERVICE_HUB_LOADING_SUCCESS_TIMER_WIFI = "ISM Service Hub Loading Success Timer Wifi"
const val ISM_SERVICE_HUB_LOADING_SUCCESS_TIMER_CELLULAR = "ISM Service Hub Loading Success Timer Cellular"
const val ISM_SERVICE_HUB_LOADING_SUCCESS_TIMER_CACHE = "ISM Service Hub Loading Success Timer Cache"
/**
 * Whole-hub outcomes, separate from the per-service names: no eligible services, invalid AEM data,
 * or an API failure.
 */
const val ISM_SERVICE_HUB_NOT_LOADED_NO_ELIGIBLE_SERVICES = "ISM Service Hub Not Loaded Due to No Eligible Services"
const val ISM_SERVICE_HUB_NOT_LOADED_INVALID_AEM_DATA = "ISM Service Hub Not Loaded Due to Invalid AEM Data"
const val ISM_SERVICE_HUB_LOADING_FAILED_API_FAILURE = "ISM Service Hub Loading Failed Due to API Failure"
