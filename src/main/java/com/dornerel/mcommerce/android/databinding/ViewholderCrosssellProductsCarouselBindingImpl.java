/*
 * Binds the cross-sell carousel item. The constructor maps five slots, creates one click callback
 * and sets the 0x4 bit. executeBindings uses only that bit, once, to give the close button its
 * callback and the header its announcement setting. setListener and setItemPosition just store
 * values and bits. A tap on the close button calls the current listener with the current item
 * position and the tapped view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderCrosssellProductsCarouselBindingImpl extends ViewholderCrosssellProductsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come from ids. Slots 0 to 2 are the tagged frame root, header and close
        // button, whose tags the constructor resets.
        sViewsWithIds.put(R.id.cl_root, 3);
        sViewsWithIds.put(R.id.rv_cross_sell_products, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;

    public ViewholderCrosssellProductsCarouselBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, cover the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderCrosssellProductsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clRoot is slot 3 and is not the root; the real root is the FrameLayout in slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.closeCarousel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (863 == variableId) {
            // The cast unboxes through Integer, so a null or non-Integer value throws instead of
            // returning false.
            setItemPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(int ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // A new position changes no view, since executeBindings tests only 0x4. The click
            // handler reads mItemPosition at tap time, so the value still reaches the listener.
            // For example, setItemPosition(3) followed by a tap calls listener.onClick(3, view).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(863);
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
            // The locked snapshot-and-clear lets a setter that runs during binding keep its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        int itemPosition = mItemPosition;

        if ((dirtyFlags & 0x4L) != 0) {
            // Both calls run only on the pass after invalidateAll, because no setter sets 0x4.
            InstrumentationCallbacks.setOnClickListenerCalled(this.closeCarousel, mCallback149);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeader, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemPosition
        int itemPosition = mItemPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // The position comes before the view here, the reverse of the view-then-model order
            // the other row bindings use.
            listener.onClick(itemPosition, callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): null
    flag mapping end*/
}
