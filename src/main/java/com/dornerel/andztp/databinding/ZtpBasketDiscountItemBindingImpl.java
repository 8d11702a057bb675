/*
 * Fills one discount row from a BasketDiscount: the name goes into one text view and the amount,
 * prefixed with "-$", into the other. setDiscount stores the item, sets dirty bit 0x1 and asks for
 * a rebind. executeBindings later takes the bits under the lock, reads the name and amount once,
 * and writes both texts. The layout observes no fields, so onFieldChange always returns false, and
 * only setDiscount or invalidateAll (bit 0x2) lead to new text.
 */
package com.dornerel.andztp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpBasketDiscountItemBindingImpl extends ZtpBasketDiscountItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two views found by id land in slots 3 and 4. Slots 0 to 2 hold the root and the two text
    // views, which are located by tag, so the array has five slots.
    sViewsWithIds.put(R.id.lytEmployeeDiscount, 3);
    sViewsWithIds.put(R.id.lytDivider2, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ZtpBasketDiscountItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ZtpBasketDiscountItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, so a change inside a BasketDiscount reaches the
    // views only when setDiscount is called again.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtBasketDiscountName.setTag(null);
    this.txtDiscountVal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.discount == variableId) {
      setDiscount((com.dornerel.andztp.model.BasketDiscount) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDiscount(@Nullable com.dornerel.andztp.model.BasketDiscount Discount) {
    this.mDiscount = Discount;
    synchronized(this) {
      // The flag is set under the same lock that executeBindings uses, so a change made during a
      // rebind is kept for the next rebind instead of being lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.discount);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step, so the rest of the method works from a
    // stable snapshot.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.andztp.model.BasketDiscount discount = mDiscount;
    java.lang.String discountAmount = null;
    java.lang.String discountName = null;
    boolean discountNameJavaLangObjectNull = false;
    boolean discountAmountJavaLangObjectNull = false;
    java.lang.String stringValueOfDiscountAmount = null;
    java.lang.String discountNameValue = null;
    java.lang.String discountValue = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (discount != null) {
        // read discount.name
        discountName = discount.getName();
        // read discount.amount
        discountAmount = discount.getAmount();
      }

      // read discount.name != null
      discountNameJavaLangObjectNull = discountName != null;
      // read discount.amount != null
      discountAmountJavaLangObjectNull = discountAmount != null;
      // Bits 0x4/0x8 and 0x10/0x20 record which branch of each null check was taken. Only 0x20 is
      // read afterwards, to decide whether to build the amount string.
      if((dirtyFlags & 0x3L) != 0) {
        if(discountNameJavaLangObjectNull) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
          dirtyFlags |= discountAmountJavaLangObjectNull ? 0x20L : 0x10L;
      }
    }
    // Example: an amount of "2.50" sets 0x20 and gives "-$2.50"; a null amount sets 0x10, skips
    // this step and leaves that text empty.
    if ((dirtyFlags & 0x20L) != 0) {

        // read "-$" + discount.amount
        stringValueOfDiscountAmount = "-$" + discountAmount;
    }
    // A null discount leaves both name and amount null, so both texts become empty strings and no
    // earlier values stay on screen.
    if ((dirtyFlags & 0x3L) != 0) {

        // read (discount.name) != null ? (discount.name) : ("")
        discountNameValue = (discountNameJavaLangObjectNull) ? (discountName) : ("");
        // read (discount.amount) != null ? ("-$" + discount.amount) : ("")
        discountValue = (discountAmountJavaLangObjectNull) ? (stringValueOfDiscountAmount) : ("");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBasketDiscountName, discountNameValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountVal, discountValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): discount
      flag 1 (0x2L): null
      flag 2 (0x4L): (discount.name) != null ? (discount.name) : ("") false
      flag 3 (0x8L): (discount.name) != null ? (discount.name) : ("") true
      flag 4 (0x10L): (discount.amount) != null ? ("-$" + discount.amount) : ("") false
      flag 5 (0x20L): (discount.amount) != null ? ("-$" + discount.amount) : ("") true
    flag mapping end*/
}
