/*
 * Robolectric tests of VideoListActivity against the stub backend, with the Host.Backend rule
 * applied around every test. open() stores the ad flag and native unit in AppPreferences before
 * building the activity; the flag decides whether the list gets VideoAdapter or
 * VideoWithAdsAdapter. row() then creates and binds single rows by hand so their buttons can be
 * clicked. The download and share tests drive the shadow DownloadManager: seedDownload and
 * endDownload set request statuses and advance the main looper. saved() is the path whose
 * existence switches the app between downloading and using the file it has, and assertShares reads
 * the chooser a share starts.
 */
package com.jaltenor.radhekrishna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.videolist.AppPreferences;
import app.videolist.VideoAdapter;
import app.videolist.VideoWithAdsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The video list: rows, ad rows, row download, row share, row tap. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    /**
     * The video names in row order; the count also fixes the expected item count, 4 without ads
     * and 5 with the single ad row.
     */
    static final String[] NAMES = {"Radhe Radhe Bhajan", "Krishna Flute Morning", "Vrindavan Holi", "Govinda Aarti"};

    @Rule
    public Host.Backend backend = new Host.Backend();

    /**
     * The preferences are written before the activity is built, so the flag is already in place
     * when it chooses its adapter, as the first two tests check.
     */
    static VideoListActivity open(boolean ads) throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("AdsStaus", ads ? "1" : "0").putString("Gnative", "native-unit-1").commit();
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The adapter is set only once the video list has loaded, so the helper waits for it and
        // fails the test if it never appears.
        assertTrue(Host.waitUntil(() -> list.recyclerView.getAdapter() != null));
        return list;
    }

    /** The row's view, created and bound by the list's adapter as the RecyclerView does. */
    static View row(VideoListActivity list, int position) {
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        // Asking for the position's view type makes an ad position get an ad holder; binding fills
        // the row without attaching it to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.lvideoName)).getText().toString();
    }

    /**
     * Tests create and delete a file here to choose between the app's download path and its
     * already-saved path.
     */
    static File saved(String file) {
        return new File(Environment.getExternalStorageDirectory() + "/Radha Krishna/Video/" + file);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Seeds an earlier download, the first row of the download list, that a share must not wait on. */
    static void seedDownload(int status) {
        // Clearing first makes the seed request 0, so the app's own downloads come after it and
        // are the last requests, as endDownload and lastDownloadUri expect.
        ShadowDownloadManager.reset();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://localhost/seed"));
        shadowOf(request).setStatus(status);
        downloads().enqueue(request);
    }

    /** Ends the download that the app queued last, and runs the main looper past the share's next check. */
    static void endDownload(int status) {
        DownloadManager manager = downloads();
        // The last request is the app's latest one; for example, with the seed at index 0, the
        // first share's download is at index 1.
        shadowOf(shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1)).setStatus(status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Lets a test read which address a row's download button queued.
     */
    static String lastDownloadUri() {
        DownloadManager manager = downloads();
        return shadowOf(shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void withoutAdsEveryVideoIsARow() throws Exception {
        VideoListActivity list = open(false);

        assertTrue(list.recyclerView.getAdapter() instanceof VideoAdapter);
        // Without ads there is exactly one row per video and no extra rows.
        assertEquals(NAMES.length, list.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], name(row(list, i)));
        }
    }

    @Test
    public void withAdsAnAdRowFollowsEverySecondVideoAndEveryVideoOpens() throws Exception {
        VideoListActivity list = open(true);

        assertTrue(list.recyclerView.getAdapter() instanceof VideoWithAdsAdapter);
        // Four videos and one ad row make 5 items; the ad sits at position 2, after the first two
        // videos.
        assertEquals(NAMES.length + 1, list.recyclerView.getAdapter().getItemCount());
        View ad = row(list, 2);
        TemplateView template = ad.findViewById(R.id.my_template);
        // The template stays hidden until the stub loader's ad, posted to the main looper,
        // arrives; its body is "Ad unit " plus the Gnative unit id, here "Ad unit native-unit-1".
        assertEquals(View.GONE, template.getVisibility());
        Host.waitUntil(() -> template.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad unit native-unit-1", template.bodyView.getText().toString());

        // Row positions of the videos, skipping the ad at 2, so position 3 shows video index 2.
        int[] videoRows = {0, 1, 3, 4};
        for (int i = 0; i < videoRows.length; i++) {
            View row = row(list, videoRows[i]);
            assertEquals(NAMES[i], name(row));
            row.findViewById(R.id.cardview).performClick();
            Intent player = shadowOf(list).getNextStartedActivity();
            assertEquals(VideoViewActivity1.class.getName(), player.getComponent().getClassName());
            // The player gets the clicked video's "video" field, and the static position holds the
            // video index i rather than the row position, so the ad row does not shift it.
            assertEquals(VideoListActivity.videoList.get(i).video, player.getStringExtra("video"));
            assertEquals(i, VideoListActivity.position);
        }
    }

    @Test
    public void rowDownloadAsksPermissionQueuesOrTellsItIsThere() throws Exception {
        // The same steps run once with each adapter, since each has its own download button.
        for (boolean ads : new boolean[]{false, true}) {
            // The request count starts at 0 each round, which the no-network check below relies
            // on.
            ShadowDownloadManager.reset();
            // Denied first so the first click has to ask for permission and queues nothing.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            VideoListActivity list = open(ads);
            View row = row(list, 1);

            row.findViewById(R.id.lvdownload).performClick();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    shadowOf(list).getLastRequestedPermission().requestedPermissions);

            // With permission granted but no active network, a click still queues no request.
            grantStorage();
            ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = network.getActiveNetworkInfo();
            shadowOf(network).setActiveNetworkInfo(null);
            row.findViewById(R.id.lvdownload).performClick();
            assertEquals(0, shadowOf(downloads()).getRequestCount());

            // The saved network info is put back so the next click can download.
            shadowOf(network).setActiveNetworkInfo(online);
            row.findViewById(R.id.lvdownload).performClick();
            // The two adapters build different addresses: the ad one joins
            // VideoListActivity.videoBaseUrl with the file name, the plain one a Drive download
            // link.
            assertEquals(ads ? VideoListActivity.videoBaseUrl + "krishna_flute.mp4"
                    : "https://drive.google.com/uc?id=drive-file-2&export=download", lastDownloadUri());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("krishna_flute.mp4video is saved in"));

            // Once the file exists at the saved path, a click shows the already-downloaded dialog
            // instead of queuing; the file is deleted so the next round starts without it.
            saved("krishna_flute.mp4").getParentFile().mkdirs();
            saved("krishna_flute.mp4").createNewFile();
            row.findViewById(R.id.lvdownload).performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("This file has already been downloaded", message.getText().toString());
            saved("krishna_flute.mp4").delete();
        }
    }

    @Test
    public void rowShareSharesTheSavedFileOrDownloadsItFirst() throws Exception {
        // Granted once for both rounds, so every share can use storage.
        grantStorage();
        for (boolean ads : new boolean[]{false, true}) {
            VideoListActivity list = open(ads);
            View row = row(list, 0);
            File file = saved("radhe_radhe.mp4");

            // The share waits for its own download, not an earlier one, and the screen goes on.
            seedDownload(DownloadManager.STATUS_SUCCESSFUL);
            // The seed is already successful, so a share that watched request 0 would start the
            // chooser right away; the null check after idling shows it does not.
            row.findViewById(R.id.lvshare).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(list).getNextStartedActivity());
            // The share's own request fails, which gives the failure toast and still no chooser.
            endDownload(DownloadManager.STATUS_FAILED);
            assertEquals("failed downloading video ", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(list).getNextStartedActivity());

            // A second share queues a new download; when it succeeds the chooser starts with the
            // saved path.
            row.findViewById(R.id.lvshare).performClick();
            endDownload(DownloadManager.STATUS_SUCCESSFUL);
            assertShares(list, file);

            // With the file already there, the share starts the chooser without queuing any
            // download.
            file.getParentFile().mkdirs();
            file.createNewFile();
            row.findViewById(R.id.lvshare).performClick();
            assertShares(list, file);
            file.delete();
        }
    }

    static void assertShares(VideoListActivity list, File file) {
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("file://" + file.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
