package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * A blood glucose reading with its context: the meal it relates to, an event such as exercise,
 * and whether the meter flagged it out of range.
 */
public final class Diabetes extends Record {

    private static final long serialVersionUID = 1L;

    public enum MealRelationship {
        @SerializedName("none")
        NONE,
        @SerializedName("random")
        RANDOM,
        @SerializedName("fasting")
        FASTING,
        @SerializedName("before")
        BEFORE,
        @SerializedName("after")
        AFTER
    }

    public enum Event {
        @SerializedName("none")
        NONE,
        @SerializedName("medication")
        MEDICATION,
        @SerializedName("exercise")
        EXERCISE,
        @SerializedName("sick")
        SICK,
        @SerializedName("other")
        OTHER
    }

    public enum OutOfRange {
        @SerializedName("in_range")
        IN_RANGE,
        @SerializedName("low")
        LOW,
        @SerializedName("high")
        HIGH
    }

    @Expose
    @SerializedName("blood_glucose")
    private BigDecimal bloodGlucose;

    @Expose
    @SerializedName("blood_glucose_unit")
    private Unit.Glucose bloodGlucoseUnit;

    @Expose
    @SerializedName("meal_relationship")
    private MealRelationship mealRelationship;

    @Expose
    @SerializedName("event")
    private Event event;

    @Expose
    @SerializedName("out_of_range")
    private OutOfRange outOfRange;

    public Diabetes(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Diabetes);
    }

    public BigDecimal getBloodGlucose() {
        return bloodGlucose;
    }

    /**
     * Sets the value alone, keeping the unit already recorded.
     */
    public void setBloodGlucose(BigDecimal bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    /**
     * The value is kept in the unit it was read in.
     */
    public void setBloodGlucoseWithUnit(BigDecimal bloodGlucose, Unit.Glucose unit) {
        this.bloodGlucose = bloodGlucose;
        this.bloodGlucoseUnit = unit;
    }

    public Unit.Glucose getBloodGlucoseUnit() {
        return bloodGlucoseUnit;
    }

    public MealRelationship getMealRelationship() {
        return mealRelationship;
    }

    public void setMealRelationship(MealRelationship mealRelationship) {
        this.mealRelationship = mealRelationship;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public OutOfRange getOutOfRange() {
        return outOfRange;
    }

    public void setOutOfRange(OutOfRange outOfRange) {
        this.outOfRange = outOfRange;
    }
}
