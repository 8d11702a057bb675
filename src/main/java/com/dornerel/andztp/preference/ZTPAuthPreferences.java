/*
 * Wraps one private SharedPreferences file with a getter and setter for each key. Each string
 * getter falls back to "" and each boolean getter to false when the key holds nothing. Each setter
 * writes through apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a set already sees the new value. Every instance reads the
 * same file, so instances made from different contexts share their values.
 */
package com.dornerel.andztp.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the pay-at-store screens keep between launches: the charity donation offered with the QR
 * code, the store and account the QR code is for, whether onboarding was shown and whether the
 * user is on the QR code screen, and the customer ids sent with analytics.
 */
public class ZTPAuthPreferences {

    /**
     * The file name on the device; values already saved stay under this name and are read back
     * only while it is unchanged.
     */
    private static final String PREFERENCE_ZTP = "com.dornerel.andztp.preference";
    /**
     * The string values are the stored key names: changing one loses what was saved under it,
     * while the Java constant names can change freely.
     */
    private static final String COREMA_CLUB_CARD = "COREMA_CLUB_CARD";
    private static final String DONATION_AMOUNT = "DONATION_AMOUNT";
    private static final String DONATION_NAME = "DONATION_NAME";
    private static final String DONATION_PLU = "DONATION_PLU";
    private static final String GUID = "GUID";
    private static final String HHID = "HHID";
    private static final String IS_DONATION_FLOW = "IS_DONATION_FLOW";
    private static final String IS_ONBOARDING_INFO_SHOWN = "IS_ONBOARDING_INFO_SHOWN";
    private static final String IS_USER_IN_QR_CODE_SCREEN = "IS_USER_IN_QR_CODE_SCREEN";
    private static final String QR_CODE_ACCOUNT_ID = "QR_CODE_ACCOUNT_ID";
    private static final String STORE_ID = "STORE_ID";

    private final SharedPreferences preference;

    public ZTPAuthPreferences(Context context) {
        // MODE_PRIVATE lets only this app's user id read the file.
        preference = context.getSharedPreferences(PREFERENCE_ZTP, Context.MODE_PRIVATE);
    }

    public String getDonationName() {
        return preference.getString(DONATION_NAME, "");
    }

    public void setDonationName(String donationName) {
        // Putting null removes the key, so getDonationName returns "" again afterwards.
        preference.edit().putString(DONATION_NAME, donationName).apply();
    }

    public String getDonationAmount() {
        // The amount is stored as text, and no format is checked on the way in or out.
        return preference.getString(DONATION_AMOUNT, "");
    }

    public void setDonationAmount(String donationAmount) {
        preference.edit().putString(DONATION_AMOUNT, donationAmount).apply();
    }

    public String getDonationPLU() {
        return preference.getString(DONATION_PLU, "");
    }

    public void setDonationPLU(String donationPLU) {
        preference.edit().putString(DONATION_PLU, donationPLU).apply();
    }

    public boolean isDonationFlow() {
        // false both when the flag was cleared and when it was never set, so the two cases cannot
        // be told apart.
        return preference.getBoolean(IS_DONATION_FLOW, false);
    }

    public void setDonationFlow(boolean donationFlow) {
        preference.edit().putBoolean(IS_DONATION_FLOW, donationFlow).apply();
    }

    public String getStoreId() {
        return preference.getString(STORE_ID, "");
    }

    public void setStoreId(String storeId) {
        preference.edit().putString(STORE_ID, storeId).apply();
    }

    /** The account the QR code pays from, sent as the fd-account-id header. */
    public String getPrefQrCodeAccountId() {
        return preference.getString(QR_CODE_ACCOUNT_ID, "");
    }

    public void setPrefQrCodeAccountId(String accountId) {
        preference.edit().putString(QR_CODE_ACCOUNT_ID, accountId).apply();
    }

    public boolean isOnBoardingInfoShown() {
        return preference.getBoolean(IS_ONBOARDING_INFO_SHOWN, false);
    }

    public void setOnBoardingInfoShown(boolean shown) {
        preference.edit().putBoolean(IS_ONBOARDING_INFO_SHOWN, shown).apply();
    }

    public boolean isUserInQRCodeScreen() {
        // Utils.isQRCodeScreenVisible reads this flag, so it is only right if the QR code screen
        // sets it on entry and clears it on exit.
        return preference.getBoolean(IS_USER_IN_QR_CODE_SCREEN, false);
    }

    public void setUserInQRCodeScreen(boolean inQRCodeScreen) {
        preference.edit().putBoolean(IS_USER_IN_QR_CODE_SCREEN, inQRCodeScreen).apply();
    }

    public String getHhid() {
        return preference.getString(HHID, "");
    }

    public void setHhid(String hhid) {
        preference.edit().putString(HHID, hhid).apply();
    }

    public String getGuid() {
        return preference.getString(GUID, "");
    }

    public void setGuid(String guid) {
        preference.edit().putString(GUID, guid).apply();
    }

    public String getCoremaClubCard() {
        return preference.getString(COREMA_CLUB_CARD, "");
    }

    public void setCoremaClubCard(String coremaClubCard) {
        preference.edit().putString(COREMA_CLUB_CARD, coremaClubCard).apply();
    }
}
