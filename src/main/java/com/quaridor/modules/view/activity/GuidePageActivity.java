/*
 * Shows the guide as swipeable pages. initView puts two guide fragments into a list in a fixed
 * order and gives that list to a BaseFragmentAdapter on the ViewPager, which ButterKnife binds
 * from the layout named by getContentResId.
 */
package com.quaridor.modules.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.base.BaseFragmentAdapter;
import com.quaridor.modules.view.fragment.GuidePage.GuidePageFragment1;
import com.quaridor.modules.view.fragment.GuidePage.GuidePageFragment2;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<Fragment> list;
    private BaseFragmentAdapter adapter;

    @Override
    public int getContentResId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        list.add(GuidePageFragment1.newInstance());
        list.add(GuidePageFragment2.newInstance());
        // The support fragment manager is used because the pages are support-library fragments
        // (android.support.v4.app.Fragment).
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), list);
        vpContent.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }
}
