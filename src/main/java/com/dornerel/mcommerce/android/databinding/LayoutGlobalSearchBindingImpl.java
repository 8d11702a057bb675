/*
 * Wires the global search layout's scan icon and search field to one shared item click listener,
 * and stores the login preferences, counter description and view model without requesting a
 * rebind. Two click callbacks, with source ids 2 and 1, are created once in the constructor. They
 * are attached with a debouncer only on the full-refresh pass. A click comes back through
 * _internalCallbackOnClick, which reads mItemClickListener at that moment, so a new listener takes
 * effect on the next click without reattaching anything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Acts as the Listener for its own callbacks, so every click lands in _internalCallbackOnClick
 * with the callback's source id.
 */
public class LayoutGlobalSearchBindingImpl extends LayoutGlobalSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // searchview_container and iv_search are found by id at array indices 3 and 4; the other
        // views are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchview_container, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback151;
    @NonNull
    private final View.OnClickListener mCallback150;

    public LayoutGlobalSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indices 0 to 4, are collected into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGlobalSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 1 allows one observable registration, routed through onFieldChange at
        // slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Clears the layout tags used to find the tagged views.
        this.ivScan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svGlobal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback151 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the search field and id 2, created just above, to the scan icon.
        // Both callbacks must exist before invalidateAll starts the pass that attaches them.
        mCallback150 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit executeBindings tests, so only this full refresh attaches
                // the click listeners.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; a listed id casts the value to its setter's type.
        if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (913 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Sets bit 0x2 and requests a rebind, but executeBindings acts only on 0x10, so no
            // view changes; the callbacks read the new listener when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    public void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mLoginPreferences = LoginPreferences;
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    private boolean onChangeViewmodel(MainActivityViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a concurrent setter carry
        // over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0x10L) != 0) {
            // The callbacks are final fields that read the current listener when clicked, so
            // attaching them once through the debouncing adapter is enough.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.ivScan, mCallback151);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.svGlobal, mCallback150);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // both the scan icon (2) and the search field (1) forward the click to the item click listener
        switch (sourceId) {
            // Each branch reads mItemClickListener at click time and skips the call when it is
            // null, passing the clicked view and null as the second argument.
            case 2: {
                OnClick itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 1: {
                OnClick itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
