package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Keeps the latest status of each analyzer. */
public final class ImageAnalysisController {
    public static final Map<String, String> statusMap = new HashMap<>();

    /** Records the result's status under its analyzer. */
    public void handleResult(AnalysisResult result) {
        statusMap.put(result.analyzer, result.status);
    }
}
