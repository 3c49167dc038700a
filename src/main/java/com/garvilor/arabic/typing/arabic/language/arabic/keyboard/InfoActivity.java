package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ActivityHelpBinding;

/**
 * The help screen Settings opens: how to enable and use the keyboard. Back leaves it.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }
}
