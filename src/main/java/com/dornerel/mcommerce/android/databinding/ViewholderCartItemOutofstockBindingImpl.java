/*
 * Binds one out-of-stock cart row. A product, its list position and a main view model arrive
 * through the setters or setVariable. Each setter ORs a dirty bit and requests a rebind, and
 * executeBindings later reads the bits once, derives texts, colours and visibilities from the
 * product, and writes them to the views. The view model is the only observed field, so its change
 * notifications also mark the row dirty. Position and view model drive no view directly; they are
 * read only when one of the two click listeners fires, and that call is routed by source id to the
 * view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderCartItemOutofstockBindingImpl extends ViewholderCartItemOutofstockBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the 12-entry bindings array for the three views found by id
        // rather than by binding tag: slot 9 is the slide layout, slot 10 the remove image and
        // slot 11 the plain view passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_to_refresh, 9);
        sViewsWithIds.put(R.id.iv_remove_cart_item_card, 10);
        sViewsWithIds.put(R.id.viewWashShade, 11);
    }

    /**
     * Both listeners are built once in the constructor. The ids they carry (1 for the row, 2 for
     * the view-similar button) return as sourceId in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;
    /**
     * Pending-change bits are 0x1 view model, 0x2 position, 0x4 product and 0x8 full refresh. The
     * initial all-ones value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderCartItemOutofstockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into 12 slots, using binding tags for most views and
        // sViewsWithIds for the rest, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewholderCartItemOutofstockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setMainActivityViewModel
        // registers as field 0. The casts fix which array slot becomes which view, so the slot
        // indices must match the id map above.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (com.dornerel.coreui.customviews.UMASlideToRevealLayout) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (com.dornerel.coreui.customviews.MiddleMultilineTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[7], (android.view.View) bindings[11], (android.view.View) bindings[8]);
        // Each mapped view has its binding marker cleared once it is captured; the root then
        // receives this binding through setRootTag.
        this.clCartRootNoStock.setTag(null);
        this.ctaViewSimilar.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCartMtoEdit.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductStatus.setTag(null);
        this.viewDivider.setTag(null);
        this.viewWhiteShade.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        mCallback111 = new OnClickListener(this, 2);
        // The first executeBindings therefore wires the listeners (0x8) and fills the content
        // (0xc).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any narrower pending bits. 0x8 alone is enough,
            // because every content block tests 0xc, which contains 0x8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the position and view-model bits that update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // know. A value of the wrong type for a known id fails in the cast, and null for id 1201
        // fails when it is unboxed to int.
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((int) variable);
        } else if (1228 == variableId) {
            setProduct((ProductModel) variable);
        } else if (924 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Bit 0x2 is tested nowhere in executeBindings, so the position only matters when the row
        // is clicked.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so setting a product recomputes every
            // product-derived view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1228);
        super.requestRebind();
    }

    @Override
    public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
        // The model is registered as observed field 0 before it is stored, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Only field id 0 marks the model dirty, and returning true asks for a rebind. Other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String productDescription = null;
        java.lang.String viewSimilarContentDescription = null;
        boolean isShouldShowEdit = false;
        boolean isWine = false;
        int tvProductStatusTextColor = 0;
        boolean isLastUnavailableItem = false;
        boolean showSimilarButton = false;
        boolean shouldHideEdit = false;
        boolean isMarketPlaceItem = false;
        java.lang.String productName = null;
        java.lang.String productUnavailabilityMessage = null;
        java.lang.String oosItemContentDescription = null;
        boolean divider = false;
        java.lang.String productImageUrl = null;
        java.lang.String tvCartmtoeditJavaLangStringCartMtoEditButtonContentDescriptionProductName = null;

        synchronized (this) {
            // The bits are taken and cleared under the lock. Setter calls made while views are
            // being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int productPosition = mPosition;
        com.dornerel.mcommerce.android.model.ProductModel productProduct = mProduct;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModelMainActivityViewModel = mMainActivityViewModel;

        // Runs on a product change or a full refresh. The helper functions receive the product
        // even when it is null. Name, last-item flag and image url are read only for a non-null
        // product; otherwise they keep null, false and null.
        if ((dirtyFlags & 0xcL) != 0) {
            // read product.isMarketPlaceItem
            isMarketPlaceItem = com.dornerel.mcommerce.android.model.ProductModelKt.isMarketPlaceItem(productProduct);
            // read product.getUnavailabilityDescriptionForCart
            productDescription = com.dornerel.mcommerce.android.model.ProductModelKt.getUnavailabilityDescriptionForCart(productProduct);
            // read product.getUnavailabilityMessageForCart
            productUnavailabilityMessage = com.dornerel.mcommerce.android.model.ProductModelKt.getUnavailabilityMessageForCart(productProduct);
            // read product.getViewSimilarContentDescription
            viewSimilarContentDescription = com.dornerel.mcommerce.android.model.ProductModelKt.getViewSimilarContentDescription(productProduct,getRoot().getContext());
            // read product.isShouldShowEdit
            isShouldShowEdit = com.dornerel.mcommerce.android.model.ProductModelKt.isShouldShowEdit(productProduct);
            // read product.getUnavailableMessageColor
            tvProductStatusTextColor = com.dornerel.mcommerce.android.model.ProductModelKt.getUnavailableMessageColor(productProduct);
            // read product.getOosItemContentDescription
            oosItemContentDescription = com.dornerel.mcommerce.android.model.ProductModelKt.getOosItemContentDescription(productProduct);
            if ((dirtyFlags & 0xcL) != 0) {
                // Local bits record the branch: 0x20 for a marketplace item, 0x10 otherwise. Only
                // 0x10 runs the wine check below.
                if(isMarketPlaceItem) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (productProduct != null) {
                // read product.getName
                productName = productProduct.getName();
                isLastUnavailableItem = productProduct.isLastUnavailableItem();
                productImageUrl = productProduct.getImageUrl();
            }
            tvCartmtoeditJavaLangStringCartMtoEditButtonContentDescriptionProductName = tvCartMtoEdit.getResources().getString(R.string.cart_mto_edit_button_content_description, productName);
            // The divider shows for every item except the last unavailable one, which shows the
            // white shade instead.
            divider = !isLastUnavailableItem;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            isWine = com.dornerel.mcommerce.android.model.ProductModelKt.isWineCartItem(productProduct);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A marketplace item is treated as wine here, so it takes the 0x80 path and skips the
            // made-to-order check.
            if(isMarketPlaceItem) {
                isWine = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(isWine) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // The made-to-order check runs only on the non-wine path (0x40).
        if ((dirtyFlags & 0x40L) != 0) {
            // read product.isMTOCartItem()
            shouldHideEdit = com.dornerel.mcommerce.android.model.ProductModelKt.isMTOCartItem(productProduct);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For a marketplace item, isWine is true, so shouldHideEdit becomes true and the
            // view-similar button is hidden. For a non-marketplace item that is neither wine nor
            // made-to-order, shouldHideEdit stays false and the button shows.
            if(isWine || shouldHideEdit) {
                shouldHideEdit = true;
            }
            showSimilarButton = !shouldHideEdit;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners and the button announcement depend on no variable, so they are set
            // only on a full refresh. The row click passes through an instrumentation helper; the
            // view-similar click passes through a debouncing adapter.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clCartRootNoStock, mCallback110);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaViewSimilar, mCallback111);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCartMtoEdit, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.clCartRootNoStock.setContentDescription(oosItemContentDescription);
                this.ctaViewSimilar.setContentDescription(viewSimilarContentDescription);
                this.tvCartMtoEdit.setContentDescription(tvCartmtoeditJavaLangStringCartMtoEditButtonContentDescriptionProductName);
            }
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ctaViewSimilar, showSimilarButton);
            DataBindingAdapter.bindImageFromUrl(this.ivProduct, productImageUrl);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvCartMtoEdit, isShouldShowEdit);
            TextViewBindingAdapter.setText(this.tvProductDescription, productDescription);
            TextViewBindingAdapter.setText(this.tvProductStatus, productUnavailabilityMessage);
            this.tvProductStatus.setTextColor(tvProductStatusTextColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDivider, divider);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewWhiteShade, isLastUnavailableItem);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Fields are read at click time, so the latest product and position are passed on.
                // A null view model turns the click into a no-op; a null product is still passed.
                com.dornerel.mcommerce.android.model.ProductModel productProduct = mProduct;
                int productPosition = mPosition;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModelMainActivityViewModel = mMainActivityViewModel;
                if (mainActivityViewModelMainActivityViewModel != null) {
                    mainActivityViewModelMainActivityViewModel.openProductDetails(productProduct, productPosition);
                }
                break;
            }
            case 2: {
                // The same null rule applies: no view model means nothing happens, while the
                // product goes through as it is.
                com.dornerel.mcommerce.android.model.ProductModel productProduct = mProduct;
                com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModelMainActivityViewModel = mMainActivityViewModel;
                if (mainActivityViewModelMainActivityViewModel != null) {
                    mainActivityViewModelMainActivityViewModel.openSimilarItemsFromCart(productProduct);
                }
                break;
            }
        }
    }
}
