/*
 * Exposes the four views with ids of the core_ui_viewholder_popular_pick_btn layout as typed
 * fields: an AppCompat image view, a CardView, a ConstraintLayout and an AppCompat text view. It
 * also supplies the static inflate and bind entry points. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass locates the
 * views and passes them to the protected constructor, whose final fields hold them from then on.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiViewholderPopularPickBtnBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPupularPickBtn;

  @NonNull
  public final androidx.cardview.widget.CardView ivPupularPickCardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout popularPickBtnConstraint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textPopularPickName;

  /**
   * The order of the four view parameters matches slots 1 to 4 of the subclass's bindings array.
   * Keep the two in step if a view is added or removed.
   */
  protected CoreUiViewholderPopularPickBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPupularPickBtn,
      androidx.cardview.widget.CardView ivPupularPickCardView,
      androidx.constraintlayout.widget.ConstraintLayout popularPickBtnConstraint,
      androidx.appcompat.widget.AppCompatTextView textPopularPickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPupularPickBtn = ivPupularPickBtn;
    this.ivPupularPickCardView = ivPupularPickCardView;
    this.popularPickBtnConstraint = popularPickBtnConstraint;
    this.textPopularPickName = textPopularPickName;
  }

  @NonNull
  public static CoreUiViewholderPopularPickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params, and the caller attaches
    // getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static CoreUiViewholderPopularPickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML to inflate, and the generic type lets the result come back
    // without a cast at the call site.
    return ViewDataBinding.<CoreUiViewholderPopularPickBtnBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_popular_pick_btn, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiViewholderPopularPickBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so it gets no container layout params until the caller adds it to
    // a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiViewholderPopularPickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CoreUiViewholderPopularPickBtnBinding>inflateInternal(inflater, R.layout.core_ui_viewholder_popular_pick_btn, null, false, component);
  }

  public static CoreUiViewholderPopularPickBtnBinding bind(@NonNull View view) {
    // The view passed in should be the root of a layout already inflated from
    // core_ui_viewholder_popular_pick_btn.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiViewholderPopularPickBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (CoreUiViewholderPopularPickBtnBinding)bind(component, view, R.layout.core_ui_viewholder_popular_pick_btn);
  }
}
