/*
 * Guide page that only inflates its layout and has no presenter, views or listeners to set up.
 */
package com.quaridor.modules.view.fragment.GuidePage;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseFragment;

public class GuidePageFragment1 extends BaseFragment {

    /**
     * Factory used to create the page, with no arguments to pass.
     */
    public static GuidePageFragment1 newInstance() {
        return new GuidePageFragment1();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guide_page_1;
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
}
