/*
 * Fills a pharmacy banner from a PharmacyLayoutInfo model: title, subtitle and action text, plus a
 * visibility flag for the action view. setModel marks bit 0x1 and requests a rebind.
 * executeBindings pushes the model values, and on a full pass it also attaches the action view's
 * click listener. A click runs the onClick function held by the model current at click time, so
 * swapping models needs no re-wiring.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implementing the callback Listener lets mCallback17 call back into _internalCallbackOnClick.
 */
public class LayoutPharmacyBannerBindingImpl extends LayoutPharmacyBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by id, in slot 4; slots 0 to 3 are not listed here.
        sViewsWithIds.put(R.id.pharmacy_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback17;

    public LayoutPharmacyBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPharmacyBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange never has a
        // slot to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pharmacySignInto.setTag(null);
        this.pharmacySubtitle.setTag(null);
        this.pharmacyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called after mCallback17 exists, so the first full pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2. executeBindings tests 0x3 for the texts, so this bit
                // refreshes the texts and the one-time wiring together.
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
        // Only id 975 is accepted. Any other id returns false without storing anything.
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers of id 975 before the rebind is scheduled.
     */
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed slots, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the lock keeps a concurrent setModel from
            // being lost between passes.
            mDirtyFlags = 0;
        }
        boolean modelSignIntoPharmacyVisibility = false;
        java.lang.String modelTitle = null;
        java.lang.String modelAction = null;
        com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo model = mModel;
        java.lang.String modelSubTitle = null;

        // 0x3 is 0x1 (model) plus 0x2 (full invalidate).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the three texts are set to null and the visibility flag is
                // false.
                if (model != null) {
                    // read model.signIntoPharmacyVisibility
                    modelSignIntoPharmacyVisibility = model.getSignIntoPharmacyVisibility();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.action
                    modelAction = model.getAction();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacySignInto, modelAction);
            // The boolean flag is handed to CustomBindingAdaptersKt.setVisibility for the action
            // view.
            CustomBindingAdaptersKt.setVisibility(this.pharmacySignInto, modelSignIntoPharmacyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacySubtitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pharmacyTitle, modelTitle);
        }
        // Bit 0x2 is set only by the initial value and invalidateAll, so the listener and
        // announcement setup run once per full pass, not on each setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.pharmacySignInto, mCallback17);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.pharmacySignInto, true);
        }
    }
    /**
     * sourceId is not checked because only one callback exists. A null model, or a model whose
     * onClick is null, makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            Function0<Unit> onClick = model.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
