/*
 * Walks the user through enabling this app's keyboard and making it the default input method, then
 * forwards to HomeActivity. onCreate loads the native ad, runs checkEnable and wires the buttons.
 * checkEnable reads the default input method from secure settings and either leaves at once or
 * sets the enable and select buttons to match the setup state. onResume repeats that check and
 * registers a receiver for input-method changes, which onPause unregisters; the receiver finishes
 * the activity once this package becomes the default. The shared isComeFromPreViewScreen flag
 * turns off both the ad and the HomeActivity launch.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.checkIfPremium
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getAdMobInterAdId
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getAdMobNativeIdSwitch
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.loadNativeAd
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.native_enable_keyboard_load
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.setAppIsOutSide
import com.google.android.ads.nativetemplates.TemplateView

class MainActivity : AppCompatActivity() {
    var mEnableBtn: TextView? = null
    var mSelectBtn: TextView? = null
    /**
     * Set to true only by the receiver, once the default keyboard matches this package; after that
     * onResume stops re-checking and the button handlers go to HomeActivity.
     */
    private var isSuccessfully: Boolean = false
    var tv_skip: TextView? = null

    companion object{
        /**
         * Lives in the companion object, so it is shared by every instance for the life of the
         * process; when true, loadAd shows no ad and a successful check finishes without opening
         * HomeActivity.
         */
        var isComeFromPreViewScreen = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setContentView(R.layout.activity_main)

        mEnableBtn = findViewById(R.id.btn_enable)
        mSelectBtn = findViewById(R.id.btn_select)
        tv_skip = findViewById(R.id.tv_skip)

        loadAd()
        checkEnable()
        // setClick runs after checkEnable, but onResume then calls checkEnable again, so while the
        // keyboard is not the default, the listeners set in checkEnable's else branch are the ones
        // left in place.
        setClick()

    }

    private fun loadAd() {
        val myTemplate = findViewById<TemplateView>(R.id.my_template)
        val bannerContainer = findViewById<FrameLayout>(R.id.banner_container)
        val clAdProgress = findViewById<ConstraintLayout>(R.id.cl_ad_progress)

        // An empty ID means no ad unit is set up, so the spinner is hidden and skip is shown
        // straight away, whichever branch follows.
        if (getAdMobInterAdId("native_enable_keyboard", "native_enable_keyboard_switch").isEmpty()) {
            clAdProgress.visibility = View.GONE
            tv_skip?.visibility = View.VISIBLE
        }

        // Premium users and arrivals from the preview screen get the else branch, which hides
        // every ad view.
        if (!isComeFromPreViewScreen && !checkIfPremium()) {

            // A remote switch chooses between the ad preloaded into MyApplication and a fresh load
            // here.
            if (getAdMobNativeIdSwitch("isPreLoadAdActive")) {

                // If the preloaded ad is already present it is shown at once; otherwise the
                // callback below waits for it.
                if (MyApplication.preLoadEnableKeyboardAd != null) {
                    tv_skip!!.visibility = View.VISIBLE
                    clAdProgress.visibility = View.GONE
                    bannerContainer.visibility = View.VISIBLE
                    myTemplate.setNativeAd(MyApplication.preLoadEnableKeyboardAd)
                } else {
                    Log.d(
                        "TAG",
                        "invoke: setNative_enable_keyboard_load"
                    )
                    // Shows the preloaded ad once it has finished loading
                    native_enable_keyboard_load = {
                        Log.d(
                            "TAG",
                            "invoke9: setNative_enable_keyboard_load"
                        )
                        tv_skip!!.visibility = View.VISIBLE
                        clAdProgress.visibility = View.GONE
                        bannerContainer.visibility = View.VISIBLE
                        myTemplate.setNativeAd(MyApplication.preLoadEnableKeyboardAd)
                    }
                }
            } else {
                // The callback hides the spinner and shows skip whether or not an ad arrived; the
                // ad views are made visible only when isAdLoaded is true.
                loadNativeAd(
                    "native_enable_keyboard",
                    "native_enable_keyboard_switch",
                    myTemplate
                )
                { isAdLoaded ->
                    clAdProgress.visibility = View.GONE
                    tv_skip!!.visibility = View.VISIBLE
                    if (isAdLoaded) {
                        myTemplate.visibility = View.VISIBLE
                        bannerContainer.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            clAdProgress.visibility = View.GONE
            bannerContainer.visibility = View.GONE
            myTemplate.visibility = View.GONE
            tv_skip?.visibility = View.VISIBLE
        }
    }

    private fun setClick() {
        mSelectBtn!!.setOnClickListener {
            // After success this goes to HomeActivity; before it, the button opens the system
            // input-method settings with request code 0.
            if (this.isSuccessfully) {
                Log.d("TAG", "setclick: ")
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                try {
                    startActivityForResult(
                        Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                        0
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        mEnableBtn!!.setOnClickListener(View.OnClickListener {
            // If the keyboard is not yet in the enabled list, the dialog explains the settings
            // step; if it is, the system picker lets the user make it the default.
            if (!this.isInputEnabled) {
                showAttentionDialog()
            } else {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            }
        })

        // Skip goes to HomeActivity without any setup and finishes this screen so it is taken off
        // the back stack.
        tv_skip!!.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Fires on each input-method change while resumed. When this package is now the default, it
     * marks success, switches the buttons to the done state, starts HomeActivity in a new task
     * that replaces the back stack (unless coming from the preview screen) and finishes.
     */
    var inputMethodChangedReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.d("TAG", "checkEnable:1a ")
            if (action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                Log.d("TAG", "checkEnable:1b ")
                // DEFAULT_INPUT_METHOD holds a component ID that begins with the service's
                // package, so a substring match on packageName finds it; a null setting becomes
                // false through the == true compare.
                if (Settings.Secure.getString(
                        this@MainActivity.contentResolver,
                        Settings.Secure.DEFAULT_INPUT_METHOD
                    )
                        ?.contains(packageName) == true
                ) {
                    this@MainActivity.isSuccessfully = true
                    this@MainActivity.mEnableBtn!!.visibility = View.VISIBLE
                    this@MainActivity.mEnableBtn!!.setText(R.string.Done)
                    this@MainActivity.mEnableBtn!!.isEnabled = true
                    this@MainActivity.mSelectBtn!!.visibility = View.GONE
                    Log.d("TAG", "checkEnable:1c ")
                    val intent1 =
                        Intent(this@MainActivity.applicationContext, HomeActivity::class.java)
                    intent1.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent1.putExtra("back", false)
                    Log.d("TAG", "onReceive: " + isComeFromPreViewScreen)
                    if (!isComeFromPreViewScreen) {
                        Log.d("TAG", "checkEnable:1d ")
                        this@MainActivity.startActivity(intent1)
                    }
                    this@MainActivity.finish()
                    Log.d("TAG", "checkEnable:1e ")
                }
            }
        }
    }

    private fun checkEnable() {
        Log.d("TAG", "checkEnable:1 ")
        val manager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Same default-keyboard test as the receiver; if it passes here, the activity finishes
        // before any button is used.
        if (Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
                ?.contains(packageName) == true
        ) {
            mEnableBtn!!.visibility = View.VISIBLE
            mEnableBtn!!.setText(R.string.Done)
            mEnableBtn!!.isEnabled = true
            mSelectBtn!!.visibility = View.GONE
            if (!isComeFromPreViewScreen) {
                Log.d("TAG", "checkEnable:1d ")
                startActivity(Intent(this, HomeActivity::class.java))
            }
            Log.d("TAG", "checkEnable:2 ")
            finish()
        } else {
            Log.d("TAG", "checkEnable:3 ")
            // Scans the enabled list for an exact package match. Enabled but not default dims and
            // disables the enable button and highlights select; if not enabled at all, the buttons
            // keep their layout state.
            val enabledInputMethods = manager.enabledInputMethodList
            var isKeyboardEnabled = false
            for (inputMethod in enabledInputMethods) {
                if (inputMethod.packageName == packageName) {
                    isKeyboardEnabled = true
                }
            }
            if (isKeyboardEnabled) {
                Log.d("TAG", "checkEnable:4 ")
                mEnableBtn!!.visibility = View.VISIBLE
                mEnableBtn!!.alpha = 0.5f
                mEnableBtn!!.isEnabled = false
                mSelectBtn!!.visibility = View.VISIBLE
                mSelectBtn!!.alpha = 1f
                mSelectBtn!!.isEnabled = true
            }
            // These listeners replace the ones from setClick each time this branch runs.
            mEnableBtn!!.setOnClickListener(View.OnClickListener {
                Log.d("TAG", "checkEnable:6 ")
                if (this.isSuccessfully) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    Log.d("TAG", "checkEnable:7 ")
                    finish()
                } else {
                    try {
                        showAttentionDialog()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // The picker is offered only once the keyboard is enabled; otherwise a toast asks the
            // user to enable it first.
            mSelectBtn!!.setOnClickListener(View.OnClickListener {
                if (this.isInputEnabled) {
                    manager.showInputMethodPicker()
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        "Please enable keyboard first",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        }
    }

    /**
     * Recomputed on every read. It matches an ID containing packageName, where checkEnable
     * compares the package exactly; it returns true on the first match and false for an empty
     * list.
     */
    val isInputEnabled: Boolean
        get() {
            Log.d("TAG", "checkEnable:8 ")
            val manager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val inputMethodProperties =
                manager.enabledInputMethodList
            for (i in 0 until inputMethodProperties.size) {
                if (inputMethodProperties[i].id.contains(
                        packageName
                    )
                ) {
                    return true
                }
            }
            return false
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 100, used by the attention dialog, re-checks here; the code 0 launch from
        // setClick is picked up by onResume's re-check instead.
        if (requestCode == 100) {
            Log.d("TAG", "checkEnable:9 ")
            checkEnable()
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(inputMethodChangedReceiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))
        // Once the receiver has succeeded, the check is skipped.
        if (!isSuccessfully) {
            checkEnable()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register in onResume, so each return registers the receiver only once.
        unregisterReceiver(inputMethodChangedReceiver)
    }

    /**
     * Builds the custom explanation dialog; the transparent window background lets the inflated
     * layout's own shape show, and outside touches don't dismiss it, so the user must tap next.
     */
    private fun showAttentionDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.alert_dialogue_view, null)
        builder.setView(dialogLayout)
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogLayout.findViewById<TextView>(R.id.imageView_next).setOnClickListener {
            alertDialog.dismiss()
            // Opens settings with code 100 so onActivityResult re-checks on return, then starts
            // EnableTransparentActivity after it.
            this@MainActivity.startActivityForResult(
                Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                100
            )
            setAppIsOutSide(true)
            this@MainActivity.startActivity(Intent(this@MainActivity, EnableTransparentActivity::class.java))
        }
        alertDialog.show()
    }

    /**
     * Public with a View parameter, the form needed for a layout android:onClick handler; unlike
     * the other paths to HomeActivity it does not finish this screen.
     */
    fun btn_go(view: View?) {
        startActivity(Intent(this, HomeActivity::class.java))
    }
}
