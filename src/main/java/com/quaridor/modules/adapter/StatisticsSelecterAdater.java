/*
 * Fills one statistics row with the project name and its counts, each in its own text view. The
 * counts cover household and person totals, the poverty types, poor and non-poor, housing, house
 * situation and guarantee. A navigation arrow is shown or hidden by the row's vtype.
 */
package com.quaridor.modules.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaridor.modules.R;
import com.quaridor.modules.model.StatisticsSelecter;

import java.util.List;

public class StatisticsSelecterAdater extends BaseQuickAdapter<StatisticsSelecter.RowsBean, BaseViewHolder> {


    public StatisticsSelecterAdater(List<StatisticsSelecter.RowsBean> dataBeans) {
        super(R.layout.item_selecter_statistics, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsSelecter.RowsBean data) {
        // Prefixing with an empty string makes every value a CharSequence, so numeric counts are
        // shown as digits rather than routed to the string-resource setText overload; a null
        // becomes the text null.
        helper.setText(R.id.tv_name,""+data.getProject());
        helper.setText(R.id.tv_total_hushu,""+data.getFamilyCount());
        helper.setText(R.id.tv_dibaohu,""+data.getPovertyType1Count());
        helper.setText(R.id.tv_total_people,""+data.getPersonCount());
        helper.setText(R.id.tv_wubaohu,""+data.getPovertyType2Count());
        helper.setText(R.id.tv_pingkuncun,""+data.getPoorCount());
        helper.setText(R.id.tv_canji,""+data.getPovertyType3Count());
        helper.setText(R.id.tv_nopinkun,""+data.getUnPoorCount());
        helper.setText(R.id.tv_sileiduixiang,""+data.getPovertyType4Count());
        helper.setText(R.id.tv_youfang,""+data.getUnHousingCount());
        helper.setText(R.id.tv_jiandanglika,""+data.getPovertyType5Count());
        helper.setText(R.id.tv_wufang,""+data.getHousingCount());

        // Second block: house situation and guarantee counts, each paired line by line like the
        // block above.
        helper.setText(R.id.tv_cji,""+data.getHouseSituation1Count());
        helper.setText(R.id.tv_youbaozhang,""+data.getGuarantee1Count());
        helper.setText(R.id.tv_dji,""+data.getHouseSituation2Count());
        helper.setText(R.id.tv_wubaozhang,""+data.getGuarantee2Count());
        helper.setText(R.id.tv_wubaozhangwufang,""+data.getHouseSituation3Count());
        helper.setText(R.id.tv_other,""+data.getGuarantee3Count());

        // Only vtype 4 hides image_go; any other value, say 3, shows it.
        helper.getView(R.id.image_go).setVisibility(data.getVtype() == 4? View.GONE : View.VISIBLE);
    }
}
