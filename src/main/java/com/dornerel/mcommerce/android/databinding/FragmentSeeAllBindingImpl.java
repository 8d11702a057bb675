/*
 * Binds the see-all bottom sheet layout to a BottomSheetUiModel and a SeeAllViewModel. Setter
 * calls and view-model changes set bits in mDirtyFlags, and executeBindings applies only the
 * groups of view updates that match those bits. Each setter or change callback ORs in its bit and
 * requests a rebind, and executeBindings takes a snapshot of the bits and clears them. The model
 * drives the title, subtitle, header visibility and subtitle size, while the view model's list
 * LiveData feeds the recycler view. The constructor ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllBindingImpl extends FragmentSeeAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 6 to 8 in the bindings array,
        // after the expression-bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_bottom_sheet, 6);
        sViewsWithIds.put(R.id.rel_container, 7);
        sViewsWithIds.put(R.id.const_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array: one slot for each mapped view, indices 0 to 8,
        // as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the list LiveData and slot 1 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Tags on bound views are cleared once the views are mapped into the array, before the
        // root gets its own binding tag.
        this.bottomSheetClose.setTag(null);
        this.bottomSheetHeaderComposeView.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        // Setting the dirty bits here makes the first pass apply the model group, the view-model
        // group and the one-time accessibility group together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass because it is part of both group masks,
                // 0xc and 0xb, and it is also the one-time focus block's bit.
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

    /**
     * Routes a variable by id to its typed setter. Any other id returns false, so the caller knows
     * this layout does not declare it, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        } else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 only, so the next pass refreshes the header views but leaves the recycler view
     * alone. The model is not observed, so later changes inside it show only after this is called
     * again or the binding is invalidated.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel) {
        // Registers the view model in local field slot 1, so its change events arrive at
        // onFieldChange case 1.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Maps a local field slot to its dirty bit: slot 0 (the list LiveData) sets 0x1 and slot 1
     * (the view model) sets 0x2. Only a change with field id 0 counts, and returning true asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeeAllListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitle = null;
        boolean modelDsSheetHeadersEnabled = false;
        java.lang.String modelTitle = null;
        boolean modelDsSheetHeadersEnabledNot = false;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel viewmodel = mViewmodel;
        float bottomSheetSubTitleTextSize = 0f;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelSeeAllListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelSeeAllListLiveDataGetValue = null;

        // Mask 0xc covers setModel (0x4) and invalidateAll (0x8). For example, after setModel with
        // headers enabled the flags are 0x4: this group runs and takes the subtitle size from
        // R.dimen.small_title, and because 0x4 & 0xb is 0 the recycler group is skipped.
        long dirtyFlagsAndModel = dirtyFlags & 0xcL;
        if (dirtyFlagsAndModel != 0) {
            // A null model leaves the title and subtitle null and the header flag false, so the
            // subtitle size comes from R.dimen.text_sub_title.
            if (model != null) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.isDsSheetHeadersEnabled()
                modelDsSheetHeadersEnabled = model.isDsSheetHeadersEnabled();
                // read model.subTitle
                modelSubTitle = model.getSubTitle();
            }
            if ((dirtyFlagsAndModel) != 0) {
                if (modelDsSheetHeadersEnabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read !model.isDsSheetHeadersEnabled()
            modelDsSheetHeadersEnabledNot = !modelDsSheetHeadersEnabled;
            // read model.isDsSheetHeadersEnabled() ? R.dimen.small_title : R.dimen.text_sub_title
            bottomSheetSubTitleTextSize = bottomSheetSubTitle.getResources()
                .getDimension(modelDsSheetHeadersEnabled ? R.dimen.small_title : R.dimen.text_sub_title);
        }

        // Mask 0xb covers the LiveData change (0x1), the view model (0x2) and invalidateAll (0x8).
        long dirtyFlags3andDirtyFlagsAndViewmodel = dirtyFlags & 0xbL;
        if (dirtyFlags3andDirtyFlagsAndViewmodel  != 0) {

            if (viewmodel != null) {
                viewmodelSeeAllListLiveData = viewmodel.getSeeAllListLiveData();
            }
            // Called even when the LiveData is null, so slot 0 always follows the current view
            // model's LiveData rather than an earlier one.
            updateLiveDataRegistration(0, viewmodelSeeAllListLiveData);


            if (viewmodelSeeAllListLiveData != null) {
                viewmodelSeeAllListLiveDataGetValue = viewmodelSeeAllListLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The close button and title receive the inverse of the header flag and the compose
            // header receives the flag itself, so exactly one of the two header styles is passed
            // true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetClose, modelDsSheetHeadersEnabledNot);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetHeaderComposeView, modelDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.bottomSheetSubTitle, bottomSheetSubTitleTextSize);
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSavingsSheetlayout(this.bottomSheetSubTitle, modelDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetTitle, modelDsSheetHeadersEnabledNot);
            // Content descriptions mirror the displayed texts and are set only when the build SDK
            // level check passes.
            if(getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(modelSubTitle);
                this.bottomSheetTitle.setContentDescription(modelTitle);
            }
        }
        // Focus and header announcement are fixed settings, applied only on a full invalidation
        // and not on model or view-model updates.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bottomSheetTitle.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
        if (dirtyFlags3andDirtyFlagsAndViewmodel  != 0) {
            // The adapter helper receives both the list and the view model. A null view model or a
            // null LiveData passes a null list.
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllBottomSheetRecyclerViewProperties(this.rvStoreListBottomSheet, viewmodelSeeAllListLiveDataGetValue, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
