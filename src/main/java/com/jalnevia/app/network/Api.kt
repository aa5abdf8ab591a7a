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

import retrofit2.http.GET as f
import retrofit2.http.QueryMap as u_2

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
    @f("/api/App/Config")
    suspend fun getAppDetail(@u_2 param: Map<String, String>): ResponseData<AppConfigResp>

    // 获取国际化配置
    @f("/api/App/i18n")
    suspend fun getI18n(@u_2 param: Map<String, String>): ResponseData<I18nResp>

    // 主页分区内容
    @f("/api/App/Home")
    suspend fun getAppHome(@u_2 param: Map<String, String>): ResponseData<MutableList<ContentListResp>>

    // 获取分区列表
    @Deprecated("Use GetContentDetail")
    @f("/api/Section/List")
    suspend fun getSectionList(@u_2 param: Map<String, String>): ResponseData<SectionListResp>

    // 获取节目详情
    @f("/api/Content/Detail")
    suspend fun getContentDetail(@u_2 param: Map<String, String>): ResponseData<ContentDetailResp>

    // 获取剧集列表
    @f("/api/Content/List")
    suspend fun getContentList(@u_2 param: Map<String, String>): ResponseData<ContentListResp>

    // 播放
    @f("/api/Player/Play")
    suspend fun playVideo(@u_2 param: Map<String, String>): ResponseData<PlayReps>

    // 上报播放器信息
    @f("/api/Player/Report")
    suspend fun report(@u_2 param: Map<String, String>): ResponseData<String>

    // 收藏
    @f("/api/Favorite/Save")
    suspend fun favor(@u_2 param: Map<String, String>): ResponseData<String>

    // Like
    @f("/api/Like/Save")
    suspend fun like(@u_2 param: Map<String, String>): ResponseData<String>

    // 获取视频播放位置信息
    @f("/api/Player/Position")
    suspend fun getPlayerPosition(@u_2 param: Map<String, String>): ResponseData<PlayPosResp>

    // 获取历史记录
    @f("/api/Player/History")
    suspend fun getHistory(@u_2 param: Map<String, String>): ResponseItems<SectionBase>

    // 获取关注
    @f("/api/Favorite/List")
    suspend fun getContentFollowList(@u_2 param: Map<String, String>): ResponseItems<SectionBase>

    // 获取产品列表
    @f("/api/Product/List")
    suspend fun getProductList(@u_2 param: Map<String, String>): ResponseData<MutableList<ProductResp>>

    // 获取订单列表
    @f("/api/Order/List")
    suspend fun getOrderList(@u_2 param: Map<String, String>): ResponseItems<OrderResp>

    // 获取交易列表
    @f("/api/Transaction/List")
    suspend fun getTransactionList(@u_2 param: Map<String, String>): ResponseItems<TransactionResp>

    // 创建订单
    @f("/api/Order/Create")
    suspend fun createOrder(@u_2 param: Map<String, String>): ResponseData<String>

    // 校验订单
    @f("/api/Order/Verify")
    suspend fun verifyOrder(@u_2 param: Map<String, String>): ResponseData<VerifyReceiptResp>

    // 播放下一集视频
    @f("/api/Player/Next")
    suspend fun playNextVideo(@u_2 param: Map<String, String>): ResponseData<PlayReps>

    // 获取用户信息
    @f("/api/User/Detail")
    suspend fun getUserInfo(@u_2 param: Map<String, String>): ResponseData<UserInfoResp>

    // 绑定社交账号
    @f("/api/User/BindSns")
    suspend fun bindSns(@u_2 param: Map<String, String>): ResponseData<String>

    // 登录
    @f("/api/User/Login")
    suspend fun login(@u_2 param: Map<String, String>): ResponseData<String>

    // 退出登录
    @f("/api/User/Logout")
    suspend fun logout(@u_2 param: Map<String, String>): ResponseData<String>
}
