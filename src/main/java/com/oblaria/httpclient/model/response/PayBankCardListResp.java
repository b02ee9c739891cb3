/*
 * Lists bound bank cards: the class is an ArrayList of Data entries, each holding one card's id,
 * bank name and code, number, logo, colours and phone.
 */
package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

/**
 * 获取已经绑定的银行卡列表
 */

public class PayBankCardListResp extends ArrayList<PayBankCardListResp.Data> {

    public static class Data {

        public String bankcode;
        public int id;
        public String cardno;
        public String bankname;
        public String agrno;
        public String banklogo;
        public int cardtype;
        public String backcolor;
        public String bankwatermark;
        public String phone;
    }
}
