/*
 * Gives typed access to a popup layout with a close image button, a small logo, a title, a
 * description and a link text inside a ConstraintLayout, plus a bindable click listener and
 * HomeViewModel. Instances come from inflate, which inflates R.layout.layout_popup_with_close, or
 * from bind for a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking counterparts. The constructor
 * stores the six views. setClickListener and setViewModel are abstract, so a subclass decides what
 * storing each value triggers, and the getters read the shared protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutPopupWithCloseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibPopupClose;

  @NonNull
  public final AppCompatImageView imageViewPopupSmallLogo;

  @NonNull
  public final ConstraintLayout layoutPopupWithCloseContainer;

  @NonNull
  public final AppCompatTextView textViewPopupDescription;

  @NonNull
  public final AppCompatTextView textViewPopupTitle;

  @NonNull
  public final AppCompatTextView tvPopupLink;

  /**
   * Null until setClickListener stores a listener.
   */
  @Bindable
  protected OnClick mClickListener;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The six views come in already cast by the subclass, and final fields fix them for the
   * binding's lifetime. The component, root and local field count pass straight to
   * ViewDataBinding.
   */
  protected LayoutPopupWithCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ibPopupClose, AppCompatImageView imageViewPopupSmallLogo,
      ConstraintLayout layoutPopupWithCloseContainer, AppCompatTextView textViewPopupDescription,
      AppCompatTextView textViewPopupTitle, AppCompatTextView tvPopupLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibPopupClose = ibPopupClose;
    this.imageViewPopupSmallLogo = imageViewPopupSmallLogo;
    this.layoutPopupWithCloseContainer = layoutPopupWithCloseContainer;
    this.textViewPopupDescription = textViewPopupDescription;
    this.textViewPopupTitle = textViewPopupTitle;
    this.tvPopupLink = tvPopupLink;
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopupWithCloseBinding>inflateInternal(inflater, R.layout.layout_popup_with_close, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the popup root gets no container layout parameters at
   * inflation.
   */
  @NonNull
  @Deprecated
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPopupWithCloseBinding>inflateInternal(inflater, R.layout.layout_popup_with_close, null, false, component);
  }

  @NonNull
  public static LayoutPopupWithCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding that bind finds for this view and the popup layout id to this type.
   */
  @NonNull
  @Deprecated
  public static LayoutPopupWithCloseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPopupWithCloseBinding)bind(component, view, R.layout.layout_popup_with_close);
  }
}
