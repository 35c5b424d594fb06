package unnamed;

/** The status that one analyzer gives. */
public final class AnalysisResult {
    public final String analyzer;
    public final String status;

    public AnalysisResult(String analyzer, String status) {
        this.analyzer = analyzer;
        this.status = status;
    }
}
