package com.elravo.pushactivity

/**
 * Decides at launch whether local notifications are due; this build schedules none.
 */
class LocalNotificationJudge {
    companion object {
        fun judge() {
        }
    }
}
