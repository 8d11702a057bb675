package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Vital signs: blood pressure, heart rate, oxygen saturation, body temperature and INR. Only the
 * values a reading has are set.
 */
public final class Biometrics extends Record {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("systolic")
    private BigDecimal systolic;

    @Expose
    @SerializedName("diastolic")
    private BigDecimal diastolic;

    @Expose
    @SerializedName("mean_arterial_pressure")
    private BigDecimal meanArterialPressure;

    @Expose
    @SerializedName("resting_heartrate")
    private BigDecimal restingHeartrate;

    @Expose
    @SerializedName("max_heartrate")
    private BigDecimal maxHeartRate;

    @Expose
    @SerializedName("min_heartrate")
    private BigDecimal minHeartRate;

    @Expose
    @SerializedName("median_heartrate")
    private BigDecimal medianHeartRate;

    @Expose
    @SerializedName("spo2")
    private BigDecimal spo2;

    @Expose
    @SerializedName("temperature")
    private BigDecimal temperature;

    @Expose
    @SerializedName("temperature_unit")
    private Unit.Temperature temperatureUnit;

    @Expose
    @SerializedName("inr")
    private BigDecimal inr;

    public Biometrics(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Biometrics);
    }

    /**
     * The temperature is kept in the unit it was read in.
     */
    public void setTemperatureWithUnit(BigDecimal temperature, Unit.Temperature unit) {
        this.temperature = temperature;
        this.temperatureUnit = unit;
    }

    public BigDecimal getTemperature() {
        return temperature;
    }

    public Unit.Temperature getTemperatureUnit() {
        return temperatureUnit;
    }

    public BigDecimal getSystolic() {
        return systolic;
    }

    public void setSystolic(BigDecimal systolic) {
        this.systolic = systolic;
    }

    public BigDecimal getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(BigDecimal diastolic) {
        this.diastolic = diastolic;
    }

    public BigDecimal getMeanArterialPressure() {
        return meanArterialPressure;
    }

    public void setMeanArterialPressure(BigDecimal meanArterialPressure) {
        this.meanArterialPressure = meanArterialPressure;
    }

    public BigDecimal getRestingHeartrate() {
        return restingHeartrate;
    }

    public void setRestingHeartrate(BigDecimal restingHeartrate) {
        this.restingHeartrate = restingHeartrate;
    }

    public BigDecimal getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(BigDecimal maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public BigDecimal getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(BigDecimal minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public BigDecimal getMedianHeartRate() {
        return medianHeartRate;
    }

    public void setMedianHeartRate(BigDecimal medianHeartRate) {
        this.medianHeartRate = medianHeartRate;
    }

    public BigDecimal getSpo2() {
        return spo2;
    }

    public void setSpo2(BigDecimal spo2) {
        this.spo2 = spo2;
    }

    public BigDecimal getInr() {
        return inr;
    }

    public void setInr(BigDecimal inr) {
        this.inr = inr;
    }
}
