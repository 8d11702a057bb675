/*
 * Gathers records of mixed types into one authorized request body, with one JSON list per record
 * category. Records are added one at a time through a synchronized switch on their record type,
 * which creates the matching list on first use and then appends to it. Third-party and
 * unrecognized types are logged and left out. The getters and toString read the lists as they are.
 */
package com.belnovel.mobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Biometrics;
import com.belnovel.mobile.record.Diabetes;
import com.belnovel.mobile.record.Fitness;
import com.belnovel.mobile.record.Intraday;
import com.belnovel.mobile.record.Nutrition;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Routine;
import com.belnovel.mobile.record.Sleep;
import com.belnovel.mobile.record.Weight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

class MultiRecordRequest extends AuthorizedRequest {

    /**
     * Each list stays null until a record of its type arrives, so a category with no records is
     * null rather than empty, and Gson leaves null fields out of its output unless it is set to
     * serialize nulls.
     */
    @Expose
    @SerializedName("biometrics")
    private List<Biometrics> biometrics;

    @Expose
    @SerializedName("diabetes")
    private List<Diabetes> diabetes;

    @Expose
    @SerializedName("fitness")
    private List<Fitness> fitness;

    @Expose
    @SerializedName("intraday")
    private List<Intraday> intraday;

    @Expose
    @SerializedName("nutrition")
    private List<Nutrition> nutrition;

    @Expose
    @SerializedName("routine")
    private List<Routine> routine;

    @Expose
    @SerializedName("sleep")
    private List<Sleep> sleep;

    @Expose
    @SerializedName("weight")
    private List<Weight> weight;

    MultiRecordRequest(String authorization) {
        super(authorization);
    }

    boolean addRecord(Record record) {
        // Locking on this makes the null check, the list creation and the append one atomic step.
        // Two threads adding the first record of a type therefore cannot each create a list and
        // lose one.
        synchronized (this) {
            switch (record.getRecordType()) {
                // Each cast relies on the record type matching the record's class; a record that
                // reports Biometrics but is not a Biometrics instance throws ClassCastException.
                case Biometrics:
                    if (biometrics == null) {
                        biometrics = new ArrayList<>();
                    }
                    // ArrayList.add always returns true, so every case that adds a record returns
                    // true.
                    return biometrics.add((Biometrics) record);

                case Diabetes:
                    if (diabetes == null) {
                        diabetes = new ArrayList<>();
                    }
                    return diabetes.add((Diabetes) record);

                case Weight:
                    if (weight == null) {
                        weight = new ArrayList<>();
                    }
                    return weight.add((Weight) record);

                case Routine:
                    if (routine == null) {
                        routine = new ArrayList<>();
                    }
                    return routine.add((Routine) record);

                case Nutrition:
                    if (nutrition == null) {
                        nutrition = new ArrayList<>();
                    }
                    return nutrition.add((Nutrition) record);

                case Fitness:
                    if (fitness == null) {
                        fitness = new ArrayList<>();
                    }
                    return fitness.add((Fitness) record);

                case Sleep:
                    if (sleep == null) {
                        sleep = new ArrayList<>();
                    }
                    return sleep.add((Sleep) record);

                case Intraday:
                    if (intraday == null) {
                        intraday = new ArrayList<>();
                    }
                    return intraday.add((Intraday) record);
                // Third-party records, and any type without a case, fall through to return false
                // without being added.
                case THIRD_PARTY:
                    BelnovelLog.d("Record is a third party type and will not be sent " +
                            "to the inform api");
                    break;
                default:
                    BelnovelLog.w("Record does not have a record type");
                    break;
            }
            return false;
        }
    }

    /**
     * The result of each addRecord call is ignored, so skipped records are dropped with only a log
     * line. Records are added in the collection's iteration order, and each call takes the lock
     * separately.
     */
    void addRecords(Collection<Record> records) {
        for (Record r : records) {
            addRecord(r);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MultiRecordRequest{");
        // Only categories that have a list are printed, in an order that differs from the field
        // order.
        if (biometrics != null) sb.append(", biometrics=").append(Arrays.toString(biometrics.toArray()));
        if (routine != null) sb.append(", routine=").append(Arrays.toString(routine.toArray()));
        if (fitness != null) sb.append(", fitness=").append(Arrays.toString(fitness.toArray()));
        if (diabetes != null) sb.append(", diabetes=").append(Arrays.toString(diabetes.toArray()));
        if (nutrition != null) sb.append(", nutrition=").append(Arrays.toString(nutrition.toArray()));
        if (sleep != null) sb.append(", sleep=").append(Arrays.toString(sleep.toArray()));
        if (weight != null) sb.append(", weight=").append(Arrays.toString(weight.toArray()));
        if (intraday != null) sb.append(", intraday=").append(Arrays.toString(intraday.toArray()));
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each getter returns the list itself, not a copy, or null when no record of that type was
     * added.
     */
    public List<Biometrics> getBiometrics() {
        return biometrics;
    }

    public List<Diabetes> getDiabetes() {
        return diabetes;
    }

    public List<Fitness> getFitness() {
        return fitness;
    }

    public List<Intraday> getIntraday() {
        return intraday;
    }

    public List<Nutrition> getNutrition() {
        return nutrition;
    }

    public List<Routine> getRoutine() {
        return routine;
    }

    public List<Sleep> getSleep() {
        return sleep;
    }

    public List<Weight> getWeight() {
        return weight;
    }

}
