package com.zenlevik.api.base;

/**
 * Envelope of every server answer: the server's own result flag, its error code (0 on success)
 * and the payload.
 */
public class BaseResponse<T> {
    private boolean success;
    private int errorCode;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
