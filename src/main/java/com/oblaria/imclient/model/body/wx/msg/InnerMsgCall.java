/*
 * Holds call details carried in a reply message; getHangUpType turns the raw hanguptype integer
 * into a HangUpType, and toString prints all four fields on separate lines.
 */
package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.imclient.model.HangUpType;

public class InnerMsgCall
{
	public int calltype;   //通话类型
	public String duration; //时长
	public int hanguptype; //挂断方
    public int hangupuid;

    public HangUpType getHangUpType(){
        return HangUpType.valueOf(hanguptype);
    }

	public String toString(){
		return "Call {" +
				"calltype=" + calltype +
				"\n, duration=" + duration +
				"\n, hanguptype=" + hanguptype +
                "\n, hangupuid=" + hangupuid +
				'}';
	}
}
