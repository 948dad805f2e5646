package com.wk.callmodule.repository

import androidx.annotation.Keep

@Keep
data class ThemeRequestData(
        val categoryId: Int,//主题id
        val newUser: Boolean,//是否新用户
        val pageNum: Int,//当前页
        val pageSize: Int,//每页多少条数据
        val type: Int,//主题类别
        val pageType: Int//主题列表页类型
)
