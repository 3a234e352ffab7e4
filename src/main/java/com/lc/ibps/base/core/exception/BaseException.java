package com.lc.ibps.base.core.exception;

/**
 * Unchecked exception that wraps a checked cause.
 */
public class BaseException extends RuntimeException {

    /**
     * RuntimeException(Throwable) makes the cause's toString the message.
     */
    public BaseException(Throwable cause) {
        super(cause);
    }
}
