/*
 * Keeps one offer as a mutable bean with plain getters and setters, so it can travel between
 * screens in an Android Parcel and through Java serialization. Parcelling has two halves that must
 * stay in step. writeToParcel writes the strings, then the ints, then the flags as bytes, then the
 * two UPC lists, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. blendOfferDetails merges a second copy of the same offer into this one, filling only
 * blank fields. The three applied-offers text methods pass this object to singleton formatters and
 * return their result. The four fields declared after CREATOR are left out of the parcel.
 */
package com.dornerel.mcommerce.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One offer (coupon, weekly ad item, BOGO or bonus path challenge) as the deals, product and
 * offer details screens read it. A plain bean: the offer repositories fill it from their
 * responses, and the screens mark it clipped or applied as the user acts.
 */
public class OfferObject implements Serializable, Parcelable {

    /**
     * Every text value is held as a string exactly as received, including prices, dates and
     * timestamps; nothing in this class parses or checks them, so a price such as "2.99" stays
     * text.
     */
    private String id;
    private String offerId;
    private String extlOfferId;
    private String title;
    private String desc;
    private String image;
    private String price;
    private String regularPrice;
    private String priceType;
    private String priceNew;
    private String status;
    private String startDate;
    private String endDate;
    private String expiryDate;
    private String dateRange;
    private String ts;
    private String clipTs;
    private String offerPgm;
    private String subPgm;
    private String offerSubPgm;
    /**
     * ofrPgmTyp, ofrProtoTyp and offerProtoType are stored apart from offerPgm, subPgm and
     * offerSubPgm; no setter copies one into another, and blendOfferDetails fills each one on its
     * own.
     */
    private String ofrPgmTyp;
    private String ofrProtoTyp;
    private String offerProtoType;
    private String programSubtype;
    private String offerProvider;
    private String couponType;
    /**
     * itemType and offerItemType are two separate fields; setting one leaves the other unchanged.
     */
    private String itemType;
    private String offerItemType;
    private String vndrBannerCd;
    private String usageType;
    private String source;
    private String forUDescription;
    private String ecomDescription;
    private String disclaimer;
    private String promoText;
    private String displayOfferTxt;
    private String units;
    private String quantity;
    private String purchaseInd;
    private String bonusPathStatus;
    private String qualificationBehavior;
    private String cmsBogoEndDate;
    private String productId;
    private String productUpc;
    private String productImageUrl;
    /**
     * upc and productUpc are single values kept apart from upcList; nothing here keeps them in
     * sync, and blendOfferDetails copies only upcList among the three.
     */
    private String upc;
    private String bpnId;
    private String linkpluNumber;
    private String dealTitle;
    private String dealDetails;
    private String dealPrice;
    private String dealImageUrl;
    private String analyticsCarouselTitle;
    private String analyticsNavValue;
    private String apptentiveEvent;
    private String aemZoneAnalytics;
    private String fromProductTitle;
    private String dateAnalytics;
    private String flyerTypeForAnalytics;
    /**
     * Held and parcelled as a plain string; nothing in this class parses it.
     */
    private String jsonData;
    private String hireEvents;
    private String hireCategories;
    private String categoryRank;
    /**
     * These counters default to 0. Nothing here derives progressPercentage from progressVal and
     * targetVal, so each one holds whatever was last set.
     */
    private int targetVal;
    private int progressVal;
    private int progressPercentage;
    private int bogoMin;
    private int bogoMax;
    /**
     * Flags default to false; in the parcel each one takes a single byte, 1 for true and 0 for
     * false.
     */
    private boolean isCMSBogo;
    private boolean isCMSOffer;
    private boolean isFenrolorWS;
    private boolean isClippable;
    private boolean isClipped;
    private boolean isApplied;
    private boolean isChallengeAchieved;
    private boolean isDeleted;
    private boolean isHealthCoupon;
    private boolean isFreshPassBonusPath;
    private boolean display;
    private boolean isFromCouponOfAEMDealCarousel;
    private boolean isClickable;
    /**
     * Starts as an empty list rather than null, so the getter of a fresh offer returns a usable
     * list. A setter or a parcel holding a null list can still make it null, which is why
     * isBuyXGetYOffer and blendOfferDetails check for null.
     */
    private List<String> upcList = new ArrayList<>();
    // The "getEligibleUpcList" UPCs of a buy-X-get-Y offer: the items the reward applies to.
    private List<String> getEligibleUpcList = new ArrayList<>();

