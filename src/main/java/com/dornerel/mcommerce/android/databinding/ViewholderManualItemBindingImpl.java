/*
 * Binds an AutoCompleteItem's category and item strings into two text views and routes taps on the
 * root ConstraintLayout to the OnClick listener along with the current item. The setters store
 * their variable, set dirty bit 0x1 for the item or 0x2 for the listener, and request a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the flags, rewrites the texts when 0x1
 * or 0x4 is set, and attaches the click callback only under 0x4. That callback reads the listener
 * when the tap happens, so changing the listener needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderManualItemBindingImpl extends ViewholderManualItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator has no binding tag and is found by its id, placed in slot 3; the other
        // three views come through their tags into slots 0 to 2.
        sViewsWithIds.put(R.id.separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single click callback created with id 1, which calls back into _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback529;

    public ViewholderManualItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title, 2 the category, 3 the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderManualItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is held here because the abstract type has no field for it, and the click
        // listener is attached to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemCategory.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to the root.
        mCallback529 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that covers both the texts and the click listener.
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
        // Any id other than the two handled returns false, meaning nothing was set.
        boolean variableSet = true;
        // 1390: variable id of "searchItem", 905: variable id of "listener"
        if (1390 == variableId) {
            setSearchItem((com.gg.uma.feature.mylist.model.AutoCompleteItem) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchItem(@Nullable com.gg.uma.feature.mylist.model.AutoCompleteItem SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
            // Bit 0x1 falls within the 0x5 mask, so only the texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1390);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls within neither mask that executeBindings tests, so nothing is
            // rewritten; a new listener still takes effect on the next tap because the callback
            // reads mListener then.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchItemItem = null;
        java.lang.String searchItemCategory = null;
        com.gg.uma.feature.mylist.model.AutoCompleteItem searchItem = mSearchItem;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves both strings null, so both text views receive null text.
                if (searchItem != null) {
                    // read searchItem.category
                    searchItemCategory = searchItem.getCategory();
                    // read searchItem.item
                    searchItemItem = searchItem.getItem();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, since the callback object never changes;
            // registration goes through InstrumentationCallbacks.setOnClickListenerCalled instead
            // of a direct setOnClickListener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback529);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both texts are written together whenever the item changes or everything is
            // invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCategory, searchItemCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, searchItemItem);
        }
    }
    /**
     * sourceId is ignored because this binding creates only the callback with id 1, so every tap
     * comes from the root.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.mylist.model.AutoCompleteItem searchItem = mSearchItem;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A missing listener drops the tap silently.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // The item is passed as read, null included, along with the tapped view.
            listener.onClick(callbackArg_0, searchItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchItem
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
