/*
 * Declares get, replace and clear access to a raw List of items.
 */
package crocodile8008.tankstory2.storage;

import java.util.List;

public interface ItemStore {
    List getItems();

    void setItems(List items);

    void clear();
}
