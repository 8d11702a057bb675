/*
 * Keeps the describe-your-location screen's views in step with its view model. setViewModel and
 * the view model's property-change callbacks set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then reads only the values whose bits are set and pushes them into the
 * description text, the submit button and the parking-spot text. The two click listeners route
 * back through _internalCallbackOnClick to the view model's onClick with a fixed tag string. Bit
 * 0x20 means full refresh and is part of every read mask, so invalidateAll re-applies everything
 * and also attaches the listeners.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDescribeYourLocationBindingImpl extends FragmentDescribeYourLocationBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the edit text's view ID at slot 4 of the bindings array; it has no bound
        // expression, so mapBindings finds it by ID rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.describe_your_location_enter_text, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 forwards submit-button clicks with source ID 1, and mCallback4 forwards
     * parking-spot-text clicks with source ID 2; both are attached only during a full-refresh pass
     * of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentDescribeYourLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots: 0 root layout, 1 description text, 2 submit button, 3
        // parking-spot text, 4 edit text; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDescribeYourLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the view model is observed as local field 0,
        // which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tags that were used to locate these views; the edit text was found by
        // ID and is left alone.
        this.btnSubmit.setTag(null);
        this.describeYourLocationDescText.setTag(null);
        this.describeYourLocationLayout.setTag(null);
        this.tvEnterParkingSpotNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings sets every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every read mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than viewModel and leaves that variable unset.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel ViewModel) {
        // Moves property-change observation to the new view model at local field 0. With null,
        // executeBindings falls back to defaults: a disabled submit button in neutral grey and
        // null texts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so swapping the view model re-reads all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel ViewModel, int fieldId) {
        // Each known property ID sets its own bit and returns true so the base class schedules a
        // rebind; an unknown ID returns false and changes nothing. BR._all sets 0x1, which
        // refreshes every property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.getDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.getButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.submitButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dugLightArrivalEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change reported while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetDescription = null;
        boolean viewModelSubmitButtonEnabled = false;
        java.lang.Boolean viewModelDugLightArrivalEnabledJavaLangObjectNull = null;
        int viewModelSubmitButtonEnabledBtnSubmitColorWhiteBtnSubmitColorNeutralCoffeeGrey = 0;
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel viewModel = mViewModel;
        java.lang.String viewModelGetButtonText = null;
        boolean notViewModelDugLightArrivalEnabled = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x29 is full refresh, view model or submitButtonEnabled. For example, a change
            // that sets only 0x8 passes this test but fails 0x23, 0x31 and 0x25, so only the
            // button state and color are recomputed. The color is white when the button is enabled
            // and neutral grey when it is disabled or there is no view model.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitButtonEnabled
                        viewModelSubmitButtonEnabled = viewModel.getSubmitButtonEnabled();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelSubmitButtonEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.submitButtonEnabled ? @color/white : @color/neutral_coffee_Grey
                    viewModelSubmitButtonEnabledBtnSubmitColorWhiteBtnSubmitColorNeutralCoffeeGrey = ((viewModelSubmitButtonEnabled) ? (getColorFromResource(btnSubmit, R.color.white)) : (getColorFromResource(btnSubmit, R.color.neutral_coffee_Grey)));
            }
            // Mask 0x23 is full refresh, view model or description.
            if ((dirtyFlags & 0x23L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDescription
                        viewModelGetDescription = viewModel.getGetDescription();
                    }
            }
            // Mask 0x31 covers dugLightArrivalEnabled. safeUnbox turns a null Boolean into false,
            // so a null value negates to true.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dugLightArrivalEnabled
                        viewModelDugLightArrivalEnabledJavaLangObjectNull = viewModel.getDugLightArrivalEnabled();
                    }


                    // read !(viewModel.dugLightArrivalEnabled)
                    notViewModelDugLightArrivalEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelDugLightArrivalEnabledJavaLangObjectNull);
            }
            // Mask 0x25 covers the button text; with no view model the text stays null.
            if ((dirtyFlags & 0x25L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getButtonText
                        viewModelGetButtonText = viewModel.getGetButtonText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnSubmit.setEnabled(viewModelSubmitButtonEnabled);
            this.btnSubmit.setTextColor(viewModelSubmitButtonEnabledBtnSubmitColorWhiteBtnSubmitColorNeutralCoffeeGrey);
        }
        // Runs only on a full refresh (construction or invalidateAll), not on single property
        // changes. This pass attaches both listeners and sets the announcement and underline
        // styling on the parking-spot text.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSubmit, mCallback3);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEnterParkingSpotNumber, true);
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setUnderline(this.tvEnterParkingSpotNumber, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvEnterParkingSpotNumber, mCallback4);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelGetButtonText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeYourLocationDescText, viewModelGetDescription);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the negated flag: true when dugLightArrivalEnabled is false or null.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvEnterParkingSpotNumber, notViewModelDugLightArrivalEnabled);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the second argument given to each listener in the constructor: 1 for
        // the submit button, 2 for the parking-spot text. Any other ID does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel viewModel = mViewModel;



                // A click that arrives while no view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes a null first argument and a fixed tag string that identifies the
                    // submit button; case 2 does the same with its own tag.
                    viewModel.onClick(null, "describe_your_location_submit");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.DescribeYourLocationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(null, "enter_parking_spot_number");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getDescription
        flag 2 (0x4L): viewModel.getButtonText
        flag 3 (0x8L): viewModel.submitButtonEnabled
        flag 4 (0x10L): viewModel.dugLightArrivalEnabled
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.submitButtonEnabled ? @color/white : @color/neutral_coffee_Grey
        flag 7 (0x80L): viewModel.submitButtonEnabled ? @color/white : @color/neutral_coffee_Grey
    flag mapping end*/
}
