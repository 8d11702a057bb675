/*
 * Shared base for product gallery screens: it keeps an array of sort labels plus the index of the
 * chosen one, shows a single-choice "Sort By" dialog, sorts product lists in place by the chosen
 * label, and builds flat lists of filter rows. initViews loads the default labels unless
 * setOptions already supplied some, and putSortClickListner wires a view so that a click opens the
 * dialog. Picking a dialog entry calls the subclass's sortByOption(int) and records the index; the
 * two-argument sortByOption does the actual sorting and updates the sort spinner text. The
 * getFilterList overloads turn names, counts and price ranges into header, item and see-more rows,
 * with extra rows and a five-item cap only on the search screen.
 */
package com.dornerel.mcommerce.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AlertDialog;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.model.searchentities.Brand;
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName;
import com.dornerel.mcommerce.android.model.searchentities.Nutrition;
import com.dornerel.mcommerce.android.model.searchentities.PriceRange;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import static com.dornerel.mcommerce.android.model.FilterType.FILTER_AISLE_NAME;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_AVAILABLE_NAME;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_BRAND_NAME;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_NUTRITION_NAME;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_PRICE_NAME;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_SEE_MORE_AILSE;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_SEE_MORE_BRANDS;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_SEE_MORE_NUTRITION;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_SEE_MORE_PRICE;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_TITLE_AISLE;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_TITLE_AVAILABLE;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_TITLE_BRAND;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_TITLE_NUTRITION;
import static com.dornerel.mcommerce.android.model.FilterType.FILTER_TITLE_PRICE;

/**
 * Subclasses supply fetchData, which runs on every onActivityCreated, and sortByOption(int), which
 * the dialog calls with the chosen index; options and optionInDialog are the state shared by the
 * dialog, the sort code and getSelectedSortOption.
 */
public abstract class BaseGalleryFragment extends BaseFragment {

    /**
     * Items per filter section that stay visible before a see-more row is inserted; rows from the
     * sixth onward are hidden.
     */
    private static final int SEE_MORE_LIMIT = 5;

    /**
     * Index into options of the current sort; it is the checked entry when the dialog opens and
     * defaults to 0.
     */
    int optionInDialog;

    /**
     * Sort labels shown in the dialog; the switch in sortByOption matches these exact strings, so
     * a new label needs a matching case or it falls to the default ordering.
     */
    String[] options;

