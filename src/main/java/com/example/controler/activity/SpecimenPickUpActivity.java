/*
 * Shows a two-page tabbed screen. The first page lists due specimens and the second lists
 * specimens already taken out of the room or box, and each page is a fragment inside a ViewPager.
 * initViewAndData puts a confirm button in the toolbar, creates both fragments, and passes them
 * with their titles to a TabPageAdapter. It then links the tab strip to the pager. The confirm
 * button forwards to the first fragment and is visible only while that page is selected.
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
import com.example.controler.fragment.SpecimenPickupFragment;
import com.example.controler.fragment.SpecimenPickupedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 样品取出室
 */

public class SpecimenPickUpActivity extends ToolBarActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * This field is kept so the toolbar button can reach the first page's fragment directly
     * instead of looking it up through the adapter.
     */
    SpecimenPickupFragment specimenPickupFragment;
    SpecimenPickupedFragment specimenPickupedFragment;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_specimen_pickup;
    }

    @Override
    protected void initViewAndData() {
        TextView confirmTv = mToolbarHelper.getRightTvBtn();
        confirmTv.setVisibility(View.VISIBLE);
        confirmTv.setText("确认出室(箱)");
        // The size is given in raw pixels, so it ignores the user's font scale setting.
        confirmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, so assigning it later in this
                // method still happens before any click can arrive.
                specimenPickupFragment.confirmPickup();
            }
        });
        //选项卡布局
        tabLayout.addTab(tabLayout.newTab().setText("到期样品"));
        tabLayout.addTab(tabLayout.newTab().setText("已出室(箱)"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Linking the pager makes tab taps switch pages and page swipes move the selected tab.
        tabLayout.setupWithViewPager(viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        specimenPickupFragment = new SpecimenPickupFragment();
        fragmentList.add(specimenPickupFragment);
        specimenPickupedFragment = new SpecimenPickupedFragment();
        fragmentList.add(specimenPickupedFragment);
        String[] titles = {"到期样品", "已出室(箱)"};
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 has a fragment that confirmPickup acts on, so the button is hidden
                // on the already-taken-out page.
                confirmTv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
