/*
 * Connects the household invitation buttons and expiry text to a
 * HouseholdMembersBottomSheetViewModel, and routes button clicks to an OnClick listener. The view
 * model is observed in slot 0, and its property notifications map to bits in mDirtyFlags: 0x1 for
 * the whole view model, 0x4 for invitationExpDate and 0x8 for progressBarShown. The listener
 * setter sets 0x2, and invalidateAll sets 0x10. executeBindings takes and clears those bits under
 * the lock and updates only the views they cover. The click callbacks are created once in the
 * constructor and dispatched through _internalCallbackOnClick by source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public class LayoutViewInviteHouseholdMemberBindingImpl extends LayoutViewInviteHouseholdMemberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root container is kept privately, because no public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2, the accept button. Both listeners are built once and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Stays -1 until invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutViewInviteHouseholdMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root, 1 the expiry text, 2 the decline button and
        // 3 the accept button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutViewInviteHouseholdMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnHouseholdAccept.setTag(null);
        this.btnHouseholdDecline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpDateHouseholdMember.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll schedules the first pass, because that
        // pass attaches them.
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask used later (0x1d, 0x19, 0x15 and 0x10), so every view is
                // bound and both click listeners are attached.
                mDirtyFlags = 0x10L;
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
        // itemClickListener
        if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new listener changes no
            // view. The callbacks read the field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel) {
        // Moving slot 0 to the new view model makes its property notifications reach
        // onFieldChange. Null drops the observation.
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
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel ViewModel, int fieldId) {
        // Field id 0 means any property may have changed, so 0x1 re-reads both values; the named
        // ids set narrower bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // invitationExpDate
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // progressBarShown
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        boolean viewModelProgressBarShowninverseBooleanValue = false;
        java.lang.String viewModelInvitationExpDate = null;
        com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel viewModel = mViewModel;
        boolean viewModelProgressBarShown = false;

        if ((dirtyFlags & 0x1dL) != 0) {


            // With a null view model, progressBarShown stays false and both buttons end up
            // enabled.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }


                    // read !viewModel.progressBarShown
                    viewModelProgressBarShowninverseBooleanValue = !viewModelProgressBarShown;
            }

            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null view model the date stays null, and null is what reaches
                    // setText.
                    if (viewModel != null) {
                        // read viewModel.invitationExpDate
                        viewModelInvitationExpDate = viewModel.getInvitationExpDate();
                    }
            }
        }
        // The click listeners are attached only on passes after invalidateAll. They stay valid
        // because they read mItemClickListener when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnHouseholdAccept, mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnHouseholdDecline, mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both buttons are disabled exactly while progressBarShown is true.
            this.btnHouseholdAccept.setEnabled(viewModelProgressBarShowninverseBooleanValue);
            this.btnHouseholdDecline.setEnabled(viewModelProgressBarShowninverseBooleanValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDateHouseholdMember, viewModelInvitationExpDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source ids match the constructor: 1 is decline and 2 is accept. The listener
        // receives a string resource looked up through that button's resources, not the view, and
        // nothing happens when no listener is set.
        switch(sourceId) {
            // decline button
            case 1: {
                OnClick itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onClick(this.btnHouseholdDecline.getResources().getString(R.string.household_member_txt_decline));
                }
                break;
            }
            // accept button
            case 2: {
                OnClick itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onClick(this.btnHouseholdAccept.getResources().getString(R.string.household_member_txt_accept));
                }
                break;
            }
        }
    }
}
