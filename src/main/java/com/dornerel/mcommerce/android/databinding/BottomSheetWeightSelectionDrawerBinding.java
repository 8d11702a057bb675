/*
 * Wraps the weight-selection drawer layout with direct references to its LinearLayout root and
 * four required child views, using plain view binding with no expressions or rebinding. The
 * inflate overloads create the view tree and pass it to bind. bind looks up each child by ID and
 * builds the wrapper only when all four are found; otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornerel.mcommerce.android.R;

public final class BottomSheetWeightSelectionDrawerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton add;

  @NonNull
  public final android.widget.FrameLayout designBottomSheet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ivClose;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.WheelView npProductWeight;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private BottomSheetWeightSelectionDrawerBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatButton add,
      @NonNull android.widget.FrameLayout designBottomSheet,
      @NonNull androidx.appcompat.widget.AppCompatImageButton ivClose,
      @NonNull com.dornerel.mcommerce.android.widget.WheelView npProductWeight) {
    this.rootView = rootView;
    this.add = add;
    this.designBottomSheet = designBottomSheet;
    this.ivClose = ivClose;
    this.npProductWeight = npProductWeight;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWeightSelectionDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWeightSelectionDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so the parent can still
    // supply layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_weight_selection_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWeightSelectionDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's ID; for example, a missing ivClose leaves id = R.id.ivClose for the error below.
    missingId: {
      id = R.id.add;
      androidx.appcompat.widget.AppCompatButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.design_bottom_sheet;
      android.widget.FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.ivClose;
      androidx.appcompat.widget.AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_product_weight;
      com.dornerel.mcommerce.android.widget.WheelView npProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (npProductWeight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so passing a view of another class throws
      // ClassCastException.
      return new BottomSheetWeightSelectionDrawerBinding((android.widget.LinearLayout) rootView, add,
          designBottomSheet, ivClose, npProductWeight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
