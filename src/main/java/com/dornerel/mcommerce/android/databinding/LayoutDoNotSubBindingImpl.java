/*
 * Binds a two-choice layout. It takes the root, textViewArYouSure, buttonConfirm, textCancel and
 * topLine from the inflated tree, attaches one click callback to the button and one to the cancel
 * text, and applies the header, button-announcement and underline adapters once. The only variable
 * is an OnClickAction listener, which is read at click time and receives index 0 with a confirm
 * key or index 1 with a cancel key. mDirtyFlags tracks what executeBindings must redo: bit 0 marks
 * a new listener and bit 1 marks the one-time setup that invalidateAll requests.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LayoutDoNotSubBindingImpl extends LayoutDoNotSubBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds the views found by id rather than by binding tag. Only topLine is here, and it
        // lands in slot 4 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;

    public LayoutDoNotSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root, 1 the textViewArYouSure view, 2 the confirm
        // button and 3 the cancel text, as the casts below show, and 4 is topLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDoNotSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observable objects, so
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root with this binding.
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCancel.setTag(null);
        this.textViewArYouSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the setup bit alone and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. Nothing in executeBindings tests bit 0, and the click
                // handlers read mListener directly.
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
        // 905 is the id for listener. Any other id returns false so the caller knows this layout
        // does not own that variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClickAction Listener) {
        // Clicks read this field at click time, so the new listener applies to the next click even
        // before the requested rebind runs.
        this.mListener = Listener;
        synchronized(this) {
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
        // Copies and clears the flags under the lock, so bits set by another thread during the
        // pass go to the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClickAction listener = mListener;

        // Only invalidateAll sets bit 1, so this block runs on the first pass and after each
        // invalidateAll, never because of setListener alone.
        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonConfirm, mCallback99);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textCancel, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textCancel, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textCancel, mCallback100);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewArYouSure, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A null listener turns the click into a no-op instead of a NullPointerException.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickAction(0, "ITEM_DETAILS_SUB_DECLINE_CONFIRM");
                }
                break;
            }
            case 2: {
                // listener
                com.gg.uma.base.listener.OnClickAction listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Cancel reports position 1, while confirm above reports position 0.
                    listener.onClickAction(1, "ITEM_DETAILS_SUB_DECLINE_CANCEL");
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
