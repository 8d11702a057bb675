/*
 * Declares the splash-screen bottom sheet binding: public references to six views, one of them the
 * binding of an included top-deal layout, and three bindable variables whose setters a subclass
 * implements. The static inflate and bind methods create instances for the
 * fragment_in_app_splash_screen_bottom_sheet layout. The non-deprecated overloads pass the default
 * binding component from DataBindingUtil, and the deprecated ones take it explicitly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dornerel.mcommerce.android.R;

/**
 * Callers hold this abstract type, and the concrete subclass decides which variable changes
 * trigger a rebind.
 */
public abstract class FragmentInAppSplashScreenBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnViewMoreDeals;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ctaClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sincerelyLogo;
    /**
     * This is a nested binding rather than a view, so the included layout's own variables and
     * rebinds are driven through it.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding topDeal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewTextMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView viewTitleLogo;
    // variables
    @Bindable
    protected com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment mFragment;
    /**
     * The variables are protected so subclass setters can write them; the getters below only
     * return the stored value and never trigger binding.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;
    @Bindable
    protected com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, passed on to
     * the ViewDataBinding constructor.
     */
    protected FragmentInAppSplashScreenBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnViewMoreDeals
        , androidx.appcompat.widget.AppCompatImageButton ctaClose
        , androidx.appcompat.widget.AppCompatImageView sincerelyLogo
        , com.dornerel.mcommerce.android.databinding.LayoutSplashScreenTopDealListItemBinding topDeal
        , androidx.appcompat.widget.AppCompatTextView viewTextMessage
        , androidx.appcompat.widget.AppCompatImageView viewTitleLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewMoreDeals = btnViewMoreDeals;
        this.ctaClose = ctaClose;
        this.sincerelyLogo = sincerelyLogo;
        this.topDeal = topDeal;
        this.viewTextMessage = viewTextMessage;
        this.viewTitleLogo = viewTitleLogo;
    }


    /**
     * The setters are abstract because each implementation chooses its own dirty flags and
     * notifications.
     */
    public abstract void setFragment(@Nullable com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment Fragment);
    @Nullable
    public com.gg.uma.feature.personalization.splashscreen.ui.SplashScreenBottomSheetFragment getFragment() {
        return mFragment;
    }
    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }
    public abstract void setModel(@Nullable com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel Model);
    @Nullable
    public com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component currently set in DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return (FragmentInAppSplashScreenBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentInAppSplashScreenBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_splash_screen_bottom_sheet, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same default-component delegation, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root is used only
        // as the parent argument to the inflater.
        return (FragmentInAppSplashScreenBottomSheetBinding)androidx.databinding.ViewDataBinding.<FragmentInAppSplashScreenBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_in_app_splash_screen_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInAppSplashScreenBottomSheetBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Looks up the binding for view against this layout's id and casts it to this type.
        return (FragmentInAppSplashScreenBottomSheetBinding)bind(bindingComponent, view, R.layout.fragment_in_app_splash_screen_bottom_sheet);
    }
}
