/*
 * Plain paging parameters: a query text plus page number and page size, with no Gson annotations.
 * The no-arg constructor leaves query null and both ints at 0 until the setters assign them.
 */
package com.jalledex.rusherapp.query;

public class PageQuery {
    private String query;
    private int page;
    private int size;

    public PageQuery(String query, int page, int size) {
        this.query = query;
        this.page = page;
        this.size = size;
    }

    public PageQuery() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
