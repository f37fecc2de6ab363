package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ADigitalChannel {
    /**
     * Port codes are read from PS5000ADigitalPort while this enum initializes. That enum holds no
     * reference back to this one, so the order in which the two classes initialize does not
     * matter.
     */
    DIGITAL_CHANNEL_0(0, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_1(1, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_2(2, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_3(3, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_4(4, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_5(5, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_6(6, PS5000ADigitalPort.PORT0.getValue()),
    DIGITAL_CHANNEL_7(7, PS5000ADigitalPort.PORT0.getValue()),
    
    DIGITAL_CHANNEL_8(8, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_9(9, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_10(10, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_11(11, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_12(12, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_13(13, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_14(14, PS5000ADigitalPort.PORT1.getValue()),
    DIGITAL_CHANNEL_15(15, PS5000ADigitalPort.PORT1.getValue()),
    
    DIGITAL_CHANNEL_16(16, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_17(17, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_18(18, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_19(19, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_20(20, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_21(21, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_22(22, PS5000ADigitalPort.PORT2.getValue()),
    DIGITAL_CHANNEL_23(23, PS5000ADigitalPort.PORT2.getValue()),
    
    DIGITAL_CHANNEL_24(24, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_25(25, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_26(26, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_27(27, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_28(28, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_29(29, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_30(30, PS5000ADigitalPort.PORT3.getValue()),
    DIGITAL_CHANNEL_31(31, PS5000ADigitalPort.PORT3.getValue());

    private int value;
    /**
     * Holds the raw port code. A caller that needs the enum constant must look it up in
     * PS5000ADigitalPort by comparing against getValue.
     */
    private int port;

    PS5000ADigitalChannel(int value, int port) {
        this.value = value;
        this.port = port;
    }

    public int getValue() {
        return value;
    }

    public int getPort() {
        return port;
    }
}
