/*
 * Builds a keyword product-search request for the configured search environment, then converts its
 * response into product, facet and paging data for a delegate. The framework base class calls
 * getQueryParameters, getHeaders and getUrl to form the request. It hands the parsed result to
 * returnResult, or calls getAPIErrorMessage on failure. The query parameters come from stored
 * login, user, order and delivery-type preferences together with the caller's parameter map.
 * returnResult maps each returned item through parseProduct, which also reads the cart quantity
 * and the offers database. It always ends by calling onSearchCompleted on the delegate.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.text.TextUtils;
import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.BloomReachEnv;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.json.JSONObject;

/**
 * The response type is ProductsByBloomReachResponse, so the base module deserializes the body into
 * that class before returnResult runs.
 */
public class HandleSearchBloomKeyWords extends NWHandlerBaseNetworkModule<ProductsByBloomReachResponse> {
    private static final String TAG = "HandleSearchBloom";
    private final String SPONSORED_AD_END_POINT =
            "/xapi/search/products";
    /**
     * Comma-separated field names kept as a single literal string.
     */
    private final String fieldList = "pid,id,upc,name,aisleId,departmentName,aisleName,shelfName,salesRank,price,basePrice,pricePer,unitOfMeasure," +
            "restrictedValue,sellByWeight"+",averageWeight,maxWeight,"+
            "promoEndDate,promoDescription,displayType,promoText,promoType,offerType";
    /**
     * Extra request parameters from the caller; keys containing "fq_" are merged into one "fq"
     * parameter and all other keys are passed through unchanged.
     */
    private Map<String, String> params;
    /**
     * Same object as the delegate passed to super, kept with its specific interface type so
     * onSearchCompleted can be called on it.
     */
    private SearchByKeywordsBloomDelegate inDel;
    /**
     * The user's search text, sent as "q", copied onto each product as its search term, and
     * reported back when no auto-corrected query is returned.
     */
    private String q;
    private final BloomReachEnv bloomReachEnv;
    public HandleSearchBloomKeyWords(SearchByKeywordsBloomDelegate deg, Map<String, String> params, String searchQuery) {
        super(deg);
        this.inDel = deg;
        this.params = params;
        this.q = searchQuery;
        // The environment is read once at construction, so URL, headers and identifiers all come
        // from the same server environment for the life of this handler.
        this.bloomReachEnv = Settings.getServerEnv().getBloomReachEnv();
    }

