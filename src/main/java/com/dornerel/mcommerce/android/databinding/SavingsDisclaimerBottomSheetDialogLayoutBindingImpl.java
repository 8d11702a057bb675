/*
 * Binds the savings disclaimer bottom sheet. It attaches a click handler to btnClose that calls
 * dismissBottomSheet on the bound fragment, and it gives the title a content description built
 * from two string resources. Both happen only on a full invalidation (bit 0x2); setListener sets
 * bit 0x1, which executeBindings does not test. This works because the callback reads mListener at
 * tap time, not at bind time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class SavingsDisclaimerBottomSheetDialogLayoutBindingImpl extends SavingsDisclaimerBottomSheetDialogLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views without expressions take slots 3 and 4 of the five-slot bindings array
        // built in the public constructor.
        sViewsWithIds.put(R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(R.id.txt_save_plan_details, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback505;

    /**
     * Starts at all ones; the constructor's invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SavingsDisclaimerBottomSheetDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SavingsDisclaimerBottomSheetDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the fragment is not observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these three views.
        this.btnClose.setTag(null);
        this.mainConstraint.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback505 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, so the first pass can attach it to btnClose.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that makes executeBindings do any work.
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
        // Id 905 is the only variable this binding accepts; any other id returns false.
        if (905 == variableId) {
            setListener((com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // This bit does not trigger a view update; a new listener takes effect simply because
            // the click callback reads mListener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a concurrent setter
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment listener = mListener;

        // Runs only on a full invalidation, which attaches the close handler and sets the title
        // description once.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback505);
            // The talkback header format string receives the title text as its only argument; this
            // is done only when getBuildSdkInt() returns at least 4.
            if(getBuildSdkInt() >= 4) {
                this.txtTitle.setContentDescription(java.lang.String.format(this.txtTitle.getResources().getString(R.string.append_header_for_talkback), this.txtTitle.getResources().getString(R.string.save_disclaimer_bottom_sheet_title_text)));
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.feature.slotselector.ui.SavingsDisclaimerBottomSheetDialogFragment listener = mListener;


        // With no listener bound the tap is ignored instead of throwing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.dismissBottomSheet();
        }
    }
}
