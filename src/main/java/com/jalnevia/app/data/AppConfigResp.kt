package com.jalnevia.app.data

/**
 * 应用配置
 */
data class AppConfigResp(val id:String?,val logo:String?,val name:String?)
