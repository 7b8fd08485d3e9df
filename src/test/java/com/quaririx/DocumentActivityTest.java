package com.quaririx;

import static com.quaririx.Screens.open;
import static com.quaririx.Screens.started;
import static com.quaririx.Screens.tap;
import static com.quaririx.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.activity.DocDetailActivity;
import com.quaririx.activity.DocumentActivity;
import com.quaririx.utils.Utils;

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
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps the add button and picks camera or gallery in the popup; returns the picker's intent. */
    private static Intent choose(DocumentActivity screen, int choice) {
        tap(screen.findViewById(R.id.fabMenu));
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Takes a photo with the camera; the page appears once it is loaded and saved. */
    private static void addCameraPage(DocumentActivity screen) throws Exception {
        int before = pages(screen).getAdapter().getItemCount();
        Intent camera = choose(screen, R.id.txtCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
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
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil(() -> pages(screen).getAdapter().getItemCount() == 2);

        assertEquals(2, pageFiles().length);
    }

    /** The page images saved in this session's document folder. */
    private File[] pageFiles() {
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
}
