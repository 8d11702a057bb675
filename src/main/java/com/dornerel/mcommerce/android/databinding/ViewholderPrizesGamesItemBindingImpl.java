/*
 * Binds one prize card: it shows the name, description, expiry line, image and action button from
 * a PrizesUiModel. Clicks on the card and on the button go to the OnClick listener. The setters
 * store a value, set a dirty bit and request a rebind. When the model bit or the full-refresh bit
 * is pending, executeBindings reads every model property again and rewrites all the item views.
 * The click handlers read the model, position and listener at click time, so a change to only the
 * position or the listener needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderPrizesGamesItemBindingImpl extends ViewholderPrizesGamesItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Receives the content description built from the model's description or name.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Set on the button. It is built with source id 2, which _internalCallbackOnClick handles in
     * case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Set on the card through the debounced click setter. It is built with source id 1, which is
     * handled in case 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 is the model, 0x2 the position, 0x4 the listener and 0x8 a full refresh. Bits 0x10
     * to 0x200 appear only on the local copy in executeBindings, where they record which branch
     * was taken.
     */
    private long mDirtyFlags = -1L;

    public ViewholderPrizesGamesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 8 slots: 0 is the root, 1 the card, 2 the inner layout, 3 the image,
        // 4 to 6 the name, description and expiry texts, and 7 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewholderPrizesGamesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observed slots, and onFieldChange accordingly reports no change.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.btnPrizeCatalog.setTag(null);
        this.ivPrizeCatalogImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.prizesCatalogCardview.setTag(null);
        this.tvPrizeCatalogDesc.setTag(null);
        this.tvPrizeCatalogExpiry.setTag(null);
        this.tvPrizeCatalogName.setTag(null);
        setRootTag(root);
        // The callbacks are created once per binding and are attached to the views only on a full
        // refresh.
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that attaches the click listeners. Together with 0x1, it drives
            // every write to the item views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps each variable id to its setter. An unknown id returns false and stores nothing.
        if (975 == variableId) {
            setModel((PrizesUiModel) variable);
        } else if (1201 == variableId) {
            setPosition((Integer) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PrizesUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The position is used only by the card click, which reads mPosition at click time. Its
        // bit 0x2 is in no mask tested by executeBindings, so no view is written.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is likewise read only at click time. Bit 0x4 triggers no view writes.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so setter calls during this pass
        // mark bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrizesUiModel model = mModel;
        Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelIsSweepstakes = false;
        boolean modelIsNotSweepstakes = false;
        boolean modelDescriptionIsEmpty = false;
        java.lang.String modelPrizeImageUrl = null;
        java.lang.String modelDescription = null;
        java.lang.String modelDescriptionIsEmptyModelNameModelDescription = null;
        java.lang.String modelName = null;
        java.lang.String modelGetExpirationDate = null;
        boolean modelExpirationDateIsNotNull = false;
        int modelExpirationDateVisibility = 0;
        java.lang.String modelGetFormattedDatemodelGetExpirationDate = null;
        android.text.SpannableStringBuilder modelApplyTextStylemodelGetFormattedDatemodelGetExpirationDate = null;
        java.lang.String tvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate = null;
        java.lang.String stringFormatTvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate = null;

        // 0x9 is the model bit plus the full-refresh bit. For example, setListener alone sets 0x4;
        // 0x4 & 0x9 is 0, so no views are rewritten.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every property stays null. The texts are then cleared, the
                // description counts as empty and the date as missing.
                if (model != null) {
                    // read model.prizeImageUrl
                    modelPrizeImageUrl = model.getPrizeImageUrl();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.name
                    modelName = model.getName();
                    // read model.expirationDate
                    modelGetExpirationDate = model.getExpirationDate();
                }


                // read TextUtils.isEmpty(model.description)
                modelDescriptionIsEmpty = TextUtils.isEmpty(modelDescription);
                // read model.expirationDate != null
                modelExpirationDateIsNotNull = (modelGetExpirationDate) != (null);
            // Records branches on the local copy: 0x200 or 0x100 for an empty or present
            // description, and 0x20 or 0x10 for a present or missing date. Only 0x20 is tested
            // later, to decide whether isSweepstakes is read.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelDescriptionIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelExpirationDateIsNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                if (model != null) {
                    // read model.formattedDate(model.expirationDate)
                    modelGetFormattedDatemodelGetExpirationDate = model.getFormattedDate(modelGetExpirationDate);
                }
            // read String.format(tvPrizeCatalogExpiry.getResources().getString(R.string.exp_content_desc), model.formattedDate(model.expirationDate))
            tvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate = tvPrizeCatalogExpiry.getResources().getString(R.string.exp_content_desc);
            // Formatting runs even with a null model. In that case the styled text stays null,
            // because applyTextStyle is called only on a model.
            stringFormatTvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate = java.lang.String.format(tvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate, modelGetFormattedDatemodelGetExpirationDate);


                // The formatted text is turned into a SpannableStringBuilder with the semi-bold
                // style constant.
                if (model != null) {
                    // read model.applyTextStyle(expContentDescModelGetFormattedDatemodelGetExpirationDate, PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD)
                    modelApplyTextStylemodelGetFormattedDatemodelGetExpirationDate = model.applyTextStyle(stringFormatTvPrizeCatalogExpiryResourcesGetStringRexpcontentdescModelGetFormattedDatemodelGetExpirationDate, com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
                }
        }
        // isSweepstakes is read only when a date is present (bit 0x20), so a prize without a date
        // never calls it.
        if((dirtyFlags & 0x20L) != 0) {

            if (model != null) {
                // read model.isSweepstakes()
                modelIsSweepstakes = model.isSweepstakes();
            }
            // For example, a prize with a date and isSweepstakes false gives true here, which
            // later becomes VISIBLE.
            modelIsNotSweepstakes = !modelIsSweepstakes;
        }
        // Content description example: a description of "" and a name of "Mug" gives "Mug", while
        // a description of "Blue mug" gives the description.
        if((dirtyFlags & 0x9L) != 0) {

                // read TextUtils.isEmpty(model.description) ? model.name : model.description
                modelDescriptionIsEmptyModelNameModelDescription = modelDescriptionIsEmpty ? modelName : modelDescription;

                // expiry is only shown for a dated prize that is not a sweepstakes
                if(!modelExpirationDateIsNotNull) {
                    modelIsNotSweepstakes = false;
                }
            // 0x80 and 0x40 record, on the local copy only, whether the expiry line is visible or
            // gone.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsNotSweepstakes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Worked cases: a date with isSweepstakes false gives VISIBLE; a date with
                // isSweepstakes true gives GONE; a null date also gives GONE.
                modelExpirationDateVisibility = ((modelIsNotSweepstakes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if((dirtyFlags & 0x9L) != 0) {

                // The button's text and background are chosen from the whole model, which may be
                // null.
                DataBindingAdapter.setButtonTextPrizeAndBackground(this.btnPrizeCatalog, model);
                DataBindingAdapter.bindImageFromUrl(this.ivPrizeCatalogImage, modelPrizeImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogDesc, modelDescription);
                this.tvPrizeCatalogExpiry.setVisibility(modelExpirationDateVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogExpiry, modelApplyTextStylemodelGetFormattedDatemodelGetExpirationDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogName, modelName);
            // The content description is set only when the build SDK is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.innerLayout.setContentDescription(modelDescriptionIsEmptyModelNameModelDescription);
            }
        }
        // The click wiring and the card's button announcement depend on no variable, so they run
        // only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnPrizeCatalog, mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.prizesCatalogCardview, true);
            // The card's listener goes through the debouncing setter, while the button's goes
            // through InstrumentationCallbacks.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.prizesCatalogCardview, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Case 1 (the card) passes the model, the position, the literal "GAMES_PRIZES_DETAILS" and
        // the view. Case 2 (the button) passes only the view and the model. Other ids are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                PrizesUiModel model = mModel;
                // position
                Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // With a null listener the click does nothing.
                if (listener != null) {
                    listener.onClick(model, position, "GAMES_PRIZES_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                PrizesUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots were registered, so there is no change to mark as dirty.
        return false;
    }
}
