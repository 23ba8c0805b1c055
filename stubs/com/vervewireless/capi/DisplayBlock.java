/* Stand-in for the maker's content SDK: a named block of the screen that ads are placed in. */
package com.vervewireless.capi;

public class DisplayBlock {
    private final String name;

    public DisplayBlock(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
