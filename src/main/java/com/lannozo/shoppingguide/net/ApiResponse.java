package com.lannozo.shoppingguide.net;

/**
 * The API's answer: status 1 on success, the data, and for lists the number of items in all.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private int total;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
