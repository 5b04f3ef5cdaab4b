package com.dralaVia.search;

/**
 * Query of the search API's info.php: keyword, page (from 1), option (0 create time, 1 hot,
 * 2 activity time, 3 file size) and sort (0 ascending, 1 descending).
 */
public class RequestTorrentParam {

    private static final String[] OPTION_NAMES = {"date", "activedegree", "lastactive", "size"};
    private static final String[] SORT_NAMES = {"asc", "desc"};

    private int page;
    private String keyWord;
    private int option;
    private int sort;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The field of the results that info.php orders by.
     */
    public String getOptionName() {
        return OPTION_NAMES[option];
    }

    public String getSortName() {
        return SORT_NAMES[sort];
    }
}
