/*
 * Fills one tools row from a MyListToolUiModel and its position, and forwards taps on the text
 * view to an OnClick listener. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock and refreshes only the views tied to
 * marked bits. The click handler is installed once, on the full refresh, and reads the current
 * listener and item at tap time, so swapping either one needs no reinstall.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListToolUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderListToolsBindingImpl extends ViewholderListToolsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are bound only by id, so the three mapped slots hold just the root, the separator
     * and the title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback carries source id 1 and forwards to _internalCallbackOnClick on
     * this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback292;

    public ViewholderListToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderListToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots because no input is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root ConstraintLayout in slot 0 is kept here because the base class holds only the
        // separator and tvToolsItem.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.tvToolsItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback292 = new OnClickListener(this, 1);
        // The callback already exists when this first rebind is requested, and that bind installs
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: masks 0x9 and 0xa both include it, and 0x8 alone
                // installs the click handling.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type throws ClassCastException
        // from the cast.
        if (850 == variableId) {
            setItem((com.gg.uma.feature.mylist.model.MyListToolUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gg.uma.feature.mylist.model.MyListToolUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(850);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so a new listener changes no view; the
            // click callback picks it up on the next tap.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter running concurrently marks the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListToolUiModel item = mItem;
        Integer pos = mPos;
        String itemTitle = null;
        boolean itemEnabled = false;
        boolean separatorVisible = false;

        // 0x9 means the item changed or a full refresh is due; a null item leaves the title null
        // and the text view disabled.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemEnabled = item.getEnabled();
            }
        }
        // 0xa means the position changed or a full refresh is due. A null position unboxes to 0
        // and hides the separator like position 0, while position 3 shows it.
        if ((dirtyFlags & 0xaL) != 0) {
            // no separator above the first item
            separatorVisible = ViewDataBinding.safeUnbox(pos) != 0;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.separator, separatorVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.tvToolsItem.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.tvToolsItem, itemTitle);
            // The content description mirrors the title on build SDK 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.tvToolsItem.setContentDescription(itemTitle);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on the full refresh, since no setter sets 0x8; the same callback
            // object then serves every later tap.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvToolsItem, mCallback292);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.tvToolsItem, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MyListToolUiModel item = mItem;
        OnClick listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // sourceId is not checked because there is only one callback. A null listener drops the
        // tap, and otherwise the listener gets the tapped view and the current item, which may be
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): pos
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
