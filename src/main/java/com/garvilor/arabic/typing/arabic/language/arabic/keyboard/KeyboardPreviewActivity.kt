/*
 * Shows a screen with a text field for trying out the keyboard, and first sends the user to enable
 * it if it is not the selected input method. onCreate checks the selection, preloads an
 * interstitial, and uses a process-wide counter and a remote value to decide whether this visit
 * may show that ad. It then loads a native ad and wires the back button. When the window regains
 * focus after the enable flow, it waits one second, then opens the soft keyboard on the field or
 * shows an enable dialog. The back button and system back both clear the reward-ad flag, then
 * finish, showing the preloaded interstitial first when allowed.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getAdMobInterAdId
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getRemoteIntValue
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.loadNativeAd
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.openEnableActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ActivityKeyboardPreviewBinding
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.adapters._ThemeAdapter
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.AdsHandler
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.CustomEnableDialog

class KeyboardPreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityKeyboardPreviewBinding
    companion object {
        /**
         * Lives in the companion, so the count carries over between instances of this screen
         * within the process. It starts at 1 and grows by one on each onCreate.
         */
        var interPreViewCount : Int = 1
    }
    /**
     * Set once in onCreate and read by both back paths.
     */
    var canshowInterAd : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityKeyboardPreviewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        decideInitAction()

        loadAd()
        // The interstitial is allowed on every n-th preview, n taken from remote config
        val previewcount = getRemoteIntValue("keyboard_inter_preview_count")
        Log.d("TAG", "onCreatex: $previewcount"+"_$interPreViewCount")
        // Example: with a remote value of 3, counts 1 and 2 give no ad, count 3 allows it, and so
        // does count 6.
        if (interPreViewCount%previewcount==0){
            Log.d("TAG", "onCreatex: ${previewcount%interPreViewCount}")
           interPreViewCount+=1
            canshowInterAd=true
        }else{
            interPreViewCount+=1
            canshowInterAd=false
        }
        loadnativePreview()
        setClick()
    }

    private fun loadnativePreview() {
        // The callback always hides the progress view, and reveals the template only when the
        // callback reports true.
        loadNativeAd("native_keyboard_preview", "native_keyboard_preview_switch", binding.adIncluder.templateView){
            binding.adIncluder.clAdProgress.isVisible = false
            if (it){
                binding.adIncluder.templateView.isVisible=true
            }
        }
    }

    private fun loadAd() {
        // No interstitial is preloaded while the reward-ad flag is set; both back paths reset it
        // to false.
        if (!_ThemeAdapter.isRewardAdShown) {
            AdsHandler.loadInterstialPreLoad(
                this,
                getAdMobInterAdId("interstitial_keyboard", "interstitial_keyboard_switch"),

                )
            {

            }
        }
    }

    private fun decideInitAction() {
        // The field is hidden and the shared flag is set, so onWindowFocusChanged resumes the flow
        // when the user comes back from the enable screen.
        if (!Constants.isKeyboardSelected(this)) {
            binding.edtPreviewText.isVisible = false
            MainActivity.isComeFromPreViewScreen = true
            openEnableActivity()
        } else {
            binding.edtPreviewText.requestFocus()
            binding.edtPreviewText.setText("")
        }
    }

    private fun setClick() {
        binding.backBtn.setOnClickListener {
            _ThemeAdapter.isRewardAdShown = false
            Log.d("TAG", "onCreatexx: $canshowInterAd")
            if (canshowInterAd){
                AdsHandler.showPreLoadInter(this){
                    finish()
                }
            }else{
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain while the flag is still set, not only the first one.
        if (hasFocus && MainActivity.isComeFromPreViewScreen) {
            binding.edtPreviewText.isVisible = true
            binding.edtPreviewText.requestFocus()
            // Selection is checked again one second later on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                Log.d("TAG", "onResumexcxc: ${Constants.isKeyboardSelected(this)}")
                if (Constants.isKeyboardSelected(this)) {
                    // The field gets a single space and the soft keyboard is requested for it with
                    // no flags.
                    binding.edtPreviewText.setText(" ")
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.edtPreviewText, 0)
                } else {
                    if (MainActivity.isComeFromPreViewScreen) {
                        // Clearing the flag stops later focus gains from adding the dialog again.
                        MainActivity.isComeFromPreViewScreen = false
                        val customEnableDialog = CustomEnableDialog()
                        supportFragmentManager.beginTransaction().apply {
                            addToBackStack(null)
                            add(customEnableDialog, CustomEnableDialog.TAG)
                        }.commitAllowingStateLoss()
                    }
                }
            }, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this,onBackPressedCallback)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            _ThemeAdapter.isRewardAdShown = false
            Log.d("TAG", "onCreatexx: $canshowInterAd")
            if (canshowInterAd){
                // The qualified this is needed here, because a bare this refers to the callback
                // object, not the activity.
                AdsHandler.showPreLoadInter(this@KeyboardPreviewActivity){
                    finish()
                }
            }else{
                finish()
            }
        }
    }
}
