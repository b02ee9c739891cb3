package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

/**
 * Domain
 */
public class DomainResp {
    /**
     * gateway
     */
    public ArrayList<String> gateway;
}
