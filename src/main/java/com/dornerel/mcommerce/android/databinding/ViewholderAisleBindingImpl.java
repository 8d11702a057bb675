/*
 * Implements the aisle binding. Setters record change bits and request a rebind, executeBindings
 * applies the aisle data to the image and name, and a click on the card hands the aisle data,
 * position and card to the item listener. Bit 0x1 is pos, 0x2 aisle data, 0x4 listener and 0x8 a
 * full invalidation. Views change only under 0x2 or 0x8 (mask 0xa), since pos and the listener are
 * read only at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData;
import com.dornerel.coreui.customviews.CoreCheckableImageView;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderAisleBindingImpl extends ViewholderAisleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Single click callback with source id 1, attached to the card only.
     */
    @Nullable
    private final View.OnClickListener mCallback416;
    /**
     * Starts with every bit set so the binding counts as pending; invalidateAll in the constructor
     * narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAisleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the card at index 0, which is also the root, then the image and the
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderAisleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (CoreCheckableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.aisleContainer.setTag(null);
        this.ivAisle.setTag(null);
        this.textAisleName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback416 = new OnClickListener(this, 1);
        // The first pass runs with 0x8, which is what installs the card's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false and change nothing; a wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (1188 == variableId) {
            setPos((Integer) variable);
        }
        else if (68 == variableId) {
            setAisleData((AisleUiData) variable);
        }
        else if (848 == variableId) {
            setItemClickListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        // Bit 0x1 lies outside the 0xa mask, so changing only pos redraws nothing; the click
        // handler reads mPos directly.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1188);
        super.requestRebind();
    }
    @Override
    public void setAisleData(@Nullable AisleUiData AisleData) {
        this.mAisleData = AisleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        // Bit 0x4 likewise triggers no view update; the new listener takes effect on the next
        // click.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(848);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so setter calls during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer pos = mPos;
        AisleUiData aisleData = mAisleData;
        java.lang.String aisleDataAisleName = null;
        OnClick itemClickListener = mItemClickListener;

        // A null aisleData leaves the name null, which clears the text, and bindAisleImage still
        // receives the null data.
        if ((dirtyFlags & 0xaL) != 0) {



                if (aisleData != null) {
                    // read aisleData.getAisleName()
                    aisleDataAisleName = aisleData.getAisleName();
                }
        }
        // Only a full invalidation sets 0x8, so the listener is registered once rather than on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.aisleContainer, mCallback416);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindAisleImage(this.ivAisle, aisleData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAisleName, aisleDataAisleName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // pos
        java.lang.Integer pos = mPos;
        // aisleData
        AisleUiData aisleData = mAisleData;
        // itemClickListener
        OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerIsNotNull = false;
        // itemClickListener != null
        itemClickListenerIsNotNull = (itemClickListener) != (null);
        // pos, aisleData and the listener are read at click time, so values set after the last
        // rebind are the ones passed. A null listener makes the click do nothing, and a null pos
        // is passed as 0.
        if (itemClickListenerIsNotNull) {





            // Arguments are the aisle data, the position as an int, the literal string "test" and
            // the card view.
            itemClickListener.onClick(aisleData, ViewDataBinding.safeUnbox(pos), "test", aisleContainer);
        }
    }
}
