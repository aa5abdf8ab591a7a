/*
 * Declares a ViewBinding with no view fields whose getRoot returns null.
 */
package com.jalnevia.app.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerControlBinding implements ViewBinding {
  @Override
  public android.view.View getRoot() {
    return null;
  }
}
