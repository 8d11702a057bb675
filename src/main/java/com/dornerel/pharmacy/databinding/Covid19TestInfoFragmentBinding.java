/*
 * Exposes the views of the covid_19_test_info_fragment layout as final fields, plus two bindable
 * variables (a static-info model and a bottom-sheet listener) that a concrete subclass sets. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass this layout's id to the base class. The setters
 * are abstract, and the getters return the protected fields the subclass assigns.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel;
import com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener;

/**
 * This class holds all the UI elements / views defined
 * in covid_19_test_info_fragment.xml
 */
public abstract class Covid19TestInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, by the constructor, from the views the subclass maps.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeader;

  /**
   * The subclass setters assign these fields; they stay null until set, and that null is what the
   * getters return.
   */
  @Bindable
  protected BasicBottomSheetListener mListener;

  @Bindable
  protected Covid19TestScheduleStaticInfoModel mModel;

  /**
   * _localFieldCount goes to the base class, which sizes its observer slots with it; each view
   * argument becomes the matching final field.
   */
  protected Covid19TestInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetCoordinator, View bottomSheetHead,
      Button btnContinue, AppCompatImageView close, ConstraintLayout designBottomSheet,
      FrameLayout sheetContainer, TextView tvBody, TextView tvFooter, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.bottomSheetHead = bottomSheetHead;
    this.btnContinue = btnContinue;
    this.close = close;
    this.designBottomSheet = designBottomSheet;
    this.sheetContainer = sheetContainer;
    this.tvBody = tvBody;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates covid_19_test_info_fragment.xml file into a UI
   * and returns corresponding binding object.
   */
  @NonNull
  @Deprecated
  public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root or not as attachToRoot says, and returns its
    // binding.
    return ViewDataBinding.<Covid19TestInfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_test_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates covid_19_test_info_fragment.xml file into a UI
   * and returns corresponding binding object.
   */
  @NonNull
  @Deprecated
  public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<Covid19TestInfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_test_info_fragment, null, false, component);
  }


  public static Covid19TestInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds covid_19_test_info_fragment.xml file into a UI
   * and returns corresponding binding object.
   */
  @Deprecated
  public static Covid19TestInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already exists, naming this layout's id.
    return (Covid19TestInfoFragmentBinding)bind(component, view, R.layout.covid_19_test_info_fragment);
  }

  /**
   * Implemented by the concrete subclass, which stores the value into mModel.
   */
  public abstract void setModel(@Nullable Covid19TestScheduleStaticInfoModel model);

  @Nullable
  public Covid19TestScheduleStaticInfoModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable BasicBottomSheetListener listener);

  @Nullable
  public BasicBottomSheetListener getListener() {
    return mListener;
  }
}