    /**
     * Leaves every string null, every int 0, every flag false and both UPC lists empty; callers
     * then fill in the rest through setters.
     */
    public OfferObject() {
    }

    /**
     * Rebuilds an offer from a parcel written by writeToParcel. Fields are read by position, not
     * by name, so each read here must sit at the same position as its write there; otherwise every
     * later field is shifted into the wrong slot.
     */
    protected OfferObject(Parcel in) {
        id = in.readString();
        offerId = in.readString();
        extlOfferId = in.readString();
        title = in.readString();
        desc = in.readString();
        image = in.readString();
        price = in.readString();
        regularPrice = in.readString();
        priceType = in.readString();
        priceNew = in.readString();
        status = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        expiryDate = in.readString();
        dateRange = in.readString();
        ts = in.readString();
        clipTs = in.readString();
        offerPgm = in.readString();
        subPgm = in.readString();
        offerSubPgm = in.readString();
        ofrPgmTyp = in.readString();
        ofrProtoTyp = in.readString();
        offerProtoType = in.readString();
        programSubtype = in.readString();
        offerProvider = in.readString();
        couponType = in.readString();
        itemType = in.readString();
        offerItemType = in.readString();
        vndrBannerCd = in.readString();
        usageType = in.readString();
        source = in.readString();
        forUDescription = in.readString();
        ecomDescription = in.readString();
        disclaimer = in.readString();
        promoText = in.readString();
        displayOfferTxt = in.readString();
        units = in.readString();
        quantity = in.readString();
        purchaseInd = in.readString();
        bonusPathStatus = in.readString();
        qualificationBehavior = in.readString();
        cmsBogoEndDate = in.readString();
        productId = in.readString();
        productUpc = in.readString();
        productImageUrl = in.readString();
        upc = in.readString();
        bpnId = in.readString();
        linkpluNumber = in.readString();
        dealTitle = in.readString();
        dealDetails = in.readString();
        dealPrice = in.readString();
        dealImageUrl = in.readString();
        analyticsCarouselTitle = in.readString();
        analyticsNavValue = in.readString();
        apptentiveEvent = in.readString();
        aemZoneAnalytics = in.readString();
        fromProductTitle = in.readString();
        dateAnalytics = in.readString();
        flyerTypeForAnalytics = in.readString();
        jsonData = in.readString();
        hireEvents = in.readString();
        hireCategories = in.readString();
        categoryRank = in.readString();
        // The five ints follow the sixty-three strings; reading an int where a string was written
        // would misread the rest of the parcel.
        targetVal = in.readInt();
        progressVal = in.readInt();
        progressPercentage = in.readInt();
        bogoMin = in.readInt();
        bogoMax = in.readInt();
        // Each flag comes back true for any nonzero byte; writeToParcel only ever writes 1 or 0.
        isCMSBogo = in.readByte() != 0;
        isCMSOffer = in.readByte() != 0;
        isFenrolorWS = in.readByte() != 0;
        isClippable = in.readByte() != 0;
        isClipped = in.readByte() != 0;
        isApplied = in.readByte() != 0;
        isChallengeAchieved = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        isHealthCoupon = in.readByte() != 0;
        isFreshPassBonusPath = in.readByte() != 0;
        display = in.readByte() != 0;
        isFromCouponOfAEMDealCarousel = in.readByte() != 0;
        isClickable = in.readByte() != 0;
        // createStringArrayList returns null when the written list was null, so a null list
        // survives the round trip as null rather than as an empty list.
        upcList = in.createStringArrayList();
        getEligibleUpcList = in.createStringArrayList();
    }

