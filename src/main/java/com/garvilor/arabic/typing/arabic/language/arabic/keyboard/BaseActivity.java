/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
