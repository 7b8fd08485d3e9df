/*
 * Exercises the landing screen under Robolectric: the launcher entry, the language switch that
 * restarts the screen, the contact panel, rows that start dial, chooser, map or WebActivity
 * intents, the layoutWeChat QR dialog, the about-us entries and the scan flow through
 * GotaActivity's permission request. The helpers at the top build a fresh landing screen, read its
 * views and flip the language through the confirmation dialog. switchLanguage returns the
 * restarted activity, so later assertions run against the new locale. A fresh screen shows the
 * English layout, so tests that need the Chinese rows call switchLanguage first.
 */
package com.quaririx;

import static com.quaririx.Screens.find;
import static com.quaririx.Screens.open;
import static com.quaririx.Screens.started;
import static com.quaririx.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaririx.activity.AboutUsActivity;
import com.quaririx.activity.DocumentActivity;
import com.quaririx.activity.LandingActivity;
import com.quaririx.activity.WebActivity;
import com.quaririx.utils.ClickSpan;
import com.quaririx.utils.gota.GotaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a separate LandingActivity from a plain explicit intent rather than from
     * the launcher intent.
     */
    private LandingActivity landing() {
        return open(LandingActivity.class, new Intent(app, LandingActivity.class));
    }

    /** Taps txtChangeLang, confirms, and opens the landing screen that the app restarts. */
    private LandingActivity switchLanguage(LandingActivity landing) {
        tap(landing.findViewById(R.id.txtChangeLang));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent restart = started(landing, LandingActivity.class);
        // The restart must clear the task. Masking with FLAG_ACTIVITY_CLEAR_TASK keeps other flags
        // on the intent from affecting the check.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return open(LandingActivity.class, restart);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Mail actions arrive wrapped in a chooser, so this checks the outer action and returns the
     * EXTRA_INTENT it carries. getNextStartedActivity removes the recorded start, so each call
     * reads the next one in order.
     */
    private static Intent chooserTarget(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startsFromTheLauncherInEnglish() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the class named by the manifest's launcher intent, so this checks the declared
        // entry point instead of assuming LandingActivity.
        Activity first = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

        assertTrue(first instanceof LandingActivity);
        // The toggle's label names the other language, so an English screen shows the Chinese
        // label here.
        assertEquals("中文", text(first, R.id.txtChangeLang));
        assertEquals(View.VISIBLE, visibility(first, R.id.layoutYoutube));
        assertEquals(View.GONE, visibility(first, R.id.layoutWeChat));
        assertEquals(View.GONE, visibility(first, R.id.layoutWeibo));
    }

    @Test
    public void changingTheLanguageRestartsTheScreenInChineseAndBack() {
        LandingActivity chinese = switchLanguage(landing());
        assertEquals("English", text(chinese, R.id.txtChangeLang));
        assertEquals(View.VISIBLE, visibility(chinese, R.id.layoutWeChat));
        assertEquals(View.VISIBLE, visibility(chinese, R.id.layoutWeibo));
        assertEquals(View.GONE, visibility(chinese, R.id.layoutYoutube));
        assertEquals("我們的團隊", chinese.getString(R.string.our_team));
        // The Application's own string stays different, so the switch shows up in the restarted
        // activity's resources but not in the Application's.
        assertFalse(app.getString(R.string.our_team).equals(chinese.getString(R.string.our_team)));

        // A second switch returns to English, which shows the action toggles the language rather
        // than always setting Chinese.
        LandingActivity english = switchLanguage(chinese);
        assertEquals("中文", text(english, R.id.txtChangeLang));
        assertEquals(app.getString(R.string.our_team), english.getString(R.string.our_team));
    }

    @Test
    public void contactPanelOpensAndCloses() {
        LandingActivity landing = landing();
        View panel = landing.findViewById(R.id.layoutContactUsExpand);
        View phone = landing.findViewById(R.id.layoutPhone);
        assertFalse(phone.isShown());

        tap(landing.findViewById(R.id.layoutContactUs));
        // The panel's change is delayed on the main looper. Idling it for one second lets that
        // work run before visibility, height and arrow rotation are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(phone.isShown());
        assertTrue(panel.getHeight() > 0);
        // The arrow sits at 90 degrees while the panel is open and at 0 once it closes, compared
        // within 0.01.
        assertEquals(90f, landing.findViewById(R.id.imgContactArrow).getRotation(), 0.01f);

        tap(landing.findViewById(R.id.layoutContactUs));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(phone.isShown());
        assertEquals(0f, landing.findViewById(R.id.imgContactArrow).getRotation(), 0.01f);
    }

    @Test
    public void contactRowsHandTheNumberAddressAndLocationOn() {
        LandingActivity landing = landing();
        // The phone, email and address rows sit inside the collapsed panel, so it is opened first.
        tap(landing.findViewById(R.id.layoutContactUs));

        tap(landing.findViewById(R.id.layoutPhone));
        Intent dial = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals(app.getString(R.string.phone_number), dial.getData().getSchemeSpecificPart());

        tap(landing.findViewById(R.id.layoutEmail));
        Intent mail = chooserTarget(landing);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(app.getString(R.string.email_address), mail.getData().getSchemeSpecificPart());

        tap(landing.findViewById(R.id.layoutAddress));
        Intent map = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent carries the destination as latitude,longitude with five decimal places in
        // its daddr query parameter.
        assertEquals("51.50000,-0.10000", map.getData().getQueryParameter("daddr"));
    }

    @Test
    public void mailLinkInTheCaseTextWritesToThePortal() {
        LandingActivity landing = landing();
        TextView caseText = landing.findViewById(R.id.txtCaseDes);
        Spanned text = (Spanned) caseText.getText();
        ClickSpan[] spans = text.getSpans(0, text.length(), ClickSpan.class);
        // The case description holds exactly one ClickSpan, and the text it covers must be the
        // portal mail address.
        assertEquals(1, spans.length);
        assertEquals("portal@firm.example", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        // Calling onClick on the span with its TextView triggers it as a tap on that text would.
        spans[0].onClick(caseText);
        Intent mail = chooserTarget(landing);
        assertEquals("portal@firm.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void webLinksOpenTheirPagesAndTheBlogFollowsTheLanguage() {
        LandingActivity landing = landing();
        Object[][] links = {
                {R.id.brnOsprey, "https://portal.firm.example/main/"},
                {R.id.layoutConnect, "https://portal.firm.example/main/"},
                {R.id.layoutTwitter, "https://twitter.com/example_firm"},
                {R.id.layoutFacebook, "https://www.facebook.com/example.firm/"},
                {R.id.layoutLinkedIn, "https://www.linkedin.com/company/example-firm"},
                {R.id.layoutYoutube, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"},
                {R.id.layoutBlog, "https://firm.example/blog/"}};
        // page keeps the intent from the last row, the blog. It is then opened to check that
        // WebActivity loads its url extra into the WebView.
        Intent page = null;
        for (Object[] link : links) {
            tap(landing.findViewById((Integer) link[0]));
            // Each tap's intent is read before the next tap, so the table order only decides which
            // intent is left in page.
            page = started(landing, WebActivity.class);
            assertEquals(link[1], page.getStringExtra("url"));
        }
        WebActivity web = open(WebActivity.class, page);
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView));
        assertEquals("https://firm.example/blog/", webView.getLastLoadedUrl());

        // After the switch the blog row yields a language-specific url, and the layoutWeibo row,
        // gone in English, becomes visible and starts WebActivity.
        LandingActivity chinese = switchLanguage(landing);
        tap(chinese.findViewById(R.id.layoutBlog));
        assertEquals("https://firm.example/zh-hant/%e5%8d%9a%e5%ae%a2/", started(chinese, WebActivity.class).getStringExtra("url"));
        tap(chinese.findViewById(R.id.layoutWeibo));
        assertEquals("https://www.weibo.com/examplefirm", started(chinese, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void weChatShowsTheQrCode() {
        LandingActivity chinese = switchLanguage(landing());
        tap(chinese.findViewById(R.id.layoutWeChat));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The QR image is found as an ImageView inside the dialog's decor view. A non-null
        // drawable shows that an image was set on it.
        ImageView qr = find(dialog.getWindow().getDecorView(), ImageView.class);
        assertTrue(qr != null && qr.getDrawable() != null);
        tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutUsOpensFromBothEntries() {
        LandingActivity landing = landing();
        tap(landing.findViewById(R.id.layoutOurTeamMain));
        // Both entries start AboutUsActivity. Only the first intent is opened, and its title and
        // body text are checked.
        Intent fromTeamMain = started(landing, AboutUsActivity.class);
        tap(landing.findViewById(R.id.layoutAboutUs));
        started(landing, AboutUsActivity.class);

        AboutUsActivity about = open(AboutUsActivity.class, fromTeamMain);
        assertEquals(app.getString(R.string.about_us), text(about, R.id.txtTitle));
        assertEquals(app.getString(R.string.about_us_text), text(about, R.id.txtAbout));
    }

    /**
     * Three permissions. scanAnswered checks that the request has this count, and callers pass one
     * result per permission in the same order.
     */
    private static final String[] SCAN_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Taps the scan entry and answers the permission request with the given results. */
    private LandingActivity scanAnswered(int... results) {
        LandingActivity landing = landing();
        tap(landing.findViewById(R.id.layoutScan));
        GotaActivity gota = open(GotaActivity.class, started(landing, GotaActivity.class));
        // The test answers the request that GotaActivity recorded by calling
        // onRequestPermissionsResult with its request code. Both callers then require GotaActivity
        // to be finishing, whether or not every permission was granted.
        ShadowActivity.PermissionsRequest request = shadowOf(gota).getLastRequestedPermission();
        assertEquals(SCAN_PERMISSIONS.length, request.requestedPermissions.length);
        gota.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(gota.isFinishing());
        return landing;
    }

    @Test
    public void scanAsksForItsPermissionsAndOpensTheDocumentScreenOnceGranted() {
        int granted = PackageManager.PERMISSION_GRANTED;
        // When all three are granted, the next activity started from the landing screen is
        // DocumentActivity.
        started(scanAnswered(granted, granted, granted), DocumentActivity.class);

        // Once the app already holds the permissions, the next activity read from the landing
        // screen after a scan tap is DocumentActivity, with no GotaActivity step.
        shadowOf(app).grantPermissions(SCAN_PERMISSIONS);
        LandingActivity landing = landing();
        tap(landing.findViewById(R.id.layoutScan));
        started(landing, DocumentActivity.class);
    }

    @Test
    public void aDeniedPermissionKeepsTheDocumentScreenClosed() {
        int granted = PackageManager.PERMISSION_GRANTED;
        LandingActivity landing = scanAnswered(granted, PackageManager.PERMISSION_DENIED, granted);
        // Drains every intent still recorded by the landing screen. Each must lack a component, so
        // no explicit activity such as DocumentActivity was started after the denial.
        for (Intent next; (next = shadowOf(landing).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }
}
