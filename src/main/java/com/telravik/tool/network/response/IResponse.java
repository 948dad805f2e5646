package com.telravik.tool.network.response;

/**
 * Result callback of a network request: the parsed data, or the failure code and message.
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
