/*
 * Personal menu tab whose rows open other screens through UIHelper or show a notice. It binds a
 * swipe-refresh layout and otherwise only passes its lifecycle calls to BaseFragment.
 */
package com.quaridor.modules.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseFragment;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.utils.ToastUtils;

public class MyFragment extends BaseFragment {


    @BindView(R.id.linear_user)
    LinearLayout linearUser;
    @BindView(R.id.srl_content)     SwipeRefreshLayout srlContent;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void initView() {
        // Lets BaseFragment manage the refresh layout; onRefreshData here only calls the base
        // version.
        setSwipeRefreshLayout(srlContent);

    }

    @Override
    public void initListener() {

    }



    @OnClick({R.id.rela_put_on_record,  R.id.rela_select,  R.id.rela_statistics,
            R.id.rela_no_guarantee_statistics, R.id.rela_reserved_1, R.id.rela_reserved_2})
    public void onViewClicked(View view) {
        // The record row opens the selecter screen, and the select row opens the put-on-record
        // screen with null. The no-guarantee row only shows a notice. The two reserved rows are
        // bound but have no case, so tapping them does nothing.
        switch (view.getId()) {
            case R.id.rela_put_on_record:
                UIHelper.toSelecterActivity(getActivity());
                break;
            case R.id.rela_select:
                UIHelper.toPutOnRecordActivity(getActivity(),null);
                break;

            case R.id.rela_statistics:
                UIHelper.toStatisticsActivity(getActivity());
                break;
            case R.id.rela_no_guarantee_statistics:
                ToastUtils.show(getActivity(),"暂未开放,敬请期待");
                break;
        }
    }
}
