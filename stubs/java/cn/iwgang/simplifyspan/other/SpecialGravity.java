// Stand-in for SimplifySpan (not served): vertical alignment of a unit within its line.
package cn.iwgang.simplifyspan.other;

public class SpecialGravity {
    public static final int BOTTOM = 1, CENTER = 2, TOP = 3;
}
