/*
 * Declares the trace table queries, and Room generates their implementation. Inserts replace any
 * row with the same id, and getTraceData has a LIMIT with no ORDER BY, so SQLite chooses which
 * rows come back.
 */
package com.jalnevia.app.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalnevia.app.data.room.entity.TraceData

/**
 * Every method blocks the calling thread, which appDb allows on the main thread.
 */
@Dao
interface DataTraceDao {

    /**
     * 保存一条完整的数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTraceData(data: TraceData)

    /**
     * 保存多条数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTraceData(data: MutableList<TraceData>)

    /**
     * 删除多条数据
     */
    @Delete
    fun delete(data: MutableList<TraceData>)

    /**
     * 删除表中的所有数据
     */
    @Query("DELETE FROM trace")
    fun deleteAll()

    /**
     * 获取表中的数据条数
     */
    @Query("SELECT COUNT(*) FROM trace")
    fun getCount(): Int

    /**
     * 获取指定数量的埋点数据
     */
    @Query("select * from trace  limit :count")
    fun getTraceData(count: Int): MutableList<TraceData>

}
