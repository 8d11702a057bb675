/*
 * Declares the binding contract for the phone-line view holder. It holds five final view
 * references set once by the constructor and three bindable variables (model, position, listener)
 * with getters here and abstract setters for the subclass. Static factories inflate or bind layout
 * viewholder_fp_phone_line, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpPhoneLineBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Typed as a plain View, whatever widget the layout uses for it.
     */
    @NonNull
    public final android.view.View guideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhoneLine;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytVipCard;

    @NonNull
    public final android.widget.TextView txtVipService;

    @NonNull
    public final android.widget.TextView txtVipServiceDesc;

    /**
     * Bindable variables are protected so the subclass setters can write them and its click
     * handler can read them.
     */
    @Bindable
    protected com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel mModel;

    @Bindable
    protected java.lang.Integer mPosition;

    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;

    /**
     * The subclass passes in the views it pulled from its binding slots. They are assigned once
     * and stay final.
     */
    protected ViewholderFpPhoneLineBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull android.view.View guideline
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivPhoneLine
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout lytVipCard
        , @NonNull android.widget.TextView txtVipService
        , @NonNull android.widget.TextView txtVipServiceDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivPhoneLine = ivPhoneLine;
        this.lytVipCard = lytVipCard;
        this.txtVipService = txtVipService;
        this.txtVipServiceDesc = txtVipServiceDesc;
    }

    public com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel getModel() {
        return mModel;
    }

    /**
     * Left abstract so the subclass decides whether a new value marks dirty bits and requests a
     * rebind.
     */
    public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel Model);

    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable java.lang.Integer Position);

    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);

    @NonNull
    public static ViewholderFpPhoneLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root as its child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderFpPhoneLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return androidx.databinding.ViewDataBinding.<ViewholderFpPhoneLineBinding>inflateInternal(inflater, R.layout.viewholder_fp_phone_line, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderFpPhoneLineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderFpPhoneLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container.
        return androidx.databinding.ViewDataBinding.<ViewholderFpPhoneLineBinding>inflateInternal(inflater, R.layout.viewholder_fp_phone_line, null, false, component);
    }
    public static ViewholderFpPhoneLineBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderFpPhoneLineBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ViewholderFpPhoneLineBinding)bind(component, view, R.layout.viewholder_fp_phone_line);
    }
}
