/*
 * Binds a phone-line model to a clickable card: image, service text colour and the root's content
 * description come from the model. Each of the three setters sets its own dirty bit and requests a
 * rebind, but executeBindings writes views only for model changes or full invalidation. The root's
 * click goes through a shared OnClickListener with source id 1 into _internalCallbackOnClick,
 * which reads the current model, position and listener at click time and forwards them with a
 * fixed tag string.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing Listener lets the shared OnClickListener call back into _internalCallbackOnClick
 * with its source id.
 */
public class ViewholderFpPhoneLineBindingImpl extends ViewholderFpPhoneLineBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and placed in slots 3, 4 and
        // 5. Slots 0 to 2 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_vip_card, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.txt_vip_service_desc, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback711;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFpPhoneLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, which the private constructor casts in the order the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderFpPhoneLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the views that carry binding expressions once they are mapped.
        this.ivPhoneLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVipService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback711 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The click callback already exists here, so the first full pass, driven by bit 0x8, can
        // hand it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 model, 0x2 position, 0x4 listener, 0x8 full invalidate.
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
        // 975 routes to setModel, 1201 to setPosition and 905 to setListener. Any other id returns
        // false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x2 is never tested in executeBindings, so a new position redraws nothing. It
        // matters only when a click reads it.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // As with position, bit 0x4 causes no view write. The click handler picks up the new
        // listener on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        int modelColor = 0;
        int android1ColorModelColor = 0;
        androidx.constraintlayout.widget.ConstraintLayout boundView0 = null;
        java.lang.String modelVipPhoneLineContentDesc = null;
        int modelDrawable = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null model leaves colour and drawable at 0 and the content description null.
                if (model != null) {
                    // read model.color
                    modelColor = model.getColor();
                    // read model.drawable
                    modelDrawable = model.getDrawable();
                    // read model.vipPhoneLineContentDesc
                    modelVipPhoneLineContentDesc = model.getVipPhoneLineContentDesc();
                }


                // read getColor(model.color)
                android1ColorModelColor = getRoot().getContext().getColor(modelColor);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The drawable value from the model goes to the app's image adapter.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSrcImage(this.ivPhoneLine, modelDrawable);
            this.txtVipService.setTextColor(android1ColorModelColor);
            boundView0 = this.mboundView0;
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                    boundView0.setContentDescription(modelVipPhoneLineContentDesc);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes the root and the click callback to InstrumentationCallbacks. This runs only
            // under the full-invalidate bit, never on model, position or listener changes.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback711);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
        // position
        java.lang.Integer position_ = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because the only callback created uses id 1. With a null
        // listener, a click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Position is unboxed here, so it must be set whenever a listener is. The model may be
            // null, and the clicked view is passed through.
            listener.onClick(model, position_.intValue(), "FRESH_PASS_CUSTOMER_SERVICE",callbackArg_0);
        }
    }
}
