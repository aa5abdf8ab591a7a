package com.jalnevia.app.data

/**
 * 内容详情响应
 */
data class ContentDetailResp(val contentId:String?, val contentName:String?, val description:String?,
                             val coverUrl:String?, val viewCount:Int?, val finishState:Int?,
                             val author:String?, val category:String?, var userFavoriteState:Int?,
                             var favoriteCount:Int?, val feeType:Int?, val originalPrice:Int?,
                             val price:Int?, val shareData: ShareData?, val subscribeType:Int?,
                             val sectionList:List<SectionBase>?)