    /**
     * id, offerId and extlOfferId are three independent values; no accessor falls back from one to
     * another, and blendOfferDetails fills none of them.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getExtlOfferId() {
        return extlOfferId;
    }

    public void setExtlOfferId(String extlOfferId) {
        this.extlOfferId = extlOfferId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    /**
     * status is left out of blendOfferDetails, so a merge never changes it.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getOfferPgm() {
        return offerPgm;
    }

    public void setOfferPgm(String offerPgm) {
        this.offerPgm = offerPgm;
    }

    public String getSubPgm() {
        return subPgm;
    }

    public void setSubPgm(String subPgm) {
        this.subPgm = subPgm;
    }

    public String getOfferSubPgm() {
        return offerSubPgm;
    }

    public void setOfferSubPgm(String offerSubPgm) {
        this.offerSubPgm = offerSubPgm;
    }

    public String getOfrPgmTyp() {
        return ofrPgmTyp;
    }

    public void setOfrPgmTyp(String ofrPgmTyp) {
        this.ofrPgmTyp = ofrPgmTyp;
    }

    public String getOfrProtoTyp() {
        return ofrProtoTyp;
    }

    public void setOfrProtoTyp(String ofrProtoTyp) {
        this.ofrProtoTyp = ofrProtoTyp;
    }

    public String getOfferProtoType() {
        return offerProtoType;
    }

    public void setOfferProtoType(String offerProtoType) {
        this.offerProtoType = offerProtoType;
    }

    public String getProgramSubtype() {
        return programSubtype;
    }

    public void setProgramSubtype(String programSubtype) {
        this.programSubtype = programSubtype;
    }

    public String getOfferProvider() {
        return offerProvider;
    }

    public void setOfferProvider(String offerProvider) {
        this.offerProvider = offerProvider;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getOfferItemType() {
        return offerItemType;
    }

    public void setOfferItemType(String offerItemType) {
        this.offerItemType = offerItemType;
    }

    public String getVndrBannerCd() {
        return vndrBannerCd;
    }

    public void setVndrBannerCd(String vndrBannerCd) {
        this.vndrBannerCd = vndrBannerCd;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getForUDescription() {
        return forUDescription;
    }

    public void setForUDescription(String forUDescription) {
        this.forUDescription = forUDescription;
    }

    public String getEcomDescription() {
        return ecomDescription;
    }

    public void setEcomDescription(String ecomDescription) {
        this.ecomDescription = ecomDescription;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public String getDisplayOfferTxt() {
        return displayOfferTxt;
    }

    public void setDisplayOfferTxt(String displayOfferTxt) {
        this.displayOfferTxt = displayOfferTxt;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPurchaseInd() {
        return purchaseInd;
    }

    public void setPurchaseInd(String purchaseInd) {
        this.purchaseInd = purchaseInd;
    }

    public String getBonusPathStatus() {
        return bonusPathStatus;
    }

    public void setBonusPathStatus(String bonusPathStatus) {
        this.bonusPathStatus = bonusPathStatus;
    }

    public String getQualificationBehavior() {
        return qualificationBehavior;
    }

    public void setQualificationBehavior(String qualificationBehavior) {
        this.qualificationBehavior = qualificationBehavior;
    }

    public String getCmsBogoEndDate() {
        return cmsBogoEndDate;
    }

    public void setCmsBogoEndDate(String cmsBogoEndDate) {
        this.cmsBogoEndDate = cmsBogoEndDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductUpc() {
        return productUpc;
    }

    public void setProductUpc(String productUpc) {
        this.productUpc = productUpc;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getBpnId() {
        return bpnId;
    }

    public void setBpnId(String bpnId) {
        this.bpnId = bpnId;
    }

    public String getLinkpluNumber() {
        return linkpluNumber;
    }

    public void setLinkpluNumber(String linkpluNumber) {
        this.linkpluNumber = linkpluNumber;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getDealDetails() {
        return dealDetails;
    }

    public void setDealDetails(String dealDetails) {
        this.dealDetails = dealDetails;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealImageUrl() {
        return dealImageUrl;
    }

    public void setDealImageUrl(String dealImageUrl) {
        this.dealImageUrl = dealImageUrl;
    }

    public String getAnalyticsCarouselTitle() {
        return analyticsCarouselTitle;
    }

    public void setAnalyticsCarouselTitle(String analyticsCarouselTitle) {
        this.analyticsCarouselTitle = analyticsCarouselTitle;
    }

    public String getAnalyticsNavValue() {
        return analyticsNavValue;
    }

    public void setAnalyticsNavValue(String analyticsNavValue) {
        this.analyticsNavValue = analyticsNavValue;
    }

    public String getApptentiveEvent() {
        return apptentiveEvent;
    }

    public void setApptentiveEvent(String apptentiveEvent) {
        this.apptentiveEvent = apptentiveEvent;
    }

    public String getAemZoneAnalytics() {
        return aemZoneAnalytics;
    }

    public void setAemZoneAnalytics(String aemZoneAnalytics) {
        this.aemZoneAnalytics = aemZoneAnalytics;
    }

    public String getFromProductTitle() {
        return fromProductTitle;
    }

    public void setFromProductTitle(String fromProductTitle) {
        this.fromProductTitle = fromProductTitle;
    }

    public String getDateAnalytics() {
        return dateAnalytics;
    }

    public void setDateAnalytics(String dateAnalytics) {
        this.dateAnalytics = dateAnalytics;
    }

    public String getFlyerTypeForAnalytics() {
        return flyerTypeForAnalytics;
    }

    public void setFlyerTypeForAnalytics(String flyerTypeForAnalytics) {
        this.flyerTypeForAnalytics = flyerTypeForAnalytics;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getHireEvents() {
        return hireEvents;
    }

    public void setHireEvents(String hireEvents) {
        this.hireEvents = hireEvents;
    }

    public String getHireCategories() {
        return hireCategories;
    }

    public void setHireCategories(String hireCategories) {
        this.hireCategories = hireCategories;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(String categoryRank) {
        this.categoryRank = categoryRank;
    }

    public int getTargetVal() {
        return targetVal;
    }

    public void setTargetVal(int targetVal) {
        this.targetVal = targetVal;
    }

    public int getProgressVal() {
        return progressVal;
    }

    /**
     * Accepts any int, negatives included, and does not update progressPercentage or compare the
     * value with targetVal.
     */
    public void setProgressVal(int progressVal) {
        this.progressVal = progressVal;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    public void setProgressPercentage(int progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public int getBogoMin() {
        return bogoMin;
    }

    public void setBogoMin(int bogoMin) {
        this.bogoMin = bogoMin;
    }

    public int getBogoMax() {
        return bogoMax;
    }

    public void setBogoMax(int bogoMax) {
        this.bogoMax = bogoMax;
    }

    /**
     * Each flag field named with an is prefix has a getter of the same name and a setter that
     * drops the prefix; here setCMSBogo writes isCMSBogo.
     */
    public boolean isCMSBogo() {
        return isCMSBogo;
    }

    public void setCMSBogo(boolean isCMSBogo) {
        this.isCMSBogo = isCMSBogo;
    }

    public boolean isCMSOffer() {
        return isCMSOffer;
    }

    public void setCMSOffer(boolean isCMSOffer) {
        this.isCMSOffer = isCMSOffer;
    }

    public boolean isFenrolorWS() {
        return isFenrolorWS;
    }

    public void setFenrolorWS(boolean isFenrolorWS) {
        this.isFenrolorWS = isFenrolorWS;
    }

    public boolean isClippable() {
        return isClippable;
    }

    public void setClippable(boolean isClippable) {
        this.isClippable = isClippable;
    }

    public boolean isClipped() {
        return isClipped;
    }

    public void setClipped(boolean isClipped) {
        this.isClipped = isClipped;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean isApplied) {
        this.isApplied = isApplied;
    }

    public boolean isChallengeAchieved() {
        return isChallengeAchieved;
    }

    public void setChallengeAchieved(boolean isChallengeAchieved) {
        this.isChallengeAchieved = isChallengeAchieved;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isHealthCoupon() {
        return isHealthCoupon;
    }

    public void setHealthCoupon(boolean isHealthCoupon) {
        this.isHealthCoupon = isHealthCoupon;
    }

    public boolean isFreshPassBonusPath() {
        return isFreshPassBonusPath;
    }

    public void setFreshPassBonusPath(boolean isFreshPassBonusPath) {
        this.isFreshPassBonusPath = isFreshPassBonusPath;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isFromCouponOfAEMDealCarousel() {
        return isFromCouponOfAEMDealCarousel;
    }

    public void setFromCouponOfAEMDealCarousel(boolean isFromCouponOfAEMDealCarousel) {
        this.isFromCouponOfAEMDealCarousel = isFromCouponOfAEMDealCarousel;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public String getClipTs() {
        return clipTs;
    }

    public void setClipTs(String clipTs) {
        this.clipTs = clipTs;
    }

    /**
     * Returns the list itself, not a copy, so adding to or clearing the result changes this offer.
     * The result may be null after setUpcList(null) or after unparcelling a null list.
     */
    public List<String> getUpcList() {
        return upcList;
    }

    /**
     * Stores the given reference as it is, null included; from then on the caller and this offer
     * share the same list.
     */
    public void setUpcList(List<String> upcList) {
        this.upcList = upcList;
    }

    /**
     * Returns the live list that isBuyXGetYOffer reads, so emptying the returned list makes that
     * check false at once.
     */
    public List<String> getGetEligibleUpcList() {
        return getEligibleUpcList;
    }

    /**
     * Setting null or an empty list makes isBuyXGetYOffer return false; the list is shared with
     * the caller, not copied.
     */
    public void setGetEligibleUpcList(List<String> getEligibleUpcList) {
        this.getEligibleUpcList = getEligibleUpcList;
    }

    /** Whether this is a buy X get Y offer: it lists UPCs the reward applies to. */
    public boolean isBuyXGetYOffer() {
        // Null and empty are treated the same. With a list of one UPC the result is true; with an
        // empty or null list it is false.
        return getEligibleUpcList != null && !getEligibleUpcList.isEmpty();
    }

    /** The offer's text in the applied-offers analytics value. */
    public CharSequence appliedOffersText() {
        // Holds no formatting of its own: it passes this offer to the singleton's invoke and
        // returns whatever comes back, so changes to the text belong in that formatter.
        return AppliedOffersAnalyticsOffersText.INSTANCE.invoke(this);
    }

    /** The same text for the non-digital offers value, marked "ND:" when not clippable. */
    public CharSequence appliedOffersTextForNDO() {
        // Delegates in the same way but to a separate formatter, so the two analytics texts can be
        // changed independently.
        return AppliedOffersAnalyticsForNdoOffersText.INSTANCE.invoke(this);
    }

    /**
     * Fills the details this offer lacks (texts, prices, dates, program and type) from the stored
     * copy of the same offer. Its own values and its clip and apply state are kept.
     */
    public void blendOfferDetails(OfferObject details) {
        // A null details is a no-op, and the offer is left exactly as it was.
        if (details == null) {
            return;
        }
        // A field counts as missing when it is null or the empty string; a string of spaces counts
        // as present. For example, title "" with details.title "Weekly deal" becomes "Weekly
        // deal". If details also lacks the value, the field simply takes whatever details holds,
        // so "" can turn into null.
        if (title == null || title.isEmpty()) title = details.title;
        if (desc == null || desc.isEmpty()) desc = details.desc;
        if (image == null || image.isEmpty()) image = details.image;
        // Price, regular price and price type are each filled on their own, so an offer can end up
        // keeping its own price next to the regularPrice taken from details. For example, price
        // "2.99" stays even when details.price is "3.49".
        if (price == null || price.isEmpty()) price = details.price;
        if (regularPrice == null || regularPrice.isEmpty()) regularPrice = details.regularPrice;
        if (priceType == null || priceType.isEmpty()) priceType = details.priceType;
        // Each date is filled separately, so startDate may come from this offer while endDate
        // comes from details.
        if (startDate == null || startDate.isEmpty()) startDate = details.startDate;
        if (endDate == null || endDate.isEmpty()) endDate = details.endDate;
        if (expiryDate == null || expiryDate.isEmpty()) expiryDate = details.expiryDate;
        if (dateRange == null || dateRange.isEmpty()) dateRange = details.dateRange;
        // The program and type fields are copied one by one under the same blank test; none of
        // them is derived from another.
        if (offerPgm == null || offerPgm.isEmpty()) offerPgm = details.offerPgm;
        if (subPgm == null || subPgm.isEmpty()) subPgm = details.subPgm;
        if (offerSubPgm == null || offerSubPgm.isEmpty()) offerSubPgm = details.offerSubPgm;
        if (ofrPgmTyp == null || ofrPgmTyp.isEmpty()) ofrPgmTyp = details.ofrPgmTyp;
        if (ofrProtoTyp == null || ofrProtoTyp.isEmpty()) ofrProtoTyp = details.ofrProtoTyp;
        if (offerProtoType == null || offerProtoType.isEmpty()) offerProtoType = details.offerProtoType;
        if (programSubtype == null || programSubtype.isEmpty()) programSubtype = details.programSubtype;
        if (offerProvider == null || offerProvider.isEmpty()) offerProvider = details.offerProvider;
        if (couponType == null || couponType.isEmpty()) couponType = details.couponType;
        if (itemType == null || itemType.isEmpty()) itemType = details.itemType;
        if (offerItemType == null || offerItemType.isEmpty()) offerItemType = details.offerItemType;
        if (usageType == null || usageType.isEmpty()) usageType = details.usageType;
        if (forUDescription == null || forUDescription.isEmpty()) forUDescription = details.forUDescription;
        if (ecomDescription == null || ecomDescription.isEmpty()) ecomDescription = details.ecomDescription;
        if (disclaimer == null || disclaimer.isEmpty()) disclaimer = details.disclaimer;
        if (promoText == null || promoText.isEmpty()) promoText = details.promoText;
        if (displayOfferTxt == null || displayOfferTxt.isEmpty()) displayOfferTxt = details.displayOfferTxt;
        if (units == null || units.isEmpty()) units = details.units;
        if (quantity == null || quantity.isEmpty()) quantity = details.quantity;
        // String blending ends with purchaseInd. Fields not listed above are never taken from
        // details: the ids, status, ts, clipTs, source, the bonus path, product, deal and
        // analytics fields, all ints and flags, and the eligible UPC list.
        if (purchaseInd == null || purchaseInd.isEmpty()) purchaseInd = details.purchaseInd;
        // Copies the UPCs of details into a new ArrayList, so later edits to either offer's list
        // leave the other one alone. If details has a null list, this offer keeps its own null or
        // empty list.
        if ((upcList == null || upcList.isEmpty()) && details.upcList != null) {
            upcList = new ArrayList<>(details.upcList);
        }
    }

    /** The offer's price text in the list of applied offers. */
    public CharSequence appliedOffersOnly() {
        // Delegates to a separate price formatter in the same way as the two analytics text
        // methods.
        return AppliedOffersTextPrice.INSTANCE.invoke(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, ints, bytes and string lists, with no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor replays. A new field has
        // to be added at the same position in both places; the flags argument is not consulted.
        dest.writeString(id);
        dest.writeString(offerId);
        dest.writeString(extlOfferId);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeString(regularPrice);
        dest.writeString(priceType);
        dest.writeString(priceNew);
        dest.writeString(status);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(expiryDate);
        dest.writeString(dateRange);
        dest.writeString(ts);
        dest.writeString(clipTs);
        dest.writeString(offerPgm);
        dest.writeString(subPgm);
        dest.writeString(offerSubPgm);
        dest.writeString(ofrPgmTyp);
        dest.writeString(ofrProtoTyp);
        dest.writeString(offerProtoType);
        dest.writeString(programSubtype);
        dest.writeString(offerProvider);
        dest.writeString(couponType);
        dest.writeString(itemType);
        dest.writeString(offerItemType);
        dest.writeString(vndrBannerCd);
        dest.writeString(usageType);
        dest.writeString(source);
        dest.writeString(forUDescription);
        dest.writeString(ecomDescription);
        dest.writeString(disclaimer);
        dest.writeString(promoText);
        dest.writeString(displayOfferTxt);
        dest.writeString(units);
        dest.writeString(quantity);
        dest.writeString(purchaseInd);
        dest.writeString(bonusPathStatus);
        dest.writeString(qualificationBehavior);
        dest.writeString(cmsBogoEndDate);
        dest.writeString(productId);
        dest.writeString(productUpc);
        dest.writeString(productImageUrl);
        dest.writeString(upc);
        dest.writeString(bpnId);
        dest.writeString(linkpluNumber);
        dest.writeString(dealTitle);
        dest.writeString(dealDetails);
        dest.writeString(dealPrice);
        dest.writeString(dealImageUrl);
        dest.writeString(analyticsCarouselTitle);
        dest.writeString(analyticsNavValue);
        dest.writeString(apptentiveEvent);
        dest.writeString(aemZoneAnalytics);
        dest.writeString(fromProductTitle);
        dest.writeString(dateAnalytics);
        dest.writeString(flyerTypeForAnalytics);
        dest.writeString(jsonData);
        dest.writeString(hireEvents);
        dest.writeString(hireCategories);
        dest.writeString(categoryRank);
        // The ints go after all sixty-three strings, where the constructor expects them.
        dest.writeInt(targetVal);
        dest.writeInt(progressVal);
        dest.writeInt(progressPercentage);
        dest.writeInt(bogoMin);
        dest.writeInt(bogoMax);
        // Each flag goes out as one byte, 1 or 0, because the constructor reads bytes, not
        // booleans.
        dest.writeByte((byte) (isCMSBogo ? 1 : 0));
        dest.writeByte((byte) (isCMSOffer ? 1 : 0));
        dest.writeByte((byte) (isFenrolorWS ? 1 : 0));
        dest.writeByte((byte) (isClippable ? 1 : 0));
        dest.writeByte((byte) (isClipped ? 1 : 0));
        dest.writeByte((byte) (isApplied ? 1 : 0));
        dest.writeByte((byte) (isChallengeAchieved ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeByte((byte) (isHealthCoupon ? 1 : 0));
        dest.writeByte((byte) (isFreshPassBonusPath ? 1 : 0));
        dest.writeByte((byte) (display ? 1 : 0));
        dest.writeByte((byte) (isFromCouponOfAEMDealCarousel ? 1 : 0));
        dest.writeByte((byte) (isClickable ? 1 : 0));
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null on the reading side.
        dest.writeStringList(upcList);
        dest.writeStringList(getEligibleUpcList);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * OfferObject, for instance from a Bundle; without it, unparcelling fails.
     */
    public static final Creator<OfferObject> CREATOR = new Creator<OfferObject>() {
        @Override
        public OfferObject createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which reads the fields in write
            // order.
            return new OfferObject(in);
        }

        @Override
        public OfferObject[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the framework to fill.
            return new OfferObject[size];
        }
    };

    /** The brand of the offer's products, as the offer service sends it. */
    private String brand;
    /** Marks the subscribe-and-save savings that the cart shows as one more offer; accepted, nothing reads it yet. */
    private boolean isSnsOffer;
    /** The service that grants the offer, e.g. "offerSnsSubscription"; accepted, nothing reads it yet. */
    private String serviceCode;

    /**
     * brand, isSnsOffer and serviceCode are left out of both writeToParcel and the Parcel
     * constructor. An offer rebuilt from a parcel therefore has brand and serviceCode null and
     * isSnsOffer false. Java serialization does carry these fields, since none is marked
     * transient.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * As with the other flags, the getter keeps the field's name and the setter drops its is
     * prefix.
     */
    public boolean isSnsOffer() {
        return isSnsOffer;
    }

    public void setSnsOffer(boolean isSnsOffer) {
        this.isSnsOffer = isSnsOffer;
    }

    /**
     * blendOfferDetails fills none of brand, serviceCode or type, so a merge keeps whatever this
     * offer already had, null included.
     */
    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * The offer's type as the offer database stores it; kept in memory only (not parcelled).
     */
    private String type;

    /**
     * Returns null for a new offer and for any offer rebuilt from a parcel.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
