/*
 * Pushes an OrderDetailsObject's sticky-order title, status text, progress image and button label
 * into a card's views, and turns a click on the details button into a call on the fragment.
 * setModel marks bit 0x1, setFragment marks 0x2, and a full invalidation uses 0x4; executeBindings
 * consumes these bits. The fragment bit drives no view, because the fragment is read only when a
 * click arrives. Neither variable is observed, so changes inside the model appear only after
 * setModel or invalidateAll runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class OrderStatusStickyItemBindingImpl extends OrderStatusStickyItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_order_summary holds no binding expression, so it is found by id and placed in slot 5,
        // after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.cl_order_summary, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback578;
    // dirty flag
    private long mDirtyFlags = -1L;

    public OrderStatusStickyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderStatusStickyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding watches no observables, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.btnViewDetails.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderDateTime.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        this.viewOrderStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback578 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created, because the first pass hands mCallback578 to the
        // button and would otherwise hand it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings, so a full rebind sets the texts and
                // the image and also attaches the click listener.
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
        // model
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderdetail.model.OrderDetailsObject) variable);
        }
        // fragment
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderDetailsObject Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: setModel alone leaves 0x1 dirty. Since 0x1 & 0x5 is nonzero, the texts and
            // the image refresh; since 0x1 & 0x4 is zero, the click listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so no view changes; the new fragment takes
            // effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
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
        // Copies and then zeroes the flags under the lock; bits set during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.model.OrderDetailsObject model = mModel;
        java.lang.String modelAemStickyOrderTitle = null;
        com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;
        android.graphics.drawable.Drawable modelAemStickyOrderProgressImage = null;
        java.lang.String modelAemStickyOrderDisplayStatus = null;
        java.lang.String modelAemStickyOrderButtonTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all four values null, which clears the three texts and the
                // image.
                if (model != null) {
                    // read model.aemStickyOrderTitle
                    modelAemStickyOrderTitle = model.aemStickyOrderTitle();
                    // read model.aemStickyOrderProgressImage
                    modelAemStickyOrderProgressImage = model.aemStickyOrderProgressImage();
                    // read model.aemStickyOrderDisplayStatus
                    modelAemStickyOrderDisplayStatus = model.aemStickyOrderDisplayStatus();
                    // read model.aemStickyOrderButtonTitle
                    modelAemStickyOrderButtonTitle = model.aemStickyOrderButtonTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on a full rebind and later
            // passes leave it alone.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnViewDetails, mCallback578);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, modelAemStickyOrderButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDateTime, modelAemStickyOrderDisplayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryHeader, modelAemStickyOrderTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewOrderStatus, modelAemStickyOrderProgressImage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // The source id is not checked: mCallback578, created with id 1, is the only callback.
        // Without a fragment the click does nothing.
        if (fragmentJavaLangObjectNull) {




            fragment.navigateToPreviousScreen(false);
        }
    }
}
