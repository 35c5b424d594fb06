package unnamed;

import java.util.ArrayList;

/** A message's lines, or a header's values. */
public final class RtspHeaderList extends ArrayList<String> {
}
