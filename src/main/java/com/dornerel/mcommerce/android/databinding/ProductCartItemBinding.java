/*
 * Declares the binding type for the product_cart_item layout. It holds one final, non-null field
 * for each view the layout exposes, including the nested bogoLayout binding, and four bindable
 * variables: product, view model, position and first cart item position. The setters for those
 * variables are abstract. Static inflate and bind methods create an instance or attach one to an
 * existing view; the overloads without a component pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Callers use this type, while inflateInternal and bind return the concrete subclass that
 * implements the abstract setters.
 */
public abstract class ProductCartItemBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final Barrier barrier3;

    /**
     * The included layout is exposed as its own binding, so its views and variables are reached
     * through this field rather than as direct fields here.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding bogoLayout;

    @NonNull
    public final android.widget.TextView buttonCancel;

    @NonNull
    public final android.widget.Button buttonSave;

    @NonNull
    public final com.dornerel.coreui.customviews.UMASlideToRevealLayout cartItemLayout;

    @NonNull
    public final android.widget.FrameLayout cartItemOverlay;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartItemUnderlay;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final android.widget.EditText etNote;

    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

    @NonNull
    public final android.widget.TextView labelForNote;

    @NonNull
    public final android.widget.CheckBox noSubstitutionCheckbox;

    @NonNull
    public final com.dornerel.mcommerce.android.customviews.CartCouponView offer;

    @NonNull
    public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

    @NonNull
    public final android.widget.RadioButton rbNoSub;

    @NonNull
    public final android.widget.RadioButton rbSameBrand;

    @NonNull
    public final android.widget.RadioButton rbSameSize;

    @NonNull
    public final android.widget.ImageView removeCartItem;

    @NonNull
    public final android.widget.RadioGroup rgSubstitution;

    @NonNull
    public final com.dornerel.coreui.customviews.StepperView stepper;

    @NonNull
    public final android.widget.TextView tvCharacterCount;

    @NonNull
    public final android.widget.TextView tvNotesTitle;

    @NonNull
    public final android.widget.TextView tvPreferences;

    @NonNull
    public final android.widget.TextView tvRemove;

    @NonNull
    public final android.widget.TextView tvSubstitutionsTitle;

    @NonNull
    public final android.widget.TextView tvViewNoItemRedesign;

    @NonNull
    public final android.widget.TextView tvViewSimilarRedesign;

    @NonNull
    public final android.widget.TextView warningTv;

    /**
     * Protected so the subclass setters can store values here; the getters below only return these
     * fields, so mProduct and mViewModel stay null until set.
     */
    @Bindable
    protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

    /**
     * Being primitive ints, mPosition and mCartItemFirstPosition read as 0 until a value is set,
     * so 0 cannot be told apart from unset.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected int mCartItemFirstPosition;

    /**
     * The subclass must pass the views in exactly this order; each one is stored as received, and
     * the fields are final, so they cannot be replaced later.
     */
    protected ProductCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, Barrier barrier3, com.dornerel.mcommerce.android.databinding.BogoProductRedesignBinding bogoLayout, android.widget.TextView buttonCancel, android.widget.Button buttonSave, com.dornerel.coreui.customviews.UMASlideToRevealLayout cartItemLayout, android.widget.FrameLayout cartItemOverlay, androidx.constraintlayout.widget.ConstraintLayout cartItemUnderlay, android.widget.TextView description, View dividerLine, android.widget.EditText etNote, androidx.constraintlayout.widget.Group group, android.widget.ImageView image, androidx.constraintlayout.widget.ConstraintLayout itemParentLayout, android.widget.TextView labelForNote, android.widget.CheckBox noSubstitutionCheckbox, com.dornerel.mcommerce.android.customviews.CartCouponView offer, com.dornerel.mcommerce.android.customviews.ProductPriceView price, android.widget.RadioButton rbNoSub, android.widget.RadioButton rbSameBrand, android.widget.RadioButton rbSameSize, android.widget.ImageView removeCartItem, android.widget.RadioGroup rgSubstitution, com.dornerel.coreui.customviews.StepperView stepper, android.widget.TextView tvCharacterCount, android.widget.TextView tvNotesTitle, android.widget.TextView tvPreferences, android.widget.TextView tvRemove, android.widget.TextView tvSubstitutionsTitle, android.widget.TextView tvViewNoItemRedesign, android.widget.TextView tvViewSimilarRedesign, android.widget.TextView warningTv
    ) {
        // _localFieldCount tells ViewDataBinding how many observable-field slots this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.barrier3 = barrier3;
        this.bogoLayout = bogoLayout;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.cartItemLayout = cartItemLayout;
        this.cartItemOverlay = cartItemOverlay;
        this.cartItemUnderlay = cartItemUnderlay;
        this.description = description;
        this.dividerLine = dividerLine;
        this.etNote = etNote;
        this.group = group;
        this.image = image;
        this.itemParentLayout = itemParentLayout;
        this.labelForNote = labelForNote;
        this.noSubstitutionCheckbox = noSubstitutionCheckbox;
        this.offer = offer;
        this.price = price;
        this.rbNoSub = rbNoSub;
        this.rbSameBrand = rbSameBrand;
        this.rbSameSize = rbSameSize;
        this.removeCartItem = removeCartItem;
        this.rgSubstitution = rgSubstitution;
        this.stepper = stepper;
        this.tvCharacterCount = tvCharacterCount;
        this.tvNotesTitle = tvNotesTitle;
        this.tvPreferences = tvPreferences;
        this.tvRemove = tvRemove;
        this.tvSubstitutionsTitle = tvSubstitutionsTitle;
        this.tvViewNoItemRedesign = tvViewNoItemRedesign;
        this.tvViewSimilarRedesign = tvViewSimilarRedesign;
        this.warningTv = warningTv;
    }

    /**
     * Only the concrete subclass defines what setting the product triggers; here the field is only
     * declared and read.
     */
    public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product);

    @Nullable
    public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
        return mProduct;
    }

    public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel);

    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setCartItemFirstPosition(int cartItemFirstPosition);

    public int getCartItemFirstPosition() {
        return mCartItemFirstPosition;
    }

    @NonNull
    public static ProductCartItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductCartItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates product_cart_item under root and attaches the result only when attachToRoot is
        // true; otherwise root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ProductCartItemBinding>inflateInternal(inflater, R.layout.product_cart_item, root, attachToRoot, component);
    }
    @NonNull
    public static ProductCartItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductCartItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout's root element gets no layout parameters from a parent, and
        // the view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ProductCartItemBinding>inflateInternal(inflater, R.layout.product_cart_item, null, false, component);
    }
    public static ProductCartItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProductCartItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the product_cart_item layout; the result is cast to this
        // abstract type.
        return (ProductCartItemBinding)bind(component, view, R.layout.product_cart_item);
    }
}
