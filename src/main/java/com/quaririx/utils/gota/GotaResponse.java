package com.quaririx.utils.gota;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a permission request: which of the asked permissions are granted and which are
 * denied.
 */
public class GotaResponse {
    private final List<String> grantedPermissions;
    private final List<String> deniedPermissions;

    public GotaResponse(List<String> grantedPermissions, List<String> deniedPermissions) {
        this.grantedPermissions = new ArrayList<>(grantedPermissions);
        this.deniedPermissions = new ArrayList<>(deniedPermissions);
    }

    /**
     * True only when none of the asked permissions is denied.
     */
    public boolean isAllGranted() {
        return deniedPermissions.isEmpty();
    }
}
