/*
 * Collects a customer's registration values (names, contact details, address, security question,
 * club card, store and terms state) in a mutable bean that can also be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel cover a fixed subset of
 * fields in one shared order, and any change to that list must be made in both. Fields marked
 * transient are still parcelled, so transient only keeps them out of Java serialization and Gson's
 * default output.
 */
package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class RegistrationData implements Parcelable {
    public static final Creator<RegistrationData> CREATOR = new Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel in) {
            return new RegistrationData(in);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };
    /**
     * Default used until setTitle or unparceling replaces it.
     */
    private String title = "Mr";
    private String firstName;
    private String lastName;
    private String City;
    /**
     * Starts as "1"; the Parcel constructor overwrites it with the parcelled value.
     */
    private String CustomerType = "1";
    private String Address1;
    private String Address2;
    private boolean ShortRegistration;
    private ArrayList<AddressObject> addresses;
    private String password;
    private ArrayList<PhoneObject> phone;
    private String DayPhone;
    private String clubCardNumber;
    private String emailId;
    /**
     * Not read from the parcel, so an unparceled instance keeps this "N" default because field
     * initializers run before the constructor body.
     */
    private String rememberMe = "N";
    private String SecurityQuestion;
    private String SecurityAnswer;
    private String zipCode;
    private String digitalReceipt;
    private String howRecommended;
    private String State;
    /**
     * Public and writable directly as well as through setInfoObject; parcelled as a nested value
     * even though it is transient.
     */
    public transient RegisterInfoObjectCopy infoObject;
    /**
     * Gson JsonObject held as is and not part of the parcel.
     */
    private JsonObject preferences;
    private String terms;
    /**
     * These three are transient yet written to and read from the parcel, so they survive component
     * handoffs but not JSON output under Gson defaults.
     */
    private transient boolean isTermsChecked;
    private transient String tempFirstName;
    private transient String tempLastName;
    private String storeID;

    public RegistrationData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: title, names, city, short-registration
     * byte, password, day phone, club card, email, customer type, zip, how-recommended, terms
     * byte, state, temp names, store id, info object.
     */
    protected RegistrationData(Parcel in) {
        title = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        City = in.readString();
        // Boolean stored as one byte; nonzero reads as true.
        ShortRegistration = in.readByte() != 0;
        password = in.readString();
        DayPhone = in.readString();
        clubCardNumber = in.readString();
        emailId = in.readString();
        CustomerType = in.readString();
        zipCode = in.readString();
        howRecommended = in.readString();
        isTermsChecked = in.readByte() != 0;
        State = in.readString();
        tempFirstName = in.readString();
        tempLastName = in.readString();
        storeID = in.readString();
        // readValue uses the class loader of RegisterInfoObjectCopy to find its CREATOR; a null
        // written value comes back null.
        infoObject = (RegisterInfoObjectCopy) in.readValue(RegisterInfoObjectCopy.class.getClassLoader());
    }

    /**
     * Adding a parcelled field means inserting it at the same position here and in the Parcel
     * constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(City);
        // Written as 1 or 0 to match the != 0 check on read.
        dest.writeByte((byte) (ShortRegistration ? 1 : 0));
        dest.writeString(password);
        dest.writeString(DayPhone);
        dest.writeString(clubCardNumber);
        dest.writeString(emailId);
        dest.writeString(CustomerType);
        dest.writeString(zipCode);
        dest.writeString(howRecommended);
        dest.writeByte((byte) (isTermsChecked ? 1 : 0));
        dest.writeString(State);
        dest.writeString(tempFirstName);
        dest.writeString(tempLastName);
        dest.writeString(storeID);
        // writeValue tags the value type, letting it carry either null or the nested Parcelable.
        dest.writeValue(infoObject);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public ArrayList<AddressObject> getAddresses() {
        return addresses;
    }

    public String getCity() {
        return City;
    }

    public String getClubCardNumber() {
        return clubCardNumber;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public String getDayPhone() {
        return DayPhone;
    }

    public String getDigitalReceipt() {
        return digitalReceipt;
    }

    /**
     * Backed by emailId, the same field setEmail writes and the parcel carries.
     */
    public String getEmail() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHowRecommended() {
        return howRecommended;
    }

    public RegisterInfoObjectCopy getInfoObject() {
        return infoObject;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public ArrayList<PhoneObject> getPhone() {
        return phone;
    }

    public JsonObject getPreferences() {
        return this.preferences;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public String getSecurityAnswer() {
        return SecurityAnswer;
    }

    public String getSecurityQuestion() {
        return SecurityQuestion;
    }

    public String getState() {
        return State;
    }

    /**
     * Reads storeID, which setStoreId writes.
     */
    public String getStoreId() {
        return storeID;
    }

    public String getTempFirstName() {
        return this.tempFirstName;
    }

    public String getTempLastName() {
        return this.tempLastName;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isShortRegistration() {
        return ShortRegistration;
    }

    /**
     * Transient flag kept apart from the terms string returned by getTerms; the two are set
     * independently.
     */
    public boolean isTermsChecked() {
        return this.isTermsChecked;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setAddresses(ArrayList<AddressObject> addresses) {
        this.addresses = addresses;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public void setDayPhone(String dayPhone) {
        DayPhone = dayPhone;
    }

    public void setDigitalReceipt(String digitalReceipt) {
        this.digitalReceipt = digitalReceipt;
    }

    public void setEmail(String email) {
        this.emailId = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHowRecommended(String howRecommended) {
        this.howRecommended = howRecommended;
    }

    /**
     * Stores the reference, so later changes to that object show through here.
     */
    public void setInfoObject(RegisterInfoObjectCopy infoObject) {
        this.infoObject = infoObject;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(ArrayList<PhoneObject> phone) {
        this.phone = phone;
    }

    /**
     * Stores the given JsonObject reference without copying it.
     */
    public void setPreferences(JsonObject jsonObject) {
        this.preferences = jsonObject;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setSecurityAnswer(String securityAnswer) {
        SecurityAnswer = securityAnswer;
    }

    public void setSecurityQuestion(String securityQuestion) {
        SecurityQuestion = securityQuestion;
    }

    public void setShortRegistration(boolean shortRegistration) {
        ShortRegistration = shortRegistration;
    }

    public void setState(String state) {
        State = state;
    }

    public void setStoreId(String storeId) {
        this.storeID = storeId;
    }

    public void setTempFirstName(String tempFirstName) {
        this.tempFirstName = tempFirstName;
    }

    public void setTempLastName(String tempLastName) {
        this.tempLastName = tempLastName;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTermsChecked(boolean termsChecked) {
        this.isTermsChecked = termsChecked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
