/*
 * Paging metadata that comes with a list of search agents: the current page number, plus `next`
 * and `previous` strings and a model name.
 */
package com.elsanix.library.plugin.search.model;

public final class ListSearchAgentsMeta {

    private String model;

    private String next;

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int page;

    private String previous;

    public String getModel() {
        return this.model;
    }

    public String getNext() {
        return this.next;
    }

    public int getPage() {
        return this.page;
    }

    public String getPrevious() {
        return this.previous;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public void setNext(final String next) {
        this.next = next;
    }

    public void setPage(final int page) {
        this.page = page;
    }

    public void setPrevious(final String previous) {
        this.previous = previous;
    }

}
