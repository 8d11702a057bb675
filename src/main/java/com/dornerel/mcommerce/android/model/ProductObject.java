/*
 * Holds one catalog product for the Android shopping UI as a mutable bean of strings, numbers and
 * flags that callers fill through setters, and derives display text from them. Price text comes
 * from displayPriceForQty, which picks a formatter by the sellByWeight code and the displayType;
 * every formatter uses roundPrice and a lazily created US currency formatter. Promotion state is
 * read by isDealProduct and isBogoAvailable, and getProductPromo splits the promo description into
 * a heading and a message, then appends the end date and trigger quantity. Stock status follows
 * the app-wide delivery preference when per-channel inventory is flagged as available. The app
 * context from Settings supplies strings in getProductPromo and when PromoType is first loaded.
 */
package com.dornerel.mcommerce.android.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.MutableState;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.feature.nutrition.NutritionUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.catalog.AisleInfo;
import com.dornerel.mcommerce.android.model.catalog.Detail;
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;
import com.dornerel.mcommerce.android.model.catalog.MarketingContent;
import com.dornerel.mcommerce.android.model.catalog.Warnings;
import com.dornerel.mcommerce.android.model.searchentities.EventTracking;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements BaseUiModel through getUiType and setUiType, which read and write the private uiType
 * field declared further down.
 */
public class ProductObject implements BaseUiModel {

    /**
     * expandCollapseState starts as COLLAPSED (0). EXPANDED (1) is also the displayType value that
     * the price formatters treat as the "each" layout.
     */
    private static final int COLLAPSED = 0;
    public static final int EXPANDED = 1;
    private int id = 0;

    public Boolean isHhcProduct;
    public boolean arProduct;
    private int displayType;
    /**
     * getProductPromo splits the promo description at the first occurrence of this delimiter into
     * a heading and a message.
     */
    private final String PROMO_DELIM = ":";
    public boolean isProductTrackingDisabled = false;
    public boolean prop65WarningIconRequired = false;
    /**
     * Compose state holder for the nutrition UI. It starts null and stays null until a caller
     * assigns it.
     */
    public MutableState<NutritionUiModel> nutritionUiModel = null;


    /**
     * Returns -1 as a sentinel when no weight has been chosen, so this getter never hands back
     * null even though the field is a boxed Float.
     */
    public Float getSelectedWeight() {
		if(selectedWeight != null) {
			return selectedWeight;
		}
		else return -1f;
	}

    public void setSelectedWeight(Float selectedWeight) {
        this.selectedWeight = selectedWeight;
    }


    private String actionName;


    private ImageView animImage;

    private String pageName;

    private String carouselSection;

    private int restrictedValue;

    private String sellByWeight;

    private String promoText;

    private int triggerQty;

    private String evar12;

    private String evar14;

    private String featuredProductId;

    private boolean isFeatured;

    private String adId;

    private String agreementId;

    private String aisleId;

    private String aisleName;

    private ArrayList<OfferObject> availableOffers;

    private String productId;

    private String productUpc;

    private String sizeTagUnitOfMeasure;

    private String itemSizeQty;

    private String itemPackageQty;

    private String itemPackageUOM;

    private int channelEligibility;

    private String promoType;

    private String promoDesc;

    private String promoEndDate;

    private double price;

    private double pricePer;

    // Price for promotion
    private double promoPrice;

    public double getNetPromotionAmount() {
        return netPromotionAmount;
    }

    public void setNetPromotionAmount(double netPromotionAmount) {
        this.netPromotionAmount = netPromotionAmount;
    }

    private double netPromotionAmount;

    public double getNetPromotionAmountPer() {
        return netPromotionAmountPer;
    }

    public void setNetPromotionAmountPer(double netPromotionAmountPer) {
        this.netPromotionAmountPer = netPromotionAmountPer;
    }

    private double netPromotionAmountPer;

    private String averageWeight;

    public String getDisplayUnitQuantityText() {
        return displayUnitQuantityText;
    }

    public void setDisplayUnitQuantityText(String displayUnitQuantityText) {
        this.displayUnitQuantityText = displayUnitQuantityText;
    }

    private String imageLink;

    private String productAvgRating;

    private String productReviewDisplayEligible;

    private String productReviewWriteEligible;

    private String aisleLocation;

    private boolean isItemOutOfStock;

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    private String unitOfMeasure;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    private String sellerName;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    private String sellerId;

    public String getDisplayEstimateText() {
        return displayEstimateText;
    }

    public void setDisplayEstimateText(String displayEstimateText) {
        this.displayEstimateText = displayEstimateText;
    }

    private String displayEstimateText;

    /**
     * Reads and writes the same unitOfMeasure field as getUnitOfMeasure. Setting this therefore
     * also changes the unit shown in every price string built below.
     */
    public String getDisplayUnitQuantityTextNew() {
        return unitOfMeasure;
    }

    public void setDisplayUnitQuantityTextNew(String displayUnitQuantityTextNew) {
       this.unitOfMeasure = displayUnitQuantityTextNew;
    }

    private String displayUnitQuantityText;

    private String isArProduct;

    private String inStoreShoppingEligible;

    private String searchTerm;

    private String pfm;

    /**
     * Starts hidden. View.INVISIBLE keeps the view's layout space while not drawing it.
     */
    private int progressVisibility = View.INVISIBLE;

    private boolean itemAddedToCart;

    private boolean isItemUpdating;

    private boolean snapEligible;

    private boolean pastPurchased;

    private EventTracking eventTracking;

    private String incrementWeight;

    private String isMtoProduct;

    private String isCustomizable;

    private String preparationTime;

    /**
     * Starts as an empty string rather than null, as name does below.
     */
    private String productStatus = "";

    private String name = "";

    private float quantity;

    private float oldQuantity;

    private float previousQuantity;

    private float quantityPerOunce;

    private boolean shouldAnalyticsNavigatePreviousTrackState;

    private String productDetails;

    private float localChangeQty;

    private int isUnAvailable;

    // Nutrition information of the product
    private String nutritionDetails;

    private String comment;

    private String commentTemp;

    private Double weightIncrement;

    private Double weightStepper;

    private Double maxWeightStepper;

    public Double minWeightStepper;

    private String maxWeight;

    private String minWeight;

    private String selectedWeightType;

    public String recycleInfo;

    public String wineEligible;

    private String aemZoneAnalytics;

    public boolean isWrapperProduct() {
        return isWrapperProduct;
    }

    public void setWrapperProduct(boolean isWrapperProducts) {
        isWrapperProduct = isWrapperProducts;
    }

    private boolean isWrapperProduct;

    public int getPopItemIndex() {
        return popItemIndex;
    }

