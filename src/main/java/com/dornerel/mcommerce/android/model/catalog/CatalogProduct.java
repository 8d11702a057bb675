/*
 * Holds one catalog product as Gson fills it and answers the BaseProduct interface from it. Two
 * kinds of accessor read the same fields. The getX getters return each field exactly as received.
 * The BaseProduct overrides, such as id(), aisleId() and sellByWeight(), choose between a nested
 * object and its flat counterpart, and prefer the nested value whenever both it and its inner
 * field are non-null. Because priceInfo, aisleInfo and aisle have setters, those overrides can
 * answer differently before and after the parser fills them. Keys absent from the JSON leave
 * fields null; departmentName(), incrementWeight() and salesRank() replace null with "" or 0,
 * while the plain getters hand null on.
 */
package com.dornerel.mcommerce.android.model.catalog;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dornerel.mcommerce.android.model.BaseProduct;
import com.dornerel.mcommerce.android.model.BaseProductKt;
import com.dornerel.mcommerce.android.model.ChannelEligibility;
import com.dornerel.mcommerce.android.model.ChannelInventory;
import com.dornerel.mcommerce.android.model.ProductReview;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;

import java.util.List;

/**
 * A product of the catalog service, as Gson reads it from the product details and products
 * responses. The migrated products API sends price and aisle fields flat on the product;
 * ProductParser.parseAndMapNewDataToProduct copies them into priceInfo, aisleInfo and aisle, which
 * the rest of the app reads.
 */
public class CatalogProduct implements BaseProduct {

    /**
     * The product's own id. id() falls back to bpnId when this is null, but getId() returns it
     * unchanged, so it may return null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("pid")
    private String pid;

    /**
     * Also the fallback of id(). For a product with id null and bpnId "B1", id() returns "B1", and
     * setBpnId changes that answer.
     */
    @SerializedName("bpnId")
    private String bpnId;

    /**
     * upc() prefers this and falls back to primaryUpc only when it is null; an empty string is not
     * null, so it is returned as is.
     */
    @SerializedName("upc")
    private String upc;

    @SerializedName("primaryUpc")
    private String primaryUpc;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("cfTitle")
    private String cfTitle;

    @SerializedName("wineEligible")
    private String wineEligible;

    @SerializedName("departmentName")
    private String departmentName;

    /**
     * The flat aisle id and name. aisleId() and aisleName() return them only when aisle is null or
     * lacks that particular value.
     */
    @SerializedName("aisleId")
    private String aisleId;

    @SerializedName("aisleName")
    private String aisleName;

    @SerializedName("shelfName")
    private String shelfName;

    /**
     * aisleLocation() uses this only when the first aisleInfo entry is missing or has no location;
     * later entries are never consulted.
     */
    @SerializedName("aisleLocation")
    private String aisleLocation;

    @SerializedName("aislePositionTxt")
    private String aislePositionTxt;

    @SerializedName("shelfXcoordinateNbr")
    private String shelfXcoordinateNbr;

    @SerializedName("shelfYcoordinateNbr")
    private String shelfYcoordinateNbr;

    @SerializedName("slotXcoordinateNbr")
    private String slotXcoordinateNbr;

    @SerializedName("slotYcoordinateNbr")
    private String slotYcoordinateNbr;

    @SerializedName("fixtureXcoordinateNbr")
    private String fixtureXcoordinateNbr;

    @SerializedName("fixtureYcoordinateNbr")
    private String fixtureYcoordinateNbr;

    @SerializedName("shelfDimensionDpth")
    private String shelfDimensionDpth;

    /**
     * No override reads these flat price strings, so getPrice() and the three getters after it
     * return what the JSON held, with no fallback to priceInfo.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("basePrice")
    private String basePrice;

    @SerializedName("basePricePer")
    private String basePricePer;

    @SerializedName("pricePer")
    private String pricePer;

    /**
     * maxWeight and sellByWeight are fallbacks for maxWeight() and sellByWeight(), used when
     * priceInfo is null or lacks the value; minWeight has no such override.
     */
    @SerializedName("maxWeight")
    private String maxWeight;

    @SerializedName("minWeight")
    private String minWeight;

    @SerializedName("sellByWeight")
    private String sellByWeight;

