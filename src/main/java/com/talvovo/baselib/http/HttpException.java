package com.talvovo.baselib.http;

/**
 * Http请求错误定制Bean
 */
public class HttpException extends RuntimeException {

    /**
     * Carries the code from the response body alongside the message.
     */
    private int code;

    public HttpException(int code, String msg) {        // Constructs the new runtime exception with the specified detail message
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
