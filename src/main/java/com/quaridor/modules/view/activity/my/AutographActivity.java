/*
 * Lets the user draw a signature with a finger, clear it, or save it. PadView records touch points
 * into one Path and repaints it after each touch event. save draws the pad into a bitmap, writes
 * that bitmap as a PNG under FileUtil.takePhotoCachePath, posts a BtmapEvent carrying the "sort"
 * intent extra, the bitmap and the file path, and then closes. When the pad is empty or the write
 * fails, a toast is shown and nothing is posted.
 */
package com.quaridor.modules.view.activity.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quaridor.modules.R;
import com.quaridor.modules.base.BaseActivity;
import com.quaridor.modules.event.BtmapEvent;
import com.quaridor.modules.utils.FileUtil;
import com.quaridor.modules.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 手写签名:手指书写,可清除,保存后通过EventBus发送BtmapEvent并关闭
 */
public class AutographActivity extends BaseActivity {

    /**
     * Created in initView. save and the clear button both rely on it.
     */
    private PadView padView;

    @Override
    public int getContentResId() {
        return R.layout.activity_autograph;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Built in code and added to fl_pad, so the pad takes whatever size that container gives
        // it.
        padView = new PadView(this);
        ((FrameLayout) findViewById(R.id.fl_pad)).addView(padView);
    }

    @Override
    public void initListener() {
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                padView.clear();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The path is empty only if no touch has been recorded since the pad was created or last
        // cleared.
        if (padView.path.isEmpty()) {
            ToastUtils.show(this, "请签名");
            return;
        }
        // The bitmap matches the pad's current size. draw paints the white background and the
        // stroke, so the PNG has no transparent areas.
        Bitmap bitmap = Bitmap.createBitmap(padView.getWidth(), padView.getHeight(), Bitmap.Config.ARGB_8888);
        padView.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own file name, autograph_<millis>.png.
        String name = FileUtil.takePhotoCachePath + "autograph_" + System.currentTimeMillis() + ".png";
        try {
            // The result of mkdirs is not checked. If the folder still cannot be made, the stream
            // constructor throws and the catch reports the failure.
            new File(FileUtil.takePhotoCachePath).mkdirs();
            FileOutputStream out = new FileOutputStream(name);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            ToastUtils.show(this, "签名保存失败");
            return;
        }
        // The "sort" value is copied from the launching intent, with 0 if it is absent. The bitmap
        // travels in the event as well as on disk.
        EventBus.getDefault().post(new BtmapEvent(getIntent().getIntExtra("sort", 0), bitmap, name));
        finish();
    }

    /**
     * 签名板
     */
    static class PadView extends View {
        /**
         * Package-visible so that save can test whether anything was drawn.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PadView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is in raw pixels, not dp, so lines look thinner on denser screens.
            paint.setStrokeWidth(8);
        }

        void clear() {
            // Resetting empties the path, so a save straight after a clear shows the sign-first
            // toast.
            path.reset();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new subpath, so separate strokes are not joined by a line. UP and all
            // other actions add no point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture. Otherwise the view would not receive the
            // following MOVE events.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws the path on top of the background that super.onDraw and the view have already
            // painted.
            canvas.drawPath(path, paint);
        }
    }
}
