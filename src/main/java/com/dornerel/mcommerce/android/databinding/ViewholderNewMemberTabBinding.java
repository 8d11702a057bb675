/*
 * Binds the viewholder_new_member_tab layout. It holds final references to a settings image, a
 * header ConstraintLayout and a header title text view, plus a bindable MemberViewModelV2. Callers
 * get an instance from one of the inflate overloads, or wrap an already inflated view with bind.
 * Every overload without a component argument forwards to its component overload, passing
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel and so decides what
 * a model change does on screen; getViewModel only reads back the stored field.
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

import com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderNewMemberTabBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accountSettings;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView headerTitleTv;

  /**
   * Written only by the subclass's setViewModel and null until a model is set, so getViewModel may
   * return null.
   */
  @Bindable
  protected MemberViewModelV2 mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * arrive already resolved from the inflated hierarchy and are stored as they are.
   */
  protected ViewholderNewMemberTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accountSettings, ConstraintLayout header,
      AppCompatTextView headerTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettings = accountSettings;
    this.header = header;
    this.headerTitleTv = headerTitleTv;
  }

  public abstract void setViewModel(@Nullable MemberViewModelV2 viewModel);

  @Nullable
  public MemberViewModelV2 getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_new_member_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderNewMemberTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderNewMemberTabBinding>inflateInternal(inflater, R.layout.viewholder_new_member_tab, null, false, component);
  }

  /**
   * The view must come from the viewholder_new_member_tab layout, because the component overload
   * passes that layout id.
   */
  public static ViewholderNewMemberTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderNewMemberTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderNewMemberTabBinding)bind(component, view, R.layout.viewholder_new_member_tab);
  }
}
