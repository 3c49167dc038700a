/*
 * Shows an untitled dialog that cannot be cancelled and has yes and no buttons. Yes sets a flag
 * and opens MainActivity, and no just closes the dialog.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MainActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.CustomDialogEnableBinding

class CustomEnableDialog : DialogFragment(){
    private var _binding: CustomDialogEnableBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!



    companion object {
        const val TAG = "FilePasswordDialog"
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout to use as dialog or embedded fragment
        _binding  = CustomDialogEnableBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
        // A dialog restored after recreation closes itself at once instead of showing again.
        if (savedInstanceState != null) {
            dismiss()
        }

        // With cancelling turned off, back presses and outside taps do nothing, so only the two
        // buttons close the dialog.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)


        binding.btnNO.setOnClickListener { dismiss() }

        binding.btnYES.setOnClickListener {
            // The static flag is set before MainActivity is started, so it already holds true when
            // that activity starts.
            MainActivity.isComeFromPreViewScreen = true
            startActivity(Intent(context, MainActivity::class.java))
            dismiss()

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment lives on.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.d(TAG, "onDismiss: ")
    }

}
