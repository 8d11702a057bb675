/*
 * Holds a customer type array, a city list, state, zip code, two string maps and a zip-exists
 * flag, and moves them between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the same values in the same order, since a Parcel carries no
 * field names. CREATOR is what the framework calls to rebuild instances and arrays.
 */
package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterInfoObjectCopy implements Parcelable {
    public static final Creator<RegisterInfoObjectCopy> CREATOR = new Creator<RegisterInfoObjectCopy>() {
        @Override
        public RegisterInfoObjectCopy createFromParcel(Parcel in) {
            return new RegisterInfoObjectCopy(in);
        }

        @Override
        public RegisterInfoObjectCopy[] newArray(int size) {
            return new RegisterInfoObjectCopy[size];
        }
    };
    private String[] customerType;
    private ArrayList<String> city;
    private String State;
    private String zipCode;
    private HashMap<String, String> securityQuestion;
    private HashMap<String, String> recommendation;
    private boolean zipExists;

    public RegisterInfoObjectCopy() {
    }

    RegisterInfoObjectCopy(Parcel in) {
        // A boolean travels as one byte; any nonzero byte reads back as true.
        zipExists = in.readByte() != 0;
        // A presence byte precedes the list so a null city list comes back null, while an empty
        // list comes back as a new empty ArrayList.
        if (in.readByte() == 0x01) {
            city = new ArrayList<String>();
            in.readList(city, String.class.getClassLoader());
        } else {
            city = null;
        }
        State = in.readString();
        zipCode = in.readString();
        // readValue relies on the type tag writeValue stored, so a null map round-trips as null;
        // the raw HashMap cast is unchecked.
        securityQuestion = (HashMap) in.readValue(HashMap.class
                .getClassLoader());
        recommendation = (HashMap) in.readValue(HashMap.class
                .getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor's order: flag byte, city presence byte and list, state, zip
        // code, then the two maps.
        dest.writeByte((byte) (zipExists ? 0x01 : 0x00));
        if (city == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(city);
        }
        dest.writeString(State);
        dest.writeString(zipCode);
        dest.writeValue(securityQuestion);
        dest.writeValue(recommendation);
    }

    public ArrayList<String> getCity() {
        return city;
    }

    public String[] getCustomerType() {
        return customerType;
    }

    public HashMap<String, String> getRecommendation() {
        return recommendation;
    }

    public HashMap<String, String> getSecurityQuestion() {
        return securityQuestion;
    }

    public String getState() {
        return State;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isZipExists() {
        return zipExists;
    }

    public void setCity(ArrayList<String> city) {
        this.city = city;
    }

    public void setCustomerType(String[] customerType) {
        this.customerType = customerType;
    }

    public void setRecommendation(HashMap<String, String> recommendation) {
        this.recommendation = recommendation;
    }

    public void setSecurityQuestion(HashMap<String, String> securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public void setState(String state) {
        State = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setZipExists(boolean zipExists) {
        this.zipExists = zipExists;
    }

}
