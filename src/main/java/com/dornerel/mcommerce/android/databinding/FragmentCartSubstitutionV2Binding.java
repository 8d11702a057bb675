/*
 * Declares the typed view holder for the fragment_cart_substitution_v2 layout. Nine final fields
 * reference its close and save buttons, three MaterialRadioButton options, a RadioGroup, two text
 * views and a plain handle view, and one bindable ProductModel feeds the layout expressions.
 * inflate builds a new tree from the layout and bind wraps an existing one; the overloads without
 * a component use DataBindingUtil's default component. setProduct is abstract, so the concrete
 * subclass decides what storing a product does to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCartSubstitutionV2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ctaClose;
    @NonNull
    public final AppCompatButton ctaSaveSubstitutions;
    @NonNull
    public final MaterialRadioButton rbNoSub;
    @NonNull
    public final MaterialRadioButton rbSameBrand;
    @NonNull
    public final MaterialRadioButton rbSameSize;
    /**
     * A RadioGroup keeps at most one checked among the radio buttons that are its direct children;
     * which buttons those are is set by the layout.
     */
    @NonNull
    public final RadioGroup rgSubstitutionOptions;
    @NonNull
    public final AppCompatTextView tvSubstitutionQuestion;
    @NonNull
    public final AppCompatTextView tvSubstitutionsTitle;
    /**
     * Typed as a plain View, so it exposes only View methods without a cast.
     */
    @NonNull
    public final View viewBsHandle;

    /**
     * Null until setProduct runs; getProduct returns it unchanged.
     */
    @Bindable
    protected ProductModel mProduct;

    /**
     * The argument order must match the subclass's super call. The three MaterialRadioButton
     * arguments and the two AppCompatTextView arguments share types, so a swap would compile but
     * point the fields at the wrong views.
     */
    protected FragmentCartSubstitutionV2Binding(Object _bindingComponent, View _root,
                                                int _localFieldCount, AppCompatImageButton ctaClose, AppCompatButton ctaSaveSubstitutions,
                                                MaterialRadioButton rbNoSub, MaterialRadioButton rbSameBrand, MaterialRadioButton rbSameSize,
                                                RadioGroup rgSubstitutionOptions, AppCompatTextView tvSubstitutionQuestion,
                                                AppCompatTextView tvSubstitutionsTitle, View viewBsHandle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaClose = ctaClose;
        this.ctaSaveSubstitutions = ctaSaveSubstitutions;
        this.rbNoSub = rbNoSub;
        this.rbSameBrand = rbSameBrand;
        this.rbSameSize = rbSameSize;
        this.rgSubstitutionOptions = rgSubstitutionOptions;
        this.tvSubstitutionQuestion = tvSubstitutionQuestion;
        this.tvSubstitutionsTitle = tvSubstitutionsTitle;
        this.viewBsHandle = viewBsHandle;
    }

    @NonNull
    public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_cart_substitution_v2 and returns its binding under the
        // explicit type argument.
        return ViewDataBinding.<FragmentCartSubstitutionV2Binding>inflateInternal(inflater, R.layout.fragment_cart_substitution_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCartSubstitutionV2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<FragmentCartSubstitutionV2Binding>inflateInternal(inflater, R.layout.fragment_cart_substitution_v2, null, false, component);
    }

    public static FragmentCartSubstitutionV2Binding bind(@NonNull View view) {
        // Use this for a tree already inflated from this layout, with view as its root; the cast
        // in the overload below holds only for views of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCartSubstitutionV2Binding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (FragmentCartSubstitutionV2Binding)bind(component, view, R.layout.fragment_cart_substitution_v2);
    }

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    /**
     * Implemented by the subclass, which decides whether storing a product triggers a rebind.
     */
    public abstract void setProduct(@Nullable ProductModel product);
}
