/*
 * Lists rural housing statistics rows and lets the user filter and drill into them by town,
 * village, date and a text field. Tapping the filter icon fills the town list and opens a
 * SelecterStatisticsDialog. Picking a town in that dialog rebuilds the village list, and
 * confirming sends the chosen ids to the StatisticsSelecterP presenter. The presenter answers
 * through StatisticsSelecterSuccess or StatisticsSelecterFailure, which refresh the shared row
 * list and its adapter. Tapping a row starts a new query one level deeper, chosen by the row's
 * vtype.
 */
package com.quaridor.modules.view.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaridor.modules.R;
import com.quaridor.modules.adapter.StatisticsSelecterAdater;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.model.StatisticsSelecter;
import com.quaridor.modules.presenter.StatisticsSelecterP;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.StatisticsSelecterView;
import com.quaridor.modules.widget.SelecterStatisticsDialog;
import com.quaridor.modules.widget.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity implements StatisticsSelecterView{


    @BindView(R.id.image_back)       ImageView imageBack;
    @BindView(R.id.tv_title)        TextView tvTitle;
    @BindView(R.id.tv_right)        TextView tvRight;
    @BindView(R.id.image_selecter)      ImageView imageSelecter;

    @BindView(R.id.recyclerview)
    RecyclerView  recyclerview;
    @BindView(R.id.srl_content)      SwipeRefreshView srlContent;


    private StatisticsSelecterAdater    selecterAdater;

    private SelecterStatisticsDialog    selecterDialog;

    /**
     * Town choices shown in the dialog; index 0 is always a placeholder entry added before the
     * real towns, so dialog positions are offset by one.
     */
    private List<GetAllXiangData.ListBean> mListXiang=new ArrayList<>();
    /**
     * Village choices for the selected town, also led by a placeholder entry at index 0.
     */
    private List<GetAllXiangData.ListBean> mListCun=new ArrayList<>();

    private StatisticsSelecterP     selecterP;

    private String jiandanglonginName="";

    private List<StatisticsSelecter.RowsBean>   selecterDataList=new ArrayList<>();

    /**
     * Dialog positions into mListXiang and mListCun; 0 means the placeholder, and queries read ids
     * from these indexes.
     */
    private int xiangInt;
    private int cunInt;
    private   String createDate="";
    /**
     * Query level passed to the presenter: 1 when nothing is selected, 2 for a town, 3 for a town
     * and village, 4 from a village row drill-down.
     */
    private  Integer         type=1;
    @Override
    public int getContentResId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initPresenter() {
        selecterP=new StatisticsSelecterP(this);
    }

    @Override
    public void initView() {
         selecterDialog=new SelecterStatisticsDialog(this,R.style.my_dialog);
         tvTitle.setText("农村住房统计");
         // The adapter is built on this same list instance, so later updates must change its
         // contents in place rather than reassign the field.
         selecterDataList=new ArrayList<StatisticsSelecter.RowsBean>();
         selecterAdater=new StatisticsSelecterAdater(selecterDataList);
         recyclerview.setLayoutManager(new LinearLayoutManager(this));
         recyclerview.setAdapter(selecterAdater);
         setSwipeRefreshLayout(srlContent);
         srlContent.setRefreshing(false);
         // Pull-to-refresh is turned off; rows only change through dialog queries and row taps.
         srlContent.setEnabled(false);
    }

    @Override
    public void initListener() {
        selecterAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch resets the dialog indexes and date, so a drill-down is not narrowed
                // by an earlier filter. Only the row's mainid is taken from the tapped item; the
                // other id comes from index 0 of the lists.
                if (selecterDataList!=null){
                    int vtype=selecterDataList.get(position).getVtype();
                    if(vtype==1){
                        cunInt=0;
                        xiangInt=0;
                        createDate="";
                        type=2;
                        selecterP.selecterData(mListXiang.get(xiangInt).getId(),mListCun.get(cunInt).getId(),createDate,jiandanglonginName,type);
                    }else if(vtype==2){
                        cunInt=0;
                        xiangInt=0;
                        createDate="";
                        type=3;
                        // A town row (vtype 2) passes its mainid as the town id and asks for level
                        // 3.
                        selecterP.selecterData(selecterDataList.get(position).getMainid(),mListCun.get(cunInt).getId(),createDate,jiandanglonginName,type);

                    }else if(vtype==3){
                        cunInt=0;
                        xiangInt=0;
                        createDate="";
                        type=4;
                        // A village row (vtype 3) passes its mainid as the village id and asks for
                        // level 4.
                        selecterP.selecterData(mListXiang.get(xiangInt).getId(),selecterDataList.get(position).getMainid(),createDate,jiandanglonginName,type);

                    }
                }
            }
        });
        selecterAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        selecterDialog.setHintDialogOnClickListener(new SelecterStatisticsDialog.HintDialogOnClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm(String jiandang, int xiang, int cun, String date) {
                jiandanglonginName=jiandang;
                xiangInt=xiang;
                cunInt=cun;
                createDate=date;
                // The type is derived from the two indexes. For example xiang=3, cun=0 gives 2;
                // xiang=3, cun=2 gives 3; 0 and 0 gives 1. With xiang=0 and cun not 0, none of the
                // checks match, so the previous type is kept.
                if (xiangInt!=0&&cunInt==0){
                    type=2;
                }
                if (xiangInt!=0&&cunInt!=0){
                    type=3;
                }
                if (xiangInt==0&&cunInt==0){
                    type=1;
                }
                selecterP.selecterData(mListXiang.get(xiangInt).getId(),mListCun.get(cunInt).getId(),createDate,jiandanglonginName,type);
            }

            @Override
            public void onClickXiang(int position) {
                // The village list is rebuilt from scratch on every town pick, starting with its
                // own placeholder, so villages from an earlier town never carry over.
                mListCun.clear();
                GetAllXiangData.ListBean bena=new GetAllXiangData.ListBean();
                bena.setName("所有");
                mListCun.add(bena);
                if (position==0) {
                    if (selecterDialog != null) {
                        selecterDialog.setCunData(mListCun);
                    }
                }else {

                    //默认选中
                    int pos=-1;
                    try {
                        // Finds the user's own town in the application's child list. If it appears
                        // more than once, the last match wins.
                        int xiang = MyApplication.getInstance().getBelongTownID();
                        for (int i=0;i<MyApplication.getInstance().getChilList().size();i++){
                            if(MyApplication.getInstance().getChilList().get(i).getId()==xiang){
                                pos=i;
                            }
                        }
                        // The child list has no placeholder, so its index i matches dialog
                        // position i+1. For example, a match at i=2 means position 3 picks the
                        // default village selection.
                        if (pos+1==position){
                            getXiangSuccess(mListXiang.get(position).getChilList(), position);
                            return;
                        }
                    }catch (Exception e){

                    }
                    // Reached for any other town, or if the lookup above throws; the exception is
                    // swallowed and the villages are shown with no preset choice.
                    getXiangSuccess(mListXiang.get(position).getChilList());
                }
            }
        });
    }


    @Override
    public void onRefreshData() {

    }

    /**
     * Appends the town's villages after the placeholder that onClickXiang has just put in
     * mListCun.
     */
    public void getXiangSuccess(List<GetAllXiangData.ListBean> data){
        mListCun.addAll(data);
        if (selecterDialog!=null){
            selecterDialog.setCunData(mListCun);
        }
    }
    /**
     * Same as the one-argument version, but also passes the town's dialog position so the dialog
     * can apply its default selection.
     */
    public void getXiangSuccess(List<GetAllXiangData.ListBean> data,int position){
        mListCun.addAll(data);
        if (selecterDialog!=null){
            selecterDialog.setCunData(mListCun,position);
        }
    }



    @OnClick({R.id.image_back,  R.id.image_selecter})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image_back:
                finish();
                break;

            case R.id.image_selecter:
                getAllXiangSuccess();
                break;

        }
    }

    public void getAllXiangSuccess(){

        // Rebuilt on each icon tap: the placeholder first, then every town from the application.
        List<GetAllXiangData.ListBean> chilList = MyApplication.getInstance().getChilList();
        mListXiang.clear();
        GetAllXiangData.ListBean bena=new GetAllXiangData.ListBean();
        bena.setName("所有");
        mListXiang.add(bena);
        if (selecterDialog != null) {
            selecterDialog.show();
            // The towns are added after show() is called, and setXiangDataAll then hands the
            // dialog the full list.
            mListXiang.addAll(chilList);
            selecterDialog.setXiangDataAll(mListXiang);

        }
    }

    @Override
    public void StatisticsSelecterSuccess(StatisticsSelecter data) {
        // Clears and refills in place because the adapter holds this exact list; an empty result
        // leaves the screen with no rows.
        this.selecterDataList.clear();
        this.selecterDataList.addAll(data.getRows());
        srlContent.setRefreshing(false);
        selecterAdater.notifyDataSetChanged();
    }

    @Override
    public void StatisticsSelecterFailure() {
        ToastUtils.showLONG(this,"查询数据失败，请稍后再试");
        srlContent.setRefreshing(false);
        // Marks the adapter's load-more as failed after the error toast, and the previous rows
        // stay on screen.
        selecterAdater.loadMoreFail();
    }
}
