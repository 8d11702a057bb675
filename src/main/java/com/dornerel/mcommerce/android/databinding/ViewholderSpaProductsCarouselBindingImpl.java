/*
 * Binds a carousel view holder layout with a root frame, a header text and a view-all text, and
 * routes taps on the view-all text to a click listener given through setClickListener or
 * setVariable. A long mask in mDirtyFlags records pending work, guarded by synchronizing on the
 * binding. invalidateAll sets the full-rebind bit 0x2, and requestRebind schedules
 * executeBindings, which takes and clears the mask. The styling adapters run only on a full
 * rebind. The listener is read again on every tap, so replacing it needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderSpaProductsCarouselBindingImpl extends ViewholderSpaProductsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 3);
        sViewsWithIds.put(R.id.rv_spa_products, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback37;

    public ViewholderSpaProductsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are reserved in the bindings array, indices 0 to 4, which is the highest
        // index the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderSpaProductsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaTvViewAll.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones starting mask is replaced by just
        // the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 258 is recognised; any other id returns false, telling the caller this layout
        // has no such variable.
        if (258 == variableId) {
            setClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.gg.uma.base.listener.OnClick ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, but executeBindings tests only 0x2, so
            // setting a listener refreshes no views and the new listener is picked up on the next
            // tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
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
            // The mask is copied and zeroed inside the lock, so a setter that runs during binding
            // re-marks its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // For example, after setClickListener alone the mask is 0x1, 0x1 & 0x2 is 0, and this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.spaTvViewAll, this.mCallback37);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.spaTvViewAll, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.spaTvViewAll, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvHeader, true);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.gg.uma.base.listener.OnClick clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set the tap is ignored; otherwise the tapped view is passed along with
        // a null second argument.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0, (java.lang.Object) null
            );
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
