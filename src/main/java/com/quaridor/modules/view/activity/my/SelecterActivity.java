/*
 * Runs a paged housing-record search: a filter dialog collects an id card, a xiang index, a cun
 * index and a name, and the current values feed the presenter SelecterP. The presenter reports
 * back through the SelecterView callbacks, and SelecterDataSuccess either replaces or extends the
 * list shared with the adapter. pull-to-refresh, the load-more footer and the dialog's confirm all
 * read the same fields (idCar, xiangInt, cunInt, selectName, pageNum), so they always re-run the
 * last chosen filter. Index 0 of both the xiang and cun lists is a "所有" placeholder, so an index
 * of 0 means that filter is not applied.
 */
package com.quaridor.modules.view.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaridor.modules.R;
import com.quaridor.modules.adapter.SelecterAdater;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.model.SelecterData;
import com.quaridor.modules.presenter.SelecterP;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.SelecterView;
import com.quaridor.modules.widget.SelecterDialog;
import com.quaridor.modules.widget.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class SelecterActivity extends BaseActivity implements SelecterView {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.image_selecter)
    ImageView image_selecter;
    @BindView(R.id.srl_content)
    SwipeRefreshView srlContent;
    private String idCar = "";//身份证
    private String tel = "";//电话
    /**
     * The same instance is given to the adapter at construction, so rows are changed here and then
     * shown through notifyDataSetChanged; item clicks index into it by adapter position.
     */
    private List<SelecterData.RowsBean> selecterDataList;
    SelecterAdater selecterAdater;
    SelecterP selecterP;
    private int pageSize = 10;
    /**
     * pageNum is 1-based. It is reset to 1 by refresh and confirm, raised by load-more and lowered
     * on failure, and SelecterDataSuccess reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private SelecterDialog selecterDialog;
    /**
     * Element 0 of each list is a bean with only its name set, so its id is never sent; the other
     * elements follow the dialog positions one to one.
     */
    private List<GetAllXiangData.ListBean> mListXiang;
    private List<GetAllXiangData.ListBean> mListCun;
    /**
     * Both indexes start at 0 (no filter) until confirm stores the dialog's choice.
     */
    private int xiangInt;
    private int cunInt;
    private String selectName;

    @Override
    public int getContentResId() {
        return R.layout.activity_selecter;
    }

    @Override
    public void initPresenter() {
        selecterP = new SelecterP(this);
    }

    /**
     * Picks the presenter overload from the filters that are set, and cun is read only when xiang
     * is non-zero. For example, xiangInt 2, cunInt 0 and an empty name call selecterData(idCar, id
     * of mListXiang[2], 10, 1).
     */
    @Override
    public void onRefreshData() {
        pageNum = 1;
        if (xiangInt == 0) {
            if(TextUtils.isEmpty(selectName)){
                selecterP.selecterData(idCar, pageSize, pageNum);
            }else {
                selecterP.selecterData(idCar, pageSize, pageNum,selectName);
            }

        } else {
            if (cunInt == 0) {
                if(TextUtils.isEmpty(selectName)){
                    selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum);
                }else {
                    selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum,selectName);
                }
            } else {
                if(TextUtils.isEmpty(selectName)){
                    selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum);
                }else {
                    selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum,selectName);
                }
            }
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("农村住房信息查询");
        selecterDataList = new ArrayList<>();
        selecterAdater = new SelecterAdater(selecterDataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(selecterAdater);
        setSwipeRefreshLayout(srlContent);

        selecterDialog = new SelecterDialog(this, R.style.my_dialog);
        mListXiang = new ArrayList<>();
        mListCun = new ArrayList<>();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selecterAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the clicked row's fid as a string to the record screen.
                UIHelper.toPutOnRecordActivity(SelecterActivity.this, selecterDataList.get(position).getFid() + "");
            }
        });
        selecterAdater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages only when a filter is set or rows are already shown. Otherwise the request
                // is ignored and pageNum stays unchanged.
                if (xiangInt != 0 || cunInt != 0 || !TextUtils.isEmpty(idCar) || selecterDataList.size() > 0) {
                    pageNum++;
                    if (xiangInt == 0) {
                        if(TextUtils.isEmpty(selectName)){
                            selecterP.selecterData(idCar, pageSize, pageNum);
                        }else {
                            selecterP.selecterData(idCar, pageSize, pageNum,selectName);
                        }

                    } else {
                        if (cunInt == 0) {
                            if(TextUtils.isEmpty(selectName)){
                                selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum);
                            }else {
                                selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum,selectName);
                            }

                        } else {
                            if(TextUtils.isEmpty(selectName)){
                                selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum);
                            }else {
                                selecterP.selecterData(idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum,selectName);
                            }

                        }
                    }

                    selecterAdater.setEnableLoadMore(true);
                }
            }
        }, recyclerview);
        selecterDialog.setHintDialogOnClickListener(new SelecterDialog.HintDialogOnClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onClickXiang(int position) {
                // The cun list is rebuilt for each xiang click, with the placeholder first, so
                // that cun indexes match dialog positions.
                mListCun.clear();
                GetAllXiangData.ListBean bena = new GetAllXiangData.ListBean();
                bena.setName("所有");
                mListCun.add(bena);
                // Position 0 is the "所有" xiang, which has no children, so the dialog gets only the
                // placeholder.
                if (position == 0) {
                    if (selecterDialog != null) {
                        selecterDialog.setCunData(mListCun);
                    }
                } else {
                    int pos = -1;
                    try {
                        int xiang = MyApplication.getInstance().getBelongTownID();
                        for (int i = 0; i < MyApplication.getInstance().getChilList().size(); i++) {
                            if (MyApplication.getInstance().getChilList().get(i).getId() == xiang) {
                                pos = i;
                            }
                        }
                        // getBelongTownID is matched against the list from getChilList; pos is the
                        // last index with that id, or -1 when none matches or the lookup throws.
                        // The dialog list has the "所有" entry in front, so dialog position is pos +
                        // 1: a match at index 2 means position 3 takes the two-argument overload.
                        if (pos + 1 == position) {
                            // The return stops the one-argument overload below from running too,
                            // which would append the same children a second time.
                            getXiangSuccess(mListXiang.get(position).getChilList(), position);
                            return;
                        }
                    } catch (Exception e) {

                    }

                    // Reached when the chosen xiang is not the one matched by getBelongTownID, or
                    // when the lookup threw.
                    getXiangSuccess(mListXiang.get(position).getChilList());
                }
            }

            @Override
            public void confirm(String idCar, int xiang, int cun, String name) {
                SelecterActivity.this.idCar = idCar;
                SelecterActivity.this.xiangInt = xiang;
                SelecterActivity.this.cunInt = cun;
                SelecterActivity.this.selectName= name;
                pageNum = 1;
                if (xiangInt == 0) {
                    if(TextUtils.isEmpty(selectName)){
                        selecterP.selecterData(SelecterActivity.this.idCar, pageSize, pageNum);
                    }else {
                        selecterP.selecterData(SelecterActivity.this.idCar, pageSize, pageNum,selectName);
                    }

                } else {
                    if (cunInt == 0) {
                        if(TextUtils.isEmpty(selectName)){
                            selecterP.selecterData(SelecterActivity.this.idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum);
                        }else {
                            selecterP.selecterData(SelecterActivity.this.idCar, "" + mListXiang.get(xiangInt).getId(), pageSize, pageNum,selectName);
                        }

                    } else {
                        if(TextUtils.isEmpty(selectName)){
                            selecterP.selecterData(SelecterActivity.this.idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum);
                        }else {
                            selecterP.selecterData(SelecterActivity.this.idCar, "" + mListXiang.get(xiangInt).getId(), "" + mListCun.get(cunInt).getId(), pageSize, pageNum,selectName);
                        }

                    }
                }
            }
        });
        // The xiang list is built from the application's cached list rather than from a presenter
        // request.
        image_selecter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllXiangSuccess();
            }
        });
    }

    @Override
    public void SelecterDataSuccess(SelecterData data) {
        if (pageNum == 1) {
            selecterDataList.clear();
            selecterDataList.addAll(data.getRows());
            if (pageNum * pageSize >= data.getTotal()) {
                selecterAdater.loadMoreEnd();
            } else {
                if(pageSize>data.getTotal()){
                    selecterAdater.loadMoreEnd();
                }else {
                    selecterAdater.loadMoreComplete();
                }
            }
            srlContent.setRefreshing(false);
        } else {

            if (pageNum * pageSize >= data.getTotal()) {
                selecterDataList.addAll(data.getRows());
                selecterAdater.loadMoreEnd();
            } else {
                // A page shorter than pageSize also ends paging, even when the reported total
                // suggests more rows.
                if(data.getRows().size() <pageSize){
                    selecterDataList.addAll(data.getRows());
                    selecterAdater.loadMoreEnd();
                }else {
                    selecterDataList.addAll(data.getRows());
                    selecterAdater.loadMoreComplete();
                }
            }
            Log.i("jll",  "iDcard=&townID=1075"+
                   " total "+selecterDataList.size()+" data.getTotal() "+ data.getTotal());
        }
        // Needed after each replace or append because the adapter reads the shared list.
        selecterAdater.notifyDataSetChanged();
    }

    @Override
    public void SelecterDataFailure() {
        ToastUtils.showLONG(this,"查询数据失败，请稍后再试");
        srlContent.setRefreshing(false);
        // pageNum steps back one, so the retry from the load-more footer, marked failed here, asks
        // for the failed page again.
        pageNum--;
        selecterAdater.loadMoreFail();
    }

    @Override
    public void getAllXiangSuccess(GetXiangData getXiangData) {

    }
    /**
     * Rebuilds mListXiang as the placeholder followed by the application's child list, so dialog
     * position n maps to mListXiang[n]. The children are only added, and the dialog only shown,
     * when the dialog exists.
     */
    public void getAllXiangSuccess( ) {
        List<GetAllXiangData.ListBean> chilList = MyApplication.getInstance().getChilList();
        mListXiang.clear();
        GetAllXiangData.ListBean bena = new GetAllXiangData.ListBean();
        bena.setName("所有");
        mListXiang.add(bena);
        if (selecterDialog != null) {
            selecterDialog.show();
            mListXiang.addAll(chilList);
            selecterDialog.setXiangDataAll(mListXiang);
        }
    }

    @Override
    public void getAllXiangFailure() {

    }

    @Override
    public void getXiangSuccess(GetXiangData getXiangData) {

    }

    /**
     * Appends after the placeholder that onClickXiang has just inserted, so the children start at
     * index 1 as cunInt expects.
     */
    public void getXiangSuccess(List<GetAllXiangData.ListBean> data) {
        mListCun.addAll(data);
        if (selecterDialog != null) {
            selecterDialog.setCunData(mListCun);
        }
    }
    /**
     * Same as the one-argument overload, but it also passes the matched xiang position da on to
     * the dialog's setCunData.
     */
    public void getXiangSuccess(List<GetAllXiangData.ListBean> data,int da) {
        mListCun.addAll(data);
        if (selecterDialog != null) {
            selecterDialog.setCunData(mListCun,da);
        }
    }

    @Override
    public void getXiangFailure() {

    }
}
