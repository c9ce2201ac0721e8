/*
 * Stand-in for XUpdate (com.github.xuexiangjys:XUpdate is not served by Maven Central): an update
 * failure with its code, given to the OnUpdateFailureListener.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    /** The update check found no newer version (config/base/MyApplication.kt does not show it). */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** A download did not complete. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", detailMsg=" + getMessage() + "}";
    }
}
