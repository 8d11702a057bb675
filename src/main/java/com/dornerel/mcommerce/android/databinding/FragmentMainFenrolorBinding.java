/*
 * Declares the typed views and four bindable variables for the flyer fragment layout, with static
 * factories that inflate or bind it. Every inflate overload delegates to
 * ViewDataBinding.inflateInternal and every bind overload to ViewDataBinding.bind, all with
 * R.layout.fragment_main_fenrolor. Overloads without a component fill in DataBindingUtil's
 * default. The concrete subclass performs the view updates, so setting a variable has whatever
 * effect its implementation gives it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter;
import com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Binding for R.layout.fragment_main_fenrolor with the loader, compose header and list views plus
 * four bindable variables. The subclass implements the setters; each getter returns the last
 * stored value, null until set.
 */
public abstract class FragmentMainFenrolorBinding extends ViewDataBinding {
  /**
   * View fields hold the views found when the layout was mapped; each is final and set once in the
   * constructor.
   */
  @NonNull
  public final AppCompatImageView flyerLoader;

  @NonNull
  public final ComposeView flyerSheetHeaderComposeView;

  @NonNull
  public final RecyclerView listView;

  /**
   * The variables are protected so that the subclass setters can write them.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected FlipItemAdapter.GAMBannerBindListener mListener;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected FenrolorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the superclass reserves for change
   * tracking, and the subclass passes its own count.
   */
  protected FragmentMainFenrolorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView flyerLoader, ComposeView flyerSheetHeaderComposeView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyerLoader = flyerLoader;
    this.flyerSheetHeaderComposeView = flyerSheetHeaderComposeView;
    this.listView = listView;
  }

  public abstract void setMainActivityViewModel(
      @Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setListener(@Nullable FlipItemAdapter.GAMBannerBindListener listener);

  @Nullable
  public FlipItemAdapter.GAMBannerBindListener getListener() {
    return mListener;
  }

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable FenrolorViewModel viewModel);

  @Nullable
  public FenrolorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainFenrolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFenrolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is marked deprecated, and the three-argument overload above reaches
    // it with the default component.
    return ViewDataBinding.<FragmentMainFenrolorBinding>inflateInternal(inflater, R.layout.fragment_main_fenrolor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFenrolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFenrolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentMainFenrolorBinding>inflateInternal(inflater, R.layout.fragment_main_fenrolor, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_main_fenrolor layout.
   */
  public static FragmentMainFenrolorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFenrolorBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding class by the layout id, and the result is cast to this
    // type.
    return (FragmentMainFenrolorBinding)bind(component, view, R.layout.fragment_main_fenrolor);
  }
}
