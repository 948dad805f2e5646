/*
 * Copies a file on local storage into the shared media store, either under the DCIM directory or
 * the ringtone directory, and returns both the resolved file path and the content URI of the new
 * entry. Each method first inserts a metadata row through the app's content resolver, then streams
 * the source bytes into that row, and deletes the row if the copy fails. The two methods repeat
 * the same steps; they differ only in the target collection URI and the directory value.
 */
package com.wk.callmodule.util

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.wp.host.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 媒体存储工具类
 * 用于将文件保存到系统媒体库
 */
object MediaStoreSaver {

    /**
     * 将文件保存到 DCIM 目录
     * @param sourceFilePath 源文件路径
     * @return Pair<文件路径, URI>
     */
    fun saveToDcim(sourceFilePath: String): Pair<String, Uri> {
        val contentValues = ContentValues()
        // The display name is the current time in milliseconds plus a decoded suffix, so two saves
        // in the same millisecond get the same name.
        val displayName = System.currentTimeMillis().toString().plus(StringDecoder.decryptLabel(""))
        // Read again rather than reusing the name's stamp, so it can differ from the name by a
        // millisecond.
        val currentTime = System.currentTimeMillis()
        
        // 设置文件元数据
        contentValues.put(StringDecoder.decryptLabel(""), displayName)
        contentValues.apply {
            put(StringDecoder.decryptLabel(""), displayName)
            put(
                StringDecoder.decryptLabel(""),
                currentTime
            )
            // The same instant in seconds, for example 12345678 ms gives 12345.
            put(
                StringDecoder.decryptLabel(""),
                currentTime / 1000
            )
            put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            put(StringDecoder.decryptLabel(""), Environment.DIRECTORY_DCIM)
        }
        
        // A null insert result means no row was created, so there is nothing to roll back before
        // throwing.
        val targetUri = Utils.getApp().contentResolver.insert(
            Uri.parse(StringDecoder.decryptLabel("")), contentValues
        ) ?: throw RuntimeException()
        
        // Any failure from here on deletes the inserted row so no empty or partial entry stays in
        // the media store, then rethrows it wrapped in a RuntimeException.
        try {
            val fileInputStream = FileInputStream(File(sourceFilePath))
            // If openFileDescriptor returns null, the FileOutputStream constructor throws
            // NullPointerException, which lands in the outer catch and removes the row.
            val fileOutputStream = FileOutputStream(
                Utils.getApp().getContentResolver()
                    .openFileDescriptor(targetUri, StringDecoder.decryptLabel(""), null)?.fileDescriptor
            )
            // Copies in 1024-byte chunks: a 2500-byte file is read as 1024, 1024 and 452 bytes,
            // then read returns -1 and the loop ends.
            val buffer = ByteArray(1024)
            var count: Int
            try {
                while (fileInputStream.read(buffer, 0, 1024)
                        .also { count = it } > 0
                ) {
                    fileOutputStream.write(buffer, 0, count)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                fileInputStream.close()
            } catch (e: IOException) {
                // Rethrown unchanged so the outer catch still deletes the row.
                throw e
            }
        } catch (e: Exception) {
            Utils.getApp().contentResolver.delete(targetUri, null, null)
            throw RuntimeException(e)
        }
        // The path is resolved from the URI only after the copy succeeds.
        val filePath = UriUtils.uri2File(targetUri).absolutePath
        return Pair(filePath, targetUri)
    }

    /**
     * 将音频文件保存到铃声目录
     * @param sourceFilePath 源文件路径
     * @return Pair<文件路径, URI>
     */
    fun saveToRingtones(sourceFilePath: String): Pair<String, Uri> {
        val contentValues = ContentValues()
        // Same steps as the DCIM save; only the directory value and the target collection differ.
        val displayName = System.currentTimeMillis().toString().plus(StringDecoder.decryptLabel(""))
        val currentTime = System.currentTimeMillis()
        
        // 设置文件元数据
        contentValues.put(StringDecoder.decryptLabel(""), displayName)
        contentValues.apply {
            put(StringDecoder.decryptLabel(""), displayName)
            put(
                StringDecoder.decryptLabel(""),
                currentTime
            )
            put(
                StringDecoder.decryptLabel(""),
                currentTime / 1000
            )
            put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            put(StringDecoder.decryptLabel(""), Environment.DIRECTORY_RINGTONES)
        }
        
        // Inserts into the external audio collection, not a URI parsed from a decoded string.
        val targetUri = Utils.getApp().contentResolver.insert(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues
        ) ?: throw RuntimeException()
        
        try {
            val fileInputStream = FileInputStream(File(sourceFilePath))
            val fileOutputStream = FileOutputStream(
                Utils.getApp().getContentResolver()
                    .openFileDescriptor(targetUri, StringDecoder.decryptLabel(""), null)?.fileDescriptor
            )
            val buffer = ByteArray(1024)
            var count: Int
            try {
                while (fileInputStream.read(buffer, 0, 1024)
                        .also { count = it } > 0
                ) {
                    fileOutputStream.write(buffer, 0, count)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                fileInputStream.close()
            } catch (e: IOException) {
                throw e
            }
        } catch (e: Exception) {
            // Removes the half-written audio row before the wrapped exception reaches the caller.
            Utils.getApp().contentResolver.delete(targetUri, null, null)
            throw RuntimeException(e)
        }
        val filePath = UriUtils.uri2File(targetUri).absolutePath
        return Pair(filePath, targetUri)
    }
}
