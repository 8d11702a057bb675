/*
 * Implements the enter-parking-spot binding by keeping a bitmask of what changed and, on each
 * rebind, pushing only the affected view-model values into the views. Setting the view model or
 * the listener, or a change in one of six observed view-model properties, sets a bit and asks for
 * a rebind. executeBindings then takes and clears the mask under the object lock and runs each
 * view update whose mask overlaps it. Both buttons route through shared click callbacks to
 * _internalCallbackOnClick, which forwards a fixed action key to the current view model. Click
 * listeners and the btnCantFindASpot styling are applied only on a full invalidation.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.generated.callback.OnClickListener;

import java.util.List;

public class FragmentEnterParkingSpotBindingImpl extends FragmentEnterParkingSpotBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only parking_spot_desc is located by its view id, at bindings index 6. The other six
        // views sit at indices 0 to 5, and they are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.parking_spot_desc, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * mCallback7 uses source id 2 and is attached to btnCantFindASpot; mCallback6 uses source id 1
     * and is attached to btnConfirm. Both call back into _internalCallbackOnClick with their id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * The bits mean: 0x1 view model replaced, 0x2 listener, 0x4 bannerImage, 0x8 parkingSpotValue,
     * 0x10 bannerTextColor, 0x20 bannerImageMargin, 0x40 parkingSpotList, 0x80
     * continueButtonEnabled, and 0x100 full invalidation. Starting at -1 marks everything dirty
     * until invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public FragmentEnterParkingSpotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentEnterParkingSpotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable object is declared: the view model, which setViewModel registers at
        // id 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clears the binding markers the six tagged views were located by. parkingSpotDesc was
        // found by id and keeps its tag.
        this.btnCantFindASpot.setTag(null);
        this.btnConfirm.setTag(null);
        this.enterParkingSpotLayout.setTag(null);
        this.parkingSpotImage.setTag(null);
        this.parkingSpotNumber.setTag(null);
        this.parkingSpotRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings also wires the clicks and
        // styles btnCantFindASpot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 on its own selects every update block in
            // executeBindings, because each mask there includes that bit.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than listener or viewModel. The casts throw
        // ClassCastException if variable has the wrong type.
        if (BR.listener == variableId) {
            setListener((com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener only feeds the parking-spot list update, whose mask 0x143 includes this
            // bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel ViewModel) {
        // Registers for property changes on the new view model under local id 0 before storing it,
        // so its notifications reach onChangeViewModel. Passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask, so a new view model refreshes all bound values but
            // does not reinstall the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a view-model swap. An
        // unlisted field id sets nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.parkingSpotValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bannerTextColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImageMargin) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.parkingSpotList) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.continueButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: null text, drawable and list, a disabled
        // button, colour 0 and margin 0f.
        java.lang.String viewModelParkingSpotValue = null;
        boolean viewModelContinueButtonEnabled = false;
        int colorBtnConfirmColorNeutral_coffee_GreyColorWhite = 0;
        com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener listener = mListener;
        android.graphics.drawable.Drawable viewModelBannerImage = null;
        int viewModelBannerTextColor = 0;
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel viewModel = mViewModel;
        float viewModelBannerImageMargin = 0f;
        List viewModelParkingSpotList = null;

        // 0x1ff covers every bit from 0x1 to 0x100, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: if only parkingSpotValue changed, dirtyFlags is 0x8. The mask 0x109 matches
            // while 0x111, 0x121 and the others do not, so only the text of parkingSpotNumber is
            // reread and reset.
            if ((dirtyFlags & 0x109L) != 0) {
                    // read viewModel.parkingSpotValue
                    if (viewModel != null) {
                        viewModelParkingSpotValue = viewModel.getParkingSpotValue();
                    }
            }
            // The button text colour is derived from the enabled state. true gives white; false,
            // which includes a null view model, gives neutral grey.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.continueButtonEnabled
                    if (viewModel != null) {
                        viewModelContinueButtonEnabled = viewModel.getContinueButtonEnabled();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelContinueButtonEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.continueButtonEnabled ? @color/white : @color/neutral_coffee_Grey
                    colorBtnConfirmColorNeutral_coffee_GreyColorWhite = viewModelContinueButtonEnabled ? getColorFromResource(btnConfirm, R.color.white) : getColorFromResource(btnConfirm, R.color.neutral_coffee_Grey);
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    // read viewModel.bannerImage
                    if (viewModel != null) {
                        viewModelBannerImage = viewModel.getBannerImage();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    // read viewModel.bannerTextColor
                    if (viewModel != null) {
                        viewModelBannerTextColor = viewModel.getBannerTextColor();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    // read viewModel.bannerImageMargin
                    if (viewModel != null) {
                        viewModelBannerImageMargin = viewModel.getBannerImageMargin();
                    }
            }

            // 0x143 also includes the listener bit 0x2, so replacing the listener re-applies the
            // list with the current items.
            if ((dirtyFlags & 0x143L) != 0) {
                    // read viewModel.parkingSpotList
                    if (viewModel != null) {
                        viewModelParkingSpotList = viewModel.getParkingSpotList();
                    }
            }
        }
        // Runs only after invalidateAll. It calls addButtonAnnouncement and setUnderline with true
        // on btnCantFindASpot and installs both click callbacks through the instrumentation
        // helper.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnCantFindASpot, true);
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setUnderline(this.btnCantFindASpot, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnCantFindASpot, mCallback7);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnConfirm, mCallback6);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.btnConfirm.setTextColor(colorBtnConfirmColorNeutral_coffee_GreyColorWhite);
            // The text colour and the enabled state come from the same read, so grey text always
            // pairs with a disabled button.
            this.btnConfirm.setEnabled(viewModelContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.parkingSpotImage, viewModelBannerImage);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotNumber, viewModelParkingSpotValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.parkingSpotNumber.setTextColor(viewModelBannerTextColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setLayoutMarginBottom(this.parkingSpotNumber, viewModelBannerImageMargin);
        }
        if ((dirtyFlags & 0x143L) != 0) {

            // The list and the listener go together to
            // setRecyclerViewPropertiesForParkingSpotList. listener is the value read from
            // mListener at the start of this pass.
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setRecyclerViewPropertiesForParkingSpotList(this.parkingSpotRecyclerView, viewModelParkingSpotList, listener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 2 for
        // btnCantFindASpot, 1 for btnConfirm. The clicked view is not passed on.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied into a local first, so a concurrent setViewModel(null)
                // between the check and the call cannot cause a NullPointerException. With no view
                // model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Sends the fixed action key could_not_find_spot with a null first argument.
                    viewModel.onClick(null
                        , "could_not_find_spot");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same as above, but with the key parking_spot_continue.
                    viewModel.onClick(null
                        , "parking_spot_continue");
                }
                break;
            }
        }
    }
}
