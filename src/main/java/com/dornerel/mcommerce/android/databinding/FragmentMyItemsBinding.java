/*
 * Declares the binding contract for R.layout.fragment_my_items. It holds final fields for six
 * views and one included header binding, four bindable variables with abstract setters and plain
 * getters, and static inflate and bind factories. A concrete subclass implements the setters and
 * passes in the views it resolves from the layout. The factories hand the layout id to the
 * data-binding runtime, which returns the matching binding instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentMyItemsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton addItemFab;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExtendedFloatingActionButton fabAddAnItemAggregateTab;

  /**
   * This field is the binding of an included layout rather than a view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final UmaTopHeaderViewBinding myItemsHeaderTabContainer;

  @NonNull
  public final FragmentContainerView pastPurchasesContainerView;

  @NonNull
  public final TabLayout tablayoutMylist;

  @NonNull
  public final ViewPager2 viewpagerMylist;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected MainActivityViewModel mMainviewmodel;

  @Bindable
  protected MyListViewModel mViewmodel;

  protected FragmentMyItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton addItemFab, AppBarLayout appbar,
      ExtendedFloatingActionButton fabAddAnItemAggregateTab,
      UmaTopHeaderViewBinding myItemsHeaderTabContainer,
      FragmentContainerView pastPurchasesContainerView, TabLayout tablayoutMylist,
      ViewPager2 viewpagerMylist) {
    // _localFieldCount is the number of observable variables the subclass tracks. It is handed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemFab = addItemFab;
    this.appbar = appbar;
    this.fabAddAnItemAggregateTab = fabAddAnItemAggregateTab;
    this.myItemsHeaderTabContainer = myItemsHeaderTabContainer;
    this.pastPurchasesContainerView = pastPurchasesContainerView;
    this.tablayoutMylist = tablayoutMylist;
    this.viewpagerMylist = viewpagerMylist;
  }

  /**
   * The setters are implemented by the concrete subclass, which stores the value and schedules a
   * rebind of the views that depend on it.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setMainviewmodel(@Nullable MainActivityViewModel mainviewmodel);

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it, cast
    // to this type.
    return ViewDataBinding.<FragmentMyItemsBinding>inflateInternal(inflater, R.layout.fragment_my_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMyItemsBinding>inflateInternal(inflater, R.layout.fragment_my_items, null, false, component);
  }

  public static FragmentMyItemsBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime finds or creates for the view under fragment_my_items. The
    // view is expected to be the root of that layout.
    return (FragmentMyItemsBinding)bind(component, view, R.layout.fragment_my_items);
  }
}
