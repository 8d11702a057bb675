/*
 * Lists the products that qualify for one offer, loaded first from the local offers database by
 * offerId and optionally replaced by a catalog lookup of the offer's UPCs. Two lists are kept:
 * products in sortable order and arrayProductObjectSBA in aisle order. Both carry a header row at
 * index 0 that sortByOption strips and applyFilter re-adds before the adapter receives them. Every
 * sort, filter, refresh or successful catalog response goes through sortByOption, which picks one
 * list, filters it by the selected aisle or department, converts it with parseList and hands it to
 * the subclass's adapter. offerId must be set before onViewCreated, since initilizeAdapters reads
 * it at once.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.util.ViewExtensionsKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductAdapter;
import com.dornerel.mcommerce.android.db.BaseDBManager;
import com.dornerel.mcommerce.android.db.OffersDBManager;
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct;
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory;
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class BaseOfferGalleryFragment extends BaseFilterGalleryFragment {

    protected ProductAdapter adapter;

    RecyclerView recyclerView;
    String offerId;
    private List<ProductObject> arrayProductObjectSBA;
    private List<ProductObject> products;
    /**
     * Index into options; it starts at 1 and is reused by every re-sort after a refresh or catalog
     * response.
     */
    private int currentSort = 1;
    String productId;
    /**
     * Running totals that getTotalOfEligibleItemsAdded adds onto after a catalog response.
     */
    double eligibleItemsAdded = 0;
    double eligibleWeightAdded = 0;
    double eligiblePriceAdded = 0;
    /**
     * After a catalog response this refers to the same list object as products.
     */
    List<ProductObject> eligibleItemModel = new ArrayList();
    String productImageUrl = "";
    String offerTs;
    /**
     * Set by onFilterSortSaved so the next sortByOption scrolls to the second row; sortByOption
     * clears it afterwards.
     */
    boolean isSorting = false;
    boolean isOfferDetailsEligibleItems = false;

    /**
     * Item type given to the blank row inserted at index 0; removeHeaderRow strips a first row
     * only if it has this type and no product id.
     */
    protected abstract int getHeaderType();

    @Override
    protected void fetchData() {

    }

    /**
     * Reads the offer's UPCs from the offers database and requests catalog data for them; no
     * request is made when offerId is null or no UPCs are stored.
     */
    protected void getUPCsForOffer() {
        if (offerId != null) {
            OffersDBManager offersDBManager = new OffersDBManager();
            List<String> upcs = offersDBManager.getUPCsForOffer(offerId);
            if (upcs != null && upcs.size() > 0) {
                catalogUPCApiCall(upcs);
            }
        }
    }

    /**
     * Adds each item with a positive quantity onto the running totals: for quantity 2, average
     * weight "1.5" and price 3.0, items grow by 2, weight by 3.0 and price by 6.0. A null or
     * non-numeric average weight makes Double.parseDouble throw.
     */
    private void getTotalOfEligibleItemsAdded(List<ProductObject> productObjectList) {
        if (productObjectList.size() > 0) {
            for (int i = 0; i < productObjectList.size(); i++) {
                if (productObjectList.get(i).getQuantity() > 0) {
                    eligibleItemsAdded = eligibleItemsAdded + productObjectList.get(i).getQuantity();
                    eligibleWeightAdded = eligibleWeightAdded + (productObjectList.get(i).getQuantity() * Double.parseDouble(productObjectList.get(i).getAverageWeight()));
                    eligiblePriceAdded = eligiblePriceAdded + (productObjectList.get(i).getQuantity() * productObjectList.get(i).getPrice());
                }
            }
        }
    }

    /**
     * Overload for callers that already hold the UPCs; a null or empty list makes no request.
     */
    protected void getUPCsForOffer(List<String> upcs) {
        if (upcs != null && upcs.size() > 0) {
                catalogUPCApiCall(upcs);
        }
    }

    /**
     * Requests catalog products by UPC for the store saved in user preferences. A usable result
     * replaces products and the aisle list, and the current sort is then applied again so the
     * adapter shows the new data.
     */
    private void catalogUPCApiCall(List<String> upcLists) {
        ArrayList<String> productIdList = new ArrayList<>();
        productIdList.addAll(upcLists);
        ((CatalogNetworkFactory) NetworkFactory.getCatalogFactoryInstance().setCallBack(new NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {
            @Override
            public void onSuccess(CatalogProductResponseObject object) {
                Log.v(TAG, "All popular items retrieved");
                if (object != null) {
                    isOfferDetailsEligibleItems = true;
                    ProductParser parser = new ProductParser();
                    List<CatalogProduct> productList;
                    // With the migration flag on, products come from the response docs, and an
                    // absent or empty doc list gives null so nothing is replaced; with the flag
                    // off, the response's own product list is used.
                    if (UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()) {
                        productList = (object.getResponse() != null && object.getResponse().getDocs() != null && !object.getResponse().getDocs().isEmpty())
                                ? parser.parseAndMapNewDataToProduct(object.getResponse().getDocs()) : null;
                    } else {
                        productList = object.getProducts();
                    }
                    if (productList != null && !productList.isEmpty()) {
                        List<ProductObject> finalProducts = new ArrayList<>();
                        for (int i = 0; i < productList.size(); i++) {
                            ProductObject productObject = parser.parseCatalogProduct(productList.get(i), false);
                            finalProducts.add(productObject);
                        }
                        if (finalProducts.size() > 0) {
                            BaseDBManager baseDBManager = new BaseDBManager();
                            products = finalProducts;
                            getTotalOfEligibleItemsAdded(products);
                            eligibleItemModel = products;
                            // The aisle list is rebuilt from the fresh products so that both sort
                            // paths show the catalog data.
                            arrayProductObjectSBA = baseDBManager.getCustomProductArrayForAisleView(products);
                            sortByOption(currentSort);
                        }
                    }
                }
            }

            @Override
            public void onError(NetworkError error) {
                // Failures are only logged; the lists loaded from the database stay on screen.
                Log.v(TAG, "ERROR");
            }
        })).fetchBPNOrUPCProductsList(productIdList, new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId(), "UPC", false).startNwConnection();
    }

    /**
     * Returns null when offerId is null or empty.
     */
    @Override
    protected List<ProductObject> queryEligibleItemFromDatabase() {
        List<ProductObject> productObjectList = null;
        if (!TextUtils.isEmpty(offerId)) {
            productObjectList = OffersDBManager.Companion.getProductsForOffer(offerId);
        }
        return productObjectList;
    }

    @Override
    public void sortByOption(int position) {
        // Header and footer rows are stripped before re-filtering because applyFilter inserts a
        // fresh header; without this, each re-sort would stack another header row. The Aisles
        // option shows the aisle-ordered list as it is; any other option sorts products in place
        // through the two-argument overload.
        startProgressDialog("Please wait...", Settings.GetSingltone().getUiContext());
        // position must be a valid index into options, or this line throws.
        String selectedOption = options[position];
        currentSort = position;
        if (selectedOption.equalsIgnoreCase("Aisles")) {
            if (arrayProductObjectSBA.size() > 0) {
                removeHeaderRow(arrayProductObjectSBA);
                removeFooterRow(arrayProductObjectSBA);
                adapter.setData(parseList(applyFilter(arrayProductObjectSBA)));
                adapter.notifyHeaders();
            }
        } else {
            if (products != null && products.size() > 0) {
                removeHeaderRow(products);
                removeFooterRow(products);

                sortByOption(position, products);
                adapter.setData(parseList(applyFilter(products)));
                adapter.notifyHeaders();
                // Always go to the top of the list when the sort option is changed
                recyclerView.smoothScrollToPosition(0);
            }
        }
        // Runs after the jump to the top, so a sort saved by the user lands on the first row below
        // the header when the adapter holds more than one row.
        if (isSorting && getItemCount() > 1) {
            recyclerView.smoothScrollToPosition(1);
            isSorting = false;
        }
        endProgressDialog();
    }

    private int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public List<ProductObject> applyFilter(List<? extends ProductObject> list) {
        // When an aisle filter other than the all-aisles entry is selected, rows whose aisle name
        // or department name match it case-insensitively are copied to a new list. Otherwise the
        // given list itself gets the header inserted and is returned, so the caller's list is
        // changed.
        if (mSelectedFilterObject != null && !mSelectedFilterObject.getName().equalsIgnoreCase(getString(R.string.all_ailse))) {
            List<ProductObject> arrayList = new ArrayList<ProductObject>();
            String ailseName = mSelectedFilterObject.getName();

            for (int ii = 0; ii < list.size(); ii++) {
                if (list.get(ii).getAisleName().equalsIgnoreCase(ailseName) || (list.get(ii).getDepartmentName() != null && list.get(ii).getDepartmentName().equalsIgnoreCase(ailseName))) {
                    arrayList.add(list.get(ii));
                }
            }
            
            addHeaderRow(arrayList);
            return arrayList;
        } else {
            addHeaderRow((List<ProductObject>) list);
            return (List<ProductObject>) list;
        }
    }

    @Override
    public void refreshAdapter() {
        // Reloads from the database, which drops any products that came from a catalog response,
        // then rebuilds the aisle list and re-sorts with the saved option.
        super.refreshAdapter();
        BaseDBManager baseDBManager = new BaseDBManager();
        products = queryEligibleItemFromDatabase();
        arrayProductObjectSBA = baseDBManager.getCustomProductArrayForAisleView(products);
            sortByOption(currentSort);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is refreshed each time the fragment becomes visible again; any exception is
        // printed and swallowed, so a failed refresh does not propagate.
        if (!hidden) {
            try {
                refreshAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the first screen in aisle order and attaches the adapter. A header is also added to
     * products so that sortByOption finds one to remove in either list.
     */
    protected void initilizeAdapters() {
        if (mBaseDBManager == null) {
            mBaseDBManager = new BaseDBManager();
        }
        // Collect all eligible items for the offer
        products = queryEligibleItemFromDatabase();

        arrayProductObjectSBA = mBaseDBManager.getCustomProductArrayForAisleView(products);

        adapter = getProductAdapter();

        addHeaderRow(arrayProductObjectSBA);
        adapter.setData(parseList(arrayProductObjectSBA));
        addHeaderRow(products);

        ViewExtensionsKt.setupFlexibleList(recyclerView, false, false, getWidth());
        recyclerView.setAdapter(adapter);
    }

    /**
     * The default returns no header model, which makes parseList leave the header row as parsed;
     * subclasses can return a model to replace it.
     */
    protected ProductModel getHeaderModel() {
        return null;
    }

    @Override
    public void onNetworkResultModifyCart() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initilizeAdapters();
    }

    /**
     * Inserts a blank row carrying getHeaderType() at index 0 of the given list; a null list is
     * left alone.
     */
    @Override
    protected void addHeaderRow(List<ProductObject> productObjectList) {
        ProductObject emptyObject = new ProductObject();
        emptyObject.setItemType(getHeaderType());
        if (productObjectList != null) {
            productObjectList.add(0, emptyObject);
        }
    }
    
    /**
     * Removes the first row only when it has an empty product id and the header type, so a row
     * with a product id stays. An empty list makes get(0) throw.
     */
    @Override
    protected void removeHeaderRow(List<ProductObject> arrayList) {
        if (TextUtils.isEmpty(arrayList.get(0).getProductId())) {
            if (arrayList.get(0).getItemType() == getHeaderType()) {
                arrayList.remove(0);
            }
        }
    }

    /**
     * When a header model exists, finds the first row of type 5 or 6, converts the rows to
     * ProductModel, and puts the header model at that index of the converted list.
     */
    private List<ProductModel> parseList(List<ProductObject> productList) {
        int headerIndex = -1;
        ProductModel headerModel = getHeaderModel();
        if (headerModel != null) {
            for (int i=0;i < productList.size();i++) {
                ProductObject productModel = productList.get(i);
                if (isHeaderViewType(productModel)) {
                    headerIndex = i;
                    break;
                }
            }
        }
        // Filtering applies when the flag is off and fulfillment is In-Store, or when the flag is
        // on and fulfillment is anything else; with the flag on and In-Store, every row is kept.
        boolean showStoreMTOOptions = UtilFeatureFlagRetriever.isMtoDealSupportEnabled();
        // MTO products are filtered out depending on the MTO feature flag and the fulfillment type.
        List<ProductModel> productModels = ProductModel.parse(!showStoreMTOOptions && Utils.getFulfillment().equalsIgnoreCase("In-Store")
                || showStoreMTOOptions && !Utils.getFulfillment().equalsIgnoreCase("In-Store")
                ? filterNonMtoProduct(productList) : productList);
        if (headerIndex != -1) {
            productModels.set(headerIndex,headerModel);
        }
        return productModels;
    }

    /**
     * Keeps type 6 rows and any row whose MTO value or in-store eligibility is null, blank or
     * "false". A row with both set to "true" is dropped, while one with MTO "true" and eligibility
     * "false" is kept.
     */
    private List<ProductObject> filterNonMtoProduct(List<ProductObject> productList) {
        return productList.stream().filter(productObject -> (productObject.getItemType() == 6 || productObject.getIsMtoProduct() == null || productObject.getInStoreShoppingEligible() == null || productObject.getIsMtoProduct().isBlank() || productObject.getInStoreShoppingEligible().isBlank() || productObject.getIsMtoProduct().equalsIgnoreCase("false") || productObject.getInStoreShoppingEligible().equalsIgnoreCase("false"))).collect(Collectors.toList());
    }

    // Item types 6 and 5 are header rows
    private boolean isHeaderViewType(ProductObject productObject) {
        int type = productObject
                .getItemType();
        return type == 6 || type == 5;
    }

    /**
     * Supplied by each subclass and called from initilizeAdapters.
     */
    abstract ProductAdapter getProductAdapter();

    public String getProductId() {
        return productId;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getOfferTs() {
        return offerTs;
    }

    public void setOfferTs(String offerTs) {
        this.offerTs = offerTs;
    }
    /**
     * The filter list and change method are not used here; only the sort index is applied, with
     * isSorting set so the list scrolls to the second row.
     */
    @Override
    public void onFilterSortSaved(ArrayList<FilterObject> filterObjectArrayList, int selectedSort, FilterSortDialogFragment.CHANGED_METHOD changedMethod) {
        isSorting = true;
        sortByOption(selectedSort);
    }
}