    public void setPopItemIndex(int popItemIndex) {
        this.popItemIndex = popItemIndex;
    }

    private int popItemIndex;


    public String getFixtureXcoordinateNbr() {
        return fixtureXcoordinateNbr;
    }

    public void setFixtureXcoordinateNbr(String fixtureXcoordinateNbr) {
        this.fixtureXcoordinateNbr = fixtureXcoordinateNbr;
    }

    public String getFixtureYcoordinateNbr() {
        return fixtureYcoordinateNbr;
    }

    public void setFixtureYcoordinateNbr(String fixtureYcoordinateNbr) {
        this.fixtureYcoordinateNbr = fixtureYcoordinateNbr;
    }

    public String getShelfXcoordinateNbr() {
        return shelfXcoordinateNbr;
    }

    public void setShelfXcoordinateNbr(String shelfXcoordinateNbr) {
        this.shelfXcoordinateNbr = shelfXcoordinateNbr;
    }

    public String getShelfYcoordinateNbr() {
        return shelfYcoordinateNbr;
    }

    public void setShelfYcoordinateNbr(String shelfYcoordinateNbr) {
        this.shelfYcoordinateNbr = shelfYcoordinateNbr;
    }

    public String getShelfDimensionDpth() {
        return shelfDimensionDpth;
    }

