/*
 * Pair of an item string and a detail string compared by value: equals checks both fields, and
 * hashCode is 31 times the item hash plus the detail hash. Since the two agree, instances work as
 * map keys or set members. toString prints ItemsAndDetails(item=..., detail=...).
 */
package app.filter;

import java.util.Objects;

import app.text.Formatter;

public final class ItemsAndDetails {

    public final String item;

    public final String detail;

    public ItemsAndDetails(String item, String detail) {
        this.item = item;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsAndDetails)) {
            return false;
        }
        ItemsAndDetails itemsAndDetails = (ItemsAndDetails) obj;
        if (!Objects.equals(this.item, itemsAndDetails.item)) {
            return false;
        }
        return Objects.equals(this.detail, itemsAndDetails.detail);
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode() + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Formatter.buildString(new StringBuilder("ItemsAndDetails(item=").append(this.item).append(", detail="), this.detail, ")");
    }
}
