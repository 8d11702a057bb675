/*
 * Wires the redeem-rewards bottom sheet so that a close icon and a redeem button each forward a
 * click to the fragment held as the listener. The first binding pass attaches both click handlers,
 * makes the message and info icon focusable, and adds button announcements. After that, setting
 * the listener changes no view; it only changes which fragment receives later clicks. A click that
 * arrives with no listener set is ignored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class RewardsRedeemBottomSheetDialogLayoutBindingImpl extends RewardsRedeemBottomSheetDialogLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Head and footer have no binding expressions, so they are looked up by id into slots 5
        // and 6; the five bound views fill slots 0 to 4.
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
        sViewsWithIds.put(R.id.bottom_sheet_footer, 6);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback665;
    /**
     * Id 2, attached to the redeem button and dispatched to callbackEvent.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback666;

    public RewardsRedeemBottomSheetDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five bound views plus the two looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RewardsRedeemBottomSheetDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.btnRedeemRewards.setTag(null);
        this.ivInfoIcon.setTag(null);
        this.redeemCardLayout.setTag(null);
        this.txtRedeemMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback665 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback666 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first pass attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only id 905 is accepted, and a value of another type fails the cast; any other id
        // changes nothing and returns false.
        if (905 == variableId) {
            setListener((com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new listener alone leads to a pass that
            // only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter racing with binding keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {

                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback665);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnRedeemRewards, mCallback666);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnRedeemRewards, true);
                // The info icon has no click handler, so it is made focusable here so that it can
                // still take focus.
                this.ivInfoIcon.setFocusable(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivInfoIcon, true);
                this.txtRedeemMessage.setFocusable(true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // The listener is read once into a local, so the null check and the call see the
                // same fragment.
                com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment listener = mListener;
                if (listener != null) {
                    listener.dismissBottomSheet();
                }
                break;
            }
            case 2: {
                com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment listener = mListener;
                if (listener != null) {
                    listener.callbackEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
