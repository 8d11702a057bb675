/*
 * Connects the pick-up-ready layout to a DugArrivalPickUpReadyViewModelV2. The model is watched as
 * local field 0, and onChangeViewModel maps its notifications onto bits 0x1 to 0x8 of mDirtyFlags.
 * executeBindings re-reads only the properties whose masks those bits hit, before writing any
 * view. mboundView2 carries three bindings at once: visibility, text and a click listener. The
 * three click listeners are attached only on the full-refresh bit and read mViewModel when
 * clicked.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pickup-ready step: I'm on my way, someone else picking up (its text
 * viewModel.getButtonText, shown while viewModel.altPickUpVisibility) and not now report their
 * click actions to viewModel.onClick; the sheet's handle shows while viewModel.handleScreenVisibility.
 */
public class FragmentDugArrivalV2PickUpReadyBindingImpl extends FragmentDugArrivalV2PickUpReadyBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no id-only views, so mapBindings collects just the five tagged
     * views, indices 0 to 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view's text and visibility come from the model, and a click on it sends
     * CLICK_ACTION_ALT_PICK_UP. mboundView3 below sends CLICK_ACTION_NOT_NOW, and mboundView4
     * takes handleScreenVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDugArrivalV2PickUpReadyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots. bindings[1] becomes the superclass field buttonIamOnMyWay, and
        // the others become the mboundView fields of the same index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalV2PickUpReadyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.buttonIamOnMyWay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests (0x13, 0x17, 0x19 and 0x10
                // itself). A full refresh therefore re-reads all three properties and re-attaches
                // the listeners.
                mDirtyFlags = 0x10L;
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
        if (com.dornerel.fulfillment.BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 ViewModel) {
        // This moves the observation onto the new model. The 0x1 bit set next lies in 0x13, 0x17
        // and 0x19, so all three properties are re-read. It is not in 0x10, so the listeners are
        // not re-attached.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.fulfillment.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 ViewModel, int fieldId) {
        // Each property notification sets only its own bit, while BR._all sets the model bit,
        // which refreshes all three. Any other field id returns false and requests no rebind.
        if (fieldId == com.dornerel.fulfillment.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.altPickUpVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.getButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.handleScreenVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a change made during this pass as a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;
        // These defaults are used when the model is null: both visibilities receive false and the
        // text receives null.
        boolean viewModelAltPickUpVisibility = false;
        java.lang.String viewModelGetButtonText = null;
        boolean viewModelHandleScreenVisibility = false;

        // 0x13 is 0x10 | 0x2 | 0x1, meaning a full refresh, an altPickUpVisibility change, or a
        // new or wholly changed model.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // read viewModel.altPickUpVisibility
                viewModelAltPickUpVisibility = viewModel.getAltPickUpVisibility();
            }
        }
        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1, so an altPickUpVisibility change also re-reads and
        // re-sets the text. For example, with only 0x2 set, 0x2 & 0x17 = 0x2, so the text is set
        // again. 0x2 & 0x19 is zero, so mboundView4 is left alone.
        if ((dirtyFlags & 0x17L) != 0) {
            if (viewModel != null) {
                // read viewModel.getButtonText
                viewModelGetButtonText = viewModel.getGetButtonText();
            }
        }
        // 0x19 is 0x10 | 0x8 | 0x1, the mask for handleScreenVisibility.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.handleScreenVisibility
                viewModelHandleScreenVisibility = viewModel.getHandleScreenVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // The visibility of mboundView2 is applied before its text, each under its own mask.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelAltPickUpVisibility);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetButtonText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView4, viewModelHandleScreenVisibility);
        }
        // Only the full-refresh bit attaches listeners. A new model needs no re-attach, because
        // each handler fetches mViewModel when it runs.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonIamOnMyWay.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to actions: 1 sends CLICK_ACTION_ON_MY_WAY from buttonIamOnMyWay, 2 sends
        // CLICK_ACTION_ALT_PICK_UP from mboundView2, and 3 sends CLICK_ACTION_NOT_NOW from
        // mboundView3. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;

                // A click with no model set is dropped. onClick always gets null as its first
                // argument, and callbackArg_0 is never passed on.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_ON_MY_WAY);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_ALT_PICK_UP);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2 viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalPickUpReadyViewModelV2.CLICK_ACTION_NOT_NOW);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.altPickUpVisibility
        flag 2 (0x4L): viewModel.getButtonText
        flag 3 (0x8L): viewModel.handleScreenVisibility
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
