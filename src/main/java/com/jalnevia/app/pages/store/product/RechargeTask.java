/*
 * Runnable that runs one of two static actions on a RechargeFragment, chosen by the kind code
 * fixed at construction.
 */
package com.jalnevia.app.pages.store.product;

public final class RechargeTask implements Runnable {
    public final int kind;
    public final RechargeFragment fragment;

    public RechargeTask(RechargeFragment rechargeFragment, int i) {
        this.kind = i;
        this.fragment = rechargeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        RechargeFragment rechargeFragment = this.fragment;
        // Kind 0 runs the restore query; any other value, not only 1, applies the bottom margin.
        switch (i) {
            case 0:
                RechargeFragment.runRestoreQuery(rechargeFragment);
                return;
            default:
                RechargeFragment.applyBottomMargin(rechargeFragment);
                return;
        }
    }
}
