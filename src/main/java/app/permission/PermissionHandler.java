package app.permission;

/** Takes the answer to a permission request. */
public interface PermissionHandler {
    /**
     * grantResults holds one entry for each permission, at the same index.
     */
    void onResult(int requestCode, String[] permissions, int[] grantResults);
}
