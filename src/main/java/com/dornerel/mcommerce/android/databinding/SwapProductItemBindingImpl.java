/*
 * Concrete data binding for the swap product card. Its setters store values and raise bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits and pushes only the affected
 * values into the views. Bit 0x80 (swapProduct) drives the image, title and card content
 * description, bit 0x40 (price) drives the price view, and bit 0x100 covers one-time setup: the
 * ripple, the stepper click listener and a stepper maximum of 20. mDirtyFlags is read and written
 * under synchronized(this), because setters and the binding pass may run on different threads.
 * Clicks on the stepper come back through _internalCallbackOnClick, which calls the view model's
 * haptic feedback method.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class SwapProductItemBindingImpl extends SwapProductItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes is null; sViewsWithIds lists views that have an id but no
     * binding expression and so carry no binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // priceForEach2 is found by its id and stored at index 6 of the bindings array; the other
        // six views are found by tag at indices 0 to 5.
        sViewsWithIds.put(R.id.priceForEach2, 6);
    }
    // variables
    private final android.view.View.OnClickListener mCallback183;

    /**
     * mapBindings walks the view tree and fills an array of 7 slots, which the private constructor
     * unpacks by index.
     */
    public SwapProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the local field count: one slot, id 0, used to observe the view
     * model.
     */
    private SwapProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.mcommerce.android.customviews.ProductPriceView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAStepperView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views; priceForEach2 is left
        // out because it was found by id, not by tag.
        this.dealsCardview.setTag(null);
        this.itemParentLayout.setTag(null);
        this.pricePerEach.setTag(null);
        this.productImageNewDesign.setTag(null);
        this.productTitle.setTag(null);
        this.swapStepperV2.setTag(null);
        // Tags the root so a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback183 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. invalidateAll replaces the initial all-ones flags with 0x100,
        // so the first pass runs the static setup and the swapProduct block, which sees a null
        // swapProduct until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any bits raised before this call are dropped, and only
                // the static bit remains.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due; the lock matches the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps generated variable ids to setters and returns false for an unknown id. A null
        // passed for a boolean, int or double id fails while unboxing with a NullPointerException.
        if (769 == variableId) {
            setIsArProductInProductList((boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
        }
        else if (1228 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (571 == variableId) {
            setExpandCard((boolean) variable);
        }
        else if (450 == variableId) {
            setDisplaySelectInStepper((boolean) variable);
        }
        else if (1222 == variableId) {
            setPrice((double) variable);
        }
        else if (1773 == variableId) {
            setSwapProduct((com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is raised and no rebind is requested.
     */
    public void setIsArProductInProductList(boolean IsArProductInProductList) {
        this.mIsArProductInProductList = IsArProductInProductList;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
    }
    public void setExpandCard(boolean ExpandCard) {
        this.mExpandCard = ExpandCard;
    }
    public void setDisplaySelectInStepper(boolean DisplaySelectInStepper) {
        this.mDisplaySelectInStepper = DisplaySelectInStepper;
    }
    /**
     * Marks bit 0x40, notifies observers of property 1222, then requests a rebind. The next pass
     * runs bindPrice, because 0x40 falls inside the 0x140 mask.
     */
    public void setPrice(double Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1222);
        super.requestRebind();
    }
    /**
     * Marks 0x80; the next pass rereads imageUrl and name from the new object, or binds null for
     * both when it is null.
     */
    public void setSwapProduct(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel SwapProduct) {
        this.mSwapProduct = SwapProduct;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1773);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // updateRegistration on slot 0 stops observing the previous view model and starts
        // observing this one, so its changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 raises bit 0x1 and returns true so the framework schedules a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // raises bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the pass uses one consistent set of values
        // even if a setter runs meanwhile.
        double price = mPrice;
        com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel swapProduct = mSwapProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String swapProductImageUrl = null;
        java.lang.String swapProductName = null;

        // 0x180 is swapProduct (0x80) or static (0x100). For example, flags 0x80 after
        // setSwapProduct give 0x80 & 0x180 = 0x80, so this block runs.
        if ((dirtyFlags & 0x180L) != 0) {

                if (swapProduct != null) {
                    // read this_.swapProduct.imageUrl
                    swapProductImageUrl = swapProduct.getImageUrl();
                    // read this_.swapProduct.name
                    swapProductName = swapProduct.getName();
                }

                // read android.os.Build.VERSION.SDK_INT
                int getBuildSdkInt = androidx.databinding.ViewDataBinding.getBuildSdkInt();

            // setContentDescription is applied only on API level 4 or higher, and uses the swap
            // product's name, which may be null.
            if (getBuildSdkInt >= 4) {
                    this.dealsCardview.setContentDescription(swapProductName);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                    // The image URL and name go to the project's image and text adapters; both
                    // receive null when swapProduct is null.
                    com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.productImageNewDesign, swapProductImageUrl);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, swapProductName);
            }
        }
        // Bit 0x100 is raised only by invalidateAll, so this setup runs on the first pass and
        // after any later invalidateAll, not on ordinary setter updates.
        if ((dirtyFlags & 0x100L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.itemParentLayout, true);
                // Attaches mCallback183, whose source id 1 routes clicks to
                // _internalCallbackOnClick, through the instrumentation callback helper.
                InstrumentationCallbacks.setOnClickListenerCalled(this.swapStepperV2, mCallback183);
                // Caps the stepper at a quantity of 20.
                com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.swapStepperV2, (int) 20);
        }
        // 0x140 is price (0x40) or static (0x100), so price is also bound during the initial pass.
        // With flags 0x100 it binds the default 0.0 until setPrice is called.
        if ((dirtyFlags & 0x140L) != 0) {
                com.dornerel.mcommerce.android.customviews.ProductPriceViewKt.bindPrice(this.pricePerEach, price);
        }
    }

    /**
     * Handles clicks from mCallback183. There is only one callback, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;



        // mViewModel is read once into a local so a concurrent setViewModel(null) cannot clear it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Nothing happens on click while no view model is set.
            viewModel.addToCartHapticFeedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x40L: price
        0x80L: swapProduct
        0x100L: bindings that do not depend on a variable
    flag mapping end*/
}
