/*
 * Abstract data-binding base for the upcoming-appointment bottom-sheet layout. It exposes the
 * coordinator, sheet, header, body, close icon and continue button as final fields, along with a
 * bindable BasicBottomSheetListener that the generated subclass sets through setListener. Callers
 * build it with the static inflate and bind overloads. The overloads without a component argument
 * pass the library's default binding component to the deprecated ones, which give this layout's
 * resource ID to ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.BasicBottomSheetListener;

public abstract class HaveAnUpcomingApptmtModalBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout designBottomSheet;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeader;

  /**
   * The subclass's click handlers read this field when a click arrives; while it is null, clicks
   * on close and continue do nothing.
   */
  @Bindable
  protected BasicBottomSheetListener mListener;

  /**
   * The subclass passes views from its mapped binding array in exactly this parameter order, so
   * reordering these parameters would assign views to the wrong fields.
   */
  protected HaveAnUpcomingApptmtModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout bottomSheetCoordinator, View bottomSheetHead,
      Button btnContinue, AppCompatImageView close, ConstraintLayout designBottomSheet,
      FrameLayout sheetContainer, TextView tvBody, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.bottomSheetHead = bottomSheetHead;
    this.btnContinue = btnContinue;
    this.close = close;
    this.designBottomSheet = designBottomSheet;
    this.sheetContainer = sheetContainer;
    this.tvBody = tvBody;
    this.tvHeader = tvHeader;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable BasicBottomSheetListener listener);

  @Nullable
  public BasicBottomSheetListener getListener() {
    return mListener;
  }

  @NonNull
  public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates have_an_upcoming_apptmt_modal and returns the binding for that
    // layout, typed as this class.
    return androidx.databinding.ViewDataBinding.<HaveAnUpcomingApptmtModalBinding>inflateInternal(inflater, R.layout.have_an_upcoming_apptmt_modal, root, attachToRoot, component);
  }

  @NonNull
  public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<HaveAnUpcomingApptmtModalBinding>inflateInternal(inflater, R.layout.have_an_upcoming_apptmt_modal, null, false, component);
  }

  @NonNull
  public static HaveAnUpcomingApptmtModalBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaveAnUpcomingApptmtModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from have_an_upcoming_apptmt_modal; the result of ViewDataBinding's bind
    // for that layout ID is cast to this type.
    return (HaveAnUpcomingApptmtModalBinding)bind(component, view, R.layout.have_an_upcoming_apptmt_modal);
  }
}
