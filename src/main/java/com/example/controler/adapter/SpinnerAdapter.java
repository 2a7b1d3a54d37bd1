/*
 * Supplies spinner rows for a list of storage-location entries, showing each entry's name. The
 * text colour follows the entry's selected flag. The constructor keeps the caller's list
 * reference, so later changes to that list are seen by getCount and getView.
 */
package com.example.controler.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.controler.R;
import com.example.controler.net.response.SpecimenNumberListResponse;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    private List<SpecimenNumberListResponse.RowsBean> mList;
    private Context mContext;

    public SpinnerAdapter(Context context, List<SpecimenNumberListResponse.RowsBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id is tied to list order, not to the entry
        // itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_spinnner_place, null);

        TextView text = view.findViewById(R.id.place_spinner_text);
        SpecimenNumberListResponse.RowsBean rowsBean = mList.get(i);
        text.setText(rowsBean.getSpecimenNumName());
        // A selected entry takes the highlight colour, and every other entry is set explicitly to
        // the normal colour.
        if (rowsBean.isSelected()) {
            text.setTextColor(ContextCompat.getColor(mContext, R.color.spinner_item_text_selected_color));
        } else {
            // 设置item文字颜色
            text.setTextColor(ContextCompat.getColor(mContext, R.color.spinner_item_text_color));
        }

        return view;
    }
}
