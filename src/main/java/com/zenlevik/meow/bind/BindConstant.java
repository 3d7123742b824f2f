/*
 * Constants for the binding flow: per-step start and end codes, the device hotspot name and SSID,
 * a TCP port, and a BLE discovery retry count.
 */
package com.zenlevik.meow.bind;

public final class BindConstant {

    /**
     * Each step's END code is its START code plus 10, for example step 3 is 2 and 12.
     */
    public final static int BIND_STEP_1_START = 0;
    public final static int BIND_STEP_1_END = 10;

    public final static int BIND_STEP_2_START = 1;
    public final static int BIND_STEP_2_END = 11;

    public final static int BIND_STEP_3_START = 2;
    public final static int BIND_STEP_3_END = 12;

    public final static int BIND_STEP_4_START = 3;
    public final static int BIND_STEP_4_END = 13;

    public final static String DEVICES_NAME = "JUMMO";

    public final static String DEFAULT_SSID = "JUMMO";

    public final static int DEFAULT_SERVER_TCP_PORT = 7890;


    public static final int BLE_FAIL_DISCOVERY_RETRY = 2;

    private BindConstant() {
    }
}
