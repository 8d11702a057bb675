package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * This class holds all of the expression bindings/data bindings/view holder references.
 */
public abstract class WalletCtaLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier8;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier9;
    @NonNull
    public final android.widget.Button btnInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDealButton;
    @NonNull
    public final android.widget.ImageView scissorButton;
    @NonNull
    public final android.widget.TextView txtButtonName;
    // variables
    @Bindable
    protected Integer mDealsCount;
    /**
     * A boxed Boolean, so it holds null until setIsVisible runs. Unboxing a null getIsVisible()
     * result throws NullPointerException.
     */
    @Bindable
    protected Boolean mIsVisible;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;

    /**
     * This constructor is to be used by subclasses.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The local field count.
     * @param barrier8          View variable.
     * @param barrier9          View variable.
     * @param btnInfo          View variable.
     * @param layoutDealButton          View variable.
     * @param scissorButton          View variable.
     * @param txtButtonName          View variable.
     */
    protected WalletCtaLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull androidx.constraintlayout.widget.Barrier barrier8, @NonNull androidx.constraintlayout.widget.Barrier barrier9,
        @NonNull android.widget.Button btnInfo, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutDealButton,
        @NonNull android.widget.ImageView scissorButton,
        @NonNull android.widget.TextView txtButtonName) {
        // The views are stored as passed in. Each is marked non-null, so subclasses must supply
        // every one.
        super(bindingComponent, root, localFieldCount);
        this.barrier8 = barrier8;
        this.barrier9 = barrier9;
        this.btnInfo = btnInfo;
        this.layoutDealButton = layoutDealButton;
        this.scissorButton = scissorButton;
        this.txtButtonName = txtButtonName;
    }

    /**
     * Inflate the WalletCtaLayout.
     *
     * @param inflater Inflater of the WalletCtaLayout.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     */
    @NonNull
    public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the WalletCtaLayout.
     *
     * @param inflater Inflater of the WalletCtaLayout.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on wallet_cta_layout producing this binding type.
        return (WalletCtaLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_cta_layout, root, attachToRoot, component);
    }
    /**
     * Inflate the WalletCtaLayout.
     *
     * @param inflater Inflater of the WalletCtaLayout.
     *
     */
    @NonNull
    public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate the WalletCtaLayout.
     *
     * @param inflater Inflater of the WalletCtaLayout.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static WalletCtaLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
        // Inflated with no parent, so no container LayoutParams are applied and the view is not
        // attached.
        return (WalletCtaLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallet_cta_layout, null, false, component);
    }

    /**
     * Binds the WalletCtaLayout.
     *
     * @param view The view being attached.
     */
    @NonNull
    public static WalletCtaLayoutBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the WalletCtaLayout.
     *
     * @param view The view being attached.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this bind.
     */
    @NonNull
    @Deprecated
    public static WalletCtaLayoutBinding bind(@NonNull View view,
    @Nullable Object component) {
        // Expects a view inflated from wallet_cta_layout, since the result is cast to this type.
        return (WalletCtaLayoutBinding)bind(component, view, R.layout.wallet_cta_layout);
    }
    /**
     * All three setters are abstract. Only a subclass decides which views each variable updates.
     */
    public abstract void setDealsCount(@Nullable Integer DealsCount);
    public abstract void setIsVisible(@Nullable Boolean IsVisible);
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    /**
     * Returns null until setDealsCount is called. Callers that unbox it to int must check for null
     * first.
     */
    @Nullable
    public Integer getDealsCount() {
        return mDealsCount;
    }
    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }
    /**
     * Returns null until a listener is set, so invoking it unchecked can throw.
     */
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