    public void setShelfDimensionDpth(String shelfDimensionDpth) {
        this.shelfDimensionDpth = shelfDimensionDpth;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getSlotXcoordinateNbr() {
        return slotXcoordinateNbr;
    }

    public void setSlotXcoordinateNbr(String slotXcoordinateNbr) {
        this.slotXcoordinateNbr = slotXcoordinateNbr;
    }

    public String getSlotYcoordinateNbr() {
        return slotYcoordinateNbr;
    }

    public void setSlotYcoordinateNbr(String slotYcoordinateNbr) {
        this.slotYcoordinateNbr = slotYcoordinateNbr;
    }

    private String fixtureXcoordinateNbr;

    private String fixtureYcoordinateNbr;

    private String shelfXcoordinateNbr;

    private String shelfYcoordinateNbr;

    private String shelfDimensionDpth;

    private String shelfName;

    private String slotXcoordinateNbr;

    private String slotYcoordinateNbr;

    private String fulfillmentStartTime;

    private String fulfillmentEndTime;

    private String fulfillmentStartTimeSaturday;

    private String fulfillmentEndTimeSaturday;

    private String fulfillmentStartTimeSunday;

    private String fulfillmentEndTimeSunday;

    private String fulfillmentStartTimeHoliday;

    private String fulfillmentEndTimeHoliday;


    public void setMaxWeightStepper(Double maxWeightStepper) {
        this.maxWeightStepper = maxWeightStepper;
    }

    public Double getMaxWeightStepper() {
        return maxWeightStepper;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public void setSelectedWeightType(String selectedWeightType) {
        this.selectedWeightType = selectedWeightType;
    }

    public String getSelectedWeightType() {
        return selectedWeightType;
    }

    public void setWeightIncrement(Double weightIncrement) {
        this.weightIncrement = weightIncrement;
    }

    public Double getWeightIncrement() {
        return weightIncrement;
    }

    /**
     * This enum shares its name with the productStatus String field. Java keeps type names and
     * field names apart, so both compile, and the field accepts any free-form string, not only
     * these constants.
     */
    public enum productStatus {
        ITEM_ADDED,
        ITEM_UPDATED,
        ITEM_NO_CHANGES
    }

	public Double getWeightStepper() {
		return weightStepper;
	}

	public void setWeightStepper(Double weightStepper) {
		this.weightStepper = weightStepper;
	}

    private String temperatureFlag;

    private String pageImpressionId;

	private String unavailableReason;

    public Boolean isWeightAdded;
	private Float selectedWeight;
    public List<Detail> details;

    public List<HealthClaimsAndAllergens> healthClaimsAndAllergens;

    public List<String> productImages;

    public List<MarketingContent> marketingContent;

    public List<Warnings> warnings;

    public String storeId;

    private int dbId;

    private int itemType;

    public String bpnId;

    public String smartLabelLink;

    /**
     * Public and filled lazily by getPriceFormatter. A formatter assigned here beforehand is used
     * as is by getPriceDescription and getPricePerDescription.
     */
    public NumberFormat priceFormatter;

    private int salesRank;

    private int isClubSpecials;

    private int isBestSellerRank;

    private int isBogoSpecials;

    private String aislePositionTxt;

    private int maxPurchaseQty;

    public int shippingChannelInventory;

    private String prop65WarningTypeCD;

    private String prop65WarningText;

    public String getServiceDeptNum() {
        return serviceDeptNum;
    }

    public void setServiceDeptNum(String serviceDeptNum) {
        this.serviceDeptNum = serviceDeptNum;
    }

    private String serviceDeptNum;


    public ArrayList<AisleInfo> aisleInfo;

    private String inlinePromoImage;

    private String inlinePromoId;

    public String departmentId;


    public String getAislePositionTxt() {
		return aislePositionTxt;
	}

	public void setAislePositionTxt(String aislePositionTxt) {
		this.aislePositionTxt = aislePositionTxt;
	}

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    private String departmentName;

    public String getPreparationTime() {
		return preparationTime;
	}

	public void setPreparationTime(String preparationTime) {
		this.preparationTime = preparationTime;
	}

    public String getCommentTemp() {
		return commentTemp;
	}

	public void setCommentTemp(String commentTemp) {
		this.commentTemp = commentTemp;
	}

	public void setUnavailableReason(String unavailableReason) {
		this.unavailableReason = unavailableReason;
	}

	public String getUnavailableReason() {
		return unavailableReason;
	}

    public boolean isItemUpdating() {
		return isItemUpdating;
	}

	public void setItemUpdating(boolean isItemUpdating) {
		this.isItemUpdating = isItemUpdating;
	}

	public int getSalesRank() {
        return salesRank;
    }

    public void setSalesRank(int salesRank) {
        this.salesRank = salesRank;
    }


    public String getIncrementWeight() {
        return incrementWeight;
    }

    public void setIncrementWeight(String incrementWeight) {
        this.incrementWeight = incrementWeight;
    }

    public String getIsMtoProduct() {
        return isMtoProduct;
    }

    public void setIsMtoProduct(String isMtoProduct) {
        this.isMtoProduct = isMtoProduct;
    }

    public String getIsCustomizable() {
        return isCustomizable;
    }

    public void setIsCustomizable(String isCustomizable) {
        this.isCustomizable = isCustomizable;
    }

    /**
     * Date pattern passed to Utils.convertToStandardDateFormat when a promo end date is shown in
     * TEXT_MONTH form. It is public and not final, so changing it affects every product.
     */
    public static String DATE_FORMAT = "MM/dd/yyyy";



    /**
     * Nothing is required at construction. Every field starts at its Java default or at the
     * initialiser above, and callers set the rest through setters.
     */
    public ProductObject() {


    }

    public String getAdId() {
        return adId;
    }

    public String getSellByWeight() {
        return sellByWeight;
    }

    public int getDbId() {
        return dbId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Each constant carries the image-server preset name that getImageUrl places between "?$" and
     * "$" in the query.
     */
    public enum ProductImageDimensions {
        CARD_OLD("app-product-card-android"),
        CARD("app-product-card"),
        DETAILS("app-product-details"),
        DETAILS_OLD("app-product-details-android"),
        CART("app-product-cart");

        public final String dimensPreset;

        ProductImageDimensions(String inDimensPreset) {
            dimensPreset = inDimensPreset;
        }
    }

    /**
     * Builds the URL as base + "/" + productId + "?$" + preset + "$". For example, CARD for
     * product 123 gives <base>/123?$app-product-card$. Returns null when Settings has no base
     * image URL.
     */
    public String getImageUrl(ProductImageDimensions imgDimens) {
        if (Settings.getProductImageURL() != null) {
            // For one particular image-server base, a DETAILS request uses the DETAILS_OLD preset
            // instead. Every other base and preset passes through unchanged.
            if (Settings.getProductImageURL().contains("https://s7d2.scene7.com/is/image/ABS") && imgDimens.dimensPreset.equals(ProductImageDimensions.DETAILS.dimensPreset)) {
                return Settings.getProductImageURL() + "/" + getProductId() + "?$" + ProductImageDimensions.DETAILS_OLD.dimensPreset + "$";
            }
            return Settings.getProductImageURL() + "/" + getProductId() + "?$" + imgDimens.dimensPreset + "$";
        } else {
            return null;
        }
    }

    /**
     * Returns true if the product is on promotion
     *
     * @return
     */
    public boolean isDealProduct() {
        // Checked first so that unavailable or zero-priced items never count as deals, even when
        // offers are attached.
        if (isUnAvailable == 1 || price == 0) {
            // if this product is unavailable or price is 0 then it is not on promotion
            return false;
        }

        // Any attached offer is enough to count as a deal, whatever promoType says.
        if (availableOffers != null && !availableOffers.isEmpty()) {
            return true;
        }

        // A "P" promotion counts only when promoPrice is set and the regular price is below it.
        // For example, price 4.99 with promoPrice 5.99 returns true, while price 5.99 with
        // promoPrice 4.99 falls through and ends false.
        if (promoPrice != 0 && price < promoPrice && "P".equalsIgnoreCase(promoType)) {
            return true;
        }

        // Types "B" and "M" count as deals without any price comparison. Calling equalsIgnoreCase
        // on the literal keeps a null promoType from throwing; null simply matches nothing.
        if ("B".equalsIgnoreCase(promoType) || "M".equalsIgnoreCase(promoType)) {
            return true;
        }

        return false;
    }

    /**
     * Returns formatted price amount
     *
     * @return
     */
    private String getPriceDescription() {
        // Formats with the US currency instance, so 3.5 becomes "$3.50".
        return getPriceFormatter().format(price);
    }

    /**
     * Returns price per amount that includes the unit description
     *
     * @return
     */
    private String getPricePerDescription() {
        // Empty when there is no unit. Otherwise, pricePer 5.99 with unit " LB " gives "$5.99 /
        // lb".
        String priceDisplay = "";
        if (unitOfMeasure != null) {
            priceDisplay = getPriceFormatter().format(pricePer) + " / " + unitOfMeasure.trim().toLowerCase();
        }

        return priceDisplay;
    }

    /**
     * This method is for getting the price description based on the quantity.
     * Otherwise return the current price of the item even if it is for 1 each, tbs, pound, or etc
     *
     * @param quantity
     * @return
     */
    public PriceWrapper displayPriceForQty(double quantity) {

        // Built first and returned for a null or unrecognised sellByWeight code. Every path
        // therefore yields a wrapper with the price text, the per-unit text, the raw price and no
        // indicator.
        PriceWrapper wrapper = new PriceWrapper(getPriceDescription(), getPricePerDescription(), getPrice(), null);

        // This check is needed because a switch on a null String throws NullPointerException.
        if (sellByWeight == null) {
            return wrapper;
        }

        // Codes are matched case-sensitively, so "i" or "w" falls to the default. Only the "P" and
        // "W" formatters use the quantity.
        switch (sellByWeight) {
            case "I":
                return displayPriceForSellByWeightI();

            case "P":
                return displayPriceForSellByWeightP(quantity);

            case "W":
                return displayPriceForSellByWeightW(quantity);

            // doesn't change based on quantity
            default:
                return wrapper;
        }
    }

    /**
     * Price description for products sold by weight type "I"
     *
     * @return
     */
    private PriceWrapper displayPriceForSellByWeightI() {

        // Starts as the currency text. With no unit, the wrapper keeps it together with an empty
        // per-unit text, a value of 0 and no indicator.
        String priceDisplay = getPriceDescription();
        String indicator = null;

        double priceVal = 0.00d;
        String pricePer = "";
        if (unitOfMeasure != null) {
            // No Locale is passed, so the default locale's decimal mark is used. The unit is
            // lower-cased here but not trimmed.
            pricePer = String.format("$%.2f / %s", this.pricePer, unitOfMeasure.toLowerCase());

            // Any displayType other than EXPANDED (1) shows the bare rounded price. EXPANDED
            // appends "/each" and sets the "each" indicator, so price 3.456 gives "$3.46/each".
            if (displayType != EXPANDED) {
                priceDisplay = String.format("$%.2f", roundPrice(price));
                priceVal = roundPrice(price);
            } else {
                priceDisplay = String.format("$%.2f/each", roundPrice(price));
                priceVal = roundPrice(price);
                indicator = "each";
            }
        }

        return new PriceWrapper(priceDisplay, pricePer, priceVal, indicator);
    }

    /**
     * Rounds to cents with Math.round on price times 100. For example, 3.456 becomes 345.6, rounds
     * to 346 and returns 3.46.
     */
    private double roundPrice(double price) {
        double decimal = 100;

        double len = price;
        len = Math.round(len * decimal);
        len = len / decimal;
        return len;
    }

    /**
     * Price description for products sold by weight type "W"
     *
     * @param qty
     * @return
     */
    private PriceWrapper displayPriceForSellByWeightW(double qty) {

        // Stays as the currency text unless a branch below replaces it. With a null unit, the
        // wrapper returns it with an empty description, a value of 0 and no indicator.
        String priceDisplayAddCart = getPriceDescription();

        String priceDisplayDesc = "";
        String indicator = null;

        double priceVal = 0.00d;
        if (unitOfMeasure != null) {
            // This local copy is lower-cased in the US locale and trimmed, and it shadows the
            // field. Code below that writes this.unitOfMeasure uses the raw field value instead.
            String unitOfMeasure = this.unitOfMeasure.toLowerCase(Locale.US).trim();
            double priceValForRound = roundPrice(price);
            // First pass. Only case 1 sets values that survive, because the second switch below
            // overwrites the description for every other displayType.
            switch (displayType) {
                case 0: {
                    priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure);

                    break;
                }
                case 1: {
                    try {
                        // An empty average weight or "0.0" falls back to the per-unit price text.
                        // Otherwise the description estimates the total weight: averageWeight
                        // "1.25", qty 2 and unit "Lb" give "approx. 2.50 LBs", because %S
                        // upper-cases the unit before the literal "s".
                        if (!TextUtils.isEmpty(averageWeight) && !averageWeight.equals("0.0")) {
                            // A non-numeric averageWeight throws here. The catch reports the error
                            // and skips the rest of the block, leaving an empty description, the
                            // currency cart text, a value of 0 and no indicator.
                            double weight = Double.valueOf(averageWeight);
                            double approximateRange = weight * qty;


                            priceDisplayDesc = String.format("approx. %.2f %Ss", approximateRange, this.unitOfMeasure.trim().toLowerCase());
                        } else {
                            priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase(Locale.US).trim());
                        }
                        priceDisplayAddCart = String.format("$%.2f/each", priceValForRound);
                        // Formatted with Locale.US so the decimal mark is a dot that
                        // Double.parseDouble accepts. The result is the rounded price as a double,
                        // such as 3.46.
                        priceVal = Double.parseDouble(String.format(Locale.US, "%.2f", priceValForRound));
                        indicator = "each";
                    } catch (NumberFormatException exception) {
                        AuditEngineKt.reportError(exception);
                    }
                    break;
                }
                case 2: {
                    priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase(Locale.US).trim());

                    break;
                }
            }
            // Second pass. It sets the final strings for every displayType except 1.
            switch (displayType) {
                case 1: {
                    // the "each" display is fully handled above
                    break;
                }
                default: {
                    try {
                        // The description uses the trimmed lower-case local unit, while the cart
                        // text and indicator use the field as stored. For example, price 3.456,
                        // pricePer 5.99 and unit "LB" give "$3.46/LB", "$5.99 / lb", 3.46 and
                        // "lb".
                        priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure);
                        priceDisplayAddCart =  String.format("$%.2f/%s", priceValForRound, this.unitOfMeasure);
                        priceVal = Double.parseDouble(String.format(Locale.US, "%.2f", priceValForRound));
                        indicator = this.unitOfMeasure.toLowerCase();
                    } catch (NumberFormatException exception) {
                        AuditEngineKt.reportError(exception);
                    }
                }
            }
        }
        return new PriceWrapper(priceDisplayAddCart, priceDisplayDesc, priceVal, indicator);
    }

    /**
     * Price description for products sold by weight type "P"
     *
     * @param qty
     * @return
     */
    private PriceWrapper displayPriceForSellByWeightP(double qty) {

        // With a null unitOfMeasure, this formatter falls back the same way as the others:
        // currency text, an empty description, a value of 0 and no indicator.
        String priceDisplay = getPriceDescription();
        String priceDisplayDesc = "";
        String indicator = null;
        double priceVal = 0.00d;

        if (unitOfMeasure != null) {
            double priceValForRound = roundPrice(price);
            // Every branch that has a unit reports the rounded price as the value and "each" as
            // the indicator.
            priceVal = priceValForRound;
            switch (displayType) {
                // Layout 1 shows "$x.xx/each". Given a non-zero average weight, it also shows an
                // estimated total, such as "approx. 2.50 LBs" for averageWeight "1.25" and qty 2.
                // A parse failure is reported and leaves the description empty.
                case 1: {
                    priceDisplay = String.format("$%.2f/each", priceValForRound);
                    if (!TextUtils.isEmpty(averageWeight) && !averageWeight.equals("0.0")) {
                        try {
                            double weight = Double.valueOf(averageWeight);
                            double fixedWeight = qty;
                            double approximateRange = weight * fixedWeight;
                            priceDisplayDesc = String.format("approx. %.2f %Ss", approximateRange, unitOfMeasure.trim().toLowerCase());
                        } catch ( NumberFormatException exception) {
                            AuditEngineKt.reportError(exception);
                        }
                    } else {
                        priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase(Locale.US).trim());
                    }
                    indicator = "each";

                    break;
                }
                // Layout 2 pairs the "/each" cart text with the per-unit price, giving
                // "$3.46/each" and "$5.99 / lb".
                case 2: {
                    priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase());
                    priceDisplay = String.format("$%.2f/each", priceValForRound);
                    indicator = "each";

                    break;
                }
                // Any other layout, including 0, shows the bare rounded price, such as "$3.46".
                default: {
                    priceDisplayDesc = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase(Locale.US).trim());
                    priceDisplay = String.format("$%.2f", priceValForRound);
                    indicator = "each";

                    break;
                }
            }
        }
        return new PriceWrapper(priceDisplay, priceDisplayDesc, priceVal, indicator);
    }

    public String getNutritionDetails() {
        return nutritionDetails;
    }

    public void setNutritionDetails(String nutritionDetails) {
        this.nutritionDetails = nutritionDetails;
    }

    /**
     * True converts the raw end date with DATE_FORMAT through Utils. False returns it as stored,
     * which may be null.
     */
    private String getFormattedPromoEndDate(boolean isFormattingRequired) {
        String endDate = null;

        if (isFormattingRequired) {
            endDate = Utils.convertToStandardDateFormat(promoEndDate, DATE_FORMAT);
        } else {
            endDate = promoEndDate;
        }

        return endDate;
    }

    public enum PromoEndDateFormat {
        NUMERIC_MONTH, // 09/10
        TEXT_MONTH // Sept 10
    }

    /**
     * Always returns a ProductPromo. isOnPromo stays false and the heading and message stay empty
     * when there is no promo description, the price is zero or less, or the cleaned text is empty
     * or the word "null". Example with no app context, promoDesc "Club Price: Save $1", end date
     * "09/10", NUMERIC_MONTH and triggerQty 0: the heading is "Club Price" and the message is
     * "Save $1 ( Offer valid for orders through 09/10)".
     */
    public ProductPromo getProductPromo(PromoEndDateFormat dateFormat) {
        // May be null. In that case the code below uses a fixed English lead-in and skips the BOGO
        // check.
        final Context context = Settings.GetSingltone().getAppContext();

        ProductPromo productPromo = new ProductPromo();
        final String promoMessage = getPromoDesc(); // CMS content e.g. Club Price: Offer Valid through

        // Checked before any text work, so a price of zero or less hides the promo even when a
        // description exists.
        if (promoMessage == null || getPrice() <= 0) {
            return productPromo;
        }

        // Replaces control characters from U+0001 to U+001A with spaces before trimming. That
        // range includes tab, line feed and carriage return.
        String origin = promoMessage.replaceAll("[\\x01-\\x1A]", " ").trim();

        if (TextUtils.isEmpty(origin) || origin.equalsIgnoreCase("null")) {
            return productPromo;
        }

        // Steps to generate the main message with ending
        // [#1] Determine if we need show promo info
        productPromo.setOnPromo(true);

        // [#2] parse the raw message
        if (origin.contains(PROMO_DELIM)) {
            // The limit of 2 splits only at the first colon, so any later colons stay in the
            // message.
            String[] result = origin.split(PROMO_DELIM, 2);

            if (result != null && result.length > 1) {
                // [#3.1] Save the left as the title
                productPromo.setPromoHeading(result[0]);

                // TEXT_MONTH converts the end date with DATE_FORMAT, while NUMERIC_MONTH appends
                // promoEndDate as stored. A null date becomes an empty string so the message never
                // shows "null".
                String ending_1 = dateFormat == PromoEndDateFormat.TEXT_MONTH ? getFormattedPromoEndDate(true) : getPromoEndDate(true);
                if (ending_1 == null) {
                    ending_1 = "";
                }

                // [#3.2] Save the right as main content with ending for valid date
                String offerTillDate = null;
                if (context != null) {
                    offerTillDate = context.getResources().getString(R.string.offer_valid_out);
                } else {
                    offerTillDate = " ( Offer valid for orders through ";
                }
                // Pads the lead-in with a space on each side, whichever string supplied it, so it
                // never runs into the message or the date.
                if (!offerTillDate.startsWith(" ")) {
                    offerTillDate = " " + offerTillDate;
                }
                if (!offerTillDate.endsWith(" ")) {
                    offerTillDate = offerTillDate + " ";
                }
                // bogoText is used only for the BOGO comparison below. mainMessage is what gets
                // shown.
                String mainMessage = result[1].trim();
                String bogoText = mainMessage.trim().replace("\r\n", " ");

                // Matches when the message contains the upper-cased BOGO title or equals it
                // ignoring case. In that case the heading becomes the BOGO label and the message
                // keeps only the lead-in and the date.
                if (context != null && (bogoText.contains(context.getResources().getString(R.string.bogo_title).toUpperCase()) || bogoText.equalsIgnoreCase(context.getResources().getString(R.string.bogo_title)))) {
                    productPromo.setPromoHeading(context.getResources().getString(R.string.specials_bogo));
                    mainMessage = offerTillDate + ending_1;
                } else {
                    mainMessage = mainMessage + offerTillDate + ending_1;
                }

                // [#3.3] Close the parentheses, adding the qty trigger case
                if (getTriggerQty() >= 2) {
                    mainMessage = mainMessage + " - add " + getTriggerQty() + " for offer )";
                } else {
                    mainMessage = mainMessage + ")";
                }

                productPromo.setPromoMessage(mainMessage);
            } else {
                productPromo.setPromoMessage(origin);
            }
        } else {
            productPromo.setPromoMessage(origin);
        }

        return productPromo;
    }

    /**
     * SUMMARY:
     * Content description for product name
     *
     * @return String
     */
    public String getNameContentDesc() {
        // Lower-cases the name before Utils formats it. A null name gives an empty string.
        if (getName() != null) {
            return Utils.productNameDescriptionForDisplay(getName().toLowerCase());
        }
        return "";
    }

    /**
     * BOGO Availability check for product
     *
     * @param productObject
     * @return
     */
    public static Boolean isBogoAvailable(final ProductObject productObject) {
        // Static and null-tolerant. It returns false for a null product, a price of zero or less,
        // any non-zero isUnAvailable or a null promoType. It returns true only for type "B" or "M"
        // in either case.
        boolean ret = false;

        if (productObject == null || !(productObject.getPrice() > 0) || productObject.isUnAvailable != 0 || productObject.promoType == null) {
            return ret;
        }

        if (productObject.promoType.equalsIgnoreCase("B") || productObject.promoType.equalsIgnoreCase("M")) {
            ret = true;
        }

        return ret;
    }

    /**
     * The constants read string resources through the Settings app context when the enum class is
     * first initialised, so that context must be set before PromoType is first used. "B" and "M"
     * share the BOGO label.
     */
    public enum PromoType {
        B(Settings.GetSingltone().getAppContext().getString(R.string.specials_bogo)),
        M(Settings.GetSingltone().getAppContext().getString(R.string.specials_bogo)),
        P(Settings.GetSingltone().getAppContext().getString(R.string.specials_club_card_singular)),; // Promotion

        private final String promoText;
        PromoType(final String promoText) {
            this.promoText = promoText;
        }

        public String getPromoText() {
            return promoText;
        }
    }

    /**
     * Non-static inner class, so each instance belongs to a ProductObject. Its setters are
     * package-private, so only code in this package fills it, as getProductPromo does.
     */
    public class ProductPromo {
        private boolean isOnPromo = false; // if on promotion or any other should be shown, true will show the promo info
        private String promoHeading = "";// promo heading, e.g. Club Price
        private String promoMessage = "";// promo description

        public String getPromoHeading() {
            return promoHeading;
        }

        public String getPromoMessage() {
            return promoMessage;
        }

        public boolean isOnPromo() {
            return isOnPromo;
        }

        void setOnPromo(final boolean onPromo) {
            isOnPromo = onPromo;
        }

        void setPromoHeading(String promoHeading) {
            this.promoHeading = promoHeading;
        }

        void setPromoMessage(String promoMessage) {
            this.promoMessage = promoMessage;
        }
    }




    /**
     * Returns raw-typed string tags: "sponsored" if featured and "past-purchase" if past
     * purchased, in that order. When neither flag is set, the list holds only "not-recommended".
     */
    public ArrayList getRecommendations() {
        ArrayList categories = new ArrayList<String>();
        if (isFeatured) {
            categories.add("sponsored");
        }

        if (pastPurchased) {
            categories.add("past-purchase");
        }

        if (categories.isEmpty()) {
            categories.add("not-recommended");
        }

        return categories;
    }

    /**
     * Handling instore, delivery, and pickup channel
     *
     *
     * @return
     */
    public boolean isItemOutOfStock() {
        // When channel inventory is flagged TRUE, the answer comes from the count for the
        // currently selected delivery preference, and only a count of exactly zero means out of
        // stock. When the flag is null or FALSE, the method returns the stored flag set through
        // setItemOutOfStock.
        Boolean isOutOfStock = false;
        if (channelInventoryAvailable != null && channelInventoryAvailable) {
            // Reads the app-wide delivery preferences on every call, so the result can change
            // without this object changing.
            String selectedChannelType = Utils.getChannelType(DeliveryTypePreferences.getDeliveryTypePreferences().getSelectedDeliveryPreferenceType()).toLowerCase();
            if(selectedChannelType.equalsIgnoreCase(ChannelType.PICKUP.getChannel())){
                if(pickupChannelInventory == 0) {
                    isOutOfStock = true;
                }
            }
            else if(selectedChannelType.equalsIgnoreCase(ChannelType.DELIVERY.getChannel())){
                if(deliveryChannelInventory == 0) {
                    isOutOfStock = true;
                }
            }
            else{
                // Any channel other than pickup or delivery uses the in-store count.
                if(instoreChannelInventory == 0) {
                    isOutOfStock = true;
                }

            }
            return isOutOfStock;
        } else {
            return this.isItemOutOfStock;
        }
    }

    /**
     * Synchronized so that concurrent first calls on one object create only one formatter. Later
     * calls return the cached instance.
     */
    private synchronized NumberFormat getPriceFormatter() {
        if (priceFormatter == null) {
            priceFormatter = NumberFormat.getCurrencyInstance(Locale.US);
        }

        return priceFormatter;
    }

    @Override
    public int getUiType() {
        return uiType;
    }

    @Override
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    /**
     * Backs the BaseUiModel uiType getter and setter and starts at 0.
     */
    private int uiType;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getAemZoneAnalytics() {
        return aemZoneAnalytics;
    }

    public void setAemZoneAnalytics(String aemZoneAnalytics) {
        this.aemZoneAnalytics = aemZoneAnalytics;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getAisleId() {
        return aisleId;
    }

    public String getAisleLocation() {
        return aisleLocation;
    }

    public String getAisleName() {
        return aisleName;
    }

    public ImageView getAnimImage() {
        return animImage;
    }

    public ArrayList<OfferObject> getAvailableOffers() {
        return availableOffers;
    }

    public String getAverageWeight() {
        return averageWeight;
    }

    public String getCarouselSection() {
        return carouselSection;
    }

    public int getChannelEligibility() {
        return channelEligibility;
    }

    public Boolean getChannelInventoryAvailable() {
        return channelInventoryAvailable;
    }

    public String getComment() {
        return comment;
    }

    public int getDeliveryChannelInventory() {
        return deliveryChannelInventory;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getEvar12() {
        return evar12;
    }

    public String getEvar14() {
        return evar14;
    }

    public EventTracking getEventTracking() {
        return eventTracking;
    }

    public int getExpandCollapseState() {
        return expandCollapseState;
    }

    public String getFeaturedProductId() {
        return featuredProductId;
    }

    public String getFulfillmentEndTime() {
        return fulfillmentEndTime;
    }

    public String getFulfillmentEndTimeHoliday() {
        return fulfillmentEndTimeHoliday;
    }

    public String getFulfillmentEndTimeSaturday() {
        return fulfillmentEndTimeSaturday;
    }

    public String getFulfillmentEndTimeSunday() {
        return fulfillmentEndTimeSunday;
    }

    public String getFulfillmentStartTime() {
        return fulfillmentStartTime;
    }

    public String getFulfillmentStartTimeHoliday() {
        return fulfillmentStartTimeHoliday;
    }

    public String getFulfillmentStartTimeSaturday() {
        return fulfillmentStartTimeSaturday;
    }

    public String getFulfillmentStartTimeSunday() {
        return fulfillmentStartTimeSunday;
    }

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getInStoreShoppingEligible() {
        return inStoreShoppingEligible;
    }

    public String getInlinePromoId() {
        return inlinePromoId;
    }

    public String getInlinePromoImage() {
        return inlinePromoImage;
    }

    public int getInstoreChannelInventory() {
        return instoreChannelInventory;
    }

    public String getIsArProduct() {
        return isArProduct;
    }

    public int getIsBestSellerRank() {
        return isBestSellerRank;
    }

    public int getIsBogoSpecials() {
        return isBogoSpecials;
    }

    public int getIsClubSpecials() {
        return isClubSpecials;
    }

    public int getIsUnAvailable() {
        return isUnAvailable;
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

    public int getItemType() {
        return itemType;
    }

    public float getLocalChangeQty() {
        return localChangeQty;
    }

    public int getMaxPurchaseQty() {
        return maxPurchaseQty;
    }

    public String getName() {
        return name;
    }

    public float getOldQuantity() {
        return oldQuantity;
    }

    public String getPageImpressionId() {
        return pageImpressionId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPfm() {
        return pfm;
    }

    public int getPickupChannelInventory() {
        return pickupChannelInventory;
    }

    public float getPreviousQuantity() {
        return previousQuantity;
    }

    public double getPrice() {
        return price;
    }

    public double getPricePer() {
        return pricePer;
    }

    public String getProductAvgRating() {
        return productAvgRating;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The review count and the average rating share the productAvgRating field, so setting either
     * one overwrites the other.
     */
    public String getProductReviewCount() {
        return productAvgRating;
    }

    public String getProductReviewDisplayEligible() {
        return productReviewDisplayEligible;
    }

    public String getProductReviewWriteEligible() {
        return productReviewWriteEligible;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getProductUpc() {
        return productUpc;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public String getPromoDesc() {
        return promoDesc;
    }

    public String getPromoEndDate() {
        return promoEndDate;
    }

    /**
     * Returns promoEndDate as stored for either flag value. getProductPromo relies on this raw
     * value for NUMERIC_MONTH.
     */
    public String getPromoEndDate(boolean isFormattingRequired) {
        return promoEndDate;
    }

    public double getPromoPrice() {
        return promoPrice;
    }

    public String getPromoText() {
        return promoText;
    }

    public String getPromoType() {
        return promoType;
    }

    public float getQuantity() {
        return quantity;
    }

    public float getQuantityPerOunce() {
        return quantityPerOunce;
    }

    public int getRestrictedValue() {
        return restrictedValue;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean getShouldAnalyticsNavigatePreviousTrackState() {
        return shouldAnalyticsNavigatePreviousTrackState;
    }

    public String getSizeTagUnitOfMeasure() {
        return sizeTagUnitOfMeasure;
    }

    public boolean getSnapEligible() {
        return snapEligible;
    }

    public String getTemperatureFlag() {
        return temperatureFlag;
    }

    public Boolean getWeightAdded() {
        return isWeightAdded;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isItemAddedToCart() {
        return itemAddedToCart;
    }

    public boolean isPastPurchased() {
        return pastPurchased;
    }

    /**
     * Any restrictedValue above zero marks the product restricted. Zero and negative values do
     * not.
     */
    public boolean isRestricted() {
        return restrictedValue > 0;
    }

    public void setAgreementId(String inAgreementId) {
        agreementId = inAgreementId;
    }

    public void setAisleId(String inAisleId) {
        aisleId = inAisleId;
    }

    public void setAisleLocation(String inAisleLocation) {
        aisleLocation = inAisleLocation;
    }

    public void setAisleName(String inAisleName) {
        aisleName = inAisleName;
    }

    public void setAnimImage(ImageView inImage) {
        animImage = inImage;
    }

    public void setAvailableOffers(ArrayList<OfferObject> inAvailableOffers) {
        availableOffers = inAvailableOffers;
    }

    public void setAverageWeight(String inAverageWeight) {
        averageWeight = inAverageWeight;
    }

    public void setBpnId(String inBpnId) {
        bpnId = inBpnId;
    }

    public void setCarouselSection(String inCarouselSection) {
        carouselSection = inCarouselSection;
    }

    public void setChannelEligibility(int inChannelEligibility) {
        channelEligibility = inChannelEligibility;
    }

    /**
     * Both null and FALSE make isItemOutOfStock use the stored flag instead of the per-channel
     * counts.
     */
    public void setChannelInventoryAvailable(Boolean isChannelInventoryAvailable) {
        channelInventoryAvailable = isChannelInventoryAvailable;
    }

    public void setComment(String inComment) {
        comment = inComment;
    }

    public void setDbId(int inDbId) {
        dbId = inDbId;
    }

    public void setDeliveryChannelInventory(int inDeliveryChannelInventory) {
        deliveryChannelInventory = inDeliveryChannelInventory;
    }

    /**
     * Selects the layout the price formatters use. Value 1 is the "each" layout, and 0, 2 and
     * other values are handled separately for each sell-by-weight code.
     */
    public void setDisplayType(int inDisplayType) {
        displayType = inDisplayType;
    }

    public void setEvar12(String inEvar12) {
        evar12 = inEvar12;
    }

    public void setEvar14(String inEvar14) {
        evar14 = inEvar14;
    }

    public void setEventTracking(EventTracking inEventTracking) {
        eventTracking = inEventTracking;
    }

    public void setExpandCollapseState(int inExpandCollapseState) {
        expandCollapseState = inExpandCollapseState;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setFeaturedProductId(String inFeaturedProductId) {
        featuredProductId = inFeaturedProductId;
    }

    public void setFulfillmentEndTime(String fulfillmentEndTime) {
        this.fulfillmentEndTime = fulfillmentEndTime;
    }

    public void setFulfillmentEndTimeHoliday(String fulfillmentEndTimeHoliday) {
        this.fulfillmentEndTimeHoliday = fulfillmentEndTimeHoliday;
    }

    public void setFulfillmentEndTimeSaturday(String fulfillmentEndTimeSaturday) {
        this.fulfillmentEndTimeSaturday = fulfillmentEndTimeSaturday;
    }

    public void setFulfillmentEndTimeSunday(String fulfillmentEndTimeSunday) {
        this.fulfillmentEndTimeSunday = fulfillmentEndTimeSunday;
    }

    public void setFulfillmentStartTime(String fulfillmentStartTime) {
        this.fulfillmentStartTime = fulfillmentStartTime;
    }

    public void setFulfillmentStartTimeHoliday(String fulfillmentStartTimeHoliday) {
        this.fulfillmentStartTimeHoliday = fulfillmentStartTimeHoliday;
    }

    public void setFulfillmentStartTimeSaturday(String fulfillmentStartTimeSaturday) {
        this.fulfillmentStartTimeSaturday = fulfillmentStartTimeSaturday;
    }

    public void setFulfillmentStartTimeSunday(String fulfillmentStartTimeSunday) {
        this.fulfillmentStartTimeSunday = fulfillmentStartTimeSunday;
    }

    public void setId(int inId) {
        id = inId;
    }

    public void setImageLink(String inImageLink) {
        imageLink = inImageLink;
    }

    public void setInStoreShoppingEligible(String inInStoreShoppingEligible) {
        inStoreShoppingEligible = inInStoreShoppingEligible;
    }

    public void setInlinePromoId(String inInlinePromoId) {
        inlinePromoId = inInlinePromoId;
    }

    public void setInlinePromoImage(String inInlinePromoImage) {
        inlinePromoImage = inInlinePromoImage;
    }

    public void setInstoreChannelInventory(int inInstoreChannelInventory) {
        instoreChannelInventory = inInstoreChannelInventory;
    }

    public void setIsArProduct(String inIsArProduct) {
        isArProduct = inIsArProduct;
    }

    public void setIsBestSellerRank(int inIsBestSellerRank) {
        isBestSellerRank = inIsBestSellerRank;
    }

    public void setIsBogoSpecials(int inIsBogoSpecials) {
        isBogoSpecials = inIsBogoSpecials;
    }

    public void setIsClubSpecials(int inIsClubSpecials) {
        isClubSpecials = inIsClubSpecials;
    }

    public void setIsUnAvailable(int inIsUnAvailable) {
        isUnAvailable = inIsUnAvailable;
    }

    public void setItemAddedToCart(boolean inItemAddedToCart) {
        itemAddedToCart = inItemAddedToCart;
    }

    /**
     * isItemOutOfStock reads this flag only when channel inventory is not flagged TRUE.
     */
    public void setItemOutOfStock(boolean inItemOutOfStock) {
        isItemOutOfStock = inItemOutOfStock;
    }

    public void setItemPackageQty(String inItemPackageQty) {
        itemPackageQty = inItemPackageQty;
    }

    public void setItemPackageUOM(String inItemPackageUOM) {
        itemPackageUOM = inItemPackageUOM;
    }

    public void setItemSizeQty(String inItemSizeQty) {
        itemSizeQty = inItemSizeQty;
    }

    public void setItemType(int inItemType) {
        itemType = inItemType;
    }

    public void setLocalChangeQty(float inLocalChangeQty) {
        localChangeQty = inLocalChangeQty;
    }

    public void setMaxPurchaseQty(int inMaxPurchaseQty) {
        maxPurchaseQty = inMaxPurchaseQty;
    }

    public void setName(String inName) {
        name = inName;
    }

    public void setOldQuantity(float inOldQuantity) {
        oldQuantity = inOldQuantity;
    }

    public void setPageImpressionId(String inPageImpressionId) {
        pageImpressionId = inPageImpressionId;
    }

    public void setPageName(String inPageName) {
        pageName = inPageName;
    }

    public void setPastPurchased(boolean isPastPurchased) {
        this.pastPurchased = isPastPurchased;
    }

    public void setPfm(String inPfm) {
        pfm = inPfm;
    }

    public void setPickupChannelInventory(int inPickupChannelInventory) {
        pickupChannelInventory = inPickupChannelInventory;
    }

    public void setPreviousQuantity(float inPreviousQuantity) {
        previousQuantity = inPreviousQuantity;
    }

    /**
     * isDealProduct, isBogoAvailable and getProductPromo all treat a zero price as no promotion.
     * The price is rounded to cents only inside the weight formatters.
     */
    public void setPrice(double inPrice) {
        price = inPrice;
    }

    public void setPricePer(double inPricePer) {
        pricePer = inPricePer;
    }

    public void setProductAvgRating(String inProductAvgRating) {
        productAvgRating = inProductAvgRating;
    }

    public void setProductDetails(String inProductDetails) {
        productDetails = inProductDetails;
    }

    public void setProductId(String inProductId) {
        productId = inProductId;
    }

    public void setProductReviewCount(String inProductAvgRating) {
        productAvgRating = inProductAvgRating;
    }

    public void setProductReviewDisplayEligible(String inProductReviewDisplayEligible) {
        productReviewDisplayEligible = inProductReviewDisplayEligible;
    }

    public void setProductReviewWriteEligible(String inProductReviewWriteEligible) {
        productReviewWriteEligible = inProductReviewWriteEligible;
    }

    public void setProductStatus(String inProductStatus) {
        productStatus = inProductStatus;
    }

    public void setProductUpc(String inProductUpc) {
        productUpc = inProductUpc;
    }

    public void setProgressVisibility(int inProgressVisibility) {
        progressVisibility = inProgressVisibility;
    }

    /**
     * Raw promo text. getProductPromo cleans it and splits it at the first colon, and a null value
     * or the word "null" means no promo.
     */
    public void setPromoDesc(String inPromoDesc) {
        promoDesc = inPromoDesc;
    }

    /**
     * Stored raw. getProductPromo decides from its date-format argument whether to reformat it.
     */
    public void setPromoEndDate(String inPromoEndDate) {
        promoEndDate = inPromoEndDate;
    }

    public void setPromoPrice(double inPromoPrice) {
        promoPrice = inPromoPrice;
    }

    public void setPromoText(String inPromoText) {
        promoText = inPromoText;
    }

    /**
     * Compared case-insensitively with "P", "B" and "M" in the deal checks. Null is allowed and
     * matches none of them.
     */
    public void setPromoType(String inPromoType) {
        promoType = inPromoType;
    }

    public void setQuantity(float inQuantity) {
        quantity = inQuantity;
    }

    public void setQuantityPerOunce(float inQuantityPerOunce) {
        quantityPerOunce = inQuantityPerOunce;
    }

    public void setRestrictedValue(int inRestrictedValue) {
        restrictedValue = inRestrictedValue;
    }

    public void setSearchTerm(String inSearchTerm) {
        searchTerm = inSearchTerm;
    }

    /**
     * displayPriceForQty recognises the codes "I", "P" and "W". Any other code, or null, leaves it
     * on its default text.
     */
    public void setSellByWeight(String sellByWeight) {
        this.sellByWeight = sellByWeight;
    }

    public void setShouldAnalyticsNavigatePreviousTrackState(boolean shouldNavigatePreviousTrack) {
        shouldAnalyticsNavigatePreviousTrackState = shouldNavigatePreviousTrack;
    }

    public void setSizeTagUnitOfMeasure(String sizeTagUnitOfMeasure) {
        this.sizeTagUnitOfMeasure = sizeTagUnitOfMeasure;
    }

    public void setSnapEligible(boolean isSnapEligible) {
        snapEligible = isSnapEligible;
    }

    public void setStoreId(String inStoreId) {
        storeId = inStoreId;
    }

    public void setTemperatureFlag(String inTemperatureFlag) {
        temperatureFlag = inTemperatureFlag;
    }

    /**
     * Read by getProductPromo. A value of 2 or more adds an "add N for offer" suffix to the promo
     * message.
     */
    public void setTriggerQty(int inTriggerQty) {
        triggerQty = inTriggerQty;
    }

    public void setWeightAdded(Boolean weightAdded) {
        isWeightAdded = weightAdded;
    }

    public void setProp65WarningTypeCD(String prop65WarningTypeCD) {
        this.prop65WarningTypeCD = prop65WarningTypeCD;
    }

    public void setProp65WarningText(String prop65WarningText) {
        this.prop65WarningText = prop65WarningText;
    }

    public String getProp65WarningTypeCD() {
        return prop65WarningTypeCD;
    }

    public int getTriggerQty() {
        return triggerQty;
    }

    /**
     * This is a separate field from the public prop65WarningIconRequired declared near the top.
     * The getter and setter below use only this one.
     */
    private boolean isProp65WarningIconRequired = false;
    /**
     * Starts as COLLAPSED (0).
     */
    private int expandCollapseState    = COLLAPSED;
    private int deliveryChannelInventory;
    private int pickupChannelInventory;
    private int instoreChannelInventory;
    /**
     * Boxed so it can be null. isItemOutOfStock treats null the same as FALSE.
     */
    private Boolean channelInventoryAvailable;

    private String substitutionValue;

    private String substitutionTempValue;

    public String getSubstitutionValue() {
        return substitutionValue;
    }

    public void setSubstitutionValue(String substitutionValue) {
        this.substitutionValue = substitutionValue;
    }

    public String getSubstitutionTempValue() {
        return substitutionTempValue;
    }

    public void setSubstitutionTempValue(String substitutionTempValue) {
        this.substitutionTempValue = substitutionTempValue;
    }

    /**
     * Returns the bpnId string despite the "is" prefix. It is not a flag.
     */
    public String isBpnId() {
        return bpnId;
    }

    public String isStoreId() {
        return storeId;
    }

    public boolean isProp65WarningIconRequired() {
        return isProp65WarningIconRequired;
    }

    public void setProp65WarningIconRequired(boolean prop65WarningIconRequired) {
        isProp65WarningIconRequired = prop65WarningIconRequired;
    }

    public String getProp65WarningText() {
        return prop65WarningText;
    }


}
