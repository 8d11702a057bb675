/*
 * Lists the analytics page-path segments for each pharmacy scheduling screen. getPagePath puts the
 * current module channel in front of them, using an empty string when no module data is set. Some
 * entries carry identical segments, for example COVID19_ELIGIBLE and
 * CUE_COVID_TEST_VACCINE_SCHEDULER, so they report the same path. Empty middle segments are passed
 * through as given.
 */
package com.dornerel.pharmacy.util

import com.obdaria.core.analytics.analytics.model.PagePath

enum class AnalyticsScreen(vararg val path: String) {
    PHARMACY_HOME("pharmacy-scheduler", "home"),
    VACCINE_LIST("pharmacy-scheduler", "vaccine-selection"),
    ADDITIONAL_INFO_SCREEN("pharmacy-scheduler", "additional-info"),
    STORE_LOCATOR("pharmacy-scheduler", "location"),
    COVID19_ELIGIBLE("pharmacy-scheduler", "", "step-1"),
    COVID19_INFO("pharmacy-scheduler", "", "step-2"),
    DATE_SELECTION("pharmacy-scheduler", "", "date-time"),
    SHOPPER_INFO("pharmacy-scheduler", "", "personal-info"),
    INSURANCE_INFO("pharmacy-scheduler", "", "step-5"),
    MEDICAL_QUESTIONNAIRE("pharmacy-scheduler", "", "questionnaire"),
    APPOINTMENT_REVIEW("pharmacy-scheduler", "", "review"),
    CONFIRMATION_PAGE("pharmacy-scheduler", "", "confirmation"),
    PHARMACY_LANDING_PAGE("lp", "pharmacy"),
    CUE_COVID_TEST_LANDING_PAGE("pharmacy-scheduler", "", "testing-information"),
    CUE_COVID_TEST_VACCINE_SCHEDULER("pharmacy-scheduler", "", "step-1"),
    CUE_COVID_TEST_SHOPPER_INFO("pharmacy-scheduler", "", "step-2"),
    CUE_COVID_TEST_APPOINTMENT_REVIEW("pharmacy-scheduler", "", "step-3"),
    CUE_COVID_TEST_CONFIRMATION("pharmacy-scheduler", "", "step-4"),

    ;

    /**
     * The path is spread after the channel, so the channel is always the first segment.
     */
    fun getPagePath(): PagePath =
        PagePath(PharmacyDataHelper.moduleData?.channel ?: "", *path)
}
