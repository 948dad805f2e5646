/*
 * Non-cancelable dialog that shows wallpaper download progress as a bar and a percent text; it is
 * made through create, then fed with updateProgress.
 */
package com.wk.wallpaper.view

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.wk.wallpaper.R

/**
 * Download progress of a wallpaper, in percent.
 */
class DownloadingDialog private constructor(activity: AppCompatActivity) : Dialog(activity) {
    private val progressBar: ProgressBar
    private val progressText: TextView

    init {
        setContentView(R.layout.dialog_downloading)
        // Back does not close it, so the caller must dismiss it when the download ends or fails.
        setCancelable(false)
        progressBar = findViewById(R.id.pb_download)
        progressText = findViewById(R.id.tv_progress)
    }

    fun updateProgress(progress: Int) {
        // For example, 42 sets the bar to 42 and shows 42%.
        progressBar.progress = progress
        progressText.text = "$progress%"
    }

    companion object {
        fun create(activity: AppCompatActivity): DownloadingDialog = DownloadingDialog(activity)
    }
}
