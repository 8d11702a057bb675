/*
 * Maps the views of the order-status details layout and pushes values from an
 * OrderProgressDetailsModel and a click listener onto them. The setters store their value, OR a
 * bit into mDirtyFlags (0x1 for the model, 0x2 for the listener) and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed; 0x4, set by invalidateAll, means update everything. Every read and write of mDirtyFlags
 * happens inside synchronized(this), so a setter called while bindings run leaves its bit for the
 * next pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutOrderStatusDetailsBindingImpl extends LayoutOrderStatusDetailsBinding {

    /**
     * Passed to mapBindings as null: no included layouts and no id-only view mappings are declared
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 5 slots, one per bound view, which the private constructor
     * then unpacks by index.
     */
    public LayoutOrderStatusDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutOrderStatusDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: 0 is the root ConstraintLayout, 1 the progress image, 2 the title,
        // 3 the subtitle and 4 the track-order text. A local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped. setRootTag then tags the root with this
        // binding so later bind calls on the same view can find it, and invalidateAll schedules
        // the first full pass.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textTrackOrder.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits, including the all-ones starting value,
            // collapse into the single 0x4 bit. Every block in executeBindings tests that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting to be applied by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 is the id setModel passes to notifyPropertyChanged and 1061 the one setOnClick uses.
        // Any other id changes nothing and returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and its 0x1 bit before notifying observers, so a listener reacting to the
     * change already sees the new value. The view update itself waits for the requested rebind.
     */
    public void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the click-listener block tests (0x2 & 0x5 and 0x2 & 0x4 are zero),
     * so swapping the listener rewrites no text or colours.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1061);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a setter running after this point marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mModelProgressTitleViewGoneViewVISIBLE = 0;
        java.lang.Boolean mModelProgressError = null;
        boolean mModelProgressTitleVisibility = false;
        java.lang.Boolean mModelHasPaymentUrl = null;
        java.lang.String mModelProgressSubTitleText = null;
        android.graphics.drawable.Drawable mModelProgressBar = null;
        int mModelProgressErrorViewUmaTertiary2ViewUmaPrimary2 = 0;
        // Model and listener are read once into locals, so the whole pass works from one pair even
        // if a setter runs meanwhile.
        com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel model = mModel;
        java.lang.String mModelBannerName = null;
        java.lang.String boundTextViewSubTitlePaymentUrl = null;
        boolean mModelShowTrackOrder = false;
        java.lang.String mModelProgressDescription = null;
        java.lang.String mModelTrackOrderText = null;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String mModelProgressTitle = null;
        boolean mModelProgressErrorJavaLangObjectNull = false;
        boolean mModelHasPaymentUrlJavaLangObjectNull = false;
        boolean androidTextTextUtilsIsEmptyModelProgressTitle = false;

        // Runs for a model change (0x1) or a full invalidation (0x4). Example: after setModel
        // alone dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero, so model values are derived here,
        // while 0x1 & 0x6 and 0x1 & 0x4 are zero, so the listener, announcement and underline are
        // not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every local keeps its default: null strings and drawable,
                // false booleans, and null Boolean wrappers that safeUnbox below turns into false.
                if (model != null) {
                    // read model.bannerName
                    mModelBannerName = model.getBannerName();
                    // read model.showTrackOrder
                    mModelShowTrackOrder = model.getShowTrackOrder();
                    // read model.HasPaymentUrl
                    mModelHasPaymentUrl = model.getHasPaymentUrl();
                    // read model.trackOrderText
                    mModelTrackOrderText = model.getTrackOrderText();
                    // read model.progressBar
                    mModelProgressBar = model.getProgressBar();
                    // read model.progressTitleVisibility
                    mModelProgressTitleVisibility = model.progressTitleVisibility();
                    // read model.progressSubTitleText
                    mModelProgressSubTitleText = model.getProgressSubTitleText();
                    // read model.progressTitle
                    mModelProgressTitle = model.getProgressTitle();
                    // read model.progressError
                    mModelProgressError = model.getProgressError();
                    // read model.progressDescription
                    mModelProgressDescription = model.getProgressDescription();
                }


                // read safeUnbox(model.progressError)
                mModelProgressErrorJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mModelProgressError);
                // read safeUnbox(model.HasPaymentUrl)
                mModelHasPaymentUrlJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mModelHasPaymentUrl);
                // read TextUtils.isEmpty(model.progressTitle)
                androidTextTextUtilsIsEmptyModelProgressTitle = android.text.TextUtils.isEmpty(mModelProgressTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(mModelProgressErrorJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyModelProgressTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mModelHasPaymentUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.progressError ? @color/uma_tertiary_2 : @color/uma_primary_2
                mModelProgressErrorViewUmaTertiary2ViewUmaPrimary2 = ((mModelProgressErrorJavaLangObjectNull) ? (getColorFromResource(textViewTitle, R.color.uma_tertiary_2)) : (getColorFromResource(textViewTitle, R.color.uma_primary_2)));

                // read model.HasPaymentUrl ? model.paymentUrl : @string/empty_string
                boundTextViewSubTitlePaymentUrl = ((mModelHasPaymentUrlJavaLangObjectNull) ? ((model != null) ? (model.getPaymentUrl()) : (null)) : (textViewSubTitle.getResources().getString(R.string.empty_string)));
                // read TextUtils.isEmpty(model.progressTitle) ? View.GONE : View.VISIBLE
                mModelProgressTitleViewGoneViewVISIBLE = ((androidTextTextUtilsIsEmptyModelProgressTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Worked case for a null model: progressError unboxes to false, so the title gets
        // uma_primary_2. HasPaymentUrl is false, so the URL argument is the empty_string resource,
        // and a null or empty progressTitle makes the title View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // The track-order text and the subtitle get their visibility through a custom adapter
            // taking a boolean, whereas the title gets the View constant computed above.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTrackOrder, mModelShowTrackOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTrackOrder, mModelTrackOrderText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewSubTitle, mModelProgressTitleVisibility);
            // The subtitle's text is built by setOrderDetailsText from the subtitle text, payment
            // URL, has-URL flag and banner name. Changes to how that line reads belong in that
            // adapter.
            com.gg.uma.databinding.DataBindingAdapter.setOrderDetailsText(this.textViewSubTitle, mModelProgressSubTitleText, boundTextViewSubTitlePaymentUrl, mModelHasPaymentUrlJavaLangObjectNull, mModelBannerName);
            this.textViewTitle.setTextColor(mModelProgressErrorViewUmaTertiary2ViewUmaPrimary2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, mModelProgressTitle);
            this.textViewTitle.setVisibility(mModelProgressTitleViewGoneViewVISIBLE);
            // The model's progress description becomes the progress image's content description,
            // behind the build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.progressBar.setContentDescription(mModelProgressDescription);
            }
        }
        // Tested by the listener bit 0x2 or full invalidation 0x4, so a model-only update leaves
        // the listener registration untouched; this is the only place onClick reaches a view.
        if ((dirtyFlags & 0x6L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.textTrackOrder, onClick);
        }
        // Only a full invalidation reaches this block. The announcement and underline take
        // constant arguments, so they are applied on the first pass and after any later
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textTrackOrder, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textTrackOrder, true);
        }
        // The progress drawable is set last, gated by the same model or full-invalidation bits as
        // the text updates.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setDrawableImage(this.progressBar, mModelProgressBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
