/*
 * Lists four call phases, each with a fixed integer code read through getCode.
 */
package com.talvovo.live.call.manager;

public enum  CallState {
    STATE_IDLE(0),
    STATE_INVITED(1),
    STATE_CALL_OUT(2),
    STATE_DIALOG(3);
    private int code;
    CallState(int i) {
        this.code = i;
    }

    public int getCode() {
        return code;
    }
}
