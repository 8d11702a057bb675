/*
 * Concrete binding for the cart savings layout that keeps one dirty bit per variable plus an
 * invalidate-all bit. In executeBindings it recomputes and sets only the texts whose inputs
 * changed. tvCartSavings shows cartSaving unchanged, and tvSubValue shows cartSubValue formatted
 * with the cartv2_dollar string resource. tvCartSavingsValue shows cartSavingValue formatted with
 * either cartv2_dollar_discount or cartv2_dollar, as showNegativeValue picks. Each setter stores
 * its value, sets its bit, notifies the property id and requests a rebind, so several setters
 * called in a row are applied in one pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutCartSavingsV2BindingImpl extends LayoutCartSavingsV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup table here: every view of this layout is reached through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCartSavingsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCartSavingsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is root 0, tvCartSavings 1, tvSubValue 2, tvCartSavingsValue 3, which differs
        // from the parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root ConstraintLayout has no public field, so it is kept here so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCartSavings.setTag(null);
        this.tvCartSavingsValue.setTag(null);
        this.tvSubValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; every mask tested in executeBindings includes
                // it, so a full rebind refreshes all three texts.
                mDirtyFlags = 0x10L;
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
        // Returns true for the four property ids, the same ids each setter notifies, and false for
        // any other id; a value of the wrong type throws ClassCastException.
        if (199 == variableId) {
            setCartSubValue((java.lang.String) variable);
        }
        else if (193 == variableId) {
            setCartSaving((java.lang.String) variable);
        }
        else if (1574 == variableId) {
            setShowNegativeValue((java.lang.Boolean) variable);
        }
        else if (194 == variableId) {
            setCartSavingValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartSubValue(@Nullable java.lang.String CartSubValue) {
        this.mCartSubValue = CartSubValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setCartSaving(@Nullable java.lang.String CartSaving) {
        this.mCartSaving = CartSaving;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setShowNegativeValue(@Nullable java.lang.Boolean ShowNegativeValue) {
        this.mShowNegativeValue = ShowNegativeValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1574);
        super.requestRebind();
    }
    @Override
    public void setCartSavingValue(@Nullable java.lang.String CartSavingValue) {
        this.mCartSavingValue = CartSavingValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and reset the flags under the lock, so setter calls made during this pass mark bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the same value is used throughout the pass.
        java.lang.String cartSubValue = mCartSubValue;
        java.lang.String cartSaving = mCartSaving;
        java.lang.Boolean showNegativeValue = mShowNegativeValue;
        java.lang.String cartSavingValue = mCartSavingValue;
        String cartSubValueTvSubValueAndroidStringCartv2DollarMCartSubValueJava = null;
        String ifShowNegativeValueSafeUnboxShowNegativeValue5CartSavingValueTvCartSavingsValueAndroidStringCartv2Dollar0ViewDataBindingSafeUnboxShowNegativeValue322 = null;
        String tvCartSavingsValueAndroidStringCartv2DollarDiscountCartSavingValueJavaLangStringCartSavingValue = null;
        boolean showNegativeValueJavaLangBooleanFalseViewDataBindingSafeUnboxShowNegativeValue = false;

        // Mask 0x11 is cartSubValue (0x1) or invalidate all (0x10); the cartv2_dollar resource is
        // the format pattern and cartSubValue its one argument.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read tvSubValue.getResources().getString(R.string.cartv2_dollar)
                    cartSubValueTvSubValueAndroidStringCartv2DollarMCartSubValueJava = String.format(tvSubValue.getResources().getString(R.string.cartv2_dollar), cartSubValue);
        }
        // Mask 0x1c covers showNegativeValue (0x4), cartSavingValue (0x8) and invalidate all
        // (0x10), since the text depends on both variables, and safeUnbox turns a null Boolean
        // into false. Example: after setShowNegativeValue(true), the flags include 0x4 and the
        // flag unboxes to true, so the cartv2_dollar_discount pattern is formatted with
        // cartSavingValue. With false or null, the cartv2_dollar pattern is used.
        if ((dirtyFlags & 0x1cL) != 0) {
                    // read ViewDataBinding.safeUnbox(showNegativeValue)
                    showNegativeValueJavaLangBooleanFalseViewDataBindingSafeUnboxShowNegativeValue = androidx.databinding.ViewDataBinding.safeUnbox(showNegativeValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(showNegativeValueJavaLangBooleanFalseViewDataBindingSafeUnboxShowNegativeValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(showNegativeValue) ? tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar_discount) : tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar)
                ifShowNegativeValueSafeUnboxShowNegativeValue5CartSavingValueTvCartSavingsValueAndroidStringCartv2Dollar0ViewDataBindingSafeUnboxShowNegativeValue322 = ((showNegativeValueJavaLangBooleanFalseViewDataBindingSafeUnboxShowNegativeValue) ? (tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar_discount)) : (tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(showNegativeValue) ? tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar_discount) : tvCartSavingsValue.getResources().getString(R.string.cartv2_dollar),cartSavingValue
                tvCartSavingsValueAndroidStringCartv2DollarDiscountCartSavingValueJavaLangStringCartSavingValue = String.format(ifShowNegativeValueSafeUnboxShowNegativeValue5CartSavingValueTvCartSavingsValueAndroidStringCartv2Dollar0ViewDataBindingSafeUnboxShowNegativeValue322, cartSavingValue);
        }
        // Mask 0x12 is cartSaving (0x2) or invalidate all; this text is set without formatting.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartSavings, cartSaving);
        }
        // Same mask as the computation above, so the formatted text set here was computed in this
        // pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCartSavingsValue, tvCartSavingsValueAndroidStringCartv2DollarDiscountCartSavingValueJavaLangStringCartSavingValue);
        }
        // Same 0x11 mask as the formatting step, so a change to any other variable leaves
        // tvSubValue untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubValue, cartSubValueTvSubValueAndroidStringCartv2DollarMCartSubValueJava);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartSubValue
        flag 1 (0x2L): cartSaving
        flag 2 (0x4L): showNegativeValue
        flag 3 (0x8L): cartSavingValue
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): R.string.cartv2_dollar
        flag 6 (0x40L): R.string.cartv2_dollar_discount
    flag mapping end*/
}
