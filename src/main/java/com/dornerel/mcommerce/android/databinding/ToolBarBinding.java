/*
 * Abstract data binding for the tool_bar layout, with handles to its title, divider, back button
 * and container. It declares six @Bindable variables: back arrow and divider flags, title text,
 * font color, font size and a click listener. These are held as boxed types, so each can be null.
 * Instances are created with inflate or bind, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Setters are abstract and are left to the concrete
 * subclass; getters return the stored fields unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView barTitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageButton dugBack;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  /**
   * Boxed Boolean, Integer and Float let each property stay null when it is not set, which is
   * distinct from false or 0. Code reading them must allow for null before unboxing.
   */
  @Bindable
  protected Boolean mBackArrow;

  @Bindable
  protected Boolean mDivisorLine;

  /**
   * Text for the toolbar title; stored here and read through getSetToolBarText.
   */
  @Bindable
  protected String mSetToolBarText;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Float mFontSize;

  /**
   * Listener for the toolbar, presumably tied to the back button by the layout; it is null until
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The concrete subclass passes the four views in this order, and each is stored once.
   */
  protected ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView barTitle, View dividerLine, ImageButton dugBack,
      ConstraintLayout toolbarConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.dividerLine = dividerLine;
    this.dugBack = dugBack;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates tool_bar; when attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the toolbar is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing tool_bar view, located by layout id.
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }

  /**
   * The concrete subclass implements these setters; each takes null, so callers may clear a
   * property.
   */
  public abstract void setBackArrow(@Nullable Boolean backArrow);

  public abstract void setDivisorLine(@Nullable Boolean divisorLine);

  public abstract void setSetToolBarText(@Nullable String setToolBarText);

  public abstract void setFontColor(@Nullable Integer fontColor);

  public abstract void setFontSize(@Nullable Float fontSize);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Each getter returns the stored field without unboxing, so it returns null when the property
   * was never set.
   */
  @Nullable
  public Boolean getBackArrow() {
    return this.mBackArrow;
  }

  @Nullable
  public Boolean getDivisorLine() {
    return this.mDivisorLine;
  }

  @Nullable
  public String getSetToolBarText() {
    return this.mSetToolBarText;
  }

  @Nullable
  public Integer getFontColor() {
    return this.mFontColor;
  }

  @Nullable
  public Float getFontSize() {
    return this.mFontSize;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return this.mOnClick;
  }
}
