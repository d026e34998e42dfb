/*
 * Exercises the app's small UI helpers on a bare Activity: HintDialog and MySpinner views and
 * callbacks, the intent StartActivityUtils launches, LoaderDialog refusing to close, and
 * CountDownThread's ticks. HintDialog's and CountDownThread's listeners both append to one calls
 * list, so each test reads the order of callbacks from it. JUnit builds a new instance per test,
 * so the activity is fresh and the list starts empty in each.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quaridor.modules.utils.CountDownThread;
import com.quaridor.modules.utils.StartActivityUtils;
import com.quaridor.modules.view.activity.PhotoDetailActivity;
import com.quaridor.modules.widget.HintDialog;
import com.quaridor.modules.widget.LoaderDialog;
import com.quaridor.modules.widget.MySpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.quaridor.modules.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widgets and helpers offered to callers. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * Records each button press as its name, so one list shows which dialog reported and in what
     * order.
     */
    private HintDialog.HintDialogOnClickListener recorder() {
        return new HintDialog.HintDialogOnClickListener() {
            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void confirm() {
                calls.add("confirm");
            }
        };
    }

    @Test
    public void hintDialogShowsItsTextsReportsTheButtonAndCloses() {
        // A null title leaves the title view GONE. The fourth and fifth arguments fill the cancel
        // and confirm buttons.
        HintDialog noTitle = new HintDialog(activity, R.style.my_dialog, null, "确定删除?", "不要", "删除");
        noTitle.setHintDialogOnClickListener(recorder());
        noTitle.show();
        // Idling the main looper runs any work the dialog posted while showing before its views
        // are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, noTitle.findViewById(R.id.tv_hint_title).getVisibility());
        assertEquals("确定删除?", ((TextView) noTitle.findViewById(R.id.tv_hint_content)).getText().toString());
        assertEquals("不要", ((TextView) noTitle.findViewById(R.id.tv_cancel)).getText().toString());
        click(noTitle.findViewById(R.id.tv_cancel));
        assertFalse(noTitle.isShowing());

        // This constructor takes a boolean in place of a cancel text. With true, the cancel button
        // is GONE and only confirm remains.
        HintDialog noCancel = new HintDialog(activity, R.style.my_dialog, "提示", "已提交", true, "好的");
        noCancel.setHintDialogOnClickListener(recorder());
        noCancel.show();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, noCancel.findViewById(R.id.tv_hint_title).getVisibility());
        assertEquals(View.GONE, noCancel.findViewById(R.id.tv_cancel).getVisibility());
        click(noCancel.findViewById(R.id.tv_confirm));
        assertFalse(noCancel.isShowing());
        // cancel comes from the first dialog and confirm from the second, and each press also
        // closed its own dialog.
        assertEquals("[cancel, confirm]", calls.toString());
    }

    @Test
    public void mySpinnerHintsUntilAPickThenAnswersOneBasedPositions() {
        MySpinner spinner = new MySpinner(activity, null);
        activity.setContentView(spinner);
        List<Integer> picks = new ArrayList<>();
        // picks gets every value the spinner reports, so the check below reads only its last
        // entry.
        spinner.setSpinnerData(R.array.number_62, picks::add);
        shadowOf(getMainLooper()).idle();
        TextView hint = spinner.findViewById(R.id.tv_hint);
        assertEquals("请选择", hint.getText().toString());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertTrue(picks.isEmpty());

        spinner.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("D级", hint.getText().toString());
        assertEquals(2, spinner.getSelectedItemPosition());
        // Selecting position 2 shows that item's text, D级, in the hint and reports 2, the same
        // number getSelectedItemPosition gives.
        assertEquals(Integer.valueOf(2), picks.get(picks.size() - 1));

        // The one-argument and three-argument constructors must build the same hint view as the
        // two-argument one.
        for (MySpinner made : new MySpinner[]{new MySpinner(activity), new MySpinner(activity, null, 0)}) {
            activity.setContentView(made);
            made.setSpinnerData(R.array.number_62, picks::add);
            shadowOf(getMainLooper()).idle();
            assertEquals("请选择", ((TextView) made.findViewById(R.id.tv_hint)).getText().toString());
        }
    }

    @Test
    public void startActivityUtilsOpensTheGivenClassWithTheIntentsExtras() {
        StartActivityUtils.startActivity(activity, PhotoDetailActivity.class, new Intent().putExtra("pic_url", "a.png"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, which would fail here with
        // a NullPointerException.
        assertEquals(PhotoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a.png", started.getStringExtra("pic_url"));
    }

    @Test
    public void loaderDialogStaysOnBackAndOutsideTaps() {
        LoaderDialog loader = new LoaderDialog(activity, R.style.my_dialog);
        loader.show();
        // Android's Dialog acts on back only at a key-up that follows a tracked key-down, so both
        // events are dispatched. The dialog still showing afterwards means back did not cancel it.
        loader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(loader.isShowing());
        assertFalse(shadowOf(loader).isCancelableOnTouchOutside());
    }

    @Test
    public void countDownDeliversRemainingSecondsThenTimeOverUnlessTheScreenIsFinishing() {
        // The timer runs 3000 ms with a tick every 1000 ms and is tied to activity. Only the 2 and
        // 1 ticks and the final over are checked, not any 3 or 0 tick.
        CountDownThread timer = new CountDownThread(3000, 1000, activity);
        timer.setOnCountDownTimeListener(new CountDownThread.OnCountDownTimeListener() {
            @Override
            public void getCountDownTime(int time) {
                calls.add("" + time);
            }

            @Override
            public void timeOver() {
                calls.add("over");
            }
        });
        timer.start();
        // idleFor moves Robolectric's main looper clock 4 s forward, 1 s past the 3000 ms span, so
        // the over callback is due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("over", calls.get(calls.size() - 1));
        assertTrue(calls.contains("2") && calls.contains("1"));

        calls.clear();
        // Once the activity is finishing, a restarted timer delivers neither ticks nor over during
        // the same 4 s.
        activity.finish();
        timer.start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(calls.isEmpty());
    }
}
