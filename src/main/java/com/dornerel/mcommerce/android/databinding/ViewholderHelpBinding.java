/*
 * Declares the binding for the viewholder_help layout: four views captured at construction and
 * four bindable variables, namely a click listener, the help data, a position and a card type. The
 * setters are abstract, so a subclass decides what storing each variable does, while the getters
 * here just return the protected fields. The static inflate and bind overloads all resolve to the
 * viewholder_help layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.help.uimodel.HelpCardType;
import com.gg.uma.feature.dashboard.help.uimodel.HelpService;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImgHelpCards;

  @NonNull
  public final LinearLayout llSplitHelpCards;

  @NonNull
  public final ConstraintLayout rootDashboardHelp;

  @NonNull
  public final AppCompatTextView tvDashboardHelpTitle;

  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected HelpService mHelpUiData;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected HelpCardType mType;

  /**
   * The subclass must pass the views in this order: the image card row, the split card row, the
   * root layout, then the title.
   */
  protected ViewholderHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImgHelpCards, LinearLayout llSplitHelpCards,
      ConstraintLayout rootDashboardHelp, AppCompatTextView tvDashboardHelpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImgHelpCards = llImgHelpCards;
    this.llSplitHelpCards = llSplitHelpCards;
    this.rootDashboardHelp = rootDashboardHelp;
    this.tvDashboardHelpTitle = tvDashboardHelpTitle;
  }

  /**
   * Callers should set variables through these setters or through setVariable, because only the
   * subclass knows the binding ids.
   */
  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setHelpUiData(@Nullable HelpService helpUiData);

  @Nullable
  public HelpService getHelpUiData() {
    return mHelpUiData;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setType(@Nullable HelpCardType Type);

  @Nullable
  public HelpCardType getType() {
    return mType;
  }

  @NonNull
  public static ViewholderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved at call time and passed on to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderHelpBinding>inflateInternal(inflater, R.layout.viewholder_help, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<ViewholderHelpBinding>inflateInternal(inflater, R.layout.viewholder_help, null, false, component);
  }

  public static ViewholderHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from viewholder_help.
    return (ViewholderHelpBinding)bind(component, view, R.layout.viewholder_help);
  }
}
