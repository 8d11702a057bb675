/*
 * Binds one terms-agreement row. The model picks the checkbox drawable and its text, while
 * position and listener are read only when the checkbox is clicked. Each setter records a dirty
 * bit (model 0x1, position 0x2, listener 0x4) and invalidateAll sets 0x8. executeBindings updates
 * the checkbox for bits in 0x9 and installs the click callback only for 0x8. A click reaches
 * _internalCallbackOnClick through the stored OnClickListener, which passes the current model,
 * position and a fixed source tag to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderFpIAgreeTermsBindingImpl extends ViewholderFpIAgreeTermsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback506;

    public ViewholderFpIAgreeTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root layout and 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderFpIAgreeTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback506 = new OnClickListener(this, 1);
        // Runs after the click callback is built, because the 0x8 bit it sets makes the first
        // executeBindings attach that callback.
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

    /**
     * Ids 975, 1201 and 905 map to model, position and listener, matching the id each setter
     * reports. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((FPAgreeTermsDataUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FPAgreeTermsDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Changing only the position or the listener sets a bit that executeBindings never tests, so
     * no view is redrawn. The new value takes effect on the next click. Example: setPosition(3)
     * sets 0x2, and since 0x2 & 0x9 and 0x2 & 0x8 are both zero, the pass changes nothing.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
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
        FPAgreeTermsDataUiModel model = mModel;
        java.lang.Integer position = mPosition;
        OnClick listener = mListener;
        boolean fpCheckBox = false;
        java.lang.String disclaimerText = null;
        Drawable checkboxDrawableCompatR28GetDrawableCheckboxandroidRdrawableFpBrandingCheckboxFpCheckboxBackground = null;

        // Mask 0x9 means the model changed or a full refresh was requested. A null model leaves
        // the text null and fpCheckBox false, so the fp_checkbox_background drawable is chosen.
        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.getDisclaimerText()
                    disclaimerText = model.getDisclaimerText();
                    // read model.isFpCheckBox()
                    fpCheckBox = model.isFpCheckBox();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(fpCheckBox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read model.isFpCheckBox() ? R.drawable.fp_branding_checkbox : R.drawable.fp_checkbox_background
                checkboxDrawableCompatR28GetDrawableCheckboxandroidRdrawableFpBrandingCheckboxFpCheckboxBackground = fpCheckBox ? AppCompatResources.getDrawable(this.checkbox.getContext(), R.drawable.fp_branding_checkbox) : AppCompatResources.getDrawable(this.checkbox.getContext(), R.drawable.fp_checkbox_background);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingAdapter.setCheckBoxButton(this.checkbox, checkboxDrawableCompatR28GetDrawableCheckboxandroidRdrawableFpBrandingCheckboxFpCheckboxBackground);
            TextViewBindingAdapter.setText(this.checkbox, disclaimerText);
        }
        // Only a full refresh installs the click callback. The callback object is created once and
        // reads the current fields at click time, so later setter calls do not need it reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.checkbox, mCallback506);
        }
    }

    /**
     * sourceId is not consulted, since this binding has a single callback. The fields are copied
     * to locals before use. The listener is called only when non-null, and position is then
     * unboxed, so it must be set before a click reaches a listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        FPAgreeTermsDataUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(model, position.intValue(), "FRESH_PASS_CHECKBOX", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
