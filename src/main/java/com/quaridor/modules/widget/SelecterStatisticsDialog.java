/*
 * Collects a statistics filter (typed ID text, a township spinner, a village spinner and a picked
 * date) and reports it through a HintDialogOnClickListener. initView sets the button labels and
 * listens only to the township spinner, whose selections are forwarded to listener.onClickXiang so
 * the host can answer with setCunData. setXiangDataAll fills the township spinner, preselects the
 * application's stored township and loads that township's villages. Confirm hands over the ID
 * text, both spinner positions and the date string, then dismisses. The listener must be set
 * before the township spinner reports a selection, because onItemSelected calls it without a null
 * check.
 */
package com.quaridor.modules.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.adapter.SpinnerAllAdater;
import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.base.BaseDialog;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.model.GetXiangData;
import com.quaridor.modules.presenter.SelecterP;

import java.util.Calendar;
import java.util.List;

public class SelecterStatisticsDialog extends BaseDialog implements AdapterView.OnItemSelectedListener {
    SelecterP selecterP;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_idCar)
    EditText et_idCar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.sp_suosuxiang)
    Spinner spSuosuxiang;
    @BindView(R.id.sp_suosucun)
    Spinner spSuosucun;
    @BindView(R.id.tv_data)
    TextView tv_data;
    /**
     * Written only by the date picker callback and read by confirm, as zero-padded year-month-day
     * text.
     */
    private String date;

    private String hintCancel = "取消";
    private String hintConfirm = "确定";
    /**
     * When true, initView sets the cancel button to GONE; the default false keeps it visible.
     */
    private boolean isVisCancle;

    private HintDialogOnClickListener listener;

    private List<GetXiangData.ListBean> mListXiang;
    private List<GetXiangData.ListBean> mListCun;
    private SpinnerAllAdater xiangAdater;
    private SpinnerAllAdater cunAdater;
    private boolean isFirst;

    public SelecterStatisticsDialog(@NonNull Context context) {
        super(context);
    }

    public SelecterStatisticsDialog(@NonNull Context context, @NonNull int themeResId) {
        super(context, themeResId);
    }


    public SelecterStatisticsDialog(@NonNull Context context, @NonNull int themeResId,
                                    String hintCancel, String hintConfirm) {
        super(context, themeResId);
        this.hintCancel = hintCancel;
        this.hintConfirm = hintConfirm;
    }

    /**
     * The cancel label keeps its default text here; only the confirm label and cancel visibility
     * are set.
     */
    public SelecterStatisticsDialog(@NonNull Context context, @NonNull int themeResId, boolean isvisCancle,
                                    String hintConfirm) {
        super(context, themeResId);
        this.hintConfirm = hintConfirm;
        this.isVisCancle = isvisCancle;
    }

    public SelecterStatisticsDialog(@NonNull Context context, @NonNull boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getContentResId() {
        return R.layout.dialog_statistics_selecter;
    }

    @Override
    public void initView() {

        tvCancel.setText(hintCancel);
        tvConfirm.setText(hintConfirm);
        // A true flag hides cancel, so the dialog can then only be closed through confirm or the
        // framework's own cancel paths.
        tvCancel.setVisibility(isVisCancle ? View.GONE : View.VISIBLE);


        // Only township changes are reported live; the village spinner is read just once, at
        // confirm time.
        spSuosuxiang.setOnItemSelectedListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * Cancel and confirm both call the listener first and then dismiss; the date view opens a
     * picker and leaves the dialog open.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:


                if (listener != null) {


                    // Positions, not ids, are passed, so the host must index the same lists it
                    // supplied to the adapters.
                    listener.confirm(et_idCar.getText().toString(), spSuosuxiang.getSelectedItemPosition(),
                            spSuosucun.getSelectedItemPosition(), date);
                }
                dismiss();

                break;
            case R.id.tv_data:
                //初始化日期为当天
                //一个封装绝大部分关于日期信息的类
                Calendar c = Calendar.getInstance();
                // The picker opens on today's date; Calendar.MONTH and the picker both count
                // months from 0.
                DatePickerDialog tpd = new DatePickerDialog(tv_data.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String days;

                        // Months and days below 10 get a leading zero, so monthOfYear 2 with
                        // dayOfMonth 5 gives text ending in -03-05.
                        if (monthOfYear + 1 < 10) {
                            if (dayOfMonth < 10) {
                                days = new StringBuffer().append(year).append("-").append("0").
                                        append(monthOfYear + 1).append("-").append("0").append(dayOfMonth).toString();
                            } else {
                                days = new StringBuffer().append(year).append("-").append("0").
                                        append(monthOfYear + 1).append("-").append(dayOfMonth).toString();
                            }
                        } else {


                            // Months 10 to 12 need no padding, so only the day is checked here.
                            if (dayOfMonth < 10) {
                                days = new StringBuffer().append(year).append("-").
                                        append(monthOfYear + 1).append("-").append("0").append(dayOfMonth).toString();
                            } else {
                                days = new StringBuffer().append(year).append("-").
                                        append(monthOfYear + 1).append("-").append(dayOfMonth).toString();
                            }

                        }


                        // date stays null until a date is picked, so confirm can pass a null date.
                        date = days;

                        // The view shows exactly the string that confirm will pass on.
                        tv_data.setText(days);


                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                tpd.show();
                break;

        }
    }

    /**
     * 设置dialog监听事件
     *
     * @param listener listener
     */
    public void setHintDialogOnClickListener(HintDialogOnClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The listener is called with no null check, so it must be set before any township
        // selection is reported.
        listener.onClickXiang(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The host implements these callbacks: onClickXiang for township changes, confirm for the
     * final filter and cancel for the cancel button.
     */
    public interface HintDialogOnClickListener {
        void onClickXiang(int position);

        void confirm(String idCarStr, int xiangPosition, int cunPosition, String date);

        void cancel();
    }

    /**
     * Replaces the village adapter without choosing a selection, so the spinner shows its first
     * entry.
     */
    public void setCunData(List<GetAllXiangData.ListBean> mListCun) {

        isFirst = false;
        cunAdater = new SpinnerAllAdater(tvCancel.getContext(), mListCun);
        spSuosucun.setAdapter(cunAdater);

    }

    /**
     * Fills the village spinner and selects the entry whose id equals the application's stored
     * village id; if several match, the last one wins, and none leaves position 0.
     */
    public void setCunData(List<GetAllXiangData.ListBean> mListCun, int postion) {


        cunAdater = new SpinnerAllAdater(tvCancel.getContext(), mListCun);
        spSuosucun.setAdapter(cunAdater);

        // Any exception raised while looking up or selecting is swallowed, leaving the new adapter
        // in place with its default selection.
        try {
            int pos = 0;
            int cun = MyApplication.getInstance().getVillageId();
            for (int i = 0; i < mListCun.size(); i++) {
                if (mListCun.get(i).getId() == cun) {
                    pos = i;
                }
            }
            spSuosucun.setSelection(pos, true);
        } catch (Exception e) {

        }
    }

    /**
     * The stored township id is matched against each entry the same way, falling back to position
     * 0 when nothing matches.
     */
    public void setXiangDataAll(List<GetAllXiangData.ListBean> chilList) {

        xiangAdater = new SpinnerAllAdater(tvCancel.getContext(), chilList);
        spSuosuxiang.setAdapter(xiangAdater);
        try {
            int pos = 0;
            int xiang = MyApplication.getInstance().getBelongTownID();
            for (int i = 0; i < chilList.size(); i++) {
                if (chilList.get(i).getId() == xiang) {
                    pos = i;
                    // For a matching township, its child list becomes the village list,
                    // preselecting the stored village.
                    setCunData(chilList.get(pos).getChilList(),MyApplication.getInstance().getVillageId());
                }
            }
            // A change of township selection reaches onItemSelected, which forwards the position
            // to the listener.
            spSuosuxiang.setSelection(pos, true);
        } catch (Exception e) {

        }
    }

}
