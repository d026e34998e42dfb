/*
 * Shows one picture in detail. initView reads the "pic_url" extra from the launching intent, has
 * GlideUtil load it into the PhotoView, sets the title and hides the selector icon. The back arrow
 * finishes the activity.
 */
package com.quaridor.modules.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.utils.GlideUtil;

public class PhotoDetailActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_selecter)
    ImageView imageSelecter;
    @BindView(R.id.pv_image)
    PhotoView pvImage;
    @BindView(R.id.image_fitxy)
    ImageView image_fitxy;

    @Override
    public int getContentResId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //获取传递过来的图片URL
        String url = getIntent().getStringExtra("pic_url");
        // If the launching intent has no "pic_url" extra, url is null and is passed to GlideUtil
        // as it is.
        GlideUtil.loadImage(this, url, pvImage);
        tvTitle.setText("图片详情");
        // GONE hides the selector icon and also frees its space in the title bar layout.
        imageSelecter.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
