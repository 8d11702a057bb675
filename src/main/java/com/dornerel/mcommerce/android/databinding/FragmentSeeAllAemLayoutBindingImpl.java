/*
 * Binds an eight-view bottom-sheet layout to four inputs: a model, two view models and a product
 * listener. The model's HTML-derived title and its subtitle go to two text views. The model's data
 * list goes with both view models and the listener into one adapter helper for the RecyclerView.
 * Setters, plus change notifications from the two view models registered as observable local
 * fields 0 and 1, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and updates only the views whose mask matches.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllAemLayoutBindingImpl extends FragmentSeeAllAemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 hold views that are found by id but have no bindings; slots 0 to 3 are the
        // bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.inc_progress_bar, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.bottom_sheet_close, 6);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 7);
    }

    public FragmentSeeAllAemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts follow the parent constructor's parameter order: slot 3 is the list, 6 close,
        // 2 subtitle, 1 title, 7 the compose view, 4 progress, 0 the root and 5 the top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllAemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the registration slots 0 and 1 that the view-model
        // setters pass to updateRegistration; these indexes must match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        this.aemList.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) lies in every mask below (0x10 & 0x1f = 0x10, 0x10 & 0x14 = 0x10),
                // so a full invalidate redoes every binding, including the header announce.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending bindings until the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, while a value of the wrong type throws ClassCastException
        // at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1405 == variableId) {
            setSeeAllViewModel((com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in both 0x1f and 0x14, so a new model refreshes the title, the
            // subtitle and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // updateRegistration moves the observation held in slot 0 to the new view model, so its
        // change notifications reach onFieldChange with localFieldId 0; bit 0x1 falls only in
        // 0x1f, so only the list is re-bound.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setSeeAllViewModel(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel SeeAllViewModel) {
        updateRegistration(1, SeeAllViewModel);
        this.mSeeAllViewModel = SeeAllViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1405);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x1f, so a new listener re-runs the list adapter and
            // leaves the texts alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeSeeAllViewModel((com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty; returning true
        // makes the base class schedule a rebind, while notifications about specific properties
        // return false and change nothing here.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeAllViewModel(com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel SeeAllViewModel, int fieldId) {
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
        // Taking and clearing the bits under the lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottomSheetSubTitleSubTitle = null;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.lang.CharSequence modelTitleFromHTML = null;
        java.util.List modelData = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel seeAllViewModel = mSeeAllViewModel;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;

        // 0x1f = 1 + 2 + 4 + 8 + 16, meaning the main view model, see-all view model, model, listener
        // and invalidate. Each of these is an input to the list adapter.
        if ((dirtyFlags & 0x1fL) != 0) {



                // A null model leaves the data, title and subtitle null, and those nulls are still
                // pushed to the views.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                // For example, a change to seeAllViewModel alone gives flags 0x2. Since 0x2 & 0x1f
                // is nonzero, the list is re-bound; since 0x2 & 0x14 is 0, the title and subtitle
                // are not re-read.
                if ((dirtyFlags & 0x14L) != 0) {


                        if (model != null) {
                            // read model.titleFromHTML
                            modelTitleFromHTML = model.getTitleFromHTML();
                            // read model.subTitle
                            bottomSheetSubTitleSubTitle = model.getSubTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // All four inputs are passed together whenever any one of them changes, and any of
            // them may be null.
            com.gg.uma.databinding.DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.aemList, modelData, mainViewModel, listener, seeAllViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(bottomSheetSubTitleSubTitle);
                this.bottomSheetTitle.setContentDescription(modelTitleFromHTML);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, bottomSheetSubTitleSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitleFromHTML);
        }
        // No setter or observer sets bit 0x10, so changing a variable never repeats the
        // header-announce call.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): seeAllViewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
