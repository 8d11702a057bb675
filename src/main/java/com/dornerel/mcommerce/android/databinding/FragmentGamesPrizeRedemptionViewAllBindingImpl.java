/*
 * Binds the prize-redemption view-all layout to a GamesDetailsViewModel and a
 * PrizeTransactionsModel. The setters store a value, raise a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, refreshes the recycler view whenever either variable
 * changes, and sets the title's header announcement only on a full rebind. The view model is also
 * observed in slot 0, so its own change notifications mark it dirty.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentGamesPrizeRedemptionViewAllBindingImpl extends FragmentGamesPrizeRedemptionViewAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are found by view id; slots 0 to 2 hold the views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }

    /**
     * mapBindings fills a five-slot array from the inflated root before the private constructor
     * reads it.
     */
    public FragmentGamesPrizeRedemptionViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGamesPrizeRedemptionViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the tagged views have their tags reset; ivBack and rewardTitleBar were found by id.
        this.prizeRedemptionRecyclerView.setTag(null);
        this.redemptionsTitle.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the rebind-all bit 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * 0x8 alone is enough because both masks in executeBindings (0xd and 0x8) contain it.
     */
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

    /**
     * Unknown ids return false, and a value of the wrong type fails at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1226 == variableId) {
            setPrizeTransactionModel((com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel) variable);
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
     * Only stores the listener; it raises no dirty bit and requests no rebind.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    /**
     * Bit 0x4 falls within mask 0xd, so the recycler view is reconfigured on the next pass.
     */
    @Override
    public void setPrizeTransactionModel(@Nullable com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel PrizeTransactionModel) {
        this.mPrizeTransactionModel = PrizeTransactionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1226);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Moves the slot 0 observation from the old view model to the new one before the value is
        // stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 raises bit 0x1 and reports a change; notifications for other field ids are
     * ignored.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so bits raised during the pass survive to the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel prizeTransactionModel = mPrizeTransactionModel;
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;

        // Mask 0xd is viewModel (0x1), prizeTransactionModel (0x4) and rebind-all (0x8). For
        // example, a later setPrizeTransactionModel leaves 0x4: 0x4 & 0xd is non-zero, so the
        // adapter runs with both current values. Meanwhile 0x4 & 0x8 is zero, so the title is
        // skipped. Either value may be null here.
        if ((dirtyFlags & 0xdL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRVPropertiesForViewAllPrizeRedemptions(this.prizeRedemptionRecyclerView, prizeTransactionModel, viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.redemptionsTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x4L: prizeTransactionModel
        0x8L: rebind all
    flag mapping end*/
}
