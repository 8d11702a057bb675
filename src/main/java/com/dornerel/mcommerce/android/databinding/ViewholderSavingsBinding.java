/*
 * Binds the viewholder_savings layout. It exposes final references to a radio group, two relative
 * layouts, a RecyclerView, a constraint layout, a ComposeView and a header text view, plus a
 * bindable savings model and click listener. The setters are abstract, so storing a value and
 * scheduling a rebind belong to a subclass, and the getters only read the stored fields. The
 * static inflate and bind methods all defer to ViewDataBinding with the viewholder_savings layout
 * id, and fill in the default binding component when the caller passes none.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSavingsBinding extends ViewDataBinding {
  /**
   * Each view reference is set once in the constructor from the mapped layout views and is never
   * reassigned, so holders can keep it.
   */
  @NonNull
  public final RadioGroup hyphenContainer;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RecyclerView rvSavingsItemList;

  @NonNull
  public final ConstraintLayout savingsContainer;

  @NonNull
  public final ComposeView savingsSectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvSavingsHeader;

  @NonNull
  public final RelativeLayout tvSeeAllContainer;

  /**
   * Subclasses write these through the abstract setters; the getters here return the last stored
   * value, or null before any set.
   */
  @Bindable
  protected SavingsUiData mModel;

  @Bindable
  protected OnClick mListener;

  protected ViewholderSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup hyphenContainer, RelativeLayout relContainer, RecyclerView rvSavingsItemList,
      ConstraintLayout savingsContainer, ComposeView savingsSectionHeaderComposeView,
      AppCompatTextView tvSavingsHeader, RelativeLayout tvSeeAllContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hyphenContainer = hyphenContainer;
    this.relContainer = relContainer;
    this.rvSavingsItemList = rvSavingsItemList;
    this.savingsContainer = savingsContainer;
    this.savingsSectionHeaderComposeView = savingsSectionHeaderComposeView;
    this.tvSavingsHeader = tvSavingsHeader;
    this.tvSeeAllContainer = tvSeeAllContainer;
  }

  public abstract void setModel(@Nullable SavingsUiData model);

  @Nullable
  public SavingsUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // later, as a RecyclerView adapter does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSavingsBinding>inflateInternal(inflater, R.layout.viewholder_savings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSavingsBinding>inflateInternal(inflater, R.layout.viewholder_savings, null, false, component);
  }

  public static ViewholderSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the viewholder_savings layout id, so the view must be that layout's
    // root; the result is cast to this type.
    return (ViewholderSavingsBinding)bind(component, view, R.layout.viewholder_savings);
  }
}
