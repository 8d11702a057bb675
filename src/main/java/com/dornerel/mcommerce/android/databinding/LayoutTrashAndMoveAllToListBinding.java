/*
 * Abstract base binding for the layout_trash_and_move_all_to_list layout. It exposes the
 * empty-cart text and the two clickable button containers as non-null fields, plus one bindable
 * OnClick listener that a subclass must store through setListener. The static inflate and bind
 * helpers all end in ViewDataBinding's inflateInternal or bind with this layout's resource id, and
 * they use DataBindingUtil's default component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutTrashAndMoveAllToListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnEmptyCart;

  @NonNull
  public final ConstraintLayout layoutEmptyCartBtn;

  @NonNull
  public final ConstraintLayout layoutMoveAllToListBtn;

  /**
   * Null until setListener runs; the implementation reads it at tap time, so a null value turns
   * taps into no-ops.
   */
  @Bindable
  protected OnClick mListener;

  protected LayoutTrashAndMoveAllToListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnEmptyCart, ConstraintLayout layoutEmptyCartBtn,
      ConstraintLayout layoutMoveAllToListBtn) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyCart = btnEmptyCart;
    this.layoutEmptyCartBtn = layoutEmptyCartBtn;
    this.layoutMoveAllToListBtn = layoutMoveAllToListBtn;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root as a child at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrashAndMoveAllToListBinding>inflateInternal(inflater, R.layout.layout_trash_and_move_all_to_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and takes no layout params from a
    // container.
    return ViewDataBinding.<LayoutTrashAndMoveAllToListBinding>inflateInternal(inflater, R.layout.layout_trash_and_move_all_to_list, null, false, component);
  }

  public static LayoutTrashAndMoveAllToListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's resource id, so view should be the root of this layout for the
    // cast to hold.
    return (LayoutTrashAndMoveAllToListBinding)bind(component, view, R.layout.layout_trash_and_move_all_to_list);
  }
}
