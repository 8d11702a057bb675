/*
 * Keeps process-wide shopping-cart and session state in static maps and in one lazily created
 * instance, and picks server endpoints from the build type. Cart loads call setCartProducts,
 * setCartProductsMarketplace, setCartProductsWine or setMtoCartProducts, which replace, merge or
 * clear each map; screens then read quantities, weights, prices and limits back through the lookup
 * methods. A quantity just sent for an add, update or remove is held in a separate in-progress map
 * that overrides the loaded quantity in lookups until a load reports the same rounded quantity.
 * Instance members hold weak references to the Application and current Activity, so calls that
 * need the application context get null from getAppContext until setAppContext has run.
 */
package com.dornerel.mcommerce.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;
import android.util.Log;

import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.EcommDbHelper;
import com.dornerel.mcommerce.android.model.AppConfigItem;
import com.dornerel.mcommerce.android.model.Banner;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.SnsSubscription;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cart state is static and shared by every caller, while the context, the database handle and the
 * per-session flags live on the instance returned by GetSingltone. Most static cart methods are
 * static synchronized, so they share the class monitor with each other and with GetSingltone, and
 * one caller's update finishes before another's lookup starts.
 */
public class  Settings{

    /**
     * Created on the first GetSingltone call; nothing in this class sets it back to null.
     */
    private static Settings singleton = null;
    private OktaAccessToken token;
    /**
     * Weak, so holding it does not keep the Application alive; getAppContext returns null before
     * setAppContext and after the referent is collected.
     */
    private WeakReference<Application> context;
    /**
     * Weak, so a finished Activity can still be collected; getUiContext returns null once that
     * happens.
     */
    private WeakReference<Activity> uiContext;
    /**
     * Created only by initializeDB; getSQLiteDatabase dereferences it, so initializeDB must run
     * with a live application context before the database is asked for.
     */
    private EcommDbHelper eCommSqlEngine = null;
    /**
     * Handle cached by getSQLiteDatabase; it is reused while open and reopened through the helper
     * when found closed.
     */
    private SQLiteDatabase sqliteDatabse = null;
    /**
     * Static although set and read through instance methods, so every instance shares one banner;
     * getAppBanner fills in a default when it is null.
     */
    private static Banner appBanner;
    // Map<String(productId),String(quantity)>-for shopping cart
    private static HashMap<String,String> cartProductIds;
    // Map<String(productId),String(weight)>-for shopping cart by weight
    private static HashMap<String,String> cartProductIdsWeight;
    // Map of upcs
    private static HashMap<String, String> cartProductUpcs;
    // Map<String(upc),String(bogoEndDate)>
    private static HashMap<String, String> cartBogoUpcs;
    // Map of offer ids per upc
    private static HashMap<String, HashSet<String>> offersForDisplay;
    // Map<String(productId),Integer(maxqty)>-for available quantity
    private static HashMap<String,Integer> cartProductMaxQty;
    // Map<String(productId),Float(maxWeight)>-for available weight
    private static HashMap<String,Float> cartProductMaxWeight;
    //Map<String(productId),String(quantity)>-for shopping cart which contains productts which is being added/updated/removed to cart
    private static HashMap<String,String> cartProductInProgressIds;

    /**
     * Last value passed to setCartTotal; 0.0 until the first call.
     */
    private static double cartTotal;
    /**
     * Login time in epoch milliseconds as given to setLoginSessionTime; isSessionValid measures
     * elapsed time from it, and while it is still 0 the elapsed time equals the whole current
     * clock value.
     */
    private static long loginSessionTime;
    /**
     * Prices merged by addPriceByProductIds; getPriceByProductId returns 0 for ids not present
     * here.
     */
    private static HashMap<String,Double> cartProductPrices;
    // Map<sellerId ,Map<productId,String(quantity)>>-for shopping cart for mkp
    private static HashMap<String,HashMap<String,String>> marketplaceProductIds;
    // Map<sellerId ,Map<upc,String(quantity)>>-for shopping cart for mkp
    private static HashMap<String,HashMap<String,String>> marketplaceProductUpcs;
    // Map<sellerId ,Map<productId,int(maxQty)>>-for shopping cart for mkp
    private static HashMap<String,HashMap<String,Integer>> marketplaceProductMaxQty;
    // Map<sellerId ,Map<productId,Float(maxWeight)>>-for shopping cart for mkp
    private static HashMap<String,HashMap<String,Float>> marketplaceProductMaxWeight;
    /**
     * Wine cart quantities by product id, rebuilt from scratch by each addWineProductIds call.
     */
    private static HashMap<String, String> wineProductIds;
    /**
     * Wine per-product quantity limits; ids missing here fall back to the AEM default in
     * getMaxQtyForWineByProductId.
     */
    private static HashMap<String, Integer> wineProductMaxQty;
    /**
     * Subscription entries by product id; setSnsSubEntryIdForProduct merges into it rather than
     * replacing it, so older entries survive a load that omits them.
     */
    private static HashMap<String, SnsSubscription> snsSubEntriesForProduct;
    /**
     * MTO cart quantities by product id; getCartQtyByProductId reads it only after the regular
     * cart map gives no value.
     */
    private static HashMap<String,String> mtoProductIds;
    // Map of upcs
    private static HashMap<String, String> mtoCartProductUpcs;
    /**
     * The only map here created at class load; no method assigns it null, so getMtoProductEntryId
     * never returns null. Keys are cart entry ids, each value a map from product id to a number,
     * and setMtoProductEntryId merges into it.
     */
    private static HashMap<Integer, HashMap<String,Integer>> mtoProductEntryId = new HashMap<>();
    /**
     * MTO weight limits; getMaxWeightByProductId checks this map only after the regular max-weight
     * map misses.
     */
    private static HashMap<String,Float> mtoProductMaxWeight;
    // Map<String(productId),String(weight)>-for shopping cart by weight
    private static HashMap<String,String> mtoWeightProductIds;

    /**
     * Out-of-stock product kept between screens; clearOosProductModel nulls this field but leaves
     * oosProductId untouched.
     */
    private static ProductModel oosProductModel;
    private static String oosProductId;
    public static boolean isAppDynamicsEnabled;
    /**
     * Private, so the only instance comes from GetSingltone.
     */
    private Settings() {
        super();
    }
    /**
     * Public and not guarded by a lock; getFeaturedBrowse sorts this same list in place each time
     * it is read.
     */
    public static List<AppConfigItem> featuredBrowse;

    public static synchronized void setLoginSessionTime(long time){
        loginSessionTime = time;
    }

    /**
     * Instance method writing a static field, so the singleton or any other instance sets the one
     * shared total.
     */
    public synchronized void setCartTotal(double price){
        cartTotal = price;
    }

