/* Stand-in for the maker's content SDK: a content item and the category it is filed under. */
package com.vervewireless.capi;

public class ContentItem {
    private final String category;

    public ContentItem(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
