/*
 * Runs a three-page intro slider with a native ad beneath it. onCreate wires the pager, a scroll
 * listener that rewrites the title, details and button text, the Next button, and then the
 * boarding ad. Depending on the isPreLoadAdActive switch, the ad is either taken from
 * MyApplication.preLoadBoardingAd or requested fresh with loadNativeAd. Next leads on to the
 * enable screen, while Back leads to the main menu, and both finish this activity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.intro.ImagePagerAdapter
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getAdMobNativeId
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.getRemoteIdSwitch
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.loadNativeAd
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.native_boarding_load
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.openEnableActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.openMainMenuActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.preLoadEnableScreenNative
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ActivityIntroScreenBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class IntroScreen : BaseActivity() {
    private lateinit var binding: ActivityIntroScreenBinding
    private var currentPage = 0
    private val sliderPagerAdapter: ImagePagerAdapter by lazy {
        ImagePagerAdapter(this@IntroScreen)
    }
    /**
     * Replaces the default Back action with opening the main menu and closing the intro.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openMainMenuActivity()
            finish()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hiding the action bar and tinting the navigation bar are only cosmetic, so any exception
        // is logged and onCreate carries on.
        try {
            supportActionBar?.hide()
            window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_color)
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: UI")
        }

        // Shows the preloaded boarding ad once it finishes loading
        native_boarding_load = {
            Log.d("TAG", "onCreatev:native_boarding_load ")
            binding.clAdProgress.visibility = View.GONE
            binding.templateView.visibility = View.VISIBLE
            binding.templateView.setNativeAd(MyApplication.preLoadBoardingAd)

        }



        val banner = FirebaseRemoteConfig.getInstance().getString("banner")
        Log.d("TAG", "onCreate: $banner")
        setAdapter()
        setWatch()
        setClick()

        initNativeAd()
    }

    private fun initNativeAd() {
        if (getAdMobNativeId(
                "native_boarding",
                "native_boarding_switch"
            ).isEmpty()
) {
            // An empty ad ID means no ad will arrive, so the progress view is hidden at once; the
            // checks below still run.
            binding.clAdProgress.visibility = View.GONE
        }
        // With preloading on, no request is made here: a ready ad is shown immediately, and a null
        // one is left for the native_boarding_load callback set in onCreate.
        if (getRemoteIdSwitch("isPreLoadAdActive")) {
            if (MyApplication.preLoadBoardingAd != null) {
                Log.d("TAG", "initNativeAd1: ")
                binding.clAdProgress.visibility = View.GONE

                binding.templateView.visibility = View.VISIBLE
                binding.templateView.setNativeAd(MyApplication.preLoadBoardingAd)
            }
        } else {
            // Without preloading, the ad is requested now; the progress view is hidden either way,
            // and the template is shown only on success.
            loadNativeAd(
                "native_boarding",
                "native_boarding_switch",
                binding.templateView,
            ) { isAdsLoaded ->
                binding.clAdProgress.visibility = View.GONE
                if (isAdsLoaded) binding.templateView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On page 0 or 1, Next animates to the following page; on page 2 it opens the enable screen
     * and finishes, which removes the intro from the back stack.
     */
    private fun setClick() {
        binding.btNext.setOnClickListener {

            when (binding.viewPager.currentItem) {
                0 -> {

                    binding.viewPager.setCurrentItem(1, true)
                }
                1 -> {
                    binding.viewPager.setCurrentItem(2, true)

                }
                2 -> {
                    openEnableActivity()
                    finish()
                }

            }
        }

    }

    private fun setWatch() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // onPageScrolled fires repeatedly during a drag and reports the leftmost visible page.
            // For example, swiping from page 1 towards page 2 keeps position 1 until page 2
            // settles, so the text and indicator switch only then.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.layoutIndicator.setSelected(position)

                when(position){
                    0->{
                        binding.tvIntroDetails.setText(getString(R.string.transform_speech_into_precise_text_effortlessly))
                        binding.tvIntroTitle.setText(getString(R.string.voice_to_text_typing))
                        binding.btNext.setText(getString(R.string.next))
                    }
                    1->{

                        binding.tvIntroDetails.setText(getString(R.string.explore_endless_themes_for_a_unique_look))
                        binding.tvIntroTitle.setText(getString(R.string.unlimited_themes))
                        binding.btNext.setText(getString(R.string.next))

                    }
                    2->{
                        // Called once the last page is reached, before the Next tap on that page
                        // opens the enable screen.
                        preLoadEnableScreenNative()

                        binding.tvIntroTitle.setText(getString(R.string.unlimited_fonts))
                        binding.tvIntroDetails.setText(getString(R.string.style_messages_with_unique_fonts))
                        binding.btNext.setText(getString(R.string.proceed))

                    }
                }
            }
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    private fun setAdapter() {
        binding.viewPager.adapter = sliderPagerAdapter

    }

    override fun onStart() {
        super.onStart()
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    }
}
