/*
 * Binds the cannot-reclaim bottom sheet to its fragment listener: setListener stores the fragment,
 * sets a dirty bit and requests a rebind, and executeBindings later copies the fragment's subtitle
 * into the details text. Work that does not depend on the listener, wiring the close button's
 * click and setting the title's content description, runs only when the 0x2 bit is set, which
 * invalidateAll does. A close click reaches _internalCallbackOnClick through a shared callback
 * object and, when a listener is present, dismisses the sheet. mDirtyFlags is read and written
 * under the instance lock, so setters and the binding pass each see a consistent set of bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback listener interface lets one OnClickListener object route its clicks
 * back into _internalCallbackOnClick.
 */
public class CannotReclaimBottomSheetDialogLayoutBindingImpl extends CannotReclaimBottomSheetDialogLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 6 to views that carry ids but no binding expressions; slots 0 to 3 are
     * found by tags in the layout, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.iv_info_icon, 5);
        sViewsWithIds.put(R.id.bottom_sheet_footer, 6);
    }
    /**
     * Created once with source id 1; it reads mListener only when clicked, so a later listener
     * change needs no rewiring.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback94;

    public CannotReclaimBottomSheetDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one for each index from 0 through 6 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CannotReclaimBottomSheetDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags used to locate these views during mapBindings.
        this.btnClose.setTag(null);
        this.redeemCardLayout.setTag(null);
        this.txtCannotReclaimDetails.setTag(null);
        this.txtCannotReclaimTitle.setTag(null);
        setRootTag(root);
        mCallback94 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Invalidating last ensures the first binding pass runs with the setup bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; for example, right after construction the flags are
                // 0x2, and a following setListener makes them 0x3, so the first pass runs both the
                // setup and the listener parts.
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
        // Only the listener variable id is recognized; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (905 == variableId) {
            setListener((com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and clear the flags, so
            // a bit set mid-pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the variable, then schedules a binding pass rather than updating
        // views right away.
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
        // Copying and clearing the flags together means a setter that runs during this pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment listener = mListener;
        java.lang.CharSequence stringValueCannotReclaimSubTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With no listener the subtitle stays null and the details text is set to null.
                if (listener != null) {
                    stringValueCannotReclaimSubTitle = listener.cannotReclaimSubTitle();
                }
        }
        // Runs only on a full invalidation; a later setListener alone sets just 0x1, which
        // refreshes the subtitle but skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback94);
            if(getBuildSdkInt() >= 4) {
                // Builds the spoken title by formatting the header template string with the title
                // text; the build SDK check guards the call.
                this.txtCannotReclaimTitle.setContentDescription(java.lang.String.format(txtCannotReclaimTitle.getResources().getString(R.string.append_header_for_talkback), txtCannotReclaimTitle.getResources().getString(R.string.cannot_reclaim_title_text)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtCannotReclaimDetails, stringValueCannotReclaimSubTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // With no listener attached, a click on the close button does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.dismissBottomSheet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
