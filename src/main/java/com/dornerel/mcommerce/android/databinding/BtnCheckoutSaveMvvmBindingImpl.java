/*
 * Binds a save button and its card container to five nullable variables: a content description, an
 * enabled flag, a visibility flag, a click listener and a label text. Each setter stores its
 * value, sets one bit in a shared dirty mask and requests a rebind. executeBindings later takes
 * and clears that mask under the instance lock and touches only the views whose bit, or the
 * full-invalidate bit 0x20, is set. Unset strings fall back to the btn_save resource and unset
 * flags count as true, so a fresh binding shows an enabled, visible button labelled with that
 * resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BtnCheckoutSaveMvvmBindingImpl extends BtnCheckoutSaveMvvmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 content description, 0x2 enabled, 0x4 visible, 0x8 click listener, 0x10
     * label and 0x20 everything.
     */
    private long mDirtyFlags = -1L;

    public BtnCheckoutSaveMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two binding slots are mapped, and the private constructor reads slot 0 as the card and
        // slot 1 as the button.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private BtnCheckoutSaveMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (android.widget.Button) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.btnSave.setTag(null);
        this.layoutSave.setTag(null);
        setRootTag(roots);
        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // pushes all five values to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending per-variable bits, and none are
            // lost because 0x20 already selects every update.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not matched here return false so the caller knows this layout has no such variable;
        // a value of the wrong type for a matched id throws ClassCastException at the cast.
        if (139 == variableId) {
            setButtonContentDescription((java.lang.String) variable);
        } else if (782 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        } else if (843 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        } else if (1061 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (142 == variableId) {
            setButtonLabelName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonContentDescription(@Nullable java.lang.String ButtonContentDescription) {
        this.mButtonContentDescription = ButtonContentDescription;
        synchronized (this) {
            // Example: setIsEnabled(false) leaves the mask at 0x2, so the next executeBindings
            // matches only the 0x22 checks and calls setEnabled(false) without touching text,
            // listener, description or visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }

    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(843);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }

    @Override
    public void setButtonLabelName(@Nullable java.lang.String ButtonLabelName) {
        this.mButtonLabelName = ButtonLabelName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset inside the lock so a setter running during this pass sets its bit
            // again and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonContentDescription = mButtonContentDescription;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.Boolean isVisible = mIsVisible;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String buttonLabelName = mButtonLabelName;
        // enabled and visible start as false here but are only read when their own mask bit is
        // set, in which case they have just been computed.
        java.lang.String buttonLabelText = null;
        boolean enabled = false;
        boolean visible = false;

        // unset texts fall back to the default save label, unset flags to true
        if ((dirtyFlags & 0x21L) != 0) {
            if (buttonContentDescription == null) {
                buttonContentDescription = this.btnSave.getResources().getString(R.string.btn_save);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            buttonLabelText = buttonLabelName == null
                    ? this.btnSave.getResources().getString(R.string.btn_save) : buttonLabelName;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null Boolean counts as true, so clearing isVisible shows the card rather than
            // hiding it.
            visible = isVisible == null || isVisible.booleanValue();
        }
        if ((dirtyFlags & 0x22L) != 0) {
            enabled = isEnabled == null || isEnabled.booleanValue();
        }

        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, buttonLabelText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The listener, which may be null, is passed with the button to
            // InstrumentationCallbacks.setOnClickListenerCalled rather than set directly on the
            // view.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, onClick);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnSave.setEnabled(enabled);
        }
        // The description is applied only when getBuildSdkInt() is at least 4.
        if ((dirtyFlags & 0x21L) != 0 && getBuildSdkInt() >= 4) {
            this.btnSave.setContentDescription(buttonContentDescription);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Visibility applies to the card container, not the button, so hiding it hides the
            // whole save area.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutSave, visible);
        }
    }
}
