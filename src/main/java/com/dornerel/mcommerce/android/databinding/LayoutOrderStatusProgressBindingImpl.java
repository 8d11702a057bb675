/*
 * Binds an order-progress model and a click listener onto a six-view order status layout through
 * the androidx data binding base class. Setters store a value, raise a bit in the shared
 * mDirtyFlags mask under the instance lock and request a rebind. executeBindings later takes and
 * clears that mask and pushes only the parts whose bits are set. Bit 0x1 marks the model, 0x2 the
 * listener and 0x4 a full rebind, so the masks 0x5 and 0x6 read as "model changed or everything"
 * and "listener changed or everything".
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutOrderStatusProgressBindingImpl extends LayoutOrderStatusProgressBinding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the flow helper, which has no binding expression, in slot 5 of the bindings array
        // so mapBindings still finds it by id; slots 0 to 4 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintFlow, 5);
    }

    public LayoutOrderStatusProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's hierarchy into a six-slot array before the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOrderStatusProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that located these views during mapping; the root gets its own tag from
        // setRootTag next.
        this.layoutOrderStatusProgress.setTag(null);
        this.progressBar.setTag(null);
        this.textTrackOrder.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every view even though no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x4 already covers every model and
                // listener update; this also replaces the field's all-ones starting value during
                // construction.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the listener bit alone, counts as pending until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 975 selects the model and 1061 the listener, the same ids each setter passes to
        // notifyPropertyChanged; any other id leaves both untouched and returns false.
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

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel Model) {
        // The field is written before the dirty bit is raised under the lock, so a pass that sees
        // the bit also sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the mask in one locked step, so a setter called during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel model = mModel;
        android.view.View.OnClickListener onClick = mOnClick;

        // Every value starts at a default, so a null model binds null text, hidden views and zero
        // progress rather than failing.
        java.lang.String modelGetBannerName = null;
        java.lang.String modelProgressSubTitleText = null;
        java.lang.String modelProgressTitle = null;
        java.lang.Integer modelGetProgress = null;
        boolean modelProgressTitleVisibility = false;
        java.lang.String modelPaymentUrl = null;
        java.lang.Boolean modelGetHasPaymentUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGetHasPaymentUrl = false;
        java.lang.String modelPaymentUrlOrEmptyString = null;
        boolean modelGetProgressJavaLangObjectNull = false;
        boolean modelProgressTitleAndroidStringIsEmptyModelProgressTitle = false;
        boolean textViewTitleVisibility = false;
        int modelGetProgressIntValue = 0;
        boolean modelIsError = false;
        java.lang.String modelServiceType = null;
        boolean modelIsMarketPlaceEnabled = false;
        boolean modelIsMtoOrder = false;
        java.lang.String modelGetOrderEvent = null;
        boolean modelShowNewProgressBarColor = false;
        boolean modelShowTrackOrder = false;
        java.lang.String modelTrackOrderText = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model none of these getters run and the defaults above flow into the
                // views.
                if (model != null) {
                    // read model.bannerName
                    modelGetBannerName = model.getBannerName();
                    // read model.marketPlaceEnabled
                    modelIsMarketPlaceEnabled = model.isMarketPlaceEnabled();
                    // read model.orderEvent
                    modelGetOrderEvent = model.getOrderEvent();
                    // read model.showNewProgressBarColor
                    modelShowNewProgressBarColor = model.showNewProgressBarColor();
                    // read model.showTrackOrder
                    modelShowTrackOrder = model.getShowTrackOrder();
                    // read model.progressSubTitleText
                    modelProgressSubTitleText = model.getProgressSubTitleText();
                    // read model.progressTitleVisibility()
                    modelProgressTitleVisibility = model.progressTitleVisibility();
                    // read model.getProgress
                    modelGetProgress = model.getProgress();
                    // read model.progressTitle
                    modelProgressTitle = model.getProgressTitle();
                    // read model.hasPaymentUrl
                    modelGetHasPaymentUrl = model.getHasPaymentUrl();
                    // read model.serviceType
                    modelServiceType = model.getServiceType();
                    // read model.mtoOrder
                    modelIsMtoOrder = model.isMtoOrder();
                    // read model.trackOrderText
                    modelTrackOrderText = model.getTrackOrderText();
                    // read model.error
                    modelIsError = model.isError();
                }

                // read (model.progress) == (null)
                modelGetProgressJavaLangObjectNull = (modelGetProgress) == (null);
                // read TextUtils.isEmpty(model.progressTitle)
                modelProgressTitleAndroidStringIsEmptyModelProgressTitle = android.text.TextUtils.isEmpty(modelProgressTitle);
                // read ViewDataBinding.safeUnbox(model.hasPaymentUrl)
                androidxDatabindingViewDataBindingSafeUnboxModelGetHasPaymentUrl = androidx.databinding.ViewDataBinding.safeUnbox(modelGetHasPaymentUrl);
            // Records which side of the progress null check applies in the local copy only: 0x10
            // when progress is null, 0x8 otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if(modelGetProgressJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Bit 0x40 means the payment URL is needed and 0x20 that it is not; safeUnbox turns a
            // null hasPaymentUrl into false, so a missing flag takes the 0x20 path.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelGetHasPaymentUrl) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !(TextUtils.isEmpty(model.progressTitle))
                textViewTitleVisibility = !(modelProgressTitleAndroidStringIsEmptyModelProgressTitle);
        }

        // The payment URL is fetched only when hasPaymentUrl unboxed to true; otherwise
        // modelPaymentUrl stays null and is not chosen below.
        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.paymentUrl
                    modelPaymentUrl = model.getPaymentUrl();
                }
        }

        // Example: progress 40 gives 40 and a null progress gives 0; with hasPaymentUrl true the
        // subtitle gets the model's payment URL, with false or null it gets the
        // R.string.empty_string resource read through the subtitle view.
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.progress == null ? 0 : model.progress
                modelGetProgressIntValue = ((modelGetProgressJavaLangObjectNull) ? (0) : (modelGetProgress.intValue()));
                // read model.hasPaymentUrl ? model.paymentUrl : @string/empty_string
                modelPaymentUrlOrEmptyString = ((androidxDatabindingViewDataBindingSafeUnboxModelGetHasPaymentUrl) ? (modelPaymentUrl) : (textViewSubTitle.getResources().getString(R.string.empty_string)));
        }
        // All model-derived state is pushed together, so a model change rebinds the progress bar,
        // both text views and the track-order link in one pass; the last progress-setter argument
        // is fixed at false.
        if ((dirtyFlags & 0x5L) != 0) {

            com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView.setOrderStatusProgress(this.progressBar, modelIsError, modelGetProgressIntValue, modelServiceType, modelIsMarketPlaceEnabled, modelIsMtoOrder, modelGetOrderEvent, modelShowNewProgressBarColor, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTrackOrder, modelTrackOrderText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTrackOrder, modelShowTrackOrder);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewSubTitle, modelProgressTitleVisibility);
            com.gg.uma.databinding.DataBindingAdapter.setOrderDetailsText(this.textViewSubTitle, modelProgressSubTitleText, modelPaymentUrlOrEmptyString, androidxDatabindingViewDataBindingSafeUnboxModelGetHasPaymentUrl, modelGetBannerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelProgressTitle);
            // The title shows only when progressTitle is non-empty; a null model gives a null
            // title, which TextUtils.isEmpty counts as empty, so the title is hidden.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewTitle, textViewTitleVisibility);
        }
        // Runs when the listener changed or on a full rebind, handing textTrackOrder and the
        // current listener, which may be null, to the instrumentation callback.
        if ((dirtyFlags & 0x6L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textTrackOrder, onClick);
        }
        // These accessibility and underline calls take constant arguments, so they run only on a
        // full rebind such as the first pass from the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textTrackOrder, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textTrackOrder, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
