/*
 * Binds one in-store purchase product row. Model changes push the product image, name, prices,
 * quantity and accessibility descriptions onto the views, while the main view model and position
 * matter only when the row is tapped. Setters record a dirty bit under the object's lock and
 * request a rebind, and executeBindings consumes all pending bits in one pass. The main view model
 * is registered as observable field 0, so its own property changes also mark the binding dirty.
 * One root click callback opens product details when both the view model and the model are set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInstorePurchaseProductsBindingImpl extends ItemInstorePurchaseProductsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is found through layout tags, so no extra id-to-slot table is needed.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback630;

    public ItemInstorePurchaseProductsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root ConstraintLayout at index 0 and the five child views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInstorePurchaseProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: slot 0 tracks mainViewModel through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textProductName.setTag(null);
        this.textProductPrice.setTag(null);
        this.textProductQuantity.setTag(null);
        this.textProductStrikeOffPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback630 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers both the model-driven block (mask 0xa) and the listener
                // block (mask 0x8).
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
        // Ids not listed return false, so the caller knows this layout has no such variable.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1201 == variableId) {
            // The cast unboxes the argument, so this id needs a non-null Integer.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel Model) {
        // Bit 0x2 is in mask 0xa, so any new model, null included, refreshes every model-driven
        // view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Swaps the object watched in field slot 0, dropping the watch on the previous view model
        // before watching the new one. Later changes on it arrive through onFieldChange.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only field id 0 sets the view-model bit and returns true, which the binding treats as
        // needing a rebind. Any other field id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass flags
            // a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel model = mModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        int position = mPosition;

        // With a null model, every text and description stays null and showReducedPrice stays
        // false, so the strike-off price is hidden.
        java.lang.String modelItemStrikeOffPriceContentDesc = null;
        java.lang.String modelItemQuantity = null;
        boolean modelShowReducedPrice = false;
        SpannableString modelItemStrikeOffPrice = null;
        java.lang.String modelItemName = null;
        java.lang.String modelProductName = null;
        java.lang.String modelContentDesc = null;
        java.lang.String modelItemPrice = null;
        java.lang.String modelImageURL = null;
        java.lang.String modelItemPriceContentDesc = null;

        // 0xa is model (0x2) plus full rebind (0x8). A change to mainViewModel or position alone
        // skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                if (model != null) {
                    // read model.itemStrikeOffPriceContentDesc
                    modelItemStrikeOffPriceContentDesc = model.getItemStrikeOffPriceContentDesc();
                    // read model.itemName
                    modelItemName = model.getItemName();
                    // read model.itemStrikeOffPrice
                    modelItemStrikeOffPrice = model.getItemStrikeOffPrice();
                    // read model.itemQuantity
                    modelItemQuantity = model.getItemQuantity();
                    // read model.itemPrice
                    modelItemPrice = model.getItemPrice();
                    // read model.productName
                    modelProductName = model.getProductName();
                    // read model.imageURL
                    modelImageURL = model.getImageURL();
                    // read model.contentDesc
                    modelContentDesc = model.getContentDesc();
                    // read model.itemPriceContentDesc
                    modelItemPriceContentDesc = model.getItemPriceContentDesc();
                    // read model.showReducedPrice()
                    modelShowReducedPrice = model.showReducedPrice();
                }

        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The image URL goes through the product image binding adapter and may be null when
            // the model is.
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.imgProduct, modelImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductName, modelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductPrice, modelItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductQuantity, modelItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProductStrikeOffPrice, modelItemStrikeOffPrice);
            // The boolean visibility adapter shows the strike-off price only when showReducedPrice
            // is true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textProductStrikeOffPrice, modelShowReducedPrice);
            // setContentDescription exists only from API level 4, so builds below that skip the
            // descriptions.
            if (getBuildSdkInt() >= 4) {
                // The row root reads out the item name, while the price, quantity and strike-off
                // views each carry their own description.
                this.mboundView0.setContentDescription(modelItemName);
                this.textProductPrice.setContentDescription(modelItemPriceContentDesc);
                this.textProductQuantity.setContentDescription(modelContentDesc);
                this.textProductStrikeOffPrice.setContentDescription(modelItemStrikeOffPriceContentDesc);
            }
        }
        // The listener and the button announcement are attached only on a full rebind, since
        // neither depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback630);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel model = mModel;
        // mainViewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        // position
        int position = mPosition;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // Both must be set, otherwise the tap does nothing. The model is converted to a product
        // model and opened with the current position and four false flags.
        if (mainViewModelJavaLangObjectNull && modelJavaLangObjectNull) {



            mainViewModel.openProductDetails(model.convertItemToProductModel(), position, false, false, false, false);
        }
    }
}
