/*
 * Binds specimens waiting to leave the curing room, showing their details, a pick-up status and an
 * optional select icon. A further icon marks whether the pick-up date has passed.
 */
package com.example.controler.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.bean.Const;
import com.example.controler.net.response.SpecimenResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecimenPickUpAdapter extends BaseQuickAdapter<SpecimenResponse.RowsBean, BaseViewHolder> {

    private boolean showSelectImg;

    public SpecimenPickUpAdapter(int layoutResId, boolean showSelectImg) {
        super(layoutResId);
        this.showSelectImg = showSelectImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenResponse.RowsBean item) {
        // Status 2 reads as already out of the room; every other value reads as waiting to leave.
        helper.setText(R.id.number, String.format("样品编号 : %s", item.getSpecimenNo()))
                .setText(R.id.type, String.format("样品类型 : %s", item.getSpecimenType().getSpecimenTypeName()))
                .setText(R.id.period, String.format("养护周期 : %s",
                        item.getSpecimenType().getSpecimenPeriod()))
                .setText(R.id.place, String.format("存放位置 : %s", item.getSpecimenNum().getSpecimenNumName()))
                .setText(R.id.molding_date, String.format("成型时间 : %s", item.getSpecimenModelTime()))
                .setText(R.id.consignee_date, String.format("入室时间 : %s", item.getSpecimenReceiptTime()))
                .setText(R.id.status, Const.SPECIMEN_STATUS_PICK_UP == item.getSpecimenStatus() ? "已出室" : "待出室(箱)");

        helper.setImageResource(R.id.select_img, item.isSelected() ? R.drawable.ic_selected : R.drawable.ic_normal);
        helper.setVisible(R.id.select_img, showSelectImg);

        // Today's date is formatted as year.month.day with zero padding, so comparing it as text
        // with a pick-up time in the same format orders the two by date. A pick-up time that sorts
        // before today gets the expired icon, and today or later gets the almost-expired icon. The
        // pick-up time must be non-null.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        if (item.getSpecimenPickupTime().compareToIgnoreCase(today) < 0) {
            helper.setImageResource(R.id.status_img, R.drawable.ic_expireded);
        } else {
            helper.setImageResource(R.id.status_img, R.drawable.ic_almost_expired);
        }
    }
}
