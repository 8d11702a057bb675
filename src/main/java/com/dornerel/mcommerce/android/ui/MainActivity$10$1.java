/*
 * Runnable that calls openMtoAddCtaBottomSheetFragment on the outer activity with the quantity
 * fixed at construction.
 */
package com.dornerel.mcommerce.android.ui;

class MainActivity$10$1 implements Runnable {

    final MainActivity$10 outer;
    final int finalQty;

    MainActivity$10$1(MainActivity$10 outer, int finalQty) {
        this.outer = outer;
        this.finalQty = finalQty;
    }

    @Override
    public void run() {
        outer.this$0.openMtoAddCtaBottomSheetFragment(finalQty);
    }
}
