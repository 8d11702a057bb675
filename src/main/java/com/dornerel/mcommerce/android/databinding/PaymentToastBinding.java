/*
 * Holds the four views of the payment_toast layout and offers static factories that either inflate
 * that layout or wrap an already inflated view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.payment_toast. Both bind overloads end in the
 * protected bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the binding only exposes
 * views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PaymentToastBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout customToastLayout;
    @NonNull
    public final ImageView toastClose;
    @NonNull
    public final ImageView toastCorrect;
    @NonNull
    public final AppCompatTextView toastTxt;
    /**
     * The subclass passes the views it has already located; 0 local fields means nothing is
     * observed.
     */
    protected PaymentToastBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout customToastLayout,
        ImageView toastClose, ImageView toastCorrect, AppCompatTextView toastTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customToastLayout = customToastLayout;
        this.toastClose = toastClose;
        this.toastCorrect = toastCorrect;
        this.toastTxt = toastTxt;
    }
    @NonNull
    public static PaymentToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. True adds the inflated view to root; false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PaymentToastBinding>inflateInternal(inflater, R.layout.payment_toast, root, attachToRoot, component);
    }
    @NonNull
    public static PaymentToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attach set to false, the inflated view has no parent, so the caller
        // places binding.getRoot() itself.
        return ViewDataBinding.<PaymentToastBinding>inflateInternal(inflater, R.layout.payment_toast, null, false, component);
    }
    @NonNull
    public static PaymentToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentToastBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a payment_toast layout; the result is cast to this type.
        return (PaymentToastBinding)bind(component, view, R.layout.payment_toast);
    }
}
