// Stand-in for SimplifySpan (not served): told when a clickable unit is tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
