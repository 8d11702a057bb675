/*
 * Binds a fragment layout whose only data-driven part is an included offer header binding. Setters
 * store the model data, listener and view model, set a dirty bit and request a rebind.
 * executeBindings later forwards each changed value into the header. The bits are 0x1 for a header
 * change, 0x2 for the view model, 0x4 for model data, 0x8 for the listener and 0x10 for full
 * invalidation, and every access to them is synchronized on this. The header and view model are
 * observed through local field slots 0 and 1, so their change notices come back through
 * onFieldChange into the same bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentOfferDetailNewBindingImpl extends FragmentOfferDetailNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six slots match the six-element bindings array built by mapBindings. The include is
        // registered under the view at index 1, and its binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"j4u_offer_details_new"},
            new int[] {2},
            new int[] {com.dornerel.mcommerce.android.R.layout.j4u_offer_details_new});
        // These views are found by id rather than by tag, and their ids map to array indices 3, 4
        // and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_scrollView, 3);
        sViewsWithIds.put(R.id.grid_product_card_compose_view, 4);
        sViewsWithIds.put(R.id.uma_progress_dialog, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call immediately replaces it
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentOfferDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the included header and slot 1
        // for the view model.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a child binding so it is handled as part of this binding rather
        // than on its own.
        setContainedBinding(this.offerHeaderNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x10 alone already makes every branch in
                // executeBindings run.
                mDirtyFlags = 0x10L;
        }
        offerHeaderNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offerHeaderNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel) {
        // Registers the view model in slot 1 so that its change notices reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // binding.
        offerHeaderNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfferHeaderNew((com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferHeaderNew(com.dornerel.mcommerce.android.databinding.J4uOfferDetailsNewBinding OfferHeaderNew, int fieldId) {
        // Only field id 0 marks the slot dirty. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.OfferObject modelData = mModelData;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x10L) != 0) {
            // The value is a constant, so it is pushed only on full invalidation.
            offerHeaderNew.setIsFromOfferDetails(true);
        }
        // For example, after only setListener the flags are 0x8. Because 0x8 & 0x18 is nonzero,
        // the listener is pushed, while 0x8 & 0x14 and 0x8 & 0x12 are zero, so the model data and
        // view model are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            offerHeaderNew.setListener(listener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            offerHeaderNew.setModelData(modelData);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            offerHeaderNew.setViewModel(viewModel);
        }
        // Runs the header's own pending bindings right after its inputs are set, so it updates in
        // the same pass.
        executeBindingsOn(offerHeaderNew);
    }
}
