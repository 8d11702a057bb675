/*
 * Holds one body weight reading as a record tagged RecordType.Weight, with height and BMI
 * optional. Gson carries the four fields under the keys weight, weight_unit, height and bmi. The
 * weight and its unit are set together in one call. Height and BMI have their own setters and stay
 * null until those are called.
 */
package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * A body weight reading, with height and BMI where the scale measures them.
 */
public final class Weight extends Record {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("weight")
    private BigDecimal weight;

    @Expose
    @SerializedName("weight_unit")
    private Unit.Weight weightUnit;

    @Expose
    @SerializedName("height")
    private BigDecimal height;

    @Expose
    @SerializedName("bmi")
    private BigDecimal bmi;

    /**
     * The peripheral may be null and is passed straight to Record. The record type is set
     * afterwards, so every instance is tagged Weight.
     */
    public Weight(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Weight);
    }

    /**
     * The weight is kept in the unit it was read in.
     */
    public void setWeightWithUnit(BigDecimal weight, Unit.Weight unit) {
        // No conversion is made: 150 with Pounds is kept as 150 and serialised as "lb".
        this.weight = weight;
        this.weightUnit = unit;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public Unit.Weight getWeightUnit() {
        return weightUnit;
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public BigDecimal getBmi() {
        return bmi;
    }

    public void setBmi(BigDecimal bmi) {
        this.bmi = bmi;
    }
}
