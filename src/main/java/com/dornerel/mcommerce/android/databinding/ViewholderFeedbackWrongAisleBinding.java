/*
 * Wraps the wrong-aisle feedback row layout in a typed binding that exposes its separator and text
 * view and holds one nullable AisleFeedbackUiModel item. The static inflate and bind overloads
 * either create the row from the layout resource or attach to a row already inflated from it. Each
 * overload either passes the library's default binding component or takes one explicitly, and the
 * subclass supplies setItem.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFeedbackWrongAisleBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvWrongAisleText;

  @Bindable
  protected AisleFeedbackUiModel mItem;

  /**
   * Receives the views the subclass has already looked up, so both fields are set once here and
   * stay fixed for the binding's life.
   */
  protected ViewholderFeedbackWrongAisleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator, TextView tvWrongAisleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvWrongAisleText = tvWrongAisleText;
  }

  public abstract void setItem(@Nullable AisleFeedbackUiModel item);

  @Nullable
  public AisleFeedbackUiModel getItem() {
    // Returns whatever the subclass last stored; null until setItem runs.
    return mItem;
  }

  @NonNull
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library-wide default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters and the caller must add the view.
    return ViewDataBinding.<ViewholderFeedbackWrongAisleBinding>inflateInternal(inflater, R.layout.viewholder_feedback_wrong_aisle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<ViewholderFeedbackWrongAisleBinding>inflateInternal(inflater, R.layout.viewholder_feedback_wrong_aisle, null, false, component);
  }

  public static ViewholderFeedbackWrongAisleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFeedbackWrongAisleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the lookup result is cast straight to this
    // binding type.
    return (ViewholderFeedbackWrongAisleBinding)bind(component, view, R.layout.viewholder_feedback_wrong_aisle);
  }
}
