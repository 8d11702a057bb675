/*
 * Observer that forwards each changed value, cast to DataWrapper, to a static method of
 * MainActivity$10 together with twelve values fixed at construction.
 */
package com.dornerel.mcommerce.android.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dornerel.coreui.customviews.BaseStepperView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.repository.DataWrapper;

import java.util.List;

public final /* synthetic */ class MainActivity$10$$ExternalSyntheticLambda2 implements Observer {
    public final /* synthetic */ MainActivity$10 f$0;
    public final /* synthetic */ BaseStepperView f$1;
    public final /* synthetic */ ProductModel f$2;
    public final /* synthetic */ List f$3;
    public final /* synthetic */ float f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ boolean f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ boolean f$8;
    public final /* synthetic */ boolean f$9;
    public final /* synthetic */ boolean f$10;
    public final /* synthetic */ Fragment f$11;

    /**
     * Captures the enclosing MainActivity$10 instance, the stepper view, product model, list,
     * fragment and the numeric and boolean settings, in the order the target method takes them.
     */
    public /* synthetic */ MainActivity$10$$ExternalSyntheticLambda2(MainActivity$10 outer, BaseStepperView baseStepperView, ProductModel productModel, List list, float f, int i, boolean z, int i2, boolean z2, boolean z3, boolean z4, Fragment fragment) {
        this.f$0 = outer;
        this.f$1 = baseStepperView;
        this.f$2 = productModel;
        this.f$3 = list;
        this.f$4 = f;
        this.f$5 = i;
        this.f$6 = z;
        this.f$7 = i2;
        this.f$8 = z2;
        this.f$9 = z3;
        this.f$10 = z4;
        this.f$11 = fragment;
    }

    /**
     * Runs on each change and passes the captured values unchanged in field order; a value that is
     * not a DataWrapper makes the cast throw ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        MainActivity$10.$r8$lambda$uKJWIbajgMtWz7JJ_spQLoZXkEU(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, (DataWrapper) obj);
    }
}
