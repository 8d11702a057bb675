/*
 * Concrete binding for the v2 onboarding layout. It maps eight views and tracks pending work in
 * mDirtyFlags. When the full-rebind bit is set, executeBindings attaches the two click listeners,
 * a button announcement and a pager accessibility setting; no text is bound from variables. Clicks
 * return through _internalCallbackOnClick, where source 1 comes from imgBack and source 2 from
 * mtoBtn, and both forward to the view model with different tag strings. The view model is
 * observed as local field 0, so its change events set its dirty bit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;

public class FragmentMtoOnboardingV2BindingImpl extends FragmentMtoOnboardingV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 4 to 7 and passed up as title, header, subTitle
        // and tabLayout.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // flag 0 (0x1L): viewModel, flag 2 (0x4L): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMtoOnboardingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, matching slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMtoOnboardingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imgBack, slot 2 viewPager, slot 3 mtoBtn; slot 0, the ScrollView root, is
        // kept privately below.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mtoBtn.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // mCallback9 carries source id 1 and is attached to imgBack; mCallback10 carries id 2 and
        // is attached to mtoBtn.
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so this value makes the next pass redo
            // all of its work.
            mDirtyFlags = 0x4L;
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
        // Returns false for ids other than the two handled here; a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (1061 == variableId) {
            setOnClick((OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((ProductDetailsViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable OnClick OnClick) {
        this.mOnClick = OnClick;
    }

    public void setViewModel(@Nullable ProductDetailsViewModelV2 ViewModel) {
        // Moves the observer in local slot 0 from the previous view model to the new one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit alone does not pass the 0x4 test, so a new view model changes no
            // view; clicks still reach it because each handler reads mViewModel at press time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductDetailsViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailsViewModelV2 ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true; any other property change
        // is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Clearing before the work starts leaves any bit set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        ProductDetailsViewModelV2 viewModel = mViewModel;

        // Example: after only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x4 is 0, so nothing runs;
        // after invalidateAll it is 0x4, so all four calls run.
        if ((dirtyFlags & 0x4L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgBack, mCallback9);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mtoBtn, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mtoBtn, mCallback10);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.updateMtoAccessibility(this.viewPager, false);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ProductDetailsViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onClick(0, "MTO_ONBOARD_BACK");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ProductDetailsViewModelV2 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // Both cases call the same view model method, differing only in the tag
                    // string.
                    viewModel.onClick(0, "MTO_SHOP_DELI");
                }
                break;
            }
        }
    }
}
