/*
 * Runs the trace DAO of the app database under Robolectric. It saves single events and a list,
 * overwrites a row by saving an existing id again, reads with a row limit, deletes a subset and
 * then everything, and finally saves events without ids. Each step checks the count or the
 * contents left by the steps before, so their order matters.
 */
package com.jalnevia.app.data.room

import android.app.Application
import com.google.gson.JsonObject
import com.jalnevia.app.data.room.entity.TraceData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataTraceDaoTest {

    private fun event(id: Long, name: String) = TraceData().apply {
        this.id = id
        itemData = JsonObject().apply { addProperty("en", name) }
    }

    @Test
    fun savesCountsReadsAndDeletesEvents() {
        // Injected before appDb is first touched in this test.
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        val dao = appDb.getTraceDao()!!
        dao.saveTraceData(event(1, "appLaunch"))
        dao.saveTraceData(mutableListOf(event(2, "pageShow"), event(3, "buttonClick")))
        // REPLACE: a row with an id already stored overwrites it.
        dao.saveTraceData(event(3, "videoPlay"))
        assertEquals(3, dao.getCount())

        // Sorted by id, since the order of the rows read is not asserted; the limit of 10 is above
        // the 3 rows stored.
        val read = dao.getTraceData(10).sortedBy { it.id }
        assertEquals(listOf("appLaunch", "pageShow", "videoPlay"), read.map { it.itemData["en"].asString })
        // A limit of 2 caps the result below the 3 rows stored.
        assertEquals(2, dao.getTraceData(2).size)

        // Deletes ids 1 and 2 from the sorted list, leaving only id 3.
        dao.delete(read.subList(0, 2).toMutableList())
        assertEquals(listOf(3L), dao.getTraceData(10).map { it.id })
        dao.deleteAll()
        assertEquals(0, dao.getCount())

        // new events, many made in the same millisecond, each get an id of their own
        repeat(50) { dao.saveTraceData(TraceData()) }
        assertEquals(50, dao.getCount())
    }
}
