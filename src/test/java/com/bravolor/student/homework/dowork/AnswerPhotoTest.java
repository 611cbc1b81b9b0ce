/*
 * Covers the photo answers of DoHomeWorkActivity: the add-photo popup, a camera capture or an
 * album pick, upload to ApiClient's upload host, recording each returned key in the question's
 * answer, and submitting through the answer sheet. The selection, the remaining slot count, the
 * album refresh flag, the answer image paths and the image refresh flag are all statics shared
 * across activities, so setUp resets them before each test, together with FileProvider's cached
 * roots. open builds the homework screen for class 31 and waits until its questions and pager
 * adapter exist. The tests then check the slot count, the answer JSON, the stored upload bytes,
 * deletion requested through the page's JavaScript interface, a rejected upload, and the page's
 * picture and video links.
 */
package com.bravolor.student.homework.dowork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bravolor.student.R;
import com.bravolor.student.TestApp;
import com.bravolor.student.common.ApiClient;
import com.bravolor.student.homework.answer_sheet.AnswerSheetActivity;
import com.bravolor.student.model.HomeWorkInfo;
import com.bravolor.student.photo.activity.AlbumActivity;
import com.bravolor.student.photo.activity.PreviewActivity;
import com.bravolor.student.photo.util.PhotoCounter;
import com.bravolor.student.photo.util.SelectedPhotos;
import com.bravolor.student.util.PreferenceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * Answer photos: taken with the camera or picked in the album, uploaded to the upload stand-in,
 * kept in the answer and submitted; the slot limit, deleting from the page, a rejected upload, and
 * the page's picture and video links.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerPhotoTest {

    /**
     * Used for direct API reads and as the cookie on the page request.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // Without these resets, paths or counts left by an earlier test would shift every slot
        // count and answer asserted here.
        SelectedPhotos.photos.clear();
        PhotoCounter.remaining = 0;
        AlbumActivity.needRefresh = false;
        DoHomeWorkActivity.answerImagePaths.clear();
        DoHomeWorkActivity.needRefreshImages = false;
        // FileProvider keeps in a static the roots of an earlier test's files directory
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        TestApp.start();
        token = TestApp.login();
    }

    /** Opens the homework screen of class 31's assignment at a question, as Navigator.openDoHomeWork does. */
    private static ActivityController<DoHomeWorkActivity> open(String assignmentId, int order, int index) throws Exception {
        HomeWorkInfo info = new HomeWorkInfo();
        info.setAssignmentid(assignmentId);
        info.setClassid("31");
        info.setClassorder(order);
        info.setAssignmenOrder("" + order);
        Intent intent = new Intent().setClassName("com.bravolor.student", DoHomeWorkActivity.class.getName())
                .putExtra("type", "2").putExtra("info", info).putExtra("index", index);
        ActivityController<DoHomeWorkActivity> controller = Robolectric.buildActivity(DoHomeWorkActivity.class, intent).setup();
        DoHomeWorkActivity act = controller.get();
        // Both fields fill in only after the questions load, so the method waits for both.
        TestApp.waitFor(() -> act.homeworkList != null && act.pagerAdapter != null);
        return controller;
    }

    @Test
    public void cameraPhotoIsUploadedAndItsKeyIsSubmitted() throws Exception {
        DoHomeWorkActivity act = open("3102", 2, 2).get();
        // The question at index 2 of 3102 starts with two free photo slots.
        assertEquals(2, PhotoCounter.remaining);
        act.findViewById(R.id.btn_add_photo).performClick();
        assertTrue(act.popupWindow.isShowing());
        act.popupWindow.getContentView().findViewById(R.id.popup_camera).performClick();
        // Choosing the camera closes the popup and starts the capture for a result.
        assertFalse(act.popupWindow.isShowing());
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the picture to the file the intent's uri names
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 1x1 red PNG is written into the external files directory under the URI's last segment,
        // where the activity expects the captured picture.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        Files.write(new File(act.getExternalFilesDir(null), output.getLastPathSegment()).toPath(), picture.toByteArray());
        // The result carries null data, so the activity has to read the file it named rather than
        // anything returned in an intent.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The upload runs asynchronously, so the test waits until the key has been recorded.
        TestApp.waitFor(() -> DoHomeWorkActivity.answerImagePaths.size() == 1);
        assertEquals("图片上传成功！", ShadowToast.getTextOfLatestToast());
        // One slot has now been used, so 2 becomes 1.
        assertEquals(1, PhotoCounter.remaining);
        String key = DoHomeWorkActivity.answerImagePaths.get(0);
        // The answer of list entry 2 is a JSON array holding one url object per uploaded key.
        assertEquals("[{\"url\":\"" + key + "\"}]", act.homeworkList.get(2).getAnswer());
        // the stand-in holds the picture under that key
        try (InputStream in = new URL(PreferenceUtil.get(act, "bucket", "") + "/" + key).openStream()) {
            // The "bucket" preference holds the storage base URL, and base plus "/" plus key must
            // return exactly the bytes written.
            assertTrue(Arrays.equals(picture.toByteArray(), in.readAllBytes()));
        }

        act.btnShowAnswer.performClick();
        AnswerSheetActivity sheet = TestApp.next(act, AnswerSheetActivity.class);
        sheet.findViewById(R.id.answer_sheet_review).performClick();
        // The sheet finishes only after a successful submit, so this waits for the server to
        // accept the hand-in.
        TestApp.waitFor(sheet::isFinishing);
        // Reads the assignment back from the server; 310203 is the index-2 question, and its
        // student_answer wraps the answer array in one more array.
        for (JsonElement q : JsonParser.parseString(TestApp.http("GET", "/student/assignment/questions?assignment_id=3102", null, token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("question_id").getAsString().equals("310203")) {
                assertEquals("[[{\"url\":\"" + key + "\"}]]", q.getAsJsonObject().get("student_answer").toString());
                return;
            }
        }
        // Reached only when no question in the reply has that id.
        throw new AssertionError("question 310203 missing");
    }

    @Test
    public void albumPickOfTwoUploadsBothThenTheLimitRefusesAndDeletingFreesASlot() throws Exception {
        // Two 1x1 PNGs, one blue and one green, are written to the cache directory, and their
        // paths become the DATA rows of a cursor.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        dir.mkdirs();
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        int[] colors = {Color.BLUE, Color.GREEN};
        for (int i = 0; i < colors.length; i++) {
            File file = new File(dir, i + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(new int[]{colors[i]}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            rows.addRow(new Object[]{file.getPath()});
        }
        // The provider answers every query on the "media" authority with that cursor, so the album
        // lists exactly these two files.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        ActivityController<DoHomeWorkActivity> controller = open("3102", 2, 2);
        DoHomeWorkActivity act = controller.get();
        act.findViewById(R.id.btn_add_photo).performClick();
        act.popupWindow.getContentView().findViewById(R.id.popup_album).performClick();
        // The homework screen is paused while the album is in front and resumed after the upload;
        // the answer JSON is checked only after the resume.
        controller.pause();
        AlbumActivity album = TestApp.next(act, AlbumActivity.class);
        // The album shows a loading dialog while it reads the cursor, and the grid is read only
        // after the dialog closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestApp.waitFor(() -> !loading.isShowing());
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // Clicking both grid items puts both files into SelectedPhotos.
        assertEquals(2, SelectedPhotos.photos.size());
        album.findViewById(R.id.album_upload).performClick();
        // The album finishes once every selected file has been uploaded.
        TestApp.waitFor(album::isFinishing);
        assertEquals("图片全部上传成功！", ShadowToast.getTextOfLatestToast());
        controller.resume();
        assertEquals(2, DoHomeWorkActivity.answerImagePaths.size());
        String first = DoHomeWorkActivity.answerImagePaths.get(0);
        String second = DoHomeWorkActivity.answerImagePaths.get(1);
        // The answer lists both keys, in the same order as answerImagePaths.
        assertEquals("[{\"url\":\"" + first + "\"},{\"url\":\"" + second + "\"}]", act.homeworkList.get(2).getAnswer());

        // Both slots are used (2 to 0), so add-photo shows the limit toast and leaves the popup
        // closed.
        act.findViewById(R.id.btn_add_photo).performClick();
        assertEquals("图片上传已达到上限！", ShadowToast.getTextOfLatestToast());
        assertFalse(act.popupWindow.isShowing());

        // the loaded page asks to delete the first picture
        WebView page = act.pagerAdapter.webViews.get(2);
        // Calls onPageFinished by hand, as if question page 2 had loaded, before the page's
        // interface is used.
        shadowOf(page).getWebViewClient().onPageFinished(page, act.homeworkList.get(2).getQuestion_url());
        // The page identifies a picture by its full URL, which is the bucket base plus the key.
        String url = PreferenceUtil.get(act, "bucket", "") + "/" + first;
        ((QuestionPageInterface) shadowOf(page).getJavascriptInterface("android")).deleteImage(url);
        // Confirming the dialog makes the activity call the page's removal function with the same
        // URL, drop the first key, free one slot and rewrite the answer with only the second key.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> shadowOf(page).getLastLoadedUrl().equals("javascript:fn_removeImageForAndriod('" + url + "')"));
        assertEquals(Arrays.asList(second), DoHomeWorkActivity.answerImagePaths);
        assertEquals(1, PhotoCounter.remaining);
        assertEquals("[{\"url\":\"" + second + "\"}]", act.homeworkList.get(2).getAnswer());
        // With one slot free again, the popup opens.
        act.findViewById(R.id.btn_add_photo).performClick();
        assertTrue(act.popupWindow.isShowing());
    }

    @Test
    public void uploadWithATokenTheUploadServiceRejectsShowsTheFailure() throws Exception {
        // the upload goes to a service that did not issue the token
        BackendServer other = BackendServer.start(0);
        try {
            // The uploads go to a second server on a free port (port 0); that server rejects the
            // token issued by the first server.
            ApiClient.uploadHost = other.uploadHost();
            DoHomeWorkActivity act = open("3102", 2, 2).get();
            act.findViewById(R.id.btn_add_photo).performClick();
            act.popupWindow.getContentView().findViewById(R.id.popup_camera).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = new FileOutputStream(new File(act.getExternalFilesDir(null), output.getLastPathSegment()))) {
                Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
            TestApp.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure, the progress dialog is closed, no key is recorded, the slot count
            // stays at 2 and the answer remains null.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(DoHomeWorkActivity.answerImagePaths.isEmpty());
            assertEquals(2, PhotoCounter.remaining);
            assertNull(act.homeworkList.get(2).getAnswer());
        } finally {
            other.stop();
        }
    }

    @Test
    public void pagePictureAndVideoLinksOpenPreviewAndVideo() throws Exception {
        DoHomeWorkActivity act = open("3101", 1, 3).get();
        // the question page the web view shows, as the web view loads it (with the login cookie)
        URLConnection c = new URL(act.homeworkList.get(3).getQuestion_url()).openConnection();
        c.setRequestProperty("Cookie", "token=" + token);
        String html = new String(c.getInputStream().readAllBytes(), "UTF-8");
        // The page embeds each video as an app('openVideo','...') call and each picture as an img
        // tag; the first match of each is what a tap would pass.
        Matcher video = Pattern.compile("app\\('openVideo','([^']+)'\\)").matcher(html);
        Matcher picture = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
        assertTrue(video.find() && picture.find());
        // The web view registers this interface under the name "android"; calling its methods
        // directly does what the page's scripts would do.
        QuestionPageInterface page = (QuestionPageInterface) shadowOf(act.pagerAdapter.webViews.get(3)).getJavascriptInterface("android");

        // openPreview starts PreviewActivity with the picture URL, and the first pager child holds
        // a drawable once the loading dialog closes.
        page.openPreview(picture.group(1));
        PreviewActivity preview = TestApp.next(act, PreviewActivity.class);
        assertEquals(picture.group(1), preview.getIntent().getStringExtra("url"));
        Dialog loading = ShadowDialog.getLatestDialog();
        TestApp.waitFor(() -> !loading.isShowing());
        assertNotNull(((ImageView) ((ViewGroup) preview.findViewById(R.id.preview_pager)).getChildAt(0)).getDrawable());

        // openVideo starts VideoActivity on the given URI; its loading dialog stays up until the
        // player's prepared listener runs, which the test calls by hand here.
        page.openVideo(video.group(1));
        VideoActivity player = TestApp.next(act, VideoActivity.class);
        VideoView view = (VideoView) player.findViewById(R.id.video_view);
        assertEquals(video.group(1), shadowOf(view).getVideoURIString());
        Dialog videoLoading = ShadowDialog.getLatestDialog();
        assertTrue(videoLoading.isShowing());
        shadowOf(view).getOnPreparedListener().onPrepared(null);
        assertFalse(videoLoading.isShowing());
    }
}
