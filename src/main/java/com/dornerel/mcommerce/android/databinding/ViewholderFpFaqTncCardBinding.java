/*
 * Declares the sixteen view references and the three bindable fields (model, position, listener)
 * of the viewholder_fp_faq_tnc_card layout, and the static factories that inflate or bind it. The
 * setters are abstract, so a subclass such as ViewholderFpFaqTncCardBindingImpl decides how a new
 * value reaches the views; the getters only return the stored fields. Each factory without a
 * component argument falls through to its deprecated overload, using DataBindingUtil's default
 * component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public abstract class ViewholderFpFaqTncCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout faqConstraintLayout;

  @NonNull
  public final ConstraintLayout faqConstraintLayoutNew;

  /**
   * The subclass recolors this view only when the model gives a text color, and then termsText
   * takes the same color.
   */
  @NonNull
  public final ButtonAnnouncingTextView faqText;

  @NonNull
  public final ButtonAnnouncingTextView faqTextNew;

  /**
   * Tinted uma_primary_1 or uma_black by the subclass according to the model's theme-color flag;
   * ivTncCarrotIcon follows the same rule.
   */
  @NonNull
  public final AppCompatImageView ivFaqCarrotIcon;

  @NonNull
  public final AppCompatImageView ivFaqCarrotIconNew;

  @NonNull
  public final AppCompatImageView ivTncCarrotIcon;

  @NonNull
  public final AppCompatImageView ivTncCarrotIconNew;

  @NonNull
  public final ConstraintLayout lytTextViewHelp;

  @NonNull
  public final ConstraintLayout termsConstraintLayout;

  @NonNull
  public final ConstraintLayout termsConstraintLayoutNew;

  @NonNull
  public final ButtonAnnouncingTextView termsText;

  @NonNull
  public final ButtonAnnouncingTextView termsTextNew;

  /**
   * The subclass makes this view visible only for an unsubscribed user, and passes it to
   * addHeaderAnnounce once.
   */
  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Written by the subclass setters, which also mark it dirty; getModel returns it unchanged and
   * may return null.
   */
  @Bindable
  protected FPFaqTncUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ViewholderFpFaqTncCardBindingImpl passes 0.
   */
  protected ViewholderFpFaqTncCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout faqConstraintLayout, ConstraintLayout faqConstraintLayoutNew,
      ButtonAnnouncingTextView faqText, ButtonAnnouncingTextView faqTextNew,
      AppCompatImageView ivFaqCarrotIcon, AppCompatImageView ivFaqCarrotIconNew,
      AppCompatImageView ivTncCarrotIcon, AppCompatImageView ivTncCarrotIconNew,
      ConstraintLayout lytTextViewHelp, ConstraintLayout termsConstraintLayout,
      ConstraintLayout termsConstraintLayoutNew, ButtonAnnouncingTextView termsText,
      ButtonAnnouncingTextView termsTextNew, TextView textViewHelp, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqConstraintLayout = faqConstraintLayout;
    this.faqConstraintLayoutNew = faqConstraintLayoutNew;
    this.faqText = faqText;
    this.faqTextNew = faqTextNew;
    this.ivFaqCarrotIcon = ivFaqCarrotIcon;
    this.ivFaqCarrotIconNew = ivFaqCarrotIconNew;
    this.ivTncCarrotIcon = ivTncCarrotIcon;
    this.ivTncCarrotIconNew = ivTncCarrotIconNew;
    this.lytTextViewHelp = lytTextViewHelp;
    this.termsConstraintLayout = termsConstraintLayout;
    this.termsConstraintLayoutNew = termsConstraintLayoutNew;
    this.termsText = termsText;
    this.termsTextNew = termsTextNew;
    this.textViewHelp = textViewHelp;
    this.view4 = view4;
    this.view5 = view5;
  }

  public abstract void setModel(@Nullable FPFaqTncUiModel Model);

  @Nullable
  public FPFaqTncUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, and its root layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.viewholder_fp_faq_tnc_card and returns the binding created
    // for it, typed through the explicit type argument.
    return ViewDataBinding.<ViewholderFpFaqTncCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_faq_tnc_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderFpFaqTncCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderFpFaqTncCardBinding>inflateInternal(inflater, R.layout.viewholder_fp_faq_tnc_card, null, false, component);
  }

  @NonNull
  public static ViewholderFpFaqTncCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFpFaqTncCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from viewholder_fp_faq_tnc_card; the result of the base
    // bind is cast to this type.
    return (ViewholderFpFaqTncCardBinding)bind(component, view, R.layout.viewholder_fp_faq_tnc_card);
  }
}
