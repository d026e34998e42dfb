/*
 * Checks the launcher routing with fresh preferences. The first MainActivity finishes itself and
 * starts the guide, and tapping the view on the guide's second and last page finishes it and
 * starts LoginActivity. A MainActivity built afterwards starts LoginActivity directly.
 */
package com.quaridor.modules;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.quaridor.modules.view.activity.GuidePageActivity;
import com.quaridor.modules.view.activity.LoginActivity;
import com.quaridor.modules.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quaridor.modules.TestSupport.click;
import static com.quaridor.modules.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes a first start through the guide, later starts to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideThenLoginAndLaterStartsOpenLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Activity guide = startNext();
        assertEquals(GuidePageActivity.class, guide.getClass());

        ViewPager pager = guide.findViewById(R.id.vp_content);
        assertEquals(2, pager.getAdapter().getCount());
        // Moves to the last of the two pages and idles the looper before the tap on R.id.view.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(guide.findViewById(R.id.view));
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class, startNext().getClass());

        // Same process and preferences as above, so this start comes after the guide has been
        // seen.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class, startNext().getClass());
    }
}
