// Stand-in for jzxiang TimePickerDialog (not served): a DialogFragment with year/month(/day) wheels between min and max; OK reports the picked time.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder b; // options from the builder

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(b.current);
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(b.min);
        max.setTimeInMillis(b.max);
        LinearLayout box = new LinearLayout(getActivity());
        final NumberPicker year = wheel(box, min.get(Calendar.YEAR), max.get(Calendar.YEAR), cal.get(Calendar.YEAR));
        final NumberPicker month = wheel(box, 1, 12, cal.get(Calendar.MONTH) + 1);
        // The day wheel always runs from 1 to 31, whatever month is shown, whereas the library's
        // day wheel follows the chosen month. A day past the month's end is cut back on OK, so 31
        // in April gives 30.
        final NumberPicker day = b.type == Type.YEAR_MONTH_DAY ? wheel(box, 1, 31, cal.get(Calendar.DAY_OF_MONTH)) : null;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, 1);
                        if (day != null) {
                            picked.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }
                        // Picks outside the range are clamped to min and max only here, on OK. The
                        // library instead keeps each wheel inside the range while it turns.
                        long millis = Math.max(b.min, Math.min(b.max, picked.getTimeInMillis()));
                        if (b.callBack != null) b.callBack.onDateSet(TimePickerDialog.this, millis);
                    }
                });
        if (b.title != null && !b.title.isEmpty()) dialog.setTitle(b.title);
        return dialog.create();
    }

    private NumberPicker wheel(LinearLayout box, int from, int to, int value) {
        NumberPicker p = new NumberPicker(getActivity());
        p.setMinValue(from);
        p.setMaxValue(to);
        p.setValue(Math.max(from, Math.min(to, value)));
        p.setWrapSelectorWheel(b.cyclic);
        box.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public static class Builder {
        private long min, max = Long.MAX_VALUE, current = System.currentTimeMillis();
        private Type type = Type.YEAR_MONTH_DAY;
        private boolean cyclic = true;
        private String title;
        private OnDateSetListener callBack;

        public Builder setMinMillseconds(long millseconds) {
            min = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            max = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            current = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Colours: the stand-in keeps the platform dialog's look. */
        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.b = this;
            return dialog;
        }
    }
}
