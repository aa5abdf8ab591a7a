/*
 * Hosts three bottom-bar tabs (home, discover, profile) in a ViewPager and keeps the bar and the
 * pager in step. Setup waits for login: onActivityCreated loads app detail and then logs in, and
 * only when loginLiveData turns true are the adapter and listeners attached. Tab taps go through
 * onNavigationItemSelected to setCurrentItem, and swipes go through PageChangeCallback to the
 * bar's checked item. Both update pagePosition, which getCurrentPageName and getPageIndex read.
 * Bus events restart the app, trace launches or start a new login, and the menu titles are
 * rewritten from the loaded I18n texts.
 */
package com.jalnevia.app.pages.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationBarView
import com.jalnevia.app.R
import com.jalnevia.app.base.VMBaseActivity
import com.jalnevia.app.databinding.ActivityMainBinding
import com.jalnevia.app.pages.main.discover.DiscoverFragment
import com.jalnevia.app.pages.main.home.HomeFragment
import com.jalnevia.app.pages.main.mine.MineFragment
import com.jalnevia.app.utils.AppLifecycleCallback
import com.jalnevia.app.utils.AppUtil
import com.jalnevia.app.utils.DebugLog
import com.jalnevia.app.utils.config.AppConfig
import com.jalnevia.app.utils.setStatusBarColorAuto
import com.jalnevia.app.utils.trace.TraceManager
import com.jalnevia.app.utils.video.DiscoverPlayerHelper
import com.jalnevia.app.utils.video.VideoPlayerHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import splitties.init.appCtx
import splitties.resources.color

/** 主页
 *
 */
