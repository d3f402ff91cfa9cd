/*
 * Renders industry rows for the two-level industry picker and marks the row at the stored
 * selection index. The same adapter serves both columns. After setIsFistClass(true), the chosen
 * row gets blue text, a white background and a visible marker view, and the other rows get a gray
 * background. Otherwise only the text color changes between the chosen row and the rest.
 */
package com.talnetro.workapps.ui.organization;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnetro.workapps.R;
import com.talnetro.workapps.bean.organization.OrganizationIndustryTypeBean;
import com.talnetro.workapps.view.AdapterHolder;
import com.talnetro.workapps.view.MAdapter;

import java.util.Collection;

public class IndustryAdapter extends MAdapter<OrganizationIndustryTypeBean> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelection is called.
     */
    private int selection = -1;
    /**
     * These colors are resolved once in the constructor and reused for every row.
     */
    private int grayColor;
    private int whiteColor;
    private int blueColor;
    private int textColor;
    Context context;
    private boolean isFistClass;

    public IndustryAdapter(AbsListView view, Collection<OrganizationIndustryTypeBean> mData, int itemLayoutId) {
        super(view, mData, itemLayoutId);
        context = view.getContext();
        grayColor = ContextCompat.getColor(context, R.color.gray_f7f7f7);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        blueColor = ContextCompat.getColor(context, R.color.text_blue);
        textColor = ContextCompat.getColor(context, R.color.text_color);

    }

    public void setIsFistClass(boolean isFistClass) {
        this.isFistClass = isFistClass;
    }

    /**
     * Only stores the index; rows pick it up on the next convert pass, so callers refresh the
     * adapter after setting it.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public void convert(AdapterHolder helper, OrganizationIndustryTypeBean item, boolean isSelected, int position) {
        final TextView textView = (TextView) helper.getView(R.id.textIndustry);

        helper.setText(R.id.textIndustry, item.Name);

        View viewChoose = helper.getView(R.id.viewChoose);
        // Reset on every bind so that a reused row view does not keep a marker from an earlier
        // row.
        viewChoose.setVisibility(View.GONE);

        if (isFistClass) {
            if (selection == position) {
                helper.setTextColor(R.id.textIndustry, blueColor);
                textView.setBackgroundColor(whiteColor);
                viewChoose.setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.textIndustry, textColor);
                viewChoose.setVisibility(View.GONE);
                textView.setBackgroundColor(grayColor);

            }
        } else {
            // Second-level rows never show the marker and keep the background from the layout;
            // only their text color shows the choice.
            viewChoose.setVisibility(View.GONE);
            if (selection == position) {
                helper.setTextColor(R.id.textIndustry, blueColor);
            } else {
                helper.setTextColor(R.id.textIndustry, textColor);
            }
        }


    }

}
