/*
 * Connects PutOnRecordActivity to the views of its window and sends clicks from a fixed set of
 * them to the activity's single onViewClicked handler. The constructor looks up each view id under
 * a root view, casts it to the field's declared type and stores it on the activity. For the
 * clickable views it also keeps its own reference here and attaches a debounced click listener.
 * unbind reverses this: it nulls every activity field, then detaches and forgets each listener.
 * The calls must come in order: build the binding once on the UI thread after the layout is set,
 * and call unbind at most once.
 */
package com.quaridor.modules.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaridor.modules.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all the bindings
 * with one unbind call.
 */
public class PutOnRecordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind. A null value means the bindings are
     * already cleared, and unbind checks this before doing anything.
     */
    private PutOnRecordActivity target;

    /**
     * Each of these View fields holds the same object as the matching activity field, but only for
     * views that got a click listener. unbind uses them to detach the listener from the exact view
     * it was set on, whatever the activity has stored in its own fields by then.
     */
    private View imageBackView;
    private View imageDeleteView;
    private View tvCommitView;
    private View imagePaizhao1View;
    private View imageShanchu1View;
    private View tvImagePullView;
    private View tvImageDeleteView;
    private View imageZhengmianzhaoView;
    private View imageChemianmianzhaoView;
    private View imagePaizhao2View;
    private View imageShanchu2View;
    private View imageFangwuweixianView;
    private View imagePaizhao3View;
    private View imageShanchu3View;
    private View imageFangwuweixian2View;
    private View imagePaizhao4View;
    private View imageShanchu4View;
    private View imageWczhaoView;
    private View imagePaizhao5View;
    private View imageShanchu5View;
    private View linearJianyi1View;
    private View linearJianyi2View;
    private View linearJianyi3View;
    private View checkbox1View;
    private View checkbox2View;
    private View checkbox3View;
    /**
     * This is the last of the 27 clickable views; views bound only as fields have no entry here
     * because nothing on them needs detaching.
     */
    private View linepathFieldVerificationView;

    @UiThread
    public PutOnRecordActivity_ViewBinding(PutOnRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutOnRecordActivity_ViewBinding(final PutOnRecordActivity target, View source) {
        // Stored first so the binding object carries its non-null marker before any lookup can
        // throw.
        this.target = target;

        // This local is reused for every clickable view: the view is found as a plain View, cast
        // into the activity field, saved in this object's field, and then given its listener.
        View view;
        // The description string is only used in the exception message, so a missing image_back
        // reports both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and resets it with a post to the main thread. A second click on any debounced view
        // before that reset runs is dropped, not queued.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. All bound views share this one handler, so
                // onViewClicked has to tell them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
        target.imageDelete = Utils.castView(view, R.id.image_delete, "field 'imageDelete'", ImageView.class);
        imageDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // with no click binding, which is why no reference to them is kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The plain inputs and spinners from here down to spWc are bound as fields only and get no
        // listener in this class.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIDcard = Utils.findRequiredViewAsType(source, R.id.et_iDcard, "field 'etIDcard'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.real_weifanggaizao = Utils.findRequiredViewAsType(source, R.id.real_weifanggaizao, "field 'real_weifanggaizao'", RelativeLayout.class);
        target.spPovertyAlleviation = Utils.findRequiredViewAsType(source, R.id.sp_poverty_alleviation, "field 'spPovertyAlleviation'", Spinner.class);
        target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
        target.spVillage = Utils.findRequiredViewAsType(source, R.id.sp_village, "field 'spVillage'", Spinner.class);
        target.etGroup = Utils.findRequiredViewAsType(source, R.id.et_group, "field 'etGroup'", EditText.class);
        target.spHomeInfo = Utils.findRequiredViewAsType(source, R.id.sp_home_info, "field 'spHomeInfo'", Spinner.class);
        target.spXiangbuzu = Utils.findRequiredViewAsType(source, R.id.sp_xiangbuzu, "field 'spXiangbuzu'", Spinner.class);
        target.spXiangbuzu2 = Utils.findRequiredViewAsType(source, R.id.sp_xiangbuzu2, "field 'spXiangbuzu2'", Spinner.class);
        target.spWufanggaizhao = Utils.findRequiredViewAsType(source, R.id.sp_wufanggaizhao, "field 'spWufanggaizhao'", Spinner.class);
        target.spChaijiu = Utils.findRequiredViewAsType(source, R.id.sp_chaijiu, "field 'spChaijiu'", Spinner.class);
        target.spFuken = Utils.findRequiredViewAsType(source, R.id.sp_fuken, "field 'spFuken'", Spinner.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.spHousingStructure = Utils.findRequiredViewAsType(source, R.id.sp_housing_structure, "field 'spHousingStructure'", Spinner.class);
        target.spLayerNumber = Utils.findRequiredViewAsType(source, R.id.sp_layer_number, "field 'spLayerNumber'", Spinner.class);
        target.spWc = Utils.findRequiredViewAsType(source, R.id.sp_wc, "field 'spWc'", Spinner.class);
        // tvImagePull and tvImageDelete are TextViews, but they are wired to onViewClicked the
        // same way as the image buttons.
        view = Utils.findRequiredView(source, R.id.tv_image_pull, "field 'tvImagePull' and method 'onViewClicked'");
        target.tvImagePull = Utils.castView(view, R.id.tv_image_pull, "field 'tvImagePull'", TextView.class);
        tvImagePullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_image_delete, "field 'tvImageDelete' and method 'onViewClicked'");
        target.tvImageDelete = Utils.castView(view, R.id.tv_image_delete, "field 'tvImageDelete'", TextView.class);
        tvImageDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next lines repeat one pattern for five slots: a clickable image, an unclickable text
        // view, then imagePaizhaoN and imageShanchuN, both clickable, with N going from 1 to 5.
        view = Utils.findRequiredView(source, R.id.image_zhengmianzhao, "field 'imageZhengmianzhao' and method 'onViewClicked'");
        target.imageZhengmianzhao = Utils.castView(view, R.id.image_zhengmianzhao, "field 'imageZhengmianzhao'", ImageView.class);
        imageZhengmianzhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZhengmianzhao = Utils.findRequiredViewAsType(source, R.id.tv_zhengmianzhao, "field 'tvZhengmianzhao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_paizhao_1, "field 'imagePaizhao1' and method 'onViewClicked'");
        target.imagePaizhao1 = Utils.castView(view, R.id.image_paizhao_1, "field 'imagePaizhao1'", ImageView.class);
        imagePaizhao1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shanchu1, "field 'imageShanchu1' and method 'onViewClicked'");
        target.imageShanchu1 = Utils.castView(view, R.id.image_shanchu1, "field 'imageShanchu1'", ImageView.class);
        imageShanchu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second slot, bound in the same order as the first; the text view comes between the main
        // image and the numbered pair.
        view = Utils.findRequiredView(source, R.id.image_chemianmianzhao, "field 'imageChemianmianzhao' and method 'onViewClicked'");
        target.imageChemianmianzhao = Utils.castView(view, R.id.image_chemianmianzhao, "field 'imageChemianmianzhao'", ImageView.class);
        imageChemianmianzhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChemianmianzhao = Utils.findRequiredViewAsType(source, R.id.tv_chemianmianzhao, "field 'tvChemianmianzhao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_paizhao_2, "field 'imagePaizhao2' and method 'onViewClicked'");
        target.imagePaizhao2 = Utils.castView(view, R.id.image_paizhao_2, "field 'imagePaizhao2'", ImageView.class);
        imagePaizhao2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shanchu2, "field 'imageShanchu2' and method 'onViewClicked'");
        target.imageShanchu2 = Utils.castView(view, R.id.image_shanchu2, "field 'imageShanchu2'", ImageView.class);
        imageShanchu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Third slot. imageFangwuweixian and imageFangwuweixian2 are separate ids with separate
        // listeners and fields.
        view = Utils.findRequiredView(source, R.id.image_fangwuweixian, "field 'imageFangwuweixian' and method 'onViewClicked'");
        target.imageFangwuweixian = Utils.castView(view, R.id.image_fangwuweixian, "field 'imageFangwuweixian'", ImageView.class);
        imageFangwuweixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFangwuweixian = Utils.findRequiredViewAsType(source, R.id.tv_fangwuweixian, "field 'tvFangwuweixian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_paizhao_3, "field 'imagePaizhao3' and method 'onViewClicked'");
        target.imagePaizhao3 = Utils.castView(view, R.id.image_paizhao_3, "field 'imagePaizhao3'", ImageView.class);
        imagePaizhao3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shanchu3, "field 'imageShanchu3' and method 'onViewClicked'");
        target.imageShanchu3 = Utils.castView(view, R.id.image_shanchu3, "field 'imageShanchu3'", ImageView.class);
        imageShanchu3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fourth slot, paired with imagePaizhao4 and imageShanchu4 below.
        view = Utils.findRequiredView(source, R.id.image_fangwuweixian2, "field 'imageFangwuweixian2' and method 'onViewClicked'");
        target.imageFangwuweixian2 = Utils.castView(view, R.id.image_fangwuweixian2, "field 'imageFangwuweixian2'", ImageView.class);
        imageFangwuweixian2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFangwuweixian2 = Utils.findRequiredViewAsType(source, R.id.tv_fangwuweixian2, "field 'tvFangwuweixian2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_paizhao_4, "field 'imagePaizhao4' and method 'onViewClicked'");
        target.imagePaizhao4 = Utils.castView(view, R.id.image_paizhao_4, "field 'imagePaizhao4'", ImageView.class);
        imagePaizhao4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shanchu4, "field 'imageShanchu4' and method 'onViewClicked'");
        target.imageShanchu4 = Utils.castView(view, R.id.image_shanchu4, "field 'imageShanchu4'", ImageView.class);
        imageShanchu4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fifth and last slot, ending with imageShanchu5.
        view = Utils.findRequiredView(source, R.id.image_wczhao, "field 'imageWczhao' and method 'onViewClicked'");
        target.imageWczhao = Utils.castView(view, R.id.image_wczhao, "field 'imageWczhao'", ImageView.class);
        imageWczhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWczhao = Utils.findRequiredViewAsType(source, R.id.tv_wczhao, "field 'tvWczhao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_paizhao_5, "field 'imagePaizhao5' and method 'onViewClicked'");
        target.imagePaizhao5 = Utils.castView(view, R.id.image_paizhao_5, "field 'imagePaizhao5'", ImageView.class);
        imagePaizhao5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shanchu5, "field 'imageShanchu5' and method 'onViewClicked'");
        target.imageShanchu5 = Utils.castView(view, R.id.image_shanchu5, "field 'imageShanchu5'", ImageView.class);
        imageShanchu5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The spinners and containers bound from here through linear_baozhangqingkuang are fields
        // only. Any change to their visibility or selection has to go through these activity
        // fields.
        target.spNoHousingSecurity = Utils.findRequiredViewAsType(source, R.id.sp_no_housing_security, "field 'spNoHousingSecurity'", Spinner.class);
        target.spGaizhaotiaojian = Utils.findRequiredViewAsType(source, R.id.sp_gaizhaotiaojian, "field 'spGaizhaotiaojian'", Spinner.class);
        target.sp_pingkunleixin = Utils.findRequiredViewAsType(source, R.id.sp_pingkunleixin, "field 'sp_pingkunleixin'", Spinner.class);
        target.linear_fangwuzhangkuang = Utils.findRequiredViewAsType(source, R.id.linear_fangwuzhangkuang, "field 'linear_fangwuzhangkuang'", LinearLayout.class);
        target.linear_fangwuzhangkuang2 = Utils.findRequiredViewAsType(source, R.id.linear_fangwuzhangkuang2, "field 'linear_fangwuzhangkuang2'", LinearLayout.class);
        target.real_hufanganquanbaozhang = Utils.findRequiredViewAsType(source, R.id.real_hufanganquanbaozhang, "field 'real_hufanganquanbaozhang'", RelativeLayout.class);
        target.linear_yidichaiqianfuken = Utils.findRequiredViewAsType(source, R.id.linear_yidichaiqianfuken, "field 'linear_yidichaiqianfuken'", LinearLayout.class);
        // Despite its linear_ prefix, this view is cast to RelativeLayout, so the layout element
        // with this id must be a RelativeLayout or castView throws.
        target.linear_fangwugaizhaojiufangchaichuqingkuang = Utils.findRequiredViewAsType(source, R.id.linear_fangwugaizhaojiufangchaichuqingkuang, "field 'linear_fangwugaizhaojiufangchaichuqingkuang'", RelativeLayout.class);
        target.linear_fangwuweixianyuan = Utils.findRequiredViewAsType(source, R.id.linear_fangwuweixianyuan, "field 'linear_fangwuweixianyuan'", LinearLayout.class);
        target.linear_baozhangqingkuang = Utils.findRequiredViewAsType(source, R.id.linear_baozhangqingkuang, "field 'linear_baozhangqingkuang'", LinearLayout.class);
        // Whole LinearLayout containers are made clickable here, so a tap anywhere inside
        // linear_jianyi1, 2 or 3 reaches onViewClicked with the container as p0.
        view = Utils.findRequiredView(source, R.id.linear_jianyi1, "field 'linear_jianyi1' and method 'onViewClicked'");
        target.linear_jianyi1 = Utils.castView(view, R.id.linear_jianyi1, "field 'linear_jianyi1'", LinearLayout.class);
        linearJianyi1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_jianyi2, "field 'linear_jianyi2' and method 'onViewClicked'");
        target.linear_jianyi2 = Utils.castView(view, R.id.linear_jianyi2, "field 'linear_jianyi2'", LinearLayout.class);
        linearJianyi2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_jianyi3, "field 'linear_jianyi3' and method 'onViewClicked'");
        target.linear_jianyi3 = Utils.castView(view, R.id.linear_jianyi3, "field 'linear_jianyi3'", LinearLayout.class);
        linearJianyi3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linear_shifouxuyaoweixianjianding = Utils.findRequiredViewAsType(source, R.id.linear_shifouxuyaoweixianjianding, "field 'linear_shifouxuyaoweixianjianding'", LinearLayout.class);
        target.sp_zhufanganquanbaozhang = Utils.findRequiredViewAsType(source, R.id.sp_zhufanganquanbaozhang, "field 'sp_zhufanganquanbaozhang'", Spinner.class);
        target.sp_shifouxuyaoweixianjianding = Utils.findRequiredViewAsType(source, R.id.sp_shifouxuyaoweixianjianding, "field 'sp_shifouxuyaoweixianjianding'", Spinner.class);
        // The check boxes use a click listener, not a checked-change listener. A CheckBox toggles
        // before its click listener runs, so isChecked already shows the new state inside
        // onViewClicked. If the debounce drops a click, the box still toggles but onViewClicked is
        // not called for that click.
        view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onViewClicked'");
        target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        checkbox1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onViewClicked'");
        target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        checkbox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onViewClicked'");
        target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        checkbox3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linear_all and real_page are bound as fields only, with no click handling.
        target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
        target.real_page = Utils.findRequiredViewAsType(source, R.id.real_page, "field 'real_page'", RelativeLayout.class);
        // This is the last click binding in the constructor; its saved reference is the last one
        // unbind detaches.
        view = Utils.findRequiredView(source, R.id.linepath_field_verification, "field 'linepathFieldVerification' and method 'onViewClicked'");
        target.linepathFieldVerification = Utils.castView(view, R.id.linepath_field_verification, "field 'linepathFieldVerification'", ImageView.class);
        linepathFieldVerificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two bindings are fields only. Once this line returns, every required id has
        // been found and cast.
        target.rela_shifoukongxinfang = Utils.findRequiredViewAsType(source, R.id.rela_shifoukongxinfang, "field 'rela_shifoukongxinfang'", RelativeLayout.class);
        target.sp_shifoukongxinfang = Utils.findRequiredViewAsType(source, R.id.sp_shifoukongxinfang, "field 'sp_shifoukongxinfang'", Spinner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PutOnRecordActivity target = this.target;
        // A second call finds target already null and throws, so unbind is strictly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding reads as released even though the resets
        // below still use the local copy.
        this.target = null;

        // Nulling the activity's fields drops its references to the views. Activity code that
        // reads one of these fields after unbind gets null.
        target.imageBack = null;
        target.imageDelete = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.etName = null;
        target.etIDcard = null;
        target.etNumber = null;
        target.real_weifanggaizao = null;
        target.spPovertyAlleviation = null;
        target.spCountry = null;
        target.spVillage = null;
        target.etGroup = null;
        target.spHomeInfo = null;
        target.spXiangbuzu = null;
        target.spXiangbuzu2 = null;
        target.spWufanggaizhao = null;
        target.spChaijiu = null;
        target.spFuken = null;
        target.etArea = null;
        target.spHousingStructure = null;
        target.spLayerNumber = null;
        target.spWc = null;
        target.tvImagePull = null;
        target.tvImageDelete = null;
        target.imageZhengmianzhao = null;
        target.tvZhengmianzhao = null;
        target.imagePaizhao1 = null;
        target.imageShanchu1 = null;
        target.imageChemianmianzhao = null;
        target.tvChemianmianzhao = null;
        target.imagePaizhao2 = null;
        target.imageShanchu2 = null;
        target.imageFangwuweixian = null;
        target.tvFangwuweixian = null;
        target.imagePaizhao3 = null;
        target.imageShanchu3 = null;
        target.imageFangwuweixian2 = null;
        target.tvFangwuweixian2 = null;
        target.imagePaizhao4 = null;
        target.imageShanchu4 = null;
        target.imageWczhao = null;
        target.tvWczhao = null;
        target.imagePaizhao5 = null;
        target.imageShanchu5 = null;
        target.spNoHousingSecurity = null;
        target.spGaizhaotiaojian = null;
        target.sp_pingkunleixin = null;
        target.linear_fangwuzhangkuang = null;
        target.linear_fangwuzhangkuang2 = null;
        target.real_hufanganquanbaozhang = null;
        target.linear_yidichaiqianfuken = null;
        target.linear_fangwugaizhaojiufangchaichuqingkuang = null;
        target.linear_fangwuweixianyuan = null;
        target.linear_baozhangqingkuang = null;
        target.linear_jianyi1 = null;
        target.linear_jianyi2 = null;
        target.linear_jianyi3 = null;
        target.linear_shifouxuyaoweixianjianding = null;
        target.sp_zhufanganquanbaozhang = null;
        target.sp_shifouxuyaoweixianjianding = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.linear_all = null;
        target.real_page = null;
        target.linepathFieldVerification = null;
        target.rela_shifoukongxinfang = null;
        target.sp_shifoukongxinfang = null;

        // Each anonymous listener captured the final target parameter, so a view that keeps its
        // listener also keeps the activity reachable. Setting the listener to null breaks that
        // link before the saved reference is dropped.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        imageDeleteView.setOnClickListener(null);
        imageDeleteView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvImagePullView.setOnClickListener(null);
        tvImagePullView = null;
        tvImageDeleteView.setOnClickListener(null);
        tvImageDeleteView = null;
        imageZhengmianzhaoView.setOnClickListener(null);
        imageZhengmianzhaoView = null;
        // Listeners are removed slot by slot in the same grouping as the constructor; each saved
        // reference is used once and then nulled.
        imagePaizhao1View.setOnClickListener(null);
        imagePaizhao1View = null;
        imageShanchu1View.setOnClickListener(null);
        imageShanchu1View = null;
        imageChemianmianzhaoView.setOnClickListener(null);
        imageChemianmianzhaoView = null;
        imagePaizhao2View.setOnClickListener(null);
        imagePaizhao2View = null;
        imageShanchu2View.setOnClickListener(null);
        imageShanchu2View = null;
        imageFangwuweixianView.setOnClickListener(null);
        imageFangwuweixianView = null;
        imagePaizhao3View.setOnClickListener(null);
        imagePaizhao3View = null;
        imageShanchu3View.setOnClickListener(null);
        imageShanchu3View = null;
        imageFangwuweixian2View.setOnClickListener(null);
        imageFangwuweixian2View = null;
        imagePaizhao4View.setOnClickListener(null);
        imagePaizhao4View = null;
        imageShanchu4View.setOnClickListener(null);
        imageShanchu4View = null;
        imageWczhaoView.setOnClickListener(null);
        imageWczhaoView = null;
        imagePaizhao5View.setOnClickListener(null);
        imagePaizhao5View = null;
        imageShanchu5View.setOnClickListener(null);
        imageShanchu5View = null;
        // The three clickable containers are detached the same way as the image views.
        linearJianyi1View.setOnClickListener(null);
        linearJianyi1View = null;
        linearJianyi2View.setOnClickListener(null);
        linearJianyi2View = null;
        linearJianyi3View.setOnClickListener(null);
        linearJianyi3View = null;
        // Removing the click listener from a CheckBox does not change its checked state; it only
        // stops clicks from reaching onViewClicked.
        checkbox1View.setOnClickListener(null);
        checkbox1View = null;
        checkbox2View.setOnClickListener(null);
        checkbox2View = null;
        checkbox3View.setOnClickListener(null);
        checkbox3View = null;
        // After this line this binding holds no view or activity references, and any further
        // unbind call throws from the null check above.
        linepathFieldVerificationView.setOnClickListener(null);
        linepathFieldVerificationView = null;
    }
}
