/*
 * Robolectric tests that build every generated view binding of the app's layouts and check how the
 * favourites list shows its empty view. The rule opens one AppCompatActivity while the test object
 * is built. Its layout inflater and a bare FrameLayout parent are then shared by both tests.
 * Layouts whose binding has no inflate overload used here are first inflated against that parent
 * and then passed to bind().
 */
package com.jalnevia.app.databinding

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnevia.app.OpenedActivities
import com.jalnevia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * The fields below call this rule while the test object is being built. Kotlin runs property
     * initialisers in the order they are declared, so this rule must stay above them.
     */
    @get:Rule val activities = OpenedActivities()
    private val activity = activities.open(AppCompatActivity::class.java)
    private val inflater = activity.layoutInflater
    /**
     * Never attached to any window. It only lends its layout params to views inflated with
     * attachToRoot set to false, so their root attributes are read and not dropped.
     */
    private val parent = FrameLayout(activity)

    /** Each binding finds every view it holds, or throws naming the missing id. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Inflates without attaching to the parent. The result goes to a binding's bind(), which
        // then looks up each id in that view tree.
        fun inflated(id: Int) = inflater.inflate(id, parent, false)
        // Building each binding already checks its ids, so most of the test's work is done while
        // this list is built. The Discover entry reaches through the included errorView binding to
        // its tvRetry, so the included layout's ids are looked up as well.
        val roots = listOf(
            ActivityAboutBinding.inflate(inflater).root,
            ActivityFavorBinding.inflate(inflater).root,
            ActivityLoginBinding.inflate(inflater).root,
            ActivityMainBinding.inflate(inflater).root,
            ActivityOrderBinding.bind(inflated(R.layout.activity_order)).root,
            ActivityPlayHistoryBinding.inflate(inflater).root,
            ActivityRechargeBinding.inflate(inflater).root,
            ActivitySetLanguageBinding.inflate(inflater).root,
            ActivitySettingBinding.inflate(inflater).root,
            ActivitySplashBinding.inflate(inflater).root,
            ActivityTransactionBinding.inflate(inflater).root,
            ActivityVideoPlayerBinding.inflate(inflater).root,
            ActivityWebBinding.inflate(inflater).root,
            DialogAccountDeletionBinding.bind(inflated(R.layout.dialog_account_deletion)).root,
            FragmentDiscoverBinding.bind(inflated(R.layout.fragment_discover)).errorView.tvRetry,
            FragmentHomeBinding.bind(inflated(R.layout.fragment_home)).root,
            FragmentMineBinding.bind(inflated(R.layout.fragment_mine)).root,
            FragmentRechargeBinding.bind(inflated(R.layout.fragment_recharge)).root,
            FragmentSectionMenuBinding.bind(inflated(R.layout.fragment_section_menu)).root,
            ItemContentBinding.inflate(inflater, parent, false).root,
            ItemContentHorizontalBinding.inflate(inflater, parent, false).root,
            ItemHomeBinding.inflate(inflater, parent, false).root,
            ItemOrderBinding.inflate(inflater, parent, false).root,
            ItemRechargeProductBinding.inflate(inflater, parent, false).root,
            ItemSectionMenuBinding.inflate(inflater, parent, false).root,
            ItemTransactionBinding.inflate(inflater, parent, false).root,
        )
        // Reached only if no binding threw while the list was being built.
        roots.forEach(::assertNotNull)
    }

    /** The list view shows its empty view once the adapter reports that it has no items. */
    @Test
    fun listShowsEmptyViewWhenAdapterEmpties() {
        // This recyclerView from the binding has its own setAdapter and an emptyView, so the calls
        // below go to that view and not straight to a RecyclerView.
        val list = ActivityFavorBinding.inflate(inflater).recyclerView
        // The adapter reads this list every time it is asked, so clearing it later changes
        // getItemCount without a new adapter.
        val items = mutableListOf("a")
        list.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            // Holders wrap plain Views, and onBindViewHolder does nothing, so only the item count
            // matters here.
            override fun onCreateViewHolder(p: ViewGroup, t: Int) =
                object : RecyclerView.ViewHolder(View(p.context)) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
        })
        // Visibility is checked on the empty view's parent, because the assertions expect that
        // container, not the empty view itself, to be shown or hidden.
        val emptyHolder = list.emptyView!!.parent as View
        // One item, then a change notice, so the empty container must be GONE.
        list.adapter!!.notifyDataSetChanged()
        assertEquals(View.GONE, emptyHolder.visibility)
        items.clear()
        // Zero items now, so the same notice must make the empty container VISIBLE.
        list.adapter!!.notifyDataSetChanged()
        assertEquals(View.VISIBLE, emptyHolder.visibility)
        // With no text set by the test, the des label holds the default empty text from
        // R.string.default_view_empty.
        assertEquals(activity.getString(R.string.default_view_empty),
            list.emptyView!!.requireViewById<TextView>(R.id.des).text.toString())
    }
}
