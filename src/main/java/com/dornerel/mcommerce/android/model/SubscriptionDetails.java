/*
 * Pairs a subscription code with its status code, both mapped to fixed JSON keys, and supplies
 * string constants for callers.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDetails {
    /**
     * Comparison values only; nothing in this class checks its fields against them.
     */
    public static final String SUBSCRIBED = "S";
    public static final String UNSUBSCRIBED = "U";
    public static final String J4U = "J4U";
    public static final String DELIVERY = "GroceryDel";
    public static final String RECALLS = "ProdRecall";
    public static final String WEEKLY = "EmailSave";

    /**
     * The annotation keeps the JSON key fixed even if the Java field is renamed.
     */
    @SerializedName("subscriptionCode")
    private String subscriptionCode;

    @SerializedName("subscriptionStatusCode")
    private String subscriptionStatusCode;

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public String getSubscriptionStatusCode() {
        return subscriptionStatusCode;
    }

    public void setSubscriptionCode(String subscriptionCode) {
        this.subscriptionCode = subscriptionCode;
    }

    public void setSubscriptionStatusCode(String subscriptionStatusCode) {
        this.subscriptionStatusCode = subscriptionStatusCode;
    }
}
