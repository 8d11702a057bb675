/*
 * Binds the view-all prizes screen to a games details view model, a prizes response and a point
 * label string. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind.
 * Changes from the observed view model (slot 1) and its filtered-list LiveData (slot 0) arrive
 * through onFieldChange and set bits the same way. executeBindings then takes and clears the bits
 * under the lock and refreshes only the views whose inputs changed: the balance subtitle, the tab
 * bar and the prizes list. The full-refresh bit 0x20, set by invalidateAll from the constructor,
 * makes every branch run once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentViewAllPrizesGamesBindingImpl extends FragmentViewAllPrizesGamesBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array: views that have ids but no
        // expressions take slots 5 to 8, after the root at 0 and the expression-bound views at 1
        // to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prize_title_bar, 5);
        sViewsWithIds.put(R.id.iv_back_prize, 6);
        sViewsWithIds.put(R.id.prize_tab_bar_container, 7);
        sViewsWithIds.put(R.id.iv_prize, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentViewAllPrizesGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8; mapBindings walks the view tree and fills each slot
        // from the view tags and this id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentViewAllPrizesGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the filtered-list LiveData and slot
        // 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags that mapBindings read to locate these views.
        this.mboundView0.setTag(null);
        this.prizeHeading.setTag(null);
        this.prizeSubTitle.setTag(null);
        this.prizeTabBar.setTag(null);
        this.rvPrizesCatalog.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 is in every mask
                // executeBindings tests, so each branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observed change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id it does not handle, so the caller can tell the variable is not
        // on this layout; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (693 == variableId) {
            setGamePointString((java.lang.String) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (977 == variableId) {
            setModelViewAll((com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGamePointString(@Nullable String GamePointString) {
        this.mGamePointString = GamePointString;
        synchronized(this) {
            // Bit 0x4 feeds only the subtitle branch (mask 0x26), so a new label string rebuilds
            // the balance text without touching the tabs or the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(693);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener: no bit is raised and no rebind is requested.
        this.mListener = Listener;
    }
    @Override
    public void setModelViewAll(@Nullable com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse ModelViewAll) {
        this.mModelViewAll = ModelViewAll;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(977);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Registers the view model in observable slot 1 before storing it, replacing any earlier
        // registration there, so its property changes reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in the subtitle, tab and list masks, so a new view model refreshes
            // all three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true when a change was recorded, which lets the base class schedule a rebind;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTabFilteredData((androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.episodicgames.model.PrizesUiModel>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTabFilteredData(androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.episodicgames.model.PrizesUiModel>> ViewModelSelectedTabFilteredData, int fieldId) {
        // Only fieldId 0 is acted on. It raises bit 0x1, whose only use is the list branch (mask
        // 0x23), so a new list value rebinds just the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
        // Only fieldId 0, meaning all properties, counts here; notifications about single
        // properties return false and leave the views unchanged.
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
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gamePointString = mGamePointString;
        com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse modelViewAll = mModelViewAll;
        java.lang.String viewModelGamePointsStringAndroidXDatabindingViewDataBindingStringPointsJavaLangString = null;
        java.util.List<com.gg.uma.feature.episodicgames.model.PrizesUiModel> viewModelSelectedTabFilteredDataGetValue = null;
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;
        int viewModelPerkPoints = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.gg.uma.feature.episodicgames.model.PrizesUiModel>> viewModelSelectedTabFilteredData = null;

        // 0x37 is the union of bits 0x1, 0x2, 0x4, 0x10 and 0x20; with none of them set, no
        // derived value is computed.
        if ((dirtyFlags & 0x37L) != 0) {
            // Example: after setGamePointString only 0x4 is set. 0x4 & 0x26 is nonzero, so the
            // label is rebuilt, while 0x4 & 0x23 is zero, so the list is left alone.
            if ((dirtyFlags & 0x26L) != 0) {

                // With no view model the points stay 0, and the label is still built.
                if (viewModel != null) {
                    // read viewModel.perkPoints
                    viewModelPerkPoints = viewModel.getPerkPoints();
                }

                        // read GamesUtils.getPointString(viewModelPerkPoints, gamePointString, true)
                        viewModelGamePointsStringAndroidXDatabindingViewDataBindingStringPointsJavaLangString = com.gg.uma.feature.episodicgames.utils.GamesUtils.INSTANCE.getPointString(viewModelPerkPoints, gamePointString, true);


                        // read ("Current balance: ") + (GamesUtils.getPointString(viewModelPerkPoints, gamePointString, true))
                        viewModelGamePointsStringAndroidXDatabindingViewDataBindingStringPointsJavaLangString = ("Current balance: ") + (viewModelGamePointsStringAndroidXDatabindingViewDataBindingStringPointsJavaLangString);
                    }
            // Runs when the view model, its list LiveData or a full refresh is pending.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTabFilteredData
                    viewModelSelectedTabFilteredData = viewModel.getSelectedTabFilteredData();
                }
                // Points observable slot 0 at the current view model's LiveData, replacing any
                // earlier one, so list updates keep arriving after the view model is swapped; it
                // runs even when the LiveData is null.
                updateLiveDataRegistration(0, viewModelSelectedTabFilteredData);

                        // When there is no LiveData the list value stays null, and null is what
                        // the list adapter receives.
                        if (viewModelSelectedTabFilteredData != null) {
                            // read viewModel.selectedTabFilteredData.getValue()
                            viewModelSelectedTabFilteredDataGetValue = viewModelSelectedTabFilteredData.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh, since only invalidateAll sets 0x20.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.prizeHeading, true);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeSubTitle, viewModelGamePointsStringAndroidXDatabindingViewDataBindingStringPointsJavaLangString);
        }
        // 0x32 combines the prizes response, the view model and the full-refresh bit, because the
        // tab bar is built from both inputs.
        if ((dirtyFlags & 0x32L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.addPrizesTabs(this.prizeTabBar, modelViewAll, viewModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForViewAllPrizes(this.rvPrizesCatalog, viewModelSelectedTabFilteredDataGetValue, viewModel);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTabFilteredData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): GamePointString
        flag 3 (0x8L): listener
        flag 4 (0x10L): modelViewAll
        flag 5 (0x20L): null
    flag mapping end*/
}
