package com.belnovel.mobile.ble;

public final class R {
    private R() {}

    public static final class string {

        private string() {
        }


        public static final int AuthorizationNewUserUrl = 2132017168;
        public static final int BluetoothTurnedOff = 2132017169;
        public static final int CommunicationFailure = 2132017171;
        public static final int ConnectionFailure = 2132017172;
        public static final int ConnectionTimeout = 2132017173;
        public static final int Duplicate = 2132017179;
        public static final int InvalidPermissions = 2132017185;
        public static final int NoReading = 2132017200;
        public static final int NoUser = 2132017201;
        public static final int PairingFailure = 2132017204;
        public static final int ReadingTimeout = 2132017206;
        public static final int BelnovelErrorInvalidPin = 2132017213;
        public static final int BelnovelErrorNone = 2132017214;

        public static final int BelnovelErrorUnknown = 2132017215;
        public static final int app_name = 2132017707;
        public static final int error_code_cancelled = 2132019918;
        public static final int invalid_license = 2132021133;
        public static final int invalid_user_data = 2132021136;
        public static final int location_off = 2132021353;
    }
}
