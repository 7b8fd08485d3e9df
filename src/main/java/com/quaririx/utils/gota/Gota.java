package com.quaririx.utils.gota;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks runtime permissions and asks for the missing ones through GotaActivity, so the caller
 * needs no onRequestPermissionsResult of its own.
 */
public class Gota {

    // Listeners waiting for GotaActivity's answer, by request id. Each is removed once answered.
    private static final Map<Integer, OnRequestPermissionsBack> pendingListeners = new HashMap<>();

    /**
     * Receives the answer with the request id given to the Builder.
     */
    public interface OnRequestPermissionsBack {
        void onRequestBack(int requestId, GotaResponse gotaResponse);
    }

    /**
     * Hands the answer to the listener waiting for requestId, if any, and forgets it.
     */
    static void deliver(int requestId, GotaResponse response) {
        OnRequestPermissionsBack listener = pendingListeners.remove(requestId);
        if (listener != null) {
            listener.onRequestBack(requestId, response);
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private int requestId;
        private OnRequestPermissionsBack listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withPermissions(String... permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        public Builder requestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setListener(OnRequestPermissionsBack listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Answers at once when every permission is already granted. Otherwise keeps the listener
         * and starts GotaActivity, which asks the user and answers later.
         */
        public void check() {
            List<String> granted = new ArrayList<>();
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    allGranted = false;
                }
            }

            if (allGranted) {
                if (listener != null) {
                    listener.onRequestBack(requestId, new GotaResponse(granted, new ArrayList<String>()));
                }
                return;
            }

            if (listener != null) {
                pendingListeners.put(requestId, listener);
            } else {
                pendingListeners.remove(requestId);
            }

            Intent intent = new Intent(context, GotaActivity.class)
                    .putExtra(GotaActivity.EXTRA_PERMISSIONS, permissions)
                    .putExtra(GotaActivity.EXTRA_REQUEST_ID, requestId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
