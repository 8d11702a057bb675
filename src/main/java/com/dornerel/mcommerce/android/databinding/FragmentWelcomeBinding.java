/*
 * Exposes typed handles to the welcome screen's views plus one bindable click listener. The views
 * are a start button, two Guidelines, and slogan and title text. setListener is left to a concrete
 * subclass, while getListener returns mListener, which is null until something assigns it.
 * Instances come from inflate, which builds R.layout.fragment_welcome, or from bind on an existing
 * view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton getStartButton;

  @NonNull
  public final Guideline guidelineWelcomeBtn;

  @NonNull
  public final Guideline guidelineWelcomeTextDesc;

  @NonNull
  public final AppCompatTextView welcomeSlogan;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  /**
   * Marked bindable so the layout's expressions can read it. Only the subclass setter assigns it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass resolves all five views, including both Guidelines, and passes them in already
   * cast.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton getStartButton, Guideline guidelineWelcomeBtn,
      Guideline guidelineWelcomeTextDesc, AppCompatTextView welcomeSlogan,
      AppCompatTextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartButton = getStartButton;
    this.guidelineWelcomeBtn = guidelineWelcomeBtn;
    this.guidelineWelcomeTextDesc = guidelineWelcomeTextDesc;
    this.welcomeSlogan = welcomeSlogan;
    this.welcomeTitle = welcomeTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * root supplies the layout params, and attachToRoot controls whether the welcome view is added
   * to root.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view receives no container layout params.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  /**
   * The cast holds only for a view inflated from fragment_welcome.
   */
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
