/*
 * Binds one tracking-order row: the text view shows the model's name-and-status string, and
 * tapping the row container asks the view model to open the model's tracking URL in a web view.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bit 0x4 comes only from invalidateAll, so the click handler, button announcement
 * and underline are applied once per full invalidation, while bit 0x2 or 0x4 refreshes the text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTrackingOrdersBindingImpl extends LayoutTrackingOrdersBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback389;
    // Holds the computed dirty flags for all of the dirty fields.
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public LayoutTrackingOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutTrackingOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is reserved for the view model at local slot 0; array slot 0 is the
        // row container and slot 1 the text view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.trackOrderItem.setTag(null);
        this.trackOrderName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback389 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone also passes the 0x6 text test, so one full
                // pass refreshes the adapters and the text together.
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
        // Unknown ids return false; a value of the wrong class for a known id throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderdetail.model.TrackingOrdersObject) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderdetail.model.TrackingOrdersObject Model) {
        // The model is not registered for observation, so changes inside it show only after
        // setModel or invalidateAll is called again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel ViewModel) {
        // Moves the observer at local slot 0 to this view model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false and no rebind
        // follows.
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
            // Copying and zeroing under the lock means bits set by a setter during this pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTrackOrderNameAndStatus = null;
        com.gg.uma.feature.orderdetail.model.TrackingOrdersObject model = mModel;
        com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel viewModel = mViewModel;

        // Example: after setModel alone the flags are 0x2, so 0x2 & 0x6 is nonzero and the text is
        // read, while the 0x4 block below is skipped; a null model leaves the string null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.trackOrderNameAndStatus()
                    modelTrackOrderNameAndStatus = model.trackOrderNameAndStatus();
                }
        }
        // Full invalidation only: the debounced click callback, the button announcement and the
        // underline stay on the views between passes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.trackOrderItem, mCallback389);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.trackOrderItem, true);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.trackOrderName, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackOrderName, modelTrackOrderNameAndStatus);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.orderdetail.model.TrackingOrdersObject model = mModel;
        // viewModel
        com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel viewModel = mViewModel;
        // viewModel != null && model != null
        boolean viewModelAndroidxDatabindingViewDataBindingSafeUnboxModel = false;

        // The tap is dropped unless both the view model and the model are set when it happens;
        // sourceId is not checked because this layout has a single callback.
        viewModelAndroidxDatabindingViewDataBindingSafeUnboxModel = (viewModel) != (null);
        if (viewModelAndroidxDatabindingViewDataBindingSafeUnboxModel) {

            viewModelAndroidxDatabindingViewDataBindingSafeUnboxModel = (model) != (null);
        }
        if (viewModelAndroidxDatabindingViewDataBindingSafeUnboxModel) {

                viewModel.navigateToWebView(model.getTrackingUrl());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
