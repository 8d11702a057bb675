/*
 * Binds a see-all bottom sheet layout to a BottomSheetUiModel and a SeeAllViewModel, pushing the
 * model's title, subtitle and header flag and the view model's list into the views. Setters and
 * change callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a copy of those bits, clears them, and refreshes only the views whose inputs changed. The
 * view model and its see-all LiveData are both observed, so a change in either marks a flag and
 * leads to another pass. The constructor's invalidateAll call forces the first full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Holds the view model and model set by the caller; all view updates run through executeBindings.
 */
public class FragmentSeeAllV2BindingImpl extends FragmentSeeAllV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by their layout id and placed at slots 5 to 7 of
     * the bindings array. Slots 0 to 4 hold the views that bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_bottom_sheet, 5);
        sViewsWithIds.put(R.id.const_container, 6);
        sViewsWithIds.put(R.id.bottom_sheet_head, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSeeAllV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each indexed view 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the list LiveData at id 0 and the view model
        // at id 1. Each cast moves an array slot into a parent field in parameter order, so the
        // slot indexes must match the layout.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Views located through binding tags get their tag reset to null once they are mapped.
        this.bottomSheetClose.setTag(null);
        this.bottomSheetHeaderComposeView.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and falls inside both the 0xc and 0xf masks, so
                // every branch of executeBindings runs. Assigning the value, rather than OR-ing
                // it, also replaces the all-ones starting value.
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

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        // The model is not registered as an observable, so changes inside it are picked up only
        // when setModel is called again.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the title, header flag and subtitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel) {
        // Registers the view model at local field 1 so its change notifications reach
        // onFieldChange. Passing null drops the earlier registration.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSeeAllListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAllListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelSeeAllListLiveData, int fieldId) {
        // Only a change reported as BR._all sets 0x1; any other field id returns false and
        // triggers nothing.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel Viewmodel, int fieldId) {
        // A whole-object change of the view model sets 0x2 again, which reruns the list branch and
        // re-reads getSeeAllListLiveData.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
        // The copy and the clear happen under one lock. Changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelSeeAllListLiveData = null;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelSeeAllListLiveDataGetValue = null;
        java.lang.String modelGetTitle = null;
        boolean modelIsDsSheetHeadersEnabled = false;
        java.lang.String modelGetSubTitle = null;
        com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel viewmodel = mViewmodel;
        boolean notModelIsDsSheetHeadersEnabled = false;

        // 0xf covers all four flags, so any set bit re-reads the inputs of the list adapter.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc means the model changed or everything was invalidated. Example: a
                // LiveData-only change (0x1) skips this block, and the header views that use these
                // locals are skipped below as well.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (model != null) {
                        // read model.getTitle()
                        modelGetTitle = model.getTitle();
                    }
                    // A null model leaves the header flag false, which shows the close button and
                    // title and hides the compose header.
                    if (model != null) {
                        // read model.isDsSheetHeadersEnabled()
                        modelIsDsSheetHeadersEnabled = model.isDsSheetHeadersEnabled();
                    }


                    // read !model.isDsSheetHeadersEnabled()
                    notModelIsDsSheetHeadersEnabled = !modelIsDsSheetHeadersEnabled;
                }

                    // The subtitle is read on every pass that reaches this block, including
                    // view-model-only changes, because the recycler adapter call needs it.
                    if (model != null) {
                        // read model.getSubTitle()
                        modelGetSubTitle = model.getSubTitle();
                    }

                    if (viewmodel != null) {
                        // read viewmodel.getSeeAllListLiveData()
                        viewmodelSeeAllListLiveData = viewmodel.getSeeAllListLiveData();
                    }
                // Moves observation at local field 0 to whatever LiveData the view model returns
                // now. A null view model or null LiveData clears that observation.
                updateLiveDataRegistration(0, viewmodelSeeAllListLiveData);


                    // The value stays null until the LiveData holds data, and null is passed to
                    // the adapter as is.
                    if (viewmodelSeeAllListLiveData != null) {
                        // read viewmodelSeeAllListLiveData.getValue()
                        viewmodelSeeAllListLiveDataGetValue = viewmodelSeeAllListLiveData.getValue();
                    }
        }
        // The header views depend only on the model, so a view-model or list change leaves them
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            // The close button and the title are visible only when the header flag is off; the
            // compose header is visible only when it is on.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetClose, notModelIsDsSheetHeadersEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetHeaderComposeView, modelIsDsSheetHeadersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelGetTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.bottomSheetTitle, notModelIsDsSheetHeadersEnabled);
            // The title also becomes the content description, set behind the build SDK check.
            if(getBuildSdkInt() >= 4) {
                this.bottomSheetTitle.setContentDescription(modelGetTitle);
            }
        }
        // Any dirty bit refreshes the list from its current value, the view model and the subtitle
        // together.
        if ((dirtyFlags & 0xfL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setSeeAllBottomSheetRecyclerViewPropertiesV2(this.rvStoreListBottomSheet, viewmodelSeeAllListLiveDataGetValue, viewmodel, modelGetSubTitle);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.seeAllListLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
