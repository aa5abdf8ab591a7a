/*
 * Click listener that passes its stored Kotlin function and the clicked view to one of two static
 * invokers, picked by the kind code.
 */
package com.jalnevia.app.utils;

import android.view.View;

import com.jalnevia.app.views.TitleBar;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Function1 action;

    public ClickDispatcher(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes through ViewExtKt; every other value, not only 1, goes through TitleBar.
        switch (this.kind) {
            case 0:
                ViewExtKt.invokeClick(this.action, view);
                return;
            default:
                TitleBar.invokeClick(this.action, view);
                return;
        }
    }
}
