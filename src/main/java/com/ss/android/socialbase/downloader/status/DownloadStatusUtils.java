/*
 * Maps download and install states to named integer constants and groups them with predicates that
 * compare raw values, so callers can classify a state without switching on it. Negative values
 * cover pausing, waiting and failures, and zero is idle.
 */
package com.ss.android.socialbase.downloader.status;

public class DownloadStatusUtils {
    public static final int STATUS_ABORTED = -6;
    public static final int STATUS_CANCELED = -7;
    public static final int STATUS_COMPLETED = 6;
    public static final int STATUS_DELETED = 11;
    public static final int STATUS_DOWNLOADING = 3;
    public static final int STATUS_DOWNLOAD_PAUSED = 4;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_FAILED = -4;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_INSTALLED = 8;
    public static final int STATUS_INSTALLING = 7;
    public static final int STATUS_INSTALL_FAILED = 9;
    public static final int STATUS_NETWORK_WAIT = -5;
    public static final int STATUS_OPENED = 10;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RETRY_DELAY = -3;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_USER_PAUSED = -2;
    public static final int STATUS_USER_PAUSED_FILE = 5;

    /**
     * Any negative value except user pause (-2) and network wait (-5) counts as an error, so -3,
     * -6 and -7 also return true.
     */
    public static boolean isErrorStatus(int i) {
        return i < 0 && i != -2 && i != -5;
    }

    public static boolean isStoppedStatus(int i) {
        return i == -1 || i == -2 || i == -7 || i == -4 || i == -5;
    }

    /**
     * Error (-1) counts here alongside canceled (-7).
     */
    public static boolean isCanceledStatus(int i) {
        return i == -1 || i == -7;
    }

    public static boolean isResumableStatus(int i) {
        return i == 2 || i == -3 || i == -1 || i == -4 || i == -2 || i == 0;
    }

    public static boolean isSuccessfulStatus(int i) {
        // Every positive value except 7, 8 and 10 passes, so pending (1) and downloading (3)
        // return true, while zero and negatives never do.
        return i > 0 && i != 7 && i != 8 && i != 10;
    }

    public static boolean isRetryableStatus(int i) {
        return i == -3 || i == -1 || i == -4;
    }

    public static boolean isInterruptedStatus(int i) {
        // The positive states 5, 7 and 8 count here as well as the negative ones.
        return i == -3 || i == -1 || i == -4 || i == -2 || i == 5 || i == 7 || i == 8;
    }
}
