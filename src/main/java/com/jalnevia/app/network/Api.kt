package com.jalnevia.app.network

import com.jalnevia.app.data.AppConfigResp
import com.jalnevia.app.data.ContentDetailResp
import com.jalnevia.app.data.ContentListResp
import com.jalnevia.app.data.I18nResp
import com.jalnevia.app.data.OrderResp
import com.jalnevia.app.data.PlayPosResp
import com.jalnevia.app.data.PlayReps
import com.jalnevia.app.data.ProductResp
import com.jalnevia.app.data.SectionBase
import com.jalnevia.app.data.SectionListResp
import com.jalnevia.app.data.TransactionResp
import com.jalnevia.app.data.UserInfoResp
import com.jalnevia.app.data.VerifyReceiptResp

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Every call is suspend, takes its request parameters as one String map, and returns its wrapper
 * (a missing body throws, reaching onError), so callers handle a non-success code. Single results come
 * back as ResponseData and paged lists as ResponseItems. History, favorites, orders and
 * transactions use ResponseItems, while home sections and products use ResponseData around a list.
 * getSectionList is deprecated, so callers get a warning steering them to the content detail call.
 * The shared app and device fields are not part of these maps.
 */
interface Api {

    // 获取App配置
    @GET("/api/App/Config")
    suspend fun getAppDetail(@QueryMap param: Map<String, String>): ResponseData<AppConfigResp>

    // 获取国际化配置
    @GET("/api/App/i18n")
    suspend fun getI18n(@QueryMap param: Map<String, String>): ResponseData<I18nResp>

    // 主页分区内容
    @GET("/api/App/Home")
    suspend fun getAppHome(@QueryMap param: Map<String, String>): ResponseData<MutableList<ContentListResp>>

    // 获取分区列表
    @Deprecated("Use GetContentDetail")
    @GET("/api/Section/List")
    suspend fun getSectionList(@QueryMap param: Map<String, String>): ResponseData<SectionListResp>

    // 获取节目详情
    @GET("/api/Content/Detail")
    suspend fun getContentDetail(@QueryMap param: Map<String, String>): ResponseData<ContentDetailResp>

    // 获取剧集列表
    @GET("/api/Content/List")
    suspend fun getContentList(@QueryMap param: Map<String, String>): ResponseData<ContentListResp>

    // 播放
    @GET("/api/Player/Play")
    suspend fun playVideo(@QueryMap param: Map<String, String>): ResponseData<PlayReps>

    // 上报播放器信息
    @GET("/api/Player/Report")
    suspend fun report(@QueryMap param: Map<String, String>): ResponseData<String>

    // 收藏
    @GET("/api/Favorite/Save")
    suspend fun favor(@QueryMap param: Map<String, String>): ResponseData<String>

    // Like
    @GET("/api/Like/Save")
    suspend fun like(@QueryMap param: Map<String, String>): ResponseData<String>

    // 获取视频播放位置信息
    @GET("/api/Player/Position")
    suspend fun getPlayerPosition(@QueryMap param: Map<String, String>): ResponseData<PlayPosResp>

    // 获取历史记录
    @GET("/api/Player/History")
    suspend fun getHistory(@QueryMap param: Map<String, String>): ResponseItems<SectionBase>

    // 获取关注
    @GET("/api/Favorite/List")
    suspend fun getContentFollowList(@QueryMap param: Map<String, String>): ResponseItems<SectionBase>

    // 获取产品列表
    @GET("/api/Product/List")
    suspend fun getProductList(@QueryMap param: Map<String, String>): ResponseData<MutableList<ProductResp>>

    // 获取订单列表
    @GET("/api/Order/List")
    suspend fun getOrderList(@QueryMap param: Map<String, String>): ResponseItems<OrderResp>

    // 获取交易列表
    @GET("/api/Transaction/List")
    suspend fun getTransactionList(@QueryMap param: Map<String, String>): ResponseItems<TransactionResp>

    // 创建订单
    @GET("/api/Order/Create")
    suspend fun createOrder(@QueryMap param: Map<String, String>): ResponseData<String>

    // 校验订单
    @GET("/api/Order/Verify")
    suspend fun verifyOrder(@QueryMap param: Map<String, String>): ResponseData<VerifyReceiptResp>

    // 播放下一集视频
    @GET("/api/Player/Next")
    suspend fun playNextVideo(@QueryMap param: Map<String, String>): ResponseData<PlayReps>

    // 获取用户信息
    @GET("/api/User/Detail")
    suspend fun getUserInfo(@QueryMap param: Map<String, String>): ResponseData<UserInfoResp>

    // 绑定社交账号
    @GET("/api/User/BindSns")
    suspend fun bindSns(@QueryMap param: Map<String, String>): ResponseData<String>

    // 登录
    @GET("/api/User/Login")
    suspend fun login(@QueryMap param: Map<String, String>): ResponseData<String>

    // 退出登录
    @GET("/api/User/Logout")
    suspend fun logout(@QueryMap param: Map<String, String>): ResponseData<String>
}