    /**
     * The JSON sends a list here, while priceInfo gives a single string. averageWeight() takes
     * only the first element, so ["0.5", "1.0"] yields "0.5", and an empty list yields null.
     */
    @SerializedName("averageWeight")
    private List<String> averageWeight;

    @SerializedName("unitQuantity")
    private String unitQuantity;

    @SerializedName("displayType")
    private String displayType;

    @SerializedName("displayEstimateText")
    private String displayEstimateText;

    @SerializedName("displayUnitQuantityText")
    private String displayUnitQuantityText;

    /**
     * The field name differs from its JSON key. promoType() returns this only when promotion is
     * null or has no promoType of its own, while getMPromoType() always returns it.
     */
    @SerializedName("promoType")
    private String mPromoType;

    /**
     * Kept as received. Only promoEndDate() reads it, passing it through
     * ProductParser.getMonthDateYearFormat, and no getter returns the raw string.
     */
    @SerializedName("promoEndDate")
    private String promoEndDate;

    /**
     * Boxed, so an absent key stays null. salesRank() reports that null as 0, which looks the same
     * as a rank of 0 sent by the service.
     */
    @SerializedName("salesRank")
    private Integer salesRank;

    /**
     * Left null when absent. Both bestSellerRank() and isBestSellerRank() return it unchanged,
     * without the 0 default that salesRank() applies.
     */
    @SerializedName("bestSellerRank")
    private Integer bestSellerRank;

    @SerializedName("restrictedValue")
    private Integer restrictedValue;

    /**
     * Read together with channelInventory by isItemOutOfStock().
     */
    @SerializedName("inventoryAvailable")
    private Integer inventoryAvailable;

    @SerializedName("maxPurchaseQty")
    private Integer maxPurchaseQty;

    @SerializedName("channelEligibility")
    private ChannelEligibility channelEligibility;

    @SerializedName("channelInventory")
    private ChannelInventory channelInventory;

    /**
     * Boolean flags like this stay null when their key is absent, so unboxing getArProduct() and
     * similar getters into a boolean throws on null.
     */
    @SerializedName("isArProduct")
    private Boolean arProduct;

    /**
     * These flags come as strings, not booleans. isMtoProduct() and isCustomizableMtoProduct()
     * hand them on as text.
     */
    @SerializedName("isMtoProduct")
    private String isMtoProduct;

    @SerializedName("isCustomizable")
    private String isCustomizable;

    /**
     * Bound to the JSON key isWrapperProduct and read only through isWrapperProductMTO().
     */
    @SerializedName("isWrapperProduct")
    private Boolean wrapperProduct;

    @SerializedName("inStoreShoppingElig")
    private String inStoreShoppingElig;

    @SerializedName("preparationTime")
    private String preparationTime;

    @SerializedName("serviceDeptNum")
    private String serviceDeptNum;

    @SerializedName("temperatureFlag")
    private String temperatureFlag;

    @SerializedName("snapEligible")
    private Boolean snapEligible;

    @SerializedName("featured")
    private Boolean featured;

    @SerializedName("pastPurchased")
    private Boolean pastPurchased;

    @SerializedName("itemPackageQty")
    private String itemPackageQty;

    @SerializedName("itemPackageUOM")
    private String itemPackageUOM;

    @SerializedName("itemSizeQty")
    private String itemSizeQty;

    @SerializedName("sizeTagUnitOfMeasure")
    private String sizeTagUnitOfMeasure;

    /**
     * Four start and end pairs: an unqualified one plus Saturday, Sunday and holiday. Each getter
     * returns its string untouched.
     */
    @SerializedName("fulfillmentStartTime")
    private String fulfillmentStartTime;

    @SerializedName("fulfillmentEndTime")
    private String fulfillmentEndTime;

    @SerializedName("fulfillmentStartTimeSaturday")
    private String fulfillmentStartTimeSaturday;

    @SerializedName("fulfillmentEndTimeSaturday")
    private String fulfillmentEndTimeSaturday;

    @SerializedName("fulfillmentStartTimeSunday")
    private String fulfillmentStartTimeSunday;

    @SerializedName("fulfillmentEndTimeSunday")
    private String fulfillmentEndTimeSunday;

