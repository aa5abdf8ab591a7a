/*
 * Checks the exposure tracker on a RecyclerView. An activity shows 30 rows with only row 20 tagged
 * by a trace bean. The test wraps the tracker's callback to record what it reports, then drives
 * the simulated clock. Nothing may be reported while row 20 is off screen or has been on screen
 * only briefly. After it stays visible and the list scrolls a little, exactly that row must be
 * reported, with its bean still attached. The report time must also be set by the app's own
 * callback, which the wrapper still calls.
 */
package com.jalnevia.app.utils

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnevia.app.R
import com.jalnevia.app.data.trace.TraceContentBean
import exposure.ViewTrackerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExposureTrackingTest {

    /** A list of 30 rows, 200 px each; row 20 carries a trace tag. */
    class ListActivity : Activity() {
        val bean = TraceContentBean(0L, "20", "Row 20", "list", "test")
        lateinit var list: RecyclerView

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            list = RecyclerView(this)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 30
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 200) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = "Row $position"
                    // Rows are recycled, so every other position clears the tag; otherwise a
                    // reused view could still carry row 20's bean.
                    holder.itemView.setTag(R.id.trace_mark, if (position == 20) bean else null)
                }
            }
            setContentView(list)
        }
    }

    @Test
    fun taggedListItemThatBecomesVisibleIsReportedOnce() {
        val tracker = ViewTrackerRegistry.instance
        // The original callback is kept and still called, so the app's own reporting runs
        // alongside the recording.
        val appCallback = tracker.exposureCallback
        val reported = ArrayList<Any?>()
        tracker.exposureCallback = { reported.addAll(it); appCallback(it) }
        val looper = shadowOf(Looper.getMainLooper())

        val activity = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        // Row 20 starts 4000 px down (20 rows of 200 px), off screen, so a second of simulated
        // time brings no report.
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(reported.isEmpty())

        activity.list.scrollToPosition(20)
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(reported.isEmpty()) // on screen, not yet long enough
        looper.idleFor(Duration.ofSeconds(1))
        // A small scroll after more than a second on screen gives the tracker a scroll event while
        // row 20 is still showing.
        activity.list.scrollBy(0, 10)
        looper.idleFor(Duration.ofSeconds(1))

        val row = activity.list.findViewHolderForAdapterPosition(20)!!.itemView
        // Exactly one element after well over a second of visibility: the row is reported once
        // across the whole wait.
        assertEquals(listOf<View>(row), reported)
        assertSame(activity.bean, row.getTag(R.id.trace_mark))
        assertTrue(activity.bean.lastReportTime > 100L) // taken by VideoApplication.reportExposure
    }
}
