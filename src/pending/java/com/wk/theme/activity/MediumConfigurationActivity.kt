package com.wk.theme.activity

import com.calderio.zenlerex.widget.provider.WidgetType

class MediumConfigurationActivity : WidgetMineAct() {

    override fun getWidgetType(): Int {
        return WidgetType.MEDIUM.ordinal
    }
}
