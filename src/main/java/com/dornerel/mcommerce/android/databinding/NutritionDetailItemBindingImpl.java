/*
 * Maps the nutrition detail row's root LinearLayout and its nine child views (a LinearLayout, four
 * separator views and four value TextViews) into the fields of NutritionDetailItemBinding. The
 * constructor finds the views with mapBindings and the id-to-slot table, casts each slot to the
 * type the superclass expects, and ends by calling invalidateAll. With no variables and no
 * observed fields, executeBindings only clears the flag that call set and writes nothing to any
 * view.
 */
package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class NutritionDetailItemBindingImpl extends NutritionDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array. Slot 0 is the root, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearNutritionItem, 1);
        sViewsWithIds.put(R.id.sep1, 2);
        sViewsWithIds.put(R.id.sep2, 3);
        sViewsWithIds.put(R.id.sep3, 4);
        sViewsWithIds.put(R.id.sep4, 5);
        sViewsWithIds.put(R.id.tvValue0, 6);
        sViewsWithIds.put(R.id.tvValue1, 7);
        sViewsWithIds.put(R.id.tvValue2, 8);
        sViewsWithIds.put(R.id.tvValue3, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NutritionDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 through 9, which is the root plus the nine ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NutritionDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and slot n holds the
        // view registered under n. The 0 is the count of observed fields, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later lookup of the view's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones starting value. hasPendingBindings then reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is held, so every id is reported as set and nothing is stored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is swapped to zero under the lock. No view changes afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
