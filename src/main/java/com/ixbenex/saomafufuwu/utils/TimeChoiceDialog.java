package com.ixbenex.saomafufuwu.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Locale;

/**
 * A date picker opened at the given yyyy-MM-dd date; the chosen date is written into the field.
 */
public class TimeChoiceDialog {

    public static void timeDialogShow(Context context, final EditText editText, String time) {
        String[] parts = time.split("-");
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                editText.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])).show();
    }
}
