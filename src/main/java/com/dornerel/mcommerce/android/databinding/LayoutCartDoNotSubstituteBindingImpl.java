/*
 * Concrete binding for the do-not-substitute row that locates its views and records changes in a
 * bitmask of dirty flags. On a full rebind it attaches debounced click handlers to the row
 * container and the edit-substitution text, and it also underlines that text. Setting the product
 * or listener only stores the value, sets a flag and schedules a rebind, because executeBindings
 * acts on the invalidate-all bit alone. Both variables are therefore read when a click arrives,
 * and each click source calls the listener with the current product, position 0 and the same tag
 * string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutCartDoNotSubstituteBindingImpl extends LayoutCartDoNotSubstituteBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id into these slots of the bindings
        // array; slots 0 and 1, the root and tvEditSubstitution, are found through binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cart_product_image_swap_icon, 2);
        sViewsWithIds.put(R.id.tv_do_not_substitute, 3);
    }
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;

    public LayoutCartDoNotSubstituteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array, one slot per view, which
        // the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCartDoNotSubstituteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is tvEditSubstitution and slot 3 is
        // tvDoNotSubstitute.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clDoNotSubsListLayout.setTag(null);
        this.tvEditSubstitution.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Each callback carries its own source id, 1 for mCallback14 and 2 here, which
        // _internalCallbackOnClick uses to tell the row container from the edit-substitution text.
        mCallback15 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings take the invalidate-all branch, the only place the click
        // handlers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs into any pending bits; executeBindings reacts only to
                // 0x4, so dropping 0x1 or 0x2 changes nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; there are no included bindings to check
        // as well.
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
        // Returns true for the product and listener ids, the same ids passed to
        // notifyPropertyChanged, and false for any other id; a value of the wrong type throws
        // ClassCastException.
        if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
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
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // or click sees the new value.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a setter that runs while binding is in
        // progress marks a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // Only the invalidate-all bit does work here: after setProduct alone, dirtyFlags is 0x1,
        // 0x1 & 0x4 is 0, and nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clDoNotSubsListLayout, mCallback14);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDoNotSubsListLayout, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvEditSubstitution, mCallback15);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEditSubstitution, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvEditSubstitution, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // product
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Source 1 is the row container and source 2 the edit-substitution text; both forward the
        // same arguments, and a null listener turns the click into a no-op.
        if(sourceId == 1) {
            // listener
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {





                listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
            }
        }
        else if(sourceId == 2) {
            // listener
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {





                listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