    /**
     * The subclass's sortByOption(int) runs before optionInDialog is updated, so during that call
     * the field still holds the previous choice; the dialog is then cancelled 500 ms later through
     * a Handler on the clicking thread's looper.
     */
    private DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            Log.v("-----> ", "selected text = " + options[which]);
            sortByOption(which);
            optionInDialog = which;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                }
            }, 500);

        }
    };


    /**
     * Throws if options is still null, so it must not be called before initViews or setOptions;
     * optionInDialog must also be a valid index into the current array.
     */
    protected String getSelectedSortOption() {
        return options[optionInDialog];
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Keeps any array already given through setOptions, such as the promo labels, instead of
        // overwriting it with the defaults.
        if (options == null) {
            options = activity.getResources().getStringArray(R.array.sort_values);
        }
    }

    /**
     * Inserts a placeholder product with item type 3 at index 0, but only into a non-empty list,
     * so a null or empty list is left unchanged; each call adds another placeholder.
     */
    void addHeaderRow(List<ProductObject> productList) {
        ProductObject productObject = new ProductObject();
        productObject.setItemType(3);
        if (null != productList && productList.size() > 0) {
            productList.add(0, productObject);
        }
    }

    /**
     * Removes the first element only when it has no product id and item type 3, so a real product
     * is never dropped even if its type is 3.
     */
    void removeHeaderRow(List<ProductObject> productList) {
        if (productList != null && productList.size() > 0 && TextUtils.isEmpty(productList.get(0).getProductId())
                && productList.get(0).getItemType() == 3) {
            productList.remove(0);
        }
    }

    /**
     * Removes the last element only when it has no product id and item type 4; a null or empty
     * list throws inside the try and is just logged, so the call does nothing.
     */
    void removeFooterRow(List<ProductObject> productList) {
        try {
            if (TextUtils.isEmpty(productList.get(productList.size() - 1).getProductId()) && productList.get(productList.size() - 1).getItemType() == 4) {
                productList.remove(productList.size() - 1);
            }
        }catch (Exception ae){
            ae.printStackTrace();
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loading starts only after the base setup in super has run.
        fetchData();
    }

    protected abstract void fetchData();

    public abstract void sortByOption(int position);

    /**
     * Sorts productList in place by the label at options[position]; Collections.sort is stable, so
     * items that compare equal keep their previous order. An empty label returns early and leaves
     * spinner and index untouched, while a null or empty list skips sorting but still updates
     * both.
     */
    void sortByOption(final int position, final List<ProductObject> productList) {
        String option = options[position];
        if (TextUtils.isEmpty(option)) {
            return;
        }
        if (productList != null && productList.size() > 0 && !TextUtils.isEmpty(option)) {
            // Only these two labels are matched ignoring case and mapped to a canonical case name;
            // for example "a to z" becomes "Alphabetical - A to Z". All other labels must match a
            // case exactly.
            if (option.equalsIgnoreCase("A to Z")) {
                option = "Alphabetical - A to Z";
            } else if (option.equalsIgnoreCase(SPECIALS_CLUB_CARD)) {
                option = "Reward Card Specials";
            }
            switch (option) {

                // Ascending by price: an item priced 2 comes before one priced 5, and equal prices
                // keep their order.
                case "Price: Low to High":
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {
                            int result = 0;
                            if (p1.getPrice() < p2.getPrice()) {
                                result = -1;
                            } else if (p1.getPrice() > p2.getPrice()) {
                                result = 1;
                            }
                            return result;
                        }
                    });
                    break;
                // Descending by price, the comparison results mirrored from the ascending case.
                case "Price - High to Low":
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {
                            int result = 0;
                            if (p1.getPrice() > p2.getPrice()) {
                                result = -1;
                            } else if (p1.getPrice() < p2.getPrice()) {
                                result = 1;
                            }
                            return result;
                        }
                    });
                    break;
                // Both labels sort ascending by name, ignoring case; a null name is replaced with
                // "" on the product itself, so this change stays after sorting and such items come
                // first.
                case "Alphabetical":
                case "Alphabetical - A to Z":
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {
                            if (p1.getName() == null) {
                                p1.setName("");
                            }

                            if (p2.getName() == null) {
                                p2.setName("");
                            }
                            int result = p1.getName().compareToIgnoreCase(p2.getName());
                            return result;
                        }
                    });
                    break;


                case "Alphabetical - Z to A":
                    Collections.reverseOrder(new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {

                            if (p1.getName() == null) {
                                p1.setName("");
                            }

                            if (p2.getName() == null) {
                                p2.setName("");
                            }
                            int result = p1.getName().compareToIgnoreCase(p2.getName());
                            return result;
                        }
                    });

                    // Descending by name because the arguments are swapped: "apple" and "Banana"
                    // end up as "Banana", then "apple"; null names are again set to "" on the
                    // products, so they sort last.
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {

                            if (p1.getName() == null) {
                                p1.setName("");
                            }

                            if (p2.getName() == null) {
                                p2.setName("");
                            }
                            int result = p2.getName().compareToIgnoreCase(p1.getName());
                            return result;
                        }
                    });
                    break;
                // Ascending by database id.
                case "Search Ranking":
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject o1, ProductObject o2) {
                            return Integer.compare(o1.getDbId(), o2.getDbId());
                        }
                    });
                    break;

                // Ascending sales rank, ties broken by name ignoring case: ranks 3 and 1 give rank
                // 1 first, and two items with rank 2 order "apple" before "Bread".
                case "Most Popular":
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject p1, ProductObject p2) {
                            if (p1.getName() == null) {
                                p1.setName("");
                            }
                            if (p2.getName() == null) {
                                p2.setName("");
                            }
                            return p1.getSalesRank() > p2.getSalesRank() ? 1 : p1.getSalesRank() == p2.getSalesRank() ? p1.getName().compareToIgnoreCase(p2.getName()) : -1;
                        }
                    });
                    break;

                // Promo type descending (arguments swapped), then name ascending; null items or
                // fields count as "", so items without a promo type sort after those with one.
                case "Reward Card Specials": {
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject p1, ProductObject p2) {
                            String promoTypeP1 = (p1 != null && p1.getPromoType() != null) ? p1.getPromoType() : "";
                            String promoTypeP2 = (p2 != null && p2.getPromoType() != null) ? p2.getPromoType() : "";
                            String nameP1 = (p1 != null && p1.getName() != null) ? p1.getName() : "";
                            String nameP2 = (p2 != null && p2.getName() != null) ? p2.getName() : "";
                            int xResult = promoTypeP2.compareToIgnoreCase(promoTypeP1);
                            if (xResult == 0) {
                                xResult = nameP1.compareToIgnoreCase(nameP2);
                            }
                            return xResult;
                        }
                    });
                }
                break;
                // Higher getIsBogoSpecials values come first, for example 1 before 0, then name
                // ascending; a null item counts as 0.
                case "Buy One, Get One Free": {
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        @Override
                        public int compare(ProductObject p1, ProductObject p2) {

                            int promoTypeP1 = (p1 != null && p1.getIsBogoSpecials() != 0) ? p1.getIsBogoSpecials() : 0;
                            int promoTypeP2 = (p2 != null && p2.getIsBogoSpecials() != 0) ? p2.getIsBogoSpecials() : 0;
                            String nameP1 = (p1 != null && p1.getName() != null) ? p1.getName() : "";
                            String nameP2 = (p2 != null && p2.getName() != null) ? p2.getName() : "";
                            int xResult = Integer.compare(promoTypeP2, promoTypeP1);
                            if (xResult == 0) {
                                xResult = nameP1.compareToIgnoreCase(nameP2);
                            }
                            return xResult;
                        }
                    });
                }
                break;

                // Ascending by aisle name ignoring case; a null item or aisle name counts as ""
                // and sorts first.
                case "Aisles": {
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {
                            String value1 = "";
                            String value2 = "";
                            if (p1 != null && p1.getAisleName() != null) {
                                value1 = p1.getAisleName();
                            }

                            if (p2 != null && p2.getAisleName() != null) {
                                value2 = p2.getAisleName();
                            }
                            int result = value1.compareToIgnoreCase(value2);
                            return result;
                        }
                    });
                }
                break;
                // Any other label sorts by getPromoEndDate(false) descending as text, ignoring
                // case, not as parsed dates, so its order follows the string format; a null date
                // counts as "" and sorts last.
                default: {
                    Collections.sort(productList, new Comparator<ProductObject>() {
                        public int compare(ProductObject p1, ProductObject p2) {
                            String value1 = "";
                            String value2 = "";
                            if (p1.getPromoEndDate(false) != null) {
                                value1 = p1.getPromoEndDate(false);
                            }

                            if (p2.getPromoEndDate(false) != null) {
                                value2 = p2.getPromoEndDate(false);
                            }
                            int result = value2.compareToIgnoreCase(value1);
                            return result;
                        }
                    });
                }
                break;
            }
        }

        // Shows the label as stored in options, not the normalized name used for the switch.
        if (spinnerSort != null) {
            spinnerSort.setText(options[position]);
        }
        // Stored again here so a direct call that doesn't come from the dialog also sets the
        // checked entry.
        optionInDialog = position;
    }

    /**
     * Subclasses that show the deals toggle override this.
     */
    public boolean isDealsToggleVisible() {
        /**
         * false by default
         * only applicable to specific screens*/
        return false;
    }

    /**
     * Hook with no default behavior; subclasses that support deal filtering override it.
     */
    public void filterByDeals(boolean filterDeals) {
    }



    /**
     * Builds and shows the sort dialog with the current choice checked; Cancel closes it without
     * changing the sort. With accessibility on, a dismiss listener moves focus back to the given
     * view, and the list announces itself and focuses the checked row.
     */
    void showAlertWithOptions(final View view) {

        if (view != null) {

            // Focus is cleared first so that after dismissal the view can take it again and send a
            // fresh focus event.
            view.clearFocus();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle("Sort By");
        builder.setSingleChoiceItems(options, optionInDialog, actionListener);
        builder.setNegativeButton("Cancel", null);

        if (view != null && isAccessibilityEnabled()) {

            // The listener must be set on the builder before create(); it runs on every dismissal,
            // whether from a pick or from Cancel, and refocuses the view 500 ms later.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            view.clearFocus();
                            view.requestFocus();
                            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            view.setFocusableInTouchMode(true);

                        }
                    }, 500);

                }
            });
        }
        // getListView is used only after show(), once the dialog's list exists.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        if(isAccessibilityEnabled()) {

            // Waits 300 ms so the rows are laid out, announces the dialog, then after another 300
            // ms focuses the row at optionInDialog.
            alertDialog.getListView().postDelayed(new Runnable() {
                @Override
                public void run() {

                    alertDialog.getListView().announceForAccessibility(getString(R.string.sort_by_dialog_show));

                    // getChildAt returns null when that row isn't laid out yet, so focusing is
                    // skipped then.
                    final View selectedRow = alertDialog.getListView().getChildAt(optionInDialog);
                    if (selectedRow == null) {
                        return;
                    }
                    selectedRow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectedRow.requestFocus();
                            selectedRow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            selectedRow.setFocusableInTouchMode(true);
                        }
                    }, 300);
                }
            }, 300);
        }

    }

    /**
     * On each click, offer-detail screens (the second type only when the feature flag is on)
     * switch to the promo sort labels before the dialog opens; other screens keep their current
     * options. optionInDialog is not reset, so it indexes into the new array.
     */
    public void putSortClickListner(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseGalleryFragment.this instanceof OfferDetailsFragment) {
                    setOptions(getActivity().getResources().getStringArray(R.array.sort_values_promo));
                } else if (UtilFeatureFlagRetriever.isOfferDetailsConversionEnabled() && BaseGalleryFragment.this instanceof OfferDetailsFrag) {
                    setOptions(getActivity().getResources().getStringArray(R.array.sort_values_promo));
                }

                showAlertWithOptions(view);
            }
        });
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * Distinct, non-empty department names in natural String order, which is case-sensitive:
     * ["Dairy", "bakery", "Dairy"] gives ["Dairy", "bakery"]. A null list gives an empty list.
     */
    ArrayList<String> getDeptNames(List<ProductObject> productObjects) {
        HashSet<String> deptNames = new HashSet<>();
        if (productObjects != null) {
            for (ProductObject productObject : productObjects) {
                if (productObject.getDepartmentName() != null && !TextUtils.isEmpty(productObject.getDepartmentName())) {
                    deptNames.add(productObject.getDepartmentName());
                }
            }
        }
        ArrayList<String> deptList = new ArrayList<>(deptNames);
        Collections.sort(deptList);
        return deptList;
    }

    /**
     * Same as getDeptNames, but over aisle names.
     */
    ArrayList<String> getAisleNames(List<ProductObject> productObjects) {
        HashSet<String> deptNames = new HashSet<>();
        if (productObjects != null) {
            for (ProductObject productObject : productObjects) {
                if (productObject.getAisleName() != null && !TextUtils.isEmpty(productObject.getAisleName())) {
                    deptNames.add(productObject.getAisleName());
                }
            }
        }

        ArrayList<String> deptList = new ArrayList<>(deptNames);
        Collections.sort(deptList);
        return deptList;
    }

    /**
     * Wraps plain names into Brand and DepartmentName entries with a null count and passes null
     * nutrition and price lists, so only the aisle and brand sections can appear; a null or empty
     * name list leaves its section out.
     */
    ArrayList<FilterObject> getFilterList(List<String> aisleNames, List<String> brandNames) {
        List<Brand> brandlist = null;
        List<DepartmentName> aisleList = null;
        if (null != brandNames && brandNames.size() > 0) {
            brandlist = new ArrayList<>();
            for (int i = 0; i < brandNames.size(); i++) {
                Brand brand = new Brand();
                brand.setName(brandNames.get(i));
                brand.setCount(null);
                brandlist.add(brand);
            }
        }

        if (null != aisleNames && aisleNames.size() > 0) {
            aisleList = new ArrayList<>();
            for (int i = 0; i < aisleNames.size(); i++) {
                DepartmentName name = new DepartmentName();
                name.setName(aisleNames.get(i));
                name.setCount(null);
                aisleList.add(name);
            }
        }

        return getFilterList(aisleList, brandlist, null, null);
    }

    /**
     * Adds the out of stock filter option on the search screen.
     */
    private void addOutOfStockFilterOption(ArrayList<FilterObject> filterObjectsList) {

        // Only the search screen gets the Available section; on other screens the list starts with
        // aisles.
        if (!(this instanceof SearchOldFragment)) {
            return;
        }

        // Header row, then one "Include Out of Stock" row; these are always the first two rows of
        // the search screen's filter list.
        FilterObject header_Available = new FilterObject.FilterObjectBuilder("Available", FILTER_TITLE_AVAILABLE, false).build();
        header_Available.setVisible(true);
        header_Available.setExpanded(true);
        ArrayList<FilterObject> availableData = new ArrayList<>();
        filterObjectsList.add(header_Available);

        FilterObject availableBean = new FilterObject.FilterObjectBuilder("Include Out of Stock", FILTER_AVAILABLE_NAME, true).build();
        availableBean.setVisible(true);
        availableData.add(availableBean);
        filterObjectsList.addAll(availableData);

    }

    /**
     * Appends sections in fixed order: Available (search only), Aisles or Departments, Price,
     * Brand, Nutrition, each a visible, expanded header followed by its rows; null or empty inputs
     * skip their section. On the search screen, 7 brands give a header, 5 visible brands, a
     * see-more row and 2 hidden brands, 9 rows in total.
     */
    ArrayList<FilterObject> getFilterList(List<DepartmentName> aisleNames, List<Brand> brandNames, List<Nutrition> nutritionNames, List<PriceRange> priceNames) {
        String header;
        String label_text;
        int index = 0;
        ArrayList<FilterObject> filterObjectsList = new ArrayList<>();

        addOutOfStockFilterOption(filterObjectsList);

        List<FilterObject> aisleData = null;

        if (null != aisleNames && aisleNames.size() > 0) {
            // The same aisle data is titled "Departments" on the search screen and "Aisles"
            // elsewhere.
            header = this instanceof SearchOldFragment ? "Departments" : "Aisles";
            // Aisle/ Department
            FilterObject headerAisle = new FilterObject.FilterObjectBuilder(header, FILTER_TITLE_AISLE, false).build();
            headerAisle.setVisible(true);
            headerAisle.setExpanded(true);
            aisleData = new ArrayList<>();
            filterObjectsList.add(headerAisle);
            for (DepartmentName aisle : aisleNames) {

                // The see-more row goes in just before the sixth item, between visible and hidden
                // rows, and since index equals the limit only once it is added once per section.
                if (index == SEE_MORE_LIMIT && this instanceof SearchOldFragment) {

                    FilterObject seeMoreAisles = new FilterObject.FilterObjectBuilder(null, FILTER_SEE_MORE_AILSE, false).build();
                    seeMoreAisles.setVisible(true);
                    aisleData.add(seeMoreAisles);
                }

                FilterObject aisleBean = new FilterObject.FilterObjectBuilder(aisle.getName(), FILTER_AISLE_NAME, false)
                        .count(aisle.getCount()).build();
                // Hidden only on the search screen; elsewhere every aisle row stays visible and no
                // see-more row is added.
                aisleBean.setVisible(!(index >= SEE_MORE_LIMIT && this instanceof SearchOldFragment));
                aisleData.add(aisleBean);
                index++;
            }
            filterObjectsList.addAll(aisleData);
        }

        // Price
        List<FilterObject> brandData = null;
        if (null != priceNames && priceNames.size() > 0) {
            header = "Price";
            FilterObject headerPrice = new FilterObject.FilterObjectBuilder(header, FILTER_TITLE_PRICE, false).build();
            headerPrice.setVisible(true);
            headerPrice.setExpanded(true);
            filterObjectsList.add(headerPrice);
            brandData = new ArrayList<>();

            // index is reset for each section so that the limit applies per section.
            index = 0;
            for (PriceRange range : priceNames) {
                // Ranges starting with "*" or with a count of zero or less are skipped without
                // advancing index, so the limit counts only the ranges that are added.
                if (range.getStart().trim().equals("*") || !(range.getCount() > 0)) {
                    continue;
                }
                if (index == SEE_MORE_LIMIT && this instanceof SearchOldFragment) {

                    FilterObject seeMoreBrands = new FilterObject.FilterObjectBuilder(null, FILTER_SEE_MORE_PRICE, false).build();
                    seeMoreBrands.setVisible(true);
                    brandData.add(seeMoreBrands);
                }
                label_text = range.getLabel();
                FilterObject rangeBean = new FilterObject.FilterObjectBuilder(label_text, FILTER_PRICE_NAME, false)
                        .count(range.getCount()).range(range.getStart(), range.getEnd()).build();
                // This check doesn't test the fragment type, so on every screen only the first
                // five added ranges are visible, although the see-more row appears only on the
                // search screen.
                rangeBean.setVisible(index < SEE_MORE_LIMIT);
                brandData.add(rangeBean);
                index++;
            }
            filterObjectsList.addAll(brandData);
        }

        // Brands
        brandData = null;
        if (null != brandNames && brandNames.size() > 0) {
            header = "Brand";
            FilterObject headerBrand = new FilterObject.FilterObjectBuilder(header, FILTER_TITLE_BRAND, false).build();
            headerBrand.setVisible(true);
            headerBrand.setExpanded(true);
            filterObjectsList.add(headerBrand);
            brandData = new ArrayList<>();

            index = 0;
            for (Brand brand : brandNames) {
                if (index == SEE_MORE_LIMIT && this instanceof SearchOldFragment) {

                    FilterObject seeMoreBrands = new FilterObject.FilterObjectBuilder(null, FILTER_SEE_MORE_BRANDS, false).build();
                    seeMoreBrands.setVisible(true);
                    brandData.add(seeMoreBrands);
                }
                FilterObject brandBean = new FilterObject.FilterObjectBuilder(brand.getName(), FILTER_BRAND_NAME, false)
                        .count(brand.getCount()).build();
                // Same visibility rule as the aisles: hidden from the sixth brand on, and only on
                // the search screen.
                brandBean.setVisible(!(index >= SEE_MORE_LIMIT && this instanceof SearchOldFragment));
                brandData.add(brandBean);
                index++;
            }
            filterObjectsList.addAll(brandData);
        }

        // Nutritions
        brandData = null;
        if (null != nutritionNames && nutritionNames.size() > 0) {
            header = "Nutrition";
            FilterObject headerBrand = new FilterObject.FilterObjectBuilder(header, FILTER_TITLE_NUTRITION, false).build();
            headerBrand.setVisible(true);
            headerBrand.setExpanded(true);
            filterObjectsList.add(headerBrand);
            brandData = new ArrayList<>();

            index = 0;
            for (Nutrition nutrition : nutritionNames) {
                if (index == SEE_MORE_LIMIT && this instanceof SearchOldFragment) {

                    FilterObject seeMoreBrands = new FilterObject.FilterObjectBuilder(null, FILTER_SEE_MORE_NUTRITION, false).build();
                    seeMoreBrands.setVisible(true);
                    brandData.add(seeMoreBrands);
                }
                FilterObject brandBean = new FilterObject.FilterObjectBuilder(nutrition.getName(), FILTER_NUTRITION_NAME, false)
                        .count(nutrition.getCount()).build();
                // Same rule for nutrition rows as for aisles and brands.
                brandBean.setVisible(!(index >= SEE_MORE_LIMIT && this instanceof SearchOldFragment));
                brandData.add(brandBean);
                index++;
            }
            filterObjectsList.addAll(brandData);
        }
        // A list with no sections is empty on most screens, but on the search screen it still
        // holds the two Available rows.
        return filterObjectsList;
    }

}