    /**
     * This method checks if product already exists in cart and return qty for that id
     * @param cartProductId is product id for which quantity is to be searched
     * @return quantity of product id in cart
     */
    public static int getCartQtyByProductId(String cartProductId) {
        // Lookup order is the in-progress quantity, then the regular cart, then the MTO cart, and
        // the first non-null value wins. The whole body sits in a catch-all, so a quantity string
        // that is not a number prints a stack trace and the method returns 0.
        try {
            String itemQty = null;

            // A pending add, update or remove overrides the last loaded quantity, so the screen
            // shows the quantity just requested rather than the one from the previous load.
            if (isProductInProgressInCart(cartProductId)) {
                itemQty = cartProductInProgressIds.get(cartProductId);
            }

            if (itemQty == null) {
                itemQty = doesProductIdExist(cartProductId);
            }
            if(itemQty==null){
                itemQty = doesProductIdExistForMto(cartProductId);
            }

            if (TextUtils.isEmpty(itemQty)) {
                return 0;
            } else {
                // Quantities may be stored as decimal strings and are truncated toward zero, e.g.
                // "2.0" gives 2 and "2.7" also gives 2.
                return (int) Float.valueOf(itemQty).floatValue();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Same order as getCartQtyByProductId, but the fallback looks only inside the given seller's
     * map, so a product that sits only under another seller reads as 0.
     */
    public static int getCartQtyForMKPByProductId(String cartProductId,String marketPlaceMerchantId) {
        try {
            String itemQty = null;

            if (isProductInProgressInCart(cartProductId)) {
                itemQty = cartProductInProgressIds.get(cartProductId);
            }

            if (itemQty == null) {
                itemQty = doesProductIdExistForMKP(cartProductId,marketPlaceMerchantId);
            }
            if (TextUtils.isEmpty(itemQty)) {
                return 0;
            } else {
                return (int) Float.valueOf(itemQty).floatValue();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }
    /**
     * Wine variant: the in-progress quantity first, then only the wine map; the regular and MTO
     * carts are not consulted.
     */
    public static int getCartQtyForWineByProductId(String cartProductId) {
        try {
            String itemQty = null;

            if (isProductInProgressInCart(cartProductId)) {
                itemQty = cartProductInProgressIds.get(cartProductId);
            }

            if (itemQty == null) {
                itemQty = doesProductIdExistForWine(cartProductId);
            }
            if (TextUtils.isEmpty(itemQty)) {
                return 0;
            } else {
                return (int) Float.valueOf(itemQty).floatValue();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * This method checks if product already exists in cart and return weight for that id
     * @param cartProductId is product id for which weight is to be searched
     * @return weight of product id in cart
     */
    public static float getCartWeightByProductId(String cartProductId) {
        // Weight lookup ignores the in-progress map: the regular weight map first, then the MTO
        // weight map; a value that cannot be parsed prints a stack trace and yields 0.
        try {
            String itemQty = null;

            itemQty = doesWeightProductIdExist(cartProductId);
            if(itemQty==null){
                itemQty = doesMtoWeightProductIdExist(cartProductId);
            }
            if (TextUtils.isEmpty(itemQty)) {
                return (float) 0.0;
            } else {
                // Unlike the quantity lookups, the value is not truncated, so "1.5" returns 1.5f.
                return Float.parseFloat(itemQty);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return (float) 0.0;
    }

    /**
     * Records one loaded product. Its in-progress entry is settled first, so if the loaded
     * quantity matches the pending one, later lookups fall through to the value stored here.
     */
    public static synchronized void addCartProductIds(String cartProductId,String qty){
        //when load cart is success,product should be removed from cartProductInProgress collection
        removeCartInProgressProductIds(cartProductId,qty);

        if(cartProductIds==null){
            cartProductIds = new HashMap<>();
        }
        cartProductIds.put(cartProductId,qty);

    }

    /**
     * The weight string is compared against the pending in-progress quantity after rounding both,
     * and the weight is stored in the regular weight map either way.
     */
    public static synchronized void addCartProductWeightIds(String cartProductId,String qty){
        //when load cart is success,product should be removed from cartProductInProgress collection
        removeCartInProgressProductIds(cartProductId,qty);

        if(cartProductIdsWeight==null){
            cartProductIdsWeight = new HashMap<>();
        }
        cartProductIdsWeight.put(cartProductId,qty);

    }

    /**
     * Replaces the regular cart map with a new one built from the argument, and drains the
     * argument: each entry is removed from the caller's map once copied, so that map is empty
     * afterwards. A null key or value throws NullPointerException on toString.
     */
    public static synchronized void addCartProductIds(HashMap<String,String> cartProductIds){
        Settings.cartProductIds = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String,String>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,String>> entryIterator = entries.iterator();
        Map.Entry<String,String> entry = null;
        while(entryIterator.hasNext()){
            entry = entryIterator.next();
            //when load cart is success,product should be removed from cartProductInProgress collection
            removeCartInProgressProductIds(entry.getKey().toString(),entry.getValue().toString());
            Settings.cartProductIds.put(entry.getKey().toString(),entry.getValue().toString());
            entryIterator.remove();
        }
    }

    /**
     * Same replace-and-drain steps as addCartProductIds, filling the wine map instead, and each
     * loaded wine quantity settles its in-progress entry too.
     */
    public static synchronized void addWineProductIds(HashMap<String,String> cartProductIds){
        Settings.wineProductIds = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String,String>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,String>> entryIterator = entries.iterator();
        Map.Entry<String,String> entry = null;
        while(entryIterator.hasNext()){
            entry = entryIterator.next();
            //when load cart is success,product should be removed from cartProductInProgress collection
            removeCartInProgressProductIds(entry.getKey().toString(),entry.getValue().toString());
            Settings.wineProductIds.put(entry.getKey().toString(),entry.getValue().toString());
            entryIterator.remove();
        }
    }

    /**
     * Float weights are stored as their string form, e.g. 1.5f becomes "1.5", which
     * getCartWeightByProductId parses back to 1.5f.
     */
    public static synchronized void addCartProductWeightIds(HashMap<String,Float> cartProductIds){
        Settings.cartProductIdsWeight = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String,Float>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,Float>> entryIterator = entries.iterator();
        Map.Entry<String,Float> entry = null;
        while(entryIterator.hasNext()){
            entry = entryIterator.next();
            //when load cart is success,product should be removed from cartProductInProgress collection
            removeCartInProgressProductIds(entry.getKey().toString(),entry.getValue().toString());
            Settings.cartProductIdsWeight.put(entry.getKey().toString(),entry.getValue().toString());
            entryIterator.remove();
        }
    }

    /**
     * Replace-and-drain like addCartProductWeightIds, but filling the MTO weight map; weights are
     * stored as strings in the same way.
     */
    public static synchronized void addMtoWeightProductIds(HashMap<String,Float> cartProductIds){
        Settings.mtoWeightProductIds = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String,Float>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,Float>> entryIterator = entries.iterator();
        Map.Entry<String,Float> entry = null;
        while(entryIterator.hasNext()){
            entry = entryIterator.next();
            //when load cart is success,product should be removed from cartProductInProgress collection
            removeCartInProgressProductIds(entry.getKey().toString(),entry.getValue().toString());
            Settings.mtoWeightProductIds.put(entry.getKey().toString(),entry.getValue().toString());
            entryIterator.remove();
        }
    }

    public static synchronized String doesMtoWeightProductIdExist(String cartProductId) {
        if(mtoWeightProductIds!=null&&mtoWeightProductIds.containsKey(cartProductId)){
            return mtoWeightProductIds.get(cartProductId);
        }
        return null;
    }

    /**
     * Empties the map but keeps it allocated, so doesMtoWeightProductIdExist then returns null for
     * every id.
     */
    public static synchronized void clearMtoWeightArray(){
        if(Settings.mtoWeightProductIds!=null){
            Settings.mtoWeightProductIds.clear();
        }
    }

    /**
     * Replaces the MTO limit map with a fresh copy of the argument's entries, so ids absent from
     * the argument lose their MTO limit; a null argument throws from putAll.
     */
    public static synchronized void addMtoMaxWeightByProductIds(HashMap<String,Float> maxweights){
            Settings.mtoProductMaxWeight = new HashMap<>();
            Settings.mtoProductMaxWeight.putAll(maxweights);
    }

    public static synchronized void clearMtoMaxWeightProductsMap(){
        if(Settings.mtoProductMaxWeight!=null){
            Settings.mtoProductMaxWeight.clear();
        }
    }


    /**
     * Merges rather than replaces: sellers absent from the argument keep their earlier product
     * map, while a seller present in it is overwritten whole. The argument is drained like the
     * other loaders, and each seller's inner map is stored by reference, not copied.
     */
    public static synchronized void addCartMarketplaceProductIds(HashMap<String,HashMap<String,String>> cartProductIds){

        if(marketplaceProductIds==null) {
            Settings.marketplaceProductIds = new HashMap<>();
        }
        //should be added as a single map
        Set<Map.Entry<String,HashMap<String,String>>> marketplaceEntries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,HashMap<String,String>>> marketplaceEntryIterator = marketplaceEntries.iterator();
        Map.Entry<String,HashMap<String,String>> marketplaceEntry = null;
        HashMap<String,String> cartProductIdsMkp = null;
        while(marketplaceEntryIterator.hasNext()){
            marketplaceEntry = marketplaceEntryIterator.next();
            cartProductIdsMkp = marketplaceEntry.getValue();
            // Every product of the seller settles its matching in-progress entry before the
            // seller's map is stored.
            for(String productId:cartProductIdsMkp.keySet()){
                //when load cart is success,product should be removed from cartProductInProgress collection
                removeCartInProgressProductIds(productId,cartProductIdsMkp.get(productId));
            }
            Settings.marketplaceProductIds.put(marketplaceEntry.getKey(),marketplaceEntry.getValue());
            marketplaceEntryIterator.remove();
        }

    }

    /**
     * Removes the product from the in-progress collection when the given quantity matches the
     * tracked one, or when no quantity is given.
     * @param cartProductId product id to remove
     * @param cartProductQty quantity now in cart, or null
     */
    public static synchronized void removeCartInProgressProductIds(String cartProductId,String cartProductQty) {

        // Created here so settling can run before anything has ever been marked pending.
        if(cartProductInProgressIds == null){
            cartProductInProgressIds = new HashMap<>();
        }

        // Removal needs a pending value that parses as a float and a given quantity with the same
        // rounded value, e.g. pending "3" with loaded "3.0" is removed, while pending "3" with
        // loaded "2" stays. When the pending value is a valid float, a given quantity that is not
        // a number throws NumberFormatException from parseFloat.
        String itemQty = cartProductInProgressIds.get(cartProductId);

        //need to compare and remove qty then remove the product id tracker
        if(itemQty!=null
                && Utils.checkStringIsValidFloat(itemQty)//check if before coverting to float parse
                && cartProductQty!=null
                && cartProductInProgressIds.containsKey(cartProductId)
                && Math.round(Float.parseFloat(itemQty))/*round to int*/
                == Math.round(Float.parseFloat(cartProductQty))
                ){
            // Reached only when both rounded values match, so the loaded cart now agrees with the
            // pending request.
            cartProductInProgressIds.remove(cartProductId);
        }else if(cartProductQty == null){
            // A null quantity removes the pending entry whatever it held, which lets a caller drop
            // a product's pending state without knowing its quantity.
            cartProductInProgressIds.remove(cartProductId);
        }

    }

    /**
     * Leaves an empty, non-null map, so the in-progress lookups afterwards all report false.
     */
    public static synchronized void clearCartInProgressProductIds(){
        if(cartProductInProgressIds==null){
            cartProductInProgressIds = new HashMap<>();
        }
        cartProductInProgressIds.clear();
    }

    /**
     * Marks a product as pending with the quantity just requested, overwriting any earlier pending
     * value; it then wins in every getCartQty lookup until a load with a matching quantity or a
     * null-quantity removal clears it.
     */
    public static synchronized void addCartInProgressProductIds(String cartProductId,String qty){
        if(cartProductInProgressIds==null){
            cartProductInProgressIds = new HashMap<>();
        }
        cartProductInProgressIds.put(cartProductId,qty);
    }

    public static synchronized String doesProductIdExist(String cartProductId){
        if(cartProductIds!=null && cartProductIds.containsKey(cartProductId)){
            return cartProductIds.get(cartProductId);
        }
        return null;
    }

    /**
     * Returns null both when the seller is unknown and when the product is missing from that
     * seller's map.
     */
    public static synchronized String doesProductIdExistForMKP(String cartProductId,String marketPlaceMerchantId){
        HashMap<String,String> cartProductIdsMkp = null;
        if(marketplaceProductIds!=null && marketplaceProductIds.containsKey(marketPlaceMerchantId)){
            cartProductIdsMkp = marketplaceProductIds.get(marketPlaceMerchantId);
            if(cartProductIdsMkp!=null && cartProductIdsMkp.containsKey(cartProductId)) {
                return cartProductIdsMkp.get(cartProductId);
            }
        }
        return null;
    }

    public static synchronized String doesProductIdExistForWine(String cartProductId){
        if(wineProductIds!=null && wineProductIds.containsKey(cartProductId)){
            return wineProductIds.get(cartProductId);
        }
        return null;
    }

    public static synchronized String doesWeightProductIdExist(String cartProductId){
        if(cartProductIdsWeight!=null && cartProductIdsWeight.containsKey(cartProductId)){
            return cartProductIdsWeight.get(cartProductId);
        }
        return null;
    }

    /**
     * Checks only the regular cart map; the in-progress, MTO, wine and marketplace maps are not
     * consulted.
     */
    public static synchronized boolean isProductInCart(String cartProductId){
        if(cartProductIds==null || !cartProductIds.containsKey(cartProductId)){
            return false;
        }else{
            return true;
        }
    }

    public static synchronized boolean isProductInProgressInCart(String cartProductId){
        if(cartProductInProgressIds==null || !cartProductInProgressIds.containsKey(cartProductId)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Empties the four seller-keyed maps: quantities, UPCs, quantity limits and weight limits;
     * each map stays allocated.
     */
    public static synchronized void clearAllMarketplaceArrays(){
        clearCartMarketplaceArray();
        clearCartMarketplaceUpcsArray();
        clearMarketplaceMaxQtyProductsMap();
        clearMarketplaceMaxWeightProductsMap();
    }

    /**
     * Empties the wine quantity and wine limit maps together, so wine lookups fall back to 0 and
     * the AEM default.
     */
    public static synchronized void clearAllWineArrays(){
        clearCartWineArray();
        clearWineMaxQtyProductsMap();
    }

    public static synchronized void clearCartArray(){
        if(cartProductIds!=null){
            cartProductIds.clear();
        }
    }

    public static synchronized void clearWeightArray(){
        if(cartProductIdsWeight!=null){
            cartProductIdsWeight.clear();
        }
    }

    public static synchronized void clearCartMarketplaceArray(){
        if(marketplaceProductIds!=null){
            marketplaceProductIds.clear();
        }
    }
    public static synchronized void clearCartWineArray(){
        if(wineProductIds!=null){
            wineProductIds.clear();
        }
    }

    /**
     * Adds or overwrites one entry in the UPC map; unlike the quantity adders it leaves the
     * in-progress map untouched.
     */
    public static synchronized void addCartProductUpc(String cartProductId,String qty){
        if(cartProductUpcs==null){
            cartProductUpcs = new HashMap<>();
        }
        cartProductUpcs.put(cartProductId,qty);
    }

    /**
     * Replace-and-drain like addCartProductIds, but UPC entries settle no in-progress entries.
     */
    public static synchronized void setCartProductUpcs(HashMap<String, String> cartProductIds) {
        Settings.cartProductUpcs = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String, String>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String, String>> entryIterator = entries.iterator();
        Map.Entry<String, String> entry = null;
        while (entryIterator.hasNext()) {
            entry = entryIterator.next();
            Settings.cartProductUpcs.put(entry.getKey().toString(), entry.getValue().toString());
            entryIterator.remove();
        }
    }

    /**
     * Merges per seller like addCartMarketplaceProductIds and drains the argument, storing each
     * seller's inner map by reference.
     */
    public static synchronized void setCartMarketplaceProductUpcs(HashMap<String, HashMap<String,String>> cartProductIds) {
        if(marketplaceProductUpcs==null) {
            Settings.marketplaceProductUpcs = new HashMap<>();
        }
        //should be added as a single map
        Set<Map.Entry<String, HashMap<String,String>>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String, HashMap<String,String>>> entryIterator = entries.iterator();
        Map.Entry<String, HashMap<String,String>> entry = null;
        while (entryIterator.hasNext()) {
            entry = entryIterator.next();
            Settings.marketplaceProductUpcs.put(entry.getKey(), entry.getValue());
            entryIterator.remove();
        }
    }

    /**
     * Overwrites any earlier end date stored under the same key.
     */
    public static synchronized void addCartBogoUpc(String cartProductId, String cartBogoEndDate) {
        if(cartBogoUpcs==null) {
            cartBogoUpcs = new HashMap<>();
        }
        cartBogoUpcs.put(cartProductId, cartBogoEndDate);
    }

    /**
     * Accumulates offer ids per key in a set, so adding the same id twice keeps a single copy; the
     * set is created on the first id for a key.
     */
    public static synchronized void addOffersForDisplay(String cartProductId, String cartoffertids) {
        if(offersForDisplay==null) {
            offersForDisplay = new HashMap<>();
        }
        HashSet<String> offerids = offersForDisplay.get(cartProductId);
        if(offerids == null){
            offerids = new HashSet<>();
        }
        offerids.add(cartoffertids);
        offersForDisplay.put(cartProductId,offerids);
    }

    /**
     * This method checks if product already exists in cart and return Bogo end date for that
     * product upc
     *
     * @param cartProductId is product upc for which bogo end date is needed
     * @return Bogo end date of product upc
     */
    public static synchronized String getBogoUpcEndDate(String cartProductId) {
        if (cartBogoUpcs != null && cartBogoUpcs.containsKey(cartProductId)) {
            return cartBogoUpcs.get(cartProductId);
        }
        return null;
    }

    public static synchronized void clearCartUpcsArray(){
        if(cartProductUpcs !=null){
            cartProductUpcs.clear();
        }
    }

    public static synchronized void clearCartMarketplaceUpcsArray(){
        if(marketplaceProductUpcs !=null){
            marketplaceProductUpcs.clear();
        }
    }

    public static synchronized void clearCartBogoUpcsArray(){
        if(cartBogoUpcs !=null){
            cartBogoUpcs.clear();
        }
    }

    public static synchronized  void clearOffersForDisplay() {
        if(offersForDisplay !=null){
            offersForDisplay.clear();
        }
    }

    /**
     * A stored set is never null here because addOffersForDisplay always puts a non-null set, so
     * only a missing key yields false.
     */
    public static synchronized boolean isOfferForDisplay(String cartProductId,String cartoffertids){
        if(offersForDisplay!=null && offersForDisplay.containsKey(cartProductId)){
            return offersForDisplay.get(cartProductId).contains(cartoffertids);
        }
        return false;
    }

    /**
     * Applies one regular cart load: each non-empty argument replaces its map, and each null or
     * empty one clears the existing map instead. The id, UPC and weight arguments are drained by
     * the callees, while maxQtys and maxWeights are only copied and keep their entries.
     */
    public static synchronized void setCartProducts(HashMap<String,String> cartProductIds,
                                                    HashMap<String, String> cartProductUpcs,
                                                    HashMap<String,Integer> maxQtys,
                                                    HashMap<String,Float> maxWeights,
                                                    HashMap<String,Float> cartProductIdsWeight){
        if(cartProductIds!=null && cartProductIds.size()>0){
            addCartProductIds(cartProductIds);
        }else{
            clearCartArray();
        }

        if(cartProductUpcs!=null && cartProductUpcs.size()>0){
            setCartProductUpcs(cartProductUpcs);
        }else{
            clearCartUpcsArray();
        }

        if(maxQtys!=null && maxQtys.size()>0){
            addMaxQtyByProductIds(maxQtys);
        }else{
            clearMaxQtyProductsMap();
        }

        if(maxWeights!=null && maxWeights.size()>0){
            addMaxWeightByProductIds(maxWeights);
        }else{
            clearMaxWeightProductsMap();
        }

        if(cartProductIdsWeight!=null && cartProductIdsWeight.size()>0){
            addCartProductWeightIds(cartProductIdsWeight);
        }else{
            clearWeightArray();
        }


    }

    /**
     * Marketplace load: non-empty arguments merge into the seller-keyed maps, so a seller missing
     * from this load keeps its earlier data, while a null or empty argument clears the whole
     * corresponding map.
     */
    public static synchronized void setCartProductsMarketplace(HashMap<String,HashMap<String,String>> cartProductIds,
                                                               HashMap<String,HashMap<String,String>> cartProductUpcs,
                                                               HashMap<String,HashMap<String,Integer>> marketplaceMaxQtys,
                                                               HashMap<String,HashMap<String,Float>> marketplaceMaxWeights){
        if(cartProductIds!=null && cartProductIds.size()>0){
            addCartMarketplaceProductIds(cartProductIds);
        }else{
            clearCartMarketplaceArray();
        }

        if(cartProductUpcs!=null && cartProductUpcs.size()>0){
            setCartMarketplaceProductUpcs(cartProductUpcs);
        }else{
            clearCartMarketplaceUpcsArray();
        }

        if(marketplaceMaxQtys!=null && marketplaceMaxQtys.size()>0){
            addMarketplaceMaxQtyByProductIds(marketplaceMaxQtys);
        }else{
            clearMarketplaceMaxQtyProductsMap();
        }

        if(marketplaceMaxWeights!=null && marketplaceMaxWeights.size()>0){
            addMarketplaceMaxWeightByProductIds(marketplaceMaxWeights);
        }else{
            clearMarketplaceMaxWeightProductsMap();
        }
    }

    /**
     * Wine load: each non-empty argument replaces its wine map, and a null or empty one clears it.
     */
    public static synchronized void setCartProductsWine(HashMap<String,String> cartProductIds,HashMap<String,Integer> maxQtys){
        if(cartProductIds!=null && cartProductIds.size()>0){
            addWineProductIds(cartProductIds);
        }else{
            clearCartWineArray();
        }

        if(maxQtys!=null && maxQtys.size()>0){
            addWineMaxQtyByProductIds(maxQtys);
        }else{
            clearWineMaxQtyProductsMap();
        }
    }

    /**
     * Single-entry overwrite, unlike addMaxQtyByProductIds which replaces the whole map.
     */
    public static synchronized void addMaxQtyByProductId(String cartProductId,int maxQty){
        if (cartProductMaxQty == null) {
            cartProductMaxQty = new HashMap<>();
        }
        cartProductMaxQty.put(cartProductId, maxQty);
    }

    public static synchronized void addMaxWeightByProductId(String cartProductId,float maxWeight){
        if (cartProductMaxWeight == null) {
            cartProductMaxWeight = new HashMap<>();
        }
        cartProductMaxWeight.put(cartProductId, maxWeight);
    }

    /**
     * Replaces the map, so ids absent from the argument lose their limit and getMaxQtyByProductId
     * falls back to the AEM default for them.
     */
    public static synchronized void addMaxQtyByProductIds(HashMap<String,Integer> maxQties){
        Settings.cartProductMaxQty = new HashMap<>();
        Settings.cartProductMaxQty.putAll(maxQties);
    }
    /**
     * Merges per seller; a seller present in the argument has its inner map replaced by reference.
     */
    public static synchronized void addMarketplaceMaxQtyByProductIds(HashMap<String,HashMap<String,Integer>> maxQties){
        if(marketplaceProductMaxQty==null) {
            Settings.marketplaceProductMaxQty = new HashMap<>();
        }
        Settings.marketplaceProductMaxQty.putAll(maxQties);
    }
    public static synchronized void addWineMaxQtyByProductIds(HashMap<String,Integer> maxQties){
        Settings.wineProductMaxQty = new HashMap<>();
        Settings.wineProductMaxQty.putAll(maxQties);
    }

    public static synchronized void addMaxWeightByProductIds(HashMap<String,Float> maxWeights){
        Settings.cartProductMaxWeight = new HashMap<>();
        Settings.cartProductMaxWeight.putAll(maxWeights);
    }

    /**
     * Merges per seller like the quantity limits; sellers not in the argument keep their earlier
     * weight limits.
     */
    public static synchronized void addMarketplaceMaxWeightByProductIds(HashMap<String,HashMap<String,Float>> marketplaceWeights){
        if(marketplaceProductMaxWeight==null) {
            marketplaceProductMaxWeight = new HashMap<>();
        }
        marketplaceProductMaxWeight.putAll(marketplaceWeights);
    }

    /**
     * This method retrieves maxQty for a given product id
     * @param cartProductId product id whose quantity is to be checked
     * @return max qty
     */
    public static synchronized int getMaxQtyByProductId(String cartProductId){
        // An explicit per-product limit wins; otherwise the AEM default is read through the
        // singleton's application context.
        if(cartProductMaxQty!=null && cartProductMaxQty.containsKey(cartProductId)){
            return cartProductMaxQty.get(cartProductId);
        }
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantity();
    }

    /**
     * This method retrieves the maximum quantity for MTO products
     * @return max qty
     */
    public static synchronized int getMaxQtyMTO(){
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantityMTO();
    }

    /**
     * A missing seller and a missing product under a known seller both fall back to the same AEM
     * default quantity.
     */
    public static synchronized int getMaxQtyForMKPByProductId(String cartProductId,String marketPlaceMerchantId){
        HashMap<String,Integer> cartProductIdsMkp = null;
        if(marketplaceProductMaxQty!=null && marketplaceProductMaxQty.containsKey(marketPlaceMerchantId)){
            cartProductIdsMkp = marketplaceProductMaxQty.get(marketPlaceMerchantId);
            if(cartProductIdsMkp!=null && cartProductIdsMkp.containsKey(cartProductId)) {
                return cartProductIdsMkp.get(cartProductId);
            }else
                return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantity();
        }
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantity();
    }

    public static synchronized int getMaxQtyForWineByProductId(String cartProductId){
        if(wineProductMaxQty!=null && wineProductMaxQty.containsKey(cartProductId)){
            return wineProductMaxQty.get(cartProductId);
        }
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantity();
    }

    /**
     * This method retrieves maxWeight for a given product id
     * @param cartProductId product id whose weight is to be checked
     * @return max weight
     */
    public static synchronized float getMaxWeightByProductId(String cartProductId){
        // Checks the regular limit map, then the MTO limit map, then the AEM default, so a product
        // found in both maps gets the regular limit.
        if(cartProductMaxWeight!=null && cartProductMaxWeight.containsKey(cartProductId)){
            return cartProductMaxWeight.get(cartProductId);
        }
        if(mtoProductMaxWeight!=null && mtoProductMaxWeight.containsKey(cartProductId)){
            return mtoProductMaxWeight.get(cartProductId);
        }
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxWeight();
    }


    public static synchronized void clearMaxQtyProductsMap(){
        if(cartProductMaxQty!=null){
            cartProductMaxQty.clear();
        }
    }

    public static synchronized void clearMarketplaceMaxQtyProductsMap(){
        if(marketplaceProductMaxQty!=null){
            marketplaceProductMaxQty.clear();
        }
    }

    public static synchronized void clearWineMaxQtyProductsMap(){
        if(wineProductMaxQty!=null){
            wineProductMaxQty.clear();
        }
    }

    public static synchronized void clearMaxWeightProductsMap(){
        if(cartProductMaxWeight!=null){
            cartProductMaxWeight.clear();
        }
    }

    public static synchronized void clearMarketplaceMaxWeightProductsMap(){
        if(marketplaceProductMaxWeight!=null){
            marketplaceProductMaxWeight.clear();
        }
    }

    /**
     * Each call takes the class monitor, the same one held by the static synchronized methods, so
     * it waits while any of them runs; the monitor is reentrant, so those methods can call it
     * without deadlocking. The check and creation happen inside the lock, so only one instance is
     * ever made.
     */
    public static Settings GetSingltone() {
         synchronized (Settings .class) {
            if (singleton == null)
                singleton = new Settings();
        }
        return singleton;
    }

    /**
     * Resolved once from Constants.BUILD_TYPE and cached in currentServerEnv; values 0 to 5 pick
     * PROD, QA1, QA2, QA3, STAGING or PREVIEW, and any other value falls back to PROD.
     */
    public static ServerEnv getServerEnv(){
        if(currentServerEnv==null){
            switch (Constants.BUILD_TYPE) {
                case 0:
                    currentServerEnv=ServerEnv.PROD;
                    break;
                case 1:
                    currentServerEnv=ServerEnv.QA1;
                    break;
                case 2:
                    currentServerEnv=ServerEnv.QA2;
                    break;
                case 3:
                    currentServerEnv=ServerEnv.QA3;
                    break;
                case 4:
                    currentServerEnv=ServerEnv.STAGING;
                    break;
                case 5:
                    currentServerEnv=ServerEnv.PREVIEW;
                    break;
                default:
                    currentServerEnv=ServerEnv.PROD;
                    break;
            }
        }
        return currentServerEnv;
    }

    // staging builds use the QA2 AEM environment
    public static ServerEnv getServerAemEnv(){
        // Recomputed on every call rather than cached; every build type other than 4 maps to the
        // same environment as in getServerEnv.
        switch (Constants.BUILD_TYPE) {
            case 0:
                return ServerEnv.PROD;
            case 1:
                return ServerEnv.QA1;
            case 2:
                return ServerEnv.QA2;
            case 3:
                return ServerEnv.QA3;
            case 4:
                return ServerEnv.QA2;
            case 5:
                return ServerEnv.PREVIEW;
            default:
                return ServerEnv.PROD;
        }
    }

    /**
     * Returns API endpoint URL
     * @return API endpoint URL of the current server environment
     */
    public static String getApiURL() {
        return getServerEnv().getApiUrl();

    }

    /**
     * Each key getter reads from a sub-environment of the cached server environment, so all keys
     * follow the same build type.
     */
    public static String getErumSubKey() {
        return getServerEnv().getERumsEnv().getSubscriptionKey();
    }

    public static String getErumXApiSubKey() {
        return getServerEnv().getERumsEnv().getSubscriptionXApiKey();
    }

    public static String getPrebookSubKey() {
        return getServerEnv().getERumsEnv().getPrebookSubscriptionKey();
    }

    public static String getHealthSubKey() {
        return getServerEnv().getHealthEnv().getSubscriptionKey();
    }

    public static String getSubsSubKey() {
        return getServerEnv().getSubsEnv().getSubscriptionKey();
    }

    /**
     * Returns J4U API endpoint URL
     * @return J4U API endpoint URL of the current server environment
     */
    public static String getJ4UApiURL() {
        return getServerEnv().getJ4UApiUrl();

    }

    public static String getJ4UWebApiURL() {
        return getServerEnv().getJ4UWebApiUrl();

    }

    public static String getUcaApiURL() {
        return getServerEnv().getUcaApiPath();

    }

    /**
     * Returns the web host of the API environment, not of the AEM environment.
     */
    public static String getBannerHostURL() {
        return getServerEnv().getWebHost();

    }

    public static String getJ4UImageUrl() {
        return getServerEnv().getNimbusServerEnv().getJ4UImageUrl();
    }

    public static String getBoxTopEnrollmentUrl() {
        return getServerEnv().getBoxtopEnrollmentUrl();

    }


    /**
     * Instance method that reads the AEM environment, so on build type 4 the CMS base comes from
     * QA2, while getBaseSettingsAemWebMobileURL reads the regular environment.
     */
    public String getBaseSettingsCMSURL(){
        return getServerAemEnv().getBaseSettingsCMSURL();
    }

    public  String getBaseSettingsAemWebMobileURL(){
        return getServerEnv().getBaseSettingsAemWebMobileURL();
    }

    /**
     * The image host is read from stored AEM preferences rather than from the server environment.
     */
    public static String getProductImageURL() {
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getImageHostUrl();
    }

    public static String getOfferImageHostURL() {
        return getServerEnv().getOfferImageHostUrl();

    }

    /**
     * Installs an HttpResponseCache of 10 * 1024 * 1024 bytes (10 MiB) in an "http" folder under
     * the app cache directory; the application context is dereferenced directly, so setAppContext
     * must have run first.
     */
    public static void enableCaching() {
        Log.v("TAG", "The cache dir ==>" + Settings.GetSingltone().getAppContext().getCacheDir());

        try {
            HttpResponseCache.install(new File(Settings.GetSingltone().getAppContext().getCacheDir(), "http"), 10 * 1024 * 1024);
        } catch (IOException e) {
            // Failure is only logged, and the app goes on without the response cache.
            Log.e("TAG", "HTTP response cache installation failed:" + e);
        }

    }

    public static long getLoginSessionTime() {
        return loginSessionTime;
    }
    //validation of session, check if login timing has expired
    public boolean isSessionValid(){
        // Starts false, so any exception thrown while reading preferences leaves the session
        // invalid.
        boolean isSessionValid = false;
        try{
            long elapsedTime = System.currentTimeMillis() - getLoginSessionTime();
            LoginPreferences loginPreferences = new LoginPreferences(getAppContext());
            // Valid only when LoginPreferences reports a login and fewer than
            // DEFAULT_LOGIN_SESSION_TIME_IN_MILLISEC milliseconds have passed since the stored
            // login time; the comparison is strict, so a check exactly that many milliseconds
            // after login fails.
            isSessionValid = loginPreferences.isLoggedIn()&&(elapsedTime<Constants.DEFAULT_LOGIN_SESSION_TIME_IN_MILLISEC)?true:false;

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return isSessionValid;

    }

    /**
     * Returns null both before setUiContext and after the Activity has been collected.
     */
    public Context getUiContext() {
        if(uiContext!=null)
            return this.uiContext.get();
        return null;
    }

    /**
     * Cache for getServerEnv; once assigned it keeps its value, because only getServerEnv writes
     * it and only while it is null.
     */
    private static ServerEnv currentServerEnv;
    /**
     * Each call wraps the new Activity in a fresh weak reference, replacing the previous one.
     */
    public void setUiContext(Activity uiContext) {
        this.uiContext = new WeakReference<>(uiContext);
    }

    public Context getAppContext() {
        if(context!=null)
            return this.context.get();
        return null;
    }

    public void setAppContext(Application context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Opens lazily: the first call asks the helper for a writable database, and later calls reuse
     * the handle, reopening through openDatabase only when it was closed. Needs initializeDB to
     * have created the helper, otherwise the first call throws NullPointerException.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        if(sqliteDatabse==null)
            sqliteDatabse = eCommSqlEngine.getWritableDatabase();
        else if(!sqliteDatabse.isOpen())
            sqliteDatabse = eCommSqlEngine.openDatabase();

        return sqliteDatabse;
    }

    /**
     * Does nothing when the application context is unset or collected, leaving the helper null;
     * otherwise it builds the helper and opens the database at once.
     */
    public void initializeDB(){
        if(this.context!=null && this.context.get()!=null) {
            eCommSqlEngine = new EcommDbHelper(this.context.get());
            getSQLiteDatabase();
        }
    }

    /**
     * Builds a default banner from a string resource on first read; that needs the application
     * context, and getString on a null context throws.
     */
    public Banner getAppBanner() {
        if(appBanner==null)
        {
            appBanner= new Banner(getAppContext().getString(R.string.safeway));
        }

        return appBanner;
    }

    /**
     * Writes the static field, so the banner is shared by all instances; setting null makes the
     * next getAppBanner rebuild the default.
     */
    public void setAppBanner(Banner appBanner) {
        Settings.appBanner = appBanner;
    }

    /**
     * Returns the same host as getBannerHost.
     */
    public static String getTermsOfUseURL() {
        return getServerEnv().getBannerHost();
    }

    public static String getBannerHost() {
        return getServerEnv().getBannerHost();
    }

    /**
     * Reads the AEM environment, so it can differ from getBannerHost on builds where the two
     * environments differ.
     */
    public static String getBannerAEMHost() {
        return getServerAemEnv().getBannerHost();
    }

    /**
     * Returns null, not an empty list, when the regular cart map is missing or empty; otherwise a
     * new list copied from its keys, in HashMap order.
     */
    public static List<String> getBpnsIds(){
        List<String> cartIds = null;
        if(cartProductIds!=null && cartProductIds.keySet().size()>0){
            cartIds = new ArrayList<>(cartProductIds.keySet());
        }
        return cartIds;
    }

    public static List<AppConfigItem> getFeaturedBrowse(){
        //sort the list before supplying
        if(featuredBrowse!=null){
            // Sorts the shared list in place by position on every read, so all callers hold the
            // same ordered list; an item with a null position throws from compareTo.
            Collections.sort(featuredBrowse,(o1, o2) -> o1.getPosition().compareTo(o2.getPosition()));
        }

        return featuredBrowse;
    }
    /**
     * Clears only the model; oosProductId keeps its value.
     */
    public static void clearOosProductModel(){
        setOosProductModel(null);
    }

    /**
     * MTO variant: the in-progress quantity first, then only the MTO map; unlike
     * getCartQtyByProductId it skips the regular cart.
     */
    public static int getCartQtyForMtoByProductId(String cartProductId) {
        try {
            String itemQty = null;

            if (isProductInProgressInCart(cartProductId)) {
                itemQty = cartProductInProgressIds.get(cartProductId);
            }

            if (itemQty == null) {
                itemQty = doesProductIdExistForMto(cartProductId);
            }

            if (TextUtils.isEmpty(itemQty)) {
                return 0;
            } else {
                return (int) Float.valueOf(itemQty).floatValue();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    public static synchronized String doesProductIdExistForMto(String cartProductId){
        if(mtoProductIds!=null && mtoProductIds.containsKey(cartProductId)){
            return mtoProductIds.get(cartProductId);
        }
        return null;
    }

    /**
     * Replace-and-drain like addCartProductIds, filling the MTO quantity map, and each loaded
     * quantity settles its in-progress entry.
     */
    public static synchronized void addMtoProductIds(HashMap<String,String> cartProductIds){
        Settings.mtoProductIds = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String,String>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String,String>> entryIterator = entries.iterator();
        Map.Entry<String,String> entry = null;
        while(entryIterator.hasNext()){
            entry = entryIterator.next();
            //when load cart is success,product should be removed from cartProductInProgress collection
            removeCartInProgressProductIds(entry.getKey().toString(),entry.getValue().toString());
            Settings.mtoProductIds.put(entry.getKey().toString(),entry.getValue().toString());
            entryIterator.remove();
        }
    }

    /**
     * Empties the five MTO maps: quantities, UPCs, entry ids, weights and weight limits;
     * subscriptions and prices are untouched.
     */
    public static synchronized void clearAllMtoArrays(){
         clearCartMtoArray();
         clearMtoCartUpcsArray();
         clearMtoEntryId();
         clearMtoWeightArray();
         clearMtoMaxWeightProductsMap();

    }
    /**
     * MTO load: entry ids merge into the existing map, while quantities, UPCs, weight limits and
     * weights replace theirs; any null or empty argument clears the corresponding map instead.
     */
    public static synchronized void setMtoCartProducts(HashMap<String,String> cartProductIds,
                                                    HashMap<String, String> cartProductUpcs,
                                                       HashMap<Integer,HashMap<String,Integer>> productEntryId,
                                                    HashMap<String,Float> maxWeights,
                                                       HashMap<String,Float> cartProductIdsWeight){
        if(cartProductIds!=null && cartProductIds.size()>0){
            addMtoProductIds(cartProductIds);
        }else{
            clearCartMtoArray();
        }
        if(productEntryId!=null && productEntryId.size()>0){
            setMtoProductEntryId(productEntryId);
        }else{
            clearMtoEntryId();
        }

        if(cartProductUpcs!=null && cartProductUpcs.size()>0){
            setMtoCartProductUpcs(cartProductUpcs);
        }else{
            clearMtoCartUpcsArray();
        }

        if(maxWeights!=null && maxWeights.size()>0){
            addMtoMaxWeightByProductIds(maxWeights);
        }else{
            clearMtoMaxWeightProductsMap();
        }

        if(cartProductIdsWeight!=null && cartProductIdsWeight.size()>0){
            addMtoWeightProductIds(cartProductIdsWeight);
        }else{
            clearMtoWeightArray();
        }


    }

    public static synchronized void clearCartMtoArray()
    {
        if(mtoProductIds!=null){
            mtoProductIds.clear();
        }
    }

    public static synchronized void setMtoCartProductUpcs(HashMap<String, String> cartProductIds) {
        Settings.mtoCartProductUpcs = new HashMap<>();
        //should be added as a single map
        Set<Map.Entry<String, String>> entries = cartProductIds.entrySet();
        Iterator<Map.Entry<String, String>> entryIterator = entries.iterator();
        Map.Entry<String, String> entry = null;
        while (entryIterator.hasNext()) {
            entry = entryIterator.next();
            Settings.mtoCartProductUpcs.put(entry.getKey().toString(), entry.getValue().toString());
            entryIterator.remove();
        }
    }

    public static synchronized void clearMtoCartUpcsArray(){
        if(mtoCartProductUpcs !=null){
            mtoCartProductUpcs.clear();
        }
    }

    /**
     * This method retrieves the maximum purchase quantity from the AEM preferences
     */
    public static synchronized int getMaxPurchaseQty(){
        // The same value that getMaxQtyByProductId falls back to when a product has no explicit
        // limit.
        return AEMSupportPreferences.getInstance(GetSingltone().getAppContext()).getMaxQuantity();
    }

    public static synchronized  void clearMtoEntryId() {
        if(mtoProductEntryId !=null){
            mtoProductEntryId.clear();
        }
    }

    /**
     * Merges, so entry ids absent from the argument keep their earlier product map; a null
     * argument throws from putAll.
     */
    public static synchronized void setMtoProductEntryId(HashMap<Integer,HashMap<String,Integer>> mtoProductEntryId){
        if(Settings.mtoProductEntryId==null) {
            Settings.mtoProductEntryId = new HashMap<>();
        }
        Settings.mtoProductEntryId.putAll(mtoProductEntryId);
    }

    public static synchronized HashMap<Integer,HashMap<String,Integer>> getMtoProductEntryId(){
        // Returns the live map, not a copy, so a caller holding it sees later merges and clears.
        return mtoProductEntryId;
    }

    /**
     * Non-empty input merges into the existing entries, so a product missing from it keeps its
     * older subscription; null or empty input clears them all.
     */
    public static synchronized void setSnsEntriesForProduct(HashMap<String,SnsSubscription> snsIds){
        if(snsIds!=null && snsIds.size()>0){
            setSnsSubEntryIdForProduct(snsIds);
        }else{
            clearSnsEntriesForProduct();
        }


    }

    public static synchronized void clearSnsEntriesForProduct()
    {
        if(snsSubEntriesForProduct !=null){
            snsSubEntriesForProduct.clear();
        }
    }

    public static synchronized void setSnsSubEntryIdForProduct(HashMap<String,SnsSubscription> snsSubEntriesForProduct){
        if(Settings.snsSubEntriesForProduct==null) {
            Settings.snsSubEntriesForProduct = new HashMap<>();
        }
        Settings.snsSubEntriesForProduct.putAll(snsSubEntriesForProduct);
    }

    public static synchronized SnsSubscription getSnsSubEntriesForProduct(String productId){
        if(snsSubEntriesForProduct!=null && snsSubEntriesForProduct.containsKey(productId)){
            return snsSubEntriesForProduct.get(productId);
        }
        return null;
    }

    /**
     * Merges prices, so a product keeps its last price until clearPricesForProducts runs.
     */
    public static synchronized void addPriceByProductIds(HashMap<String,Double> prices){
        if(cartProductPrices==null) {
            cartProductPrices = new HashMap<>();
        }
        cartProductPrices.putAll(prices);
    }

    /**
     * This method retrieves the price for a given product id
     * @param cartProductId product id whose price is to be checked
     * @return price, or 0 when unknown
     */
    public static double getPriceByProductId(String cartProductId){
        // Locks the class object explicitly, which matches declaring the method static
        // synchronized.
        synchronized (Settings.class) {
            if (cartProductPrices != null && cartProductPrices.containsKey(cartProductId)) {
                return cartProductPrices.get(cartProductId);
            }
            return 0;
        }
    }

    public static synchronized void clearPricesForProducts(){
        if(cartProductPrices!=null){
            cartProductPrices.clear();
        }
    }

    public static double getCartTotal() {
        return cartTotal;
    }

    public static String getOosProductId() {
        return oosProductId;
    }

    public static ProductModel getOosProductModel() {
        return oosProductModel;
    }

    public static void setOosProductId(String oosProductId) {
        Settings.oosProductId = oosProductId;
    }

    public static void setOosProductModel(ProductModel oosProductModel) {
        Settings.oosProductModel = oosProductModel;
    }

    /**
     * Set once the two-way chat tooltip of the item details screen has been dismissed in this
     * session, so it is not offered again until the app restarts.
     */
    private boolean twoWayChatToolTipShown;

    public boolean getTwoWayChatToolTipShown() {
        return twoWayChatToolTipShown;
    }

    public void setTwoWayChatToolTipShown(boolean twoWayChatToolTipShown) {
        this.twoWayChatToolTipShown = twoWayChatToolTipShown;
    }

    /**
     * The feature flags (A/B switches) as currently stored, read when each one is asked for.
     */
    public FeaturesFlagRetriever getForcedABPref() {
        // Builds a new retriever on each call from the current application context.
        return new FeaturesFlagRetriever(getAppContext());
    }


    /**
     * The products of the last cart response as the cart repository parsed them, kept for the
     * screens that read the cart without asking the server again.
     */
    private List<?> parsedCartProducts;

    /**
     * Wildcard element type, so callers must cast each element themselves.
     */
    public List<?> getParsedCartProducts() {
        return parsedCartProducts;
    }

    public void setParsedCartProducts(List<?> parsedCartProducts) {
        this.parsedCartProducts = parsedCartProducts;
    }

    /**
     * Set once the cart categories for the abandoned-cart analytics have been fetched in this
     * session, so they are fetched only once.
     */
    private boolean abandonCartDataFetched;

    public boolean isAbandonCartDataFetched() {
        return abandonCartDataFetched;
    }

    public void setAbandonCartDataFetched(boolean abandonCartDataFetched) {
        this.abandonCartDataFetched = abandonCartDataFetched;
    }

    /**
     * Tells the app's receivers that the cart quantity changed, naming the product whose quantity
     * was updated.
     */
    public static void sendBroadCastforCartQuantityUpdate(Context context, String productId) {
        // A null context makes the call a no-op, so no broadcast is sent.
        if (context == null) return;
        Intent intent = new Intent(Constants.ACTION_UPDATE_CART_COUNT);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        // Receivers read the product under the "productId" extra; a null id is still put and sent.
        intent.putExtra("productId", productId);
        context.sendBroadcast(intent);
    }

    /**
     * Entry ids of the products in the banner (1P) cart, keyed by cart entry id like the MTO map:
     * the product detail page reads the quantity of a 1P product here. Merges like
     * setMtoProductEntryId; null before the first set.
     */
    private static HashMap<Integer, HashMap<String, Integer>> bannerCartProductsEntryId;

    /**
     * A null argument throws from putAll; entries already present for other entry ids stay.
     */
    public static synchronized void setBannerCartProductsEntryId(HashMap<Integer, HashMap<String, Integer>> productEntryId) {
        if (Settings.bannerCartProductsEntryId == null) {
            Settings.bannerCartProductsEntryId = new HashMap<>();
        }
        Settings.bannerCartProductsEntryId.putAll(productEntryId);
    }

    public static synchronized HashMap<Integer, HashMap<String, Integer>> getBannerCartProductsEntryId() {
        // Returns the live map, or null before the first setBannerCartProductsEntryId call.
        return bannerCartProductsEntryId;
    }

    /**
     * Whether the app is used without a signed-in member (browse mode).
     */
    public boolean isGuest() {
        // Creates a new LoginPreferences on every call, so the answer reflects the stored login
        // state at that moment.
        return !new LoginPreferences(getAppContext()).isLoggedIn();
    }
}
