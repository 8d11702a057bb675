/*
 * Concrete binding for the banner layout. It maps seven views from the inflated tree, tags the
 * root, and on the setup pass applies margin_16 start and end padding to the root and a header
 * announcement to the title. An OrderConfirmationViewModel can be stored, but no view reads it.
 * onFieldChange sets bit 0 when observable slot 0 reports a whole-object change, yet
 * executeBindings acts only on bit 1, which invalidateAll sets.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutDoorDashBannerBindingImpl extends LayoutDoorDashBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views carry no binding tags and are found by id in slots 2 to 6. Slot 0 is
        // the root and slot 1 the title, which are found by tag.
        sViewsWithIds.put(R.id.viewBackground, 2);
        sViewsWithIds.put(R.id.textViewSubTitle, 3);
        sViewsWithIds.put(R.id.textViewDescription, 4);
        sViewsWithIds.put(R.id.buttonOrder, 5);
        sViewsWithIds.put(R.id.imageViewDoorDash, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDoorDashBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDoorDashBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title were found by tag, so only their tags are cleared.
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1888 is the viewModel variable id. Other ids return false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Only stores the reference. Nothing is registered for observation, no dirty bit is set
        // and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // fieldId 0 signals that all properties changed. It sets bit 0 and returns true so a
        // rebind is scheduled, while a specific property id returns false and triggers nothing.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }

        // No view update depends on bit 0, so a view-model change produces a pass that touches
        // nothing. This block runs only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension returns margin_16 in pixels for the current screen density, and the
            // same value pads both the start and the end.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.margin_16));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.margin_16));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
