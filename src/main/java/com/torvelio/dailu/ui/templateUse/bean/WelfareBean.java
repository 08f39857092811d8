package com.torvelio.dailu.ui.templateUse.bean;

import java.util.List;

/**
 * Result of the welfare list demo (TestPresenter): a list of results.
 */
public class WelfareBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
    }
}