    @SerializedName("fulfillmentStartTimeHoliday")
    private String fulfillmentStartTimeHoliday;

    @SerializedName("fulfillmentEndTimeHoliday")
    private String fulfillmentEndTimeHoliday;

    /**
     * sellByWeight(), maxWeight(), averageWeight() and incrementWeight() all check this first, so
     * setPriceInfo after parsing changes all four answers.
     */
    @SerializedName("priceInfo")
    private PriceInfo priceInfo;

    /**
     * Only the first element matters, and only to aisleLocation(); a null list and an empty list
     * both count as having no entry.
     */
    @SerializedName("aisleInfo")
    private List<AisleInfo> aisleInfo;

    /**
     * aisleId() and aisleName() check their own value on this object separately. An aisle with an
     * id but no name gives the aisle's id together with the flat aisleName.
     */
    @SerializedName("aisle")
    private Aisle aisle;

    @SerializedName("productReview")
    private ProductReview productReview;

    @SerializedName("promotion")
    private Promotion promotion;

    @SerializedName("prop65")
    private Prop65 prop65;

    @SerializedName("productImages")
    private List<ProductImage> productImages;

    @SerializedName("modifiers")
    private List<Modifiers> modifiers;

    @SerializedName("details")
    private List<Detail> details;

    /** The promotion that the catalog attaches to a product. */
    public static class Promotion {
        @SerializedName("promoDescription")
        private String promoDescription;

        @SerializedName("promoText")
        private String promoText;

        /**
         * When set, this takes precedence over the product's flat promoType in
         * CatalogProduct.promoType().
         */
        @SerializedName("promoType")
        private String promoType;

        public String getPromoDescription() {
            return promoDescription;
        }

        public String getPromoText() {
            return promoText;
        }

        public String getPromoType() {
            return promoType;
        }
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getBpnId() {
        return bpnId;
    }

    public void setBpnId(String bpnId) {
        this.bpnId = bpnId;
    }

    public String getUpc() {
        return upc;
    }

