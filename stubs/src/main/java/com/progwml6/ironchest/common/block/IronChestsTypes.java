// Stand-in for Iron Chests' IronChestsTypes: the chest kinds with their slot counts and row widths.
package com.progwml6.ironchest.common.block;

public enum IronChestsTypes {
    IRON(54, 9, "iron"),
    OBSIDIAN(108, 12, "obsidian");

    public final int size;
    public final int rowLength;
    public final String id;

    IronChestsTypes(int size, int rowLength, String id) {
        this.size = size;
        this.rowLength = rowLength;
        this.id = id;
    }
}
