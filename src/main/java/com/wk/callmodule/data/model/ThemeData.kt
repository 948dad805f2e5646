/*
 * Holds one theme or ringtone item as a single record that ObjectBox stores, fastjson fills from
 * server JSON, Android passes between components as a Parcelable, and Gson deep-copies.
 * writeToParcel writes every constructor field and the Parcel constructor reads them back through
 * CREATOR, so the two must stay in the same order. Equality and hashing rest on id alone. Small
 * predicates test numeric codes such as type, adLabel and showLikeCount. The record may also own
 * an AdWorker, which releaseAdWorker destroys and clears.
 */
package com.wk.callmodule.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.Gson
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import unnamed.StoragePaths
import java.util.Arrays

@Entity
class ThemeData(@Id var entityId: Long = 0L,
                var id: String = "",
                var coverUrl: String = "",
                @JSONField(name = "sourceUrlSmall")
                var detailCoverUrl: String = "",
                var shareUrl: String = "",
                var title: String = "",
                var showTitle: String = "",
                var ringUrl: String = "",
                @JSONField(name = "sourceUrl")
                var videoUrl: String = "",
                var likeCount: Int = 0,   //点赞数量
                var showLikeCount: Int = 0, //是否 显示点赞 1--显示
                var type: Int = 0,//背景类型
                var categoryId: Int = 0,//所属分类
                var status: Int = 0,//是否隐藏
                var addType: Int = 0,//添加方式
                var imageUrl: String = "",
                var author: String = "",
                var templateType: Int = 0,//模板类型
                var isNew: Boolean = false,  //是否new主题
                @Transient var picUrlList: Array<String> = Array(9) { "" },//图集
                var adLabel: Int = 0, //是否需要广告标签
                var path: String = "", //ring的下载地址
                var isLike: Boolean = false,
                var isDown: Boolean = false, //是否 进行了下载过来
                var isCurrentTheme: Boolean = false,//是否当前的 主题
                var isTheme: Boolean = false, //是否开启了主题功能
                var isLocal: Boolean = false,
                var coverColor: Int = 0, //主题封面色调
                var videoDownloadID: Long = 0L,
                var isVideoDownloadSuccess: Boolean = false, //视频下载是否成功
                var isImageDownloadSuccess: Boolean = false,
                var isShowSetShowBtn: Boolean = false,  //是否显示 设为通话的按钮
                @Transient var adWorker: AdWorker? = null,
                var phoneNumber: String = "",
                var ringtone: String = "",
                var isSelect: Boolean = false,
                var classifyId: String = "",
                var currentPage: Long = 1,
                var isRecordAudio: Boolean = false,
                var adId: String = "",
                var tag: String = "",
                var isCurrentWechatTheme: Boolean = false, // 微信主题:是否是当前主题
                val time: Int = 0,
                val songName: String = "",
                var isPlayingRingtone: Boolean = false, // 铃声视频是否正在播放铃声
                var ringtoneHot: Int = 0,
                var number: Int = 0,
                var video: Boolean = true,  //是否视频铃声 true 视频  false 直接下载
                @Transient var sourceUri: Uri? = null  // 微信：视频路径
) : Parcelable {

    // Two items with the same id are equal even when entityId, flags or URLs differ, so a set or
    // distinct() keeps only one of them.
    override fun equals(other: Any?): Boolean {
        if (other !is ThemeData) {
            return false
        }
        return id == other.id
    }

    // Hashes the same single field as equals, which keeps the pair consistent for hash-based
    // collections.
    override fun hashCode(): Int = id.hashCode()

    // Reads values in exactly the order writeToParcel writes them, so adding a field to only one
    // side shifts every later read. Booleans come back from the 1/0 ints through != 0. Each !!
    // throws if a null string is read, but writeToParcel only writes non-null String fields, so
    // that does not happen for parcels it wrote.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.createStringArray() as Array<String>,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readValue(ThemeData::class.java.classLoader) as AdWorker?,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readParcelable(ThemeData::class.java.classLoader)) {
    }

    // True only when showLikeCount is exactly 1; 0 or any other value means the like count is not
    // shown.
    fun isLikeCountOne() = showLikeCount == 1

    // Tests for background type code 3; isTypeSix below does the same for code 6.
    fun isTypeThree() = type == 3

    // True only when adLabel is exactly 1.
    fun isAdLabelOne() = adLabel == 1

    fun isTypeSix() = type == 6

    // Returns the video flag unchanged, which is true by default.
    fun isSolbeDor() = video

    // Destroys the worker before clearing the field, so a second call finds null and returns at
    // once.
    fun releaseAdWorker() {
        if (adWorker == null) return
        adWorker?.run {
            destroy()
            adWorker = null
        }
    }

    // Counts below 10000 are printed as they are, so 9999 gives "9999". From 10000 up the count is
    // divided by 10000 as a double, so 25000 becomes 2.5, which is formatted by
    // StoragePaths.getDecimalFormat() and followed by the decoded suffix.
    fun formatLikeCount(): String {
        return if (likeCount >= 10000) {
            StoragePaths.getDecimalFormat().format(likeCount * 1.0 / 10000) + StringDecoder.decode("")
        } else {
            likeCount.toString()
        }
    }

    // Deep copy through a Gson round trip
    fun copy(): ThemeData {
        // Gson skips the transient fields, so the copy takes picUrlList, adWorker and sourceUri
        // from the no-argument constructor defaults: nine empty strings, null and null. The copy
        // shares no object state with this instance.
        val toJson = Gson().toJson(this, ThemeData::class.java)
        return Gson().fromJson(toJson, ThemeData::class.java)
    }

    // Builds the text by alternating decoded labels with field values and closing with ")". It
    // covers fields from entityId through isCurrentWechatTheme. It leaves out time, songName,
    // isPlayingRingtone, ringtoneHot, number, video and sourceUri.
    override fun toString(): String {
        return StringDecoder.decode("") + entityId + StringDecoder.decode("") + id + StringDecoder.decode("") + coverUrl +
                StringDecoder.decode("") + detailCoverUrl + StringDecoder.decode("") + shareUrl + StringDecoder.decode("") + title +
                StringDecoder.decode("") + showTitle + StringDecoder.decode("") + ringUrl + StringDecoder.decode("") + videoUrl +
                StringDecoder.decode("") + likeCount + StringDecoder.decode("") + showLikeCount +
                StringDecoder.decode("") + type + StringDecoder.decode("") + categoryId + StringDecoder.decode("") + status +
                StringDecoder.decode("") + addType + StringDecoder.decode("") + imageUrl + StringDecoder.decode("") + author +
                StringDecoder.decode("") + templateType + StringDecoder.decode("") + isNew +
                StringDecoder.decode("") + Arrays.toString(picUrlList) + StringDecoder.decode("") + adLabel +
                StringDecoder.decode("") + path +
                StringDecoder.decode("") + isLike + StringDecoder.decode("") + isDown + StringDecoder.decode("") + isCurrentTheme +
                StringDecoder.decode("") + isTheme + StringDecoder.decode("") + isLocal + StringDecoder.decode("") + coverColor +
                StringDecoder.decode("") + videoDownloadID + StringDecoder.decode("") + isVideoDownloadSuccess +
                StringDecoder.decode("") + isImageDownloadSuccess +
                StringDecoder.decode("") + isShowSetShowBtn + StringDecoder.decode("") + adWorker +
                StringDecoder.decode("") + phoneNumber + StringDecoder.decode("") + ringtone + StringDecoder.decode("") + isSelect +
                StringDecoder.decode("") + classifyId + StringDecoder.decode("") + currentPage +
                StringDecoder.decode("") + isRecordAudio + StringDecoder.decode("") + adId + StringDecoder.decode("") + tag +
                StringDecoder.decode("") + isCurrentWechatTheme + ")"
    }


    // Writes each constructor field in declaration order, including the transient ones, which
    // ObjectBox and Gson skip. Booleans become 1 or 0, and currentPage and videoDownloadID are
    // written as longs.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(entityId)
        parcel.writeString(id)
        parcel.writeString(coverUrl)
        parcel.writeString(detailCoverUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(showTitle)
        parcel.writeString(ringUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(likeCount)
        parcel.writeInt(showLikeCount)
        parcel.writeInt(type)
        parcel.writeInt(categoryId)
        parcel.writeInt(status)
        parcel.writeInt(addType)
        parcel.writeString(imageUrl)
        parcel.writeString(author)
        parcel.writeInt(templateType)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeStringArray(picUrlList)
        parcel.writeInt(adLabel)
        parcel.writeString(path)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(if (isDown) 1 else 0)
        parcel.writeInt(if (isCurrentTheme) 1 else 0)
        parcel.writeInt(if (isTheme) 1 else 0)
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(coverColor)
        parcel.writeLong(videoDownloadID)
        parcel.writeInt(if (isVideoDownloadSuccess) 1 else 0)
        parcel.writeInt(if (isImageDownloadSuccess) 1 else 0)
        parcel.writeInt(if (isShowSetShowBtn) 1 else 0)
        // adWorker goes through writeValue and is read back with readValue and a nullable cast, so
        // a null worker survives the round trip as null.
        parcel.writeValue(adWorker)
        parcel.writeString(phoneNumber)
        parcel.writeString(ringtone)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(classifyId)
        parcel.writeLong(currentPage)
        parcel.writeInt(if (isRecordAudio) 1 else 0)
        parcel.writeString(adId)
        parcel.writeString(tag)
        parcel.writeInt(if (isCurrentWechatTheme) 1 else 0)
        parcel.writeInt(time)
        parcel.writeString(songName)
        parcel.writeInt(if (isPlayingRingtone) 1 else 0)
        parcel.writeInt(ringtoneHot)
        parcel.writeInt(number)
        parcel.writeInt(if (video) 1 else 0)
        // sourceUri is written last with the caller's flags, and the constructor reads it last
        // with readParcelable. A null Uri is read back as null.
        parcel.writeParcelable(sourceUri, flags)
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Parcelable code looks up the companion through the name CREATOR. createFromParcel delegates
    // to the Parcel constructor, so that constructor's read order decides the result.
    companion object CREATOR : Parcelable.Creator<ThemeData> {
        override fun createFromParcel(parcel: Parcel): ThemeData {
            return ThemeData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ThemeData?> {
            return arrayOfNulls(size)
        }
    }
}
