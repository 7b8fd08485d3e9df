/*
 * Builds a multi-page PDF from photos. Each page is picked from the camera or gallery, saved as a
 * JPEG into a folder made for this screen, and listed in a two-column grid. Later each image is
 * drawn onto its own A4 page of a PDF, which is either opened in a viewer or attached to a mail
 * intent. One shared DocumentModel holds the folder and the ordered page list: the picker
 * callbacks append to it on the main thread, and createPdf reads it on a background thread. init
 * must run before any pick, because it creates the folder, adapter and picker that later steps
 * use, and every pick outcome ends in checkSize, which swaps the placeholder and the grid.
 */
package com.quaririx.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quaririx.R;
import com.quaririx.adapter.DocumentDetailAdapter;
import com.quaririx.listeners.DialogClickListener;
import com.quaririx.model.DocumentModel;
import com.quaririx.model.PopupModel;
import com.quaririx.utils.AppConstants;
import com.quaririx.utils.DialogUtils;
import com.quaririx.utils.Utils;
import com.quaririx.utils.easyphotopicker.ChooserType;
import com.quaririx.utils.easyphotopicker.DefaultCallback;
import com.quaririx.utils.easyphotopicker.EasyImage;
import com.quaririx.utils.easyphotopicker.MediaFile;
import com.quaririx.utils.easyphotopicker.MediaSource;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Also acts as the DialogClickListener for the camera/gallery popup, so the choice made there
 * arrives in onPositiveButtonClicked.
 */
public class DocumentActivity extends AppCompatActivity implements DialogClickListener {
    @BindView(R.id.recPages)
    RecyclerView recPages;
    /**
     * btnPDF builds the PDF and mails it, while btnViewPDF builds it and opens it; both need at
     * least one page.
     */
    @BindView(R.id.btnPDF)
    ImageView btnPDF;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    @BindView(R.id.fabMenu)
    ImageView fabMenu;
    /**
     * Shown instead of the grid while there is no page; see checkSize.
     */
    @BindView(R.id.layoutPlaceholder)
    RelativeLayout layoutPlaceholder;
    @BindView(R.id.btnViewPDF)
    ImageView btnViewPDF;
    Context context;
    EasyImage easyImage;
    /**
     * The one model for this screen: folder name and path, the ordered page list, and after a
     * build the PDF name and path. The adapter gets this same instance, so list changes show after
     * notifyDataSetChanged.
     */
    DocumentModel documentModel;
    DocumentDetailAdapter documentDetailAdapter;

