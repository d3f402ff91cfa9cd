/* Stand-in for colorcat adapter v3.1.0 (cc.colorcat.adapter), not served by any registry: position arithmetic of grouped lists (a header row, then the group's items). */
package cc.colorcat.adapter;

interface Groups {
    int getGroupCount();

    int getGroupItemCount(int groupPosition);

    default int totalCount() {
        int total = 0;
        for (int g = 0, n = getGroupCount(); g < n; g++) total += 1 + getGroupItemCount(g);
        return total;
    }

    /** {group, item} of an adapter position; item is -1 on a header, both -1 out of range. */
    default int[] locate(int position) {
        for (int g = 0, n = getGroupCount(); g < n && position >= 0; g++) {
            int count = getGroupItemCount(g);
            if (position <= count) return new int[]{g, position - 1};
            position -= count + 1;
        }
        return new int[]{-1, -1};
    }

    /** The adapter position of item {@code item} of group {@code group} (-1: its header). */
    default int flatten(int group, int item) {
        int position = 0;
        for (int g = 0; g < group; g++) position += 1 + getGroupItemCount(g);
        return position + item + 1;
    }
}
