/*
 * Binds the checkout delivery-address layout to an AddDeliveryAddressViewModel, an optional
 * UserProfileCompleteViewModel, a CheckoutAddressFragment and a disable-interaction flag. Setters
 * and observed-field callbacks only OR bits into the shared mDirtyFlags word and request a rebind.
 * executeBindings later snapshots and clears that word, reads only the model properties whose bits
 * are set, writes them into the views, then runs the two included bindings. Six inverse listeners
 * carry edits from the address fields back into view model setters. Two click callbacks send the
 * delete icon to the view model and the save button to the fragment. Every mask tested in
 * executeBindings also contains bit 0x20000000, so invalidateAll forces a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.checkout.CheckoutAddressFragment;
import com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel;
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

/**
 * Implements OnClickListener.Listener so both click callbacks built in the constructor report back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class CheckoutAddressFragmentBindingImpl extends CheckoutAddressFragmentBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot so it can create their
     * nested bindings; 28 is the total number of slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include inside slot 0, the root, has its binding stored at slot 19, which the
        // constructor casts to UserProfileCompleteHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"user_profile_complete_header"},
            new int[] {19},
            new int[] {R.layout.user_profile_complete_header});
        // The include inside slot 2, the content layout, is stored at slot 20 and cast to
        // DeliveryStoresErrorItemBinding.
        sIncludes.setIncludes(2, 
            new String[] {"delivery_stores_error_item"},
            new int[] {20},
            new int[] {R.layout.delivery_stores_error_item});
        // Views that carry only an id and no binding expression. Each id maps to a slot from 21 to
        // 27, matching the Barrier, NestedScrollView, image view and four Guideline casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_profile_address_barrier, 21);
        sViewsWithIds.put(R.id.scrollLayout, 22);
        sViewsWithIds.put(R.id.bottom_sheet_close, 23);
        sViewsWithIds.put(R.id.guidelineVS, 24);
        sViewsWithIds.put(R.id.guidelineVE, 25);
        sViewsWithIds.put(R.id.guidelineHT, 26);
        sViewsWithIds.put(R.id.guidelineHB, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 2. It hosts the included error item and only has its tag cleared, since no expression
     * writes to it.
     */
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final AppCompatTextView newNotesText;
    /**
     * Slot 6. executeBindings sets its background from isFromProfileCompletionBar: white when
     * true, uma_secondary_4 when false.
     */
    @NonNull
    private final FrameLayout addressBtnContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtNewAddress1valueAttrChanged = new InverseBindingListener() {
        // Runs when edtNewAddress1 reports a value change, after setValueChanged has installed
        // this listener in the full-rebind block. The current text is read with getValue and
        // handed to the setter. An edit made while no view model is set is dropped and stored
        // nowhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.addressFirstLine
            //         is viewmodel.setAddressFirstLine((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewAddress1);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setAddressFirstLine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Installed on edtNewAddress2 under the full-rebind bit only. An edit made while mViewmodel is
     * null is discarded rather than queued.
     */
    private InverseBindingListener edtNewAddress2valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.addressSecondLine
            //         is viewmodel.setAddressSecondLine((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewAddress2);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setAddressSecondLine(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow for the city field. If the view model then reports field id 252, bit 0x1000000
     * makes executeBindings write the text back into edtNewCity.
     */
    private InverseBindingListener edtNewCityvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.city
            //         is viewmodel.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewCity);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the instructions text into the view model even while the field is hidden by
     * isNewNotesVisible, because the listener stays attached regardless of visibility.
     */
    private InverseBindingListener edtNewInstructionsvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.deliveryInstructions
            //         is viewmodel.setDeliveryInstructions((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewInstructions);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setDeliveryInstructions(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Feeds the postal field's text to setZipCode. The same field also shows a progress bar and
     * error state from the loading, zipCodeError and zipCodeErrorMessage properties.
     */
    private InverseBindingListener edtNewPostalvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.zipCode
            //         is viewmodel.setZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewPostal);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setZipCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The state field has an inverse listener and a value binding, but no error or message
     * binding, unlike address 1, city and postal.
     */
    private InverseBindingListener edtNewStatevalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.state
            //         is viewmodel.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = CustomUmaEditTextBindingAdaptersKt.getValue(edtNewState);
            // localize variables for thread safety
            // viewmodel
            AddDeliveryAddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Listeners
    private final View.OnClickListener mCallback34;
    /**
     * Source id 1 in _internalCallbackOnClick, attached to ivDeleteAddress. mCallback34 carries id
     * 2 and is attached to addressBtn through setClickWithDebouncer.
     */
    private final View.OnClickListener mCallback33;
    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, not when the listeners were attached, so a click always
        // acts on whatever view model or fragment is current at that moment.
        boolean fragmentJavaLangObjectNull = false;
        boolean viewmodelJavaLangObjectNull = false;
        switch(sourceId) {
            // Id 1 comes from the delete icon. A click while no view model is set does nothing.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                AddDeliveryAddressViewModel viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.confirmAddressDeletion();
                }
                break;
            }
            // Id 2 comes from the save button. mFragment is read only here, so setFragment changes
            // click behaviour without any view update. Any id other than 1 or 2 falls through with
            // no effect.
            case 2: {
                // localize variables for thread safety
                // fragment
                CheckoutAddressFragment fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.addUpdateDeliveryAddress();
                }
                break;
            }
        }
    }
    // Field Variables
    private long mDirtyFlags = -1L;

    /**
     * Entry point for a new root view. mapBindings walks the view tree and fills a 28-slot array
     * with tagged views, id-only views from sViewsWithIds and included bindings from sIncludes. It
     * then hands the array to the private constructor.
     */
    public CheckoutAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CheckoutAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange. The
        // positional casts must stay in the order the parent constructor declares its fields. A
        // slot mismatch would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 6
            , (Button) bindings[16]
            , (ConstraintLayout) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[23]
            , (View) bindings[1]
            , (DeliveryStoresErrorItemBinding) bindings[20]
            , (UMAExtEditText) bindings[8]
            , (UMAExtEditText) bindings[9]
            , (UMAExtEditText) bindings[12]
            , (UMAExtEditText) bindings[13]
            , (UMAExtEditText) bindings[10]
            , (UMAExtEditText) bindings[11]
            , (Guideline) bindings[27]
            , (Guideline) bindings[26]
            , (Guideline) bindings[25]
            , (Guideline) bindings[24]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[17]
            , (NestedScrollView) bindings[22]
            , (Toolbar) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (UMAProgressDialog) bindings[18]
            , (Barrier) bindings[21]
            , (UserProfileCompleteHeaderBinding) bindings[19]
            );
        // mapBindings relies on the layout tags to find views; once the slots are resolved, each
        // tag is cleared to null.
        this.addressBtn.setTag(null);
        // Read from slot 6 here because this field belongs to this class, not the parent.
        this.addressBtnContainer = (FrameLayout) bindings[6];
        this.addressBtnContainer.setTag(null);
        this.addressBtnView.setTag(null);
        this.addressToolbarTitle.setTag(null);
        this.bottomSheetHead.setTag(null);
        // Makes this binding the container of the included error binding, so rebind requests from
        // the child are routed through this one.
        setContainedBinding(this.deliveryStoresErrorLayout);
        this.edtNewAddress1.setTag(null);
        this.edtNewAddress2.setTag(null);
        this.edtNewCity.setTag(null);
        this.edtNewInstructions.setTag(null);
        this.edtNewPostal.setTag(null);
        this.edtNewState.setTag(null);
        this.ivDeleteAddress.setTag(null);
        this.profileCompletionFooterSkipStep.setTag(null);
        // The root slot 0 is also held locally, but no expression writes to it after its tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarCheckoutAddress.setTag(null);
        this.txtAllFieldsRequired.setTag(null);
        this.umaProgressDialog.setTag(null);
        this.newNotesText = (AppCompatTextView) bindings[14];
        this.newNotesText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        setContainedBinding(this.userProfileCompleteHeader);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 2);
        // The listener objects need this, so they are built after super. The ids 2 and 1 choose
        // the case in _internalCallbackOnClick.
        mCallback33 = new OnClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first pass writes every view and installs
        // all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask tested in executeBindings includes
                // 0x20000000, so all blocks run, including the one-time listener setup guarded by
                // that bit alone. Pending bits are overwritten rather than OR-ed, since this bit
                // already covers every block.
                mDirtyFlags = 0x20000000L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately.
        // executeBindingsOn at the end of executeBindings then runs them.
        userProfileCompleteHeader.invalidateAll();
        deliveryStoresErrorLayout.invalidateAll();
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock the setters use, then asks each
        // include. A pending change anywhere in this layout's tree gives true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userProfileCompleteHeader.hasPendingBindings()) {
            return true;
        }
        if (deliveryStoresErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numbers are binding variable ids mapped to setters. An id not handled here returns
        // false, so the caller can tell this layout has no such variable. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        // fragment
        if (677 == variableId) {
            setFragment((CheckoutAddressFragment) variable);
        }
        // userProfileViewModel
        else if (1866 == variableId) {
            setUserProfileViewModel((UserProfileCompleteViewModel) variable);
        }
        // gravityRight
        else if (711 == variableId) {
            setGravityRight((java.lang.Integer) variable);
        }
        // disableUiInteraction
        else if (435 == variableId) {
            setDisableUiInteraction((java.lang.Boolean) variable);
        }
        // viewmodel
        else if (1892 == variableId) {
            setViewmodel((AddDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CheckoutAddressFragment Fragment) {
        // Bit 0x40 is tested by no block in executeBindings, because the fragment is only read
        // when the save button is clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets outside observers of this binding see the variable change before the rebind is
        // scheduled.
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setUserProfileViewModel(@Nullable UserProfileCompleteViewModel UserProfileViewModel) {
        // Registers the model in local slot 0, replacing any earlier one, so a whole-object change
        // it reports reaches onChangeUserProfileViewModel. Bit 0x1 makes executeBindings reread
        // both LiveData fields, under masks 0x20000009 and 0x20000011.
        updateRegistration(0, UserProfileViewModel);
        this.mUserProfileViewModel = UserProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1866);
        super.requestRebind();
    }
    @Override
    public void setGravityRight(@Nullable java.lang.Integer GravityRight) {
        this.mGravityRight = GravityRight;
    }
    @Override
    public void setDisableUiInteraction(@Nullable java.lang.Boolean DisableUiInteraction) {
        this.mDisableUiInteraction = DisableUiInteraction;
        synchronized(this) {
            // Only bit 0x100 is raised, so the next pass updates only the progress dialog's
            // interaction state. A null value unboxes to false there.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(435);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable AddDeliveryAddressViewModel Viewmodel) {
        // Slot 5 registration routes every property change the view model reports into
        // onChangeViewmodel. Replacing the model moves that slot to the new object. Bit 0x20 is in
        // every view-model mask, so a new model rereads every property.
        updateRegistration(5, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through updateLiveDataRegistration is only observed while a
        // LifecycleOwner is set. Included bindings keep their own owner, so the owner is passed
        // down to both.
        userProfileCompleteHeader.setLifecycleOwner(lifecycleOwner);
        deliveryStoresErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot. Each cast depends on the slot used at registration: 0 is the
        // user profile model, 3 and 4 are its LiveData fields, and 5 is the address view model.
        // Returning true marks the binding for a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfileViewModel((UserProfileCompleteViewModel) object, fieldId);
            case 1 :
                return onChangeDeliveryStoresErrorLayout((DeliveryStoresErrorItemBinding) object, fieldId);
            case 2 :
                return onChangeUserProfileCompleteHeader((UserProfileCompleteHeaderBinding) object, fieldId);
            case 3 :
                // The unchecked cast matches updateLiveDataRegistration(3, ...) in
                // executeBindings, which only ever registers the header UI model LiveData there.
                return onChangeUserProfileViewModelUserProfileCompleteHeaderUIModel((MutableLiveData<UserProfileCompleteHeaderUIModel>) object, fieldId);
            case 4 :
                return onChangeUserProfileViewModelHeaderUIVisibility((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodel((AddDeliveryAddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning the whole object changed, is accepted. Any specific property id the
     * user profile model reports is ignored.
     */
    private boolean onChangeUserProfileViewModel(UserProfileCompleteViewModel UserProfileViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Included bindings report only whole-object changes; bits 0x2 and 0x4 record them. Their own
     * views are refreshed by executeBindingsOn.
     */
    private boolean onChangeDeliveryStoresErrorLayout(DeliveryStoresErrorItemBinding DeliveryStoresErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserProfileCompleteHeader(UserProfileCompleteHeaderBinding UserProfileCompleteHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData observer reports field id 0 on every new value. Bit 0x8 makes the next pass hand
     * the new value to the header's setUiModel.
     */
    private boolean onChangeUserProfileViewModelUserProfileCompleteHeaderUIModel(MutableLiveData<UserProfileCompleteHeaderUIModel> UserProfileViewModelUserProfileCompleteHeaderUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass reevaluate only the header root's visibility.
     */
    private boolean onChangeUserProfileViewModelHeaderUIVisibility(MutableLiveData<java.lang.Boolean> UserProfileViewModelHeaderUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to its own bit, so executeBindings rereads only
     * that property. For example, a report of id 252 sets 0x1000000. The next pass then takes the
     * 0x21000020 branch, calls getCity and updates edtNewCity, while every other property block is
     * skipped. An unknown id returns false and nothing is rebound.
     */
    private boolean onChangeViewmodel(AddDeliveryAddressViewModel Viewmodel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // pageTitleCheckout
        else if (fieldId == 1114) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showDeleteButton
        else if (fieldId == 1518) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // addressFirstLine
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // address1ErrorMessage
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // address1Error
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // addressSecondLine
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // address2Error
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // address2ErrorMessage
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // zipCodeErrorMessage
        else if (fieldId == 1919) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // loading
        else if (fieldId == 908) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // zipCodeError
        else if (fieldId == 1918) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // zipCode
        else if (fieldId == 1917) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // state
        else if (fieldId == 1697) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        // cityErrorString
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // cityError
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // city
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // showDeliverStoresErrorSection
        else if (fieldId == 1519) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // deliveryInstructionsError
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // deliveryInstructions
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // shouldEnableSaveBtn
        else if (fieldId == 1455) {
            // This one bit feeds two view writes, the save button's enabled state and its text
            // colour, both under mask 0x30000020.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two halves. First it reads models into locals, guarded by dirty masks. Then it
     * writes views, guarded by the same masks. A view is touched only when one of its inputs
     * changed or a full rebind is pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock. A setter that fires during this pass sets a fresh
            // bit and schedules another pass instead of being wiped by a clear at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter running during the pass cannot swap a
        // model between the reads and the writes below.
        UserProfileCompleteViewModel userProfileViewModel = mUserProfileViewModel;
        java.lang.Boolean disableUiInteraction = mDisableUiInteraction;
        AddDeliveryAddressViewModel viewmodel = mViewmodel;
        // These defaults are what views receive when a model is null. For example, a null view
        // model leaves ivDeleteAddress GONE and the save button disabled with uma_neutral_2 text.
        UserProfileCompleteHeaderUIModel userProfileViewModelUserProfileCompleteHeaderUIModelGetValue = null;
        int userProfileViewModelHeaderUIVisibilityViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction = false;
        float addressBtnAndroidDimenDp_0 = 0.0f;
        int addressBtnViewBackgroundAndroidColorWhiteAddressBtnViewBackgroundAndroidColorUma_secondary_4 = 0;
        int addressBtnContainerBackgroundAndroidColorWhiteAddressBtnContainerBackgroundAndroidColorUma_secondary_4 = 0;
        int viewmodelIsFromProfileCompletionBarViewGONEViewVISIBLE = 0;
        int viewmodelIsFromProfileCompletionBarViewVISIBLEViewGONE = 0;
        boolean viewmodelShouldShowAutoCompleteTextView = false;
        boolean viewmodelIsNewNotesVisible = false;
        java.lang.String viewmodelPageTitleCheckout = null;
        java.lang.String viewmodelAddress2ErrorMessage = null;
        java.lang.String viewmodelAddressFirstLine = null;
        java.lang.String viewmodelDeliveryInstructions = null;
        java.lang.String viewmodelCity = null;
        java.lang.String viewmodelCityErrorString = null;
        java.lang.String viewmodelAddress1ErrorMessage = null;
        boolean viewmodelLoading = false;
        boolean viewmodelZipCodeError = false;
        java.lang.String viewmodelState = null;
        boolean viewmodelAddress2Error = false;
        boolean viewmodelShowDeliverStoresErrorSection = false;
        java.lang.String viewmodelZipCode = null;
        boolean viewmodelCityError = false;
        java.lang.String viewmodelAddressSecondLine = null;
        int viewmodelShowDeleteButtonViewVISIBLEViewGONE = 0;
        boolean viewmodelDeliveryInstructionsError = false;
        java.lang.String viewmodelZipCodeErrorMessage = null;
        boolean viewmodelShouldEnableSaveBtn = false;
        int addressBtnTextColorAndroidColorUmaWhiteAddressBtnTextColorAndroidColorUmaNeutral_2 = 0;
        boolean viewmodelAddress1Error = false;

        // 0x20000019 combines the full bit, the user profile model (0x1), the UI model LiveData
        // (0x8) and the visibility LiveData (0x10).
        if ((dirtyFlags & 0x20000019L) != 0) {

            if ((dirtyFlags & 0x20000009L) != 0) {
                MutableLiveData<UserProfileCompleteHeaderUIModel> userProfileViewModelUserProfileCompleteHeaderUIModel = null;
                if (userProfileViewModel != null) {
                    // read userProfileViewModel.userProfileCompleteHeaderUIModel
                    userProfileViewModelUserProfileCompleteHeaderUIModel = userProfileViewModel.getUserProfileCompleteHeaderUIModel();
                }
                // Re-registers slot 3 each time with whatever LiveData the current model returns,
                // null included. A replaced model therefore moves the observer to its new
                // LiveData. getValue is read only after registration.
                updateLiveDataRegistration(3, userProfileViewModelUserProfileCompleteHeaderUIModel);
                if (userProfileViewModelUserProfileCompleteHeaderUIModel != null) {
                    userProfileViewModelUserProfileCompleteHeaderUIModelGetValue = userProfileViewModelUserProfileCompleteHeaderUIModel.getValue();
                }
            }
            if ((dirtyFlags & 0x20000011L) != 0) {
                MutableLiveData<java.lang.Boolean> userProfileViewModelHeaderUIVisibility = null;
                if (userProfileViewModel != null) {
                    // read userProfileViewModel.headerUIVisibility
                    userProfileViewModelHeaderUIVisibility = userProfileViewModel.getHeaderUIVisibility();
                }
                updateLiveDataRegistration(4, userProfileViewModelHeaderUIVisibility);
                // safeUnbox turns a null model, null LiveData or null value into false, which
                // gives GONE below.
                boolean androidxDatabindingViewDataBindingSafeUnboxHeaderUIVisibility = ViewDataBinding.safeUnbox(
                        userProfileViewModelHeaderUIVisibility != null ? userProfileViewModelHeaderUIVisibility.getValue() : null);
                if ((dirtyFlags & 0x20000011L) != 0) {
                    // These higher bits only record the chosen branch in the local copy;
                    // mDirtyFlags is not touched.
                    if (androidxDatabindingViewDataBindingSafeUnboxHeaderUIVisibility) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                userProfileViewModelHeaderUIVisibilityViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxHeaderUIVisibility ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x20000100L) != 0) {
            // A null disableUiInteraction becomes false here.
            androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction = ViewDataBinding.safeUnbox(disableUiInteraction);
        }

        // 0x3ffffe20 is the union of every view-model mask: bit 0x20, the property bits 0x200
        // through 0x10000000, and the full bit. If none are set, the whole read section is
        // skipped.
        if ((dirtyFlags & 0x3ffffe20L) != 0) {

            // Each getter runs only when its own property bit, the whole-model bit 0x20 or the
            // full bit is set, and only with a non-null model. Otherwise the null or false default
            // stays.
            if ((dirtyFlags & 0x20000220L) != 0 && viewmodel != null) {
                viewmodelPageTitleCheckout = viewmodel.getPageTitleCheckout();
            }
            if ((dirtyFlags & 0x20010020L) != 0 && viewmodel != null) {
                viewmodelAddress2ErrorMessage = viewmodel.getAddress2ErrorMessage();
            }
            if ((dirtyFlags & 0x20000820L) != 0 && viewmodel != null) {
                viewmodelAddressFirstLine = viewmodel.getAddressFirstLine();
            }
            if ((dirtyFlags & 0x28000020L) != 0 && viewmodel != null) {
                viewmodelDeliveryInstructions = viewmodel.getDeliveryInstructions();
            }
            if ((dirtyFlags & 0x21000020L) != 0 && viewmodel != null) {
                viewmodelCity = viewmodel.getCity();
            }
            if ((dirtyFlags & 0x20400020L) != 0 && viewmodel != null) {
                viewmodelCityErrorString = viewmodel.getCityErrorString();
            }
            if ((dirtyFlags & 0x20001020L) != 0 && viewmodel != null) {
                viewmodelAddress1ErrorMessage = viewmodel.getAddress1ErrorMessage();
            }
            if ((dirtyFlags & 0x20040020L) != 0 && viewmodel != null) {
                viewmodelLoading = viewmodel.getLoading();
            }
            if ((dirtyFlags & 0x20080020L) != 0 && viewmodel != null) {
                viewmodelZipCodeError = viewmodel.getZipCodeError();
            }
            // isFromProfileCompletionBar, shouldShowAutoCompleteTextView and isNewNotesVisible
            // have no property bit of their own. They are reread only when the whole model changes
            // or a full rebind runs.
            if ((dirtyFlags & 0x20000020L) != 0) {
                boolean viewmodelIsFromProfileCompletionBar = false;
                if (viewmodel != null) {
                    // read viewmodel.isFromProfileCompletionBar
                    viewmodelIsFromProfileCompletionBar = viewmodel.isFromProfileCompletionBar();
                    viewmodelShouldShowAutoCompleteTextView = viewmodel.shouldShowAutoCompleteTextView();
                    viewmodelIsNewNotesVisible = viewmodel.isNewNotesVisible();
                }
                if ((dirtyFlags & 0x20000020L) != 0) {
                    if (viewmodelIsFromProfileCompletionBar) {
                            dirtyFlags |= 0x22A80000000L;
                    }
                    else {
                            dirtyFlags |= 0x11540000000L;
                    }
                }
                // One flag drives several outputs. When true, the sheet header, toolbar and
                // required-fields text are GONE and the skip step is VISIBLE. Both button
                // backgrounds turn white and the bottom margin uses dp_24. When false, each is
                // reversed, with uma_secondary_4 and dp_0.
                viewmodelIsFromProfileCompletionBarViewGONEViewVISIBLE = viewmodelIsFromProfileCompletionBar ? View.GONE : View.VISIBLE;
                addressBtnContainerBackgroundAndroidColorWhiteAddressBtnContainerBackgroundAndroidColorUma_secondary_4 = viewmodelIsFromProfileCompletionBar
                        ? getColorFromResource(addressBtnContainer, R.color.white)
                        : getColorFromResource(addressBtnContainer, R.color.uma_secondary_4);
                // getDimension returns the resource's size already converted to pixels, and that
                // pixel value goes to setBottomMargin.
                addressBtnAndroidDimenDp_0 = addressBtn.getResources().getDimension(viewmodelIsFromProfileCompletionBar ? R.dimen.dp_24 : R.dimen.dp_0);
                viewmodelIsFromProfileCompletionBarViewVISIBLEViewGONE = viewmodelIsFromProfileCompletionBar ? View.VISIBLE : View.GONE;
                addressBtnViewBackgroundAndroidColorWhiteAddressBtnViewBackgroundAndroidColorUma_secondary_4 = getColorFromResource(addressBtnView,
                        viewmodelIsFromProfileCompletionBar ? R.color.white : R.color.uma_secondary_4);
            }
            if ((dirtyFlags & 0x20200020L) != 0 && viewmodel != null) {
                viewmodelState = viewmodel.getState();
            }
            if ((dirtyFlags & 0x20008020L) != 0 && viewmodel != null) {
                viewmodelAddress2Error = viewmodel.getAddress2Error();
            }
            if ((dirtyFlags & 0x22000020L) != 0 && viewmodel != null) {
                viewmodelShowDeliverStoresErrorSection = viewmodel.getShowDeliverStoresErrorSection();
            }
            if ((dirtyFlags & 0x20100020L) != 0 && viewmodel != null) {
                viewmodelZipCode = viewmodel.getZipCode();
            }
            if ((dirtyFlags & 0x20800020L) != 0 && viewmodel != null) {
                viewmodelCityError = viewmodel.getCityError();
            }
            if ((dirtyFlags & 0x20004020L) != 0 && viewmodel != null) {
                viewmodelAddressSecondLine = viewmodel.getAddressSecondLine();
            }
            // showDeleteButton true gives VISIBLE for ivDeleteAddress. False, or a null model,
            // gives GONE.
            if ((dirtyFlags & 0x20000420L) != 0) {
                boolean viewmodelShowDeleteButton = false;
                if (viewmodel != null) {
                    // read viewmodel.showDeleteButton
                    viewmodelShowDeleteButton = viewmodel.getShowDeleteButton();
                }
                if ((dirtyFlags & 0x20000420L) != 0) {
                    if (viewmodelShowDeleteButton) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                viewmodelShowDeleteButtonViewVISIBLEViewGONE = viewmodelShowDeleteButton ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x24000020L) != 0 && viewmodel != null) {
                viewmodelDeliveryInstructionsError = viewmodel.getDeliveryInstructionsError();
            }
            if ((dirtyFlags & 0x20020020L) != 0 && viewmodel != null) {
                viewmodelZipCodeErrorMessage = viewmodel.getZipCodeErrorMessage();
            }
            // The one flag drives both setEnabled and the text colour, uma_white when enabled and
            // uma_neutral_2 when not, so the two always agree.
            if ((dirtyFlags & 0x30000020L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.shouldEnableSaveBtn
                    viewmodelShouldEnableSaveBtn = viewmodel.getShouldEnableSaveBtn();
                }
                if ((dirtyFlags & 0x30000020L) != 0) {
                    if (viewmodelShouldEnableSaveBtn) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                addressBtnTextColorAndroidColorUmaWhiteAddressBtnTextColorAndroidColorUmaNeutral_2 = getColorFromResource(addressBtn,
                        viewmodelShouldEnableSaveBtn ? R.color.uma_white : R.color.uma_neutral_2);
            }
            if ((dirtyFlags & 0x20002020L) != 0 && viewmodel != null) {
                viewmodelAddress1Error = viewmodel.getAddress1Error();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000020L) != 0) {
            // Applied whenever the whole model changes, including when it is set to null, so the
            // included error layout also receives the null model.
            CustomBindingAdapters.setBottomMargin(this.addressBtn, addressBtnAndroidDimenDp_0);
            ViewBindingAdapter.setBackground(this.addressBtnView, Converters.convertColorToDrawable(addressBtnViewBackgroundAndroidColorWhiteAddressBtnViewBackgroundAndroidColorUma_secondary_4));
            this.bottomSheetHead.setVisibility(viewmodelIsFromProfileCompletionBarViewGONEViewVISIBLE);
            // The included error item gets the same view model. Its own views update when
            // executeBindingsOn runs at the end of this pass.
            this.deliveryStoresErrorLayout.setViewModel(viewmodel);
            // The first-line field's autocomplete mode is set here, before its value is written in
            // the 0x20000820 block further down the same pass.
            CustomFormEditTextBindingAdaptersKt.setAutoCompleteTextView(this.edtNewAddress1, viewmodelShouldShowAutoCompleteTextView);
            // The instructions field and the notes label share isNewNotesVisible, but each goes
            // through the adapter for its own view type.
            CustomUmaEditTextBindingAdaptersKt.setVisibility(this.edtNewInstructions, viewmodelIsNewNotesVisible);
            CustomBindingAdaptersKt.setVisibility(this.newNotesText, viewmodelIsNewNotesVisible);
            ViewBindingAdapter.setBackground(this.addressBtnContainer, Converters.convertColorToDrawable(addressBtnContainerBackgroundAndroidColorWhiteAddressBtnContainerBackgroundAndroidColorUma_secondary_4));
            this.profileCompletionFooterSkipStep.setVisibility(viewmodelIsFromProfileCompletionBarViewVISIBLEViewGONE);
            this.toolbarCheckoutAddress.setVisibility(viewmodelIsFromProfileCompletionBarViewGONEViewVISIBLE);
            this.txtAllFieldsRequired.setVisibility(viewmodelIsFromProfileCompletionBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            this.addressBtn.setEnabled(viewmodelShouldEnableSaveBtn);
            this.addressBtn.setTextColor(addressBtnTextColorAndroidColorUmaWhiteAddressBtnTextColorAndroidColorUmaNeutral_2);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Guarded by the full bit alone, so this block runs on the first pass and after
            // invalidateAll, never on ordinary property changes. The save button's callback
            // reaches _internalCallbackOnClick with id 2.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.addressBtn, mCallback34);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.addressToolbarTitle, true);
            // Installs the inverse listeners that push typed text back into the view model.
            // setErrorAccessibilityHandled(true) is applied only to the address-1, city and postal
            // fields.
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewAddress1, edtNewAddress1valueAttrChanged);
            this.edtNewAddress1.setErrorAccessibilityHandled(true);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewAddress2, edtNewAddress2valueAttrChanged);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewCity, edtNewCityvalueAttrChanged);
            this.edtNewCity.setErrorAccessibilityHandled(true);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewInstructions, edtNewInstructionsvalueAttrChanged);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewPostal, edtNewPostalvalueAttrChanged);
            this.edtNewPostal.setErrorAccessibilityHandled(true);
            CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.edtNewState, edtNewStatevalueAttrChanged);
            this.ivDeleteAddress.setOnClickListener(mCallback33);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.profileCompletionFooterSkipStep, true);
            CustomBindingAdapters.setUnderline(this.profileCompletionFooterSkipStep, true);
        }
        // The toolbar title follows pageTitleCheckout under bit 0x200, independent of the
        // profile-completion toolbar visibility set above.
        if ((dirtyFlags & 0x20000220L) != 0) {
            TextViewBindingAdapter.setText(this.addressToolbarTitle, viewmodelPageTitleCheckout);
        }
        // The error section's root visibility follows showDeliverStoresErrorSection, separately
        // from the model handed to the include.
        if ((dirtyFlags & 0x22000020L) != 0) {
            DataBindingAdapter.isVisible(this.deliveryStoresErrorLayout.getRoot(), viewmodelShowDeliverStoresErrorSection);
        }
        if ((dirtyFlags & 0x20000820L) != 0) {
            // The first-line text goes to two adapters, one for autocomplete mode and one for the
            // plain edit value, both from the same property.
            CustomFormEditTextBindingAdaptersKt.setAutoCompleteTextViewValue(this.edtNewAddress1, viewmodelAddressFirstLine);
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewAddress1, viewmodelAddressFirstLine);
        }
        if ((dirtyFlags & 0x20001020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewAddress1, viewmodelAddress1ErrorMessage);
        }
        if ((dirtyFlags & 0x20002020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewAddress1, viewmodelAddress1Error);
        }
        if ((dirtyFlags & 0x20004020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewAddress2, viewmodelAddressSecondLine);
        }
        if ((dirtyFlags & 0x20008020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewAddress2, viewmodelAddress2Error);
        }
        if ((dirtyFlags & 0x20010020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewAddress2, viewmodelAddress2ErrorMessage);
        }
        if ((dirtyFlags & 0x20400020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewCity, viewmodelCityErrorString);
        }
        if ((dirtyFlags & 0x20800020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewCity, viewmodelCityError);
        }
        // Example: typing in edtNewCity calls setCity through its inverse listener. If the view
        // model then reports id 252, this block writes the text back through setEditTextValue.
        if ((dirtyFlags & 0x21000020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewCity, viewmodelCity);
        }
        if ((dirtyFlags & 0x24000020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewInstructions, viewmodelDeliveryInstructionsError);
        }
        if ((dirtyFlags & 0x28000020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewInstructions, viewmodelDeliveryInstructions);
        }
        if ((dirtyFlags & 0x20020020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edtNewPostal, viewmodelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x20040020L) != 0) {
            // loading drives the postal field's progress bar, while its error display comes from
            // the zipCodeError and zipCodeErrorMessage blocks around it.
            CustomUmaEditTextBindingAdaptersKt.setUmaShowProgressBar(this.edtNewPostal, viewmodelLoading);
        }
        if ((dirtyFlags & 0x20080020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edtNewPostal, viewmodelZipCodeError);
        }
        if ((dirtyFlags & 0x20100020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewPostal, viewmodelZipCode);
        }
        if ((dirtyFlags & 0x20200020L) != 0) {
            CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edtNewState, viewmodelState);
        }
        if ((dirtyFlags & 0x20000420L) != 0) {
            this.ivDeleteAddress.setVisibility(viewmodelShowDeleteButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000100L) != 0) {
            // Reached under mask 0x20000100, so it runs for a disableUiInteraction change or a
            // full rebind. A null value arrives here as false.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setDisableUserInteraction(this.umaProgressDialog, androidxDatabindingViewDataBindingSafeUnboxDisableUiInteraction);
        }
        if ((dirtyFlags & 0x20000011L) != 0) {
            // Runs for a new user profile model, a visibility LiveData change or a full rebind. A
            // missing model or value hides the header.
            this.userProfileCompleteHeader.getRoot().setVisibility(userProfileViewModelHeaderUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20000009L) != 0) {
            // The header receives the current UI model value. That value is null when there is no
            // user profile model or the LiveData holds nothing.
            this.userProfileCompleteHeader.setUiModel(userProfileViewModelUserProfileCompleteHeaderUIModelGetValue);
        }
        // Included bindings run after their variables are set in this pass, so they render the
        // view model and UI model just assigned in the same pass.
        executeBindingsOn(userProfileCompleteHeader);
        executeBindingsOn(deliveryStoresErrorLayout);
    }
}
