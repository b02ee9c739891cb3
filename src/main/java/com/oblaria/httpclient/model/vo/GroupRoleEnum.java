/*
 * Pairs each group role with an integer code and finds a role by its code.
 */
package com.oblaria.httpclient.model.vo;

public enum GroupRoleEnum {

    OWNER(1),
    MEMBER(2),
    MGR(3);

    public int code;

    GroupRoleEnum(int code){this.code = code;}


    public static GroupRoleEnum codeOf(int code) {

        for(GroupRoleEnum item: values()) {

            if(item.code == code) {
                return item;
            }
        }
        // Unknown codes such as 0 or 4 give null, so check the result before use.
        return null;
    }


}
