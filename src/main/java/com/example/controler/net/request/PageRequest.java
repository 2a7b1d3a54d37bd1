package com.example.controler.net.request;

/**
 * Base of the paged requests: the page they ask for, counted from 1.
 */
public class PageRequest {

    private int pageNo;

    public PageRequest(int pageNo) {
        this.pageNo = pageNo;
    }
}
