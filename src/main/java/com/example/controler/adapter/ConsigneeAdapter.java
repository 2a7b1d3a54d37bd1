/*
 * Binds specimen rows to a card showing type, curing period, storage place, dates and status, with
 * an optional tap-to-select icon. Selection is stored on each row item, so it survives view
 * recycling and can be read back from the adapter's data.
 */
package com.example.controler.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.controler.R;
import com.example.controler.bean.Const;
import com.example.controler.net.response.SpecimenResponse;

public class ConsigneeAdapter extends BaseQuickAdapter<SpecimenResponse.RowsBean, BaseViewHolder> {

    /**
     * Fixed at construction; when false, the select icon is hidden on every row.
     */
    private boolean showSelectImg;

    public ConsigneeAdapter(int layoutResId, boolean showSelectImg) {
        super(layoutResId);
        this.showSelectImg = showSelectImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecimenResponse.RowsBean item) {
        // Status 0 reads as waiting to enter the room or box; any other value reads as curing.
        helper.setText(R.id.type, String.format("样品类型 : %s", item.getSpecimenType().getSpecimenTypeName()))
                .setText(R.id.period, String.format("养护周期 : %s",
                        item.getSpecimenType().getSpecimenPeriod()))
                .setText(R.id.number, String.format("样品编号 : %s", item.getSpecimenNo()))
                .setText(R.id.place, String.format("存放位置 : %s", item.getSpecimenNum().getSpecimenNumName()))
                .setText(R.id.moldingDate, String.format("成型时间 : %s", item.getSpecimenModelTime()))
                .setText(R.id.receiptDate, String.format("入室时间 : %s", item.getSpecimenReceiptTime()))
                .setText(R.id.status, Const.SPECIMEN_STATUS_INIT == item.getSpecimenStatus() ? "待入室(箱)" : "养护中");

        helper.getView(R.id.select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item's flag and redraws every row, which runs convert again and
                // swaps the icon.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            }
        });
        helper.setVisible(R.id.select_img, showSelectImg);
        helper.setImageResource(R.id.select_img, item.isSelected() ? R.drawable.ic_selected : R.drawable.ic_normal);

        TextView status = helper.getView(R.id.status);
        // Status 0 is coloured green and any other status red, matching the text chosen above.
        status.setTextColor(ContextCompat.getColor(mContext,
                Const.SPECIMEN_STATUS_INIT == item.getSpecimenStatus() ? R.color.green_color : R.color.red_color));
    }
}
