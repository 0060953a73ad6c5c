// Stand-in for the Sunmi scanner service interface (a device): only what this app calls.
package com.sunmi.scanner;

import android.os.IBinder;

public interface IScanInterface {
    class Stub {
        public static IScanInterface asInterface(IBinder binder) {
            return binder == null ? null : new IScanInterface() {
            };
        }
    }
}
