// Stand-in for SlimAdapter (not served): placeholder item for the empty/loading/error row that callers register.
package net.idik.lib.slimadapter;

public class SlimViewHolder {
    /** Message to show in the placeholder row. */
    public String text;
    /** Placeholder state chosen by the caller (e.g. 2 = nothing found). */
    public int state;
}
