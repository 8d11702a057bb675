/*
 * Binds the product-detail add area. It reads the product and its stock state from the
 * product-details view model, and the button labels and a select-weight CTA flag from the main
 * view model. From these it decides which of the out-of-stock text, the included quantity buttons,
 * the select-weight button and the weight stepper are visible. Setters and property callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, adds derived bits as it computes values, and applies only the updates whose mask matches.
 * The included quantity-button binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.BaseWeightStepperViewKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

public class ProductDetailAddBtnLayoutBindingImpl extends ProductDetailAddBtnLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The root at index 0 includes add_button_layout, whose
        // binding goes in slot 4, which is why the constructor casts bindings[4] to
        // AddButtonLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"add_button_layout"},
            new int[] {4},
            new int[] {R.layout.add_button_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductDetailAddBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the five slots that the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductDetailAddBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the included layout, 1 is the main view model and
        // 2 is the product view model. onFieldChange switches on the same ids.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.AddButtonLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.dornerel.coreui.customviews.SelectWeightStepperView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outOfStockTextView.setTag(null);
        // Registers the include as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.quantityButtonLayout);
        this.selectWeightButton.setTag(null);
        this.selectWeightStepper.setTag(null);
        // Stores this binding on the root, so bind(view) on that root can return it.
        setRootTag(root);
        // Sets the full-rebind bit before the first frame, so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask that executeBindings tests (0x13a, 0x1c4, 0x184,
                // 0x144 and 0x100 itself). A full invalidation therefore recomputes and reapplies
                // everything, including the fixed heights.
                mDirtyFlags = 0x100L;
        }
        quantityButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here too.
        if (quantityButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 922 and 1874 select the two view-model setters. Any other id returns false, telling
        // the caller the variable was not taken.
        if (922 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Moves observation of local field 1 to the new object, so that model's property changes
        // reach onChangeMainViewModel. A null model is stored and read as null.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x13a, so a new main model recomputes only the label and CTA
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(922);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel) {
        // Moves observation of local field 2, whose changes then reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0x1c4, 0x184 and 0x144, so a new product model refreshes
            // stock, weights and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include also receives the owner, so its LiveData-backed bindings update.
        this.quantityButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuantityButtonLayout((com.dornerel.mcommerce.android.databinding.AddButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuantityButtonLayout(com.dornerel.mcommerce.android.databinding.AddButtonLayoutBinding QuantityButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Each recognised property id sets its own bit: 62 sets 0x8, 1220 sets 0x10 and 1250 sets
        // 0x20. All three lie inside 0x13a, so any of them refreshes the select-weight label.
        // Unknown ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1220) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1250) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel, int fieldId) {
        // Property 1240 sets 0x40, which lies in 0x144 and 0x1c4 (stock text and visibility) but
        // not in 0x184. Property 1219 sets 0x80, which lies in 0x184 and 0x1c4 (weights and
        // visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1240) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1219) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. Changes made while binding
        // runs then set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel mainViewModel = mMainViewModel;
        ProductDetailsViewModel viewModel = mViewModel;

        boolean mainViewModelAdobeSelectWeightCta = false;
        // Mask 0x13a is 0x100, 0x20, 0x10, 0x8 and 0x2 combined. The flag's value then chooses
        // which label is fetched: true adds 0x400000 (the add-button label), false adds 0x200000
        // (the select-weight label).
        if ((dirtyFlags & 0x13aL) != 0) {
            if (mainViewModel != null) {
                mainViewModelAdobeSelectWeightCta = mainViewModel.getAdobeSelectWeightCta();
            }
            if (mainViewModelAdobeSelectWeightCta) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
        }

        ProductObject viewModelProduct = null;
        String viewModelProductProductId = null;
        double viewModelProductWeightIncrement = 0.0;
        float cartWeight = 0.0F;
        float maxWeight = 0.0F;
        boolean viewModelProductOutOfStock = false;
        boolean productInStock = false;
        // Mask 0x1c4 covers stock and visibility. The inner mask 0x184 also covers weights. With
        // no model or no product, the product id stays null when passed to Settings.
        if ((dirtyFlags & 0x1c4L) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelProduct = viewModel.getProduct();
                }
                Double weightIncrement = null;
                if (viewModelProduct != null) {
                    weightIncrement = viewModelProduct.getWeightIncrement();
                    viewModelProductProductId = viewModelProduct.getProductId();
                }
                // safeUnbox turns a null increment into 0.0.
                viewModelProductWeightIncrement = ViewDataBinding.safeUnbox(weightIncrement);
                cartWeight = Settings.getCartWeightByProductId(viewModelProductProductId);
                maxWeight = Settings.getMaxWeightByProductId(viewModelProductProductId);
            }
            if (viewModel != null) {
                viewModelProductOutOfStock = viewModel.getProductOutOfStock();
            }
            productInStock = !viewModelProductOutOfStock;
            // In stock adds 0x101400. This enables the cart-weight block below and the 0x1000 and
            // 0x400 tests inside it.
            if (productInStock) {
                dirtyFlags |= 0x101400L;
            }
            else {
                dirtyFlags |= 0x80a00L;
            }
        }

        String mainViewModelProductSelectWeightLabel = null;
        if ((dirtyFlags & 0x200000L) != 0 && mainViewModel != null) {
            mainViewModelProductSelectWeightLabel = mainViewModel.getProductSelectWeightLabel();
        }

        // The quantity buttons show only while the product has no weight in the cart,
        // the weight stepper only while it has some.
        boolean showQuantityButton = false;
        boolean hasCartWeight = false;
        boolean noCartWeight = false;
        if ((dirtyFlags & 0x101400L) != 0) {
            if (viewModel != null) {
                viewModelProduct = viewModel.getProduct();
            }
            // The product is fetched again because only the 0x184 block set it. For example, if
            // only 0x40 is dirty, that block is skipped and both the product and the id are still
            // null here.
            cartWeight = Settings.getCartWeightByProductId(viewModelProduct != null ? viewModelProduct.getProductId() : viewModelProductProductId);
            // Example: an in-stock product with cart weight 0.0 gives showQuantityButton true and
            // noCartWeight true. With cart weight 1.5, hasCartWeight is true, so the stepper shows
            // and the quantity buttons hide.
            showQuantityButton = (dirtyFlags & 0x1000L) != 0 && cartWeight == 0.0F;
            if ((dirtyFlags & 0x100400L) != 0) {
                hasCartWeight = cartWeight > 0.0F;
                if ((dirtyFlags & 0x400L) != 0) {
                    noCartWeight = !hasCartWeight;
                }
            }
        }

        String mainViewModelProductAddButtonLabel = null;
        if ((dirtyFlags & 0x400000L) != 0 && mainViewModel != null) {
            mainViewModelProductAddButtonLabel = mainViewModel.getProductAddButtonLabel();
        }

        int selectWeightButtonVisibility = View.GONE;
        int selectWeightStepperVisibility;
        if ((dirtyFlags & 0x1c4L) != 0) {
            // Out of stock forces all three flags false. This hides the quantity buttons, the
            // stepper and the select button whatever the cart weight is.
            if (!productInStock) {
                noCartWeight = false;
                showQuantityButton = false;
                hasCartWeight = false;
            }
            if (noCartWeight) {
                // Bit 0x4000 gates the hideAddButtonShowSelectWeight query below. The model is
                // asked only when the product is in stock and has no cart weight.
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            dirtyFlags |= hasCartWeight ? 0x10000L : 0x8000L;
            selectWeightStepperVisibility = hasCartWeight ? View.VISIBLE : View.GONE;
        }
        else {
            selectWeightStepperVisibility = 0;
            showQuantityButton = false;
            noCartWeight = false;
        }

        String selectWeightButtonLabel = null;
        if ((dirtyFlags & 0x13aL) != 0) {
            // Chooses the add-button label when the CTA flag is true and the select-weight label
            // otherwise. Only the chosen label was fetched above.
            selectWeightButtonLabel = mainViewModelAdobeSelectWeightCta ? mainViewModelProductAddButtonLabel : mainViewModelProductSelectWeightLabel;
        }

        boolean hideAddButtonShowSelectWeight = false;
        if ((dirtyFlags & 0x4000L) != 0 && viewModel != null) {
            hideAddButtonShowSelectWeight = viewModel.hideAddButtonShowSelectWeight();
        }
        // The select button becomes VISIBLE only when the product is in stock, has no cart weight
        // and the model asks for it. Otherwise it stays at the GONE set earlier.
        if ((dirtyFlags & 0x1c4L) != 0) {
            if (!noCartWeight) {
                hideAddButtonShowSelectWeight = false;
            }
            dirtyFlags |= hideAddButtonShowSelectWeight ? 0x40000L : 0x20000L;
            if (hideAddButtonShowSelectWeight) {
                selectWeightButtonVisibility = View.VISIBLE;
            }
        }
        else {
            selectWeightButtonVisibility = 0;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full invalidation, setting all four views to the height_48 dimension
            // read from their resources.
            DataBindingAdapter.setLayoutHeight(this.outOfStockTextView, this.outOfStockTextView.getResources().getDimension(R.dimen.height_48));
            DataBindingAdapter.setLayoutHeight(this.quantityButtonLayout.getRoot(), getRoot().getResources().getDimension(R.dimen.height_48));
            DataBindingAdapter.setLayoutHeight(this.selectWeightButton, this.selectWeightButton.getResources().getDimension(R.dimen.height_48));
            DataBindingAdapter.setLayoutHeight(this.selectWeightStepper, this.selectWeightStepper.getResources().getDimension(R.dimen.height_48));
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Runs on mask 0x144: full invalidation, a new product model or property 1240.
            CustomBindingAdaptersKt.setVisibility(this.outOfStockTextView, viewModelProductOutOfStock);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.quantityButtonLayout.getRoot(), showQuantityButton);
            this.selectWeightButton.setVisibility(selectWeightButtonVisibility);
            this.selectWeightStepper.setVisibility(selectWeightStepperVisibility);
        }
        if ((dirtyFlags & 0x13aL) != 0) {
            // View.setContentDescription exists from API level 4. The same label is also used as
            // the button text and as the stepper's add label.
            if (getBuildSdkInt() >= 4) {
                this.selectWeightButton.setContentDescription(selectWeightButtonLabel);
            }
            TextViewBindingAdapter.setText(this.selectWeightButton, selectWeightButtonLabel);
            this.selectWeightStepper.setAddButtonLabel(selectWeightButtonLabel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Runs on mask 0x184. It pushes the Settings values looked up by product id, plus the
            // product's weight increment, into the stepper.
            BaseWeightStepperViewKt.setMaxWeight(this.selectWeightStepper, maxWeight);
            BaseWeightStepperViewKt.setWeight(this.selectWeightStepper, cartWeight);
            this.selectWeightStepper.setWeightIncrement(viewModelProductWeightIncrement);
        }
        // Runs the include's pending bindings after this binding's own updates.
        executeBindingsOn(quantityButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
