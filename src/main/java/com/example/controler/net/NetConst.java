/*
 * Holds the codes Presenter.loadData compares with BaseResponse fields (200 success, 201 logout,
 * 203 disconnect), plus the server base URLs.
 */
package com.example.controler.net;

public class NetConst {

    public static final int CODE_REQUEST_SUCCESS = 200;
    public static final int CODE_LOGOUT = 201;
    public static final int CODE_CJQ_DISCONNECT = 203;

    public static final String baseUrl = "http://203.0.113.10/lab/a/";

    public static final String URL1 = "http://203.0.113.20:80/lab/a/";
    public static final String URL2 = "http://203.0.113.10/lab/a/";
}
