/*
 * Plain holder for a confirm dialog's texts and an edit-field flag; its four click methods do
 * nothing unless a subclass overrides them.
 */
package com.syrevel.dhbyd.widget.confirmdialog;

public class DialogEntity {
    public String dialogTitle;
    public String dialogContent;
    public boolean withEditText;
    public String editTextHint;
    public String leftButton;
    public String rightButton;
    public String longButton1;
    public String longButton2;

    public void leftBtnClick() {
    }

    public void rightBtnClick() {
    }

    public void longBtn1Click() {
    }

    public void longBtn2Click() {
    }
}
