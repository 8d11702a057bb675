/*
 * Binds one seller-list FAQ row. A SellerListFAQUiModel supplies a title, an HTML description and
 * a last-item flag, and these are written into the row's two text views, its accessibility view
 * and its two dividers. Setters and invalidateAll record what changed as bits in mDirtyFlags and
 * then request a rebind. executeBindings later takes and clears those bits and writes the views.
 * The public constructor must run mapBindings first, because the array it fills supplies every
 * view field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderSellerlistFaqItemBindingImpl extends ViewholderSellerlistFaqItemBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id instead of by a binding tag. The collapse icon goes
        // into slot 6, the last of the seven slots the public constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_collapse_icon, 6);
    }
    /**
     * This is the root ConstraintLayout from slot 0. It carries no data and is kept only so its
     * tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSellerlistFaqItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 slots, 0 to 6. The private constructor casts those
        // slots into the typed view fields, in the order the superclass constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderSellerlistFaqItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views have been placed in the bindings array.
        this.accessibilityView.setTag(null);
        this.divider.setTag(null);
        this.fullDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSellerFaqDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass writes every view even if no model is
        // ever set.
        invalidateAll();
    }

    /**
     * This assigns the flags instead of ORing into them. Bit 0x2 alone falls inside the 0x3 mask
     * that executeBindings tests, so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or after any setter, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id. Only 975 is accepted, the same id setModel reports through
     * notifyPropertyChanged, and any other id returns false so the caller knows nothing was set. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so the pass scheduled by requestRebind reads the new
     * model. notifyPropertyChanged tells observers of this binding that the model property
     * changed.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel Model = mModel;
        // These defaults stand when Model is null: the title, description and last-item flag all
        // stay null.
        java.lang.String itemDescription = null;
        java.lang.String itemDescriptionAccessibility = null;
        boolean androidXSafeUnboxItemModelAvailabilityItemItem = false;
        android.text.Spanned spannedLogicmModelDescription = null;
        java.lang.String logicmModelTitle = null;
        java.lang.Boolean itemModelAvailabilityItemItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Model, safeUnbox turns the null last-item flag into false, so the
                // short divider is requested visible.
                if (Model != null) {
                    // read Model.title
                    logicmModelTitle = Model.getTitle();
                    // read Model.description
                    itemDescription = Model.getDescription();
                    // read Model.lastItem
                    itemModelAvailabilityItemItem = Model.isLastItem();
                }


                // the short divider is shown unless this is the last item
                androidXSafeUnboxItemModelAvailabilityItemItem = !androidx.databinding.ViewDataBinding.safeUnbox(itemModelAvailabilityItemItem);
                // read Model.title + @string/drop_down_expand_answer_accessibility_for_FAQ
                itemDescriptionAccessibility = (logicmModelTitle) + (accessibilityView.getResources().getString(R.string.drop_down_expand_answer_accessibility_for_FAQ));
            // The description is parsed as HTML, so markup in it becomes spans. The same Spanned
            // is used as both the visible text and the content description.
            spannedLogicmModelDescription = android.text.Html.fromHtml(itemDescription);
        }

        // Uses the same 0x3 mask as above, so a model change (0x1) or invalidateAll (0x2) rewrites
        // all four views. For example, setModel alone leaves the flags at 0x1, and 0x1 & 0x3 = 1,
        // so the row is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.accessibilityView.setContentDescription(itemDescriptionAccessibility);
                this.txtSellerFaqDescription.setContentDescription(spannedLogicmModelDescription);
            }

            // The short divider gets the negated flag and the full divider gets the raw Boolean.
            // For a last item, the full divider is therefore the one requested.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.divider, androidXSafeUnboxItemModelAvailabilityItemItem);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.fullDivider, itemModelAvailabilityItemItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSellerFaqDescription, spannedLogicmModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, logicmModelTitle);
        }
    }
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
