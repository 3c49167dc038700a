/*
 * An empty activity that adds no layout or behavior to AppCompatActivity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import androidx.appcompat.app.AppCompatActivity;

public class ThemeActivity extends AppCompatActivity {
}
