package com.core.permission;

import java.io.Serializable;
import java.util.List;

/**
 * What the permission dialog shows: a title, a content text and the permissions asked for, laid
 * out in columns. Passed to PermissionActivity as an Intent extra.
 */
public class PermissionInfo implements Serializable {

    private String title;
    private String content;
    private int columns;
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * One permission: the Manifest permission string, the name shown, an icon drawable (-1 for
     * none) and the colour the icon is tinted with.
     */
    public static class Item implements Serializable {
        private String permission;
        private String name;
        private int icon;
        private int filterColor;

        /**
         * An item without an icon.
         */
        public Item(String permission, String name) {
            this(permission, name, -1, 0);
        }

        public Item(String permission, String name, int icon, int filterColor) {
            this.permission = permission;
            this.name = name;
            this.icon = icon;
            this.filterColor = filterColor;
        }

        public String getPermission() {
            return permission;
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public int getFilterColor() {
            return filterColor;
        }
    }
}
