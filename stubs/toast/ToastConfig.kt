// A stand-in for the toast library's settings (toast.ToastConfig), written for this project: the
// look AppUtil.setToastConfig gives the app's toasts.
package toast

import android.graphics.Typeface
import android.view.Gravity

object ToastConfig {
    var typeface: Typeface = Typeface.DEFAULT
    var textSize: Int = 14
    var isBold: Boolean = false
    var gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    var xOffset: Int = 0
    var yOffset: Int = 0
    var initialized: Boolean = false
}
