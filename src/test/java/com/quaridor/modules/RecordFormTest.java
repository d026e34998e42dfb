/*
 * Tests PutOnRecordActivity for new and edited records, AutographActivity's signature pad and
 * PhotoDetailActivity, logged in as admin against a local BackendServer started per test. photo()
 * plays the device: it taps a slot's button, picks camera or gallery in the dialog, then answers
 * the launched intent with a result. Meanwhile MediaProvider, registered under the media
 * authority, keeps in scanned the path the app names for the camera. The helpers pick, text, sign
 * and submit fill the form in an order where each spinner's listener has run before the next
 * choice. Stored records are read back from the server and compared field by field through join().
 */
package com.quaridor.modules;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaridor.modules.app.MyApplication;
import com.quaridor.modules.config.UIHelper;
import com.quaridor.modules.event.BtmapEvent;
import com.quaridor.modules.model.GetAllXiangData;
import com.quaridor.modules.utils.SharedPreferencesUtil;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.MainActivity;
import com.quaridor.modules.view.activity.PhotoDetailActivity;
import com.quaridor.modules.view.activity.my.AutographActivity;
import com.quaridor.modules.view.activity.my.PutOnRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The record form (new and edit), the signature pad and the photo detail, and the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class RecordFormTest {

    /**
     * CAMERA[i] is the button that adds the photo of slot i+1, and SHOWN[i] is the ImageView that
     * shows it; photo() and the slot numbers 1 to 5 rely on the two arrays staying index-aligned.
     */
    private static final int[] CAMERA = {R.id.image_paizhao_1, R.id.image_paizhao_2, R.id.image_paizhao_3, R.id.image_paizhao_4, R.id.image_paizhao_5};
    private static final int[] SHOWN = {R.id.image_zhengmianzhao, R.id.image_chemianmianzhao, R.id.image_fangwuweixian, R.id.image_fangwuweixian2, R.id.image_wczhao};

    /** The file the app last handed to MediaStore's scan_file (the camera's output). */
    static String scanned;
    private BackendServer server;
    /**
     * The last BtmapEvent delivered by EventBus while the test was registered; onEvent sets it.
     */
    private BtmapEvent event;

    /** The device's media provider: turns the camera's file:// output into a content Uri. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The app's call passes the file path as arg; it is kept in scanned so photo() can write
         * the camera's picture there, and every call answers the same content Uri under
         * EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * The remaining operations go unused: onCreate succeeds and the others answer null or 0,
         * so a query finds no row.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Subscribe
    public void onEvent(BtmapEvent e) {
        event = e;
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        login("admin", "123456");
        // Registers MediaProvider under the media authority, the one MediaStore uses, so the app's
        // media calls reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newRecordWithPhotosAndSignatureIsStored() throws Exception {
        PutOnRecordActivity form = openNew();
        // A new form starts on the user's town 101 and village 10101.
        assertEquals(101, place(form, R.id.sp_country));
        assertEquals(10101, place(form, R.id.sp_village));
        fillHouse(form, "张三", "110101199001011234");
        click(form.findViewById(R.id.image_zhengmianzhao));
        Intent detail = nextStarted();
        assertEquals(PhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opens on the path the camera wrote, the one MediaProvider recorded.
        assertEquals(scanned, detail.getStringExtra("pic_url"));
        submit(form);

        Map<String, String> r = server.records().get(0);
        // join lists the named fields separated by |, printing an absent field as null; these
        // values follow from what fillHouse typed and picked.
        assertEquals("张三|110101199001011234|4|true|101|10101|三组|1|2|true", join(r, "userName", "iDcard", "number", "poor", "townID", "villageID", "villageGroup", "povertyType", "housing", "isHouseState"));
        assertEquals("true|1|true|||85.5|1|2|3", join(r, "subsidy", "subsidyOption", "dismantle", "dismantleOld", "reclaim", "area", "structure", "layer", "toilet"));
        assertEquals("2|2|1|true|true", join(r, "guarantee", "houseSituation", "proposal", "recognition", "appraisal"));
        // The signature went up as picture 1 and the five slot photos as 2 to 6, in slot order.
        assertEquals("1", r.get("verifyPid"));
        assertEquals("2,3,4,5,6", r.get("housePidStrs"));
    }

    @Test
    public void editShowsStoredRecordReadOnlyAndUploadsOnlyNewImages() throws Exception {
        PutOnRecordActivity form = openNew();
        fillHouse(form, "张三", "110101199001011234");
        submit(form);
        // fid is the server's id for the stored record; the edit form is opened with it.
        String fid = server.records().get(0).get("fid");

        UIHelper.toPutOnRecordActivity(form, fid);
        PutOnRecordActivity edit = (PutOnRecordActivity) startNext();
        EditText name = edit.findViewById(R.id.et_name);
        TextView commit = edit.findViewById(R.id.tv_commit);
        // the stored photos and signature come from the stand-in
        idleUntil(() -> "张三".equals(name.getText().toString()) && Arrays.stream(SHOWN).allMatch(id -> shown(edit, id))
                && shown(edit, R.id.linepath_field_verification));
        // A loaded record is read-only: the button says 修改 and the fields stay disabled until it
        // is tapped, which turns it into 提交 and enables them.
        assertEquals("修改", commit.getText().toString());
        assertFalse(name.isEnabled());
        assertEquals(10101, place(edit, R.id.sp_village));
        // The stored positions come back as fillHouse picked them: sp_no_housing_security at 1
        // shows D级, sp_wc is at 3, sp_gaizhaotiaojian at 1, and checkbox1 is checked.
        assertEquals("D级", spinner(edit, R.id.sp_no_housing_security).getSelectedItem());
        assertEquals(3, spinner(edit, R.id.sp_wc).getSelectedItemPosition());
        assertEquals(1, spinner(edit, R.id.sp_gaizhaotiaojian).getSelectedItemPosition());
        assertTrue(((CheckBox) edit.findViewById(R.id.checkbox1)).isChecked());

        click(commit);
        assertEquals("提交", commit.getText().toString());
        assertTrue(name.isEnabled());
        type(name, "张三丰");
        // Only slot 2 gets a new photo: it uploads as picture 7 while the others keep their ids,
        // the signature keeps 1, and no picture 8 exists, so unchanged images are not sent again.
        camera(edit, 2);
        submit(edit);

        Map<String, String> r = server.records().get(0);
        assertEquals("张三丰|2,7,4,5,6|1", join(r, "userName", "housePidStrs", "verifyPid"));
        assertNull(server.picture("8"));
    }

    @Test
    public void signaturePadDrawsClearsAndSavesTheEvent() throws Exception {
        // A plain Activity hosts the launch; 2 is the sort number expected back on the event.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.toAutographActivity(host, 2);
        AutographActivity pad = (AutographActivity) startNext();
        draw(pad);
        click(pad.findViewById(R.id.tv_clear));
        click(pad.findViewById(R.id.tv_save));
        // Saving right after a clear toasts 请签名 and keeps the pad open.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());
        draw(pad);
        // Registered only for the successful save, so event holds that save's BtmapEvent.
        EventBus.getDefault().register(this);
        click(pad.findViewById(R.id.tv_save));
        EventBus.getDefault().unregister(this);
        assertTrue(pad.isFinishing());
        assertEquals(2, event.getSort());
        // The saved bitmap has the width of the pad's drawing view, and the file named in the
        // event is not empty.
        View drawn = ((ViewGroup) pad.findViewById(R.id.fl_pad)).getChildAt(0);
        assertEquals(drawn.getWidth(), event.getBitmap().getWidth());
        assertTrue(new File(event.getName()).length() > 0);
    }

    @Test
    public void photoDetailShowsTheImageAndBackCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail takes a file path; png() writes a 16x16 picture to the cache dir.
        UIHelper.toPhotoDetailActivity(host, png("detail").getPath());
        Activity detail = startNext();
        assertEquals("图片详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The picture loads asynchronously, so the test waits for pv_image to get a drawable.
        idleUntil(() -> shown(detail, R.id.pv_image));
        click(detail.findViewById(R.id.image_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void validationToastsComeInTheCodesOrder() throws Exception {
        // Each submit shows only the first unmet rule, so filling answers one at a time walks the
        // rules in the form's order; no record is ever posted.
        PutOnRecordActivity f = openNew();
        click(f.findViewById(R.id.tv_image_pull)); // the pull-photo button, before any slot was tapped
        // An OK result with no data is fed back before any slot was picked; the checks that follow
        // still start at the name.
        shadowOf(f).receiveResult(nextStarted(), Activity.RESULT_OK, null);
        expect(f, "请输入户主姓名");
        text(f, R.id.et_name, "李四"); expect(f, "请输入身份证号码");
        // A 17-digit id gets the length message; the 18-digit one passes.
        text(f, R.id.et_iDcard, "11010119900101123"); expect(f, "请输入18位身份证号码");
        text(f, R.id.et_iDcard, "110101199001011235"); expect(f, "请输入家庭人口");
        text(f, R.id.et_number, "2"); expect(f, "请选择是否贫困村");
        // The next spinner is set to position 0 with each pick, so that its own rule is the next
        // one reached.
        pick(f, R.id.sp_poverty_alleviation, 1, R.id.sp_country, 0); expect(f, "请选择所属(乡)镇");
        pick(f, R.id.sp_country, 1, R.id.sp_village, 0); expect(f, "请选择所属村");
        pick(f, R.id.sp_village, 1); expect(f, "请选择地址组信息");
        text(f, R.id.et_group, "一组"); expect(f, "请选择贫困类型");
        pick(f, R.id.sp_pingkunleixin, 1); expect(f, "请选择房屋信息");
        // Housing position 2 brings the later house questions into play; fillNoHouse uses 1 and
        // skips them.
        pick(f, R.id.sp_home_info, 2); expect(f, "请选择住房安全保障情况");
        pick(f, R.id.sp_zhufanganquanbaozhang, 2); expect(f, "请选择是否是空心房");
        pick(f, R.id.sp_shifoukongxinfang, 1); expect(f, "请选择是否享政府建房补助");
        pick(f, R.id.sp_xiangbuzu, 1); expect(f, "请选择政府建房补助");
        pick(f, R.id.sp_xiangbuzu2, 2); expect(f, "请选择拆旧情况");
        pick(f, R.id.sp_chaijiu, 1); expect(f, "请选择复垦情况");
        pick(f, R.id.sp_fuken, 1); expect(f, "请输入建筑面积");
        text(f, R.id.et_area, "60"); expect(f, "请选择房屋结构");
        pick(f, R.id.sp_housing_structure, 1); expect(f, "请选择层数");
        pick(f, R.id.sp_layer_number, 1); expect(f, "请选择厕所状态");
        pick(f, R.id.sp_wc, 1); expect(f, "请上传正面照");
        gallery(f, 1); click(f.findViewById(R.id.image_shanchu1)); expect(f, "请上传正面照"); // deleted: empty again
        // This gallery pick is answered with a content Uri under media, and MediaProvider's query
        // gives no row for it.
        click(f.findViewById(CAMERA[0]));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_photo_select));
        shadowOf(f).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        expect(f, "请上传正面照"); // a pick the media store has no row for leaves the slot empty
        gallery(f, 1); gallery(f, 2); expect(f, "请上传第一张危险源");
        gallery(f, 3); expect(f, "请上传第二张危险源");
        gallery(f, 4); expect(f, "请上传厕所照");
        // With all five photos in, only the confirm checkbox, two spinners and the signature
        // remain, and the signature is never given.
        gallery(f, 5); expect(f, "请选择现场人员查看确认");
        click(f.findViewById(R.id.checkbox1)); expect(f, "请选择是否符合农村危房改造认定条件");
        pick(f, R.id.sp_gaizhaotiaojian, 1); expect(f, "请选择是否需要房屋危险鉴定");
        pick(f, R.id.sp_shifouxuyaoweixianjianding, 1); expect(f, "请现场人员查看确认签名");
        // tv_commit stays enabled because the rules stop each submit before any request is made.
        assertTrue(f.findViewById(R.id.tv_commit).isEnabled());
        assertTrue(server.records().isEmpty());
    }

    @Test
    public void sentSlotsAndAnswersFollowHousingAndGuarantee() throws Exception {
        // a house with guarantee 有保障: the hazard slots 3 and 4 are not sent, nor the no-guarantee answers
        PutOnRecordActivity f = openNew();
        // text() takes several id and text pairs, and pick() takes id and position pairs in the
        // same way.
        text(f, R.id.et_name, "王五", R.id.et_iDcard, "110101199001011236", R.id.et_number, "3", R.id.et_group, "二组", R.id.et_area, "70");
        pick(f, R.id.sp_poverty_alleviation, 2, R.id.sp_pingkunleixin, 2, R.id.sp_home_info, 2, R.id.sp_shifoukongxinfang, 2,
                R.id.sp_xiangbuzu, 2, R.id.sp_housing_structure, 2, R.id.sp_layer_number, 1, R.id.sp_wc, 1);
        for (int slot = 1; slot <= 5; slot++) gallery(f, slot);
        pick(f, R.id.sp_zhufanganquanbaozhang, 1);
        // Guarantee position 1 hides the hazard section linear_fangwuweixianyuan.
        assertEquals(View.GONE, f.findViewById(R.id.linear_fangwuweixianyuan).getVisibility());
        sign(f);
        submit(f);
        Map<String, String> a = server.records().get(0);
        // Slots 1, 2 and 5 get ids 2, 3 and 4 after the signature's 1; the hazard slots go out as
        // null, and the no-guarantee answers are empty.
        assertEquals("false|false|false|||||1", join(a, "poor", "isHouseState", "subsidy", "subsidyOption", "dismantle", "dismantleOld", "reclaim", "guarantee"));
        assertEquals("||||2,3,null,null,4", join(a, "houseSituation", "proposal", "recognition", "appraisal", "housePidStrs"));

        // no house, guarantee 无保障: no photo is sent, even one taken before; 无房 is the only situation
        f = openNew();
        // This photo is taken before no house is chosen; the second signature takes id 5, so
        // picture 6 would be this photo.
        gallery(f, 1);
        text(f, R.id.et_name, "赵六", R.id.et_iDcard, "110101199001011237", R.id.et_number, "1", R.id.et_group, "三组");
        pick(f, R.id.sp_poverty_alleviation, 1, R.id.sp_pingkunleixin, 1, R.id.sp_home_info, 1, R.id.sp_zhufanganquanbaozhang, 2);
        // No house with guarantee 无保障 leaves 无房 as the only situation and hides linear_jianyi2.
        assertEquals("无房", spinner(f, R.id.sp_no_housing_security).getSelectedItem());
        assertEquals(View.GONE, f.findViewById(R.id.linear_jianyi2).getVisibility());
        click(f.findViewById(R.id.checkbox1));
        pick(f, R.id.sp_gaizhaotiaojian, 2);
        sign(f);
        submit(f);
        Map<String, String> b = server.records().get(1);
        assertEquals("1|||||2|3|1|false|", join(b, "housing", "isHouseState", "subsidy", "area", "structure", "guarantee", "houseSituation", "proposal", "recognition", "appraisal"));
        assertEquals(",,,,", b.get("housePidStrs"));
        assertNull(server.picture("6"));

        // the stored answers load back as they were sent: unlocked and submitted unchanged, the record stays
        UIHelper.toPutOnRecordActivity(f, b.get("fid"));
        PutOnRecordActivity edit = (PutOnRecordActivity) startNext();
        idleUntil(() -> "赵六".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        click(edit.findViewById(R.id.tv_commit));
        submit(edit);
        // Equality of the whole map shows that reloading and resubmitting changed no field.
        assertEquals(b, server.records().get(1));
    }

    @Test
    public void refusedUploadOrPostToastsAndReenablesSubmit() throws Exception {
        // The token reads expired only while the form is built and is restored right after; the
        // signature upload is still refused as logged out, and LoginActivity is launched.
        String token = MyApplication.getInstance().getToken();
        MyApplication.getInstance().setToken("expired");
        PutOnRecordActivity f = openNew();
        MyApplication.getInstance().setToken(token);
        fillNoHouse(f, "110101199001011238");
        click(f.findViewById(R.id.tv_commit));
        // Submit stays disabled while the requests run, so its re-enabling marks the refusal.
        idleUntil(() -> f.findViewById(R.id.tv_commit).isEnabled());
        assertEquals("签名图片:登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(f.isFinishing());
        click(f.findViewById(R.id.tv_image_delete)); // the image list's delete, once a submit has filled it

        // The same id card is used twice: the first submit is stored, the second is refused with
        // 该身份证号已建档, and the server keeps one record.
        PutOnRecordActivity first = openNew();
        fillNoHouse(first, "110101199001011238");
        submit(first);
        PutOnRecordActivity again = openNew();
        fillNoHouse(again, "110101199001011238");
        click(again.findViewById(R.id.tv_commit));
        idleUntil(() -> again.findViewById(R.id.tv_commit).isEnabled());
        assertEquals("该身份证号已建档", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, server.records().size());
    }

    /** Submits and checks the toast the form answers with. */
    private static void expect(PutOnRecordActivity f, String toast) {
        click(f.findViewById(R.id.tv_commit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens a new record form from the personal section's rela_select. */
    private PutOnRecordActivity openNew() throws Exception {
        // Marks the first-start guide as done, builds MainActivity and drops its start-up
        // launches, so the next launch is the form.
        SharedPreferencesUtil.setBoolean(RuntimeEnvironment.getApplication(), "login", "is_first_start", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) ;
        click(main.findViewById(R.id.rela_select));
        PutOnRecordActivity form = (PutOnRecordActivity) startNext();
        // settle lets the form load its spinner data before the caller picks from it.
        settle();
        return form;
    }

    /** A full record: a house without guarantee, every photo (slot 1 by camera), the answers, the signature. */
    private void fillHouse(PutOnRecordActivity f, String name, String idcard) throws Exception {
        text(f, R.id.et_name, name, R.id.et_iDcard, idcard, R.id.et_number, "4", R.id.et_group, "三组", R.id.et_area, "85.5");
        // The picks run in form order, each earlier one bringing out the spinners the later ones
        // need.
        pick(f, R.id.sp_poverty_alleviation, 1, R.id.sp_pingkunleixin, 1, R.id.sp_home_info, 2, R.id.sp_shifoukongxinfang, 1,
                R.id.sp_xiangbuzu, 1, R.id.sp_xiangbuzu2, 1, R.id.sp_wufanggaizhao, 2, R.id.sp_housing_structure, 1,
                R.id.sp_layer_number, 2, R.id.sp_wc, 3, R.id.sp_zhufanganquanbaozhang, 2, R.id.sp_no_housing_security, 1);
        click(f.findViewById(R.id.checkbox1));
        pick(f, R.id.sp_gaizhaotiaojian, 1, R.id.sp_shifouxuyaoweixianjianding, 2);
        // Slot 1 comes from the camera, which writes to the path MediaProvider recorded; slots 2
        // to 5 come from the gallery.
        camera(f, 1);
        for (int slot = 2; slot <= 5; slot++) gallery(f, slot);
        sign(f);
    }

    /** The least a record needs: no house, guarantee 有保障, a signature. */
    private void fillNoHouse(PutOnRecordActivity f, String idcard) throws Exception {
        text(f, R.id.et_name, "孙七", R.id.et_iDcard, idcard, R.id.et_number, "2", R.id.et_group, "一组");
        pick(f, R.id.sp_poverty_alleviation, 1, R.id.sp_pingkunleixin, 1, R.id.sp_home_info, 1, R.id.sp_zhufanganquanbaozhang, 1);
        sign(f);
    }

    private void submit(PutOnRecordActivity f) throws Exception {
        click(f.findViewById(R.id.tv_commit));
        // Waits until the form closes itself, which the failure tests show happens only after the
        // uploads and the post succeed.
        idleUntil(f::isFinishing);
    }

    /** Spinner id, position, ...: each answer is picked and its listener has run before the next. */
    private static void pick(Activity a, int... idAndPosition) throws Exception {
        // Arguments are read two at a time, so an odd count ends in an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idAndPosition.length; i += 2) {
            spinner(a, idAndPosition[i]).setSelection(idAndPosition[i + 1]);
            settle();
        }
    }

    /** Field id, text, ...: types each text into its field. */
    private static void text(Activity a, Object... idAndText) {
        // Pairs of an Integer id and a String text; any other type fails the cast.
        for (int i = 0; i < idAndText.length; i += 2) type(a.findViewById((Integer) idAndText[i]), (String) idAndText[i + 1]);
    }

    private static int place(Activity a, int spinnerId) {
        // The selected item's ListBean id, for example 101 for the default town.
        return ((GetAllXiangData.ListBean) spinner(a, spinnerId).getSelectedItem()).getId();
    }

    private static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void camera(PutOnRecordActivity f, int slot) throws Exception {
        photo(f, slot, true);
    }

    private static void gallery(PutOnRecordActivity f, int slot) throws Exception {
        photo(f, slot, false);
    }

    /**
     * The device's side of a photo: the camera writes a picture into the file the app named (as handed to
     * MediaStore) and answers OK; the gallery answers a picture's file:// Uri.
     */
    private static void photo(PutOnRecordActivity f, int slot, boolean camera) throws Exception {
        ((ImageView) f.findViewById(SHOWN[slot - 1])).setImageDrawable(null);
        // Clearing the shown image just before makes its reappearance the sign that this answer
        // was handled, even when the slot already held a picture.
        click(f.findViewById(CAMERA[slot - 1]));
        // The slot's button opens a dialog that chooses between camera and gallery.
        click(ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_taking_pictures : R.id.tv_from_photo_select));
        Intent request = nextStarted();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, request.getAction());
        // The camera answers with no data, and the app reads the file it named; the gallery
        // answers a file Uri to a fresh 16x16 PNG.
        Intent answer = camera ? null : new Intent().setData(Uri.fromFile(png("slot" + slot)));
        // scanned must already hold the path from the app's MediaStore call, or new File(null)
        // throws.
        if (camera) ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(scanned));
        shadowOf(f).receiveResult(request, Activity.RESULT_OK, answer);
        idleUntil(() -> shown(f, SHOWN[slot - 1]));
    }

    /** Signs through the signature pad the form opens. */
    private static void sign(PutOnRecordActivity f) throws Exception {
        // Tapping the signature view opens the pad; after save, the same view shows the signed
        // image.
        click(f.findViewById(R.id.linepath_field_verification));
        Activity pad = startNext();
        draw(pad);
        click(pad.findViewById(R.id.tv_save));
        assertTrue(shown(f, R.id.linepath_field_verification));
    }

    private static void draw(Activity pad) {
        View v = ((ViewGroup) pad.findViewById(R.id.fl_pad)).getChildAt(0);
        // One stroke from (10,10) to (60,40): down, move and up at 0, 10 and 20 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    private static boolean shown(Activity a, int imageId) {
        // An image counts as shown once its ImageView holds any drawable.
        return ((ImageView) a.findViewById(imageId)).getDrawable() != null;
    }

    private static File png(String name) throws Exception {
        // Writes a 16x16 black PNG into the app's cache dir, replacing any file of the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static String join(Map<String, String> record, String... keys) {
        // The values in key order, joined by |; a missing key prints as null.
        return Arrays.stream(keys).map(record::get).collect(Collectors.joining("|"));
    }
}
