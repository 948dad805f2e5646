/*
 * Reads a path from the theme manager's in-call content provider and, when that query succeeds,
 * starts the theme manager's video detail activity with a file path so the user can apply it
 * there. queryRingtonePath reports through its callback whether the provider answered and what
 * path it held. updateRingtone runs that query first and tries the launch only on a positive
 * answer. Both report through their lambdas, synchronously on the calling thread.
 */
package callshow.common.util.solbedor

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telravik.tool.utils.DebugLog

object MiuiSetSolbeDor {

    private const val TAG = "callshow-ringtone"

    private const val THEME_INCALL_URI = "content://com.android.thememanager.incall"


    /**
     * The callback gets false and null when the provider returns no cursor or anything throws, and
     * true with the path otherwise; an empty cursor still gives true with an empty string.
     */
    fun queryRingtonePath(activity: Context,callBack: (Boolean, String?)->Unit) {
        try {
            val cursor = activity.contentResolver.query(
                Uri.parse(THEME_INCALL_URI),
                null,
                null,
                null, null
            )
            if (cursor == null) {
                callBack(false, null)
                return
            }
            cursor.use {
                var path = ""
                if (cursor.moveToFirst()) {
                    // Walks every row, so the path kept is the one from the last row: rows "a"
                    // then "b" give "b".
                    while (true) {
                        path = cursor.getString(cursor.getColumnIndex("path"))
                        if (!cursor.moveToNext()) {
                            break
                        }
                    }
                }
                callBack(true, path)
            }

            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            callBack(false, null)
        }
    }

    /**
     * 打开MIUI主题管理的视频详情页来设置[filePath]，无法打开时[block]回调false
     */
    fun updateRingtone(activity: Context, filePath: String, block: (Boolean) -> Unit) {
        queryRingtonePath(activity) { exist, path ->
            DebugLog.logTaggedPair(
                "MiuiSetSolbeDor",
                "exist=$exist,path=$path"
            )
            // exist only says the provider answered, so an empty path still leads to the launch
            // attempt.
            if (exist) {
                var start = true
                try {
                    val intent = Intent("miui.intent.action.START_VIDEO_DETAIL");
                    val componentName = ComponentName(
                        "com.android.thememanager",
                        "com.android.thememanager.detail.video.view.activity.VideoDetailActivity"
                    )
                    intent.component = componentName
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra("path", filePath)
                    intent.putExtra("miref", "com.miui.gallery")
                    intent.putExtra("extra_apply_flag", 2)

                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    DebugLog.logTaggedPair(
                        "MiuiSetSolbeDor",
                        "exist=$exist,path=$path,ActivityNotFoundException"
                    )
                    // Other exceptions thrown here reach queryRingtonePath's catch, which calls
                    // this lambda again with false, so block then gets false through the else
                    // branch.
                    start = false
                    block.invoke(start)
                }
            } else {
                DebugLog.logTaggedPair(
                    "MiuiSetSolbeDor",
                    "exist=$exist,path=$path,else false"
                )
                block.invoke(false)
            }
        }
    }


}
