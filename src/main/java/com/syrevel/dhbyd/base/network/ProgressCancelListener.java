/*
 * Single callback that a progress dialog handler invokes when the user cancels its loading dialog.
 */
package com.syrevel.dhbyd.base.network;

public interface ProgressCancelListener {
    void onCancelProgress();
}
