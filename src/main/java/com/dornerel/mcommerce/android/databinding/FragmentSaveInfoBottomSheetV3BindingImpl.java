/*
 * Implements the save-info bottom sheet binding. It maps views into a bindings array, keeps a bit
 * set of dirty variables, and pushes only the changed values to views when executeBindings runs.
 * Setting the image URL or the listener sets a bit and requests a rebind. executeBindings copies
 * and clears the bits under a lock and then applies the product image URL. The 0x8 bit, set by
 * invalidateAll, wires debounced clicks on the back icon and the FAQ text, adds a button
 * announcement and underlines the FAQ text. Both click callbacks route through
 * _internalCallbackOnClick, which reads the listener at click time, so a later listener change
 * needs no rewiring of the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSaveInfoBottomSheetV3BindingImpl extends FragmentSaveInfoBottomSheetV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are absent
        // because those views carry binding expressions and are located by tag, and the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.iv_sns_recurring, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.iv_info_recurring, 8);
        sViewsWithIds.put(R.id.recurring_label, 9);
        sViewsWithIds.put(R.id.recurring_label_desc, 10);
        sViewsWithIds.put(R.id.iv_info_save, 11);
        sViewsWithIds.put(R.id.save_label, 12);
        sViewsWithIds.put(R.id.save_label_desc, 13);
        sViewsWithIds.put(R.id.iv_info_preference, 14);
        sViewsWithIds.put(R.id.preference_label, 15);
        sViewsWithIds.put(R.id.preference_label_desc, 16);
    }
    /**
     * Built once in the constructor. Ids 1 and 2 come back as sourceId: 1 for the back icon
     * (mCallback268) and 2 for the FAQ text (mCallback269).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback269;
    @Nullable
    private final android.view.View.OnClickListener mCallback268;

    public FragmentSaveInfoBottomSheetV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 through 16 used below
        // and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSaveInfoBottomSheetV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0). Each slot must go to the matching parameter;
        // for example, iv_info_preference is put at 14 above, so bindings[14] is passed as
        // ivInfoPreference.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that located the bound views during mapping.
        this.ivSnsProduct.setTag(null);
        this.root.setTag(null);
        this.snsV3Back.setTag(null);
        this.snsV3Faq.setTag(null);
        // Stores this binding on the root so later lookups for this view, such as bind(view),
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback269 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback268 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings both sets the
        // image and wires the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2. This is harmless
                // because the 0x9 mask also matches 0x8, so the image is re-applied anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setter call until the next executeBindings clears the flags; for
        // example, after setImageUrl the flags are 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        // variable ids: 752 imageUrl, 1062 onClickListener, 1245 productModel
        if (752 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3) variable);
        }
        else if (1245 == variableId) {
            setProductModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies observers of id 752 and schedules a
     * rebind. A null URL is passed to setProductImageUrl unchanged.
     */
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(752);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no mask in executeBindings tests that bit, so no view is rebound. The new
     * listener takes effect on the next click because the callbacks read mOnClickListener at that
     * moment.
     */
    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    /**
     * Only stores the model, with no flag, notification or rebind; executeBindings never reads it.
     */
    public void setProductModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel ProductModel) {
        this.mProductModel = ProductModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;

        // The mask 0x9 is 0x1 | 0x8, so this runs when the URL changed or on full invalidation.
        // Example: after only setImageUrl the flags are 0x1, and 0x1 & 0x9 = 0x1, so only this
        // block runs.
        if ((dirtyFlags & 0x9L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, imageUrl);
        }
        // Runs only on full invalidation, so the click wiring, the announcement and the underline
        // are applied once per invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.snsV3Back, mCallback268);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.snsV3Back, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.snsV3Faq, mCallback269);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.snsV3Faq, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases behave the same. sourceId only identifies the clicked view, and that view is
        // forwarded to the listener as callbackArg_0.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;

                // With no listener set, the click does nothing.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
