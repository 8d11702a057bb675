/*
 * Exposes the single ComposeView of the fragment_u_m_a_year_end layout and declares no bindable
 * variables, so callers inflate or bind the layout and reach the view through yearEndComposeRoot.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentUMAYearEndBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView yearEndComposeRoot;

  /**
   * Stores the view after ViewDataBinding has recorded the component, root and local field count.
   */
  protected FragmentUMAYearEndBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ComposeView yearEndComposeRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearEndComposeRoot = yearEndComposeRoot;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUMAYearEndBinding>inflateInternal(inflater, R.layout.fragment_u_m_a_year_end, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false to inflateInternal.
   */
  @NonNull
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUMAYearEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUMAYearEndBinding>inflateInternal(inflater, R.layout.fragment_u_m_a_year_end, null, false, component);
  }

  @NonNull
  public static FragmentUMAYearEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the cast assumes view was inflated from fragment_u_m_a_year_end.
   */
  @NonNull
  @Deprecated
  public static FragmentUMAYearEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUMAYearEndBinding)bind(component, view, R.layout.fragment_u_m_a_year_end);
  }
}
