/*
 * Binds the savings see-all layout to a SeeAllViewModel and a BottomSheetUiModel. The viewmodel's
 * list LiveData feeds the RecyclerView, the model's subtitle sets the total-count text's font
 * weight, and the header is marked for announcement on the first pass. Setters and observed
 * changes set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits under the lock and then redoes only the affected groups. Only the viewmodel and its
 * LiveData are observed; the model is read only when it is replaced.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllSavingsBindingImpl extends FragmentSeeAllSavingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views fill slots 4 to 6, after the root at 0 and the three bound views at 1
        // to 3.
        sViewsWithIds.put(R.id.tv_see_allContainer, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.btn_close_large, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSeeAllSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root frame, three bound views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the list LiveData and 1 for the viewmodel.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSeeAllSavingsEvent.setTag(null);
        this.tvSavingsHeader.setTag(null);
        this.tvTotalSavingsCount.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer and leaves only the invalidate-all bit 0x8, which is
        // part of both 0xb and 0xc.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No registration is made for the model, so changes inside it never reach onFieldChange; only
     * another setModel call rereads the subtitle.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, setModel sets 0x4. Since 0x4 & 0xc is nonzero and 0x4 & 0xb is 0, the
            // next pass redoes only the total-count font weight.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel) {
        // Moves slot 1 to the new viewmodel so that its property changes arrive as onFieldChange
        // case 1.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list LiveData and slot 1 the viewmodel; any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeeAllListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelSeeAllListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing under the lock means bits set during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.lang.String modelSubTitle = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelSeeAllListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelSeeAllListLiveDataValue = null;
        com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel viewmodel = mViewmodel;

        // 0xc combines invalidate all with the model bit.
        if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        // 0xb combines invalidate all, the viewmodel and the list LiveData. A list emission sets
        // 0x1 and enters this block but not the 0xc one.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.seeAllListLiveData
                    viewmodelSeeAllListLiveData = viewmodel.getSeeAllListLiveData();
                }
                // Slot 0 is re-registered every time, with null when the viewmodel or its LiveData
                // is missing, so an old LiveData from a replaced viewmodel stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewmodelSeeAllListLiveData);


                if (viewmodelSeeAllListLiveData != null) {
                    // read viewmodel.seeAllListLiveData.getValue()
                    viewmodelSeeAllListLiveDataValue = viewmodelSeeAllListLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The list and the viewmodel may each be null when they reach the adapter.
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllBottomSheetRecyclerViewProperties(this.rvSeeAllSavingsEvent, viewmodelSeeAllListLiveDataValue, viewmodel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the invalidate-all pass marks the savings header for announcement.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSavingsHeader, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // modelSubTitle stays null when the model is null, and the adapter still receives it.
            com.gg.uma.databinding.DataBindingAdapter.setFontWeight(this.tvTotalSavingsCount, modelSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.seeAllListLiveData
        0x2L: viewmodel
        0x4L: model
        0x8L: invalidate all
    flag mapping end*/
}
