/*
 * Declares the binding type for the welcome screen layout. It holds the close icon and the
 * included header and footer bindings as final fields, plus a protected container view model slot
 * read through a getter. The inflate and bind variants that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.fragment_elevated_user_welcome and cast the result to this type. A subclass supplies
 * the setter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentElevatedUserWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView pointsSuccessClose;
    @NonNull
    public final ElevatedUserFooterLayoutBinding welcomeElevatedFooter;
    @NonNull
    public final FragmentElevatedUserHeaderBinding welcomeElevatedHeader;
    /**
     * Filled by the subclass implementation of the abstract setter below and read back through the
     * getter.
     */
    @Bindable
    protected ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

    /**
     * _localFieldCount goes straight to the base class and sets how many observed fields the
     * subclass can register.
     */
    protected FragmentElevatedUserWelcomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView pointsSuccessClose,
        ElevatedUserFooterLayoutBinding welcomeElevatedFooter,
        FragmentElevatedUserHeaderBinding welcomeElevatedHeader) {
            super(_bindingComponent, _root, _localFieldCount);
        this.pointsSuccessClose = pointsSuccessClose;
        this.welcomeElevatedFooter = welcomeElevatedFooter;
        this.welcomeElevatedHeader = welcomeElevatedHeader;
    }

    /**
     * Abstract, so each implementation decides how a new view model is registered and which dirty
     * bits it raises.
     */
    public abstract void setElevatedUserContainerViewModel(@Nullable ElevatedUserContainerViewModel elevatedUserContainerViewModel);
    @Nullable
    public ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
        return mElevatedUserContainerViewModel;
    }

    @NonNull
    public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentElevatedUserWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_elevated_user_welcome, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentElevatedUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (FragmentElevatedUserWelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_elevated_user_welcome, null, false, component);
    }
    public static FragmentElevatedUserWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentElevatedUserWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already shows this layout instead of inflating a new one.
        return (FragmentElevatedUserWelcomeBinding)bind(component, view, R.layout.fragment_elevated_user_welcome);
    }
}
