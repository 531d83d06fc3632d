/*
 * Exception that carries one of the TYPE_ constants to classify a failure, built either from a
 * cause or from a message.
 */
package com.talvovo.baselib.http;

/**
 * 自定义处理异常
 *
 */
public class ApiException2 extends Exception {
    public static final int TYPE_NETWORK = 0;
    public static final int TYPE_HTTP = 1;
    public static final int TYPE_PARSE = 2;
    public static final int TYPE_SSL = 3;
    public static final int TYPE_TIMEOUT = 4;

    private Throwable cause;
    private int type;
    private String message;

    public ApiException2(Throwable cause, int type) {
        super(cause);
        this.cause = cause;
        this.type = type;
    }

    public ApiException2(String detailMessage, int type) {
        super(detailMessage);
        this.message = detailMessage;
        this.type = type;
    }

    /**
     * Returns text only for the message constructor; an exception built from a cause reports an
     * empty string here, not the cause's text.
     */
    @Override
    public String getMessage() {
        return message == null ? "" : message;
    }

    public int getType() {
        return type;
    }
}
