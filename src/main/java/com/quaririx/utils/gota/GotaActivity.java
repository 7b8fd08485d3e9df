package com.quaririx.utils.gota;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Invisible activity started by Gota: asks for the permissions not yet granted, passes the answer
 * to Gota's waiting listener and finishes.
 */
public class GotaActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.quaririx.utils.gota.extra.PERMISSIONS";
    public static final String EXTRA_REQUEST_ID = "com.quaririx.utils.gota.extra.REQUEST_ID";
    private static final String STATE_GRANTED_BEFORE = "grantedBefore";

    private String[] permissions;
    private int requestId;
    // Permissions already granted when the request was made; they count as granted.
    private ArrayList<String> grantedBefore;
    private boolean delivered;

    /**
     * Asks only on a fresh create; after a re-create the pending request still answers this
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new String[0];
        }
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);

        if (savedInstanceState != null) {
            grantedBefore = savedInstanceState.getStringArrayList(STATE_GRANTED_BEFORE);
            if (grantedBefore == null) {
                grantedBefore = new ArrayList<>();
            }
            return;
        }

        grantedBefore = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedBefore.add(permission);
            } else {
                missing.add(permission);
            }
        }

        if (missing.isEmpty()) {
            deliver(new HashSet<String>());
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_GRANTED_BEFORE, grantedBefore);
    }

    /**
     * A permission is granted if it was granted before or its result says so; an empty result
     * (interrupted request) grants nothing new.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Set<String> grantedNow = new HashSet<>();
        int count = Math.min(permissions.length, grantResults.length);
        for (int i = 0; i < count; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedNow.add(permissions[i]);
            }
        }
        deliver(grantedNow);
    }

    /**
     * Builds the response over all asked permissions, finishes and hands it to Gota once.
     */
    private void deliver(Set<String> grantedNow) {
        if (delivered) {
            return;
        }
        delivered = true;

        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (grantedBefore.contains(permission) || grantedNow.contains(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }

        finish();
        Gota.deliver(requestId, new GotaResponse(granted, denied));
    }
}
