package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.net.response.SpecimenSearchResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 样品查询adapter
 */

public class SpecimenSearchAdapter extends BaseQuickAdapter<SpecimenSearchResponse.RowsBean, BaseViewHolder> {
    public SpecimenSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenSearchResponse.RowsBean rowsBean) {
        // Every item must carry a specimen type and a storage-location object, because both are
        // dereferenced without a null check.
        helper.setText(R.id.type, String.format("样品类型 : %s",
                rowsBean.getSpecimenType().getSpecimenTypeName()))
                .setText(R.id.period, String.format("养护周期 : %s",
                        rowsBean.getSpecimenType().getSpecimenPeriod()))
                .setText(R.id.number, String.format("样品编号 : %s", rowsBean.getSpecimenNo()))
                .setText(R.id.place, String.format("存放位置 : %s", rowsBean.getSpecimenNum().getSpecimenNumName()))
                .setText(R.id.receipt_date, String.format("收件时间 : %s", rowsBean.getSpecimenReceiptTime()))
                .setText(R.id.molding_date, String.format("成型时间 : %s", rowsBean.getSpecimenModelTime()))
                .setText(R.id.pick_up_date, String.format("取件时间 : %s", rowsBean.getSpecimenPickupTime()));

        // The pattern keeps only the date with a trailing space, so both strings below share one
        // fixed shape and compare in date order as text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        String currentTime = sdf.format(new Date());
        String takeTime = "";
        try {
            // A pickup time that fails to parse leaves takeTime empty, and any non-empty current
            // date then compares greater, so the item shows the expired icon.
            Date date = sdf.parse(rowsBean.getSpecimenPickupTime());
            takeTime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A pickup date later than today gives a negative result and selects the unexpired icon;
        // the same day selects almost-expired and an earlier one expired.
        if (currentTime.compareToIgnoreCase(takeTime) < 0) {
            helper.setImageResource(R.id.status_img, R.drawable.ic_unexpired);
        } else if (currentTime.compareToIgnoreCase(takeTime) == 0) {
            helper.setImageResource(R.id.status_img, R.drawable.ic_almost_expired);
        } else {
            helper.setImageResource(R.id.status_img, R.drawable.ic_expireded);
        }
    }


}
