/*
 * Watches a FenrolorViewModel and two of its LiveData values through three local field slots: 0
 * for publicationDataLoaded, 1 for flyerDate and 2 for the view model itself. A change in any slot
 * arrives through onFieldChange, which sets that slot's dirty bit and leads to executeBindings.
 * That pass reads only the values whose masks are hit and writes weeklyAdDate, mboundView3 or
 * weeklyTitle. The LiveData registrations are renewed on every pass that reads them, so they
 * follow the current view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Binds FenrolorViewModel to the storefront. The flyer date fills weeklyAdDate, publicationDataLoaded
 * drives mboundView3's visibility, and the title is marked as a header.
 */
public class FragmentStorefrontBindingImpl extends FragmentStorefrontBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids only take slots 4 to 6; slots 0 to 3 hold the root and the three views
        // that have bindings.
        sViewsWithIds.put(R.id.weekly_ad_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.storefront_wrapper, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public FragmentStorefrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStorefrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three registration slots that setViewModel and
        // executeBindings use.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.WayfinderView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.weeklyAdDate.setTag(null);
        this.weeklyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xd, 0xe and 0xf masks, so the first pass reads both
                // LiveData values and also marks the title as a header.
                mDirtyFlags = 0x8L;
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
        // Only id 1888 is accepted; any other id returns false and leaves mViewModel unchanged.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel ViewModel) {
        // Registering the view model in slot 2 means a later change reported on it sets bit 0x4
        // through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model refreshes the date
            // and the visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot number outside 0 to 2 falls through to false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPublicationDataLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFlyerDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPublicationDataLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPublicationDataLoaded, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlyerDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlyerDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel ViewModel, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change reported during this pass
        // waits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFlyerDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFlyerDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPublicationDataLoaded = null;
        boolean viewModelPublicationDataLoadedGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelPublicationDataLoadedGetValue = false;
        java.lang.Boolean viewModelPublicationDataLoadedGetValue = null;
        com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel viewModel = mViewModel;

        // Mask 0xf covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means publicationDataLoaded changed, the view model changed or a full pass
            // is due.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPublicationDataLoaded()
                        viewModelPublicationDataLoaded = viewModel.getPublicationDataLoaded();
                    }
                    // The call is made even with null, which keeps slot 0 tied to the current view
                    // model's LiveData, or to none.
                    updateLiveDataRegistration(0, viewModelPublicationDataLoaded);


                    // A null view model, null LiveData or null value all become false after
                    // safeUnbox, and the result is then negated. For example, loaded true passes
                    // false to setVisibility, while false or missing passes true.
                    if (viewModelPublicationDataLoaded != null) {
                        // read viewModel.getPublicationDataLoaded().getValue()
                        viewModelPublicationDataLoadedGetValue = viewModelPublicationDataLoaded.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPublicationDataLoaded().getValue())
                    viewModelPublicationDataLoadedGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelPublicationDataLoadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPublicationDataLoadedGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPublicationDataLoaded().getValue())
                    viewModelPublicationDataLoadedGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelPublicationDataLoadedGetValue = !viewModelPublicationDataLoadedGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelPublicationDataLoadedGetValue;
            }
            // Mask 0xe means flyerDate changed, the view model changed or a full pass is due. A
            // null view model or value leaves the date text null.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getFlyerDate()
                        viewModelFlyerDate = viewModel.getFlyerDate();
                    }
                    updateLiveDataRegistration(1, viewModelFlyerDate);


                if (viewModelFlyerDate != null) {
                    // read viewModel.getFlyerDate().getValue()
                    viewModelFlyerDateGetValue = viewModelFlyerDate.getValue();
                }
            }
        }
        // mboundView3 updates only under mask 0xd, so a change to the date alone does not touch
        // it.
        if ((dirtyFlags & 0xdL) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.mboundView3, viewModelPublicationDataLoadedGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelPublicationDataLoadedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdDate, viewModelFlyerDateGetValue);
        }
        // The header announcement on weeklyTitle runs only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.weeklyTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.publicationDataLoaded
        flag 1 (0x2L): viewModel.flyerDate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
