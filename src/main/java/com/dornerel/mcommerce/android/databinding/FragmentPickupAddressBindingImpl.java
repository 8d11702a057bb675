/*
 * Binds a layout's views to typed fields and tracks whether a rebind is pending. A static table
 * gives each of eight view ids a slot in a nine-slot array, with slot 0 holding the root
 * ConstraintLayout, and the private constructor casts those slots into the superclass's view
 * fields. A single dirty flag is set on construction and by invalidateAll, and is cleared by
 * executeBindings. No variables or observed fields exist, so executing bindings applies nothing to
 * the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentPickupAddressBindingImpl extends FragmentPickupAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the array that mapBindings fills; for example the view with
        // id bottom_sheet_head lands in slot 2, which the constructor passes as the superclass's
        // first view argument.
        sViewsWithIds.put(R.id.checkout_root_bottom_sheet, 1);
        sViewsWithIds.put(R.id.bottom_sheet_head, 2);
        sViewsWithIds.put(R.id.checkout_store_list_title, 3);
        sViewsWithIds.put(R.id.checkout_search_store_view, 4);
        sViewsWithIds.put(R.id.checkout_store_list_bottom_sheet, 5);
        sViewsWithIds.put(R.id.img_clouds, 6);
        sViewsWithIds.put(R.id.txt_zip_error, 7);
        sViewsWithIds.put(R.id.uma_progress_dialog_bottom_sheet, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as dirty from the start, before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPickupAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight ids above. sIncludes is null, so
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPickupAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange returning false. Arguments follow the superclass parameter order, not slot
        // order, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. requestRebind runs outside the lock and schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole binding pass, after which hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
