/*
 * Binds a bottom sheet's header, body, footer and button texts to a
 * Covid19TestScheduleStaticInfoModel and routes its two clicks to a BasicBottomSheetListener.
 * Setters and invalidateAll record change bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads and clears those bits to decide which views to update. Text is
 * refreshed when the model changes or on a full rebind, and click callbacks are attached only on a
 * full rebind. The listener is read again on each click rather than at bind time, so a listener
 * set after binding still receives clicks.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class Covid19TestInfoFragmentBindingImpl extends Covid19TestInfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 6, 7 and 8 are located by resource id; mapBindings fills a 9-slot array
        // whose indices match these numbers and the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 6);
        sViewsWithIds.put(R.id.sheet_container, 7);
        sViewsWithIds.put(R.id.bottom_sheet_head, 8);
    }
    /**
     * Fires _internalCallbackOnClick with source id 2, and is attached to btnContinue.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Fires _internalCallbackOnClick with source id 1, and is attached to close.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Bit 0x1 means the model changed, 0x2 the listener changed and 0x4 a full rebind. Starting at
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public Covid19TestInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Covid19TestInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observable fields watched through onFieldChange; each view comes
        // from the slot index that the casts below expect.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on these views now that each view is held in a field.
        this.bottomSheetCoordinator.setTag(null);
        this.btnContinue.setTag(null);
        this.close.setTag(null);
        this.tvBody.setTag(null);
        this.tvFooter.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // Both callbacks are built once and shared for the life of the binding; the id passed here
        // is the one _internalCallbackOnClick switches on.
        mCallback9 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Schedules the first complete bind so texts and click listeners are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id is neither model nor listener and nothing was
            // stored.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Bit 0x1 passes the 0x5 mask, so the four texts are refreshed on the next bind.
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so no views are updated; the new
            // listener is picked up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during binding sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBody = null;
        java.lang.String modelFooter = null;
        java.lang.String modelHeader = null;
        com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel model = mModel;
        com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener = mListener;
        java.lang.String modelButtonText = null;

        // 0x5 holds the model bit and the full-rebind bit, so text is read when flags are 0x1 or
        // 0x4; flags of 0x2 alone skip it.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all four strings stay null and each TextView is given null
                // text.
                if (model != null) {
                    // read model.body
                    modelBody = model.getBody();
                    // read model.footer
                    modelFooter = model.getFooter();
                    // read model.header
                    modelHeader = model.getHeader();
                    // read model.buttonText
                    modelButtonText = model.getButtonText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, since the callbacks never change after construction.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback9);
            InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, modelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBody, modelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFooter, modelFooter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, modelHeader);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener = mListener;
        // Both locals hold the same snapshot of mListener taken once per click, so one branch
        // cannot see a different listener from the other.
        com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener listener1 = mListener;

        // Id 2 is btnContinue, id 1 is close; with no listener set, the click is ignored.
        if (sourceId == 2) {

            // listener != null
            if (listener1 != null) {
                // listener.onContinueClick()
                listener1.onContinueClick();
            }
        }
        else if (sourceId == 1) {

            // listener != null
            if (listener != null) {
                // listener.dismiss()
                listener.dismiss();
            }
        }
    }
}
