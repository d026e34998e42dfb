/*
 * Confirmation dialog with a title, a message and cancel/confirm buttons. Constructors store the
 * texts, initView copies them into the bound views, and a tap on either button notifies an
 * optional HintDialogOnClickListener and closes the dialog. The title and button labels have
 * defaults, while the message starts null, so a dialog built without a message shows no message
 * line.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseDialog;

public class HintDialog extends BaseDialog{
    @BindView(R.id.tv_hint_title)
    TextView tvHintTitle;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private HintDialogOnClickListener listener;

    private String hintTitle = "提示";
    private String hintContent;

    /**
     * The constructor taking isvisCancle does not set this field, so it keeps this default cancel
     * label.
     */
    private String hintCancel = "取消";
    private String hintConfirm = "确定";
    /**
     * When true, the cancel button is hidden and only confirm remains; it stays false unless the
     * boolean-taking constructor sets it.
     */
    private boolean isVisCancle;

    public HintDialog(@NonNull Context context) { super(context); }

    public HintDialog(@NonNull Context context, @NonNull int themeResId) { super(context, themeResId); }

    public HintDialog(@NonNull Context context, @NonNull int themeResId,String hintTitle,String hintContent,String hintCancel,String hintConfirm) {
        super(context, themeResId);
        this.hintTitle = hintTitle;
        this.hintContent = hintContent;
        this.hintCancel = hintCancel;
        this.hintConfirm = hintConfirm;
    }

    public HintDialog(@NonNull Context context, @NonNull int themeResId,String hintTitle,String hintContent,boolean isvisCancle,String hintConfirm) {
        super(context, themeResId);
        this.hintTitle = hintTitle;
        this.hintContent = hintContent;
        this.hintConfirm = hintConfirm;
        this.isVisCancle = isvisCancle;
    }

    public HintDialog(@NonNull Context context, @NonNull boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) { super(context, cancelable, cancelListener); }

    @Override
    public int getContentResId() {
        return R.layout.dialog_hint;
    }

    @Override
    public void initView() {
        if(TextUtils.isEmpty(hintContent))tvHintContent.setVisibility(View.GONE);
        if(TextUtils.isEmpty(hintTitle))tvHintTitle.setVisibility(View.GONE);
        tvHintTitle.setText(hintTitle);
        tvHintContent.setText(hintContent);
        tvCancel.setText(hintCancel);
        tvConfirm.setText(hintConfirm);
        // A true flag hides cancel: for example, new HintDialog(ctx, theme, title, msg, true,
        // label) shows only the confirm button.
        tvCancel.setVisibility(isVisCancle?View.GONE:View.VISIBLE);
    }

    @Override
    public void initListener() {

    }

    /**
     * If a listener is set it is notified before the dialog dismisses itself; with no listener,
     * the tap just closes the dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener!=null){
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener!=null){
                    listener.confirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setHintDialogOnClickListener(HintDialogOnClickListener listener){
      this.listener = listener;
    }

    public interface HintDialogOnClickListener{
        void cancel();
        void confirm();
    };
}
