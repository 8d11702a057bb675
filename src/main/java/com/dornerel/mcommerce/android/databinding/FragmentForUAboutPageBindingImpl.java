/*
 * Binds the ForU about page layout to two view models: a ForUAboutPageViewModel that supplies a
 * logo, a header background, a header title and a deals list, and a MainActivityViewModel that
 * supplies a cart count. Setters and observable callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose masks match. Three click callbacks are built once in the constructor and route through
 * _internalCallbackOnClick to the page view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentForUAboutPageBindingImpl extends FragmentForUAboutPageBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by resource id instead of by tag, and
        // go into slots 9 to 12 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.toolBar_underline, 10);
        sViewsWithIds.put(R.id.bg_view_search_cart, 11);
        sViewsWithIds.put(R.id.bg_view_for_u_logo, 12);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and collects all 13 views into an array, which the
     * private constructor casts into the typed fields of the base class.
     */
    public FragmentForUAboutPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentForUAboutPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, numbered 0 to 3 and matched
        // by the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find these views leaves each tag free for
        // other use once binding is set up.
        this.imgBack.setTag(null);
        this.imgCart.setTag(null);
        this.imgForULogo.setTag(null);
        this.imgHeaderBg.setTag(null);
        this.imgSearch.setTag(null);
        this.parentLayoutForuAbout.setTag(null);
        this.rvDealsForYou.setTag(null);
        this.tvAboutForU.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // The source ids are 2 for the search icon, 3 for the cart icon and 1 for the back icon,
        // and _internalCallbackOnClick switches on them.
        mCallback78 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * mDirtyFlags bits: 0x1 cart count LiveData, 0x2 main view model, 0x4 deals list LiveData, 0x8
     * the page view model as a whole, 0x20 counter content description, 0x40, 0x80 and 0x100
     * single page view model properties, 0x200 full refresh. Assigning 0x200 outright drops any
     * pending bits without loss, because every mask tested in executeBindings contains 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit left by the constructor, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are binding variable ids. A false result tells the caller that this layout
        // has no variable with that id.
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Only the field is stored here: no dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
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
        // The view model is observed in slot 1, so its property changes come back through
        // onFieldChange case 1 and mark bit 0x2.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel ViewModel) {
        // The page view model is observed in slot 3, so its property changes come back through
        // onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true marks a change that needs a rebind. Any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelForUAboutPageDataListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForUAboutPageDataListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelForUAboutPageDataListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x8, which is in every page view model
        // mask. Ids 634, 636 and 635 set the narrower bits that refresh only the header
        // background, the logo or the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 636) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 635) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setter that runs during this
        // pass sets fresh bits and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String javaLangStringMainViewModelCartCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerMainViewModelCartCount = false;
        com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelForUAboutPageDataListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelForUAboutPageDataListLiveDataGetValue = null;
        java.lang.String forULogoImageViewModel = null;
        java.lang.String forUAboutHeaderBackgroundImageViewModel = null;
        java.lang.String forUHeaderTitleViewModel = null;

        // 0x203 covers a new cart count value, a new main view model, or a full refresh.
        if ((dirtyFlags & 0x203L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.cartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
                // Registering again on every pass moves the observer to the LiveData of the
                // current main view model. Passing null stops observing.
                updateLiveDataRegistration(0, mainViewModelCartCountLiveData);

                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    javaLangStringMainViewModelCartCount = mainViewModelCartCountLiveData.getValue();
                }

                // read safeUnbox(Integer.valueOf(mainViewModel.cartCountLiveData.getValue())) > 99
                androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerMainViewModelCartCount = androidx.databinding.ViewDataBinding.safeUnbox(javaLangStringMainViewModelCartCount != null ? java.lang.Integer.valueOf(javaLangStringMainViewModelCartCount) : null) > 99;
            // The bits 0x400 and 0x800 exist only in this local copy and record which branch was
            // taken. For example, "150" parses to 150, which is over 99, so 0x800 is set and "99+"
            // is shown. "42" sets 0x400 and is shown as is. A null value unboxes to 0, so the text
            // stays null. A non-null value must parse as a decimal integer, because
            // Integer.valueOf throws NumberFormatException otherwise.
            if((dirtyFlags& 0x203L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerMainViewModelCartCount) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // cart counts above 99 are shown as "99+"
                javaLangStringMainViewModelCartCount = ((androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerMainViewModelCartCount) ? ("99+") : (javaLangStringMainViewModelCartCount));
        }

        // 0x288 covers the whole page view model, property 636 and a full refresh.
        if((dirtyFlags & 0x288L) != 0) {

            if (viewModel != null) {
                // read viewModel.forULogoImage
                forULogoImageViewModel = viewModel.getForULogoImage();
            }

        }
        // 0x248 covers the whole page view model, property 634 and a full refresh.
        if ((dirtyFlags & 0x248L) != 0) {

            if (viewModel != null) {
                // read viewModel.forUAboutHeaderBackgroundImage
                forUAboutHeaderBackgroundImageViewModel = viewModel.getForUAboutHeaderBackgroundImage();
            }

        }
        // 0x20c covers a new deals list value, the whole page view model and a full refresh.
        if((dirtyFlags & 0x20cL) != 0) {

            if (viewModel != null) {
                // read viewModel.forUAboutPageDataListLiveData
                viewModelForUAboutPageDataListLiveData = viewModel.getForUAboutPageDataListLiveData();
            }
            // Slot 2 ties the list LiveData to onFieldChange case 2, which sets 0x4 when the list
            // is emitted again.
            updateLiveDataRegistration(2, viewModelForUAboutPageDataListLiveData);

            if (viewModelForUAboutPageDataListLiveData != null) {
                // read viewModel.forUAboutPageDataListLiveData.getValue()
                viewModelForUAboutPageDataListLiveDataGetValue = viewModelForUAboutPageDataListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {

            if (viewModel != null) {
                // read viewModel.forUHeaderTitle
                forUHeaderTitleViewModel = viewModel.getForUHeaderTitle();
            }

        }
        // This runs only on a full refresh, so the click listeners and the accessibility
        // announcements are attached once and not on each data change.
        if ((dirtyFlags & 0x200L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.imgBack, mCallback76);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgBack, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCart, mCallback78);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgSearch, mCallback77);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imgSearch, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvAboutForU, true);
        }
        // The cart description changes only through setCounterContentDescription (0x20) or a full
        // refresh.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.imgCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x288L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgForULogo, forULogoImageViewModel);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imgHeaderBg, forUAboutHeaderBackgroundImageViewModel);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            // The adapter receives the LiveData and the view model together, so it can read the
            // list and route item events itself.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesOfForUAboutPageScreen(this.rvDealsForYou, viewModelForUAboutPageDataListLiveData, viewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutForU, forUHeaderTitleViewModel);
        }
        // The cart badge text was chosen above: the raw count, "99+" when the count is over 99, or
        // null.
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartCount, javaLangStringMainViewModelCartCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases read mViewModel into a local first, so a concurrent setViewModel cannot
        // turn it null between the check and the call. Each passes the clicked view and a null
        // ViewHolder, so the view model tells the icons apart by view. Nothing happens before a
        // view model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, (androidx.recyclerview.widget.RecyclerView.ViewHolder) null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, (androidx.recyclerview.widget.RecyclerView.ViewHolder) null);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0, (androidx.recyclerview.widget.RecyclerView.ViewHolder) null);
                }
                break;
            }
        }
    }
}
