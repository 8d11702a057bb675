/*
 * Binds a substitution row's views to seven variables: a feature flag, a product, a click
 * listener, a past-choice visibility flag, a substitute cart item and two display strings. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Bit 0x80 marks a full refresh and is the only trigger for attaching click handlers and fixed
 * styling. A tap on the row or on its edit button reaches _internalCallbackOnClick, which forwards
 * it to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutSetEditSubstitutionBindingImpl extends LayoutSetEditSubstitutionBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the swap icon's view id to slot 7 of the bindings array; the icon has an id but no
     * bound expression, so only its reference is kept.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_swap_icon, 7);
    }
    /**
     * Root layout taken from slot 0; it receives the row-level click handler and the button text
     * as its content description.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout  mboundView0;
    /**
     * Click callback with source id 1, attached to the root layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    /**
     * Click callback with source id 2, attached to the edit button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public LayoutSetEditSubstitutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and every tagged or id-mapped view into an 8-slot array, slots 0 to 7,
        // before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSetEditSubstitutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed for property changes, which is
        // why onFieldChange always returns false; the slot order in the casts must match the
        // layout's tag numbering.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags mapBindings used to locate each view.
        this.btnEditSub.setTag(null);
        this.editSubGroup.setTag(null);
        this.ivSubProductImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPastChoice.setTag(null);
        this.tvSubDesc.setTag(null);
        this.tvSubTitlePrice.setTag(null);
        // Marks the root as belonging to this binding so the binding can be found from the view.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first pass with bit 0x80
        // attaches them.
        mCallback199 = new OnClickListener(this, 1);
        mCallback200 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone makes every guarded block in executeBindings
                // run, because every mask there includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one that no view update reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch matches a numeric binding id and casts the value, so a value of the wrong
        // type throws ClassCastException; an unknown id returns false.
        if (838 == variableId) {
            setIsSubsV2Enabled((java.lang.Boolean) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1122 == variableId) {
            setPastChoiceVisibility((java.lang.Boolean) variable);
        }
        else if (1727 == variableId) {
            setSubItem((com.dornerel.mcommerce.android.model.CartItem) variable);
        }
        else if (1728 == variableId) {
            setSubItemPriceQty((java.lang.String) variable);
        }
        else if (1737 == variableId) {
            setSubsBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSubsV2Enabled(@Nullable java.lang.Boolean IsSubsV2Enabled) {
        this.mIsSubsV2Enabled = IsSubsV2Enabled;
        synchronized(this) {
            // Bit 0x1 shares mask 0x83 with product, so changing this flag alone recomputes the
            // edit group's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read when a tap happens, so no view is refreshed for this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPastChoiceVisibility(@Nullable java.lang.Boolean PastChoiceVisibility) {
        this.mPastChoiceVisibility = PastChoiceVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1122);
        super.requestRebind();
    }
    @Override
    public void setSubItem(@Nullable com.dornerel.mcommerce.android.model.CartItem SubItem) {
        this.mSubItem = SubItem;
        synchronized(this) {
            // Bit 0x10 refreshes both the image and the description, since both come from this
            // item.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1727);
        super.requestRebind();
    }
    @Override
    public void setSubItemPriceQty(@Nullable java.lang.String SubItemPriceQty) {
        this.mSubItemPriceQty = SubItemPriceQty;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1728);
        super.requestRebind();
    }
    @Override
    public void setSubsBtnText(@Nullable java.lang.String SubsBtnText) {
        this.mSubsBtnText = SubsBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1737);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a setter called during this pass
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so every view in this pass sees one consistent set
        // of values.
        java.lang.Boolean isSubsV2Enabled = mIsSubsV2Enabled;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        OnClick listener = mListener;
        java.lang.Boolean pastChoiceVisibility = mPastChoiceVisibility;
        com.dornerel.mcommerce.android.model.CartItem subItem = mSubItem;
        java.lang.String subItemPriceQty = mSubItemPriceQty;
        java.lang.String subsBtnText = mSubsBtnText;
        java.lang.String subItemName = null;
        boolean productSubV2PreferenceFlag = false;
        java.lang.String subItemImg = null;
        boolean booleanIsSubsV2 = false;

        // Mask 0x83 covers isSubsV2Enabled, product and full refresh; a null product leaves the
        // preference false.
        if ((dirtyFlags & 0x83L) != 0) {


                if (product != null) {
                    // read product.isSubstitutionV2PreferenceSet()
                    productSubV2PreferenceFlag = product.isSubstitutionV2PreferenceSet();
                }
                // Records the preference in bit 0x200 when true or 0x100 when false; only 0x200 is
                // tested later.
                if((dirtyFlags & 0x83L) != 0) {
                    if(productSubV2PreferenceFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // The feature flag is unboxed only when the preference is set; safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read safeUnbox(isSubsV2Enabled)
            booleanIsSubsV2 = androidx.databinding.ViewDataBinding.safeUnbox(isSubsV2Enabled);
        }

        // A null subItem yields a null name and image URL, which are passed to the adapters
        // unchanged.
        if ((dirtyFlags & 0x90L) != 0) {
            // read subItem.name
            subItemName = (subItem != null) ? subItem.getName() : null;
            // read subItem.imageUrl
            subItemImg = (subItem != null) ? subItem.getImageUrl() : null;
        }

        boolean isSubV2TitlePrice = false;
        // Example: flag true and preference true set 0x200 and show the group; a false preference
        // skips the unbox, so the result is false and the group hides; a null flag unboxes to
        // false with the same result.
        if ((dirtyFlags & 0x83L) != 0) {

                // read (isSubsV2Enabled)&&(productSubV2PreferenceFlag)
                isSubV2TitlePrice = (booleanIsSubsV2) && (productSubV2PreferenceFlag);
        }

        // Only a full refresh attaches the debounced click handlers, the button announcements, the
        // underline and the description's unselected state; later variable changes do not reapply
        // them.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnEditSub, mCallback200);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnEditSub, true);
            CustomBindingAdapters.setUnderline(this.btnEditSub, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView0, mCallback199);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.tvSubDesc, false);
        }
        // Mask 0xc0 keeps the button text and the root's content description equal.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEditSub, subsBtnText);
            if (getBuildSdkInt() >= 4) { this.mboundView0.setContentDescription(subsBtnText); }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Shows or hides the edit group from the combined value computed above.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editSubGroup, isSubV2TitlePrice);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubProductImage, subItemImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDesc, subItemName);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Passes the boxed Boolean as is, so this adapter decides what a null does.
            CustomBindingAdapters.setVisibility(this.tvPastChoice, pastChoiceVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Mask 0xa0 sets the price and quantity string verbatim.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitlePrice, subItemPriceQty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Listener and product are read at tap time, not bind time, so a later setProduct affects
        // the next tap without any rebind.
        OnClick listener = mListener;


        // Source ids match the ones given to the two callbacks; both make the same call with index
        // 0 and CARTV2_SUBSTITUTION, so the row and the button act alike, and a null listener
        // makes taps do nothing.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(product, 0, "CARTV2_SUBSTITUTION", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSubsV2Enabled
        flag 1 (0x2L): product
        flag 2 (0x4L): listener
        flag 3 (0x8L): pastChoiceVisibility
        flag 4 (0x10L): subItem
        flag 5 (0x20L): subItemPriceQty
        flag 6 (0x40L): subsBtnText
        flag 7 (0x80L): null
        flag 8 (0x100L): product.isSubstitutionV2PreferenceSet() is false
        flag 9 (0x200L): product.isSubstitutionV2PreferenceSet() is true
    flag mapping end*/
}
