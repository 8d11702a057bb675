/*
 * Declares the typed view holder for the fragment_browse_v2 layout. Its final fields expose the
 * layout's header include, coordinator container, Compose view, list and shimmer, and six bindable
 * variables carry the values the layout's expressions read. The static inflate methods build a new
 * tree from the layout resource, and bind wraps a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component. The setters are abstract, so
 * storing a variable and scheduling a view refresh are left to the concrete subclass; the getters
 * only return the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.api.util.Utils;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentBrowseV2Binding extends ViewDataBinding {
    /**
     * This is the binding of the included header layout, not a View; its views are reached through
     * it or through its getRoot().
     */
    @NonNull
    public final BrowseFragmentV2HeaderContentBinding incBrowseHeader;
    @NonNull
    public final CoordinatorLayout incBrowseHeaderLayoutContainer;
    @NonNull
    public final ComposeView ivBottomSheetCompose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerContainer shimmerView;

    /**
     * These variables stay null until their setter runs, and the getters return them unchanged, so
     * callers must handle null.
     */
    @Bindable
    protected String mCounterContentDescription;
    @Bindable
    protected LoginPreferences mLoginPreferences;
    @Bindable
    protected MainActivityViewModel mMainActivityViewModel;
    @Bindable
    protected OnClick mOnClickListener;
    @Bindable
    protected Utils mUtils;
    @Bindable
    protected BrowseViewModel mViewModel;

    /**
     * The view arguments arrive already located in the inflated tree, and _localFieldCount tells
     * the superclass how many observed-object slots to track. The fields are final, so each view
     * reference is fixed for the life of the binding.
     */
    protected FragmentBrowseV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BrowseFragmentV2HeaderContentBinding incBrowseHeader, CoordinatorLayout incBrowseHeaderLayoutContainer,
                                      ComposeView ivBottomSheetCompose, RecyclerView recyclerView,
                                      ShimmerContainer shimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incBrowseHeader = incBrowseHeader;
        this.incBrowseHeaderLayoutContainer = incBrowseHeaderLayoutContainer;
        this.ivBottomSheetCompose = ivBottomSheetCompose;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
    }

    /**
     * Delegates with the default component. With attachToRoot true the inflated tree is added to
     * root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflates R.layout.fragment_browse_v2 and returns its binding, typed through the explicit
        // type argument.
        return ViewDataBinding.<FragmentBrowseV2Binding>inflateInternal(inflater, R.layout.fragment_browse_v2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and has no parent layout parameters until
     * it is added to one.
     */
    @NonNull
    public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBrowseV2Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<FragmentBrowseV2Binding>inflateInternal(inflater, R.layout.fragment_browse_v2, null, false, component);
    }

    /**
     * Use this when the view tree already exists; view must be the root of a tree inflated from
     * fragment_browse_v2.
     */
    public static FragmentBrowseV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBrowseV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views of this layout, which is why the layout id is passed to
        // the lookup.
        return (FragmentBrowseV2Binding)bind(component, view, R.layout.fragment_browse_v2);
    }

    /**
     * Each getter returns the last value given to the matching setter, or null before any call.
     */
    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }

    @Nullable
    public LoginPreferences getLoginPreferences() {
        return mLoginPreferences;
    }

    @Nullable
    public MainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    @Nullable
    public OnClick getOnClickListener() {
        return mOnClickListener;
    }

    @Nullable
    public Utils getUtils() {
        return mUtils;
    }

    @Nullable
    public BrowseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implements each setter and decides whether the change marks views dirty and
     * requests a rebind.
     */
    public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

    public abstract void setLoginPreferences(@Nullable LoginPreferences loginPreferences);

    public abstract void setMainActivityViewModel(
            @Nullable MainActivityViewModel mainActivityViewModel);

    public abstract void setOnClickListener(@Nullable OnClick onClickListener);

    public abstract void setUtils(@Nullable Utils utils);

    public abstract void setViewModel(@Nullable BrowseViewModel viewModel);
}
