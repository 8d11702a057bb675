/*
 * Holds top-level string constants; the JvmName annotation makes Java code reach them as static
 * fields of PharmacyAnalyticsScreenKt, while Kotlin code imports them directly from the package.
 */
@file:JvmName("PharmacyAnalyticsScreenKt")

package com.dornerel.pharmacy.util

/**
* Screen and action names used when firing pharmacy analytics events.
*/

const val HOME = "home"
const val CUE_LANDING_PAGE = "testing-information"
const val LP = "lp"
const val PHARMACY = "pharmacy"
const val PHARMACY_SCHEDULER= "pharmacy-scheduler"
const val STEP_1 = "step-1"
const val STEP_2 = "step-2"
const val STEP_3 = "step-3"
const val STEP_4 = "step-4"
const val STEP_5 = "step-5"
const val ADDITIONAL_INFO = "additional-info"
const val QUESTIONNAIRE = "questionnaire"
const val DATE_TIME = "date-time"
const val CONFIRMATION = "confirmation"
const val PERSONAL_INFO = "personal-info"
const val VACCINE_SELECTION = "vaccine-selection"
/**
 * Action values such as this one join two words with a pipe, unlike the hyphenated screen names
 * above.
 */
const val ACTION_STORE_SELECTED = "store|select"
const val REVIEW = "review"
const val DELIVERY = "delivery"
const val VACCINATIONS = "vaccinations"
const val SKIP_MEDICAL_QUESTIONNAIRE_ACTION = "skip-Medical-Questionnaire"
const val ACTION_STORE_VIEW = "store|view"
const val ACTION_SKIP_STEP_5 = "skip-step-5"
const val ACTION_SKIP_STEP_6 = "skip-step-6"
const val LOCATION = "location"
const val COVID_CUE_TEST = "covid-cue-test"
