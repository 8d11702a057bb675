/*
 * Holds typed references to the sixteen views of the app_bar_main layout, among them the app bar,
 * the toolbar, several FrameLayout containers and a progress dialog view. It declares no bindable
 * variables, so all it does is resolve views. A subclass passes each view into the protected
 * constructor, and callers get an instance from the static inflate or bind helpers, which all go
 * through ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AppBarMainBinding extends  androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.FrameLayout bnbBottomBarFrameLayout;
    @NonNull
    public final android.widget.LinearLayout bottomBarItemContainer;
    @NonNull
    public final android.widget.LinearLayout bottomSeachBar;
    @NonNull
    public final android.widget.ImageView closeImg;
    @NonNull
    public final android.widget.RelativeLayout containerParentLayout;
    /**
     * fragmentContainer, fragmentUmaContainer and fullScreenContainer share the FrameLayout type
     * with bnbBottomBarFrameLayout, so only their position in the constructor keeps them apart.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout fragmentUmaContainer;
    @NonNull
    public final android.widget.FrameLayout fullScreenContainer;
    @NonNull
    public final android.widget.ImageButton imageScan;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMarketplaceLogo;
    @NonNull
    public final android.widget.ImageView logoBanner;
    @NonNull
    public final androidx.appcompat.widget.Toolbar myToolbar;
    @NonNull
    public final android.widget.TextView search;
    @NonNull
    public final android.widget.RelativeLayout toolbarContainer;
    @NonNull
    public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

    /**
     * Parameters follow the field order, and a subclass must pass views in exactly this order.
     * Several share a type (four FrameLayouts, two LinearLayouts, two RelativeLayouts), so
     * swapping two of them would still compile but bind the wrong view.
     */
    protected AppBarMainBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.FrameLayout bnbBottomBarFrameLayout
        , android.widget.LinearLayout bottomBarItemContainer
        , android.widget.LinearLayout bottomSeachBar
        , android.widget.ImageView closeImg
        , android.widget.RelativeLayout containerParentLayout
        , android.widget.FrameLayout fragmentContainer
        , android.widget.FrameLayout fragmentUmaContainer
        , android.widget.FrameLayout fullScreenContainer
        , android.widget.ImageButton imageScan
        , androidx.appcompat.widget.AppCompatImageView imgMarketplaceLogo
        , android.widget.ImageView logoBanner
        , androidx.appcompat.widget.Toolbar myToolbar
        , android.widget.TextView search
        , android.widget.RelativeLayout toolbarContainer
        , com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog
    ) {
        // localFieldCount is forwarded to ViewDataBinding; the assignments below do no null
        // checks, and @NonNull states the contract on callers.
        super(bindingComponent, root_, localFieldCount);
        this.appBar = appBar;
        this.bnbBottomBarFrameLayout = bnbBottomBarFrameLayout;
        this.bottomBarItemContainer = bottomBarItemContainer;
        this.bottomSeachBar = bottomSeachBar;
        this.closeImg = closeImg;
        this.containerParentLayout = containerParentLayout;
        this.fragmentContainer = fragmentContainer;
        this.fragmentUmaContainer = fragmentUmaContainer;
        this.fullScreenContainer = fullScreenContainer;
        this.imageScan = imageScan;
        this.imgMarketplaceLogo = imgMarketplaceLogo;
        this.logoBanner = logoBanner;
        this.myToolbar = myToolbar;
        this.search = search;
        this.toolbarContainer = toolbarContainer;
        this.umaProgressDialog = umaProgressDialog;
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (AppBarMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.app_bar_main, root, attachToRoot, component);
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The same shortcut for inflation with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is a detached view.
        return (AppBarMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.app_bar_main, null, false, component);
    }
    @NonNull
    public static AppBarMainBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from app_bar_main; it uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The lookup is keyed to app_bar_main, and the result is cast to this type.
        return (AppBarMainBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.app_bar_main);
    }

}