class MainActivity : VMBaseActivity<ActivityMainBinding, MainViewModel>(),
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    /**
     * Set by the first true appBackToForeGround event this activity instance sees, so that event
     * is traced as a cold launch ("0") and every later one as a hot launch ("1").
     */
    private var isAppLaunched = false

    //BottomMenu 底部菜单Fragment个数
    private var bottomMenuCount: Int = 3

    //手动填入的Item的ordinals 用于适配Fragment 从0开始
    private val idHome = 0
    private val idDiscover = 1
    private val idMy = 2

    //适配的Item的实际 ordinals
    internal val realPositions = arrayOf(idHome, idDiscover, idMy)
    /**
     * Holds the id of the shown tab (an idHome, idDiscover or idMy value), not a pager index;
     * because realPositions is 0, 1, 2 in order, the two coincide, e.g. pager page 1 gives id 1,
     * which is idDiscover.
     */
    private var pagePosition = 0

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current tab id under the key "position" before the superclass writes its own
        // state.
        outState.putInt("position", pagePosition)
        super.onSaveInstanceState(outState)
    }

    //获取对应的Fragment positionId
    private fun getFragmentId(positionId: Int): Int {
        // Maps a pager position to a tab id; a position outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        return realPositions[positionId]
    }

    /**
     * Tapping the tab that is already shown lands here instead of in onNavigationItemSelected, so
     * there is no page change and no screen-on change.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        //不执行任何操作
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // Both events are handled the same way: a true value restarts the app, and a false one is
        // ignored.
        arrayOf(
            "recreateApp",
            "accountCancellation"
        ).forEach {
            LiveEventBus.get(it, Boolean::class.java).observe(this, Observer { it1 ->
                if (it1) {//重建App或者注销账号 需要重启App
                    //清除PlayerHelper中缓存的播放URL
                    VideoPlayerHelper.playerUrls.clear()
                    DiscoverPlayerHelper.playerUrls.clear()
                    // The launch intent starts the entry activity with FLAG_ACTIVITY_CLEAR_TOP,
                    // and finish() then removes this activity; the player URL caches are emptied
                    // first, so the restarted app begins with none.
                    val mStartActivity = packageManager?.getLaunchIntentForPackage(packageName)
                    mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mStartActivity)
                    finish()
                }
            })
        }
        // Only logs; the separate observer below, on the same event, does the launch tracing, and
        // both run for every posted value.
        arrayOf("appBackToForeGround").forEach {
            LiveEventBus.get(it, Boolean::class.java).observe(this, Observer { it1 ->
                if (it1) {
                    DebugLog.d("okLog", "app启动事件")
                }

            })
        }
        arrayOf("appBackToForeGround").forEach {
            LiveEventBus.get(it, Boolean::class.java).observe(this, Observer { it1 ->
                if (it1) {
                    //首次触发记为冷启动 之后记为热启动
                    if (isAppLaunched) {
                        TraceManager.traceAppLaunch("1", "launcher")
                        AppLifecycleCallback.lastLaunchType = "1"
                    } else {
                        isAppLaunched = true
                        TraceManager.traceAppLaunch("0", "launcher")
                        AppLifecycleCallback.lastLaunchType = "0"
                    }
                }
            })
        }
        // Any login event, true or false, shows the loading view and calls login again;
        // runCatching drops any exception thrown by that call.
        arrayOf("login").forEach {
            LiveEventBus.get(it, Boolean::class.java).observe(this, Observer {
                showLoading()
                kotlin.runCatching {
                    viewModel.login()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        showLoading()
        // Titles are refreshed twice: once after initI18n has set up texts, and again after
        // getI18n returns, so the bar picks up the newer texts when they arrive.
        viewModel.initI18n {
            //初始化多语言后 更新对应语言字段
            fitPageI18n()
            viewModel.getI18n {
                //调用I18n后更新
                fitPageI18n()
            }
        }
        val transparent = appCtx.color(R.color.transparent)
        setStatusBarColorAuto(transparent, true, true)
        // The pager and bar are wired only when login yields true; until then the pager has no
        // adapter and taps on the bar are not routed. Each true value runs this block again.
        viewModel.loginLiveData.observe(this) {
            if (it == true) {
                binding.navView.itemIconTintList = null
                // With 3 pages, a limit of 3 keeps every tab fragment attached when switching, so
                // none is destroyed and rebuilt.
                binding.viewPagerMain.offscreenPageLimit = bottomMenuCount
                binding.viewPagerMain.adapter = mPageAdapter
                binding.viewPagerMain.addOnPageChangeListener(PageChangeCallback())
                binding.navView.setOnItemSelectedListener(this)
                binding.navView.setOnItemReselectedListener(this)
                //默认加载首页Fragment 实际ordinals=0
                binding.navView.menu.getItem(realPositions[idHome]).isChecked = true
            }
        }
        // Login starts only from this callback, after app detail has loaded.
        viewModel.getAppDetail {
            viewModel.login()
        }
        AppUtil.setToastConfig()

    }

    inner class PageChangeCallback : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A swipe changes the tab as a tap on the bar does.
            pagePosition = getFragmentId(position)
            keepScreenOn(getFragmentId(position) == idDiscover)
            // Checking the menu item is what marks the tab in the bar, since
            // onNavigationItemSelected returns false.
            binding.navView.menu.getItem(realPositions[position]).isChecked = true
        }
    }

    /**
     * Created on first use, which is the first true login value.
     */
    internal val mPageAdapter by lazy { TabFragmentPageAdapter(supportFragmentManager) }

    /**
     * Builds one fragment per tab from its id and passes it the pager position;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown fragment reach the resumed state.
     */
    inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private fun getId(position: Int): Int {
            return getFragmentId(position)
        }

        override fun getCount(): Int {
            return bottomMenuCount
        }

        override fun getItem(position: Int): Fragment {
            // Ids outside the three known ones fall back to MineFragment.
            val id = getId(position)
            return when (id) {
                idHome -> HomeFragment(position)
                idMy -> MineFragment(position)
                idDiscover -> DiscoverFragment(position)
                else -> MineFragment(position)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position)
        }


        override fun getItemPosition(any: Any): Int {
            // Every fragment in this adapter must implement MainFragmentInterface, or this cast
            // throws ClassCastException. Example: a HomeFragment at position 0 maps to idHome and
            // is kept; a HomeFragment reporting position 1 maps to idDiscover, so POSITION_NONE
            // makes the pager drop and rebuild it after notifyDataSetChanged.
            val position = (any as MainFragmentInterface).getPosition()
            //如果对应的position 切换的Fragment类型不合法 重新加载
            return if ((position != null) &&
                ((getId(position) == idHome && any is HomeFragment) ||
                        (getId(position) == idMy && any is MineFragment) ||
                        (getId(position) == idDiscover && any is DiscoverFragment))
            ) {
                PagerAdapter.POSITION_UNCHANGED//-1
            } else {
                PagerAdapter.POSITION_NONE//-2
            }
        }
    }

    //手动设置多语言
    internal fun fitPageI18n() {
        // Each title falls back to the bundled string resource when no I18n texts are loaded or
        // the given field is null.
        binding.navView.menu.findItem(R.id.item_menu_home)
            .setTitle(AppConfig.i18n?.main_tab_home ?: getString(R.string.main_tab_home))

        binding.navView.menu.findItem(R.id.item_menu_discover)
            .setTitle(
                AppConfig.i18n?.main_tab_discover ?: getString(R.string.main_tab_discover)
            )

        binding.navView.menu.findItem(R.id.item_menu_profile)
            .setTitle(AppConfig.i18n?.main_tab_my ?: getString(R.string.main_tab_my))

    }

    /**
     * Each branch sets the tab id and jumps to its page without animation; the page change then
     * reaches PageChangeCallback, which checks the item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.item_menu_home -> {
                pagePosition = idHome
                binding.viewPagerMain.setCurrentItem(
                    realPositions.indexOf(idHome),
                    false
                )
            }
            R.id.item_menu_discover -> {
                pagePosition = idDiscover
                binding.viewPagerMain.setCurrentItem(
                    realPositions.indexOf(idDiscover), false
                )
            }

            R.id.item_menu_profile -> {
                pagePosition = idMy
                binding.viewPagerMain.setCurrentItem(
                    realPositions.indexOf(idMy),
                    false
                )
            }
        }
        keepScreenOn(item.itemId == R.id.item_menu_discover)
        // Returning false means the bar does not mark the tapped item itself; PageChangeCallback
        // checks it when the page changes.
        return false
    }

    override val viewModel by viewModels<MainViewModel>()
    /**
     * Inflated once on first access; the SYNCHRONIZED lock keeps concurrent first reads from
     * inflating twice.
     */
    override val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    fun getCurrentPageName(): String {
        // An id outside the three tabs gets the profile page name.
        return when (pagePosition) {
            idDiscover -> {
                this.resources.getString(R.string.page_name_discover)
            }
            idHome -> {
                this.resources.getString(R.string.page_name_home)
            }
            idMy -> {
                this.resources.getString(R.string.page_name_my)
            }
            else -> {
                this.resources.getString(R.string.page_name_my)
            }
        }
    }

    /**
     * Returns the tab id, not a pager index; with realPositions in order, the two are equal.
     */
    fun getPageIndex(): Int {
        return pagePosition
    }
}
