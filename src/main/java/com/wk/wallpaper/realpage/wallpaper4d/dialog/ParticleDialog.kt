package com.wk.wallpaper.realpage.wallpaper4d.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.wk.wallpaper.R
import com.xm.interaction.model.ParticleBean

/**
 * Confirms the particle effect of the gravity scene; confirming hands the chosen effect back.
 */
class ParticleDialog(context: Context, selected: ParticleBean?, onChosen: (ParticleBean) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_particle)
        findViewById<TextView>(R.id.tv_particle).text = selected?.iconPaths
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            onChosen(selected ?: ParticleBean())
            dismiss()
        }
    }
}
