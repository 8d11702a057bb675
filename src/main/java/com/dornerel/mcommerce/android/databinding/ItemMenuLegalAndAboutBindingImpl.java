/*
 * Wires a legal-and-about menu row so that a tap on itemOption calls the bound fragment's
 * navigationToWebView with the bound position. The constructor maps the three views, creates one
 * click callback and calls invalidateAll. The first executeBindings pass then installs that
 * callback through InstrumentationCallbacks. Each setter stores its value, sets a dirty bit,
 * notifies observers and requests a rebind. mDirtyFlags is shared state guarded by
 * synchronized(this): bit 0x1 is the fragment, 0x2 the position and 0x4 a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.legal.LegalAndAboutFragment;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ItemMenuLegalAndAboutBindingImpl extends ItemMenuLegalAndAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array receives the text view found by this id. Slots 0 and 1 are
        // filled by mapBindings from the layout's bound views.
        sViewsWithIds.put(R.id.tv_item_menu_option_legal_and_about, 2);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback483;

    public ItemMenuLegalAndAboutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card, the clickable row and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuLegalAndAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.itemOption.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback483 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending partial bits are replaced, because 0x4
                // alone makes executeBindings install the listener.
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
        // These ids match the notifyPropertyChanged calls in setFragment and setPosition. An
        // unknown id returns false, telling the caller the variable does not belong to this
        // layout.
        if (677 == variableId) {
            setFragment((LegalAndAboutFragment) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable LegalAndAboutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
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
        LegalAndAboutFragment fragment = mFragment;
        Integer position = mPosition;
        // The listener is set only on a full invalidation, not when the fragment or position
        // changes. This works because the callback reads both fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemOption, mCallback483);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Because the fields are read when the click happens, a later setPosition takes effect
        // without reinstalling the listener. A null fragment makes the tap do nothing, while a
        // null position is passed through as it is.
        Integer position = mPosition;
        LegalAndAboutFragment fragment = mFragment;


        if (fragment != null) {
            fragment.navigationToWebView(position);
        }
    }
}
