// Stand-in for the Android-PickerView library (not served): only what this app calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
