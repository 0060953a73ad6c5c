// Stand-in for the Android-PickerView library (not served): only what this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title, cancelText, submitText;
    private List<?> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancelText, String submitText) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.submitText = submitText;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    /**
     * Unlike the library's wheel picker, this shows a single-choice AlertDialog. Tapping an item
     * fires the listener at once, with zero for options2 and options3 and a null view.
     */
    public void show() {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(texts, selected, (dialog, which) -> {
                    selected = which;
                    dialog.dismiss();
                    listener.onOptionsSelect(which, 0, 0, null);
                })
                .setPositiveButton(submitText, (dialog, which) -> listener.onOptionsSelect(selected, 0, 0, null))
                .setNegativeButton(cancelText, null)
                .show();
    }
}
