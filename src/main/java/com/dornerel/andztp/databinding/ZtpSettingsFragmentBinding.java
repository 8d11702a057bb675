/*
 * Gives typed access to the views of the ztp_settings_fragment layout, which holds three
 * ConstraintLayout containers and three text views, and holds the SettingsViewModel they bind to.
 * The static inflate and bind factories hand R.layout.ztp_settings_fragment to ViewDataBinding and
 * cast the result. The overloads without a component use DataBindingUtil's default component.
 * getVm reads mVm, which only a subclass's setVm assigns, so it returns null until that runs.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.SettingsViewModel;

public abstract class ZtpSettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout lytFAQ;
    @NonNull
    public final ConstraintLayout lytPayment;
    @NonNull
    public final ConstraintLayout lytTerms;
    @NonNull
    public final TextView txtFAQ;
    @NonNull
    public final TextView txtPayments;
    @NonNull
    public final TextView txtTerms;
    @Bindable
    protected SettingsViewModel mVm;

    /**
     * Views arrive as lytFAQ, lytPayment, lytTerms, txtFAQ, txtPayments, txtTerms, and a subclass
     * must pass them in this order; they are stored unchanged.
     */
    protected ZtpSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout lytFAQ, ConstraintLayout lytPayment, ConstraintLayout lytTerms, TextView txtFAQ, TextView txtPayments, TextView txtTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytFAQ = lytFAQ;
        this.lytPayment = lytPayment;
        this.lytTerms = lytTerms;
        this.txtFAQ = txtFAQ;
        this.txtPayments = txtPayments;
        this.txtTerms = txtTerms;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
     */
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ZtpSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_settings_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root itself.
        return (ZtpSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ztp_settings_fragment, (ViewGroup)null, false, component);
    }

    /**
     * Attaches to a view already inflated from the settings layout instead of inflating a new one.
     */
    public static ZtpSettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZtpSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZtpSettingsFragmentBinding)bind(component, view, R.layout.ztp_settings_fragment);
    }

    @Nullable
    public SettingsViewModel getVm() {
        return this.mVm;
    }

    /**
     * Abstract so the implementing class can store the view model and schedule its own rebind.
     */
    public abstract void setVm(@Nullable SettingsViewModel vm);
}
