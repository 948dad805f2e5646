/*
 * Mutable error record pairing a numeric code with a message. It can be built empty and filled
 * through setters, or built whole with both values.
 */
package com.xm.ark.adcore.core.bean;

/**
 * 错误信息
 */
public class ErrorInfo {

    private int code;

    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Joins code and message with one space: code 404 and message "not found" give "404 not
     * found", and a null message prints as "null".
     */
    @Override
    public String toString() {
        return code + " " + message;
    }
}
