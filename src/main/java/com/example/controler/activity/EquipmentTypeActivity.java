/*
 * Lists device types held only in datas. getData seeds eight fixed entries the first time the list
 * is empty and passes datas to the adapter. The add button opens EquipmentTypeEditActivity, and
 * onActivityResult appends the returned entry and notifies the adapter of one insertion. No
 * request is sent anywhere.
 */
package com.example.controler.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.controler.R;
import com.example.controler.adapter.EquipmentTypeAdapter;
import com.example.controler.bean.EquipmentTypeInfo;

/**
 * Device type list that is kept only in memory; refresh shows it, load more and delete do nothing.
 */
public class EquipmentTypeActivity extends CommonActivity<EquipmentTypeInfo> {

    /**
     * Matched in onActivityResult; the result code itself is not checked.
     */
    private static final int REQUEST_CODE = 0x0238;

    @Override
    protected void initViewAndData() {
        ImageView mRightImgBtn = mToolbarHelper.getRightImgBtn();
        mRightImgBtn.setVisibility(View.VISIBLE);
        mRightImgBtn.setImageResource(R.drawable.ic_add);
        mRightImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(EquipmentTypeEditActivity.class, REQUEST_CODE);
            }
        });
        // The delete flag and adapter are set before super.initViewAndData runs.
        super.deleteUsable = true;
        adapter = new EquipmentTypeAdapter(R.layout.item_equipment_type);
        super.initViewAndData();
    }

    @Override
    public void refresh() {
        // Refresh just redisplays the in-memory list.
        getData();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void getData() {
        // Seeding only happens while the list is empty, so a refresh after an add keeps the added
        // entries and does not seed the eight again.
        if (datas.isEmpty()) {
            initData();
        }
        // Nothing is loaded remotely, so the spinner is stopped at once.
        refreshLayout.setRefreshing(false);
        // The list itself is passed, not a copy.
        adapter.setNewData(datas);
    }

    @Override
    public void deleteItem(int position) {

    }

    /**
     * Fills datas with eight fixed number and name pairs, in the order added below.
     */
    private void initData() {
        EquipmentTypeInfo equipmentTypeInfo1 = new EquipmentTypeInfo();
        equipmentTypeInfo1.setEquipmentNumber("wdj-2019012-0000526");
        equipmentTypeInfo1.setEquipmentName("温度计");

        EquipmentTypeInfo equipmentTypeInfo2 = new EquipmentTypeInfo();
        equipmentTypeInfo2.setEquipmentNumber("sdj-2019012-0000123");
        equipmentTypeInfo2.setEquipmentName("湿度计");

        EquipmentTypeInfo equipmentTypeInfo3 = new EquipmentTypeInfo();
        equipmentTypeInfo3.setEquipmentNumber("jr-2019012-0000852");
        equipmentTypeInfo3.setEquipmentName("加热");

        EquipmentTypeInfo equipmentTypeInfo4= new EquipmentTypeInfo();
        equipmentTypeInfo4.setEquipmentNumber("zl-2019012-0000324");
        equipmentTypeInfo4.setEquipmentName("制冷");

        EquipmentTypeInfo equipmentTypeInfo5= new EquipmentTypeInfo();
        equipmentTypeInfo5.setEquipmentNumber("js-2019012-0000248");
        equipmentTypeInfo5.setEquipmentName("加湿");

        EquipmentTypeInfo equipmentTypeInfo6= new EquipmentTypeInfo();
        equipmentTypeInfo6.setEquipmentNumber("fj-2019012-0000621");
        equipmentTypeInfo6.setEquipmentName("风机");

        EquipmentTypeInfo equipmentTypeInfo7= new EquipmentTypeInfo();
        equipmentTypeInfo7.setEquipmentNumber("cs-2019012-0000120");
        equipmentTypeInfo7.setEquipmentName("抽湿");

        EquipmentTypeInfo equipmentTypeInfo8= new EquipmentTypeInfo();
        equipmentTypeInfo8.setEquipmentNumber("zm-2019012-0000821");
        equipmentTypeInfo8.setEquipmentName("照明");

        datas.add(equipmentTypeInfo1);
        datas.add(equipmentTypeInfo2);
        datas.add(equipmentTypeInfo3);
        datas.add(equipmentTypeInfo4);
        datas.add(equipmentTypeInfo5);
        datas.add(equipmentTypeInfo6);
        datas.add(equipmentTypeInfo7);
        datas.add(equipmentTypeInfo8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE == requestCode) {
            if (null != data) {
                EquipmentTypeInfo equipmentTypeInfo = data.getParcelableExtra("equipmentTypeInfo");
                datas.add(equipmentTypeInfo);
                // The index is the new last entry, e.g. 8 after the eight seeded rows.
                adapter.notifyItemInserted(datas.size() - 1);
            }
        }
    }
}
