/*
 * Builds MP4 files by copying compressed samples from MediaExtractor tracks into MediaMuxer
 * outputs, without decoding. trimAndMux opens two sources, picks one track from each, adds both to
 * a single muxer and copies the first until a time limit, then the second in full.
 * splitMediaTracks walks one source's tracks and writes each matching track to its own file. Every
 * copy loop follows the same order: select the track, read a sample into a buffer, fill a
 * BufferInfo, write, then advance. Output timestamps are built by adding a fixed step per sample,
 * not taken from the source.
 */
package com.wk.callmodule.util

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.text.TextUtils
import com.wp.host.StringDecoder
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

object MediaMuxUtil {

    //指定音频和视频的来源，获取并进行合成
    fun trimAndMux(
        originVideoPath: String,
        audioPath: String,
        outputPath: String,
        durationMs: Long        // 截取时长，单位为毫秒
    ): Boolean {
        // The extractors are created before the try so the finally block can release them on every
        // path. The muxer is nullable because its constructor may throw before it is assigned.
        val originVideoExtractor = MediaExtractor()
        val audioExtractor = MediaExtractor()
        var mediaMuxer: MediaMuxer? = null
        try {
            mediaMuxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            //导入原始视频轨道
            val originVideoTrackIndex = findTrackIndex(originVideoPath, originVideoExtractor)
            //导入音频轨道
            val audioTrackIndex = findMatchingTrackIndex(audioPath, audioExtractor)

            // 设置视频旋转角度（从 audioPath 的轨道格式读取）
            val audioFormat = audioExtractor.getTrackFormat(audioTrackIndex)
            // The value is read from the second source's format under a decoded key. It must be
            // applied before start(). -1 means the key is absent, and then no orientation hint is
            // set.
            val rotation = if (audioFormat.containsKey(StringDecoder.decode(""))) {
                audioFormat.getInteger(StringDecoder.decode(""))
            } else {
                -1
            }
            if (rotation >= 0) {
                mediaMuxer.setOrientationHint(rotation)
            }

            // Tracks must be added before start(). The muxer returns its own track indexes, which
            // differ from the extractor indexes. If a lookup returned -1, getTrackFormat throws,
            // and the catch below turns that into false.
            val originVideoTrackMuxerIndex = mediaMuxer.addTrack(originVideoExtractor.getTrackFormat(originVideoTrackIndex))
            val audioTrackMuxerIndex = mediaMuxer.addTrack(audioExtractor.getTrackFormat(audioTrackIndex))
            mediaMuxer.start()

            // Because of &&, the second track is copied only if the first copy returns true.
            // copyTrimmedTrack returns true whenever it does not throw.
            return copyTrimmedTrack(originVideoExtractor, mediaMuxer, originVideoTrackIndex, originVideoTrackMuxerIndex, durationMs) &&
                copyTrackSamples(audioExtractor, mediaMuxer, audioTrackIndex, audioTrackMuxerIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                // This release has its own try so that a failure here still lets both extractors
                // be released.
                mediaMuxer?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            originVideoExtractor.release()
            audioExtractor.release()
        }
    }

    /**
     * This calls setDataSource on the passed extractor, which the caller relies on later. It
     * returns the first track whose mime contains a decoded marker. It returns -1 if no track
     * matches or opening fails; errors are printed, not thrown.
     */
    private fun findTrackIndex(originVideoPath: String, originVideoExtractor: MediaExtractor): Int {
        try {
            originVideoExtractor.setDataSource(originVideoPath)
            for (i in 0 until originVideoExtractor.trackCount) {
                val format = originVideoExtractor.getTrackFormat(i)
                val mime: String = format.getString(StringDecoder.decode("")) ?: ""
                if (mime.contains(StringDecoder.decode(""))) return i
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Same scan as findTrackIndex, with its own decoded marker; trimAndMux uses it for the audio
     * source.
     */
    private fun findMatchingTrackIndex(originVideoPath: String, originVideoExtractor: MediaExtractor): Int {
        try {
            originVideoExtractor.setDataSource(originVideoPath)
            for (i in 0 until originVideoExtractor.trackCount) {
                val format = originVideoExtractor.getTrackFormat(i)
                val mime: String = format.getString(StringDecoder.decode("")) ?: ""
                if (mime.contains(StringDecoder.decode(""))) return i
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     *
     * @param sourceVideoPath 起始视频地址
     * @param videoPath 目标视频地址
     * @param audioPath 目标音频地址
     */
    fun splitMediaTracks(
        sourceVideoPath: String,
        audioPath: String,
        videoPath: String
    ): Boolean {
        val sourceExtractor = MediaExtractor()
        try {
            // Only a failure to open the source returns false here; the outer finally still
            // releases the extractor.
            try {
                sourceExtractor.setDataSource(sourceVideoPath)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
            val numTracks = sourceExtractor.trackCount  // 源视频的所有轨道数量
            try {
                // Each track is tested against two decoded markers. Each writer deletes an
                // existing file first, so when several tracks match, the last one replaces the
                // file written before it.
                for (i in 0..<numTracks) {
                    val sourceFormat = sourceExtractor.getTrackFormat(i)
                    val mime = sourceFormat.getString(StringDecoder.decode(""))
                    if (mime != null) {
                        if (mime.contains(StringDecoder.decode(""))) extractTrackToFile(sourceExtractor, i, audioPath)
                        if (mime.contains(StringDecoder.decode(""))) saveTrackToFile(sourceExtractor, i, videoPath)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            // Also true when no track matched and nothing was written.
            return true
        } finally {
            sourceExtractor.release()
        }
    }

    /**
     * Uses the caller's extractor. Afterwards that extractor's track is unselected, but its read
     * position stays where the loop stopped.
     */
    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    fun saveTrackToFile(originExtractor: MediaExtractor, copyTrackIndex: Int, assignFilePath: String) {
        //判断保存文件是否为空
        if (TextUtils.isEmpty(assignFilePath)) return
        //判断保存的文件是否存在
        val newFile = File(assignFilePath)
        if (newFile.exists()) {
            newFile.delete()
        }
        newFile.createNewFile()

        // 选择需要使用的轨道
        originExtractor.selectTrack(copyTrackIndex)
        val originFormat = originExtractor.getTrackFormat(copyTrackIndex)
        // These defaults apply when the keys are missing: 30 fps gives a step of 1000000 / 30 =
        // 33333 µs, and rotation -1 means no hint.
        var frameRate = 30L
        var rotation = -1
        try {
            if (originFormat.containsKey(StringDecoder.decode(""))) {
                frameRate = originFormat.getInteger(StringDecoder.decode("")).toLong()
            }
            if (originFormat.containsKey(StringDecoder.decode(""))) {
                rotation = originFormat.getInteger(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //创建 MediaMuxer 用于保存轨道
        val newMediaMuxer = MediaMuxer(assignFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        if (rotation >= 0) {
            newMediaMuxer.setOrientationHint(rotation)
        }
        val dstVideoTrackIndex = newMediaMuxer.addTrack(originFormat)
        newMediaMuxer.start()
        // The timestamp starts at 0 and is increased before each write, so the first sample is
        // stamped one step, e.g. 33333 µs.
        val info = MediaCodec.BufferInfo()
        info.presentationTimeUs = 0L

        val buffer = ByteBuffer.allocate(1024 * 1024)

        // 循环复制所有帧，最后释放资源
        try {
            while (true) {
                val sampleSize = originExtractor.readSampleData(buffer, 0)
                // readSampleData returns -1 at the end of the track. Stopping on <= 0 also ends
                // the copy at an empty sample.
                if (sampleSize <= 0) break
                info.offset = 0
                info.size = sampleSize
                info.flags = originExtractor.sampleFlags
                // This is Long integer division, e.g. 25 fps gives 40000 µs per sample.
                info.presentationTimeUs += 1000000 / frameRate //设置时间戳
                newMediaMuxer.writeSampleData(dstVideoTrackIndex, buffer, info)
                originExtractor.advance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The track is unselected so the caller can select another track on the same
            // extractor.
            originExtractor.unselectTrack(copyTrackIndex)
            try {
                newMediaMuxer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes into a muxer the caller has already started. The step comes from the format's rate,
     * or 30 per second if the key is absent.
     */
    @SuppressLint("WrongConstant")
    private fun copyTrackSamples(originExtractor: MediaExtractor, muxer: MediaMuxer, track: Int, dstIndex: Int): Boolean {
        originExtractor.selectTrack(track)
        val buffer = ByteBuffer.allocate(1024 * 1024)

        val originFormat = originExtractor.getTrackFormat(track)
        var frameRate = 30L
        try {
            // getInteger throws when the key is missing, which leaves the default.
            frameRate = originFormat.getInteger(StringDecoder.decode("")).toLong()
        } catch (e: Exception) {
        }//如果读取出错 则直接使用默认值

        //循环复制所有帧
        val info = MediaCodec.BufferInfo()

        while (true) {
            val sampleSize = originExtractor.readSampleData(buffer, 0)
            if (sampleSize <= 0) break

            info.offset = 0
            info.size = sampleSize
            info.flags = originExtractor.sampleFlags
            info.presentationTimeUs += 1000000 / frameRate //生成时间戳
            muxer.writeSampleData(dstIndex, buffer, info)
            originExtractor.advance()
        }
        // Returns true whenever the loop ends without an exception.
        return true
    }

    @SuppressLint("WrongConstant")
    private fun copyTrimmedTrack(originExtractor: MediaExtractor, dstMuxer: MediaMuxer, srcTrack: Int, dstIndex: Int, durationMs: Long): Boolean {
        originExtractor.selectTrack(srcTrack)
        val buffer = ByteBuffer.allocate(1024 * 1024)
        // The first sample is skipped only if its flags equal SYNC exactly. The next two samples
        // give t0 and t1. For example, with samples at 0, 33333 and 66666 µs where the first is a
        // key frame, the step is 33333 and copying starts at the sample at 66666.
        var sampleSize = originExtractor.readSampleData(buffer, 0)

        if (originExtractor.sampleFlags == MediaExtractor.SAMPLE_FLAG_SYNC) originExtractor.advance()

        sampleSize = originExtractor.readSampleData(buffer, 0)
        val t0 = originExtractor.sampleTime
        originExtractor.advance()
        sampleSize = originExtractor.readSampleData(buffer, 0)
        val t1 = originExtractor.sampleTime
        // abs keeps the step positive when neighbouring samples are out of presentation order.
        val ptsPerFrame: Long = Math.abs((t1 - t0))

        val info = MediaCodec.BufferInfo()
        while (true) {
            sampleSize = originExtractor.readSampleData(buffer, 0)
            if (sampleSize <= 0) break
            // The limit is checked in milliseconds on the timestamp before it is increased. For
            // durationMs 1000 and a step of 33333, the 31st sample is checked at 999990 µs (999
            // ms) and written. The 32nd is checked at 1033323 µs and stops the loop, so 31 samples
            // are written.
            if (info.presentationTimeUs / 1000 >= durationMs) break
            //设置时间戳
            info.size = sampleSize
            info.offset = 0
            info.presentationTimeUs += ptsPerFrame
            info.flags = originExtractor.sampleFlags
            dstMuxer.writeSampleData(dstIndex, buffer, info)

            originExtractor.advance()
        }

        try {
            // This releases the extractor the caller passed in, so it can't be read again
            // afterwards.
            originExtractor.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    private fun extractTrackToFile(extractor: MediaExtractor, trackIndex: Int, outputPath: String) {
        if (TextUtils.isEmpty(outputPath)) {
            return
        }
        val newFile = File(outputPath)
        if (newFile.exists()) {
            //判断保存的文件是否存在
            newFile.delete()
        }
        newFile.createNewFile()

        //1. 读取源轨道格式，用于创建轨道
        val originFormat = extractor.getTrackFormat(trackIndex)

        //2. 创建 MediaMuxer 用于保存轨道
        val mediaMuxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // The track is added, the source selected and the muxer started, in that order, before any
        // write.
        val dstTrackIndex = mediaMuxer.addTrack(originFormat) //添加轨道
        extractor.selectTrack(trackIndex) //选择轨道
        mediaMuxer.start() //开始写入

        //3. 读取数据并写入 MediaMuxer 混合器中
        val info = MediaCodec.BufferInfo()
        // The buffer size comes from a decoded format key. If that key is missing, getInteger
        // throws, and splitMediaTracks catches it and returns false.
        val inputByteBuffer = ByteBuffer.allocate(originFormat.getInteger(StringDecoder.decode("")))
        // 每个 sample 的时长：先按格式计算，失败则按相邻 sample 的时间差估算
        val sampleDuration = try {
            frameDurationUs(originFormat)
        } catch (e: Exception) {
            sampleDurationUs(extractor, inputByteBuffer)
        }
        while (true) {
            val len = extractor.readSampleData(inputByteBuffer, 0) //读取数据
            // Only a negative length, meaning end of track, stops this loop, so zero-length
            // samples are still written.
            if (len < 0) {
                break
            }
            info.size = len
            info.offset = 0
            info.flags = extractor.sampleFlags
            info.presentationTimeUs += sampleDuration //设置时间戳
            mediaMuxer.writeSampleData(dstTrackIndex, inputByteBuffer, info) //写入数据
            extractor.advance() //跳到下一个时间点
        }
        extractor.unselectTrack(trackIndex)
        mediaMuxer.stop()
        mediaMuxer.release()
    }

    /**
     * Int division, e.g. a rate of 24 gives 41666 µs. A rate of 0 throws ArithmeticException,
     * which sends extractTrackToFile to its fallback.
     */
    private fun frameDurationUs(format: MediaFormat): Long {
        val frameRate = format.getInteger(StringDecoder.decode(""))

        // 计算每帧时长（单位：微秒）
        return (1_000_000 / frameRate).toLong()
    }

    /**
     * Uses the same probing as copyTrimmedTrack and moves the extractor forward by up to three
     * samples.
     */
    private fun sampleDurationUs(extractor: MediaExtractor, buffer: ByteBuffer): Long {
        // 读第 0 个 sample
        extractor.readSampleData(buffer, 0)
        // 如果是同步帧（关键帧），前进到下一个
        if (extractor.sampleFlags == MediaExtractor.SAMPLE_FLAG_SYNC) {
            extractor.advance()
        }
        extractor.readSampleData(buffer, 0)
        val t1 = extractor.sampleTime
        extractor.advance()

        extractor.readSampleData(buffer, 0)
        val t2 = extractor.sampleTime

        // 取前后两帧时间戳之差，作为 sample 时长
        return Math.abs(t2 - t1)
    }

}
