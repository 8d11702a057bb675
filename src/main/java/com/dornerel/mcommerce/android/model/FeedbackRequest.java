/*
 * Carries the fields of a feedback submission as a plain bean whose Gson annotations fix the JSON
 * key of each field. Values pass through setters and getters unchanged, with no validation, and
 * toString renders them all on one line.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequest {
    @SerializedName("clubCardNumber")
    private String clubCardNumber;
    @SerializedName("comments")
    private String comments;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("email")
    private String email;
    /**
     * Serialized as a JSON array of PhoneObject entries; with Gson's default settings a null list
     * is left out rather than written as an empty array.
     */
    @SerializedName("phone")
    private List<PhoneObject> phone;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("topic")
    private String topic;

    public String getClubCardNumber() {
        return this.clubCardNumber;
    }

    public String getComments() {
        return this.comments;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getEmail() {
        return this.email;
    }

    public List<PhoneObject> getPhone() {
        return this.phone;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(List<PhoneObject> phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Appends all eight fields in a fixed order; StringBuilder writes a null field as the text
     * null, so an unset comments shows as comments = 'null', and phone appears through the List's
     * own toString.
     */
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("FeedbackResponse{comments = '").append(this.comments).append('\'').append(",phone = '").append(this.phone).append('\'').append(",postalCode = '").append(this.postalCode).append('\'').append(",customerId = '").append(this.customerId).append('\'').append(",topic = '").append(this.topic).append('\'').append(",storeId = '").append(this.storeId).append('\'').append(",clubCardNumber = '").append(this.clubCardNumber).append('\'').append(",email = '").append(this.email).append('\'');
        return append.append("}").toString();
    }
}
