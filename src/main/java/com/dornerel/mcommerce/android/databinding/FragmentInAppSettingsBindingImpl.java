/*
 * Keeps the in-app settings screen's views in step with four bound variables: a fragment, a
 * cart-count content description, a main activity view model and a settings view model. Setters
 * and change callbacks store what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock and updates only the views whose bits are
 * set. The cart count and setting list LiveData are registered again on each relevant pass, so
 * their emissions return through onFieldChange as new dirty bits. The back button's click goes
 * through a shared callback object into _internalCallbackOnClick, which asks the fragment's
 * activity to go back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Dirty bit map used throughout: 0x1 is the setting list LiveData, 0x2 the cart count LiveData,
 * 0x4 the main view model, 0x8 the settings view model, 0x10 the fragment, 0x20 the content
 * description, 0x40 a main view model property change with field id 184, and 0x80 full
 * invalidation.
 */
public class FragmentInAppSettingsBindingImpl extends FragmentInAppSettingsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag; the toolbar lands in slot 6, which is
        // why the constructor casts bindings[6] to the toolbar layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback542;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentInAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: slot 0 is the root ConstraintLayout, slots 1 to 5 are the tagged
        // views, and slot 6 is the toolbar found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings matched on, before setRootTag marks the root as owned
        // by this binding.
        this.backBtn.setTag(null);
        this.ivCart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvScanSettings.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvScanSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback542 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with every binding pending: bit 0x80 makes the first executeBindings set up all
        // views, including attaching the click callback created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x80 alone is enough because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so a caller can tell the variable does not belong to
        // this layout; 677 is the fragment, 328 the content description, 926 the main view model
        // and 1892 the settings view model.
        boolean variableSet = true;
            if (677 == variableId) {
                setFragment((com.gg.uma.feature.scan.settings.InAppSettingsFragment) variable);
            }
            else if (328 == variableId) {
                setCounterContentDescription((java.lang.String) variable);
            }
            else if (926 == variableId) {
                setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
            }
            else if (1892 == variableId) {
                setViewmodel((com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.scan.settings.InAppSettingsFragment Fragment) {
        // The back-button callback reads mFragment at click time, so a new fragment is used on the
        // next click without waiting for a rebind.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation to the new view model under local field 2, so its property changes
        // arrive in onChangeMainViewModel.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel Viewmodel) {
        // Moves observation to the new settings view model under local field 3, so its changes
        // arrive in onChangeViewmodel.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // returning true reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSettingListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSettingListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelSettingListLiveData, int fieldId) {
        // Field id 0 means the LiveData value changed; bit 0x1 reruns the setting list branch
        // guarded by mask 0x89.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        // Bit 0x2 reruns the cart count branch guarded by mask 0x86.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 is a whole-object change and reaches both cart branches through bit 0x4,
        // while field id 184 sets 0x40, which is only in mask 0xc4, so only the cart icon is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel Viewmodel, int fieldId) {
        // Bit 0x8 reruns the settings list branch guarded by mask 0x89.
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
        // Reading and zeroing the flags in one locked step means changes arriving during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        com.gg.uma.feature.scan.settings.InAppSettingsFragment fragment = mFragment;
        java.lang.String cartCount = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.scan.settings.viewmodel.InAppSettingsViewModel viewmodel = mViewmodel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        // These defaults stay in place when the owning view model is null: icon 0, count text null
        // and setting list null.
        int cartIcon = 0;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelSettingListLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelSettingListLiveDataGetValue = null;
        java.lang.String mainViewModelCartCountLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99 = false;

        // The outer guard skips all main view model reads unless bit 0x80, 0x40, 0x4 or 0x2 is
        // set.
        if ((dirtyFlags & 0xc6L) != 0) {

            // The cart icon is reloaded on full invalidation, a new main view model, or a field
            // 184 change.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartIcon
                    cartIcon = mainViewModel.getCartIcon();
                }
            }
            if ((dirtyFlags & 0x86L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Registers the current cart count LiveData as local field 1 on each pass, so a
                // replaced LiveData is observed and its updates come back as bit 0x2.
                updateLiveDataRegistration(1, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataGetValue = mainViewModelCartCountLiveData.getValue();
                }


                // read parseCartCount(mainViewModel.cartCountLiveData.getValue()), 0 when missing or not a number
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataGetValue) > 99;
                if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }


                    // counts above 99 are shown as "99+"
                    cartCount = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelCartCountLiveDataGetValueGreaterThan99) ? ("99+") : (mainViewModelCartCountLiveDataGetValue));
            }
        }

        // The settings list branch runs on full invalidation, a new settings view model, or a list
        // emission.
        if ((dirtyFlags & 0x89L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.settingListLiveData
                    viewmodelSettingListLiveData = viewmodel.getSettingListLiveData();
                }
                // Registers the current list LiveData as local field 0, so its emissions come back
                // as bit 0x1.
                updateLiveDataRegistration(0, viewmodelSettingListLiveData);


                if (viewmodelSettingListLiveData != null) {
                    // read viewmodel.settingListLiveData.getValue()
                    viewmodelSettingListLiveDataGetValue = viewmodelSettingListLiveData.getValue();
                }
        }
        // The content description is written only on full invalidation or after
        // setCounterContentDescription (bit 0x20), and only when the build SDK is 4 or higher.
        if (((dirtyFlags & 0xa0L) != 0) && (getBuildSdkInt() >= 4)) {
                this.ivCart.setContentDescription(counterContentDescription);
            }
        if ((dirtyFlags & 0xc4L) != 0) {

                    // Receives icon 0 when no main view model is bound.
                    CustomBindingAdaptersKt.loadImage(this.ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // The listener and header description do not depend on any variable, so they are
                // applied only on full invalidation; the click callback is attached through the
                // instrumentation helper.
                InstrumentationCallbacks.setOnClickListenerCalled(this.backBtn, mCallback542);
                if (getBuildSdkInt() >= 4) {
                    // The accessibility text is the header string directly followed by the heading
                    // string, with no separator added.
                    this.tvScanSetting.setContentDescription(this.tvScanSetting.getResources().getString(R.string.my_account_app_settings_header).concat(this.tvScanSetting.getResources().getString(R.string.heading_text)));
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The adapter helper receives the LiveData object and the view model, not the
            // unwrapped list value.
            DataBindingAdapter.setScanSettingAdapterToRecyclerView(this.rvScanSettings, viewmodelSettingListLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Example: a count of "150" parses above 99 and is shown as 99+, while "7" is shown as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, cartCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // fragment
        com.gg.uma.feature.scan.settings.InAppSettingsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback, with id 1;
        // nothing happens if the fragment or its activity is null at click time.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            com.dornerel.mcommerce.android.ui.MainActivity fragmentMActivity = fragment.getMActivity();
            if (fragmentMActivity != null) {
                fragmentMActivity.onBackPressed();
            }
        }
    }
}
