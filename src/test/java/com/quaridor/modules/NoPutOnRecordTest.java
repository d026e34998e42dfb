/*
 * Calls NoPutOnRecordP.commitData directly on a PutOnRecordActivity opened after logging in as
 * admin, without filling the form. The success test writes two small temp files and submits them
 * as the house picture and the signature. It then checks that the server stored one record whose
 * picture ids lead back to exactly those bytes. The failure test shows that an unreadable house
 * file posts nothing, and that a refusal without a message leaves the screen open with tv_commit
 * enabled again.
 */
package com.quaridor.modules;

import com.quaridor.modules.presenter.NoPutOnRecordP;
import com.quaridor.modules.view.activity.my.PutOnRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;

import static com.quaridor.modules.TestSupport.idleUntil;
import static com.quaridor.modules.TestSupport.login;
import static com.quaridor.modules.TestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** NoPutOnRecordP uploads the house picture and signatures as files, then posts the record. */
@RunWith(RobolectricTestRunner.class)
public class NoPutOnRecordTest {

    private BackendServer server;
    private PutOnRecordActivity view;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        login("admin", "123456");
        view = Robolectric.buildActivity(PutOnRecordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void commitData(String house, String signature) {
        // Every other answer is fixed; only the house picture path, as a one-item list, and the
        // signature path change.
        new NoPutOnRecordP(view).commitData(Collections.singletonList(house), signature, "", "", "张三", "430000199001011234",
                "3", "13800000000", "1", "2", "101", "10101", "一组", "1", "2000", "80", "1", "2", "1", true, "同意", "同意", false);
    }

    @Test
    public void commitDataUploadsPicturesThenPostsTheRecordThatLinksThem() throws Exception {
        File house = File.createTempFile("house", ".jpg");
        File signature = File.createTempFile("sign", ".png");
        Files.write(house.toPath(), new byte[]{1, 2, 3});
        Files.write(signature.toPath(), new byte[]{4, 5});

        commitData(house.getPath(), signature.getPath());
        idleUntil(() -> view.isFinishing());

        assertEquals(1, server.records().size());
        Map<String, String> record = server.records().get(0);
        assertEquals("张三", record.get("userName"));
        assertEquals("1", record.get("relationshipID"));
        assertEquals("true", record.get("recognition"));
        // housePid and villagePid are ids the server gave the uploads; picture() maps each back to
        // its bytes, so the house file and the signature must match exactly.
        assertArrayEquals(new byte[]{1, 2, 3}, server.picture(record.get("housePid")));
        assertArrayEquals(new byte[]{4, 5}, server.picture(record.get("villagePid")));
        // townPid was passed empty, so it may be stored empty or left out.
        assertTrue(Arrays.asList("", null).contains(record.get("townPid")));
    }

    @Test
    public void aFailedUploadEndsWithoutAPost() throws Exception {
        // A path in a directory that doesn't exist can't be read, so nothing is posted; settle
        // only runs pending work, because no view change marks this end.
        commitData(new File("/nonexistent/house.jpg").getPath(), "");
        settle();

        assertTrue(server.records().isEmpty());
        assertTrue(!view.isFinishing());

        // a refusal that comes without a message
        HttpServer refusing = TestSupport.answering("{\"code\":1,\"msg\":\"\"}");
        // tv_commit is disabled first, so its re-enabling marks that the refused post has
        // returned.
        view.findViewById(R.id.tv_commit).setEnabled(false);
        commitData("", "");
        idleUntil(() -> view.findViewById(R.id.tv_commit).isEnabled());
        refusing.stop(0);
        assertTrue(!view.isFinishing());
    }
}
