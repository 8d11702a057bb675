/*
 * Declares the highlight-savings layout's four views and two bindable variables: a nullable Double
 * savings amount and a String sub-copy. Static factories either inflate layout_highlight_savings
 * or bind an existing view. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component-taking overloads. The setters are
 * abstract, and the getters return the protected fields a subclass fills in.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutHighlightSavingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView endGlyph;

  @NonNull
  public final AppCompatImageView startGlyph;

  @NonNull
  public final AppCompatTextView tvSavingsText;

  @NonNull
  public final AppCompatTextView tvSubCopyPhrase;

  /**
   * Being a boxed Double, the amount stays null until setSavings provides a value.
   */
  @Bindable
  protected Double mSavings;

  @Bindable
  protected String mSavingsSubCopy;

  /**
   * Views are assigned once here to final fields; _localFieldCount goes to ViewDataBinding as the
   * number of observable slots.
   */
  protected LayoutHighlightSavingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView endGlyph, AppCompatImageView startGlyph,
      AppCompatTextView tvSavingsText, AppCompatTextView tvSubCopyPhrase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGlyph = endGlyph;
    this.startGlyph = startGlyph;
    this.tvSavingsText = tvSavingsText;
    this.tvSubCopyPhrase = tvSubCopyPhrase;
  }

  public abstract void setSavings(@Nullable Double Savings);

  public Double getSavings() {
    return mSavings;
  }

  public abstract void setSavingsSubCopy(@Nullable String SavingsSubCopy);

  public String getSavingsSubCopy() {
    return mSavingsSubCopy;
  }

  @NonNull
  public static LayoutHighlightSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in both
    // cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHighlightSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_highlight_savings and returns its binding as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_highlight_savings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHighlightSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutHighlightSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view is returned unparented.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_highlight_savings, null, false, component);
  }

  public static LayoutHighlightSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutHighlightSavingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for layout_highlight_savings on an already inflated view and casts it to
    // this type.
    return (LayoutHighlightSavingsBinding)bind(component, view, R.layout.layout_highlight_savings);
  }
}
