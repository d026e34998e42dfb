/*
 * Tests the personal section's rows and the SelecterActivity record list against a local
 * BackendServer, logged in as admin before each test. Records are added on the server first
 * through addRecord. The list is then driven through its filter dialog, scrolling, the refresh
 * listener and the adapter's load-more listener. Rows are read back by scrolling each position
 * into view and joining its four text views, so row() and names() report what is bound. The tests
 * show the list loading pages of ten, newest first, and no longer asking once it holds the total.
 */
package com.quaridor.modules;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.presenter.SelecterP;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.view.activity.MainActivity;
import com.quaridor.modules.view.activity.my.PutOnRecordActivity;
import com.quaridor.modules.view.activity.my.SelecterActivity;
import com.quaridor.modules.view.activity.my.StatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static com.quaridor.modules.TestSupport.addRecord;
import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.login;
import static com.quaridor.modules.TestSupport.nextStarted;
import static com.quaridor.modules.TestSupport.settle;
import static com.quaridor.modules.TestSupport.startServer;
import static com.quaridor.modules.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The personal section and the record query, against the stand-in, records made first. */
@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login("admin", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void personalSectionRowsOpenTheirScreens() throws Exception {
        // Marks the first-start guide as done; the loop below drops every launch MainActivity made
        // while starting, so each later nextStarted is the launch of the click just before it.
        SharedPreferencesUtil.setBoolean(RuntimeEnvironment.getApplication(), "login", "is_first_start", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) ;
        click(main.findViewById(R.id.rela_put_on_record));
        assertEquals(SelecterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.rela_select));
        Intent form = nextStarted();
        assertEquals(PutOnRecordActivity.class.getName(), form.getComponent().getClassName());
        // rela_select opens the form for a new record, so no fid is passed.
        assertNull(form.getStringExtra("fid"));
        click(main.findViewById(R.id.rela_statistics));
        assertEquals(StatisticsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Counted here so the two reserved rows can be shown to add no toast: one toast in total,
        // from rela_no_guarantee_statistics.
        int toasts = ShadowToast.shownToastCount();
        click(main.findViewById(R.id.rela_no_guarantee_statistics));
        assertEquals("暂未开放,敬请期待", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.rela_reserved_1));
        click(main.findViewById(R.id.rela_reserved_2));
        assertNull(nextStarted());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void queryPagesRefreshesOpensARecordAndToastsAFailure() throws Exception {
        // Twelve records in village 10101, only the 12th poor; each id ends in the record's
        // number, so record 12 has 410101199001010012.
        for (int i = 1; i <= 12; i++) record(i, "户主" + i, "10101", i == 12);
        SelecterActivity screen = Robolectric.buildActivity(SelecterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        Dialog filter = openFilter(screen);
        // The filter opens with a town and village already chosen, so confirming queries them
        // without a pick.
        assertEquals("城关镇", selected(filter, R.id.sp_suosuxiang));
        assertEquals("东关村", selected(filter, R.id.sp_suosucun));
        click(filter.findViewById(R.id.tv_confirm));
        // The first page holds ten rows, newest first: record 12 marked 是, then record 11 marked
        // 否.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("410101199001010012 户主12 城关镇 是", row(list, 0));
        assertEquals("410101199001010011 户主11 城关镇 否", row(list, 1));

        // Scrolling to the last row triggers load-more, which brings the remaining two.
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        record(13, "户主13", "10101", false);
        // A refresh reloads from the first page: back to ten rows, with the new 户主13 on top.
        refresh(screen);
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && row(list, 0).contains("户主13"));

        // Row 1 is now record 12, the 12th added, hence records().get(11); the form is started for
        // a result with that record's fid.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PutOnRecordActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(server.records().get(11).get("fid"), edit.intent.getStringExtra("fid"));

        // With the server stopped the refresh fails with a toast, and the ten rows already shown
        // stay.
        server.stop();
        refresh(screen);
        idleUntil(() -> "查询数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** A page that failed to load is the one asked for when the footer's retry is tapped. */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        for (int i = 1; i <= 12; i++) record(i, "户主" + i, "10101", false);
        SelecterActivity screen = Robolectric.buildActivity(SelecterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        query(screen, 1, 1, "");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // A presenter aimed at port 1 on loopback makes the next page request fail.
        presenterAt(screen, "http://127.0.0.1:1/");
        scrollToEnd(list);
        idleUntil(() -> "查询数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The working presenter is back before the retry, so only the retry decides what is
        // fetched.
        presenterAt(screen, server.url());
        // The footer's retry calls the adapter's load-more listener, read here from
        // BaseQuickAdapter's private field; twelve rows afterwards show that the failed page was
        // asked for again rather than skipped.
        Field retry = BaseQuickAdapter.class.getDeclaredField("mRequestLoadMoreListener");
        retry.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) retry.get(list.getAdapter())).onLoadMoreRequested();
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    /** Load-more completes while pages stay short of the total and ends at it: no page past the end is asked for. */
    @Test
    public void loadMoreEndsAtTheTotal() throws Exception {
        // Records 1 to 10 are named 甲 and 11 to 21 乙, so a 甲 search finds exactly ten: one full
        // page that already equals the total.
        for (int i = 1; i <= 21; i++) record(i, (i <= 10 ? "甲" : "乙") + i, "10101", false);
        SelecterActivity screen = Robolectric.buildActivity(SelecterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        query(screen, 1, 1, "甲");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // 甲22 is added after the first page came back and is not fetched: load-more ended when ten
        // rows reached the total of ten.
        record(22, "甲22", "10101", false);
        scrollToEnd(list);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        // Without a name there are 22 records, loaded as pages of 10, 10 and 2; the ten 丙 records
        // added afterwards are not fetched, because the list already holds its total.
        query(screen, 1, 1, "");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 22);
        for (int i = 23; i <= 32; i++) record(i, "丙" + i, "10101", false);
        scrollToEnd(list);
        settle();
        assertEquals(22, list.getAdapter().getItemCount());
    }

    /** Each filter combination goes out through the overload that sends just those fields. */
    @Test
    public void filtersChooseTheOverload() throws Exception {
        // Three records in town 101, two in village 10101 and one in 10102, plus 张四 in town 102,
        // village 10201.
        record(1, "张一", "10101", false);
        record(2, "李二", "10101", false);
        record(3, "张三", "10102", false);
        addRecord("userName", "张四", "iDcard", id(4), "townID", "102", "villageID", "10201");
        SelecterActivity screen = Robolectric.buildActivity(SelecterActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Position 0 in a spinner is 所有; names come newest first, and each step narrows by town,
        // village or name.
        expectNames(screen, list, 0, 0, "", "张四,张三,李二,张一");
        expectNames(screen, list, 0, 0, "张", "张四,张三,张一");
        expectNames(screen, list, 1, 0, "", "张三,李二,张一");
        expectNames(screen, list, 1, 0, "张", "张三,张一");
        expectNames(screen, list, 1, 1, "", "李二,张一");
        expectNames(screen, list, 1, 1, "张", "张一");
        Dialog filter = openFilter(screen);
        // An id card with an empty name finds only 李二, whose id is id(2).
        type((EditText) filter.findViewById(R.id.et_idCar), id(2));
        type((EditText) filter.findViewById(R.id.et_name), "");
        click(filter.findViewById(R.id.tv_confirm));
        idleUntil(() -> "李二".equals(names(list)));
    }

    private static String id(int i) {
        // A fixed 14-digit prefix plus the number padded to four digits; for example, 7 gives
        // 410101199001010007.
        return String.format("41010119900101%04d", i);
    }

    private static void record(int i, String name, String village, boolean poor) throws Exception {
        // Every record made here is in town 101; poor goes out as the text true or false.
        addRecord("userName", name, "iDcard", id(i), "townID", "101", "villageID", village, "poor", "" + poor);
    }

    private static Dialog openFilter(SelecterActivity screen) throws Exception {
        click(screen.findViewById(R.id.image_selecter));
        // settle lets the dialog show before getLatestDialog picks it up.
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private static String selected(Dialog dialog, int spinner) {
        // The spinner items are ListBeans, read here by name.
        return ((GetAllXiangData.ListBean) ((Spinner) dialog.findViewById(spinner)).getSelectedItem()).getName();
    }

    /** Picks town and village by dialog position (0 = 所有), types the name and confirms. */
    private static void query(SelecterActivity screen, int town, int village, String name) throws Exception {
        Dialog filter = openFilter(screen);
        ((Spinner) filter.findViewById(R.id.sp_suosuxiang)).setSelection(town);
        // settle runs the town spinner's listener before the village position is set, because the
        // village list follows the town.
        settle();
        ((Spinner) filter.findViewById(R.id.sp_suosucun)).setSelection(village);
        settle();
        type((EditText) filter.findViewById(R.id.et_name), name);
        click(filter.findViewById(R.id.tv_confirm));
    }

    private static void expectNames(SelecterActivity screen, RecyclerView list, int town, int village, String name, String expected) throws Exception {
        query(screen, town, village, name);
        // On timeout the AssertionError is replaced by one that names the filter and compares the
        // expected names with the actual ones.
        try {
            idleUntil(() -> expected.equals(names(list)));
        } catch (AssertionError e) {
            assertEquals("town " + town + " village " + village + " name " + name, expected, names(list));
        }
    }

    private static String row(RecyclerView list, int position) {
        // RecyclerView binds holders only near the visible range, so the row is scrolled into view
        // and laid out first; findViewHolderForAdapterPosition gives null for an unbound row.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        StringBuilder text = new StringBuilder();
        // The columns are id card, name, town and poverty mark, joined by single spaces.
        for (int id : new int[]{R.id.tv_idcar, R.id.tv_name, R.id.tv_xiang, R.id.tv_tuoping}) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) holder.itemView.findViewById(id)).getText());
        }
        return text.toString();
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // Takes each row's second column, the name, in adapter order, and joins them with commas.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.append(i == 0 ? "" : ",").append(row(list, i).split(" ")[1]);
        return names.toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Showing the last item lets the adapter's load-more check fire when the looper runs.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
    }

    /** The screen's presenter as made with the server setting url. */
    private static void presenterAt(SelecterActivity screen, String url) throws Exception {
        // The property is set before the new SelecterP is built, since the presenter takes its
        // address then; the reflective swap leaves the rest of the screen as it is.
        System.setProperty("quaridor.homepage", url);
        Field presenter = SelecterActivity.class.getDeclaredField("selecterP");
        presenter.setAccessible(true);
        presenter.set(screen, new SelecterP(screen));
    }

    /** A pull at the top of the list: the SwipeRefreshLayout's listener fires. */
    private static void refresh(SelecterActivity screen) throws Exception {
        ((RecyclerView) screen.findViewById(R.id.recyclerview)).scrollToPosition(0);
        // Scrolling to the top first matches a real pull; the refresh listener is read from
        // SwipeRefreshLayout's private mListener and called directly.
        shadowOf(getMainLooper()).idle();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.srl_content))).onRefresh();
    }
}
