/*
 * Shows specimens overdue for pickup from a list built locally, with no server call. Tapping a row
 * flips its selected flag, and the toolbar button removes every flagged row at once. datas,
 * adapter, refreshLayout and mToolbarHelper come from CommonActivity. getData fills datas only
 * when it is empty, so a refresh keeps earlier removals until every row has been taken; after that
 * the five built-in rows come back.
 */
package com.example.controler.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.controler.R;
import com.example.controler.adapter.SpecimenPickUpAdapter;
import com.example.controler.bean.SpecimenPickUpInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//超时未取件
public class SpecimenOverTimeActivity extends CommonActivity<SpecimenPickUpInfo> {


    @Override
    protected void initViewAndData() {
        TextView rightTvBtn = mToolbarHelper.getRightTvBtn();
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setText("取件");
        // setTextSize with one argument uses sp units, so this is 14sp.
        rightTvBtn.setTextSize(14);
        rightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把选中了的删除
                List<SpecimenPickUpInfo> tempList = new ArrayList<>();
                // Rows to keep are copied into a new list, so nothing is removed from datas while
                // it is being iterated.
                for (SpecimenPickUpInfo data : datas) {
                    if (!data.isSelected()) {
                        tempList.add(data);
                    }
                }

                // The unselected items become datas and the adapter's list (one list, as after
                // getData), shown afresh.
                datas = tempList;
                adapter.setNewData(datas);

            }
        });


        // The adapter and its click handler are set up before super.initViewAndData() runs, so the
        // base class sees a non-null adapter.
        adapter = new SpecimenPickUpAdapter(R.layout.item_specimen_tpick_up, true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas because the adapter shows that same list.
                SpecimenPickUpInfo specimenPickUpInfo = datas.get(position);
                specimenPickUpInfo.setSelected(!specimenPickUpInfo.isSelected());

                // Only the tapped row is redrawn to show its new flag.
                adapter.notifyItemChanged(position);
            }
        });
        super.initViewAndData();
    }


    @Override
    public void getData() {
        // An empty list triggers a rebuild: on the first load, and again after every row has been
        // picked up.
        if (datas.isEmpty()) {
            initData();
        }

        // The data is local, so the refresh indicator can be stopped at once.
        refreshLayout.setRefreshing(false);

        adapter.setNewData(datas);
    }

    private void initData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        format.format(new Date());

        SpecimenPickUpInfo pickUpInfo1 = new SpecimenPickUpInfo();
        pickUpInfo1.setType("砼试验150");
        pickUpInfo1.setPeriod("28天");
        pickUpInfo1.setNumber("sj-2019012-0000431");
        pickUpInfo1.setPlace("A1架");
        // Each date lies a whole number of days back; for two days that is 2 * 24 * 3600 * 1000 =
        // 172,800,000 ms. The product is computed in int, and the six-day value, 518,400,000,
        // still fits. Each row's pickup and molding dates fall on the same day.
        pickUpInfo1.setPickUpDate(format.format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000)));
        pickUpInfo1.setMoldingDate(format.format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000)));

        SpecimenPickUpInfo pickUpInfo2 = new SpecimenPickUpInfo();
        pickUpInfo2.setType("铜试验150");
        pickUpInfo2.setPeriod("33天");
        pickUpInfo2.setNumber("sj-2019012-0000321");
        pickUpInfo2.setPlace("A30架");
        pickUpInfo2.setPickUpDate(format.format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000)));
        pickUpInfo2.setMoldingDate(format.format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000)));

        SpecimenPickUpInfo pickUpInfo3 = new SpecimenPickUpInfo();
        pickUpInfo3.setType("铁试验100");
        pickUpInfo3.setPeriod("22天");
        pickUpInfo3.setNumber("sj-2019012-0000156");
        pickUpInfo3.setPlace("A10架");
        pickUpInfo3.setPickUpDate(format.format(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000)));
        pickUpInfo3.setMoldingDate(format.format(new Date(System.currentTimeMillis() - 4 * 24 * 3600 * 1000)));

        SpecimenPickUpInfo pickUpInfo4 = new SpecimenPickUpInfo();
        pickUpInfo4.setType("铝试验120");
        pickUpInfo4.setPeriod("25天");
        pickUpInfo4.setNumber("sj-2019012-0000624");
        pickUpInfo4.setPlace("B10架");
        pickUpInfo4.setPickUpDate(format.format(new Date(System.currentTimeMillis() - 5 * 24 * 3600 * 1000)));
        pickUpInfo4.setMoldingDate(format.format(new Date(System.currentTimeMillis() - 5 * 24 * 3600 * 1000)));

        SpecimenPickUpInfo pickUpInfo5 = new SpecimenPickUpInfo();
        pickUpInfo5.setType("砼试验100");
        pickUpInfo5.setPeriod("18天");
        pickUpInfo5.setNumber("sj-2019012-0000653");
        pickUpInfo5.setPlace("B1架");
        pickUpInfo5.setPickUpDate(format.format(new Date(System.currentTimeMillis() - 6 * 24 * 3600 * 1000)));
        pickUpInfo5.setMoldingDate(format.format(new Date(System.currentTimeMillis() - 6 * 24 * 3600 * 1000)));

        // Rows are added in the order 1, 5, 2, 3, 4, which is the order in which they are listed.
        datas.add(pickUpInfo1);
        datas.add(pickUpInfo5);
        datas.add(pickUpInfo2);
        datas.add(pickUpInfo3);
        datas.add(pickUpInfo4);
    }

    @Override
    public void refresh() {
        // A pull to refresh rebuilds nothing unless the list is empty; see getData.
        getData();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void deleteItem(int position) {

    }

}
