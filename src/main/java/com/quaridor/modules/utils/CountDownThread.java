/*
 * Counts down with a CountDownTimer and relays each tick, as whole remaining seconds, and the
 * finish to a listener through a Handler. Nothing is relayed once the given Activity is finishing.
 * A listener must be set before the first tick, because handleMessage calls it without a null
 * check.
 */
package com.quaridor.modules.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 定时器倒计时相关
 */
public class CountDownThread extends CountDownTimer {
    private static final String TAG = CountDownThread.class.getSimpleName();
    private OnCountDownTimeListener listener;
    private Activity activity;

    public CountDownThread(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public interface OnCountDownTimeListener {
        void getCountDownTime(int time);
        void timeOver();
    }

    public void setOnCountDownTimeListener(OnCountDownTimeListener listener){
        this.listener = listener;
    }
    /**
     * 倒计时剩余的时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if(!activity.isFinishing()){
            Message msg = new Message();
            msg.what =1;
            // The cast applies before the division, so 59800 ms becomes 59, truncated rather than
            // rounded.
            msg.arg1 = (int)millisUntilFinished/1000;
            mHandler.sendMessage(msg);

        }
    }

    /**
     * 倒计时结束
     */
    @Override
    public void onFinish() {
        if(!activity.isFinishing()){
            Message msg = new Message();
            msg.what =2;
            mHandler.sendMessage(msg);
        }
    }
    /**
     * Created along with the object, so messages are handled on the looper of the thread that
     * constructed the timer.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1://剩余时间
                    listener.getCountDownTime(msg.arg1);
                    break;
                case 2://倒计时结束
                    listener.timeOver();
                    break;
            }
        }
    };
}
