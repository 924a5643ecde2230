/*
 * Drives both player screens from a real list tap. tapSecondRow builds the list without ads,
 * clicks row 1 and reuses the intent it starts, so the player sees static position 1 and its file
 * name. Helpers create expected files under external storage, advance the main looper and read the
 * chooser a share starts. downloadThenShare uses VideoListTest's download helpers to end a queued
 * download either way. The stub data holds four videos, which sets up the wrap-around cases.
 */
package com.jaltenor.radhekrishna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The player as a list row opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Rule
    public Host.Backend backend = new Host.Backend();

    /** The player intent that a tap on the list's second row starts. */
    static Intent tapSecondRow() throws Exception {
        // false turns ads off, so row 1 is videoList's index 1 with no ad row to skip.
        VideoListActivity list = VideoListTest.open(false);
        VideoListTest.row(list, 1).findViewById(R.id.cardview).performClick();
        // getNextStartedActivity consumes the intent, so each started intent is returned only
        // once.
        return shadowOf(list).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> player, Intent intent) {
        return Robolectric.buildActivity(player, intent).setup().get();
    }

    static File downloaded(String folder, String file) {
        File saved = new File(Environment.getExternalStorageDirectory() + folder + file);
        // Creates only the folders; the file itself exists only once a test calls createNewFile.
        saved.getParentFile().mkdirs();
        return saved;
    }

    static String text(Activity player) {
        return ((TextView) player.findViewById(R.id.text_videoname)).getText().toString();
    }

    /** Taps a share button and returns the target package of the chooser it starts. */
    static String share(Activity player, int button) {
        player.findViewById(button).performClick();
        // Advancing 500 ms runs anything the button posted within that time, such as one poll
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return sharedTo(player);
    }

    /**
     * Taps a share button with the file not saved: the share waits for its own download, not an
     * earlier finished one, tells a failure, and shares on success.
     */
    static void downloadThenShare(Activity player, int button, String target) {
        // Reset so that the toast read below comes from this round only.
        ShadowToast.reset();
        // An earlier finished download is seeded first. A share that watched any download but its
        // own would then share at once and fail the null check below.
        VideoListTest.seedDownload(DownloadManager.STATUS_SUCCESSFUL);
        player.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(player).getNextStartedActivity());
        // The button's own download ends as failed, so the share must report it with a toast and
        // start nothing.
        VideoListTest.endDownload(DownloadManager.STATUS_FAILED);
        assertEquals("failed downloading video ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        // In the second round the same button sees its new download succeed and must open the
        // chooser.
        player.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        VideoListTest.endDownload(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(target, sharedTo(player));
    }

    /** The target package of the chooser that the player started. */
    static String sharedTo(Activity player) {
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream must carry a content URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Null when the button targets no particular app.
        return send.getPackage();
    }

    /**
     * Paired by index with TARGETS. Two buttons expect the same package, and the last expects
     * none, for a plain chooser.
     */
    static final int[] SHARE_BUTTONS = {R.id.insta, R.id.facebook, R.id.whatsapp, R.id.btn_share, R.id.share};
    static final String[] TARGETS = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", "com.whatsapp", null};

    @Test
    public void showsTheVideoLoadsItsPreviewAndTapsIt() throws Exception {
        VideoViewActivity1 player = start(VideoViewActivity1.class, tapSecondRow());

        assertEquals("Krishna Flute Morning", text(player));
        assertTrue(shadowOf(player.webView).getLastLoadData().data.contains("https://drive.google.com/file/d/drive-file-2/preview"));
        AtomicInteger touches = new AtomicInteger();
        // The listener counts each event and returns false, since the count is never negative, so
        // the web view still handles every touch.
        player.webView.setOnTouchListener((v, event) -> touches.incrementAndGet() < 0);
        // The page load is ended by calling the client's callback directly.
        shadowOf(player.webView).getWebViewClient().onPageFinished(player.webView, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.progressBar.getVisibility());
        // One tap is a down and an up, so the first tap counts 2 and the 4 s repeat brings the
        // count to 4.
        assertEquals(2, touches.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(4, touches.get());
    }

    @Test
    public void downloadAsksPermissionQueuesTheDriveFileOrTellsItIsThere() throws Exception {
        VideoViewActivity1 player = start(VideoViewActivity1.class, tapSecondRow());

        // Without a grant, the first tap asks for both storage permissions and queues nothing.
        player.findViewById(R.id.btn_download).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(player).getLastRequestedPermission().requestedPermissions);

        VideoListTest.grantStorage();
        player.findViewById(R.id.btn_download).performClick();
        // waitUntil pumps the looper until exactly one request has reached the download stub.
        assertTrue(Host.waitUntil(() -> shadowOf(VideoListTest.downloads()).getRequestCount() == 1));
        assertEquals("https://drive.google.com/uc?id=drive-file-2&export=download", VideoListTest.lastDownloadUri());

        // Once the file exists in the public download folder, a tap shows a dialog instead of
        // queuing again.
        downloaded("/Download/", "krishna_flute.mp4").createNewFile();
        player.findViewById(R.id.btn_download).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This Video file has already been downloaded", message.getText().toString());
    }

    @Test
    public void eachShareButtonSharesTheSavedFileOrDownloadsItFirst() throws Exception {
        // Granted before the screen starts, so no share asks for permission.
        VideoListTest.grantStorage();
        VideoViewActivity1 player = start(VideoViewActivity1.class, tapSecondRow());
        File file = downloaded("/Download/", "krishna_flute.mp4");

        // Each button runs twice: first with no file, through a download, then with the file
        // present, shared directly. Deleting the file resets the next round.
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            downloadThenShare(player, SHARE_BUTTONS[i], TARGETS[i]);

            file.createNewFile();
            assertEquals(TARGETS[i], share(player, SHARE_BUTTONS[i]));
            file.delete();
        }
    }

    @Test
    public void repeatAndShuffleSwapIconsAndExcludeEachOther() throws Exception {
        VideoViewActivity1 player = start(VideoViewActivity1.class, tapSecondRow());
        ImageView repeat = player.findViewById(R.id.btn_Repeat);
        ImageView shuffle = player.findViewById(R.id.btn_Shuffle);

        // Turning shuffle on turns repeat off and resets its icon, and a second shuffle tap only
        // turns shuffle off.
        repeat.performClick();
        assertTrue(player.repeatEnabled);
        assertEquals(R.drawable.btn_repeat_focused, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        shuffle.performClick();
        assertTrue(player.shuffleEnabled);
        assertFalse(player.repeatEnabled);
        assertEquals(R.drawable.btn_shuffle_focused, shadowOf(shuffle.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_repeat, shadowOf(repeat.getDrawable()).getCreatedFromResId());
        shuffle.performClick();
        assertFalse(player.shuffleEnabled);
        assertEquals(R.drawable.btn_shuffle, shadowOf(shuffle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void forwardAndBackwardReopenOnTheNeighbourAndBackCloses() throws Exception {
        VideoViewActivity1 player = start(VideoViewActivity1.class, tapSecondRow());

        // Forward from index 1 finishes this screen and starts the player on index 2.
        player.findViewById(R.id.btn_forward).performClick();
        assertTrue(player.isFinishing());
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals("vrindavan_holi.mp4", next.getStringExtra("video"));
        VideoViewActivity1 third = start(VideoViewActivity1.class, next);
        assertEquals("Vrindavan Holi", text(third));

        // Both taps act on the same screen and step the static position twice, from 2 to 0.
        third.findViewById(R.id.btn_backward).performClick();
        third.findViewById(R.id.btn_backward).performClick();
        VideoViewActivity1 first = start(VideoViewActivity1.class, shadowOf(third).getNextStartedActivity());
        assertEquals(0, VideoListActivity.position);
        assertEquals("Radhe Radhe Bhajan", text(first));
        assertEquals("radhe_radhe.mp4", first.getIntent().getStringExtra("video"));

        // Before the first video comes the last, and after the last the first.
        VideoViewActivity1 last = step(first, R.id.btn_backward);
        // With four videos, backward from index 0 lands on 3, and forward from 3 lands on 0.
        assertEquals("Govinda Aarti", text(last));
        assertEquals("radhe_radhe.mp4", step(last, R.id.btn_forward).getIntent().getStringExtra("video"));

        first.onBackPressed();
        assertTrue(first.isFinishing());
    }

    /** Taps forward or backward, and starts the player on the intent that it hands on. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T step(T player, int button) {
        player.findViewById(button).performClick();
        // The cast is unchecked because getClass is typed only as some Activity subclass. The next
        // intent comes from the current static position.
        return start((Class<T>) player.getClass(), shadowOf(player).getNextStartedActivity());
    }

    /** The player under its older name, started with the same intent, saving to the app's folder. */
    @Test
    public void olderPlayerWorksTheSameWay() throws Exception {
        VideoListTest.grantStorage();
        // setClass keeps the extras, so the older player gets the same file name and position.
        Intent intent = tapSecondRow().setClass(RuntimeEnvironment.getApplication(), VideoViewActivity.class);
        VideoViewActivity player = start(VideoViewActivity.class, intent);

        assertEquals("Krishna Flute Morning", text(player));
        assertTrue(shadowOf(player.webView).getLastLoadData().data.contains("/file/d/drive-file-2/preview"));
        shadowOf(player.webView).getWebViewClient().onPageFinished(player.webView, null);
        assertEquals(View.GONE, player.videoProgressBar.getVisibility());

        player.findViewById(R.id.btn_download).performClick();
        assertTrue(Host.waitUntil(() -> shadowOf(VideoListTest.downloads()).getRequestCount() == 1));
        assertEquals("https://drive.google.com/uc?id=drive-file-2&export=download", VideoListTest.lastDownloadUri());

        // Every button first goes through the download round with no file present.
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            downloadThenShare(player, SHARE_BUTTONS[i], TARGETS[i]);
        }
        // The older player looks in the app's own folder, so the file is created there for the
        // direct shares.
        downloaded("/Radha Krishna/Video/", "krishna_flute.mp4").createNewFile();
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            assertEquals(TARGETS[i], share(player, SHARE_BUTTONS[i]));
        }

        // Repeat then shuffle leaves only shuffle on, the same exclusion as in the current player.
        player.findViewById(R.id.btn_Repeat).performClick();
        player.findViewById(R.id.btn_Shuffle).performClick();
        assertTrue(player.shuffleOn);
        assertFalse(player.repeatOn);

        VideoViewActivity next = step(player, R.id.btn_forward);
        assertEquals("Vrindavan Holi", text(next));
        // Two forwards from index 2 pass 3 and wrap to 0.
        VideoViewActivity first = step(step(next, R.id.btn_forward), R.id.btn_forward);
        assertEquals("Radhe Radhe Bhajan", text(first));
        assertEquals("Govinda Aarti", text(step(first, R.id.btn_backward)));
        // next is an earlier screen, and its back press must still finish it.
        next.onBackPressed();
        assertTrue(next.isFinishing());
    }
}
