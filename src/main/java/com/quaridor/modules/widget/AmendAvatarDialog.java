/*
 * Bottom-anchored dialog offering three choices: take a picture, pick from photos, or cancel. A
 * single click handler routes each button to the matching method of an optional
 * AmendAvatarDialogOnClickListener and then closes the dialog. The caller only needs to set the
 * listener and show the dialog; the empty initView and initListener leave all wiring to the
 * annotated click handler.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseDialog;

public class AmendAvatarDialog extends BaseDialog{
    private Context context;
    private AmendAvatarDialogOnClickListener listener;
    @BindView(R.id.tv_taking_pictures)
    TextView tvTakingPictures;
    @BindView(R.id.tv_from_photo_select)
    TextView tvFromPhotoSelect;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public AmendAvatarDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AmendAvatarDialog(@NonNull Context context, @NonNull int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AmendAvatarDialog(@NonNull Context context, @NonNull boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public int getContentResId() {
        return R.layout.dialog_amend_avatar;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }



    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing; with no
     * listener set, a tap only closes the dialog.
     */
    @OnClick({R.id.tv_taking_pictures, R.id.tv_from_photo_select, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_taking_pictures:
                if (listener !=null) {
                    listener.takingPictures();
                }
                dismiss();
                break;
            case R.id.tv_from_photo_select:
                if (listener !=null) {
                    listener.fromPhotoSelect();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener !=null) {
                    listener.cancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Gravity is set on the window before super.show(), so the dialog is already placed at the
        // bottom of the screen when it appears.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    public void setAmendAvatarDialogOnClickListener(AmendAvatarDialogOnClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the button choice: one method is called per tap, and the dialog closes right after
     * it returns.
     */
    public interface AmendAvatarDialogOnClickListener{

        void takingPictures();
        void fromPhotoSelect();
        void cancel();

    }
}
