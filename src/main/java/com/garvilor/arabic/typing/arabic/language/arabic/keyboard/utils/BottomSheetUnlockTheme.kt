/*
 * Shows a draggable, cancelable bottom sheet that offers two ways to unlock a theme: watching an
 * ad or going premium. The chosen option is reported through the listener passed in.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetUnlockTheme(context: Activity, val clickListener: (BottomSheetUnlockThemeClick) -> Unit) :
    BottomSheetDialog(context) {

    var btnWatchAd: ConstraintLayout? = null
    var btnPremiumUser: ConstraintLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_premium)
        this.behavior.isDraggable = true
        setCancelable(true)
        // These fields stay null until onCreate runs, and a view that is not found simply gets no
        // click handler.
        btnWatchAd = findViewById(R.id.btnWatchAd)
        btnPremiumUser =findViewById(R.id.btn_premium_user)
        setClick()
    }


    private fun setClick() {
        btnWatchAd?.setOnClickListener{
            // The sheet is dismissed before the listener runs, so the caller can open other UI
            // without this sheet on top.
            dismiss()
            clickListener.invoke(BottomSheetUnlockThemeClick.Watch)
        }
        btnPremiumUser?.setOnClickListener {
            dismiss()
            clickListener.invoke(BottomSheetUnlockThemeClick.PREMIUM)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }



}
