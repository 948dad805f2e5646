/*
 * Reports the smallest widget size to WidgetMineAct as the ordinal of WidgetType.LITTE.
 */
package com.wk.theme.activity

import com.cf.zenlerex.widget.provider.WidgetType

class SmallConfigurationActivity : WidgetMineAct() {

	override fun getWidgetType(): Int {
		return WidgetType.LITTE.ordinal
	}
}
