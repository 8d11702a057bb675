/*
 * Connects a bottom-sheet layout's views to a click handler and a ProductModel. The constructor
 * maps the inflated views, wraps four clickable views in numbered click callbacks and marks
 * everything dirty. Setters store a variable, set a dirty bit and request a rebind, and
 * executeBindings later reads those bits to decide which view updates to apply. A click travels
 * from a view through its numbered callback into _internalCallbackOnClick, which forwards it to
 * whatever handler is stored at that moment. The dirty bits are the shared state between the
 * setters, the rebind and hasPendingBindings, and they are read and written under the object's
 * lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class FragmentSnsFrequencySelectionV3BindingImpl extends FragmentSnsFrequencySelectionV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 8 to 15 of the bindings array; slots 0 to 7 are not
        // listed here, and they are the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_sns_recurring, 8);
        sViewsWithIds.put(R.id.tv_sns_desc, 9);
        sViewsWithIds.put(R.id.tv_without_discount_info, 10);
        sViewsWithIds.put(R.id.info_icon, 11);
        sViewsWithIds.put(R.id.tool_tip_info, 12);
        sViewsWithIds.put(R.id.rv_frequency_title, 13);
        sViewsWithIds.put(R.id.rv_frequency, 14);
        sViewsWithIds.put(R.id.tv_selected_frequency_desc, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback168;
    /**
     * The number in a field's name differs from its source id: 166 has id 1 (close button), 167
     * has id 2 (learn more), 168 has id 3 (subscribe) and 169 has id 4 (not now).
     */
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;

    public FragmentSnsFrequencySelectionV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has length 16 because the highest slot used is 15: the root at slot 0
        // plus fifteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSnsFrequencySelectionV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each cast takes a fixed slot in the superclass
        // parameter order, so the slots must match sViewsWithIds and the layout, or inflation
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags on these views are cleared once their slots have been read, so the views keep
        // no leftover tag values.
        this.bottomSheetHead.setTag(null);
        this.btnNotNow.setTag(null);
        this.btnSnsDropDownClose.setTag(null);
        this.btnSubscribe.setTag(null);
        this.ivSnsProduct.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSnsTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback168 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback166 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback169 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback167 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Called last, after every view and callback exists, so the first executeBindings pass can
        // run both blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, which discards bits 0x1 and 0x2. Nothing is lost,
                // because 0x4 passes both checks in executeBindings (0x4 & 0x6 = 4 and 0x4 & 0x4 =
                // 4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero until executeBindings clears it. The field starts as all ones, so
            // this is true even before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves both variables untouched.
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3) variable);
        }
        else if (1245 == variableId) {
            setProductModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 OnClickListener) {
        // Sets bit 0x1, but executeBindings checks only the 0x6 and 0x4 masks, so a new handler
        // updates no view. It still takes effect because each click reads mOnClickListener at the
        // moment it happens.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1062 has changed.
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setProductModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel ProductModel) {
        // Bit 0x2 rebinds only the product image: 0x2 & 0x6 = 2 runs the image step, while 0x2 &
        // 0x4 = 0 skips click wiring and accessibility setup.
        this.mProductModel = ProductModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1245);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so that one pass works with consistent values even if a
        // setter replaces them part way through.
        com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
        com.dornerel.mcommerce.android.model.ProductModel productModel = mProductModel;
        java.lang.String productModelImageUrl = null;

        // Runs when the product model changed or after a full invalidation. A null model gives a
        // null URL, which is still passed on to setProductImageUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            // read productModel != null
            boolean productModelJavaLangObjectNull = false;
            // read productModel != null ? productModel.getImageUrl() : null
            java.lang.String productModelGetImageUrl = null;
            // read productModel.getImageUrl()



            productModelJavaLangObjectNull = (productModel) != (null);
            if (productModelJavaLangObjectNull) {


                productModelGetImageUrl = productModel.getImageUrl();
            }
            productModelImageUrl = productModelGetImageUrl;
        }
        // Runs only for bit 0x4: once after construction and again after each call to
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // The content description is set only when the build SDK check passes.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetHead.setContentDescription(bottomSheetHead.getResources().getString(R.string.select_item_frequency));
            }
            // Each of the four clickable views gets its own numbered callback through the
            // debouncing click adapter. Button announcements are added for btnNotNow and
            // tvLearnMore, and a header announcement is added for tvSnsTitle.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnNotNow, mCallback169);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnNotNow, true);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSnsDropDownClose, mCallback166);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSubscribe, mCallback168);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.tvLearnMore, mCallback167);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLearnMore, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSnsTitle, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives productModelImageUrl, which is still null when only bit 0x4 was set and the
            // model is null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, productModelImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same thing: read the current handler, skip it if null, and pass
        // the clicked view. The handler must therefore tell the buttons apart by the view it
        // receives, and any click made before a handler is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
                // onClickListener != null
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
}
