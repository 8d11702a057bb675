/*
 * Binds the seller toolbar: the cart badge text comes from the main view model's cart count
 * LiveData, and the cart icon's content description comes from its own variable. The seller logo
 * and category heading come from the category view model. The two view models and the LiveData
 * occupy observable slots 0, 1 and 2, so their notifications arrive in onFieldChange, set dirty
 * bits and trigger executeBindings. That method snapshots the bits, calls only the getters whose
 * masks are hit and updates only the matching views. The heading's announce setup runs only on a
 * full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class CategoryPillsToolbarLayoutBindingImpl extends CategoryPillsToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and search icon have no binding expression, so they are found by id at slots
        // 5 and 6; slots 0 to 4 come from layout tags.
        sViewsWithIds.put(R.id.sellerProductToolBar, 5);
        sViewsWithIds.put(R.id.img_search, 6);
    }
    /**
     * Bits: 0x1 main view model, 0x2 view model, 0x4 cart LiveData, 0x8 content description. 0x10
     * and 0x20 stand for view model property ids 1432 and 211, and 0x40 for full invalidation.
     * 0x80 and 0x100 are set only inside executeBindings, for a count of 99 or less and a count
     * above 99.
     */
    private long mDirtyFlags = -1L;

    public CategoryPillsToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryPillsToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the indexes used by updateRegistration and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (Toolbar) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.clToolbar.setTag(null);
        this.imgCart.setTag(null);
        this.imgSellerLogo.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvL3Heading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so it refreshes all views and
                // also runs the header announce setup.
                mDirtyFlags = 0x40L;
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
        // An unknown id changes nothing and returns false.
        if (926 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((SellerProductCategoryViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        // Slot 0 now observes this view model instead of any previous one, so its notifications
        // reach onChangeMainViewModel.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SellerProductCategoryViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        // This value is not observable; only this setter marks bit 0x8.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; slot 2 is the cart LiveData, which is
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SellerProductCategoryViewModel) object, fieldId);
            case 2 :
                return onChangeMainViewModelCartCountLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 means the whole object changed; any other id from the main view model is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SellerProductCategoryViewModel ViewModel, int fieldId) {
        // Id 1432 affects only the seller logo (0x10, mask 0x52) and id 211 only the heading
        // (0x20, mask 0x62), so one property change does not reread the other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1432) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during binding set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sellerLogoViewModelSellerLogo = null;
        java.lang.String categoryNameViewModelCategoryName = null;
        MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        MainActivityViewModel mainViewModel = mMainViewModel;
        int mainViewModelCartCountLiveDataSafeUnboxCastInt0 = 0;
        SellerProductCategoryViewModel viewModel = mViewModel;
        java.lang.String mCounterContentDescription = this.mCounterContentDescription;
        boolean mainViewModelCartCountLiveDataSafeUnboxCastInt099 = false;
        java.lang.String stringValueOfMainViewModelCartCountLiveDataValue = null;
        java.lang.String mainViewModelCartCountLiveDataValue = null;

        if ((dirtyFlags & 0x45L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Registered again on every pass so that a cartCountLiveData from a replaced main
                // view model is the one observed; a null value clears slot 2.
                updateLiveDataRegistration(2, mainViewModelCartCountLiveData);


                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.value
                    mainViewModelCartCountLiveDataValue = mainViewModelCartCountLiveData.getValue();
                }


                // read Integer.valueOf(mainViewModel.cartCountLiveData.value)
                mainViewModelCartCountLiveDataSafeUnboxCastInt0 = DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataValue);


                // read Integer.valueOf(mainViewModel.cartCountLiveData.value) > 99
                mainViewModelCartCountLiveDataSafeUnboxCastInt099 = (mainViewModelCartCountLiveDataSafeUnboxCastInt0) > (99);
            // Uses the count from DataBindingAdapter.parseCartCount: above 99 sets 0x100,
            // otherwise 0x80.
            if((dirtyFlags & 0x45L) != 0) {
                if(mainViewModelCartCountLiveDataSafeUnboxCastInt099) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if (((dirtyFlags & 0x52L) != 0)
            || ((dirtyFlags & 0x62L) != 0)) {

                // Each getter runs only when its own bit, the view model bit or the invalidation
                // bit is set. A null view model leaves the value null.
                if ((dirtyFlags & 0x52L) != 0 && viewModel != null) {
                    // read viewModel.sellerLogo
                    sellerLogoViewModelSellerLogo = viewModel.getSellerLogo();
                }
                if ((dirtyFlags & 0x62L) != 0 && viewModel != null) {
                    // read viewModel.categoryName
                    categoryNameViewModelCategoryName = viewModel.getCategoryName();
                }
        }
        // Above 99 the badge shows the literal "99+"; otherwise it shows the original LiveData
        // string, not the parsed number. A parsed 150 shows "99+", and a parsed 7 shows the
        // LiveData text unchanged.
        if ((dirtyFlags & 0x45L) != 0) {

                // read Integer.valueOf(mainViewModel.cartCountLiveData.value) > 99 ? "99+" : mainViewModel.cartCountLiveData.value
                stringValueOfMainViewModelCartCountLiveDataValue = (mainViewModelCartCountLiveDataSafeUnboxCastInt099) ? ("99+") : (mainViewModelCartCountLiveDataValue);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // Content descriptions are set only from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(mCounterContentDescription);
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                // A null logo, such as when no view model is set, is still passed to the adapter.
                DataBindingAdapter.bindSellerLogo(this.imgSellerLogo, sellerLogoViewModelSellerLogo);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.tvCartCount, stringValueOfMainViewModelCartCountLiveDataValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Mask 0x40 means this runs only on invalidateAll, including the first pass.
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvL3Heading, true);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null view model or category name sets the heading text to null.
            TextViewBindingAdapter.setText(this.tvL3Heading, categoryNameViewModelCategoryName);
        }
    }
}
