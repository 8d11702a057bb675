package com.dornerel.mcommerce.android.ui;

import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.ArrayList;

/**
 * Told by FilterSortDialogFragment when the shopper saves the filters and the sort, with what changed.
 */
public interface FilterSortListener {
    void onFilterSortSaved(ArrayList<FilterObject> filterObjectArrayList, int selectedSort, FilterSortDialogFragment.CHANGED_METHOD changedMethod);
}
