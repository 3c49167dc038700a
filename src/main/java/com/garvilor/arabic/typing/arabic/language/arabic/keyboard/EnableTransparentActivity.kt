/*
 * Shows the enable-transparent layout and closes itself when its home view is tapped.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ActivityEnableTransparentBinding

class EnableTransparentActivity : AppCompatActivity(){

    lateinit var binding: ActivityEnableTransparentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityEnableTransparentBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // Finishing only pops this activity, so the user lands on whichever screen sits beneath it
        // in the task.
        binding.trnsparentHome.setOnClickListener {
            finish()
        }

    }
}
