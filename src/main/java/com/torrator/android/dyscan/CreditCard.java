/*
 * An immutable card value whose three public final strings may each be null, since Parcel's
 * writeString and readString carry null through. writeToParcel writes number, expiry and
 * holderName in that order, and the Parcel constructor reads them back in the same order. Changing
 * one order without the other would swap the fields.
 */
package com.torrator.android.dyscan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scanned card, handed back to the caller in the scanResult extra of DyScanActivity.
 */
public final class CreditCard implements Parcelable {

    public final String number;
    public final String expiry;
    public final String holderName;

    public CreditCard(String number, String expiry, String holderName) {
        this.number = number;
        this.expiry = expiry;
        this.holderName = holderName;
    }

    private CreditCard(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(number);
        parcel.writeString(expiry);
        parcel.writeString(holderName);
    }

    /**
     * Android needs this public static CREATOR to rebuild a Parcelable. createFromParcel goes
     * through the private Parcel constructor.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel parcel) {
            return new CreditCard(parcel);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };
}
