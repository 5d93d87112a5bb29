// Stand-in for the Tencent LBS search SDK (not served / can't run here): a place-name suggestion question.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    public final String keyword;
    public final String region;
    public int pageSize = 10;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SuggestionParam pageSize(int pageSize) { this.pageSize = pageSize; return this; }
}
