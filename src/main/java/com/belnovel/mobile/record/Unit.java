/*
 * Holds the unit enums used by reading records. Gson writes and reads each constant under its
 * SerializedName text, so Glucose.MGDL travels as "mg/dL".
 */
package com.belnovel.mobile.record;

import com.google.gson.annotations.SerializedName;

/**
 * The units readings are recorded in.
 */
public final class Unit {

    /**
     * Private, so the holder is never instantiated and only its nested enums are used.
     */
    private Unit() {
    }

    public enum Glucose {
        @SerializedName("mg/dL")
        MGDL,
        @SerializedName("mmol/L")
        MOLL,
        @SerializedName("kg/L")
        KGL
    }

    public enum Temperature {
        @SerializedName("C")
        Celsius,
        @SerializedName("F")
        Fahrenheit
    }

    public enum Weight {
        @SerializedName("kg")
        Kilograms,
        @SerializedName("lb")
        Pounds
    }
}
