package unnamed;

import java.util.AbstractList;
import java.util.List;

/** An unmodifiable list, of a message's lines or of RTP-Info entries. */
public final class RtspRtpInfo extends AbstractList<Object> {
    public static final RtspRtpInfo EMPTY = new RtspRtpInfo(List.of());
    public final List<Object> items;

    public RtspRtpInfo(List<?> items) {
        this.items = List.copyOf(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
