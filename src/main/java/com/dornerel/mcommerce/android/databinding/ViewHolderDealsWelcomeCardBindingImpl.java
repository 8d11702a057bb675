/*
 * Implements the welcome-card binding. It maps the inflated views, wires three of the action texts
 * to click callbacks, and forwards each click, together with the current card UI model, to the
 * bound listener. Changes are recorded as bits in mDirtyFlags under a lock on this object, and
 * executeBindings takes and clears those bits in one step before acting. Only the 0x8 bit from
 * invalidateAll leads to view work, so the click wiring and the text setup calls run on the first
 * rebind after construction or after a later invalidateAll. Callbacks read mListener and
 * mDealsWelcomeCardUiModel at click time, so later setter calls take effect without another view
 * pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewHolderDealsWelcomeCardBindingImpl extends ViewHolderDealsWelcomeCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 12 of the array that mapBindings fills. The constructor also
     * reads slots 0 to 5, for the root and the five views whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_welcome_card_message, 6);
        sViewsWithIds.put(R.id.tv_welcome_card_browse_weekly_coupon, 7);
        sViewsWithIds.put(R.id.gl_welcome_card, 8);
        sViewsWithIds.put(R.id.tv_welcome_card_clip_deals, 9);
        sViewsWithIds.put(R.id.tv_welcome_card_shop_deals, 10);
        sViewsWithIds.put(R.id.btn_welcome_card_got_it, 11);
        sViewsWithIds.put(R.id.view_welcome_card_got_it, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback382;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback382 is
     * 3, mCallback381 is 2 and mCallback380 is 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback381;
    @Nullable
    private final android.view.View.OnClickListener mCallback380;
    // dirty flag, all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHolderDealsWelcomeCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewHolderDealsWelcomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which matches the single observed field id 0 handled in
        // onFieldChange. Each cast picks a view by its slot; for example, bindings[4] becomes
        // tvWelcomeCardActionClip and bindings[1] becomes tvWelcomeCardTitle.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags on the root and the five bound texts removes the markers that
        // mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.tvWelcomeCardActionClip.setTag(null);
        this.tvWelcomeCardActionGotIt.setTag(null);
        this.tvWelcomeCardActionShop.setTag(null);
        this.tvWelcomeCardActionView.setTag(null);
        this.tvWelcomeCardTitle.setTag(null);
        // Links this binding to root, so that a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback382 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback381 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback380 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Requests the first rebind and replaces the all-ones start value of the flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1, 0x2 or 0x4 bits are dropped;
                // none of them drive view work in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x1, 0x2 and 0x4 bits that executeBindings takes
            // but does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        // dealsWelcomeCardUiModel
        if (393 == variableId) {
            setDealsWelcomeCardUiModel((com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel) variable);
        }
        // listener
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // viewModel
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealsWelcomeCardUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel DealsWelcomeCardUiModel) {
        this.mDealsWelcomeCardUiModel = DealsWelcomeCardUiModel;
        synchronized(this) {
            // Bit 0x2 records a new card model. executeBindings does not check this bit, but
            // clicks read the field directly, so the next click uses the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(393);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Worked case: right after construction the flags are 0x8, and setListener makes them
            // 0xC. executeBindings then takes 0xC, clears the flags to 0, and wires the clicks
            // because 0xC & 0x8 is 0x8. A later setListener on its own leaves 0x4, so no view work
            // runs, yet the next click still reaches the new listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel ViewModel) {
        // Only stores the view model: there is no dirty bit, no property notification and no
        // rebind request, so nothing on screen changes from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel ViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the view model as changed. Returning true tells the base class
                    // that a rebind is needed, though executeBindings does not act on this bit.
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
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel dealsWelcomeCardUiModel = mDealsWelcomeCardUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Only a full invalidation wires the views; bits 0x1, 0x2 or 0x4 on their own lead to no
        // view work here.
        if ((dirtyFlags & 0x8L) != 0) {

            // The Clip, Shop and View texts get callbacks 3, 2 and 1. The Got It text gets only
            // the button setup call and no click callback here.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionClip, mCallback382);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvWelcomeCardActionClip, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvWelcomeCardActionGotIt, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionShop, mCallback381);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvWelcomeCardActionShop, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionView, mCallback380);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvWelcomeCardActionView, true);
            // The title gets the header setup call rather than the button one.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvWelcomeCardTitle, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel dealsWelcomeCardUiModel = mDealsWelcomeCardUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // All three ids behave the same way: the clicked view and the current card model go to the
        // listener, so the receiver must tell the actions apart by the view. With a null listener
        // the click does nothing; a null card model is passed on as it is.
        switch(sourceId) {
            case 3: {
                if (listener != null) {
                    listener.onClick(callbackArg_0, dealsWelcomeCardUiModel);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onClick(callbackArg_0, dealsWelcomeCardUiModel);
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onClick(callbackArg_0, dealsWelcomeCardUiModel);
                }
                break;
            }
        }
    }
}
