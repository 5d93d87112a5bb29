// Stand-in for jzxiang TimePickerDialog (not served): which date fields the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, YEAR_MONTH
}