    public String getPrimaryUpc() {
        return primaryUpc;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCfTitle() {
        return cfTitle;
    }

    public String getWineEligible() {
        return wineEligible;
    }

    public String getAisleId() {
        return aisleId;
    }

    public String getAisleName() {
        return aisleName;
    }

    public String getAisleLocation() {
        return aisleLocation;
    }

    public String getAislePositionTxt() {
        return aislePositionTxt;
    }

    public String getShelfXcoordinateNbr() {
        return shelfXcoordinateNbr;
    }

    public String getShelfYcoordinateNbr() {
        return shelfYcoordinateNbr;
    }

    public String getSlotXcoordinateNbr() {
        return slotXcoordinateNbr;
    }

    public String getSlotYcoordinateNbr() {
        return slotYcoordinateNbr;
    }

    public String getFixtureXcoordinateNbr() {
        return fixtureXcoordinateNbr;
    }

    public String getFixtureYcoordinateNbr() {
        return fixtureYcoordinateNbr;
    }

    public String getShelfDimensionDpth() {
        return shelfDimensionDpth;
    }

    public String getPrice() {
        return price;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getBasePricePer() {
        return basePricePer;
    }

    public String getPricePer() {
        return pricePer;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public String getSellByWeight() {
        return sellByWeight;
    }

    public List<String> getAverageWeight() {
        return averageWeight;
    }

    public String getUnitQuantity() {
        return unitQuantity;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getDisplayEstimateText() {
        return displayEstimateText;
    }

    public String getDisplayUnitQuantityText() {
        return displayUnitQuantityText;
    }

    public String getMPromoType() {
        return mPromoType;
    }

    public Integer getRestrictedValue() {
        return restrictedValue;
    }

    public Integer getInventoryAvailable() {
        return inventoryAvailable;
    }

    public Integer getMaxPurchaseQty() {
        return maxPurchaseQty;
    }

    /**
     * Despite its getter name, this does not return the channelEligibility field. It returns the
     * int that BaseProductKt.getChannelEligibility computes from this product; the raw object
     * comes from channelEligibility().
     */
    public int getChannelEligibility() {
        return BaseProductKt.getChannelEligibility(this);
    }

    @Override
    public ChannelEligibility channelEligibility() {
        return channelEligibility;
    }

    public ChannelInventory getChannelInventory() {
        return channelInventory;
    }

    public Boolean getArProduct() {
        return arProduct;
    }

    public String getServiceDeptNum() {
        return serviceDeptNum;
    }

    public String getTemperatureFlag() {
        return temperatureFlag;
    }

    public Boolean getSnapEligible() {
        return snapEligible;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public Boolean getPastPurchased() {
        return pastPurchased;
    }

    public String getItemPackageQty() {
        return itemPackageQty;
    }

    public String getItemPackageUOM() {
        return itemPackageUOM;
    }

    public String getItemSizeQty() {
        return itemSizeQty;
    }

    public String getSizeTagUnitOfMeasure() {
        return sizeTagUnitOfMeasure;
    }

    public String getFulfillmentStartTime() {
        return fulfillmentStartTime;
    }

    public String getFulfillmentEndTime() {
        return fulfillmentEndTime;
    }

    public String getFulfillmentStartTimeSaturday() {
        return fulfillmentStartTimeSaturday;
    }

    public String getFulfillmentEndTimeSaturday() {
        return fulfillmentEndTimeSaturday;
    }

    public String getFulfillmentStartTimeSunday() {
        return fulfillmentStartTimeSunday;
    }

    public String getFulfillmentEndTimeSunday() {
        return fulfillmentEndTimeSunday;
    }

    public String getFulfillmentStartTimeHoliday() {
        return fulfillmentStartTimeHoliday;
    }

    public String getFulfillmentEndTimeHoliday() {
        return fulfillmentEndTimeHoliday;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public List<AisleInfo> getAisleInfo() {
        return aisleInfo;
    }

    /**
     * Replacing the list changes aisleLocation(); passing an empty list or null makes it fall back
     * to the flat aisleLocation field.
     */
    public void setAisleInfo(List<AisleInfo> aisleInfo) {
        this.aisleInfo = aisleInfo;
    }

    public Aisle getAisle() {
        return aisle;
    }

    /**
     * Replacing the aisle changes what aisleId() and aisleName() return.
     */
    public void setAisle(Aisle aisle) {
        this.aisle = aisle;
    }

    public ProductReview getProductReview() {
        return productReview;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public Prop65 getProp65() {
        return prop65;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public List<Modifiers> getModifiers() {
        return modifiers;
    }

    public List<Detail> getDetails() {
        return details;
    }

    /**
     * Treats both null and empty as no entry, so callers need only a null check; entries after
     * index 0 are ignored.
     */
    private AisleInfo firstAisleInfo() {
        return aisleInfo == null || aisleInfo.isEmpty() ? null : aisleInfo.get(0);
    }

    @Override
    public String id() {
        // For example, id null and bpnId "B1" gives "B1", while both null gives null.
        return id != null ? id : bpnId;
    }

    @Override
    public String upc() {
        return upc != null ? upc : primaryUpc;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String bpnId() {
        return bpnId;
    }

    @Override
    public String aisleId() {
        return aisle != null && aisle.getId() != null ? aisle.getId() : aisleId;
    }

    @Override
    public String aisleName() {
        return aisle != null && aisle.getName() != null ? aisle.getName() : aisleName;
    }

    @Override
    public String aisleLocation() {
        AisleInfo info = firstAisleInfo();
        // The first entry wins only when its location is non-null; otherwise the flat field is
        // returned, which may itself be null.
        return info != null && info.getAisleLocation() != null ? info.getAisleLocation() : aisleLocation;
    }

    @Override
    public String shelfName() {
        return shelfName;
    }

    @NonNull
    @Override
    public String departmentName() {
        return departmentName != null ? departmentName : "";
    }

    @Override
    public String displayType() {
        return displayType;
    }

    @Override
    public String sellByWeight() {
        return priceInfo != null && priceInfo.getSellByWeight() != null ? priceInfo.getSellByWeight() : sellByWeight;
    }

    @Override
    public String maxWeight() {
        return priceInfo != null && priceInfo.getMaxWeight() != null ? priceInfo.getMaxWeight() : maxWeight;
    }

    @Override
    public String averageWeight() {
        // A non-null priceInfo value wins even when the flat list has entries; the list is used
        // only when priceInfo or its averageWeight is null.
        if (priceInfo != null && priceInfo.getAverageWeight() != null) return priceInfo.getAverageWeight();
        return averageWeight == null || averageWeight.isEmpty() ? null : averageWeight.get(0);
    }

    /** The weight step of a weighed product, "" when the catalog gives none. */
    @NonNull
    @Override
    public String incrementWeight() {
        // Unlike the other weight readers, there is no flat field to fall back on; only priceInfo
        // supplies this value.
        String weight = priceInfo != null ? priceInfo.getIncrementWeight() : null;
        return weight != null ? weight : "";
    }

    @Override
    public String unitQuantity() {
        return unitQuantity;
    }

    @Override
    public String promoType() {
        return promotion != null && promotion.getPromoType() != null ? promotion.getPromoType() : mPromoType;
    }

    @Override
    public String promoEndDate() {
        return ProductParser.Companion.getMonthDateYearFormat(promoEndDate);
    }

    @Override
    public int salesRank() {
        // Auto-unboxing happens only after the null check, so a missing rank returns 0 instead of
        // throwing.
        return salesRank != null ? salesRank : 0;
    }

    @Override
    public Integer bestSellerRank() {
        return bestSellerRank;
    }

    /** The best seller rank, or null when the product has none. */
    public Integer isBestSellerRank() {
        return bestSellerRank;
    }

    /** Whether the made-to-order product is a wrapper of several products. */
    public Boolean isWrapperProductMTO() {
        return wrapperProduct;
    }

    @Override
    public String isMtoProduct() {
        return isMtoProduct;
    }

    @Override
    public String isCustomizableMtoProduct() {
        return isCustomizable;
    }

    @Override
    public String inStoreShoppingElig() {
        return inStoreShoppingElig;
    }

    @Override
    public String preparationTime() {
        return preparationTime;
    }

    @Override
    public Boolean isItemOutOfStock() {
        // The negation of BaseProductKt.isInventoryAvailable over the channel inventory object and
        // the flat count, either of which may be null.
        return !BaseProductKt.isInventoryAvailable(channelInventory, inventoryAvailable);
    }

    /**
     * These fields are declared after the methods; Gson binds them by their annotations, so their
     * position in the class does not matter.
     */
    @SerializedName("storeId")
    private String storeId;

    @SerializedName("isProductTrackingDisabled")
    private Boolean isProductTrackingDisabled;

    @SerializedName("requiresReturn")
    private Boolean requiresReturn;

    @SerializedName("healthClaimsAndAllergens")
    private List<HealthClaimsAndAllergens> healthClaimsAndAllergens;

    @SerializedName("marketingContent")
    private List<MarketingContent> marketingContent;

    @SerializedName("isHhcProduct")
    private Boolean isHhcProduct;

    @SerializedName("smartLabelLink")
    private String smartLabelLink;

    @SerializedName("recycleInfo")
    private String recycleInfo;

    /** The store the catalog answered for, or null when the response names none. */
    public String getStoreId() {
        return storeId;
    }

    public Boolean getIsProductTrackingDisabled() {
        return isProductTrackingDisabled;
    }

    /** Whether the product has to be returned (for example a deposit item), null when unknown. */
    public Boolean getRequiresReturn() {
        return requiresReturn;
    }

    public List<HealthClaimsAndAllergens> getHealthClaimsAndAllergens() {
        return healthClaimsAndAllergens;
    }

    public List<MarketingContent> getMarketingContent() {
        return marketingContent;
    }

    public Boolean getIsHhcProduct() {
        return isHhcProduct;
    }

    public String getSmartLabelLink() {
        return smartLabelLink;
    }

    public String getRecycleInfo() {
        return recycleInfo;
    }

    @SerializedName("nutritionFacts")
    private List<List<NutritionFact>> nutritionFacts;

    @SerializedName("department")
    private Department department;

    /** The nutrition facts table, row by row, or null when the catalog sends none. */
    public List<List<NutritionFact>> getNutritionFacts() {
        return nutritionFacts;
    }

    /** The department the catalog files the product under, or null when the response names none. */
    public Department getDepartment() {
        return department;
    }

    /** The department of a catalog product; the product details keep its id as the department id. */
    public static class Department {
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
