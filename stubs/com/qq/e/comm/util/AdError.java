// Stand-in for the GDT ad SDK (not served by any registry): an error that the SDK answers with.
package com.qq.e.comm.util;

public class AdError {

    /** The code that a load with an empty position id answers with. */
    public static final int ERROR_CODE_POS_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error for a position id, or null where it is not empty. */
    public static AdError check(String posId) {
        return posId == null || posId.isEmpty() ? new AdError(ERROR_CODE_POS_ID, "position id is empty") : null;
    }
}
