/*
 * Checks the statistics screen against three records posted through addRecord: two in town 101
 * (villages 10101 and 10102) and one in town 102, with 9 persons in all and one marked poor. Each
 * test opens the filter dialog from the screen, sets the spinners, creator and date, and confirms.
 * It then polls the RecyclerView with expectRows until the rendered rows match a compact string.
 * Drill-down taps the first row and expects the next level's rows, down to a village group row
 * that shows no arrow.
 */
package com.quaridor.modules;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.view.activity.my.StatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static com.quaridor.modules.TestSupport.addRecord;
import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.login;
import static com.quaridor.modules.TestSupport.settle;
import static com.quaridor.modules.TestSupport.startServer;
import static com.quaridor.modules.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Statistics: the filter dialog, the counts of the stand-in's records, drill-down by vtype. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private BackendServer server;
    private StatisticsActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login("admin", "123456");
        // The only record with group, povertyType, housing, guarantee and houseSituation set; the
        // group row checked at the end counts it alone.
        addRecord("userName", "甲", "iDcard", "410101199001010001", "townID", "101", "villageID", "10101", "villageGroup", "1组",
                "number", "4", "poor", "true", "povertyType", "1", "housing", "2", "guarantee", "1", "houseSituation", "1");
        addRecord("userName", "乙", "iDcard", "410101199001010002", "townID", "101", "villageID", "10102", "number", "2", "poor", "false");
        addRecord("userName", "丙", "iDcard", "410101199001010003", "townID", "102", "villageID", "10201", "number", "3", "poor", "false");
        screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        list = screen.findViewById(R.id.recyclerview);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsFilteredByCreatorAndDateThenDrillDown() throws Exception {
        Dialog filter = openFilter();
        assertEquals("城关镇", selected(filter, R.id.sp_suosuxiang));
        assertEquals("东关村", selected(filter, R.id.sp_suosucun));
        pickTown(filter, 0);
        type((EditText) filter.findViewById(R.id.et_idCar), "admin");
        Calendar today = Calendar.getInstance();
        pickDate(filter, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Calendar months start at 0, so the expected text is formatted from the same Calendar the
        // picker was set from.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime()), ((TextView) filter.findViewById(R.id.tv_data)).getText().toString());
        click(filter.findViewById(R.id.tv_confirm));
        // Creator admin and today's date keep all three records: 3 families, 4+2+3 = 9 persons, 1
        // poor and 2 not poor.
        expectRows("全部 3 9 1 2 >");

        tap(0);
        // Town 101 holds the records with 4 and 2 persons, one of them poor; town 102 holds the
        // 3-person record; the third town has none.
        expectRows("城关镇 2 6 1 1 >|石桥镇 1 3 0 1 >|青山乡 0 0 0 0 >");
        tap(0);
        expectRows("东关村 1 4 1 0 >|西关村 1 2 0 1 >|南街村 0 0 0 0 >");
        tap(0);
        // Group level: no arrow, since rows() appends " >" only when image_go is visible.
        expectRows("东关村 1组 1 4 1 0");
        assertEquals("1", text(0, R.id.tv_dibaohu).toString());
        assertEquals("1", text(0, R.id.tv_youfang).toString());
    }

    /** Town and village send type 3, town alone 2, neither 1; the creator and the zero-padded date filter the counts. */
    @Test
    public void filtersSetTheType() throws Exception {
        click(openFilter().findViewById(R.id.tv_confirm));
        // Default town and village send type 3, giving just village 10101's row with the poor
        // 4-person record.
        expectRows("东关村 1 4 1 0 >");

        Dialog filter = openFilter();
        ((Spinner) filter.findViewById(R.id.sp_suosucun)).setSelection(0);
        settle();
        click(filter.findViewById(R.id.tv_confirm));
        // Village position 0 leaves the town alone (type 2), giving town 101's two records.
        expectRows("城关镇 2 6 1 1 >");

        filter = openFilter();
        pickTown(filter, 0);
        click(filter.findViewById(R.id.tv_confirm));
        expectRows("全部 3 9 1 2 >");

        filter = openFilter();
        pickTown(filter, 0);
        type((EditText) filter.findViewById(R.id.et_idCar), "nobody");
        click(filter.findViewById(R.id.tv_confirm));
        // No record was created by nobody, so every count is 0 while the row still shows.
        expectRows("全部 0 0 0 0 >");

        filter = openFilter();
        ((Spinner) filter.findViewById(R.id.sp_suosucun)).setSelection(0);
        settle();
        // Clears the creator typed in the previous round so only the date filters.
        type((EditText) filter.findViewById(R.id.et_idCar), "");
        pickDate(filter, 2024, 2, 5);
        // Month 2 is March in Calendar terms; day and month come back zero-padded.
        assertEquals("2024-03-05", ((TextView) filter.findViewById(R.id.tv_data)).getText().toString());
        click(filter.findViewById(R.id.tv_confirm));
        // A fixed date other than the records' date leaves every count at 0.
        expectRows("城关镇 0 0 0 0 >");

        server.stop();
        // With the server stopped, confirming must end in the failure toast rather than new rows.
        click(openFilter().findViewById(R.id.tv_confirm));
        idleUntil(() -> "查询数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Dialog openFilter() throws Exception {
        click(screen.findViewById(R.id.image_selecter));
        // Settles so work started by the tap is done before the dialog and its spinners are read.
        settle();
        return ShadowDialog.getLatestDialog();
    }

    private static String selected(Dialog dialog, int spinner) {
        // Spinner items are GetAllXiangData.ListBean, so the check reads the item's name rather
        // than a row text.
        return ((GetAllXiangData.ListBean) ((Spinner) dialog.findViewById(spinner)).getSelectedItem()).getName();
    }

    private static void pickTown(Dialog filter, int position) throws Exception {
        ((Spinner) filter.findViewById(R.id.sp_suosuxiang)).setSelection(position);
        // Settles so anything the town change starts finishes before the village spinner or
        // confirm is used.
        settle();
    }

    /** Opens the date picker from the dialog and sets the date with its OK button. */
    private static void pickDate(Dialog filter, int year, int month, int day) throws Exception {
        click(filter.findViewById(R.id.tv_data));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing OK, not just updateDate, is what hands the date back to the filter dialog's
        // tv_data text.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void tap(int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the list
        // scrolls to it and the looper idles first.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private CharSequence text(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText();
    }

    /** Rows as "project families persons poor unPoor" plus ">" where the arrow shows, joined by "|". */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolled one row at a time so every holder exists when read; a row not laid out
            // throws, which idleUntil treats as not reached.
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            rows.append(i == 0 ? "" : "|").append(text(i, R.id.tv_name)).append(' ').append(text(i, R.id.tv_total_hushu))
                    .append(' ').append(text(i, R.id.tv_total_people)).append(' ').append(text(i, R.id.tv_pingkuncun))
                    .append(' ').append(text(i, R.id.tv_nopinkun))
                    .append(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.image_go).getVisibility() == View.VISIBLE ? " >" : "");
        }
        return rows.toString();
    }

    private void expectRows(String expected) throws Exception {
        try {
            idleUntil(() -> expected.equals(rows()));
        } catch (AssertionError e) {
            // On timeout the rows are read once more, so the failure shows expected against actual
            // rows instead of a bare timeout.
            assertEquals(expected, rows());
        }
    }
}
