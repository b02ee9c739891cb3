/*
 * Gives red packet statuses byte codes 1 to 8 in declaration order.
 */
package com.oblaria.httpclient.model.vo;

public   interface RedPacketStatus2 {

    byte PROCESS = 0x01;
    byte INIT = 0x02;
    byte PAYING = 0x03;
    byte PAYING_CONFIRM = 0x04;
    byte SUCCESS = 0x05;
    byte TIMEOUT = 0x06;
    byte CANCEL = 0x07;
    byte FAIL = 0x08;


}
