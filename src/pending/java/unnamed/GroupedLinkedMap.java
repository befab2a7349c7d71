/*
 * Pool that groups values by key and keeps the groups in a circular doubly linked list around a
 * sentinel head, front being most recently asked for by get. get pops the newest value of a key's
 * group and moves the group to the front; put appends a value, adding new groups at the back;
 * evict pops from the rearmost non-empty group, dropping empty groups as it goes. keyToNode maps
 * each key to its node so no lookup walks the list. A key that matches one already stored is
 * recycled, so every call hands over ownership of its key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends PooledKey, V> {
    /**
     * Sentinel with no key or values: its next is the front group and its prev the back.
     */
    public final Node<K, V> head = new Node<>();
    public final HashMap keyToNode = new HashMap();

    public static final class Node<K, V> {
        public final K key;
        /**
         * A lone node links to itself, so unlinking it before its first insertion changes nothing.
         */
        public Node<K, V> next = this;
        public Node<K, V> prev = this;
        public ArrayList<V> values;

        public Node() {
            this(null);
        }

        public Node(K k) {
            this.key = k;
        }
    }

    @Nullable
    public final V get(K k) {
        HashMap hashMap = this.keyToNode;
        Node node = (Node) hashMap.get(k);
        if (node == null) {
            // get on an unknown key still creates an empty group and moves it to the front; the
            // map now owns that key.
            node = new Node(k);
            hashMap.put(k, node);
        } else {
            // The stored node keeps its own key, so the equal lookup key is recycled.
            k.recycle();
        }
        // move the node to the front (most recently used)
        Node node2 = node.prev;
        node2.next = node.next;
        node.next.prev = node2;
        Node<K, V> node3 = this.head;
        node.prev = node3;
        node.next = node3.next;
        node3.next = node;
        node.next.prev = node;
        ArrayList<V> list = node.values;
        V v = null;
        // Pops the last value added, so each group hands out values last in first out; an empty or
        // absent list gives null.
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            ArrayList<V> list2 = node.values;
            v = list2.remove(size - 1);
        }
        return v;
    }

    public final void put(K k, V v) {
        HashMap hashMap = this.keyToNode;
        Node node = (Node) hashMap.get(k);
        if (node == null) {
            node = new Node(k);
            // append the new node at the tail (least recently used)
            Node node2 = node.prev;
            // The fresh node points to itself, so these two lines leave the list unchanged.
            node2.next = node.next;
            node.next.prev = node2;
            Node<K, V> node3 = this.head;
            node.prev = node3.prev;
            node.next = node3;
            node3.prev = node;
            node.prev.next = node;
            hashMap.put(k, node);
        } else {
            k.recycle();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(v);
    }

    @Nullable
    public final V evict() {
        // walk from the least recently used end, dropping groups that are empty
        for (Node<K, V> node = this.head.prev; !node.equals(this.head); node = node.prev) {
            ArrayList<V> list = node.values;
            V v = null;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                ArrayList<V> list2 = node.values;
                v = list2.remove(size - 1);
            }
            if (v != null) {
                return v;
            }
            // The unlinked node keeps its prev pointer, so the loop step still moves on to the
            // previous group.
            Node node2 = node.prev;
            node2.next = node.next;
            node.next.prev = node2;
            this.keyToNode.remove(node.key);
            node.key.recycle();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        // Prints groups front to back as {key:count}, e.g. two groups give "GroupedLinkedMap(
        // {a:2}, {b:0} )"; the trailing ", " is cut only when a group was printed.
        for (Node<K, V> node = this.head.next; !node.equals(this.head); node = node.next) {
            z = true;
            sb.append('{');
            sb.append(node.key);
            sb.append(':');
            ArrayList<V> list = node.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
