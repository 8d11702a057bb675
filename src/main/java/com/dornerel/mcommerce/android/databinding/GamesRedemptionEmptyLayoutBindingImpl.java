/*
 * Drives the games redemption empty layout: the heading text, whether the empty panel or the
 * list-and-view-all row is visible, the recycler's adapter, and a view-all click that forwards the
 * current prize transaction to the listener. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits and recomputes only the
 * outputs whose inputs changed. There are three observer slots: the view model itself in slot 2,
 * plus two of its LiveData in slot 0 (empty state) and slot 1 (prize transactions), which are
 * re-registered on every rebind that reads them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class GamesRedemptionEmptyLayoutBindingImpl extends GamesRedemptionEmptyLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Created once in the constructor with source id 1; clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views filling slots 6 and 7 of the 8-slot bindings array; slots 0 to 5 hold
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.games_redemption_no_activity_tv, 6);
        sViewsWithIds.put(R.id.games_redemption_subtitle_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public GamesRedemptionEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GamesRedemptionEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observer slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.gamesEmptyHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.noActivityLayout.setTag(null);
        this.prizeRedemptionRecyclerView.setTag(null);
        this.viewAllTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback250 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that runs the one-time accessibility, underline and
                // click-listener setup in executeBindings.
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
        if (823 == variableId) {
            setIsRedemption((java.lang.Boolean) variable);
        }
        else if (1225 == variableId) {
            setPrizeTransaction((com.gg.uma.feature.episodicgames.model.PrizeTransaction) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not observed: the heading and the visibilities change only when this setter is called again.
     */
    public void setIsRedemption(@Nullable java.lang.Boolean IsRedemption) {
        this.mIsRedemption = IsRedemption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    /**
     * Like the listener, the prize transaction is read at click time, and no view update in
     * executeBindings tests bit 0x10.
     */
    public void setPrizeTransaction(@Nullable com.gg.uma.feature.episodicgames.model.PrizeTransaction PrizeTransaction) {
        this.mPrizeTransaction = PrizeTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1225);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Moves the slot 2 observation to the new view model; LiveData slots 0 and 1 follow when
        // executeBindings next reads them.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyGamesRedemptionsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPrizeTransactionsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyGamesRedemptionsState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyGamesRedemptionsState, int fieldId) {
        // A notification from the empty-state LiveData arrives with field id 0 and marks bit 0x1;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrizeTransactionsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelPrizeTransactionsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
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
            // Snapshot and clear under the lock, so notifications that arrive during this pass set
            // new bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRedemption = mIsRedemption;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelPrizeTransactionsLiveData = null;
        com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction = mPrizeTransaction;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;
        java.lang.String isRedemptionHeading = null;
        java.lang.String isRedemptionViewAllContentDescription = null;
        boolean safeUnboxIsRedemption = false;
        boolean notSafeUnboxIsRedemption = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyGamesRedemptionsState = null;
        java.lang.Boolean viewModelEmptyGamesRedemptionsStateGetValue = null;
        boolean safeUnboxViewModelEmptyGamesRedemptionsState = false;
        boolean notSafeUnboxViewModelEmptyGamesRedemptionsState = false;
        com.gg.uma.base.RecyclerDataWrapper viewModelPrizeTransactionsLiveDataGetValue = null;
        boolean emptyOrNotRedemption = false;
        boolean notEmptyAndRedemption = false;
        int emptyOrNotRedemptionViewVISIBLEViewGONE = 0;
        int notEmptyAndRedemptionViewVISIBLEViewGONE = 0;

        // 0x48 is isRedemption or invalidateAll. Example: isRedemption true picks
        // games_empty_redemption_heading for the heading, and the view-all description joins that
        // heading with view_all through Util.concatReverse; false or null picks
        // games_empty_perks_points_heading for both.
        if ((dirtyFlags & 0x48L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isRedemption)
                safeUnboxIsRedemption = androidx.databinding.ViewDataBinding.safeUnbox(isRedemption);
            if((dirtyFlags & 0x48L) != 0) {
                if(safeUnboxIsRedemption) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(isRedemption) ? @string/games_empty_redemption_heading : @string/games_empty_perks_points_heading
                isRedemptionHeading = ((safeUnboxIsRedemption) ? (gamesEmptyHeading.getResources().getString(R.string.games_empty_redemption_heading)) : (gamesEmptyHeading.getResources().getString(R.string.games_empty_perks_points_heading)));
                // read Util.concatReverse(heading, @string/view_all)
                isRedemptionViewAllContentDescription = com.gg.uma.util.Util.concatReverse(((safeUnboxIsRedemption) ? (viewAllTxt.getResources().getString(R.string.games_empty_redemption_heading)) : (viewAllTxt.getResources().getString(R.string.games_empty_perks_points_heading))), viewAllTxt.getResources().getString(R.string.view_all));
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // 0x4d covers the empty-state LiveData, the view model, isRedemption and
            // invalidateAll, which are all the inputs to the visibility pair computed below.
            if ((dirtyFlags & 0x4dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmptyGamesRedemptionsState()
                        viewModelEmptyGamesRedemptionsState = viewModel.getEmptyGamesRedemptionsState();
                    }
                    // Points slot 0 at whatever LiveData the current view model returns, which is
                    // null when there is no view model.
                    updateLiveDataRegistration(0, viewModelEmptyGamesRedemptionsState);

                    if (viewModelEmptyGamesRedemptionsState != null) {
                        // read viewModel.getEmptyGamesRedemptionsState().getValue()
                        viewModelEmptyGamesRedemptionsStateGetValue = viewModelEmptyGamesRedemptionsState.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyGamesRedemptionsState().getValue())
                    safeUnboxViewModelEmptyGamesRedemptionsState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGamesRedemptionsStateGetValue);
                if((dirtyFlags & 0x4dL) != 0) {
                    if(safeUnboxViewModelEmptyGamesRedemptionsState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyGamesRedemptionsState().getValue())
                    notSafeUnboxViewModelEmptyGamesRedemptionsState = !safeUnboxViewModelEmptyGamesRedemptionsState;
                if((dirtyFlags & 0x4dL) != 0) {
                    if(notSafeUnboxViewModelEmptyGamesRedemptionsState) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x46 is the prize LiveData, the view model or invalidateAll; only these rerun the
            // recycler adapter setup.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPrizeTransactionsLiveData()
                        viewModelPrizeTransactionsLiveData = viewModel.getPrizeTransactionsLiveData();
                    }
                    // Slot 1 follows the current prize LiveData, so its updates set bit 0x2 and
                    // re-run the adapter call below.
                    updateLiveDataRegistration(1, viewModelPrizeTransactionsLiveData);

                    if (viewModelPrizeTransactionsLiveData != null) {
                        // read viewModel.getPrizeTransactionsLiveData().getValue()
                        viewModelPrizeTransactionsLiveDataGetValue = viewModelPrizeTransactionsLiveData.getValue();
                    }
            }
        }

        // isRedemption is read again because, when only the view model or its state changed, the
        // 0x48 block was skipped and the flag would still hold its default false. Bits 0x80 and
        // 0x4000 are both set exactly when the state is not empty, which is when isRedemption
        // decides the results. Example: only 0x4 dirty and state false still runs this block.
        if ((dirtyFlags & 0x4080L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isRedemption)
                safeUnboxIsRedemption = androidx.databinding.ViewDataBinding.safeUnbox(isRedemption);
            if((dirtyFlags & 0x48L) != 0) {
                if(safeUnboxIsRedemption) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isRedemption)
                    notSafeUnboxIsRedemption = !safeUnboxIsRedemption;
            }
        }

        // emptyOrNotRedemption is empty or not isRedemption, and notEmptyAndRedemption is not
        // empty and isRedemption, so the two are always opposite. Example: state false and
        // isRedemption true hides noActivityLayout and shows mboundView4 and viewAllTxt; state
        // true, or isRedemption false, shows only the empty panel.
        if ((dirtyFlags & 0x4dL) != 0) {
                // read safeUnbox(viewModel.getEmptyGamesRedemptionsState().getValue()) ? true : !safeUnbox(isRedemption)
                emptyOrNotRedemption = ((safeUnboxViewModelEmptyGamesRedemptionsState) ? (true) : (notSafeUnboxIsRedemption));
                // read !safeUnbox(viewModel.getEmptyGamesRedemptionsState().getValue()) ? safeUnbox(isRedemption) : false
                notEmptyAndRedemption = ((notSafeUnboxViewModelEmptyGamesRedemptionsState) ? (safeUnboxIsRedemption) : (false));
            if((dirtyFlags & 0x4dL) != 0) {
                if(emptyOrNotRedemption) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4dL) != 0) {
                if(notEmptyAndRedemption) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                emptyOrNotRedemptionViewVISIBLEViewGONE = ((emptyOrNotRedemption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                notEmptyAndRedemptionViewVISIBLEViewGONE = ((notEmptyAndRedemption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only for invalidateAll: passes true to the addHeaderAnnounce, addButtonAnnouncement
        // and setUnderline adapters and hands mCallback250 for viewAllTxt to
        // InstrumentationCallbacks.setOnClickListenerCalled.
        if((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.gamesEmptyHeading, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.viewAllTxt, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.viewAllTxt, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewAllTxt, mCallback250);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gamesEmptyHeading, isRedemptionHeading);
            if (getBuildSdkInt() >= 4) {
                this.viewAllTxt.setContentDescription(isRedemptionViewAllContentDescription);
            }
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            // mboundView4 and viewAllTxt share one visibility, always the opposite of
            // noActivityLayout.
            this.mboundView4.setVisibility(notEmptyAndRedemptionViewVISIBLEViewGONE);
            this.noActivityLayout.setVisibility(emptyOrNotRedemptionViewVISIBLEViewGONE);
            this.viewAllTxt.setVisibility(notEmptyAndRedemptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // Receives both the LiveData and the view model; either can be null when no view
                // model is set.
                com.gg.uma.databinding.DataBindingAdapter.setGamesDetailsAdapterToRecyclerView(this.prizeRedemptionRecyclerView, viewModelPrizeTransactionsLiveData, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId is not consulted because mCallback250 is the only callback. The listener
            // and the transaction are read when the click happens, so later setter calls take
            // effect without a rebind, and a null listener makes the click do nothing.
            com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction = mPrizeTransaction;
            com.gg.uma.base.listener.OnClick listener = mListener;

            if (listener != null) {

                listener.onClick(callbackArg_0, prizeTransaction);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyGamesRedemptionsState
        flag 1 (0x2L): viewModel.prizeTransactionsLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): isRedemption
        flag 4 (0x10L): prizeTransaction
        flag 5 (0x20L): listener
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
