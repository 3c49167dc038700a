/*
 * Hosts a three-tab screen whose ViewPager pages come from MyAdapter_main, with a back button that
 * acts like the system back action. Tabs and pages are kept in sync both ways: swiping updates the
 * selected tab, and selecting a tab moves the pager.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TestImageActivity extends AppCompatActivity {
    ImageView back_btn;
    TabLayout tabLayout;
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image);
        back_btn = findViewById(R.id.back_imgv);


        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addTab(tabLayout.newTab().setText("Default"));
        tabLayout.addTab(tabLayout.newTab().setText("Add Photo"));
        tabLayout.addTab(tabLayout.newTab().setText("Latest"));

        // The adapter gets the tab count, so adding or removing a tab above changes the number of
        // pages too.
        MyAdapter_main adapter_main = new MyAdapter_main(getSupportFragmentManager(),this
                ,tabLayout.getTabCount());
        viewPager.setAdapter(adapter_main);

        // A limit of 3 covers every other page of the three, so none of the fragments is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(3);

        // Keeps the tab indicator following swipes, while the listener below handles the opposite
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
