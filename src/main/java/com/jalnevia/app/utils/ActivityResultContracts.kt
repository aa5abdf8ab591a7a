/*
 * Starts a launcher without an argument by passing null as its input.
 */
package com.jalnevia.app.utils

import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<*>.launch() {
    this.launch(null)
}
