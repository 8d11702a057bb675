/*
 * Implements the list tool row binding. The item supplies the text view's title, enabled state and
 * content description, and the position decides the separator's visibility. A click on the text
 * view is passed, together with the item, to the listener. Each setter sets its own dirty bit
 * (item 0x1, pos 0x2, listener 0x4), notifies observers and requests a rebind. executeBindings
 * takes a snapshot of the bits, clears them and runs the blocks whose masks match. A full rebind
 * (0x8) also attaches the click callback, the button announcement and the text color.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductListToolsBindingImpl extends ViewholderProductListToolsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback415;

    public ViewholderProductListToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root ConstraintLayout, 1 the separator and 2 the tool
        // text view. There is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderProductListToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.tvToolsItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback415 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. The masks 0x9, 0xa and 0x8 all include it, so
                // the first pass applies every block.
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

    public void setItem(@Nullable com.gg.uma.feature.mylist.model.MyListToolUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(850);
        super.requestRebind();
    }
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    /**
     * No executeBindings mask contains bit 0x4. The click stub reads mListener when a click
     * happens, so a new listener needs no view update.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a setter that runs while binding
            // is under way marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.MyListToolUiModel item = mItem;
        java.lang.String tvToolsItemContentDescription = null;
        int androidxDatabindingViewDataBindingSafeUnboxPos = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPos2 = false;
        boolean itemEnabled = false;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String itemTitle = null;

        // Mask 0x9 is the item bit or a full rebind. With a null item the defaults stay: enabled
        // is false, and the title and content description are null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.contentDescription
                tvToolsItemContentDescription = item.getContentDescription();
                // read item.enabled
                itemEnabled = item.getEnabled();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        // Mask 0xa is the pos bit or a full rebind. safeUnbox maps a null pos to 0, so the
        // separator flag is false for null or 0 and true otherwise: pos 2 gives true and pos 0
        // gives false.
        if ((dirtyFlags & 0xaL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(pos)
            androidxDatabindingViewDataBindingSafeUnboxPos = androidx.databinding.ViewDataBinding.safeUnbox(pos);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(pos)) != (0)
            androidxDatabindingViewDataBindingSafeUnboxPos2 = androidxDatabindingViewDataBindingSafeUnboxPos != 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.separator, androidxDatabindingViewDataBindingSafeUnboxPos2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvToolsItem.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolsItem, itemTitle);
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.tvToolsItem.setContentDescription(tvToolsItemContentDescription);
            }
        }
        // This runs only on a full rebind, because its arguments are constants or the fixed
        // callback and no variable change needs to repeat them.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.tvToolsItem, mCallback415);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvToolsItem, true);
            this.tvToolsItem.setTextColor(AppCompatResources.getColorStateList(this.tvToolsItem.getContext(), R.color.product_list_tools_blank_state_text_color));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item and listener are read at click time, so the latest values set are used. With no
        // listener the click does nothing, and sourceId is not consulted.
        com.gg.uma.feature.mylist.model.MyListToolUiModel item = mItem;
        com.gg.uma.base.listener.OnClick listener = mListener;
        if (listener != null) {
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
