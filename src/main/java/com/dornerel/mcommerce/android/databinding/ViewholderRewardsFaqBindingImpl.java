/*
 * Connects the rewards FAQ row's root LinearLayout and two TextViews to the bindable listener,
 * model and position. Setting any variable marks its dirty bit and requests a rebind, but
 * executeBindings acts only on the 0x8 bit set by invalidateAll, where it attaches two click
 * callbacks tagged with source ids 1 and 2. Clicks come back through _internalCallbackOnClick,
 * which reads mListener, mData and mPosition at click time, so later setter calls take effect on
 * the next click without any view update. Dirty flags are read and written under the instance
 * lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the rewards FAQ row's two links: the rewards info link reports POINTS_FAQ and the FAQ
 * link REWARDS_FAQ, with the row's model (its rewardUrl and faqUrl) and position, to the listener.
 */
public class ViewholderRewardsFaqBindingImpl extends ViewholderRewardsFaqBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback728;
    @Nullable
    private final android.view.View.OnClickListener mCallback729;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewholderRewardsFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root and the two text views; no ids or
        // includes are mapped, so all three are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback728 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the keys _internalCallbackOnClick switches on; each must stay
        // paired with the view it is set on in executeBindings.
        mCallback729 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets the 0x8 flag so the first executeBindings attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the single full-rebind
                // bit.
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
        if (com.dornerel.mcommerce.android.BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.data == variableId) {
            setData((com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel) variable);
        }
        else if (com.dornerel.mcommerce.android.BR.position == variableId) {
            // safeUnbox turns a null Integer into 0, so clearing position sets it to 0 rather than
            // throwing.
            setPosition(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) variable));
        }
        else {
            // Unknown ids are reported back as unhandled instead of raising an error; a value of
            // the wrong type for a known id fails in the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks only the listener bit; since executeBindings ignores it, the new listener is
            // reached through mListener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.data);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets setters called during binding mark new work
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data = mData;
        int position = mPosition;

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback728);
            this.mboundView2.setOnClickListener(mCallback729);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;

                // A null listener makes the click a no-op; mData may still be null when passed on.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(mData, mPosition, "POINTS_FAQ", callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClick(mData, mPosition, "REWARDS_FAQ", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
