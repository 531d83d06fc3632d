package com.talvovo.live.im;

/** How a call ended, read off the status code its record carries (OrderStatus writes the codes). */
public enum CallStatus {
    UNKNOWN, COMPLETE, CANCELED, REJECTED, TIMEOUT, BUSY;

    public static CallStatus fromNetStatus(int status) {
        switch (status) {
            case 1:
                return COMPLETE;
            case 2:
                return CANCELED;
            case 3:
                return REJECTED;
            case 4:
                return TIMEOUT;
            case 5:
                return BUSY;
            default:
                return UNKNOWN;
        }
    }
}
