/*
 * Tab record that fastjson fills from the JSON keys id, name, type, afterIcon, beforeIcon and the
 * two font-color keys, and that ObjectBox stores as an entity.
 */
package com.wk.callmodule.data.model

import com.alibaba.fastjson.annotation.JSONField

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox keys rows by entityId, not by the JSON id; an entityId of 0 marks a new object, so
 * ObjectBox assigns one when it is put.
 */
@Entity
data class TopTab(
    @JSONField(name = "id")
    var id: Int = 0,
    var categoryId :String = "",
    @Id
    var entityId: Long = 0,
    @JSONField(name = "name")
    val tabName: String = "",
    @JSONField(name = "type")
    val tabType :Int = 0,
    val introduce: String = "",
    val backgroundUrl: String = "",
    var isSelect :Boolean = false,
    @JSONField(name = "afterIcon") var selecteIcon: String = "",
    @JSONField(name = "beforeIcon") var unselecteIcon: String = "",
    @JSONField(name = "afterFontColor") val afterFontColor: String = "",
    @JSONField(name = "beforeFontColor")
    val beforeFontColor: String = "",
    var classify:String="",

)
