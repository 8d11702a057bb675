/*
 * Binds the phone-number rewards bottom sheet layout to a fragment and a view model. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits and refreshes only the affected views. The heading shows either the logged
 * phone number or the logged email address, and the view model's isMobileNumber flag picks which.
 * The description's format argument follows the same flag. Clicks on close and continueBtn go
 * through two numbered click callbacks into the fragment's onCloseClicked, and the fragment is
 * only read when a click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentPhoneNumberRewardsBindingImpl extends FragmentPhoneNumberRewardsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // No included layouts exist. sViewsWithIds gives id-only views a slot in the bindings
        // array, so bottom_sheet_head lands at index 5 and becomes the first view handed to the
        // superclass.
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback356;
    /**
     * Both listeners forward to _internalCallbackOnClick with their source id. This one (id 1) is
     * attached to close and mCallback356 (id 2) to continueBtn, and the attaching happens on a
     * full refresh in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback355;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPhoneNumberRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array: index 0 is the root
        // ConstraintLayout, 1 to 4 are the tagged views, and 5 is bottom_sheet_head.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneNumberRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange
        // and the slot ids passed to updateRegistration.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then ties this
        // binding to root.
        this.close.setTag(null);
        this.continueBtn.setTag(null);
        this.linkDescription.setTag(null);
        this.linkHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback356 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback355 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, and the all-ones initial value of mDirtyFlags is
        // overwritten here by 0x20.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 email field, 0x2 phone field, 0x4 view model, 0x8
     * isMobileNumber, 0x10 fragment and 0x20 full refresh. Assigning rather than OR-ing 0x20 works
     * because 0x20 is in every mask executeBindings tests, so every view is rewritten and the
     * listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter, field change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled here, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x10 is outside both masks 0x2f and 0x2c, so a new fragment updates no view and is
            // only read when a click is handled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel ViewModel) {
        // Registering under slot 2 routes the view model's property changes to onChangeViewModel
        // and replaces whatever was registered in that slot before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 email, 1 phone, 2 view model, 3
        // isMobileNumber. A true return marks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoggedEmailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelIsMobileNumber((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoggedEmailAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelLoggedEmailAddress, int fieldId) {
        // fieldId 0 means the whole value changed, which is what ObservableField.set reports; any
        // other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelLoggedPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel ViewModel, int fieldId) {
        // Only a change reported for all properties (id 0) counts; notifications for single
        // bindable properties of the view model are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMobileNumber(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMobileNumber, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment fragment = mFragment;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPPhoneNumberRewardsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoggedEmailAddress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMobileNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoggedPhoneNumber = null;
        java.lang.String stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription = null;
        java.lang.String fragmentLinkHeadingGetViewModelLoggedEmailAddress = null;
        java.lang.Boolean viewModelIsMobileNumberGet = null;
        java.lang.String fragmentLinkHeadingGetViewModelLoggedPhoneNumber = null;
        boolean viewModelIsMobileNumberGetBoolean = false;
        android.content.res.Resources linkDescriptionResources = null;

        // 0x2f covers full refresh, view model, isMobileNumber and both text fields. Any of these
        // needs the flag re-read because it decides which text the heading shows.
        if ((dirtyFlags & 0x2fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMobileNumber
                    viewModelIsMobileNumber = viewModel.isMobileNumber();
                }
                // Re-registering on each pass keeps slot 3 on the current isMobileNumber field,
                // and registers null when there is no view model.
                updateRegistration(3, viewModelIsMobileNumber);


                if (viewModelIsMobileNumber != null) {
                    // read viewModel.isMobileNumber.get()
                    viewModelIsMobileNumberGet = viewModelIsMobileNumber.get();
                }


                // read safeUnbox(viewModel.isMobileNumber.get())
                viewModelIsMobileNumberGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMobileNumberGet);
            // safeUnbox turns a null flag into false, so a missing view model or null value picks
            // the email branch. Bit 0x40 then requests the email read and 0x80 the phone read.
            if((dirtyFlags & 0x2fL) != 0) {
                if(viewModelIsMobileNumberGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Makes the same choice for the description and records it in 0x100 or 0x200. Mask
            // 0x2c leaves out the two text-field bits because the description does not use them.
            if((dirtyFlags & 0x2cL) != 0) {
                if(viewModelIsMobileNumberGetBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Only the template string is fetched here; it is formatted further down once the
                // header string has been chosen.
                if ((dirtyFlags & 0x2cL) != 0) {
                    // read linkDescription.getResources()
                    linkDescriptionResources = linkDescription.getResources();
                    // read linkDescription.getResources().getString(R.string.phone_number_rewards_txt)
                    stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription = linkDescriptionResources.getString(R.string.phone_number_rewards_txt);


                }
        }
        // Only the field chosen above is read and registered in this pass. For example,
        // isMobileNumber false sets 0x40, so only slot 0 is refreshed.
        if ((dirtyFlags & 0x40L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loggedEmailAddress
                    viewModelLoggedEmailAddress = viewModel.getLoggedEmailAddress();
                }
                updateRegistration(0, viewModelLoggedEmailAddress);


                if (viewModelLoggedEmailAddress != null) {
                    // read viewModel.loggedEmailAddress.get()
                    fragmentLinkHeadingGetViewModelLoggedEmailAddress = viewModelLoggedEmailAddress.get();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loggedPhoneNumber
                    viewModelLoggedPhoneNumber = viewModel.getLoggedPhoneNumber();
                }
                updateRegistration(1, viewModelLoggedPhoneNumber);


                if (viewModelLoggedPhoneNumber != null) {
                    // read viewModel.loggedPhoneNumber.get()
                    fragmentLinkHeadingGetViewModelLoggedPhoneNumber = viewModelLoggedPhoneNumber.get();
                }
        }

        // Example: isMobileNumber true and loggedPhoneNumber holding a number puts that number in
        // the heading. The email variable is reused to hold the result.
        if ((dirtyFlags & 0x2fL) != 0) {

                // read safeUnbox(viewModel.isMobileNumber.get()) ? viewModel.loggedPhoneNumber.get() : viewModel.loggedEmailAddress.get()
                fragmentLinkHeadingGetViewModelLoggedEmailAddress = viewModelIsMobileNumberGetBoolean ? fragmentLinkHeadingGetViewModelLoggedPhoneNumber : fragmentLinkHeadingGetViewModelLoggedEmailAddress;
        }
        // The template gets a single argument: number_header when the flag is true, otherwise
        // email_header.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read safeUnbox(viewModel.isMobileNumber.get()) ? String.format(linkDescription.getResources().getString(R.string.phone_number_rewards_txt), linkDescription.getResources().getString(R.string.number_header)) : String.format(linkDescription.getResources().getString(R.string.phone_number_rewards_txt), linkDescription.getResources().getString(R.string.email_header))
            stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription = viewModelIsMobileNumberGetBoolean ? java.lang.String.format(stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription, linkDescriptionResources.getString(R.string.number_header)) : java.lang.String.format(stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription, linkDescriptionResources.getString(R.string.email_header));
        }
        // Click listeners and accessibility announcements are set only on a full refresh, and
        // invalidateAll supplies one at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback355);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueBtn, mCallback356);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.linkHeading, true);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkDescription, stringFormatLinkDescriptionResourcesGetStringPhoneNumberRewardsTxtLinkDescription);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkHeading, fragmentLinkHeadingGetViewModelLoggedEmailAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from close and passes false, and 2 comes from continueBtn and passes
        // true. Both do nothing when no fragment is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // mFragment is read once into a local, so a concurrent setFragment cannot change
                // it between the null check and the call.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCloseClicked(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPPhoneNumberRewardsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCloseClicked(true);
                }
                break;
            }
        }
    }
}
