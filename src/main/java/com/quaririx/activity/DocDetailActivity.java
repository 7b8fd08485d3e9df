package com.quaririx.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaririx.R;
import com.quaririx.utils.AppConstants;
import com.quaririx.utils.Utils;
import com.quaririx.utils.pinchtozoom.ImageMatrixTouchHandler;

/**
 * Shows one scanned page, whose path comes in the "img_data" extra; pinch, drag and double tap
 * zoom and move it.
 */
public class DocDetailActivity extends AppCompatActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    @BindView(R.id.imgDocument)
    ImageView imgDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_detail);
        ButterKnife.bind(this);

        txtTitle.setText(getResources().getString(R.string.scan_document));
        Glide.with(this).load(getIntent().getStringExtra(AppConstants.IntentKeys.IMG_DATA)).into(imgDocument);
        imgDocument.setOnTouchListener(new ImageMatrixTouchHandler(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setlanguage(newBase));
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
