/*
 * Runs a form that creates or edits one housing record from text fields, spinners, five photo
 * slots and a signature. The commit handler validates them and packs them into strings for
 * PutOnRecordP. Without a "fid" extra the form starts editable, with the town and village ids from
 * MyApplication preselected. With one, the form is locked, the presenter fetches the record,
 * getFidChaxunDataSuccess fills it, and the first commit tap only unlocks it. The photo slots
 * share state across urlTu1 to urlTu5, pid1 to pid5, picFileName and stringIsBase64List, and
 * selectPaizhao routes camera and gallery results to a slot.
 */
package com.quaridor.modules.view.activity.my;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.adapter.AddImageAdater;
import com.quaridor.modules.adapter.SpinnerAllAdater;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.event.BtmapEvent;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.model.GetJiandangDataFid;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.presenter.PutOnRecordP;
import com.quaridor.modules.utils.FileUtil;
import com.quaridor.modules.utils.GlideUtil;
import com.quaridor.modules.utils.LogUtils;
import com.quaridor.modules.utils.ToastUtils;
import com.quaridor.modules.view.interfaces.PutOnRecordView;
import com.quaridor.modules.widget.AmendAvatarDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the PutOnRecordView the presenter reports back to. It is also the item listener of the
 * town spinner, so each town choice refills the village spinner through onItemSelected.
 */
