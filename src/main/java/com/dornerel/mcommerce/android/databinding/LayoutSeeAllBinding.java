/*
 * Declares the typed holder for layout_see_all: a single text view, tvSeeAll, and eight bindable
 * variables. The variables cover the click listener and the model handed to it, the title and
 * call-to-action text, the text color, the underline and two context flags. Each variable has a
 * getter here and an abstract setter. The implementation overrides each setter to store the value,
 * mark a dirty bit and request a rebind. The static inflate and bind methods resolve to
 * layout_see_all and use DataBindingUtil's default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSeeAll;

  /**
   * Handed to the listener when the view is clicked. The implementation reads it only at that
   * point, not while binding the view.
   */
  @Bindable
  protected BaseUiModel mModel;

  /**
   * Forced to true in the implementation when mIsFromMto is true. A null value counts as false.
   */
  @Bindable
  protected Boolean mUnderline;

  /**
   * When true, the implementation removes the end arrow. A null value counts as false.
   */
  @Bindable
  protected Boolean mIsFromGames;

  @Bindable
  protected OnClick mListener;

  /**
   * When this is null, the implementation falls back to the uma_primary_2 color resource for both
   * the text and the tint.
   */
  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected String mTitle;

  /**
   * When this is null, the implementation shows the see_all string in its place.
   */
  @Bindable
  protected String mCtaText;

  @Bindable
  protected Boolean mIsFromMto;

  /**
   * tvSeeAll is the layout's only view and comes from the implementation's bindings array.
   */
  protected LayoutSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * Each abstract setter below is paired with the getter that follows it. The getters return the
   * stored field without rebinding.
   */
  public abstract void setModel(@Nullable BaseUiModel model);

  @Nullable
  public BaseUiModel getModel() {
    return mModel;
  }

  public abstract void setUnderline(@Nullable Boolean underline);

  @Nullable
  public Boolean getUnderline() {
    return mUnderline;
  }

  public abstract void setIsFromGames(@Nullable Boolean isFromGames);

  @Nullable
  public Boolean getIsFromGames() {
    return mIsFromGames;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCtaText(@Nullable String ctaText);

  @Nullable
  public String getCtaText() {
    return mCtaText;
  }

  public abstract void setIsFromMto(@Nullable Boolean isFromMto);

  @Nullable
  public Boolean getIsFromMto() {
    return mIsFromMto;
  }

  @NonNull
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_see_all under root. With attachToRoot true and a non-null root, the result
    // is added to root.
    return ViewDataBinding.<LayoutSeeAllBinding>inflateInternal(inflater, R.layout.layout_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root element's layout_ attributes are not turned into
    // layout params.
    return ViewDataBinding.<LayoutSeeAllBinding>inflateInternal(inflater, R.layout.layout_see_all, null, false, component);
  }

  public static LayoutSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that was inflated from layout_see_all.
    return (LayoutSeeAllBinding)bind(component, view, R.layout.layout_see_all);
  }
}
