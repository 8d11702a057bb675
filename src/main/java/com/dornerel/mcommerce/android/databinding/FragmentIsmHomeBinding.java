/*
 * Declares the typed view handles and three boolean display flags for the fragment_ism_home
 * layout, plus the static entry points that produce a binding for it. Callers get an instance from
 * an inflate overload, which inflates the layout resource, or from bind, which attaches to a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. The constructor assigns the
 * view fields once from the subclass. The flag getters read protected fields that
 * FragmentIsmHomeBindingImpl's setters write before they schedule a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.coreui.util.LockableScrollView;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentIsmHomeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ComposeView bottomContent;

  @NonNull
  public final ComposeView headerContent;

  @NonNull
  public final LinearLayout ismHomeFragmentParentLayout;

  @NonNull
  public final ComposeView mainContent;

  @NonNull
  public final RecyclerView rvIsmHome;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final ShimmerContainer shimmerContainerFullScreen;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final ComposeView welcomeUi;

  @Bindable
  protected boolean mShowFullScreenShimmer;

  @Bindable
  protected boolean mShowShimmer;

  @Bindable
  protected boolean mShowWelcomeUI;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * subclass passes the views already cast from its mapped array, and they must arrive in this
   * parameter order.
   */
  protected FragmentIsmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout bodyLayout, ComposeView bottomContent,
      ComposeView headerContent, LinearLayout ismHomeFragmentParentLayout, ComposeView mainContent,
      RecyclerView rvIsmHome, LockableScrollView scrollView,
      ShimmerContainer shimmerContainerFullScreen, ShimmerContainer shimmerView,
      ComposeView welcomeUi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bodyLayout = bodyLayout;
    this.bottomContent = bottomContent;
    this.headerContent = headerContent;
    this.ismHomeFragmentParentLayout = ismHomeFragmentParentLayout;
    this.mainContent = mainContent;
    this.rvIsmHome = rvIsmHome;
    this.scrollView = scrollView;
    this.shimmerContainerFullScreen = shimmerContainerFullScreen;
    this.shimmerView = shimmerView;
    this.welcomeUi = welcomeUi;
  }

  public boolean getShowFullScreenShimmer() {
    return mShowFullScreenShimmer;
  }

  public boolean getShowShimmer() {
    return mShowShimmer;
  }

  public boolean getShowWelcomeUI() {
    return mShowWelcomeUI;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The getters return the
   * new value at once, but the views change only on the next binding pass.
   */
  public abstract void setShowFullScreenShimmer(boolean showFullScreenShimmer);

  public abstract void setShowShimmer(boolean showShimmer);

  public abstract void setShowWelcomeUI(boolean showWelcomeUI);

  @NonNull
  public static FragmentIsmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater semantics: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIsmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIsmHomeBinding>inflateInternal(inflater, R.layout.fragment_ism_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIsmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes no parent and attachToRoot false, so the inflated view
    // is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIsmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIsmHomeBinding>inflateInternal(inflater, R.layout.fragment_ism_home, null, false, component);
  }

  public static FragmentIsmHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_ism_home hierarchy, because the base bind result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIsmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIsmHomeBinding)bind(component, view, R.layout.fragment_ism_home);
  }
}
