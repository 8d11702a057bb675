/*
 * Holds direct references to the sixteen views of the qty_button_layout layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. The
 * inflate and bind overloads without a component forward to the deprecated ones, adding
 * DataBindingUtil's default component. Those end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.qty_button_layout. The class has no bindable variables, so it
 * only exposes views; a subclass supplies the binding steps and passes the already-typed views
 * into the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class QtyButtonLayoutBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass takes it from slot 0 of the mapped bindings rather than
   * through an id lookup.
   */
  @NonNull
  public final CardView addToCartCardView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final View btnMinusBackView;

  @NonNull
  public final Button btnMinusView;

  @NonNull
  public final LinearLayout btnParentBackView;

  @NonNull
  public final FrameLayout btnParentView;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final View btnPlusBackView;

  @NonNull
  public final Button btnPlusView;

  @NonNull
  public final RelativeLayout btnQuantityLayout;

  @NonNull
  public final EditText etQuantityNotEditable;

  @NonNull
  public final ImageView imageCircleSpinner;

  @NonNull
  public final ImageView imageItemAdded;

  @NonNull
  public final LinearLayout quantityLinLayout;

  @NonNull
  public final TextView tvQuantity;

  /**
   * The base class records the component, the root and the count of observed local fields; each
   * view is then kept as a final field. Callers pass views already cast, so a type mismatch with
   * the layout shows up in the caller's cast, not here.
   */
  protected QtyButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addToCartCardView, Button btnAdd, Button btnMinus, View btnMinusBackView,
      Button btnMinusView, LinearLayout btnParentBackView, FrameLayout btnParentView,
      Button btnPlus, View btnPlusBackView, Button btnPlusView, RelativeLayout btnQuantityLayout,
      EditText etQuantityNotEditable, ImageView imageCircleSpinner, ImageView imageItemAdded,
      LinearLayout quantityLinLayout, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartCardView = addToCartCardView;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.btnMinusBackView = btnMinusBackView;
    this.btnMinusView = btnMinusView;
    this.btnParentBackView = btnParentBackView;
    this.btnParentView = btnParentView;
    this.btnPlus = btnPlus;
    this.btnPlusBackView = btnPlusBackView;
    this.btnPlusView = btnPlusView;
    this.btnQuantityLayout = btnQuantityLayout;
    this.etQuantityNotEditable = etQuantityNotEditable;
    this.imageCircleSpinner = imageCircleSpinner;
    this.imageItemAdded = imageItemAdded;
    this.quantityLinLayout = quantityLinLayout;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return the inflated view detached from any parent.
    return ViewDataBinding.<QtyButtonLayoutBinding>inflateInternal(inflater, R.layout.qty_button_layout, null, false, component);
  }

  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QtyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and the binding for the inflated
    // layout is still what comes back.
    return ViewDataBinding.<QtyButtonLayoutBinding>inflateInternal(inflater, R.layout.qty_button_layout, root, attachToRoot, component);
  }

  public static QtyButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QtyButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view by this layout's id and casts it to this type.
    return (QtyButtonLayoutBinding)bind(component, view, R.layout.qty_button_layout);
  }
}
