/*
 * Abstract binding for the viewholder_quick_basket_item layout. It exposes the row's views as
 * public final fields, holds four bindable values (a checked flag, a product, a quick-basket view
 * model and a main-activity view model), and provides static factories that inflate or bind that
 * layout. Subclasses receive the views already mapped and implement the setters, which decide how
 * each value reaches the views. The getters here simply return the stored fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.SelectWeightStepperView;
import com.dornerel.coreui.customviews.StepperViewV2;
import com.dornerel.coreui.customviews.UMAStepperView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderQuickBasketItemBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;

    @NonNull
    public final AppCompatImageView ivProductImage;

    @NonNull
    public final UMACouponViewNewDesign offer;

    @NonNull
    public final ProductPriceView price;

    @NonNull
    public final AppCompatCheckBox productCheckBox;

    @NonNull
    public final MiddleMultilineTextView productDesc;

    @NonNull
    public final ConstraintLayout quickBasketItem;

    @NonNull
    public final AppCompatButton selectWeightButton;

    @NonNull
    public final SelectWeightStepperView selectWeightStepper;

    /**
     * Three separate stepper views, plus selectWeightButton and stepperOverlay, are held side by
     * side. This class sets no visibility on any of them.
     */
    @NonNull
    public final UMAStepperView stepper;

    @NonNull
    public final ConstraintLayout stepperConstraintLayout;

    @NonNull
    public final View stepperOverlay;

    @NonNull
    public final StepperViewV2 stepperV2;

    @NonNull
    public final AppCompatTextView tvPricePerQuantity;

    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected ProductModel mProduct;

    /**
     * The two view models are separate values, each with its own setter and getter.
     */
    @Bindable
    protected QuickBasketViewModel mQuickbasketViewModel;

    @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * The view arguments must come in this order and be the views from this layout.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ViewholderQuickBasketItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerLine, AppCompatImageView ivProductImage,
            UMACouponViewNewDesign offer, ProductPriceView price,
            AppCompatCheckBox productCheckBox, MiddleMultilineTextView productDesc,
            ConstraintLayout quickBasketItem, AppCompatButton selectWeightButton,
            SelectWeightStepperView selectWeightStepper, UMAStepperView stepper,
            ConstraintLayout stepperConstraintLayout, View stepperOverlay, StepperViewV2 stepperV2,
            AppCompatTextView tvPricePerQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.ivProductImage = ivProductImage;
        this.offer = offer;
        this.price = price;
        this.productCheckBox = productCheckBox;
        this.productDesc = productDesc;
        this.quickBasketItem = quickBasketItem;
        this.selectWeightButton = selectWeightButton;
        this.selectWeightStepper = selectWeightStepper;
        this.stepper = stepper;
        this.stepperConstraintLayout = stepperConstraintLayout;
        this.stepperOverlay = stepperOverlay;
        this.stepperV2 = stepperV2;
        this.tvPricePerQuantity = tvPricePerQuantity;
    }

    /**
     * Only the getter is here; setChecked is abstract and declared further down.
     */
    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is false, root only supplies layout params.
        return ViewDataBinding.<ViewholderQuickBasketItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderQuickBasketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so no parent layout params are applied to the inflated root.
        return ViewDataBinding.<ViewholderQuickBasketItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_item, null, false, component);
    }

    public static ViewholderQuickBasketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderQuickBasketItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of viewholder_quick_basket_item; the base bind result is cast
        // to this type.
        return (ViewholderQuickBasketItemBinding)bind(component, view, R.layout.viewholder_quick_basket_item);
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setProduct(@Nullable ProductModel product);

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    public abstract void setQuickbasketViewModel(@Nullable QuickBasketViewModel quickbasketViewModel);

    @Nullable
    public QuickBasketViewModel getQuickbasketViewModel() {
        return mQuickbasketViewModel;
    }

    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }
}
