// Stand-in for the moor SDK's PagerGridSnapHelper (not served): snaps a PagerGridLayoutManager list to whole pages.
package com.m7.imkfsdk.view.widget;

import android.support.v7.widget.PagerSnapHelper;

public class PagerGridSnapHelper extends PagerSnapHelper {
}
