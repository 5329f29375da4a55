/*
 * Holder whose text field is read as different types by different members. As an OffsetMap it maps
 * offsets for createRange and for the kind-2 description. As a SelectionBuffer it yields ints
 * counted from start and objects counted from end. size is end minus start.
 */
package unnamed;

public final class SelectionInfo {
    public final int kind;
    public Object text;
    public int selectionStart;
    public int start;
    public int end;

    public SelectionInfo(int kind) {
        this.kind = kind;
    }

    public SelectionAnchor createRange(int i) {
        OffsetMap textFieldDelegate = (OffsetMap) text;
        int transformedStart = LayoutUtils.mapOffset(textFieldDelegate, i);
        // Pairs the mapped offset with the raw offset i, always passing 1L as the last argument.
        return new SelectionAnchor(transformedStart, i, 1L);
    }

    public int size() {
        return end - start;
    }

    public int getIntAt(int i) {
        int[] intValues = ((SelectionBuffer) text).intValues;
        // Index 0 reads intValues[start], so callers stay within size().
        return intValues[start + i];
    }

    public Object getObjectAt(int i) {
        Object[] objectValues = ((SelectionBuffer) text).objectValues;
        // Objects are offset from end, not from start, unlike getIntAt.
        return objectValues[end + i];
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Kind 0 describes itself as an empty string, and kinds other than 0 and 2 fall
                // back to Object.toString.
                return "";
            case 2:
                StringBuilder sb = new StringBuilder("SelectionInfo(id=1, range=(");
                sb.append(selectionStart);
                sb.append('-');
                sb.append(LayoutUtils.mapOffset((OffsetMap) text, selectionStart));
                sb.append(',');
                sb.append(start);
                sb.append('-');
                sb.append(LayoutUtils.mapOffset((OffsetMap) text, start));
                sb.append("), prevOffset=");
                return Strings.appendEnd(sb, end, ')');
            default: {
                String description = super.toString();
                return description;
            }
        }
    }
}
