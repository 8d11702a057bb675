/*
 * Binds the second no-results layout to a SearchResultsViewModel and shows the current value of
 * the view model's noResultsData LiveData in errorDesc. Two observed slots are kept: slot 1 holds
 * the view model and slot 0 holds the LiveData it returns. A change in either sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings reads the LiveData again on every pass and
 * registers it again, so when the view model or its LiveData is replaced, the observation moves to
 * the new object.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.mcommerce.android.R;

public class LayoutSearchNoResultsV2BindingImpl extends LayoutSearchNoResultsV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // no_results_layout, error_image and divider_line take slots 2, 3 and 4. Slot 0 is the
        // root and slot 1 is errorDesc, the only view whose content is bound.
        sViewsWithIds.put(R.id.no_results_layout, 2);
        sViewsWithIds.put(R.id.error_image, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchNoResultsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchNoResultsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the noResultsData LiveData and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.errorDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask, so this one assignment reruns the whole pass.
                mDirtyFlags = 0x4L;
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
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // The view model takes slot 1 and bit 0x2. Slot 0 stays free for the LiveData that
        // executeBindings registers.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever receives the noResultsData LiveData from executeBindings, which
                // is the type this cast expects.
                return onChangeViewmodelNoResultsData((com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoResultsData(com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.String> ViewmodelNoResultsData, int fieldId) {
        // A change in the LiveData value arrives with fieldId 0. LiveData is observed through a
        // lifecycle owner, so these calls come only while the binding has one set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1030) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock lets updates that arrive during the
            // pass mark fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNoResultsDataGetValue = null;
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;
        com.dornerel.mcommerce.android.util.SingleLiveEvent<java.lang.String> viewmodelNoResultsData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;



                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                    if (viewmodelJavaLangObjectNull) {


                        // getNoResultsData is called on every pass, so the binding follows
                        // whichever LiveData the view model returns at that time.
                        viewmodelNoResultsData = viewmodel.getNoResultsData();
                    }

                    // When the view model is absent this registers null, which drops any earlier
                    // LiveData observation in slot 0.
                    updateLiveDataRegistration(0, viewmodelNoResultsData);


                    // A null LiveData, or one with no value yet, leaves the text null for
                    // errorDesc.
                    if (viewmodelNoResultsData != null) {
                        // read viewmodel.noResultsData.getValue()
                        viewmodelNoResultsDataGetValue = viewmodelNoResultsData.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.errorDesc, viewmodelNoResultsDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.noResultsData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