    /**
     * Set once in createFolder; folderPath is where page images and the PDF are written.
     */
    String appFolder = "";
    String folderName = "";
    String folderPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        // Binding must follow setContentView, since views are looked up from the window's decor
        // view; init then relies on these fields.
        ButterKnife.bind(this);
        context = this;
        init();
    }

    private void init() {
        txtTitle.setText(getResources().getString(R.string.scan_document));

        // A fresh model for each screen; the null check below guarantees that later code can call
        // add on the page list.
        documentModel = new DocumentModel();
        if (documentModel.getPagespaths() == null) {
            documentModel.setPagespaths(new ArrayList<DocumentModel.PagespathsItem>());
        }
        // Must run before the adapter is built, so the model already carries the folder.
        createFolder();

        documentDetailAdapter = new DocumentDetailAdapter(context, documentModel);
        recPages.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        recPages.setAdapter(documentDetailAdapter);

        // Single selection, so the picked callback reads only imageFiles[0].
        easyImage = new EasyImage.Builder(context)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .allowMultiple(false)
                .build();
    }

    /**
     * Makes a new timestamped folder, e.g. <externalDir>/document_<timestamp>, and records its
     * name and path in the model. File.mkdir creates only the last level, so the directory from
     * getExternalDir must already exist.
     */
    private void createFolder() {
        appFolder = Utils.getExternalDir(context);    //getting directory path
        folderName = "document_" + Utils.getTimeStamp();
        folderPath = appFolder + "/" + folderName;
        documentModel.setFoldername(folderName);
        documentModel.setFolderpath(folderPath);
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdir();  //creating folder as not exists
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes used by the image picker for camera and gallery
        if (requestCode == EasyImage.REQ_TAKE_PICTURE || requestCode == EasyImage.REQ_PICK_PICTURE_FROM_GALLERY) {
            // The picker turns the result into media files and reports through the callbacks
            // below. Each outcome ends in checkSize, so the placeholder always matches the current
            // page count.
            easyImage.handleActivityResult(requestCode, resultCode, data, DocumentActivity.this, new DefaultCallback() {
                @Override
                public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                    try {
                        // Glide decodes the picked file to a Bitmap asynchronously and delivers it
                        // on the main thread, so the model and adapter are updated from there.
                        Glide.with(context)
                                .asBitmap()
                                .load(imageFiles[0].getFile().getAbsolutePath())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The page is stored under a new name, e.g.
                                        // page_<timestamp>.jpg, in this screen's folder, not as
                                        // the picker's own file.
                                        String imgNewName = "page_" + Utils.getTimeStamp() + ".jpg";
                                        // The page is added only when saveImage returns a
                                        // non-empty result; otherwise nothing is appended, though
                                        // checkSize still runs.
                                        if (StringUtils.isNotEmpty(Utils.saveImage(context, folderPath, imgNewName, resource))) {
                                            DocumentModel.PagespathsItem pagespathsItem = new DocumentModel.PagespathsItem();
                                            pagespathsItem.setImagename(imgNewName);
                                            pagespathsItem.setImagepath(folderPath + "/" + imgNewName);
                                            // Pages are appended at the end, and this order
                                            // becomes the page order of the PDF.
                                            documentModel.getPagespaths().add(pagespathsItem);
                                            documentDetailAdapter.notifyDataSetChanged();
                                        }
                                        checkSize();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                                        checkSize();
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    } catch (Exception e) {
                        // Catches failures raised while starting the load, e.g. an empty array;
                        // the page is then simply not added.
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        checkSize();
                    }
                }

                @Override
                public void onImagePickerError(Throwable error, MediaSource source) {
                    // Picker errors show the generic message and leave the page list unchanged.
                    error.printStackTrace();
                    Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    checkSize();
                }

                @Override
                public void onCanceled(MediaSource source) {
                    // Cancelling changes nothing but still refreshes the placeholder.
                    checkSize();
                }
            });

        }
    }

    /**
     * Shows the grid when the model has at least one page and the placeholder otherwise; a null
     * model or a null list counts as empty.
     */
    private void checkSize() {
        try {
            if (documentModel != null && documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
                layoutPlaceholder.setVisibility(View.GONE);
                recPages.setVisibility(View.VISIBLE);
            } else {
                layoutPlaceholder.setVisibility(View.VISIBLE);
                recPages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnBack, R.id.btnPDF, R.id.fabMenu, R.id.btnViewPDF})
    public void onViewClicked(View view) {
        // One handler serves all four bound click views, chosen by view id.
        switch (view.getId()) {
            case R.id.btnBack:
                confirmBack();
                break;
            case R.id.btnPDF:
                // With no pages a toast is shown instead of the send dialog; sendPDF repeats the
                // same check.
                if (documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
                    sendPDF();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_doc_added), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fabMenu:
                // Opens the camera/gallery popup; its answer comes back to onPositiveButtonClicked
                // with UPLOAD_DIALOG as the request code.
                DialogUtils.popupCameraDialog(DocumentActivity.this, DocumentActivity.this, AppConstants.DialogIdentifier.UPLOAD_DIALOG);
                break;
            case R.id.btnViewPDF:
                if (documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
                    viewPDF();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_doc_added), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Leaves at once when there are no pages; otherwise it asks first and finishes on OK. Cancel
     * has an empty listener, so the dialog just closes and the screen stays.
     */
    private void confirmBack() {
        if (documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DocumentActivity.this);
            builder.setMessage(getResources().getString(R.string.unsaved_data));
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the system does not finish the activity;
        // confirmBack decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for a subject and builds the PDF for mail only once the subject is non-empty. The
     * buttons get null listeners here and real ones in onShow, because getButton returns them only
     * after the dialog is shown. A View listener set there replaces the default one, which would
     * dismiss the dialog on every click, so an empty entry leaves the dialog open and shows a
     * toast.
     */
    private void sendPDF() {
        if (documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.send_title));

            final LinearLayout layout = new LinearLayout(context);
            // Margins of 15sdp on the left and right and 10sdp on top inset the text field inside
            // the dialog.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            final EditText input = new EditText(DocumentActivity.this);
            input.setHint(context.getResources().getString(R.string.send_title_email));
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen._15sdp), (int) context.getResources().getDimension(R.dimen._10sdp), (int) context.getResources().getDimension(R.dimen._15sdp), 0);

            input.setLayoutParams(layoutParams);
            layout.addView(input);

            builder.setView(layout);

            builder.setPositiveButton(context.getResources().getString(R.string.ok), null);
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
            // Not cancelable, so neither back nor a tap outside closes it; only the two buttons
            // do.
            builder.setCancelable(false);

            final AlertDialog mAlertDialog = builder.create();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    Button btnOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The trimmed text is both checked and used as the subject, e.g. "
                            // Lease  " becomes "Lease"; text made only of spaces counts as empty.
                            if (StringUtils.isNotEmpty(input.getText().toString().trim())) {
                                // The dialog is dismissed first, so the progress dialog from
                                // createPdf is the one left on screen.
                                mAlertDialog.dismiss();
                                createPdf(false, input.getText().toString().trim());
                            } else {
                                Toast.makeText(DocumentActivity.this, context.getResources().getString(R.string.err_send_title_email), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    Button btnCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                        }
                    });
                }
            });
            mAlertDialog.show();
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_doc_added), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Preview path: no subject is needed, so an empty one is passed, and createPdf opens the file
     * instead of mailing it.
     */
    private void viewPDF() {
        if (documentModel.getPagespaths() != null && documentModel.getPagespaths().size() > 0) {
            createPdf(true, "");
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_doc_added), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress dialog on the calling main thread, then builds the PDF on AsyncTask's
     * default serial executor, so two requests run one after the other. The worker reads the
     * model's page list, writes one A4 page per image in list order, and saves the result as
     * pdf_<timestamp>.pdf in folderPath. It then stores the name and path in the model and goes
     * back to the main thread to open or send the file.
     */
    public void createPdf(boolean isPreview, String strSubject) {
        Utils.showProgressDialog(context);

        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                float positionHorizontal;
                float positionVertical;
                float vertical;
                float horizontal;
                // MARGIN is in PDF points, where one point is 1/72 inch.
                int MARGIN = 10;
                // The document is closed by the try even when a page or the save fails; that
                // also frees the buffers of a page's content stream left open by the failure.
                try (PDDocument document = new PDDocument()) {
                    String pdfName = "pdf_" + Utils.getTimeStamp() + ".pdf";
                    String pdfPath = folderPath + "/" + pdfName;

                    // i walks the pages in the order they were added.
                    for (int i = 0; i < documentModel.getPagespaths().size(); i++) {

                        PDPage myPage = new PDPage();
                        // A4 in PDF points is about 595 by 842. docWidth and docHeight below read
                        // this size back from the crop box, which defaults to the media box.
                        myPage.setMediaBox(PDRectangle.A4);
                        document.addPage(myPage);

                        // The two false flags mean the content is not appended to existing content
                        // and the stream is not compressed.
                        PDPageContentStream contentStream = new PDPageContentStream(document, myPage, false, false);

                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        // Decodes at 1/8 of each side, which is 1/64 of the pixels. For example, a
                        // 4000x3000 photo arrives as 500x375, which keeps memory low for large
                        // camera images.
                        bmOptions.inSampleSize = 8;

                        // Reads the stored page_*.jpg from the path saved when the page was added.
                        Bitmap bitmap = BitmapFactory.decodeFile(documentModel.getPagespaths().get(i).getImagepath(), bmOptions);

                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();

                        float createWidth = 0;
                        float createHeight = 0;

                        float docWidth = myPage.getCropBox().getWidth();
                        float docHeight = myPage.getCropBox().getHeight();

                        // Each ratio is how much that side must scale to fill the page; the
                        // smaller ratio fits the whole image on the page.
                        float scaleWidth = (docWidth / bitmapWidth);
                        float scaleHeight = (docHeight / bitmapHeight);

                        // When the image is larger or smaller than the page on both sides, it is
                        // scaled by the smaller ratio. For example, 500x375 on a 595x842 page
                        // gives scaleWidth 1.19 and scaleHeight 2.25, so 1.19 is used and the
                        // image becomes about 595x446.
                        if (bitmapWidth > docWidth && bitmapHeight > docHeight) {   //condition when bitmap is larger than page
                            if (scaleWidth < scaleHeight) {
                                createHeight = bitmapHeight * scaleWidth;
                                createWidth = bitmapWidth * scaleWidth;

                            } else {
                                createHeight = bitmapHeight * scaleHeight;
                                createWidth = bitmapWidth * scaleHeight;

                            }
                        } else if (bitmapWidth < docWidth && bitmapHeight < docHeight) {
                            if (scaleWidth < scaleHeight) {
                                createHeight = bitmapHeight * scaleWidth;
                                createWidth = bitmapWidth * scaleWidth;

                            } else {
                                createHeight = bitmapHeight * scaleHeight;
                                createWidth = bitmapWidth * scaleHeight;

                            }
                        } else if (bitmapWidth < docWidth && bitmapHeight > docHeight) {
                            // Narrower but taller than the page: the height ratio, which is below
                            // 1, scales both sides. For example, 400x1000 scales by 0.842 to about
                            // 337x842.
                            createHeight = bitmapHeight * scaleHeight;
                            createWidth = bitmapWidth * scaleHeight;

                        } else if (bitmapWidth > docWidth && bitmapHeight < docHeight) {
                            // Wider but shorter than the page: the width ratio is used. For
                            // example, 1000x400 scales by 0.595 to about 595x238.
                            createHeight = bitmapHeight * scaleWidth;
                            createWidth = bitmapWidth * scaleWidth;

                        }

                        // Centres the fitted box on the page; for 595x446 on 595x842 that is 0
                        // across and about 198 up.
                        positionHorizontal = (docWidth - createWidth) / 2;
                        positionVertical = (docHeight - createHeight) / 2;

                        // MARGIN (10 points) insets the image on every side. The origin moves in
                        // by 10 and the width and height shrink by 20 on the draw call, so the
                        // image keeps a 10-point margin inside the fitted box.
                        horizontal = positionHorizontal + myPage.getCropBox().getLowerLeftX() + MARGIN;
                        // Adding the crop box's lower-left corner keeps the position right even if
                        // the box does not start at 0,0.
                        vertical = MARGIN + (positionVertical + myPage.getCropBox().getLowerLeftY());

                        // Embeds the decoded bitmap as a lossless image XObject; the 1/8 decode
                        // keeps that image small.
                        PDImageXObject ximage = LosslessFactory.createFromImage(document, bitmap);

                        contentStream.drawImage(ximage, horizontal, vertical, createWidth - (MARGIN * 2), createHeight - (MARGIN * 2));
                        // Each page's stream is closed before the next page is started and before
                        // the save, which is when its content is written out.
                        contentStream.close();

                    }

                    // Saved next to the page images in this screen's folder.
                    document.save(pdfPath);
                    document.close();
                    // These are set only after a successful save, so a failure leaves any earlier
                    // PDF name and path in the model.
                    documentModel.setPdfname(pdfName);
                    documentModel.setPdfpath(pdfPath);

                    // UI work (dialog, starting intents) must go back to the main thread. On
                    // failure the progress dialog is hidden and a message is shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog(context);
                            if (isPreview) {
                                openPdfFile(pdfPath);
                            } else {
                                sendMail(pdfPath, strSubject);
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog(context);
                            Toast.makeText(context, context.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced with the one from Utils.setlanguage before any resource
        // lookup, so every string on this screen comes from it.
        super.attachBaseContext(Utils.setlanguage(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, including what setlanguage applied, into the
        // override and keeps only the override's uiMode. This way the night-mode setting is
        // applied without resetting the language.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    private void openPdfFile(String pdfPath) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Uri uri = Uri.fromFile(new File(pdfPath));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the PDF through an ACTION_SEND intent carrying a fixed recipient, the typed subject,
     * body text from resources, and the file as the attachment. setPackage limits the intent to
     * one mail app. If that app is missing, startActivity throws, the catch logs it, and finish is
     * skipped, so the screen stays open; on success the screen closes right after the intent
     * starts.
     */
    private void sendMail(String strPDFPath, String strSubject) {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"documents@lawfirm.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, strSubject + "");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.attached_doc));
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(strPDFPath)));
            intent.setPackage("com.google.android.gm");

            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, PopupModel popupModel) {
        // UPLOAD_DIALOG is the request code passed to popupCameraDialog from fabMenu. Choice id "1"
        // means camera, and any other id means gallery.
        if (requestCode == AppConstants.DialogIdentifier.UPLOAD_DIALOG) {
            // As in openPdfFile, the VM policy is emptied before the picker starts.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            if (popupModel.getId().equalsIgnoreCase("1")) {
                easyImage.openCameraForImage(DocumentActivity.this);
            } else {
                easyImage.openGallery(DocumentActivity.this);
            }
        }
    }


}