    @Override
    public Class<ProductsByBloomReachResponse> getResponseType() {
        return ProductsByBloomReachResponse.class;
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {
        // Each preference helper is created fresh from the application context, so every call
        // reads the current stored values.
        LoginPreferences mLoginPreferences = new LoginPreferences(Settings.GetSingltone().getAppContext());
        UserPreferences mUserPreferences = new UserPreferences(Settings.GetSingltone().getAppContext());
        OrderPreferences mOrderPreferences = new OrderPreferences(Settings.GetSingltone().getAppContext());
        // While an order is being modified, the search uses that order's store instead of the
        // user's current store, so results and prices match the order being edited.
        String storeId = !mOrderPreferences.isInModifyOrderMode() ?mUserPreferences.getStoreId()
                : mOrderPreferences.getModifyOrderStoreId();
        DeliveryTypePreferences mDeliveryTypePreferences = new DeliveryTypePreferences(Settings.GetSingltone().getAppContext());
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair("request-id", bloomReachEnv.getRequestId()));
        queryParams.add(new Pair("search-uid", bloomReachEnv.getCookie2()));
        queryParams.add(new Pair("storeid", storeId));
        // "url" and "pageurl" get the same value, built from the lower-cased banner display name.
        queryParams.add(new Pair("url", "https://www."+ Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".com"));
        queryParams.add(new Pair("pageurl", "https://www."+ Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".com"));
        queryParams.add(new Pair("pagename", "search"));
        queryParams.add(new Pair("search-type", "keyword"));
        queryParams.add(new Pair("featured", "true"));


        // The card number is sent under both "user_id" and "userid", and "pp" reports whether a
        // logged-in user is present.
        if(mLoginPreferences.isLoggedIn()) {
            queryParams.add(new Pair("user_id", mUserPreferences.getCoremaClubCardNumber()));
            queryParams.add(new Pair("userid", mUserPreferences.getCoremaClubCardNumber()));
            queryParams.add(new Pair("pp", "true"));
        }
        else {
            queryParams.add(new Pair("pp", "false"));
        }
        // Only type 6 maps to "pickup" and type 3 to "instore"; every other value, including an
        // unset one, falls back to "delivery".
        String channel = "delivery";
        if (mDeliveryTypePreferences.getSelectedDeliveryPreferenceType() == 6) {
            channel = "pickup";
        } else if (mDeliveryTypePreferences.getSelectedDeliveryPreferenceType() == 3) {
            channel = "instore";
        }
        queryParams.add(new Pair("channel", channel));
        queryParams.add(new Pair("dvid", "app"));
        queryParams.add(new Pair("q", this.q));
        // Matches "fq_" anywhere in the key, not only as a prefix; for example, params
        // {fq_brand=a, fq_dept=b, rows=20} give fq "a,b" (in map iteration order) and rows=20 as
        // its own parameter.
        String fqKeys = this.params.entrySet().stream().filter(x -> x.getKey().contains("fq_")).map(Map.Entry::getValue).collect(Collectors.joining(","));
        // No "fq" parameter is added when no filter keys exist or all their values join to an
        // empty string.
        if(!TextUtils.isEmpty(fqKeys)){
            queryParams.add(new Pair("fq", fqKeys));
        }
        // Parameters without "fq_" are appended after the fixed ones. A key that repeats a fixed
        // name, such as "q", is sent twice rather than replacing the fixed value.
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            if(!entry.getKey().contains("fq_")) {
                queryParams.add(new Pair<>(entry.getKey(), entry.getValue()));
            }
        }
        return queryParams;
    }

    @Override
    public List<Pair<String, String>> getHeaders() {
        // Copies the common headers into a new list before adding the subscription-key header for
        // the search service.
        List<Pair<String, String>> headers = new ArrayList<>(commonHeaders());
        headers.add(new Pair("Ocp-Apim-Subscription-Key", bloomReachEnv.getSubscriptionKey()));
        return headers;
    }

    @Override
    protected String getUrl() {
        // Endpoint path appended to the environment's base address.
        return bloomReachEnv.getSponsoredAdSearchBase() + SPONSORED_AD_END_POINT;
    }

    /**
     * Collections start empty and counters at zero, so the delegate still gets usable values when
     * the response is null, partly filled or parsing fails.
     */
    @Override
    public void returnResult(BaseNetworkResult<ProductsByBloomReachResponse> result) {
        List<ProductObject> productObjects = new ArrayList<>();
        List<Brand> brands = new ArrayList<>();
        List<DepartmentName> departmentNames = new ArrayList<>();
        List<Nutrition> nutritions = new ArrayList<>();
        List<PriceRange> priceRanges = new ArrayList<>();
        int start = 0;
        String autoCorrectQuery = null;
        int numFound = 0;
        try {
            // Anything thrown inside this block, including a failed integer parse in parseProduct,
            // is caught below. The delegate then receives whatever products and facets were
            // gathered before the failure.
            ProductsByBloomReachResponse bloomReachResponse = result.getOutputContent();
            if(null != bloomReachResponse) {
                // numFound and start are read only when at least one product came back; an empty
                // result reports 0 for both.
                if(bloomReachResponse.getResponse() != null &&
                        bloomReachResponse.getResponse().getBloomreachProducts() != null &&
                        bloomReachResponse.getResponse().getBloomreachProducts().size() > 0) {

                    // Each item is converted in response order, so the product list keeps the
                    // service's ranking.
                    for (SmartProductInfo smartProductInfo : bloomReachResponse.getResponse().getBloomreachProducts()) {
                        ProductObject object = parseProduct(smartProductInfo);
                        productObjects.add(object);
                    }
                    numFound = bloomReachResponse.getResponse().getNumFound();
                    start = bloomReachResponse.getResponse().getStart();
                }

                // Each facet list is copied only after null checks on every level of the chain, so
                // a missing facet section leaves that list empty instead of throwing.
                if(bloomReachResponse.getFacetCounts() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getBrand() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getBrand().size() > 0) {
                    brands.addAll(bloomReachResponse.getFacetCounts().getFacetFields().getBrand());
                }

                if(bloomReachResponse.getFacetCounts() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName().size() > 0) {
                    departmentNames.addAll(bloomReachResponse.getFacetCounts().getFacetFields().getDepartmentName());
                }

                if(bloomReachResponse.getFacetCounts() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getNutrition() != null &&
                        bloomReachResponse.getFacetCounts().getFacetFields().getNutrition().size() > 0) {
                    nutritions.addAll(bloomReachResponse.getFacetCounts().getFacetFields().getNutrition());
                }

                // Price ranges come from the facet ranges section, unlike the other facets, which
                // come from facet fields.
                if(bloomReachResponse.getFacetCounts() != null &&
                        bloomReachResponse.getFacetCounts().getFacetRanges() != null &&
                        bloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges() != null &&
                        bloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges().size() > 0) {
                    priceRanges.addAll(bloomReachResponse.getFacetCounts().getFacetRanges().getPriceRanges());
                }
                // A non-empty auto-correct query replaces the user's text in the callback below.
                autoCorrectQuery = bloomReachResponse.getAutoCorrectQuery();
                Log.d(TAG, "success: ");
            }
        } catch (Exception e) {
            // Failures are reported to the audit engine and logged, but not passed to the delegate
            // as errors; the success callback still fires.
            AuditEngineKt.reportError(e);
            Log.d(TAG, "onError: "+e.getMessage());
        }
        // For example, if the user searched "banan" and the response carries "banana", the
        // delegate gets "banana" with isAutoCorrect true; an empty or null value gives the
        // original q and false.
        boolean isAutoCorrect = !TextUtils.isEmpty(autoCorrectQuery);
        inDel.onSearchCompleted(isAutoCorrect ? autoCorrectQuery : q,isAutoCorrect,productObjects,brands,departmentNames,nutritions,priceRanges,numFound,start);
    }

    /**
     * Builds the message shown for a failed call from the error body, which is parsed as a JSON
     * object.
     */
    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        try {
            if (error != null && error.getErrorString() != null) {
                JSONObject errorReader = new JSONObject(error.getErrorString());
                // Prefers the server's "message" field; if the body has none, the HTTP status
                // number is returned as text, such as "503".
                if (errorReader.has("message"))
                    return errorReader.getString("message");
                else
                    return Integer.toString(error.getHttpStatus());
            } else
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
        }
        catch (Exception e){
            // Any parse failure, such as a body that is not a JSON object, falls back to the
            // JSON-parse error entry.
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode();
        }
    }

    /**
     * Maps one search item to a ProductObject, replacing missing text with "" and missing numbers
     * or flags with 0, 0.0 or false so the UI model never receives those nulls.
     */
    private ProductObject parseProduct(SmartProductInfo smartProductInfo) {
        ProductObject productObject = new ProductObject();
        productObject.setProductId(TextUtils.isEmpty(smartProductInfo.getId()) ? "" : smartProductInfo.getId());
        productObject.setName(TextUtils.isEmpty(smartProductInfo.getName()) ? "" : smartProductInfo.getName());
        productObject.setProductId(TextUtils.isEmpty(smartProductInfo.getPid()) ? "" : smartProductInfo.getPid());
        productObject.setPrice(smartProductInfo.getPrice() != null ? smartProductInfo.getPrice() : 0.0);
        productObject.setUnitOfMeasure(TextUtils.isEmpty(smartProductInfo.getUnitQuantity()) ? "" : smartProductInfo.getUnitQuantity());
        productObject.setPromoType(TextUtils.isEmpty(smartProductInfo.getPromoType()) ? "" : smartProductInfo.getPromoType());
        productObject.setPromoDesc(TextUtils.isEmpty(smartProductInfo.getPromoDescription()) ? "" : smartProductInfo.getPromoDescription());

        // A null UPC is stored as the text "0", while setOffersValues below still receives the
        // raw, possibly null, UPC.
        productObject.setProductUpc(String.valueOf(smartProductInfo.getUpc() != null ? smartProductInfo.getUpc() : 0));
        productObject.setAisleName(TextUtils.isEmpty(smartProductInfo.getAisleName()) ? "" : smartProductInfo.getAisleName());
        productObject.setAisleLocation(smartProductInfo.aisleLocation());
        productObject.setAisleId(TextUtils.isEmpty(smartProductInfo.getAisleId()) ? "" : smartProductInfo.getAisleId());
        productObject.setPromoPrice(smartProductInfo.getBasePrice() !=null ? smartProductInfo.getBasePrice() : 0.0);
        productObject.setDepartmentName(TextUtils.isEmpty(smartProductInfo.getDepartmentName()) ? "" : smartProductInfo.getDepartmentName());
        // The null check is made on getPricePer, but the stored value comes from unitPrice().
        productObject.setPricePer(smartProductInfo.getPricePer() != null ? smartProductInfo.unitPrice() : 0.0);
        String promoType = TextUtils.isEmpty(smartProductInfo.getPromoType()) ? "" : smartProductInfo.getPromoType();
        // BOGO status is worked out from the normalized promo type, so a missing type is checked
        // as "".
        productObject.setIsBogoSpecials(Utils.checkForBogo(promoType));
        // A non-numeric display type throws NumberFormatException here, which stops conversion of
        // the remaining items in returnResult.
        int displayType = smartProductInfo.getDisplayType() != null ? Integer.parseInt(smartProductInfo.displayType()) : 0;
        productObject.setDisplayType(displayType);
        productObject.setPromoPrice(smartProductInfo.getBasePrice() != null ? smartProductInfo.getBasePrice() : 0.0);
        productObject.setPromoText(smartProductInfo.getPromoDescription());
        productObject.setSellByWeight(smartProductInfo.getSellByWeight());
        productObject.setShelfName(smartProductInfo.getShelfName());
        productObject.setSalesRank(smartProductInfo.salesRank());
        int cartQty = 0;
        // Quantity already in the cart for this pid, so search results can show the current count.
        cartQty = getCartQty(smartProductInfo.getPid());
        productObject.setQuantity(cartQty);
        productObject.setFeatured(smartProductInfo.getFeatured() != null ? smartProductInfo.getFeatured() : false);
        productObject.setAgreementId(smartProductInfo.getAgreementId() != null ? smartProductInfo.getAgreementId() : "");
        productObject.setPageImpressionId(smartProductInfo.getPageImpressionId() != null ? smartProductInfo.getPageImpressionId() : "");
        productObject.setFeaturedProductId(smartProductInfo.getFeaturedProductId() != null ? smartProductInfo.getFeaturedProductId() : "");
        // A restricted value that is not an integer becomes 0 through getRestrictedValue instead
        // of throwing.
        productObject.setRestrictedValue(smartProductInfo.getRestrictedValue() != null ? getRestrictedValue(smartProductInfo.getRestrictedValue()) : 0);
        productObject.setPastPurchased(smartProductInfo.getPastPurchased() != null ? smartProductInfo.getPastPurchased() : false);
        // The end date is reformatted by ProductParser into month-day-year form; a missing date
        // becomes "".
        productObject.setPromoEndDate(smartProductInfo.getPromoEndDate() != null ?
                                    ProductParser.Companion.getMonthDateYearFormat(smartProductInfo.getPromoEndDate()):"");
        productObject.setDisplayUnitQuantityText(smartProductInfo.getDisplayUnitQuantityText() != null ? smartProductInfo.getDisplayUnitQuantityText() : "");
        productObject.setDisplayEstimateText(smartProductInfo.getDisplayEstimateText() != null ? smartProductInfo.getDisplayEstimateText() : "");
        productObject.setSearchTerm(this.q != null ? this.q : "");
        productObject.setItemOutOfStock(smartProductInfo.isItemOutOfStock());
        productObject.setProductAvgRating(smartProductInfo.productAvgRating());
        productObject.setProductReviewCount(smartProductInfo.productReviewCount());
        // Must run after the promo text, description and BOGO flag are set, because the offers
        // lookup reads them from the object.
        setOffersValues(smartProductInfo.getUpc(),productObject);
        productObject.setAdId(smartProductInfo.getAdId());
        productObject.setEventTracking(smartProductInfo.getEventTracking());
        productObject.setProductReviewWriteEligible(smartProductInfo.productReviewWriteEligible());
        productObject.setProductReviewDisplayEligible(smartProductInfo.productReviewDisplayEligible());
        productObject.setIsMtoProduct(smartProductInfo.isMtoProduct());
        productObject.setPreparationTime(smartProductInfo.preparationTime());
        productObject.setIsArProduct(smartProductInfo.isArProduct());
        // The per-channel inventory is copied only when present; the availability flag below
        // records whether it was there.
        if (smartProductInfo.getChannelInventory() != null) {
            productObject.setDeliveryChannelInventory(smartProductInfo.getChannelInventory().getDelivery());
            productObject.setPickupChannelInventory(smartProductInfo.getChannelInventory().getPickup());
            productObject.setInstoreChannelInventory(smartProductInfo.getChannelInventory().getInstore());
        }
        productObject.setChannelInventoryAvailable(smartProductInfo.getChannelInventory() != null);
        productObject.setIsCustomizable(smartProductInfo.isCustomizable());
        productObject.setInStoreShoppingEligible(smartProductInfo.inStoreShoppingElig());
        productObject.setSnapEligible(smartProductInfo.snapEligible());
        productObject.setItemSizeQty(smartProductInfo.itemSizeQty());
        productObject.setItemPackageUOM(smartProductInfo.itemPackageUOM());
        productObject.setItemPackageQty(smartProductInfo.itemPackageQty());

        return productObject;
    }
    /**
     * Parses the restricted value as an integer; for example, "21" gives 21, while "N/A" or ""
     * gives 0.
     */
    private int getRestrictedValue(String restrictedValue){
        try{
            return Integer.parseInt(restrictedValue);
        }catch (NumberFormatException e){
            return 0;
        }

    }
    /**
     * Looks up the cart quantity stored as text for the product id; an empty or missing entry, or
     * any exception, gives 0.
     */
    private int getCartQty(String productId) {
        float quantity = 0;
        int qty = 0;
        try {
            String myFloat = Settings.doesProductIdExist(productId);
            if (TextUtils.isEmpty(myFloat))
                return 0;
            quantity = Float.valueOf(myFloat);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // The cast truncates the fraction, so a stored "2.7" becomes 2.
        qty = (int) quantity;
        return qty;
    }
    /**
     * Attaches the offers found in the local offers database for this UPC, matched using the
     * product's BOGO flag, promo text and promo description.
     */
    private void setOffersValues(String upc, ProductObject prdobj) {
        OffersDBManager offersDBManager = new OffersDBManager();
        ArrayList<OfferObject> availableOffers = offersDBManager.getOffersDetails(upc, ProductObject.isBogoAvailable(prdobj), prdobj.getPromoText(), prdobj.getPromoDesc());
        // An empty lookup result is replaced with a new empty list.
        if (availableOffers.isEmpty()) {
            prdobj.setAvailableOffers(new ArrayList<>());
        } else {
            prdobj.setAvailableOffers(availableOffers);
        }
    }
    /**
     * Callback that receives the finished search; it extends ExternalNWDelegate, the type the base
     * module takes.
     */
    public interface SearchByKeywordsBloomDelegate extends ExternalNWDelegate {
        /**
         * query is the auto-corrected text when one was returned, and numFound and start are the
         * total hit count and offset of this page, both 0 when no products came back.
         */
        void onSearchCompleted(String query, boolean isAutoCorrect, List<ProductObject> productObjects,
                               List<Brand> brands, List<DepartmentName> departmentNames,
                               List<Nutrition> nutritions, List<PriceRange> priceRanges, int numFound, int start);
    }
}
