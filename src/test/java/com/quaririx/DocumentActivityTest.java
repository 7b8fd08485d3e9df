/*
 * Robolectric tests for the document screen, driven through its real views and the Screens
 * helpers. Pages are added by answering the camera or gallery intent with a JPEG written to disk
 * and are checked in the grid and in the document folder. One page is opened in the detail screen
 * and zoomed with synthetic touch events. The PDF view, send and back flows are also covered, and
 * ImageViewUtils is checked against a worked matrix. Loading and saving happen off the test
 * thread, so each step that waits on them goes through waitUntil before asserting.
 */
package com.quaririx;

import static com.quaririx.Screens.find;
import static com.quaririx.Screens.open;
import static com.quaririx.Screens.started;
import static com.quaririx.Screens.tap;
import static com.quaririx.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.activity.DocDetailActivity;
import com.quaririx.activity.DocumentActivity;
import com.quaririx.utils.Utils;
import com.quaririx.utils.pinchtozoom.util.ImageViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private DocumentActivity documents() {
        return open(DocumentActivity.class, new Intent(app, DocumentActivity.class));
    }

    private static RecyclerView pages(Activity screen) {
        return screen.findViewById(R.id.recPages);
    }

    /** A photo of 800x600 with real pixels, as a camera or gallery would give. */
    private static void writePhoto(File file) throws Exception {
        // Solid colour is enough: the page only has to decode to an image of a known size.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps the add button and picks camera or gallery in the popup; returns the picker's intent. */
    private static Intent choose(DocumentActivity screen, int choice) {
        // The add button opens a dialog, and the choice inside it starts the picker for a result,
        // so the intent is read from the shadow and then cleared; otherwise a later
        // getNextStartedActivity in the same test would return it again.
        tap(screen.findViewById(R.id.fabMenu));
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).clearNextStartedActivities();
        return picker;
    }

    /** Takes a photo with the camera; the page appears once it is loaded and saved. */
    private static void addCameraPage(DocumentActivity screen) throws Exception {
        int before = pages(screen).getAdapter().getItemCount();
        Intent camera = choose(screen, R.id.txtCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen names the file the camera must write through EXTRA_OUTPUT, so the test writes
        // the photo at that path before answering.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The count is read before the pick, so this works however many pages already exist.
        waitUntil(() -> pages(screen).getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void pagesComeFromTheCameraAndTheGalleryIntoTheGrid() throws Exception {
        DocumentActivity screen = documents();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutPlaceholder).getVisibility());
        assertEquals(View.GONE, pages(screen).getVisibility());

        addCameraPage(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutPlaceholder).getVisibility());
        assertEquals(View.VISIBLE, pages(screen).getVisibility());

        Intent gallery = choose(screen, R.id.txtGallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        writePhoto(picked);
        Uri uri = Uri.parse("content://gallery.example/images/7");
        // The gallery answers with a content URI, so the shadow resolver is given a stream of a
        // real JPEG for it.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil(() -> pages(screen).getAdapter().getItemCount() == 2);

        assertEquals(2, pageFiles().length);
    }

    /** The page images saved in this session's document folder. */
    private File[] pageFiles() {
        // Exactly one document_ folder is expected, so all pages of one screen go into a single
        // folder.
        File[] folders = new File(Utils.getExternalDir(app)).listFiles((dir, name) -> name.startsWith("document_"));
        assertEquals(1, folders.length);
        return folders[0].listFiles((dir, name) -> name.startsWith("page_") && name.endsWith(".jpg"));
    }

    @Test
    public void aCancelledOrFailedPickAddsNoPage() throws Exception {
        DocumentActivity screen = documents();
        shadowOf(screen).receiveResult(choose(screen, R.id.txtCamera), Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());

        // The camera answers OK without writing a photo; the gallery answers with no image.
        shadowOf(screen).receiveResult(choose(screen, R.id.txtCamera), Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(screen).receiveResult(choose(screen, R.id.txtGallery), Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.somethingwentwrong), ShadowToast.getTextOfLatestToast());

        assertEquals(0, pages(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutPlaceholder).getVisibility());
        assertEquals(0, pageFiles().length);
    }

    @Test
    public void aTappedPageOpensAndZoomsByDoubleTapAndPinch() throws Exception {
        DocumentActivity screen = documents();
        addCameraPage(screen);
        RecyclerView grid = pages(screen);
        // RecyclerView creates no view holders until it is measured and laid out, so the first
        // page's view can only be found after this.
        grid.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 640, 800);
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPage));
        Intent opened = started(screen, DocDetailActivity.class);
        // The detail screen is given the saved file's path, not a copy of the image.
        assertEquals(pageFiles()[0].getAbsolutePath(), opened.getStringExtra("img_data"));

        DocDetailActivity detail = open(DocDetailActivity.class, opened);
        ImageView page = detail.findViewById(R.id.imgDocument);
        waitUntil(() -> page.getDrawable() != null);
        // An ImageView of size zero cannot be corrected by ImageMatrixCorrector, so the touch
        // handling would return false and leave the matrix alone.
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 600);

        long t = SystemClock.uptimeMillis();
        // The first touch also switches the view to the fit-centre matrix, so the scale read after
        // the first tap is the minimum scale.
        touch(page, t, MotionEvent.ACTION_DOWN, 200, 300);
        touch(page, t + 50, MotionEvent.ACTION_UP, 200, 300);
        float fitted = scale(page);
        // This down comes 50 ms after the previous up at the same point, inside the default
        // double-tap timeout and slop, so it counts as a double tap at the minimum scale and
        // animates towards 2.5 times the minimum; the test waits for more than twice.
        touch(page, t + 100, MotionEvent.ACTION_DOWN, 200, 300);
        touch(page, t + 150, MotionEvent.ACTION_UP, 200, 300);
        waitUntil(() -> scale(page) > fitted * 2);

        float zoomed = scale(page);
        t += 1000;
        touch(page, t, MotionEvent.ACTION_DOWN, 150, 300);
        // Pointer index 1 goes down, at 150 and 250 on one row: a span of 100 with the focus at
        // 200.
        touch(page, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 300, 250, 300);
        // Both fingers move out to 140 and 260, with the same pointer count as before: the span
        // becomes 120 about the same focus, a factor of 1.2. Starting from 2.5 times the minimum,
        // that gives 3 times, below the cap of 4.
        touch(page, t + 20, MotionEvent.ACTION_MOVE, 140, 300, 260, 300);
        touch(page, t + 30, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 300, 260, 300);
        touch(page, t + 40, MotionEvent.ACTION_UP, 140, 300);
        assertTrue(scale(page) > zoomed);
    }

    @Test
    public void refittingTheMatrixCentresTheNewSourceWhereTheOldDrawableWas() {
        // Worked matrix: the old 100x40 drawable at scale 3 covers 300x120 from (15, 20). The new
        // 50x40 source covers 150x120 and is shifted by half the width difference, 75, giving an x
        // of 90, while y stays at 20.
        ImageView view = new ImageView(app);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageBitmap(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 300);
        Matrix zoomed = new Matrix();
        zoomed.setScale(3, 3);
        zoomed.postTranslate(15, 20);
        view.setImageMatrix(zoomed);
        ImageViewUtils.updateImageViewMatrix(view, Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888));
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertArrayEquals(new float[]{3, 0, 90, 0, 3, 20, 0, 0, 1}, values, 0.001f);

        // An identity matrix stays identity for a new source of 50x40.
        view.setImageMatrix(new Matrix());
        ImageViewUtils.updateImageViewMatrix(view, 50, 40);
        assertTrue(view.getImageMatrix().isIdentity());

        ImageView empty = new ImageView(app);
        // A view with no drawable makes updateImageViewMatrix throw a NullPointerException.
        assertThrows(NullPointerException.class, () -> ImageViewUtils.updateImageViewMatrix(empty, 50, 40));
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Sends a touch of one or two fingers at the given x, y pairs. */
    private static void touch(View view, long time, int action, float... xy) {
        // xy holds x, y pairs, so two values make one pointer and four make two; pointer ids
        // follow the index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The down time is set to the event time on every call. The touch handler reads only
        // getEventTime, which is what the double-tap timing uses.
        MotionEvent event = MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void viewPdfWritesThePagesAndOpensThePdf() throws Exception {
        DocumentActivity screen = documents();
        addCameraPage(screen);
        addCameraPage(screen);
        tap(screen.findViewById(R.id.btnViewPDF));
        Intent[] view = new Intent[1];
        // getNextStartedActivity hands out each intent once, so the array keeps the one caught
        // inside the lambda, which can only assign to an effectively final holder.
        waitUntil(() -> (view[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        byte[] pdf = Files.readAllBytes(new File(view[0].getData().getPath()).toPath());
        // The file must begin with the PDF header and load in PDFBox with one page for each of the
        // two camera pages.
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
        assertEquals(2, countPages(pdf));
    }

    private static int countPages(byte[] pdf) throws Exception {
        try (com.tom_roush.pdfbox.pdmodel.PDDocument document = com.tom_roush.pdfbox.pdmodel.PDDocument.load(pdf)) {
            return document.getNumberOfPages();
        }
    }

    @Test
    public void sendPdfAsksASubjectAndHandsTheMailAppThePdf() throws Exception {
        DocumentActivity screen = documents();
        addCameraPage(screen);
        tap(screen.findViewById(R.id.btnPDF));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText subject = find(ask.getWindow().getDecorView(), EditText.class);

        // A subject of only spaces is rejected with a toast, and the dialog stays open for another
        // try.
        subject.setText("   ");
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.err_send_title_email), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());

        // Spaces around the subject are trimmed before it goes into the mail intent; the screen
        // finishes once the mail app is started with the PDF attached.
        subject.setText(" Lease ");
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(screen::isFinishing);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Lease", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"documents@lawfirm.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri pdf = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(pdf.getPath()).length() > 0);
    }

    @Test
    public void withoutPagesThereIsNoPdf() {
        DocumentActivity screen = documents();
        // Both PDF buttons check for pages before doing anything, so each shows the same toast,
        // and no activity is started.
        for (int button : new int[]{R.id.btnViewPDF, R.id.btnPDF}) {
            ShadowToast.reset();
            tap(screen.findViewById(button));
            assertEquals(app.getString(R.string.no_doc_added), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backAsksFirstOnlyWhenThereArePages() throws Exception {
        // With no pages, back finishes at once; with a page, the back key first shows a dialog,
        // and only its positive button finishes the screen.
        DocumentActivity empty = documents();
        tap(empty.findViewById(R.id.btnBack));
        assertTrue(empty.isFinishing());

        DocumentActivity screen = documents();
        addCameraPage(screen);
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(screen.isFinishing());
        tap(((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }
}
