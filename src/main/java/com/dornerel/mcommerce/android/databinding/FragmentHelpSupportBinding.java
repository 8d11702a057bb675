/*
 * Declares the typed views of the help-and-support screen (back button, title, list and toolbar)
 * and a view-model slot that a subclass fills through setViewModel. Every inflate and bind
 * overload resolves to the fragment_help_support layout. The overloads that take a component are
 * deprecated, and the others pass the default component to them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.helpandsupport.viewmodel.HelpAndSupportViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentHelpSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView helpAndSupportTitle;

  @NonNull
  public final RecyclerView recyclerviewHelpAndSupport;

  @NonNull
  public final ConstraintLayout toolbarHelpAndSupport;

  @Bindable
  protected HelpAndSupportViewModel mViewModel;

  /**
   * Each view is assigned once here into a final field, so callers may keep references to them for
   * as long as the binding lives.
   */
  protected FragmentHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, AppCompatTextView helpAndSupportTitle,
      RecyclerView recyclerviewHelpAndSupport, ConstraintLayout toolbarHelpAndSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.helpAndSupportTitle = helpAndSupportTitle;
    this.recyclerviewHelpAndSupport = recyclerviewHelpAndSupport;
    this.toolbarHelpAndSupport = toolbarHelpAndSupport;
  }

  public abstract void setViewModel(@Nullable HelpAndSupportViewModel viewModel);

  @Nullable
  public HelpAndSupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root is
    // used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSupportBinding>inflateInternal(inflater, R.layout.fragment_help_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentHelpSupportBinding>inflateInternal(inflater, R.layout.fragment_help_support, null, false, component);
  }

  public static FragmentHelpSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The cast requires that the view came from
    // fragment_help_support.
    return (FragmentHelpSupportBinding)bind(component, view, R.layout.fragment_help_support);
  }
}