public class PutOnRecordActivity extends BaseActivity implements PutOnRecordView, AdapterView.OnItemSelectedListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_iDcard)
    EditText etIDcard;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.sp_poverty_alleviation)
    Spinner spPovertyAlleviation;
    @BindView(R.id.sp_country)
    Spinner spCountry;
    @BindView(R.id.sp_village)
    Spinner spVillage;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.sp_pingkunleixin)
    Spinner sp_pingkunleixin;
    @BindView(R.id.sp_home_info)
    Spinner spHomeInfo;
    @BindView(R.id.image_paizhao_1)
    ImageView imagePaizhao1;
    @BindView(R.id.image_paizhao_2)
    ImageView imagePaizhao2;
    @BindView(R.id.image_paizhao_3)
    ImageView imagePaizhao3;
    @BindView(R.id.image_paizhao_4)
    ImageView imagePaizhao4;
    @BindView(R.id.image_paizhao_5)
    ImageView imagePaizhao5;
    @BindView(R.id.sp_zhufanganquanbaozhang)
    Spinner sp_zhufanganquanbaozhang;
    @BindView(R.id.sp_shifoukongxinfang)
    Spinner sp_shifoukongxinfang;
    @BindView(R.id.sp_xiangbuzu)
    Spinner spXiangbuzu;
    @BindView(R.id.sp_xiangbuzu2)
    Spinner spXiangbuzu2;
    @BindView(R.id.sp_wufanggaizhao)
    Spinner spWufanggaizhao;
    @BindView(R.id.sp_chaijiu)
    Spinner spChaijiu;
    @BindView(R.id.sp_fuken)
    Spinner spFuken;
    @BindView(R.id.sp_housing_structure)
    Spinner spHousingStructure;
    @BindView(R.id.sp_layer_number)
    Spinner spLayerNumber;
    @BindView(R.id.sp_wc)
    Spinner spWc;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.tv_zhengmianzhao)
    TextView tvZhengmianzhao;
    @BindView(R.id.image_zhengmianzhao)
    ImageView imageZhengmianzhao;
    @BindView(R.id.image_shanchu1)
    ImageView imageShanchu1;
    @BindView(R.id.linear_fangwuzhangkuang2)
    LinearLayout linear_fangwuzhangkuang2;
    @BindView(R.id.tv_chemianmianzhao)
    TextView tvChemianmianzhao;
    @BindView(R.id.image_chemianmianzhao)
    ImageView imageChemianmianzhao;
    @BindView(R.id.image_shanchu2)
    ImageView imageShanchu2;
    @BindView(R.id.linear_fangwuzhangkuang)
    LinearLayout linear_fangwuzhangkuang;
    @BindView(R.id.tv_fangwuweixian)
    TextView tvFangwuweixian;
    @BindView(R.id.image_fangwuweixian)
    ImageView imageFangwuweixian;
    @BindView(R.id.image_shanchu3)
    ImageView imageShanchu3;
    @BindView(R.id.tv_fangwuweixian2)
    TextView tvFangwuweixian2;
    @BindView(R.id.image_fangwuweixian2)
    ImageView imageFangwuweixian2;
    @BindView(R.id.image_shanchu4)
    ImageView imageShanchu4;
    @BindView(R.id.tv_wczhao)
    TextView tvWczhao;
    @BindView(R.id.image_wczhao)
    ImageView imageWczhao;
    @BindView(R.id.image_shanchu5)
    ImageView imageShanchu5;
    @BindView(R.id.sp_no_housing_security)
    Spinner spNoHousingSecurity;
    @BindView(R.id.linear_jianyi1)
    LinearLayout linear_jianyi1;
    @BindView(R.id.linear_jianyi2)
    LinearLayout linear_jianyi2;
    @BindView(R.id.linear_jianyi3)
    LinearLayout linear_jianyi3;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.linepath_field_verification)
    ImageView linepathFieldVerification;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.real_page)
    RelativeLayout real_page;
    @BindView(R.id.sp_shifouxuyaoweixianjianding)
    Spinner sp_shifouxuyaoweixianjianding;
    @BindView(R.id.sp_gaizhaotiaojian)
    Spinner spGaizhaotiaojian;
    @BindView(R.id.real_weifanggaizao)
    RelativeLayout real_weifanggaizao;
    @BindView(R.id.linear_fangwuweixianyuan)
    LinearLayout linear_fangwuweixianyuan;
    @BindView(R.id.linear_baozhangqingkuang)
    LinearLayout linear_baozhangqingkuang;
    @BindView(R.id.linear_all)
    LinearLayout linear_all;
    @BindView(R.id.tv_image_delete)
    TextView tvImageDelete;
    @BindView(R.id.tv_image_pull)
    TextView tvImagePull;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @BindView(R.id.linear_shifouxuyaoweixianjianding)
    LinearLayout linear_shifouxuyaoweixianjianding;
    @BindView(R.id.real_hufanganquanbaozhang)
    RelativeLayout real_hufanganquanbaozhang;
    @BindView(R.id.linear_fangwugaizhaojiufangchaichuqingkuang)
    RelativeLayout linear_fangwugaizhaojiufangchaichuqingkuang;
    @BindView(R.id.linear_yidichaiqianfuken)
    LinearLayout linear_yidichaiqianfuken;
    @BindView(R.id.rela_shifoukongxinfang)
    RelativeLayout rela_shifoukongxinfang;
    /**
     * Created in initPresenter. The record fetch and both submit paths go through it, and it
     * reports back through the PutOnRecordView callbacks further down.
     */
    private PutOnRecordP putOnRecordP;
    /**
     * Holds five entries, one per photo slot at index slot minus one, all starting empty. A
     * gallery pick stores the picked file's name there and a camera shot stores an empty string.
     * Both submit paths pass the list to the presenter.
     */
    private List<String> picFileName;
    /**
     * Path of the latest camera, gallery or crop result. It is reset to an empty string when a
     * request is cancelled or a gallery path can't be resolved.
     */
    private String mFileName = "";
    /**
     * Output target of the crop request, read back when REQUEST_cropPhoto returns;
     * chooseAlbumResult also stores a picked URI here.
     */
    private Uri mUriFile = null;
    /**
     * Photo slot, 1 to 5, that the last tap opened the photo dialog for. It is 0 until a slot is
     * tapped and keeps its value afterwards, so every later camera, gallery and crop result goes
     * to that slot.
     */
    private int selectPaizhao;
    private SpinnerAllAdater xiangAdater;
    private SpinnerAllAdater cunAdater;
    /**
     * Town list behind spCountry, with an empty ListBean at index 0 so that spinner position 0
     * means nothing is chosen. Submit indexes this list directly with the spinner position to read
     * the town id.
     */
    private List<GetAllXiangData.ListBean> mListXiang;
    /**
     * Village list behind spVillage, laid out the same way: a blank entry at index 0, then the
     * chosen town's children, indexed by spinner position on submit.
     */
    private List<GetAllXiangData.ListBean> mListCun;
    private AmendAvatarDialog amendAvatarDialog;
    /**
     * Record loaded in edit mode. It stays null until getFidChaxunDataSuccess runs, which is why
     * the spHomeInfo listener checks for null before restoring saved choices.
     */
    private GetJiandangDataFid getJiandangDataFid;
    /**
     * Camera target paths, one per slot. Each is made with a timestamp when the dialog's camera
     * option is chosen, and onActivityResult reads it back.
     */
    private String zhao1, zhao2, zhao3, zhao4, zhao5;
    private AddImageAdater addImageAdater;
    /**
     * Record id from the launching intent. Empty or missing means a new record; otherwise the
     * screen runs in edit mode and submits through the update path.
     */
    private String fid;
    /**
     * Name carried by the last BtmapEvent. A non-empty value marks a newly drawn signature, which
     * submit encodes from linepathFieldVerification instead of sending pidQianming.
     */
    private String qianming1 = "";
    /**
     * Server ids of the saved signature and of the photos in slots 1 to 5, filled from the loaded
     * record. A non-empty photo id is sent in place of image data. Choosing a new image or
     * deleting a slot clears the id.
     */
    private String pidQianming, pid1, pid2, pid3, pid4, pid5;
    /**
     * What each photo slot shows: a server path built from subfolder plus picture name, or a local
     * file path. A non-empty value with an empty id means the shown image must be encoded and
     * sent.
     */
    private String urlTu1, urlTu2, urlTu3, urlTu4, urlTu5;

    /**
     * Request codes that onActivityResult switches on: camera capture, gallery pick and crop.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_Picture = 2;
    public static final int REQUEST_cropPhoto = 4;

    @Override
    public int getContentResId() {
        return R.layout.activity_put_on_record;
    }

    @Override
    public void initPresenter() {
        putOnRecordP = new PutOnRecordP(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so the activity stops receiving BtmapEvent
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(BtmapEvent event) {
        // Runs on the main thread because it updates a view. Setting qianming1 marks the signature
        // as new, so submit sends the shown image as Base64 rather than the saved id.
        qianming1 = event.getName();
        GlideUtil.loadImage(this, event.getBitmap(), linepathFieldVerification);
    }

    @Override
    public void initView() {
        // Receives stringList, the list that commit rebuilds and that tv_image_delete trims before
        // telling this adapter to refresh.
        addImageAdater = new AddImageAdater(stringList);
        // Both five-entry lists are sized here because later code only calls set on them by index,
        // and ArrayList.set throws for an index past the current size.
        picFileName = new ArrayList<>();
        picFileName.add("");
        picFileName.add("");
        picFileName.add("");
        picFileName.add("");
        picFileName.add("");
        stringIsBase64List = new ArrayList<>();
        stringIsBase64List.add(false);
        stringIsBase64List.add(false);
        stringIsBase64List.add(false);
        stringIsBase64List.add(false);
        stringIsBase64List.add(false);
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("住房信息");
        mListXiang = new ArrayList<>();
        // This activity is the town spinner's listener, so picking a town refills mListCun through
        // onItemSelected.
        xiangAdater = new SpinnerAllAdater(this, mListXiang);
        spCountry.setAdapter(xiangAdater);
        spCountry.setOnItemSelectedListener(this);

        mListCun = new ArrayList<>();
        cunAdater = new SpinnerAllAdater(this, mListCun);
        spVillage.setAdapter(cunAdater);

        fid = getIntent().getStringExtra("fid");


        initSpinnerData();

        // In edit mode the button reads 修改 and the form is locked. The town list is filled later
        // from getFidChaxunDataSuccess, because matching the saved town needs getJiandangDataFid.
        // A new record fills the towns at once and preselects MyApplication's ids.
        if (!TextUtils.isEmpty(fid)) {
            tvCommit.setText("修改");
            putOnRecordP.getFidData(fid);
            disView(false);
        } else {
            getAllXiangSuccess();
        }
        // The dialog is built once here. The photo cases build it again only if it is still null.
        if (amendAvatarDialog == null) {
            amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
        }
    }

    private void initSpinnerData() {

    }

    /**
     * Sets enabled on every listed field and photo control from b. False locks the form for
     * viewing, and true unlocks it when 修改 is tapped. The checkboxes also get clickable set.
     * linepathFieldVerification is left out, so it stays tappable while the form is locked and
     * then opens the saved signature.
     */
    private void disView(boolean b) {
        etName.setEnabled(b);
        etIDcard.setEnabled(b);
        etNumber.setEnabled(b);
        spPovertyAlleviation.setEnabled(b);
        spCountry.setEnabled(b);
        spVillage.setEnabled(b);
        etGroup.setEnabled(b);
        sp_pingkunleixin.setEnabled(b);
        spHomeInfo.setEnabled(b);

        spXiangbuzu.setEnabled(b);
        spXiangbuzu2.setEnabled(b);
        spWufanggaizhao.setEnabled(b);
        spChaijiu.setEnabled(b);
        spFuken.setEnabled(b);


        etArea.setEnabled(b);
        spHousingStructure.setEnabled(b);
        spLayerNumber.setEnabled(b);
        spWc.setEnabled(b);

        sp_zhufanganquanbaozhang.setEnabled(b);


        imagePaizhao1.setEnabled(b);
        imageShanchu1.setEnabled(b);
        imagePaizhao2.setEnabled(b);
        imageShanchu2.setEnabled(b);
        imagePaizhao3.setEnabled(b);
        imageShanchu3.setEnabled(b);
        imagePaizhao4.setEnabled(b);
        imageShanchu4.setEnabled(b);
        imagePaizhao5.setEnabled(b);
        imageShanchu5.setEnabled(b);

        spNoHousingSecurity.setEnabled(b);

        linear_jianyi1.setEnabled(b);
        linear_jianyi2.setEnabled(b);
        linear_jianyi3.setEnabled(b);
        checkbox1.setEnabled(b);
        checkbox2.setEnabled(b);
        checkbox3.setEnabled(b);
        checkbox1.setClickable(b);
        checkbox2.setClickable(b);
        checkbox3.setClickable(b);

        spGaizhaotiaojian.setEnabled(b);
        sp_shifouxuyaoweixianjianding.setEnabled(b);
        sp_shifoukongxinfang.setEnabled(b);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Walks the view tree depth-first. Spinner and ListView are ViewGroups, so they are caught
     * before the recursion and their own children are not visited. CheckBox is a Button subclass
     * and lands in the Button branch. Plain TextViews and ImageViews are left unchanged.
     */
    public static void disableSubControls(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                if (v instanceof Spinner) {
                    v.setClickable(false);
                    v.setEnabled(false);
                    LogUtils.d("A Spinner is unabled");
                } else if (v instanceof ListView) {
                    v.setClickable(false);
                    v.setEnabled(false);
                    LogUtils.d("A ListView is unabled");
                } else {
                    disableSubControls((ViewGroup) v);
                }
            } else {
                if (v instanceof EditText) {
                    v.setEnabled(false);
                    v.setClickable(false);
                    LogUtils.d("A EditText is unabled");
                } else if (v instanceof Button) {
                    v.setEnabled(false);
                    LogUtils.d("A Button is unabled");
                } else if (v instanceof LinearLayout) {
                    v.setEnabled(false);
                    LogUtils.d("A LinearLayout is unabled");
                }
            }
        }
    }

    /**
     * Mirror of disableSubControls with the same branches and order, turning enabled and, for
     * Spinner, ListView and EditText, clickable back on.
     */
    public static void startControls(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                if (v instanceof Spinner) {
                    v.setClickable(true);
                    v.setEnabled(true);
                    LogUtils.d("A Spinner is abled");
                } else if (v instanceof ListView) {
                    v.setClickable(true);
                    v.setEnabled(true);
                    LogUtils.d("A ListView is abled");
                } else {
                    startControls((ViewGroup) v);
                }
            } else {
                if (v instanceof EditText) {
                    v.setEnabled(true);
                    v.setClickable(true);
                    LogUtils.d("A EditText is abled");
                } else if (v instanceof Button) {
                    v.setEnabled(true);
                    LogUtils.d("A Button is abled");
                } else if (v instanceof LinearLayout) {
                    v.setEnabled(true);
                    LogUtils.d("A Button is abled");
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Position 1 hides the house sections and gives spNoHousingSecurity the choices from
        // R.array.number_two2. Position 2 shows the sections and loads R.array.number_62. Position
        // 0 changes nothing. Replacing the adapter drops the earlier selection, so in edit mode
        // the saved choice is applied again afterwards.
        spHomeInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    linear_fangwuzhangkuang.setVisibility(View.GONE);
                    linear_fangwuzhangkuang2.setVisibility(View.GONE);
                    rela_shifoukongxinfang.setVisibility(View.GONE);

                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                            PutOnRecordActivity.this, R.array.number_two2, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spNoHousingSecurity.setAdapter(adapter);
                    if (getJiandangDataFid != null) {
                        spNoHousingSecurity.setSelection(0);
                    }

                    // All three boxes are cleared first. With no loaded record, or a saved
                    // proposal outside 1 to 3, none stays checked; otherwise the matching box
                    // alone is checked.
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(false);
                    if (getJiandangDataFid != null) {
                        if (getJiandangDataFid.getProposal() == 1) {
                            checkbox1.setChecked(true);
                            checkbox2.setChecked(false);
                            checkbox3.setChecked(false);
                        }
                        if (getJiandangDataFid.getProposal() == 2) {
                            checkbox1.setChecked(false);
                            checkbox2.setChecked(true);
                            checkbox3.setChecked(false);
                        }
                        if (getJiandangDataFid.getProposal() == 3) {
                            checkbox1.setChecked(false);
                            checkbox2.setChecked(false);
                            checkbox3.setChecked(true);
                        }
                    }
                } else if (position == 2) {
                    linear_fangwuzhangkuang.setVisibility(View.VISIBLE);
                    linear_fangwuzhangkuang2.setVisibility(View.VISIBLE);
                    rela_shifoukongxinfang.setVisibility(View.VISIBLE);
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                            PutOnRecordActivity.this, R.array.number_62, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spNoHousingSecurity.setAdapter(adapter);
                    if (getJiandangDataFid != null) {
                        // A saved house situation of 1 selects entry 0 of the new list, and any
                        // other value selects entry 1.
                        int statu = getJiandangDataFid.getHouseSituation();
                        if (statu == 1) {
                            spNoHousingSecurity.setSelection(0);
                        } else {
                            spNoHousingSecurity.setSelection(1);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 1 shows spXiangbuzu2 and picks sections by its current item text. Position 2
        // hides spXiangbuzu2 with INVISIBLE, which keeps its space, and hides both sections.
        // Position 0 changes nothing.
        spXiangbuzu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {//是
                    spXiangbuzu2.setVisibility(View.VISIBLE);
                    // Compares item text, so these strings have to match the spinner's entries
                    // exactly. Text matching none of the three leaves both sections as they were.
                    if (spXiangbuzu2.getSelectedItem().equals("危房改造")) {
                        linear_yidichaiqianfuken.setVisibility(View.GONE);
                        linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
                    } else if (spXiangbuzu2.getSelectedItem().equals("异地搬迁")) {
                        linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                        linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.GONE);
                    } else if (spXiangbuzu2.getSelectedItem().equals("其他")) {
                        linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                        linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
                    }
                } else if (position == 2) {//否
                    spXiangbuzu2.setVisibility(View.INVISIBLE);
                    linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.GONE);
                    linear_yidichaiqianfuken.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Positions follow the existing note. Any other position, including 0 and 3, shows both
        // sections unless spXiangbuzu reads 否, in which case visibility is left as it was.
        spXiangbuzu2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //0请选择，1危房改造2异地搬迁3异地搬迁+危房改造
                if (position == 1) {//危房改造
                    linear_yidichaiqianfuken.setVisibility(View.GONE);
                    linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
                } else if (position == 2) {//异地搬迁
                    linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                    linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.GONE);
                } else if (!spXiangbuzu.getSelectedItem().equals("否")) {
                    linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                    linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Positions 1 and 3 hide linear_fangwuweixianyuan and linear_baozhangqingkuang, and any
        // other position, including 0, shows both. Commit uses the same split to decide whether
        // photos 3 and 4 are required, and sends proposal only while linear_baozhangqingkuang is
        // visible.
        sp_zhufanganquanbaozhang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1 || position == 3) {

                    linear_fangwuweixianyuan.setVisibility(View.GONE);
                    linear_baozhangqingkuang.setVisibility(View.GONE);
                } else {
                    linear_baozhangqingkuang.setVisibility(View.VISIBLE);
                    linear_fangwuweixianyuan.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each selection first shows all three option rows. 无房 then hides the second row and
        // unchecks its box, and C级 hides the third and unchecks it, so a hidden option is never
        // left checked for submit.
        spNoHousingSecurity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                linear_jianyi1.setVisibility(View.VISIBLE);
                linear_jianyi2.setVisibility(View.VISIBLE);
                linear_jianyi3.setVisibility(View.VISIBLE);
                String pro = (String) parent.getItemAtPosition(position);
                if (pro.equals("无房")) {
                    linear_jianyi2.setVisibility(View.GONE);
                    checkbox2.setChecked(false);
                } else if (pro.equals("C级")) {
                    checkbox3.setChecked(false);
                    linear_jianyi3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 2 hides linear_shifouxuyaoweixianjianding, and any other position shows it
        // again.
        spGaizhaotiaojian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                if (position == 2) {
                    linear_shifouxuyaoweixianjianding.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Photo payload for submit, rebuilt on each commit to exactly five entries in slot order. Each
     * entry is a saved id, Base64 image data or an empty string.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Flags parallel to stringList: true where the entry is Base64 image data rather than an id or
     * a blank. Only the update path sends them.
     */
    List<Boolean> stringIsBase64List = new ArrayList<>();

    @OnClick({R.id.tv_image_pull, R.id.tv_image_delete, R.id.image_back, R.id.linear_jianyi1, R.id.linear_jianyi2, R.id.linear_jianyi3, R.id.checkbox1, R.id.checkbox2,
            R.id.checkbox3, R.id.linepath_field_verification, R.id.tv_commit, R.id.image_paizhao_1, R.id.image_paizhao_2, R.id.image_paizhao_3, R.id.image_paizhao_4,
            R.id.image_paizhao_5, R.id.image_shanchu1, R.id.image_shanchu2, R.id.image_shanchu3, R.id.image_shanchu4, R.id.image_shanchu5, R.id.image_chemianmianzhao,
            R.id.image_fangwuweixian, R.id.image_fangwuweixian2, R.id.image_wczhao, R.id.image_zhengmianzhao, R.id.image_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A row and its checkbox act the same, so the three boxes behave like radio buttons
            // and exactly one ends up checked. Options 1 and 2 show the follow-up rows, and option
            // 3 hides them.
            case R.id.linear_jianyi1:
            case R.id.checkbox1://按1
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                real_weifanggaizao.setVisibility(View.VISIBLE);
                break;

            case R.id.linear_jianyi2:
            case R.id.checkbox2://按2
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                checkbox3.setChecked(false);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                real_weifanggaizao.setVisibility(View.VISIBLE);
                break;

            case R.id.linear_jianyi3:
            case R.id.checkbox3://按3
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                checkbox3.setChecked(true);
                linear_shifouxuyaoweixianjianding.setVisibility(View.GONE);
                real_weifanggaizao.setVisibility(View.GONE);
                break;
            case R.id.image_back:
                finish();
                break;
            // While the label reads 修改, a tap opens the saved signature image by subfolder plus
            // name. Otherwise it opens the signature screen with 2. A signature delivered as a
            // BtmapEvent is stored by onUserEvent.
            case R.id.linepath_field_verification://点击图片查看大图//签名
                if (tvCommit.getText().toString().equals("修改")) {
                    UIHelper.toPhotoDetailActivity(PutOnRecordActivity.this, getJiandangDataFid.getVerifyPic().getSubFolder() + getJiandangDataFid.getVerifyPic().getPicName());
                } else {
                    UIHelper.toAutographActivity(PutOnRecordActivity.this, 2);
                }
                break;
            case R.id.tv_commit://提交
            {

                Log.i("jll", " imageFangwuweixian.getVisibility() " + (imageFangwuweixian.getVisibility() == View.VISIBLE) + "---" + (spWufanggaizhao.getVisibility() == View.VISIBLE));

                //如果不是提交，就变成能编辑的状态，自动改为提交
                if (!TextUtils.isEmpty(fid) && tvCommit.getText().equals("修改")) {
                    // In edit mode the first tap only relabels the button 提交 and unlocks the form,
                    // and the next tap validates and submits. getXiangSuccess reads this label to
                    // decide whether to keep the saved village.
                    tvCommit.setText("提交");
                    disView(true);
                    return;
                }
                // Checks run top to bottom and stop at the first failure with a toast, so each tap
                // reports one problem. For every spinner, position 0 is the placeholder and counts
                // as not chosen.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show(this, "请输入户主姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIDcard.getText().toString())) {
                    ToastUtils.show(this, "请输入身份证号码");
                    return;
                }
                // Only the length is checked: the id number must have exactly 18 characters, with
                // no check of its format.
                if (etIDcard.getText().toString().length() != 18) {
                    ToastUtils.show(this, "请输入18位身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    ToastUtils.show(this, "请输入家庭人口");
                    return;
                }
                if (spPovertyAlleviation.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择是否贫困村");
                    return;
                }
                // The town and village checks rely on the blank entry at index 0 of mListXiang and
                // mListCun, which onItemSelected and getXiangSuccess always put first.
                if (spCountry.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择所属(乡)镇");
                    return;
                }
                if (spVillage.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择所属村");
                    return;
                }
                if (TextUtils.isEmpty(etGroup.getText().toString())) {
                    ToastUtils.show(this, "请选择地址组信息");
                    return;
                }
                if (sp_pingkunleixin.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择贫困类型");
                    return;
                }
                if (spHomeInfo.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择房屋信息");
                    return;
                }
                if (sp_zhufanganquanbaozhang.getSelectedItemPosition() == 0) {
                    ToastUtils.show(this, "请选择住房安全保障情况");
                    return;
                }
                // The house detail checks apply only when spHomeInfo is at position 2. At position
                // 1 these fields are hidden, and they are blanked before sending.
                if (spHomeInfo.getSelectedItemPosition() == 2) {


                    if (sp_shifoukongxinfang.getSelectedItemPosition() == 0) {
                        ToastUtils.show(this, "请选择是否是空心房");
                        return;
                    }
                    // spXiangbuzu at position 1 requires a choice in spXiangbuzu2, and each of its
                    // positions needs other spinners. Position 1 needs spWufanggaizhao, position 2
                    // needs spChaijiu and spFuken, and position 3 needs all three. spXiangbuzu at
                    // position 2 skips them.
                    if (spXiangbuzu.getSelectedItemPosition() == 0) {
                        ToastUtils.show(this, "请选择是否享政府建房补助");
                        return;
                    } else if (spXiangbuzu.getSelectedItemPosition() == 1) {//享政府建房补助
                        if (spXiangbuzu2.getSelectedItemPosition() == 0) {
                            ToastUtils.show(this, "请选择政府建房补助");
                            return;
                        } else if (spXiangbuzu2.getSelectedItemPosition() == 1) {//危房改造

                            if (spWufanggaizhao.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择危房改造旧房拆除情况");
                                return;
                            }
                        } else if (spXiangbuzu2.getSelectedItemPosition() == 2) {//异地搬迁

                            if (spChaijiu.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择拆旧情况");
                                return;
                            }
                            if (spFuken.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择复垦情况");
                                return;
                            }
                        } else if (spXiangbuzu2.getSelectedItemPosition() == 3) {//异地搬迁 + 危房改造
                            if (spWufanggaizhao.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择危房改造旧房拆除情况");
                                return;
                            }

                            if (spChaijiu.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择拆旧情况");
                                return;
                            }
                            if (spFuken.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择复垦情况");
                                return;
                            }
                        }
                    }


                    if (TextUtils.isEmpty(etArea.getText().toString())) {
                        ToastUtils.show(this, "请输入建筑面积");
                        return;
                    }
                    if (spHousingStructure.getSelectedItemPosition() == 0) {
                        ToastUtils.show(this, "请选择房屋结构");
                        return;
                    }
                    if (spLayerNumber.getSelectedItemPosition() == 0) {
                        ToastUtils.show(this, "请选择层数");
                        return;
                    }
                    if (spWc.getSelectedItemPosition() == 0) {
                        ToastUtils.show(this, "请选择厕所状态");
                        return;
                    }
                    // A photo counts as present when it has a local path or a saved id. Security
                    // positions 1 and 3 require photos 1, 2 and 5, and any other position also
                    // requires photos 3 and 4, matching which rows the listener shows.
                    if (sp_zhufanganquanbaozhang.getSelectedItemPosition() == 1 || sp_zhufanganquanbaozhang.getSelectedItemPosition() == 3) {
                        if (TextUtils.isEmpty(urlTu1) && TextUtils.isEmpty(pid1)) {
                            ToastUtils.show(this, "请上传正面照");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu2) && TextUtils.isEmpty(pid2)) {
                            ToastUtils.show(this, "请上传侧面照");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu5) && TextUtils.isEmpty(pid5)) {
                            ToastUtils.show(this, "请上传厕所照");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(urlTu1) && TextUtils.isEmpty(pid1)) {
                            ToastUtils.show(this, "请上传正面照");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu2) && TextUtils.isEmpty(pid2)) {
                            ToastUtils.show(this, "请上传侧面照");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu3) && TextUtils.isEmpty(pid3)) {
                            ToastUtils.show(this, "请上传第一张危险源");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu4) && TextUtils.isEmpty(pid4)) {
                            ToastUtils.show(this, "请上传第二张危险源");
                            return;
                        }
                        if (TextUtils.isEmpty(urlTu5) && TextUtils.isEmpty(pid5)) {
                            ToastUtils.show(this, "请上传厕所照");
                            return;
                        }
                    }
                }

                //////////住房安全保障 无保障
                if (sp_zhufanganquanbaozhang.getSelectedItem().equals("无保障")) {
                    // These checks apply only when the security spinner's item text is 无保障. A
                    // situation and one checked option are then required. Unless option 3 is
                    // checked, the renovation question must be answered, and answering it at
                    // position 1 also requires the appraisal spinner.
                    if (spNoHousingSecurity.getSelectedItem().equals("请选择")) {
                        ToastUtils.show(this, "请选择住房无安全保障情况");
                        return;
                    }
                    if (!checkbox1.isChecked() && !checkbox2.isChecked() && !checkbox3.isChecked()) {
                        ToastUtils.show(this, "请选择现场人员查看确认");
                        return;
                    }
                    if (!checkbox3.isChecked()) {
                        if (spGaizhaotiaojian.getSelectedItemPosition() == 0) {
                            ToastUtils.show(this, "请选择是否符合农村危房改造认定条件");
                            return;
                        }
                        if (spGaizhaotiaojian.getSelectedItemPosition() == 1) {

                            if (sp_shifouxuyaoweixianjianding.getSelectedItemPosition() == 0) {
                                ToastUtils.show(this, "请选择是否需要房屋危险鉴定");
                                return;
                            }
                        }
                    }
                }

                // Either a new signature (qianming1) or a saved one (pidQianming) satisfies this
                // check.
                if (TextUtils.isEmpty(qianming1) && TextUtils.isEmpty(pidQianming)) {
                    ToastUtils.show(PutOnRecordActivity.this, "请现场人员查看确认签名");
                    return;
                }
                ////////提交上传
                int spNoHousingSecurityInt = 0;
                // Maps the situation text to a code: C级 gives 1, D级 2 and 无房 3, and anything else,
                // such as the placeholder, stays 0.
                if (spNoHousingSecurity.getSelectedItem().equals("C级")) {
                    spNoHousingSecurityInt = 1;
                } else if (spNoHousingSecurity.getSelectedItem().equals("D级")) {
                    spNoHousingSecurityInt = 2;
                } else if (spNoHousingSecurity.getSelectedItem().equals("无房")) {
                    spNoHousingSecurityInt = 3;
                }

                // Later checks overwrite earlier ones, but the click handler keeps at most one box
                // checked, so select ends up 0 to 3. Example: with only checkbox2 checked, select
                // is 2.
                int select = 0;
                if (checkbox1.isChecked()) {
                    select = 1;
                }
                if (checkbox2.isChecked()) {
                    select = 2;
                }
                if (checkbox3.isChecked()) {
                    select = 3;
                }
                //正面照
                stringList.clear();
                // Each slot adds exactly one entry: the saved id if there is one, else the shown
                // image as Base64 if a path is set, else an empty string. The image comes from the
                // view's drawing cache, so the picture as drawn in the ImageView is sent, not the
                // original file. The flag is reset first, so a slot sent by id is never marked as
                // Base64.
                stringIsBase64List.set(0, false);
                if (!TextUtils.isEmpty(pid1)) {
                    stringList.add(pid1);
                } else {
                    if (!TextUtils.isEmpty(urlTu1)) {
                        imageZhengmianzhao.setDrawingCacheEnabled(true);
                        Bitmap bitmap1 = Bitmap.createBitmap(imageZhengmianzhao.getDrawingCache());
                        imageZhengmianzhao.setDrawingCacheEnabled(false);
                        stringIsBase64List.set(0, true);
                        stringList.add(bitmapToBase64(bitmap1));
                    } else {
                        stringList.add("");
                    }

                }
                //侧面照
                stringIsBase64List.set(1, false);
                // Same rule for slot 2, at index 1 of both lists.
                if (!TextUtils.isEmpty(pid2)) {
                    stringList.add(pid2);
                } else {
                    if (!TextUtils.isEmpty(urlTu2)) {
                        stringIsBase64List.set(1, true);
                        imageChemianmianzhao.setDrawingCacheEnabled(true);
                        Bitmap bitmap2 = Bitmap.createBitmap(imageChemianmianzhao.getDrawingCache());
                        imageChemianmianzhao.setDrawingCacheEnabled(false);
                        stringList.add(bitmapToBase64(bitmap2));
                    } else {
                        stringList.add("");
                    }

                }

                //危房
                stringIsBase64List.set(2, false);
                // Same rule for slot 3, at index 2.
                if (!TextUtils.isEmpty(pid3)) {
                    stringList.add(pid3);
                } else {
                    if (!TextUtils.isEmpty(urlTu3)) {
                        stringIsBase64List.set(2, true);
                        imageFangwuweixian.setDrawingCacheEnabled(true);
                        Bitmap bitmap3 = Bitmap.createBitmap(imageFangwuweixian.getDrawingCache());
                        imageFangwuweixian.setDrawingCacheEnabled(false);

                        stringList.add(bitmapToBase64(bitmap3));
                    } else {
                        stringList.add("");
                    }

                }
                //危房
                stringIsBase64List.set(3, false);
                // Same rule for slot 4, at index 3.
                if (!TextUtils.isEmpty(pid4)) {
                    stringList.add(pid4);
                } else {
                    if (!TextUtils.isEmpty(urlTu4)) {
                        stringIsBase64List.set(3, true);
                        imageFangwuweixian2.setDrawingCacheEnabled(true);
                        Bitmap bitmap4 = Bitmap.createBitmap(imageFangwuweixian2.getDrawingCache());
                        imageFangwuweixian2.setDrawingCacheEnabled(false);

                        stringList.add(bitmapToBase64(bitmap4));
                    } else {
                        stringList.add("");
                    }

                }
                //厕所
                stringIsBase64List.set(4, false);
                // Same rule for slot 5, at index 4.
                if (!TextUtils.isEmpty(pid5)) {
                    stringList.add(pid5);
                } else {
                    if (!TextUtils.isEmpty(urlTu5)) {
                        stringIsBase64List.set(4, true);
                        imageWczhao.setDrawingCacheEnabled(true);
                        Bitmap bitmap5 = Bitmap.createBitmap(imageWczhao.getDrawingCache());
                        imageWczhao.setDrawingCacheEnabled(false);

                        stringList.add(bitmapToBase64(bitmap5));
                    } else {
                        stringList.add("");
                    }
                }

                // When the house item is 无房, all photo entries are dropped and replaced by five
                // blanks, so the list keeps its five positions.
                if (spHomeInfo.getSelectedItem().equals("无房")) {
                    stringList.clear();
                    stringList.add("");
                    stringList.add("");
                    stringList.add("");
                    stringList.add("");
                    stringList.add("");
                }

                // Outside 无保障, the entries for slots 3 and 4 are blanked even if images were
                // attached, so only photos 1, 2 and 5 carry data.
                if (!sp_zhufanganquanbaozhang.getSelectedItem().equals("无保障")) {
                    stringList.set(2, "");
                    stringList.set(3, "");
                }


                // A new signature is sent as Base64 from the shown image. Otherwise the saved id
                // is sent, and the earlier check has already stopped submit when both are empty.
                String base64qianming = "";
                if (!TextUtils.isEmpty(qianming1)) {
                    //签名
                    linepathFieldVerification.setDrawingCacheEnabled(true);
                    Bitmap bitmap5 = Bitmap.createBitmap(linepathFieldVerification.getDrawingCache());
                    linepathFieldVerification.setDrawingCacheEnabled(false);

                    base64qianming = bitmapToBase64(bitmap5);
                } else {
                    if (!TextUtils.isEmpty(pidQianming)) {
                        base64qianming = pidQianming;
                    }
                }
                //贫困还是不贫困，
                String poor = (spPovertyAlleviation.getSelectedItemPosition() == 1) + "";
                //乡镇id
                String townID = mListXiang.get(spCountry.getSelectedItemPosition()).getId() + "";
                //村的ID
                String villageID = mListCun.get(spVillage.getSelectedItemPosition()).getId() + "";
                //地址组信息
                String villageGroup = etGroup.getText().toString();
                // Fields go out as strings. Yes/no spinners become "true" or "false" from a single
                // position, and the others send their raw position. Example: spWufanggaizhao at
                // position 2 gives dismantle "true", while 0 or 1 gives "false", and
                // getFidChaxunDataSuccess maps back with isDismantle ? 2 : 1. Town and village ids
                // come from the lists by spinner position.
                String povertyType = sp_pingkunleixin.getSelectedItemPosition() + "";
                String housing = spHomeInfo.getSelectedItemPosition() + "";
                String subsidy = (spXiangbuzu.getSelectedItemPosition() == 1) + "";
                String subsidyOption = spXiangbuzu2.getSelectedItemPosition() + "";
                String dismantle = (spWufanggaizhao.getSelectedItemPosition() == 2) + "";
                String dismantleOld = spChaijiu.getSelectedItemPosition() + "";
                String reclaim = (spFuken.getSelectedItemPosition() == 2) + "";
                String area = etArea.getText().toString();
                String structure = "" + spHousingStructure.getSelectedItemPosition();
                String layer = spLayerNumber.getSelectedItemPosition() + "";
                String toilet = spWc.getSelectedItemPosition() + "";
                String guarantee = sp_zhufanganquanbaozhang.getSelectedItemPosition() + "";
                String houseSituation = spNoHousingSecurityInt + "";
                String proposal = "";
                // proposal is filled only while linear_baozhangqingkuang is visible, which the
                // security listener ties to positions other than 1 and 3.
                if (linear_baozhangqingkuang.getVisibility() == View.VISIBLE) {
                    proposal = select + "";
                }
                String recognition = (spGaizhaotiaojian.getSelectedItemPosition() == 1) + "";
                String appraisal = (sp_shifouxuyaoweixianjianding.getSelectedItemPosition() == 2) + "";

                String isHouseState = (sp_shifoukongxinfang.getSelectedItemPosition() == 1) + "";


                // From here, fields that don't apply are blanked in this order. housing "1" clears
                // all house details, including subsidy, which then reads "" rather than "false".
                if (housing.equals("1")) {
                    isHouseState = "";
                    subsidy = "";
                    subsidyOption = "";
                    dismantle = "";
                    dismantleOld = "";
                    reclaim = "";
                    area = "";
                    structure = "";
                    layer = "";
                    toilet = "";
                }

                //安全保障

                if (guarantee.equals("1") || guarantee.equals("3")) {
                    houseSituation = "";
                    proposal = "";
                    recognition = "";
                    appraisal = "";
                }
                //享受政府建房补助
                if (subsidy.equals("false")) {
                    // No subsidy clears every subsidy detail. When housing was "1", subsidy is ""
                    // and these were already blank.
                    subsidyOption = "";
                    dismantle = "";
                    dismantleOld = "";
                    reclaim = "";
                }

                // Example: subsidyOption "2" keeps dismantleOld and reclaim but blanks dismantle,
                // "1" does the reverse, and "3" keeps all three.
                if (subsidyOption.equals("2")) {//异地搬迁
                    dismantle = "";
                } else if (subsidyOption.equals("1")) {//危房改造
                    dismantleOld = "";
                    reclaim = "";
                }
                // A "false" recognition makes the appraisal answer moot. Because the security rule
                // may already have set recognition to "", this fires only when the answer really
                // was no.
                if (recognition.equals("false")) {
                    appraisal = "";
                }

                // Proposal "3" clears both answers, matching the click handler hiding those rows
                // for option 3. Example: guarantee "2", proposal "3" and recognition "true" end
                // with recognition and appraisal both empty.
                if (proposal.equals("3")) {
                    recognition = "";
                    appraisal = "";
                }


                // New records go through comQianming. Edits also pass fid, the Base64 flags and
                // whether the signature is new, so the presenter can tell fresh data from kept
                // ids. Both calls pass 0 and stringList.size(), which is 5 on every path above.
                if (TextUtils.isEmpty(fid)) {//未提交状态
                    putOnRecordP.comQianming(stringList, picFileName, 0, stringList.size(), etName.getText().toString(),
                            etIDcard.getText().toString(), etNumber.getText().toString(), poor,
                            townID, villageID, villageGroup, povertyType,
                            housing,
                            subsidy, subsidyOption, dismantle, dismantleOld,
                            reclaim, area, structure, layer, toilet,
                            guarantee, houseSituation, proposal, recognition, appraisal, base64qianming, isHouseState);
                } else {//已经提交  修改状态
                    putOnRecordP.comUpdateQianming(fid, stringIsBase64List, stringList, picFileName, 0, stringList.size(), etName.getText().toString(),
                            etIDcard.getText().toString(), etNumber.getText().toString(), poor,
                            townID, villageID, villageGroup, povertyType,
                            housing,
                            subsidy, subsidyOption, dismantle, dismantleOld,
                            reclaim, area, structure, layer, toilet,
                            guarantee, houseSituation, proposal, recognition, appraisal, base64qianming, isHouseState, !TextUtils.isEmpty(qianming1));
                }

                // Stays disabled until the presenter calls PutOnRecordSuccess or
                // PutOnRecordFailure, so a second tap can't start another submit in the meantime.
                tvCommit.setEnabled(false);
            }
            break;

            case R.id.image_paizhao_1://拍照
                // The slot is set before the dialog opens, because the result arrives later in
                // onActivityResult, which reads only selectPaizhao to pick the slot. The listener
                // is replaced on each tap, so the single dialog always serves the slot tapped
                // last.
                selectPaizhao = 1;
                if (amendAvatarDialog == null) {
                    amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
                }
                amendAvatarDialog.setAmendAvatarDialogOnClickListener(new AmendAvatarDialog.AmendAvatarDialogOnClickListener() {
                    @Override
                    public void takingPictures() {
                        // The timestamp gives each shot a new file, so a retake doesn't write to
                        // the path of an earlier shot.
                        zhao1 = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                        startPhoto(zhao1);
                    }

                    @Override
                    public void fromPhotoSelect() {
                        // A gallery pick returns through REQUEST_Picture, and the slot again comes
                        // from selectPaizhao.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_Picture);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                amendAvatarDialog.show();
                break;

            case R.id.image_paizhao_2://侧面照
                // Same flow as slot 1, using zhao2.
                selectPaizhao = 2;
                if (amendAvatarDialog == null) {
                    amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
                }
                amendAvatarDialog.setAmendAvatarDialogOnClickListener(new AmendAvatarDialog.AmendAvatarDialogOnClickListener() {
                    @Override
                    public void takingPictures() {
                        zhao2 = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                        startPhoto(zhao2);
                    }

                    @Override
                    public void fromPhotoSelect() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_Picture);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                amendAvatarDialog.show();
                break;
            case R.id.image_paizhao_3:
                // Same flow as slot 1, using zhao3.
                selectPaizhao = 3;
                if (amendAvatarDialog == null) {
                    amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
                }
                amendAvatarDialog.setAmendAvatarDialogOnClickListener(new AmendAvatarDialog.AmendAvatarDialogOnClickListener() {
                    @Override
                    public void takingPictures() {
                        zhao3 = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                        startPhoto(zhao3);
                    }

                    @Override
                    public void fromPhotoSelect() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_Picture);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                amendAvatarDialog.show();
                break;
            case R.id.image_paizhao_4:
                // Same flow as slot 1, using zhao4.
                selectPaizhao = 4;
                if (amendAvatarDialog == null) {
                    amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
                }
                amendAvatarDialog.setAmendAvatarDialogOnClickListener(new AmendAvatarDialog.AmendAvatarDialogOnClickListener() {
                    @Override
                    public void takingPictures() {
                        zhao4 = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                        startPhoto(zhao4);
                    }

                    @Override
                    public void fromPhotoSelect() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_Picture);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                amendAvatarDialog.show();
                break;
            case R.id.image_paizhao_5://厕所照
                // Same flow as slot 1, using zhao5.
                selectPaizhao = 5;
                if (amendAvatarDialog == null) {
                    amendAvatarDialog = new AmendAvatarDialog(this, R.style.my_dialog);
                }
                amendAvatarDialog.setAmendAvatarDialogOnClickListener(new AmendAvatarDialog.AmendAvatarDialogOnClickListener() {
                    @Override
                    public void takingPictures() {
                        zhao5 = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                        startPhoto(zhao5);
                    }

                    @Override
                    public void fromPhotoSelect() {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, REQUEST_Picture);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                amendAvatarDialog.show();
                break;

            // The slot's stored id, path and shown image are cleared, so the slot counts as empty:
            // nothing is sent for it and the photo checks ask for it again.
            case R.id.image_shanchu1://正面照
                urlTu1 = "";
                imageZhengmianzhao.setImageDrawable(null);
                pid1 = "";
                break;
            case R.id.image_shanchu2://侧面照
                urlTu2 = "";
                pid2 = "";
                imageChemianmianzhao.setImageDrawable(null);
                break;
            case R.id.image_shanchu3:
                urlTu3 = "";
                pid3 = "";
                imageFangwuweixian.setImageDrawable(null);
                break;
            case R.id.image_shanchu4:
                urlTu4 = "";
                pid4 = "";
                imageFangwuweixian2.setImageDrawable(null);
                break;
            case R.id.image_shanchu5:
                urlTu5 = "";
                pid5 = "";
                imageWczhao.setImageDrawable(null);
                break;

            // Closes the screen, as the back arrow does.
            case R.id.image_delete:
                finish();
                break;

            case R.id.image_chemianmianzhao://侧面照
                // Opens a full view only when the slot has something to show. A saved photo passes
                // its server path and a new one its local path.
                if (!TextUtils.isEmpty(urlTu2)) {
                    UIHelper.toPhotoDetailActivity(this, urlTu2);
                }
                break;
            case R.id.image_fangwuweixian:
                if (!TextUtils.isEmpty(urlTu3)) {
                    UIHelper.toPhotoDetailActivity(this, urlTu3);
                }
                break;
            case R.id.image_fangwuweixian2:
                if (!TextUtils.isEmpty(urlTu4)) {
                    UIHelper.toPhotoDetailActivity(this, urlTu4);
                }
                break;
            case R.id.image_wczhao:
                if (!TextUtils.isEmpty(urlTu5)) {
                    UIHelper.toPhotoDetailActivity(this, urlTu5);
                }
                break;
            case R.id.image_zhengmianzhao:
                if (!TextUtils.isEmpty(urlTu1)) {
                    UIHelper.toPhotoDetailActivity(this, urlTu1);
                }
                break;
            case R.id.tv_image_pull://拉照片
                // Starts a capture into a fresh timestamped file in the cache folder without
                // choosing a slot. onActivityResult replaces mFileName with the slot path whenever
                // selectPaizhao is 1 to 5.
                Intent intentPull = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File dir = new File(FileUtil.takePhotoCachePath);
                // mkdirs creates the cache folder and any missing parents before the file is made.
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                mFileName = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png";
                File file = new File(mFileName);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Uri imageUri = Uri.fromFile(file);
                intentPull.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intentPull.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intentPull, REQUEST_CAMERA);
                break;
            case R.id.tv_image_delete:
                // Removes the last entry only when the list has one, then tells the adapter to
                // redraw.
                if (stringList.size() > 0) {
                    stringList.remove(stringList.size() - 1);
                    addImageAdater.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Same capture setup as the pull button, but for a given slot path. It makes sure the folder
     * and an empty file exist, then asks the camera to write there under REQUEST_CAMERA. A failed
     * createNewFile is only logged, and the camera is started anyway.
     */
    private void startPhoto(String photoPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(FileUtil.takePhotoCachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //拍摄后的照片文件

        File file = new File(photoPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri imageUri = Uri.fromFile(file);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void PutOnRecordSuccess() {
        // Re-enables the button that was disabled at submit, then closes the screen.
        tvCommit.setEnabled(true);
        finish();
    }

    @Override
    public void PutOnRecordFailure() {
        // Re-enables the button so the user can submit again; the form keeps what was entered.
        tvCommit.setEnabled(true);
    }

    @Override
    public void getAllXiangSuccess(GetXiangData getXiangData) {
    }

    /**
     * Rebuilds the town list from MyApplication's list with a blank first entry. It then selects
     * the record's town in edit mode, or MyApplication.getBelongTownID() otherwise. The matching
     * town's children fill the village list at once. With no match, pos stays 0, the placeholder.
     * Any exception during matching is swallowed and leaves the selection unset.
     */
    public void getAllXiangSuccess() {
        mListXiang.clear();

        List<GetAllXiangData.ListBean> chilList = MyApplication.getInstance().getChilList();
        mListXiang.add(new GetAllXiangData.ListBean());
        mListXiang.addAll(chilList);

        xiangAdater.setData(mListXiang);
        spCountry.setAdapter(xiangAdater);

        if (!TextUtils.isEmpty(fid)) {
            try {
                int pos = 0;
                for (int i = 0; i < mListXiang.size(); i++) {
                    // The record's town is matched through getTown().getFid(). The last matching
                    // entry decides pos, and getXiangSuccess runs for each match.
                    if (mListXiang.get(i).getId() == getJiandangDataFid.getTown().getFid()) {
                        pos = i;
                        getXiangSuccess(mListXiang.get(pos).getChilList());
                    }
                }
                // A changed selection also reaches onItemSelected, which refills the village list
                // from the same town.
                spCountry.setSelection(pos, true);
            } catch (Exception e) {

            }
        } else {
            try {
                int pos = 0;
                int xiang = MyApplication.getInstance().getBelongTownID();
                for (int i = 0; i < mListXiang.size(); i++) {
                    if (mListXiang.get(i).getId() == xiang) {
                        pos = i;
                        getXiangSuccess(mListXiang.get(pos).getChilList());
                    }
                }
                spCountry.setSelection(pos, true);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void getAllXiangFailure() {

    }

    @Override
    public void getXiangSuccess(GetXiangData getXiangData) {
    }

    /**
     * Fills the village spinner with a blank first entry plus the given children, then picks a
     * village. In edit mode it uses the record's village, unless the label already reads 提交 (after
     * 修改 was tapped), in which case it uses the placeholder. For a new record it uses
     * MyApplication's village id. No match leaves position 0.
     */
    public void getXiangSuccess(List<GetAllXiangData.ListBean> chilList) {
        mListCun.clear();
        mListCun.add(new GetAllXiangData.ListBean());
        mListCun.addAll(chilList);
        cunAdater.setData(mListCun);
        /////////默认先选择自己乡镇，村//////
        if (!TextUtils.isEmpty(fid)) {//有值
            try {
                int pos = 0;
                for (int i = 0; i < mListCun.size(); i++) {
                    if (mListCun.get(i).getId() == getJiandangDataFid.getVillage().getFid()) {
                        pos = i;
                    }
                }
                if (tvCommit.getText().toString().equals("提交")) {
                    spVillage.setSelection(0, true);
                } else {
                    spVillage.setSelection(pos, true);
                }
            } catch (Exception e) {

            }
        } else {
            try {
                int pos = 0;
                int cun = MyApplication.getInstance().getVillageId();
                for (int i = 0; i < mListCun.size(); i++) {
                    if (mListCun.get(i).getId() == cun) {
                        pos = i;
                    }
                }
                spVillage.setSelection(pos, true);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void getXiangFailure() {
    }


    /**
     * Copies the loaded record into the form. The record is stored first because
     * getAllXiangSuccess, getXiangSuccess and the spHomeInfo listener read it. Each field is set
     * in its own try, so one failing value leaves only that field unset.
     */
    @Override
    public void getFidChaxunDataSuccess(GetJiandangDataFid getJiandangDataFid) {
        this.getJiandangDataFid = getJiandangDataFid;
        //成功
        etName.setText("" + getJiandangDataFid.getUserName());
        etIDcard.setText("" + getJiandangDataFid.getIdcard());
        etNumber.setText("" + getJiandangDataFid.getNumber());

        try {
            // Booleans map back to the positions submit reads: isPoor true gives 1 and false gives
            // 2, matching poor = position 1.
            spPovertyAlleviation.setSelection(getJiandangDataFid.isPoor() ? 1 : 2);
        } catch (Exception e) {

        }
        //村乡镇
        getAllXiangSuccess();

        try {
            etGroup.setText("" + getJiandangDataFid.getVillageGroup());
        } catch (Exception e) {

        }
        try {
            // Numeric values are used directly as spinner positions, the reverse of submit sending
            // the position itself.
            sp_pingkunleixin.setSelection(getJiandangDataFid.getPovertyType());
        } catch (Exception e) {

        }
        try {
            spHomeInfo.setSelection(getJiandangDataFid.getHousing());
        } catch (Exception e) {

        }
        try {
            // True selects 1 and false 2, matching subsidy = position 1 on submit.
            spXiangbuzu.setSelection(getJiandangDataFid.isSubsidy() ? 1 : 2);
        } catch (Exception e) {

        }
        try {
            spXiangbuzu2.setSelection(getJiandangDataFid.getSubsidyOption());
        } catch (Exception e) {

        }
        try {
            // The mapping is reversed here: dismantle is sent as position 2, so true selects 2 and
            // false 1. spFuken below works the same way.
            spWufanggaizhao.setSelection(getJiandangDataFid.isDismantle() ? 2 : 1);
        } catch (Exception e) {

        }
        try {
            spChaijiu.setSelection(getJiandangDataFid.getDismantleOld());
        } catch (Exception e) {

        }
        try {
            spFuken.setSelection(getJiandangDataFid.isReclaim() ? 2 : 1);
        } catch (Exception e) {

        }
        try {
            etArea.setText("" + getJiandangDataFid.getArea());
        } catch (Exception e) {

        }
        try {
            spHousingStructure.setSelection(getJiandangDataFid.getStructure());
        } catch (Exception e) {

        }
        try {
            spLayerNumber.setSelection(getJiandangDataFid.getLayer());
        } catch (Exception e) {

        }
        try {
            spWc.setSelection(getJiandangDataFid.getToilet());
        } catch (Exception e) {

        }

        try {
            sp_zhufanganquanbaozhang.setSelection(getJiandangDataFid.getGuarantee());
        } catch (Exception e) {

        }
        //五张照片
        for (int i = 0; i < getJiandangDataFid.getHousepictures().size(); i++) {
            // Each saved picture goes to the slot named by its ptype, 1 to 5, storing its server
            // path and its id, and any other ptype is ignored. A later picture with the same ptype
            // replaces an earlier one. Keeping the id means submit sends the id unless the photo
            // is replaced.
            int type = getJiandangDataFid.getHousepictures().get(i).getPtype();
            String url = getJiandangDataFid.getHousepictures().get(i).getSubFolder() + getJiandangDataFid.getHousepictures().get(i).getPicName();
            if (type == 1) {//正面照
                urlTu1 = url;
                pid1 = "" + getJiandangDataFid.getHousepictures().get(i).getPid();
                GlideUtil.loadImage(this, url, imageZhengmianzhao);
            } else if (type == 2) {//侧面照
                urlTu2 = url;
                pid2 = "" + getJiandangDataFid.getHousepictures().get(i).getPid();
                GlideUtil.loadImage(this, url, imageChemianmianzhao);
            } else if (type == 3) {//危险点1
                urlTu3 = url;
                pid3 = "" + getJiandangDataFid.getHousepictures().get(i).getPid();
                GlideUtil.loadImage(this, url, imageFangwuweixian);
            } else if (type == 4) {//危险点2
                urlTu4 = url;
                pid4 = "" + getJiandangDataFid.getHousepictures().get(i).getPid();
                GlideUtil.loadImage(this, url, imageFangwuweixian2);
            } else if (type == 5) {//厕所照片
                urlTu5 = url;
                pid5 = "" + getJiandangDataFid.getHousepictures().get(i).getPid();
                GlideUtil.loadImage(this, url, imageWczhao);
            }
        }
        try {
            // Restores the proposal checkbox and the rows the click handler would show. For 1 and
            // 2 the appraisal row is hidden again when spGaizhaotiaojian is at position 2, the
            // same rule as its listener.
            if (getJiandangDataFid.getProposal() == 1) {
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox3.setChecked(false);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                real_weifanggaizao.setVisibility(View.VISIBLE);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                if (spGaizhaotiaojian.getSelectedItemPosition() == 2) {
                    linear_shifouxuyaoweixianjianding.setVisibility(View.GONE);
                }
            } else if (getJiandangDataFid.getProposal() == 2) {
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                checkbox3.setChecked(false);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                real_weifanggaizao.setVisibility(View.VISIBLE);
                linear_shifouxuyaoweixianjianding.setVisibility(View.VISIBLE);
                if (spGaizhaotiaojian.getSelectedItemPosition() == 2) {
                    linear_shifouxuyaoweixianjianding.setVisibility(View.GONE);
                }
            } else if (getJiandangDataFid.getProposal() == 3) {
                checkbox1.setChecked(false);
                checkbox2.setChecked(false);
                checkbox3.setChecked(true);
                linear_shifouxuyaoweixianjianding.setVisibility(View.GONE);
                real_weifanggaizao.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        try {
            // True selects 1 and false 2, matching recognition = position 1. Appraisal below is
            // reversed, matching appraisal = position 2.
            spGaizhaotiaojian.setSelection(getJiandangDataFid.isRecognition() ? 1 : 2);
        } catch (Exception e) {

        }
        try {
            sp_shifouxuyaoweixianjianding.setSelection(getJiandangDataFid.isAppraisal() ? 2 : 1);
        } catch (Exception e) {

        }
        ///签名

        pidQianming = "" + getJiandangDataFid.getVerifyPic().getPid();
        // The saved signature id lets submit pass without a new drawing, and the image is shown
        // from its server path.
        GlideUtil.loadImage(this, getJiandangDataFid.getVerifyPic().getSubFolder() + getJiandangDataFid.getVerifyPic().getPicName(), linepathFieldVerification);


        // Repeats the spHomeInfo listener's section visibility and adapter swap directly from the
        // restored position, without the checkbox restore.
        if (spHomeInfo.getSelectedItemPosition() == 1) {
            linear_fangwuzhangkuang.setVisibility(View.GONE);
            linear_fangwuzhangkuang2.setVisibility(View.GONE);
            rela_shifoukongxinfang.setVisibility(View.GONE);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    PutOnRecordActivity.this, R.array.number_two2, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spNoHousingSecurity.setAdapter(adapter);

        } else if (spHomeInfo.getSelectedItemPosition() == 2) {
            linear_fangwuzhangkuang.setVisibility(View.VISIBLE);
            linear_fangwuzhangkuang2.setVisibility(View.VISIBLE);
            rela_shifoukongxinfang.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    PutOnRecordActivity.this, R.array.number_62, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spNoHousingSecurity.setAdapter(adapter);

        }

        try {
            // True selects 1 and false 2, matching isHouseState = position 1 on submit.
            sp_shifoukongxinfang.setSelection(getJiandangDataFid.isHouseState() ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets subsidy visibility from the restored position: 1 shows spXiangbuzu2 and both
        // sections, and 2 hides them.
        if (spXiangbuzu.getSelectedItemPosition() == 1) {
            spXiangbuzu2.setVisibility(View.VISIBLE);
            linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
            linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
        } else if (spXiangbuzu.getSelectedItemPosition() == 2) {
            spXiangbuzu2.setVisibility(View.INVISIBLE);
            linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.GONE);
            linear_yidichaiqianfuken.setVisibility(View.GONE);
        }

        // Unless subsidy is at position 2, narrows the sections by spXiangbuzu2 as its listener
        // does: 1 and 2 show one section each and anything else shows both. It then applies the
        // security spinner's show and hide rule.
        if (spXiangbuzu.getSelectedItemPosition() != 2) {

            if (spXiangbuzu2.getSelectedItemPosition() == 1) {
                linear_yidichaiqianfuken.setVisibility(View.GONE);
                linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
            } else if (spXiangbuzu2.getSelectedItemPosition() == 2) {
                linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.GONE);
            } else {
                linear_yidichaiqianfuken.setVisibility(View.VISIBLE);
                linear_fangwugaizhaojiufangchaichuqingkuang.setVisibility(View.VISIBLE);
            }

            if (sp_zhufanganquanbaozhang.getSelectedItemPosition() == 1 || sp_zhufanganquanbaozhang.getSelectedItemPosition() == 3) {

                linear_fangwuweixianyuan.setVisibility(View.GONE);
                linear_baozhangqingkuang.setVisibility(View.GONE);
            } else {
                linear_baozhangqingkuang.setVisibility(View.VISIBLE);
                linear_fangwuweixianyuan.setVisibility(View.VISIBLE);
            }
        }

        // All three option rows are shown, then spNoHousingSecurity at position 1 hides the first
        // row and at position 3 hides the third.
        linear_jianyi1.setVisibility(View.VISIBLE);
        linear_jianyi2.setVisibility(View.VISIBLE);
        linear_jianyi3.setVisibility(View.VISIBLE);
        if (spNoHousingSecurity.getSelectedItemPosition() == 1) {
            linear_jianyi1.setVisibility(View.GONE);
        } else if (spNoHousingSecurity.getSelectedItemPosition() == 3) {
            linear_jianyi3.setVisibility(View.GONE);
        }


        // Finally selects the situation. Housing 1 gives entry 0. Otherwise a saved situation of 1
        // gives entry 0 and any other value entry 1.
        try {
            if (getJiandangDataFid.getHousing() == 1) {
                spNoHousingSecurity.setSelection(0);
            } else {
                int statu = getJiandangDataFid.getHouseSituation();
                if (statu == 1) {
                    spNoHousingSecurity.setSelection(0);
                } else {
                    spNoHousingSecurity.setSelection(1);
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Decodes Base64 with the default flags and builds a bitmap from the bytes. BitmapFactory
     * returns null when the bytes are not an image, and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void getFidChaxunDataFailure() {

    }

    /**
     * Town spinner listener. A real town loads its children as the villages. The placeholder at 0
     * leaves only the blank village, so the village check on submit fails until a town is chosen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
        if (position != 0) {
            getXiangSuccess(mListXiang.get(position).getChilList());
        } else {
            mListCun.clear();
            mListCun.add(new GetAllXiangData.ListBean());
            cunAdater.setData(mListCun);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        String updateFilePath = FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".jpg";

        File file = new File(updateFilePath);
        if (file.exists()) {
            file.delete();
        }
        mUriFile = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriFile);
        // return-data为true时，会直接返回bitmap数据，但是大图裁剪时会出现问题，推荐下面为false时的方式
        intent.putExtra("return-data", false);
        startActivityForResult(intent, REQUEST_cropPhoto);
    }

    /**
     * Resolves a picked URI to a file path through its DATA column and copies the file into the
     * cache folder under a timestamped .png name. mFileName ends up as whatever copyFile returns.
     * A null URI changes only mUriFile.
     */
    public void chooseAlbumResult(Intent data) {
        mUriFile = data.getData();
        if (mUriFile != null) {
            Cursor cursor = getContentResolver().query(mUriFile, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            cursor.moveToFirst();
            mFileName = cursor.getString(0);
            cursor.close();
            mFileName = FileUtil.copyFile(mFileName, FileUtil.takePhotoCachePath + System.currentTimeMillis() + ".png");
            LogUtils.e(mFileName);
        }
    }

    /**
     * Routes camera, gallery and crop results to the slot in selectPaizhao. A camera or gallery
     * image sets the slot's urlTu path and clears its pid, so submit encodes the new image instead
     * of sending the old id. The KITKAT requirement covers the DocumentsContract calls.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //拍照之后获取图片路径
            case REQUEST_CAMERA: {
                // Only RESULT_OK uses the file; a cancelled shot clears mFileName and leaves the
                // slot unchanged. The path is the slot's zhao field, because the camera writes to
                // the EXTRA_OUTPUT file and returns no path.
                if (resultCode == Activity.RESULT_OK) {
                    //图片路径
                    switch (selectPaizhao) {
                        case 1:
                            mFileName = zhao1;
                            break;
                        case 2:
                            mFileName = zhao2;
                            break;
                        case 3:
                            mFileName = zhao3;
                            break;
                        case 4:
                            mFileName = zhao4;
                            break;
                        case 5:
                            mFileName = zhao5;
                            break;
                    }
                    // Example: after tapping slot 3 and taking a shot, urlTu3 becomes zhao3, pid3
                    // becomes empty, and the image loads into imageFangwuweixian.
                    switch (selectPaizhao) {
                        case 1:
                            urlTu1 = mFileName;
                            pid1 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageZhengmianzhao);
                            break;
                        case 2:
                            urlTu2 = mFileName;
                            pid2 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageChemianmianzhao);
                            break;
                        case 3:
                            urlTu3 = mFileName;
                            pid3 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian);
                            break;
                        case 4:
                            urlTu4 = mFileName;
                            pid4 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian2);
                            break;
                        case 5:
                            urlTu5 = mFileName;
                            pid5 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageWczhao);
                            break;
                    }
                    mFileName.substring(mFileName.lastIndexOf("/") + 1, mFileName.length());
                    // A camera shot records no file name for its slot; the pull-photo button's shot
                    // (no slot tapped yet) has none.
                    if (selectPaizhao > 0) {
                        picFileName.set(selectPaizhao - 1, "");
                    }
                } else {
                    mFileName = "";
                }
                LogUtils.e(mFileName);
                break;
            }
            case REQUEST_Picture:// 选择图片
                // Turns the picked URI into a file path according to its kind. A media document is
                // looked up by its _ID, a downloads document by its public download entry, and a
                // content URI by its DATA column. A file URI gives its path directly.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    mFileName = "";
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        // 如果是document类型的uri，则通过document id处理
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // Example: document id image:42 splits to 42, and the selection
                            // becomes _id=42.
                            String id = docId.split(":")[1]; // 解析出数字格式的id
                            String selection = MediaStore.Images.Media._ID + "=" + id;
                            mFileName = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && TextUtils.isDigitsOnly(docId)) {
                            // Only a plain-number document id is looked up, as it is parsed with
                            // Long.valueOf.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            mFileName = getImagePath(contentUri, null);
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // 如果是content类型的uri，则使用普通方式处理
                        mFileName = getImagePath(uri, null);
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        // 如果是file类型的uri，直接获取图片路径即可
                        mFileName = uri.getPath();
                    }
                    // A pick whose path can't be found leaves the slot as it was.
                    if (TextUtils.isEmpty(mFileName)) {
                        break;
                    }
                    // Example: /sdcard/DCIM/a.jpg gives fileName a.jpg, which is stored in
                    // picFileName at the slot's index.
                    int slashIndex = mFileName.lastIndexOf("/");
                    String fileName = mFileName.substring(slashIndex + 1, mFileName.length());
                    switch (selectPaizhao) {
                        case 1:
                            urlTu1 = mFileName;
                            pid1 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageZhengmianzhao);
                            break;
                        case 2:
                            urlTu2 = mFileName;
                            pid2 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageChemianmianzhao);
                            break;
                        case 3:
                            urlTu3 = mFileName;
                            pid3 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian);
                            break;
                        case 4:
                            urlTu4 = mFileName;
                            pid4 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian2);
                            break;
                        case 5:
                            urlTu5 = mFileName;
                            pid5 = "";
                            GlideUtil.loadImage(mContext, mFileName, imageWczhao);
                            break;
                    }

                    picFileName.set(selectPaizhao - 1, fileName);
                } else {
                    mFileName = "";
                }
                break;
            case REQUEST_cropPhoto:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Reads the crop output back from mUriFile: a content URI through its DATA
                        // column, and anything else by its path. Only the slot's image view is
                        // updated, not urlTu or pid. Any exception clears mFileName and leaves the
                        // view as it was.
                        if (mUriFile != null && ("content").equals(mUriFile.getScheme())) {
                            Cursor cursor = getContentResolver().query(mUriFile,
                                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                            cursor.moveToFirst();
                            mFileName = cursor.getString(0);
                            cursor.close();
                        } else {
                            mFileName = mUriFile.getPath();
                        }
                        switch (selectPaizhao) {
                            case 1:
                                GlideUtil.loadImage(mContext, mFileName, imageZhengmianzhao);
                                break;
                            case 2:
                                GlideUtil.loadImage(mContext, mFileName, imageChemianmianzhao);
                                break;
                            case 3:
                                GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian);
                                break;
                            case 4:
                                GlideUtil.loadImage(mContext, mFileName, imageFangwuweixian2);
                                break;
                            case 5:
                                GlideUtil.loadImage(mContext, mFileName, imageWczhao);
                                break;
                        }
                    } catch (Exception e) {
                        mFileName = "";
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }
        // Passed on after the local handling, so the base class also receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通过uri和selection来获取真实的图片路径
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * bitmap转base64字符
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
