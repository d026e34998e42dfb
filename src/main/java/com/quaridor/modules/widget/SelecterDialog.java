/*
 * Filter dialog with two linked spinners and two text fields. The caller fills the first spinner
 * through setXiangDataAll, and each selection in it is reported through onClickXiang so the caller
 * can load the matching second list with setCunData. Both fill methods preselect the entry whose
 * id equals an id held by MyApplication. Confirm hands the entered texts and both spinner
 * positions to the listener, and either button closes the dialog.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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

import java.util.List;

public class SelecterDialog extends BaseDialog implements AdapterView.OnItemSelectedListener {
    SelecterP selecterP;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.sp_suosuxiang)
    Spinner spSuosuxiang;
    private List<GetXiangData.ListBean> mListXiang;
    private SpinnerAllAdater xiangAdater;
    @BindView(R.id.sp_suosucun)
    Spinner spSuosucun;
    private SpinnerAllAdater cunAdater;
    private List<GetXiangData.ListBean> mListCun;

    @BindView(R.id.et_idCar)
    EditText et_idCar;

    @BindView(R.id.et_name)
    EditText et_name;

    private HintDialogOnClickListener listener;

    private String hintCancel = "取消";
    private String hintConfirm = "确定";
    /**
     * When true, the cancel button is hidden; only the boolean-taking constructor sets it.
     */
    private boolean isVisCancle;
    private boolean isFirst;

    public SelecterDialog(@NonNull Context context) {
        super(context);
    }

    public SelecterDialog(@NonNull Context context, @NonNull int themeResId) {
        super(context, themeResId);
    }

    public SelecterDialog(@NonNull Context context, @NonNull int themeResId, String hintCancel, String hintConfirm) {
        super(context, themeResId);
        this.hintCancel = hintCancel;
        this.hintConfirm = hintConfirm;
    }

    public SelecterDialog(@NonNull Context context, @NonNull int themeResId, boolean isvisCancle, String hintConfirm) {
        super(context, themeResId);
        this.hintConfirm = hintConfirm;
        this.isVisCancle = isvisCancle;
    }

    public SelecterDialog(@NonNull Context context, @NonNull boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getContentResId() {
        return R.layout.dialog_selecter;
    }

    @Override
    public void initView() {
        tvCancel.setText(hintCancel);
        tvConfirm.setText(hintConfirm);
        tvCancel.setVisibility(isVisCancle ? View.GONE : View.VISIBLE);

        // Only the first spinner reports selections; the second spinner's choice is read only when
        // confirm is pressed.
        spSuosuxiang.setOnItemSelectedListener(this);

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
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
                    // Spinner positions are 0-based indexes into the lists last supplied by
                    // setXiangDataAll and setCunData, not ids; the text fields are passed as
                    // typed, possibly empty.
                    listener.confirm(et_idCar.getText().toString(), spSuosuxiang.getSelectedItemPosition(), spSuosucun.getSelectedItemPosition(), et_name.getText().toString());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setHintDialogOnClickListener(HintDialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the 0-based index of the new choice in the first spinner; selections made in
        // code by setXiangDataAll also arrive here.
        listener.onClickXiang(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public interface HintDialogOnClickListener {
        void cancel();

        void confirm(String idCar, int XiangId, int CunId, String name);

        void onClickXiang(int pos);
    }

    public void setXiangData(List<GetXiangData.ListBean> mListXiang) {
    }

    /**
     * Replaces the second spinner's list without preselecting anything; it uses bound views, so it
     * must run after the views are bound.
     */
    public void setCunData(List<GetAllXiangData.ListBean> mListCun) {
        isFirst = false;
        cunAdater = new SpinnerAllAdater(tvCancel.getContext(), mListCun);
        spSuosucun.setAdapter(cunAdater);
    }

    /**
     * Replaces the second spinner's list, then selects the entry whose id equals MyApplication's
     * village id.
     */
    public void setCunData(List<GetAllXiangData.ListBean> mListCun, int postion) {
        cunAdater = new SpinnerAllAdater(tvCancel.getContext(), mListCun);
        spSuosucun.setAdapter(cunAdater);
        isFirst = true;
        try {
            int cun = MyApplication.getInstance().getVillageId();
            int pos = 0;
            // There is no break, so with duplicate ids the last match wins; with no match, pos
            // stays 0 and the first entry is selected.
            for (int i = 0; i < mListCun.size(); i++) {
                if (mListCun.get(i).getId() == cun) {
                    pos = i;
                }
            }
            // Any exception in this block is swallowed, leaving the new list shown without the
            // preselection.
            spSuosucun.setSelection(pos, true);

        }catch (Exception e){
        }


    }

    /**
     * Fills the first spinner; for the entry whose id equals MyApplication's belong-town id, it
     * also fills the second spinner with that entry's child list before selecting the match.
     */
    public void setXiangDataAll(List<GetAllXiangData.ListBean> chilList) {
        xiangAdater = new SpinnerAllAdater(tvCancel.getContext(), chilList);
        spSuosuxiang.setAdapter(xiangAdater);
        try {
            int xiang = MyApplication.getInstance().getBelongTownID();
            int pos = 0;
            for (int i = 0; i < chilList.size(); i++) {
                if (chilList.get(i).getId() == xiang) {
                    pos = i;
                    // This runs inside the loop for each match, so the second spinner is filled
                    // before the first spinner's selection is applied; with no match, the second
                    // spinner is left unchanged.
                    setCunData(chilList.get(pos).getChilList(), MyApplication.getInstance().getVillageId());
                }
            }
            // A change of selection here is reported through onItemSelected, just like a user
            // pick.
            spSuosuxiang.setSelection(pos, true);
        }catch (Exception e){
        }

    }
}
