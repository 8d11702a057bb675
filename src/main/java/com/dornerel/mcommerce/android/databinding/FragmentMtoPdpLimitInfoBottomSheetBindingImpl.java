/*
 * Binds a bottom sheet layout to four variables: two messages, a quantity and a limit. Each setter
 * stores its value, sets one dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * inputs changed. The comparison of quantity with mtoMaxLimit picks the title message, the
 * resource used for the continue-shopping label and the header-announce flag. The underline on
 * that label is applied only on a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentMtoPdpLimitInfoBottomSheetBindingImpl extends FragmentMtoPdpLimitInfoBottomSheetBinding  {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag, and each value is the view's slot in the
        // bindings array. Slots 3 to 5 hold the close icon, the icon and the go-to-cart button,
        // and mapBindings fills slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.btn_go_to_cart, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMtoPdpLimitInfoBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots is one more than the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMtoPdpLimitInfoBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on means no observable fields are tracked, which is why onFieldChange
        // always returns false. The views must be passed in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvContinueShopping.setTag(null);
        this.tvTitle.setTag(null);
        // This attaches the binding to root, so a later lookup on the same view finds it.
        setRootTag(root);
        // A full invalidation at the end of construction makes the first executeBindings set every
        // view, including the underline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because every mask tested in executeBindings (0x1f,
                // 0x16 and 0x10) contains it. Any variable bits already set are replaced, since a
                // full pass covers them anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set; executeBindings clears the bits when it runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not in this layout. A
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (949 == variableId) {
            setMaxItemMsg((java.lang.String) variable);
        }
        else if (1294 == variableId) {
            setQuantity((java.lang.Integer) variable);
        }
        else if (987 == variableId) {
            setMtoMaxLimit((java.lang.Integer) variable);
        }
        else if (131 == variableId) {
            setBottomSheetMsg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxItemMsg(@Nullable java.lang.String MaxItemMsg) {
        // Bit 0x1 is only in the 0x1f mask, so a new value refreshes the title alone.
        // notifyPropertyChanged informs listeners, and requestRebind schedules executeBindings.
        this.mMaxItemMsg = MaxItemMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(949);
        super.requestRebind();
    }
    @Override
    public void setQuantity(@Nullable java.lang.Integer Quantity) {
        // Bit 0x2 is in both the 0x16 and 0x1f masks, so a quantity change refreshes the label,
        // the announce flag and the title.
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1294);
        super.requestRebind();
    }
    @Override
    public void setMtoMaxLimit(@Nullable java.lang.Integer MtoMaxLimit) {
        // Bit 0x4, like the quantity bit, falls in both masks, because the limit feeds the same
        // comparison.
        this.mMtoMaxLimit = MtoMaxLimit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(987);
        super.requestRebind();
    }
    @Override
    public void setBottomSheetMsg(@Nullable java.lang.String BottomSheetMsg) {
        // Bit 0x8 is only in the 0x1f mask, so it updates the title alone.
        this.mBottomSheetMsg = BottomSheetMsg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field event can mark views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String maxItemMsg = mMaxItemMsg;
        java.lang.Integer quantity = mQuantity;
        java.lang.Integer mtoMaxLimit = mMtoMaxLimit;
        java.lang.String bottomSheetMsg = mBottomSheetMsg;
        java.lang.String tvContinueShoppingGetStringJavaLangStringTvContinueShoppingAndroidStringContinue_shopping_text = null;
        java.lang.String tvTitleQuantityEqMtoMaxLimitTvTitleSetTextBottomSheetMsgTvTitleSetTextMaxItemMsg = null;
        boolean quantityEqMtoMaxLimit = false;
        boolean quantityEqMtoMaxLimitBooleanJavaLangBooleanTrue = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // read quantity == mtoMaxLimit
                quantityEqMtoMaxLimit = quantity == mtoMaxLimit;
            if((dirtyFlags & 0x16L) != 0) {
                if(quantityEqMtoMaxLimit) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
            if((dirtyFlags & 0x1fL) != 0) {
                if(quantityEqMtoMaxLimit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, after setBottomSheetMsg alone the flags are 0x8. Since 0x8 & 0x16 is 0,
            // the label and the announce flag keep their old values, and only the title is
            // recomputed.
            if((dirtyFlags & 0x16L) != 0) {
                // read quantity == mtoMaxLimit ? @string/mto_goto_checkout : @string/continue_shopping_text
                tvContinueShoppingGetStringJavaLangStringTvContinueShoppingAndroidStringContinue_shopping_text = tvContinueShopping.getResources().getString(quantityEqMtoMaxLimit ? R.string.mto_goto_checkout : R.string.continue_shopping_text);
                // read !(quantity == mtoMaxLimit)
                quantityEqMtoMaxLimitBooleanJavaLangBooleanTrue = !quantityEqMtoMaxLimit;
            }

                // read !(quantity == mtoMaxLimit) ? bottomSheetMsg : maxItemMsg
                tvTitleQuantityEqMtoMaxLimitTvTitleSetTextBottomSheetMsgTvTitleSetTextMaxItemMsg = ((!quantityEqMtoMaxLimit) ? (bottomSheetMsg) : (maxItemMsg));
        }

        // The announce flag is the negated comparison, so it is true exactly when the title shows
        // bottomSheetMsg.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinueShopping, tvContinueShoppingGetStringJavaLangStringTvContinueShoppingAndroidStringContinue_shopping_text);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, quantityEqMtoMaxLimitBooleanJavaLangBooleanTrue);
        }
        // Only a full invalidation carries 0x10, so the underline is set at creation or after
        // invalidateAll, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvContinueShopping, true);
        }
        // Any of the five bits reaches here, so every variable change rewrites the title.
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleQuantityEqMtoMaxLimitTvTitleSetTextBottomSheetMsgTvTitleSetTextMaxItemMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxItemMsg
        flag 1 (0x2L): quantity
        flag 2 (0x4L): mtoMaxLimit
        flag 3 (0x8L): bottomSheetMsg
        flag 4 (0x10L): null
    flag mapping end*/
}
