package com.gg.uma.feature.rxhealth.util

/**
 * There is no counterpart to RX_PHARMACY_AND_HEALTH, so getPharmacyBundleData never builds data
 * for index 0.
 */
enum class PharmacyEnum {
    PRESCRIPTION_REFILL, RX_TRANSFER, VACCINE_SCHEDULER, NUTRITION_INSIGHTS
}
