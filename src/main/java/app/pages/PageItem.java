package app.pages;

/** One page of a media pager: the url of its media. */
public final class PageItem {
    public final String url;

    public PageItem(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "PageItem(url=" + url + ")";
    }
}
