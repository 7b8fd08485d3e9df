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

import com.quaririx.R;
import com.quaririx.utils.Utils;

/**
 * Shows the firm's "about us" title and text, in the stored language.
 */
public class AboutUsActivity extends AppCompatActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.layoutHeaderBase)
    RelativeLayout layoutHeaderBase;
    @BindView(R.id.txtAbout)
    TextView txtAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        txtTitle.setText(getResources().getString(R.string.about_us));
        txtAbout.setText(getResources().getString(R.string.about_us_text));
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
