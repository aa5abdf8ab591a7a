/*
 * Shows the splash screen, then moves on to MainActivity. onActivityCreated finishes at once if
 * the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT. Otherwise it posts a NavigateRunnable
 * on the root view, which starts MainActivity 100 ms later with a fade-in and finishes this
 * activity. On API 31 and up, a pre-draw listener that lets every frame draw is added to the
 * content view, and onDestroy removes it.
 */
package com.jalnevia.app.pages

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.jalnevia.app.R
import com.jalnevia.app.base.BaseActivity
import com.jalnevia.app.databinding.ActivitySplashBinding
import com.jalnevia.app.pages.main.MainActivity

class SplashActivity :
    BaseActivity<ActivitySplashBinding>(true) {

    /**
     * Kept so onDestroy can remove the same instance; it stays null below API 31, so nothing is
     * removed there.
     */
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, 0)
        // Finishing drops the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT    >= Build.VERSION_CODES.S)  {
            // Register a pre-draw listener on the content view
            val content: View = findViewById(android.R.id.content)!!

            preDrawListener = SplashPreDrawListener()
            content.viewTreeObserver.addOnPreDrawListener(preDrawListener!!)
        }

        // 检查目标Activity是否存在于当前Activity栈中
        val isActivityInStack = (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isActivityInStack) {
            finish()
        }else{
            binding.root.postDelayed(NavigateRunnable(this),100);
        }
    }

    companion object {
        class NavigateRunnable(private val activity: SplashActivity):Runnable{
            override fun run() {
                activity.navigateToMain()
            }
        }
        class SplashPreDrawListener : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return allowDraw()
            }
        }

        /**
         * Always true, so the listener never holds back a frame.
         */
        fun allowDraw(): Boolean {
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        preDrawListener?.let {
            findViewById<View>(android.R.id.content)!!.viewTreeObserver.removeOnPreDrawListener(it)
        }
    }

}
