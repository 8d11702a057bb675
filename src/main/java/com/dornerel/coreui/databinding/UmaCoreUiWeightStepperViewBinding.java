/*
 * Holds typed references to the weight stepper's child views: an add button, minus and plus
 * ButtonAnnouncingTextViews, a TextSwitcher for the quantity, a ViewSwitcher and a
 * ConstraintLayout. inflate needs a parent, inflates the layout's views straight into it, and then
 * binds against that parent, so getRoot returns the caller's parent and not a new view. bind looks
 * up each required id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView;

public final class UmaCoreUiWeightStepperViewBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, not a view this class
   * created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonAnnouncingTextView addWeightButton;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ButtonAnnouncingTextView umaWeightStepperMinus;

  @NonNull
  public final ButtonAnnouncingTextView umaWeightStepperPlus;

  @NonNull
  public final TextSwitcher umaWeightStepperQty;

  @NonNull
  public final ViewSwitcher viewSwitcherWeight;

  private UmaCoreUiWeightStepperViewBinding(@NonNull View rootView,
      @NonNull ButtonAnnouncingTextView addWeightButton, @NonNull ConstraintLayout constraint1,
      @NonNull ButtonAnnouncingTextView umaWeightStepperMinus,
      @NonNull ButtonAnnouncingTextView umaWeightStepperPlus,
      @NonNull TextSwitcher umaWeightStepperQty, @NonNull ViewSwitcher viewSwitcherWeight) {
    this.rootView = rootView;
    this.addWeightButton = addWeightButton;
    this.constraint1 = constraint1;
    this.umaWeightStepperMinus = umaWeightStepperMinus;
    this.umaWeightStepperPlus = umaWeightStepperPlus;
    this.umaWeightStepperQty = umaWeightStepperQty;
    this.viewSwitcherWeight = viewSwitcherWeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UmaCoreUiWeightStepperViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so a null parent is rejected here before the
    // inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so this class offers no
    // detached mode.
    inflater.inflate(R.layout.uma_core_ui_weight_stepper_view, parent);
    // Binding runs on parent because the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static UmaCoreUiWeightStepperViewBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.addWeightButton;
      // A null result means no view with this id exists among rootView's descendants, and the
      // search stops there.
      ButtonAnnouncingTextView addWeightButton = ViewBindings.findChildViewById(rootView, id);
      if (addWeightButton == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.umaWeightStepperMinus;
      ButtonAnnouncingTextView umaWeightStepperMinus = ViewBindings.findChildViewById(rootView, id);
      if (umaWeightStepperMinus == null) {
        break missingId;
      }

      id = R.id.umaWeightStepperPlus;
      ButtonAnnouncingTextView umaWeightStepperPlus = ViewBindings.findChildViewById(rootView, id);
      if (umaWeightStepperPlus == null) {
        break missingId;
      }

      id = R.id.umaWeightStepperQty;
      TextSwitcher umaWeightStepperQty = ViewBindings.findChildViewById(rootView, id);
      if (umaWeightStepperQty == null) {
        break missingId;
      }

      id = R.id.viewSwitcherWeight;
      ViewSwitcher viewSwitcherWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherWeight == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new UmaCoreUiWeightStepperViewBinding(rootView, addWeightButton, constraint1,
          umaWeightStepperMinus, umaWeightStepperPlus, umaWeightStepperQty, viewSwitcherWeight);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing plus
    // button leaves id at R.id.umaWeightStepperPlus, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
