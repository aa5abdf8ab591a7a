/*
 * Long-click listener that returns WebActivity.consumeLongClick's result, which tells Android
 * whether the long click was consumed.
 */
package com.jalnevia.app.pages.web;

import android.view.View;

public final class WebLongClickListener implements View.OnLongClickListener {
    public WebLongClickListener() {
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return WebActivity.consumeLongClick(view);
    }
}
