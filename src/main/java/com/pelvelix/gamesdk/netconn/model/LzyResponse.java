/*
 * Generic response envelope holding a numeric code, a message and a payload of type T. Its
 * toString prints each field on its own indented line.
 */
package com.pelvelix.gamesdk.netconn.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" + "\n\t" +
                "code=" + code + "\n\t" +
                "msg='" + msg + '\'' + "\n\t" +
                "data=" + data + "\n" +
                '}';
    }
}
