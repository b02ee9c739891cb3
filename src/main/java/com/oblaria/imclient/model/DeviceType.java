/*
 * Maps client device kinds to byte codes 1 to 4 and finds a kind from its code.
 */
package com.oblaria.imclient.model;

public enum DeviceType {
    PC((byte) 0x01),
    ANDROID((byte) 0x02),
    IOS((byte) 0x03),
    H5((byte) 0x04);

    public Byte value;

    DeviceType(Byte value) {
        this.value = value;
    }

    public Byte getValue() {
        return value;
    }

    public void setValue(Byte value) {
        this.value = value;
    }

    public static DeviceType from(Byte value) {
        DeviceType[] values = DeviceType.values();
        for (DeviceType deviceType : values) {
            // A null or unknown code, such as 5, matches nothing and yields null.
            if (deviceType.value.equals(value))
                return deviceType;
        }
        return null;
    }
}
