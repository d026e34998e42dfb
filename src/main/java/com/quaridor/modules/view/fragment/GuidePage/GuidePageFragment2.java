/*
 * Final guide page: a tap on its full-area view ends the guide and leads to login.
 */
package com.quaridor.modules.view.fragment.GuidePage;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseFragment;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.view.activity.LoginActivity;

public class GuidePageFragment2 extends BaseFragment {


    @BindView(R.id.view)
    View      view;


    public static GuidePageFragment2 newInstance() {
        return new GuidePageFragment2();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guide_page_2;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Saves is_first_start as true in the "login" preferences, opens LoginActivity, then finishes
     * the host activity. Finishing it means Back does not return to the guide.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        SharedPreferencesUtil.setBoolean(mContext, "login","is_first_start",true);
        startActivity(new Intent(mContext, LoginActivity.class));
        getBaseActivity().finish();
    }
}
