/*
 * Declares the typed view holder for an about page: thirteen public view fields set once in the
 * constructor, four bindable variables with abstract setters and plain getters, and static
 * factories for R.layout.fragment_for_u_about_page. The four variables are a counter content
 * description, a main-activity view model, an OnClick handler and the page's own view model. This
 * class only stores them; the concrete subclass decides how each one reaches the views. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * counterpart that takes one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentForUAboutPageBinding extends ViewDataBinding {

    @Bindable
    protected String mCounterContentDescription;
    @Bindable
    protected MainActivityViewModel mMainViewModel;
    @Bindable
    protected OnClick mOnClickListener;
    @Bindable
    protected ForUAboutPageViewModel mViewModel;

    public final View bgViewForULogo;
    public final View bgViewSearchCart;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgCart;
    public final AppCompatImageView imgForULogo;
    public final AppCompatImageView imgHeaderBg;
    public final AppCompatImageView imgSearch;
    public final MotionLayout parentLayoutForuAbout;
    public final RecyclerView rvDealsForYou;
    public final View toolBar;
    public final View toolBarUnderline;
    public final AppCompatTextView tvAboutForU;
    public final AppCompatTextView tvCartCount;
    /**
     * Stores each view parameter as given; the observed-field count is forwarded to the base
     * class.
     */
    protected FragmentForUAboutPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bgViewForULogo, View bgViewSearchCart,
            AppCompatImageView imgBack, AppCompatImageView imgCart, AppCompatImageView imgForULogo,
            AppCompatImageView imgHeaderBg, AppCompatImageView imgSearch,
            MotionLayout parentLayoutForuAbout, RecyclerView rvDealsForYou, View toolBar,
            View toolBarUnderline, AppCompatTextView tvAboutForU, AppCompatTextView tvCartCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgViewForULogo = bgViewForULogo;
        this.bgViewSearchCart = bgViewSearchCart;
        this.imgBack = imgBack;
        this.imgCart = imgCart;
        this.imgForULogo = imgForULogo;
        this.imgHeaderBg = imgHeaderBg;
        this.imgSearch = imgSearch;
        this.parentLayoutForuAbout = parentLayoutForuAbout;
        this.rvDealsForYou = rvDealsForYou;
        this.toolBar = toolBar;
        this.toolBarUnderline = toolBarUnderline;
        this.tvAboutForU = tvAboutForU;
        this.tvCartCount = tvCartCount;
    }

    /**
     * Abstract because only the concrete subclass knows which views depend on this value and how
     * to schedule their refresh.
     */
    public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }

    /**
     * Takes the activity-level view model, kept separate from the page view model set through
     * setViewModel.
     */
    public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Takes the project's OnClick type, not a View.OnClickListener.
     */
    public abstract void setOnClickListener(@Nullable OnClick onClickListener);

    @Nullable
    public OnClick getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable ForUAboutPageViewModel viewModel);

    /**
     * Returns the last value stored, or null if no setter has been called.
     */
    @Nullable
    public ForUAboutPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentForUAboutPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForUAboutPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentForUAboutPageBinding>inflateInternal(inflater, R.layout.fragment_for_u_about_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForUAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForUAboutPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view has no parent.
        return ViewDataBinding.<FragmentForUAboutPageBinding>inflateInternal(inflater, R.layout.fragment_for_u_about_page, null, false, component);
    }

    public static FragmentForUAboutPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForUAboutPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view that was already inflated from this layout, cast to this
        // type.
        return (FragmentForUAboutPageBinding)bind(component, view, R.layout.fragment_for_u_about_page);
    }
}
