/*
 * Registers a video file in the external video MediaStore table and makes it the default ringtone,
 * after checking the ROM version and the write-settings permission. setAsRingtone inserts the
 * file's row, then queries it again by absolute path to get its id. It writes the resulting
 * content URI to the standard ringtone slot, to two extra system settings keys and to a vendor
 * ringtone type read by reflection. findField and getFieldValue serve only that vendor type, and
 * isMiuiVersionSupported gates the whole flow.
 */
package callshow.common.util.solbedor

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings

import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.utils.DebugLog

import java.io.File
import java.lang.reflect.Field

object SolbeDorSetter {
	
	private const val TAG = "callshow-ringtone"
	
	/**
	 * 视频数据库查询uri
	 */
	private val VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
	
	/**
	 * 华为手机
	 */
	private val huaweiRingtoneType: Int
		/**
		 * Falls back to 8 only when the class is missing; if the class exists but the field can't
		 * be read or isn't an Int, the result is 0.
		 */
		private get() {
			var type = 8
			try {
				type = getFieldValue(
					Class.forName("com.huawei.android.media.RingtoneManagerEx"),
					"TYPE_RINGTONE2",
					Class.forName("com.huawei.android.media.RingtoneManagerEx").interfaces
				) as? Int ?: 0
			} catch (ex: ClassNotFoundException) {
			}
			return type
		}
	
	/**
	 * Returns null when the field is absent or can't be read; instance is handed to Field.get
	 * unchanged.
	 */
	private fun getFieldValue(c: Class<*>, field: String, instance: Any): Any? {
		val f = findField(c, field)
		return if (f != null) {
			try {
				f[instance]
			} catch (e: IllegalAccessException) {
				null
			} catch (e: IllegalArgumentException) {
				null
			}
		} else {
			null
		}
		
	}
	
	/**
	 * Looks only at fields declared on c itself, not inherited ones, and turns any lookup error
	 * into null.
	 */
	private fun findField(c: Class<*>?, fieldName: String): Field? {
		var field: Field? = null
		try {
			field = c?.getDeclaredField(fieldName)
			field?.isAccessible = true
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return field
	}
	
	//设置视频铃声，结果通过回调返回
	fun setAsRingtone(
		activity: Context,
		filePath: String,
		block: (Boolean) -> Unit
	) {
		//版本低于9.1.0则直接返回失败
		if (!isMiuiVersionSupported()) {
			DebugLog.logTaggedPair(TAG, "版本不符合")
			block.invoke(false)
			return
		}
		//检查有没有权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Writing the default ringtone needs the write-settings grant on API 23 and later, so
			// without it the flow stops before touching MediaStore.
			if (!Settings.System.canWrite(activity)) {
				DebugLog.logTaggedPair(TAG, "没有权限")
				block.invoke(false)
				return
			}
		}
		
		var uri: Uri? = null
		val file = File(filePath)
		DebugLog.logKeyValueSilently(TAG, "file = " + file.exists())
		DebugLog.logKeyValueSilently(TAG, "file = " + file.absolutePath)
		val values = ContentValues()
		values.put(MediaStore.MediaColumns.TITLE, file.name)
		values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
		values.put(MediaStore.MediaColumns.SIZE, file.length())
		// 视频用video/*
		values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
		values.put(MediaStore.Audio.Media.IS_ALARM, false)
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
		values.put(MediaStore.Audio.Media.IS_MUSIC, true)
		//将文件插入到视频文件表
		try {
			uri = activity.contentResolver?.insert(VIDEO_URI, values)
		} catch (e: Exception) {
			//插入失败时去掉铃声相关字段后重试
			values.remove(MediaStore.Audio.Media.IS_RINGTONE)
			values.remove(MediaStore.Audio.Media.IS_ALARM)
			values.remove(MediaStore.Audio.Media.IS_NOTIFICATION)
			values.remove(MediaStore.Audio.Media.IS_MUSIC)
			// This retry sends only the basic columns; if it fails too, uri stays null and the
			// path query below decides the outcome.
			try {
				uri = activity.contentResolver?.insert(VIDEO_URI, values)
			} catch (e: Exception) {
				e.printStackTrace()
				DebugLog.logKeyValueSilently(TAG, "插入铃声记录时出错，" + e.message)
			}
		}
		DebugLog.logKeyValueSilently(TAG, "插入uri = $uri")
		//按文件路径重新查询记录
		val query = activity.contentResolver.query(
			VIDEO_URI,
			null,
			MediaStore.MediaColumns.DATA + "=?",
			arrayOf(file.absolutePath),
			null
		)
		DebugLog.logKeyValueSilently(TAG, "query = " + query)
		DebugLog.logKeyValueSilently(TAG, "query.count = " + query?.count)
		// When a row for the path exists, its id replaces whatever insert returned, so an already
		// registered file still gets a URI; id 42 gives VIDEO_URI with 42 appended.
		if (query != null && query.moveToFirst() && query.count > 0) {
			val indexId = query.getColumnIndex(MediaStore.Audio.Media._ID)
			val id = query.getString(indexId)
			uri = ContentUris.withAppendedId(VIDEO_URI, id.toLong())
			DebugLog.logKeyValueSilently(TAG, "uri = $uri")
			DebugLog.logKeyValueSilently(TAG, "query = " + query)
		}
		if (uri != null) {
			RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri)
			//全力兼容
			try {
				Settings.System.putString(
					activity.contentResolver, "ringtone1", uri.toString()
				)
				Settings.System.putString(
					activity.contentResolver, "ringtone2", uri.toString()
				)
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
			RingtoneManager.setActualDefaultRingtoneUri(activity, huaweiRingtoneType, uri)
			block.invoke(true)
		} else {
			block.invoke(false)
		}
		query?.close()
		
	}
	
	//要求rom版本最低为v9.1.0
	fun isMiuiVersionSupported(): Boolean {
		// Compares the version reported by RomUtils with 9.1.0 one segment at a time, as strings:
		// a longer segment counts as larger, and segments of equal length compare lexically.
		// "10.2" differs in length at the first segment, so the result is true. "9.0.5" stops at
		// "0" before "1" and gives false. "9.1" matches every compared segment, which leaves diff
		// at 0 and returns true.
		val miuiInfo = RomUtils.getRomInfo() ?: return false
		val crtVersion: String = miuiInfo.version
		val crtParts = crtVersion.split(".").toTypedArray()
		val tarVersion = "9.1.0"
		val tarParts = tarVersion.split(".").toTypedArray()
		
		
		// Each time, take the each segment starting the left to compare the version No.
		var diff: Int? = null
		for (i in 0 until minOf(crtParts.size, tarParts.size)) {
			diff = crtParts[i].length - tarParts[i].length
			if (diff != 0) break
			
			diff = crtParts[i].compareTo(tarParts[i])
			if (diff != 0) break
		}
		
		// When no segment difference was recorded, compare the segment number.
		return if (diff != null) diff >= 0 else crtParts.size - tarParts.size > 0
	}
	
	
}
