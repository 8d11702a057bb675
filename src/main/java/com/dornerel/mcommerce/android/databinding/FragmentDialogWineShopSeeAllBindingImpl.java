/*
 * Binds the wine bottom-sheet layout to five variables: a flag, a ProductListener, a screen name,
 * an observed MainActivityViewModel and a WineBottomSheetUiModel. Setters and the observer
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears those
 * bits under the lock, derives view values, and adds bits to its local copy to record which branch
 * of a condition was taken. Whether the view model's screen name is MTO_LANDING_PAGE chooses the
 * header visibility, margins and title padding. The flag decides whether the RecyclerView receives
 * the view model's data or null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentDialogWineShopSeeAllBindingImpl extends FragmentDialogWineShopSeeAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 5 and 6; slots 0 to 4 hold the root ConstraintLayout and
        // the views with bound values.
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDialogWineShopSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogWineShopSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by setMainViewModel to observe the main view model as field
        // 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        this.aemList.setTag(null);
        this.bottomSheetHead.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        // The root is kept as mboundView0 and its tag cleared like those of the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x20, which executeBindings treats as a
        // full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x37, 0x30, 0x20), so all
                // views update and addHeaderAnnounce runs; 0x200 or 0x100 is then derived from the
                // flag, not set here.
                mDirtyFlags = 0x20L;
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
        // Ids not listed return false; each matching setter passes the same id to
        // notifyPropertyChanged.
        if (818 == variableId) {
            setIsNewPCVineCellarCardEnabled((java.lang.Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (718 == variableId) {
            setHandleFetchAEMZoneScreenName((com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNewPCVineCellarCardEnabled(@Nullable java.lang.Boolean IsNewPCVineCellarCardEnabled) {
        this.mIsNewPCVineCellarCardEnabled = IsNewPCVineCellarCardEnabled;
        synchronized(this) {
            // Bit 0x2 falls inside 0x37 but not 0x30, so a flag change re-runs the RecyclerView
            // step but not the text, margin or visibility steps.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(818);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setHandleFetchAEMZoneScreenName(@Nullable com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName HandleFetchAEMZoneScreenName) {
        // Only stores the value; executeBindings takes the screen name from the view model, not
        // from this field.
        this.mHandleFetchAEMZoneScreenName = HandleFetchAEMZoneScreenName;
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves local field slot 0 to the new object so its change callbacks reach onFieldChange;
        // passing null clears the slot.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 is inside 0x37, so the RecyclerView step receives the new main view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is inside both 0x37 and 0x30, so a new view model refreshes every view that
            // depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // field id 0 means the whole object changed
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
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNewPCVineCellarCardEnabled = mIsNewPCVineCellarCardEnabled;
        boolean viewModelScreenNameIsMTOLANDINGPAGE = false;
        // safeUnbox turns a null Boolean into false, so an unset flag behaves like false and the
        // data is passed on.
        boolean safeUnboxIsNewPCVineCellarCardEnabled = false;
        boolean notSafeUnboxIsNewPCVineCellarCardEnabled = false;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.String viewModelSubTitle = null;
        com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName viewModelScreenName = null;
        com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel viewModel = mViewModel;
        java.util.List viewModelData = null;
        int bottomSheetHeadVisibility = 0;
        float aemListTopMargin = 0;
        float bottomSheetSubTitleTopMargin = 0;
        float bottomSheetTitlePaddingTop = 0;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x37L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNewPCVineCellarCardEnabled)
                safeUnboxIsNewPCVineCellarCardEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isNewPCVineCellarCardEnabled);
                // The screen name is read whenever any bit in 0x37 is set, because the
                // RecyclerView step takes it even when only the flag, listener or main view model
                // changed.
                if (viewModel != null) {
                    // read viewModel.getScreenName()
                    viewModelScreenName = viewModel.getScreenName();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isNewPCVineCellarCardEnabled)
                notSafeUnboxIsNewPCVineCellarCardEnabled = !safeUnboxIsNewPCVineCellarCardEnabled;
            if ((dirtyFlags & 0x37L) != 0) {
                // These bits exist only in the local copy: 0x200 means the data must be read
                // below, and 0x100 records the other branch. Example: a null or false flag gives
                // 0x200, while true gives 0x100 and the list receives null.
                if(notSafeUnboxIsNewPCVineCellarCardEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.getScreenName() == MTO_LANDING_PAGE
                    viewModelScreenNameIsMTOLANDINGPAGE = (viewModelScreenName) == (com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelScreenNameIsMTOLANDINGPAGE) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.screenName == MTO_LANDING_PAGE ? @dimen/aem_subtitle_margin_dp_18 : @dimen/aem_subtitle_margin_dp_8
                bottomSheetSubTitleTopMargin = ((viewModelScreenNameIsMTOLANDINGPAGE) ? (bottomSheetSubTitle.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_18)) : (bottomSheetSubTitle.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_8)));
                // read viewModel.screenName == MTO_LANDING_PAGE ? View.VISIBLE : View.GONE
                bottomSheetHeadVisibility = ((viewModelScreenNameIsMTOLANDINGPAGE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.screenName == MTO_LANDING_PAGE ? @dimen/aem_subtitle_margin_dp_8 : @dimen/margin_100
                aemListTopMargin = ((viewModelScreenNameIsMTOLANDINGPAGE) ? (aemList.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_8)) : (aemList.getResources().getDimension(R.dimen.margin_100)));
                // read viewModel.screenName == MTO_LANDING_PAGE ? @dimen/padding_30 : @dimen/padding_20
                bottomSheetTitlePaddingTop = ((viewModelScreenNameIsMTOLANDINGPAGE) ? (bottomSheetTitle.getResources().getDimension(R.dimen.padding_30)) : (bottomSheetTitle.getResources().getDimension(R.dimen.padding_20)));
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // Title and subtitle are read only under 0x30; after a flag-only change they
                    // stay null, but the steps that apply them are skipped as well.
                    if (viewModel != null) {
                        // read viewModel.getSubTitle()
                        viewModelSubTitle = viewModel.getSubTitle();
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {



                // Reached only when the negated flag was true in this pass; otherwise
                // viewModelData stays null.
                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelData = viewModel.getData();
                }
        }
        // All updates that depend on the screen name or the texts run together; a null view model
        // passes null texts and the values for the other screens.
        if ((dirtyFlags & 0x30L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.aemList, aemListTopMargin);
            this.bottomSheetHead.setVisibility(bottomSheetHeadVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.bottomSheetSubTitle, bottomSheetSubTitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, viewModelSubTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.bottomSheetTitle, bottomSheetTitlePaddingTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelTitle);
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(viewModelSubTitle);
                this.bottomSheetTitle.setContentDescription(viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // The conditional repeats the flag check, so with the flag true the adapter gets null
            // data along with the main view model, listener and screen name.
            com.gg.uma.databinding.DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.aemList, ((notSafeUnboxIsNewPCVineCellarCardEnabled) ? (viewModelData) : (null)), mainViewModel, listener, viewModelScreenName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only on a full invalidation, never from an ordinary setter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): isNewPCVineCellarCardEnabled
        flag 2 (0x4L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 8 (0x100L): !androidx.databinding.ViewDataBinding.safeUnbox(isNewPCVineCellarCardEnabled) ? viewModel.data : null
        flag 9 (0x200L): !androidx.databinding.ViewDataBinding.safeUnbox(isNewPCVineCellarCardEnabled) ? viewModel.data : null
    flag mapping end*/
}
