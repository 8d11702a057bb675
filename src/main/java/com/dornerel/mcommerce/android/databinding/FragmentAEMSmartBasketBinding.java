/*
 * Declares the binding for the fragment_a_e_m_smart_basket layout. Final fields hold the layout's
 * views, one of them a nested QcsStickyCtaBinding, and four observable variables hold the
 * fragment, two view models and a counter content description. A subclass supplies the setter
 * bodies and the rebind logic. The static inflate and bind methods create an instance for this
 * layout through ViewDataBinding, using the default binding component unless one is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

/**
 * Callers hold this type, while the instance returned by inflate or bind supplies the setter
 * bodies.
 */
public abstract class FragmentAEMSmartBasketBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView qcSubtitle;
    @NonNull
    public final AppCompatTextView qcTitle;
    @NonNull
    public final AppCompatImageView qcsBack;
    @NonNull
    public final AppCompatImageView qcsCart;
    @NonNull
    public final AppCompatTextView qcsCartCount;
    @NonNull
    public final ConstraintLayout qcsContainer;
    @NonNull
    public final ConstraintLayout qcsHeader;
    /**
     * A nested binding for an included layout, not a plain view; its own views are reached through
     * it.
     */
    @NonNull
    public final QcsStickyCtaBinding qcsStickyCta;
    @NonNull
    public final ComposeView qscComposeList;
    @NonNull
    public final ButtonAnnouncingTextView tvBiaLp;
    // variables
    @Bindable
    protected String mCounterContentDescription;

    @Bindable
    protected com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment mFragment;

    @Bindable
    protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

    @Bindable
    protected com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel mQuickBasketViewModel;

    /**
     * Implemented by the subclass, which stores the value and decides whether to rebind. The
     * getters below only read the protected fields.
     */
    public abstract void setCounterContentDescription(@Nullable String CounterContentDescription);
    public abstract void setFragment(@Nullable com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment Fragment);
    public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel);
    public abstract void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel);
    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }
    @Nullable
    public com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment getFragment() {
        return mFragment;
    }
    @Nullable
    public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }
    @Nullable
    public com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel getQuickBasketViewModel() {
        return mQuickBasketViewModel;
    }

    /**
     * _localFieldCount tells the base class how many observable objects the subclass may register.
     * The views are resolved by the caller and only stored here.
     */
    protected FragmentAEMSmartBasketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , AppCompatTextView qcSubtitle
        , AppCompatTextView qcTitle
        , AppCompatImageView qcsBack
        , AppCompatImageView qcsCart
        , AppCompatTextView qcsCartCount
        , ConstraintLayout qcsContainer
        , ConstraintLayout qcsHeader
        , QcsStickyCtaBinding qcsStickyCta
        , ComposeView qscComposeList
        , ButtonAnnouncingTextView tvBiaLp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.qcSubtitle = qcSubtitle;
        this.qcTitle = qcTitle;
        this.qcsBack = qcsBack;
        this.qcsCart = qcsCart;
        this.qcsCartCount = qcsCartCount;
        this.qcsContainer = qcsContainer;
        this.qcsHeader = qcsHeader;
        this.qcsStickyCta = qcsStickyCta;
        this.qscComposeList = qscComposeList;
        this.tvBiaLp = tvBiaLp;
    }

    /**
     * Uses the default component. attachToRoot follows the LayoutInflater rule for adding the
     * inflated view to root.
     */
    @NonNull
    public static FragmentAEMSmartBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component. inflateInternal inflates
     * R.layout.fragment_a_e_m_smart_basket and returns its binding.
     */
    @Deprecated
    @NonNull
    public static FragmentAEMSmartBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAEMSmartBasketBinding>inflateInternal(inflater, R.layout.fragment_a_e_m_smart_basket, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentAEMSmartBasketBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAEMSmartBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAEMSmartBasketBinding>inflateInternal(inflater, R.layout.fragment_a_e_m_smart_basket, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentAEMSmartBasketBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAEMSmartBasketBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast expects the view to come from fragment_a_e_m_smart_basket.
        return (FragmentAEMSmartBasketBinding)bind(component, view, R.layout.fragment_a_e_m_smart_basket);
    }
}
