/*
 * Pairs two error kinds with fixed integer codes returned by getCode.
 */
package com.talvovo.live.call.manager;

public enum ErrorCode {
    ERROR_STATUS(2000),
    ERROR_TOKEN(2021);
    private int code;
    ErrorCode(int i) {
        this.code = i;
    }

    public int getCode() {
        return code;
    }
}
