/*
 * Fills one refunded-item row from two bound objects: a RefundedItemUiModel supplies the
 * description, price and quantity text, and a NewRefundOrderViewModel supplies the item-code map
 * used to choose the image URL. The setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies those bits, clears them and rewrites only the
 * views whose inputs changed. Only the view model is registered for property-change events, so a
 * change inside the ui model appears only after setModel is called again. The constructor ends
 * with invalidateAll, so the first pass binds every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutRefundedItemsDetailsBindingImpl extends LayoutRefundedItemsDetailsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; mapBindings finds each one by id
        // and puts it in the given slot of its array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The refunded label has no expression, so it is found by id and placed in slot 5, which
        // the constructor passes to the superclass as its fourth text view.
        sViewsWithIds.put(R.id.refundItemRefundedTextView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRefundedItemsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 is an image view, and slots 2 to 5 are text views, with slot 5
        // being the label found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutRefundedItemsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refundItemDescTextView.setTag(null);
        this.refundItemPriceTextView.setTag(null);
        this.refundItemQuantityTextView.setTag(null);
        this.refundedItemImageView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, and this call narrows it to the full-rebind bit so that
        // the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x8 is in both masks used by executeBindings (0xf and 0xa), so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is the generic entry point for setting a variable by id. Id 975 goes to setModel and id
     * 1888 goes to setViewModel. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel Model) {
        // The model is stored but not passed to updateRegistration, so its own property changes
        // mark nothing dirty. Bit 0x2 makes both the texts and the image refresh on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel) {
        // Registering at local slot 0 moves the change listener from any earlier view model to
        // this one. Its property changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside 0xf but not 0xa, so replacing the view model refreshes only the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel ViewModel, int fieldId) {
        // Field id 0 means every property of the view model changed; it is handled like replacing
        // the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 852) {
            // Property 852 sets bit 0x4, which only the 0xf image mask contains. This change
            // therefore refreshes the image but not the texts.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.refundorderdetails.uimodel.RefundedItemUiModel model = mModel;
        @Nullable java.lang.String modelItemPrice = null;
        com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel viewModel = mViewModel;
        @Nullable java.lang.String modelItemDescription = null;
        @Nullable java.util.Map<java.lang.String, java.lang.String> viewModelItemCodeMap = null;
        @Nullable java.lang.String modelItemCode = null;
        @Nullable java.lang.String refundItemQuantityTextViewAndroidStringRefundOrderItemQuantityDescModelItemQuantityString = null;
        @Nullable java.lang.String modelItemQuantity = null;
        @Nullable java.lang.String modelItemQuantitySubstringInt3StringNull = null;
        @Nullable java.lang.String refundItemPriceTextViewModelItemPriceString = null;
        @Nullable java.lang.String refundItemDescTextViewModelItemDescriptionString = null;
        @Nullable java.lang.String viewModelItemCodeMapModelItemCode = null;
        @Nullable java.lang.String modelGetImageUrlViewModelItemCodeMapModelItemCode = null;

        // 0xf covers all four input bits, so the image URL is recomputed after any change. For
        // example, dirty 0x4 from property 852 enters this block but fails the 0xa check below.
        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.itemCode
                    modelItemCode = model.getItemCode();
                }


                if (viewModel != null) {
                    // read viewModel.itemCodeMap
                    viewModelItemCodeMap = viewModel.getItemCodeMap();
                }


                // With no view model or no map, the lookup result stays null, and getImageUrl is
                // still called with null when a model exists. With no model, the image adapter
                // receives a null URL.
                if (viewModelItemCodeMap != null) {
                    // read viewModel.itemCodeMap.get(model.itemCode)
                    viewModelItemCodeMapModelItemCode = viewModelItemCodeMap.get(modelItemCode);
                }
                if (model != null) {
                    // read model.getImageUrl(viewModel.itemCodeMap.get(model.itemCode))
                    modelGetImageUrlViewModelItemCodeMapModelItemCode = model.getImageUrl(viewModelItemCodeMapModelItemCode);
                }

        }
        // 0xa is the full-rebind bit 0x8 plus the model bit 0x2, because the text values depend
        // only on the model.
        if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.itemPrice
                    modelItemPrice = model.getItemPrice();
                    // read model.itemDescription
                    modelItemDescription = model.getItemDescription();
                    // read model.itemQuantity
                    modelItemQuantity = model.getItemQuantity();
                }


                // read modelItemPrice == null
                boolean modelItemPriceNull = (modelItemPrice) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelItemPriceNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read modelItemPrice != null ? modelItemPrice : ""
                refundItemPriceTextViewModelItemPriceString = ((modelItemPrice != null) ? (modelItemPrice) : (""));


                // read modelItemDescription == null
                boolean modelItemDescriptionNull = (modelItemDescription) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelItemDescriptionNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read modelItemDescription != null ? modelItemDescription : ""
                refundItemDescTextViewModelItemDescriptionString = ((modelItemDescription != null) ? (modelItemDescription) : (""));


                // read modelItemQuantity == null
                boolean modelItemQuantityNull = (modelItemQuantity) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelItemQuantityNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The content description drops the first three characters of the quantity string.
                // For "abc12" the formatted argument is "12", while the visible text keeps the
                // whole string.
                if (modelItemQuantity != null) {
                    // read modelItemQuantity.substring(3)
                    modelItemQuantitySubstringInt3StringNull = modelItemQuantity.substring(3);
                }


                // read modelItemQuantitySubstringInt3StringNull == null
                boolean modelItemQuantitySubstringInt3StringNullNull = (modelItemQuantitySubstringInt3StringNull) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelItemQuantitySubstringInt3StringNullNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read modelItemQuantitySubstringInt3StringNull != null ? modelItemQuantitySubstringInt3StringNull : ""
                java.lang.String modelItemQuantitySubstringInt3StringNullString = ((modelItemQuantitySubstringInt3StringNull != null) ? (modelItemQuantitySubstringInt3StringNull) : (""));


                // read modelItemQuantity != null ? modelItemQuantity : ""
                modelItemQuantity = ((modelItemQuantity != null) ? (modelItemQuantity) : (""));



                // read getResources().getString(R.string.refund_order_item_quantity_desc, modelItemQuantitySubstringInt3StringNullString)
                refundItemQuantityTextViewAndroidStringRefundOrderItemQuantityDescModelItemQuantityString = refundItemQuantityTextView.getResources().getString(R.string.refund_order_item_quantity_desc, modelItemQuantitySubstringInt3StringNullString);
        }
        // Null strings have already been replaced with "" before they reach the text adapters.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemDescTextView, refundItemDescTextViewModelItemDescriptionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemPriceTextView, refundItemPriceTextViewModelItemPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemQuantityTextView, modelItemQuantity);
            // setContentDescription exists from API level 4, hence the build check.
            if (getBuildSdkInt() >= 4) {
                this.refundItemQuantityTextView.setContentDescription(refundItemQuantityTextViewAndroidStringRefundOrderItemQuantityDescModelItemQuantityString);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The image URL goes through a project binding adapter and is rebound after any of the
            // four input bits.
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.refundedItemImageView, modelGetImageUrlViewModelItemCodeMapModelItemCode);
        }
    }
}
