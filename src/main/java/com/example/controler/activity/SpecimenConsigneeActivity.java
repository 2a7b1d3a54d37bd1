/*
 * Sets up a two-page screen: a TabLayout tied to a ViewPager whose adapter holds a
 * SpecimenConsigneeFragment and a SpecimenConsigneedFragment. A toolbar text button calls
 * confirmConsignee on the first fragment. tabLayout and viewPager must already be bound when
 * initViewAndData runs, since it uses them at once. A page listener keeps the button visible only
 * while page 0 is showing.
 */
package com.example.controler.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.example.controler.R;
import com.example.controler.adapter.TabPageAdapter;
import com.example.controler.fragment.SpecimenConsigneeFragment;
import com.example.controler.fragment.SpecimenConsigneedFragment;

import java.util.ArrayList;
import java.util.List;

public class SpecimenConsigneeActivity extends ToolBarActivity {

    TabLayout tabLayout;

    ViewPager viewPager;
    SpecimenConsigneeFragment specimenConsigneeFragment;
    SpecimenConsigneedFragment specimenConsigneedFragment;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_specimen_consignee;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {

        TextView rightTvBtn = mToolbarHelper.getRightTvBtn();
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setText("确认入室(箱)");
        // 24 raw pixels, not 24sp.
        rightTvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
        rightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // specimenConsigneeFragment is assigned further down in this same method, so it is
                // set before any click can arrive.
                specimenConsigneeFragment.confirmConsignee();
            }
        });

        // The tab texts match the titles given to the adapter below, in the same order, so each
        // tab names the fragment at its index.
        tabLayout.addTab(tabLayout.newTab().setText("待入室(箱)"));//添加tab选项卡
        tabLayout.addTab(tabLayout.newTab().setText("养护中"));
        tabLayout.setTabMode(tabLayout.MODE_FIXED);
        tabLayout.setTabGravity(tabLayout.GRAVITY_FILL);

        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
        List<Fragment> list = new ArrayList<>();

        specimenConsigneeFragment = new SpecimenConsigneeFragment();
        list.add(specimenConsigneeFragment);

        specimenConsigneedFragment = new SpecimenConsigneedFragment();
        list.add(specimenConsigneedFragment);


        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), list, new String[]{"待入室(箱)", "养护中"});
        viewPager.setAdapter(adapter);//给ViewPager设置适配器


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 holds the fragment that confirmConsignee acts on, and on page 1 the
                // button is hidden. The first page needs no call here, since the button was made
                // visible above.
                rightTvBtn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
