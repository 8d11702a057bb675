/*
 * Binds one aisle-feedback row: the title text, plus a debounced click on the text view that
 * reports the row to a listener. Each setter stores its value, ORs in a dirty bit (item 0x1,
 * position 0x2, listener 0x4), notifies the property and requests a rebind; invalidateAll sets
 * 0x8. executeBindings snapshots and clears the bits, sets the title when 0x1 or 0x8 is set, and
 * wires the click handling only on a full pass. Clicks go through mCallback607 to
 * _internalCallbackOnClick, which reads the current fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderFeedbackAisleItemBindingImpl extends ViewholderFeedbackAisleItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The separator has an id but no bound value; this table tells mapBindings to put it in
        // slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1; it reads the item, position and listener only when a click
     * happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback607;
    /**
     * Every bit starts set; the constructor's invalidateAll then narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ViewholderFeedbackAisleItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: 0 is the root, 1 is the text view and 2 is the separator taken from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderFeedbackAisleItemBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views after mapping; the separator keeps its tag because it
        // carries no binding.
        this.mboundView0.setTag(null);
        this.tvAisleFeedbackItem.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to the text view.
        mCallback607 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which is part of the 0x9 mask as well as the 0x8
            // check.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 850, 1200 and 905 match the ids the setters notify; other ids return false.
        if (850 == variableId) {
            setItem((com.gg.uma.feature.mylist.model.AisleFeedbackUiModel) variable);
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
    public void setItem(@Nullable com.gg.uma.feature.mylist.model.AisleFeedbackUiModel Item) {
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
            // No executeBindings branch tests 0x2 alone, so a position change redraws nothing; the
            // new value is only used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Likewise, no view depends on the listener by itself; the click callback reads it
            // when the click fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no tracked observable fields, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the same lock the setters use, so a bit set
            // during the pass survives into the next one.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.AisleFeedbackUiModel item = mItem;
        java.lang.Integer pos = mPos;
        java.lang.String itemTitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // 0x9 is the item bit or the full-rebind bit; a null item leaves itemTitle null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Only on a full pass: the debounced click listener and the button announcement are set
        // once, not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvAisleFeedbackItem, mCallback607);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleFeedbackItem, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleFeedbackItem, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read once into locals so the call uses one consistent set of values.
        com.gg.uma.feature.mylist.model.AisleFeedbackUiModel item = mItem;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Only the listener is null-checked. The item may be null and is passed as is; a null
        // position becomes 0; the third argument is always the fixed label
        // "AISLE_FEEDBACK_ITEM_CLICKED".
        if (listener != null) {

            listener.onClick(item, androidx.databinding.ViewDataBinding.safeUnbox(pos), "AISLE_FEEDBACK_ITEM_CLICKED", callbackArg_0);
        }
    }
}
