/*
 * Holds one chapter's tags, url, author, page count and position as mutable fields with getters
 * and setters, plus a labeled text form and a one-level copy.
 */
package unnamed;

import com.wp.host.StringDecoder;

import java.util.List;

public class ChapterInfo implements Cloneable {
    private List<String> tags;
    private String url;
    private String author;
    /**
     * pageCount and position start at 0 until set, while tags, url and author start null.
     */
    private int pageCount = 0;
    private int position = 0;

    @Override
    public String toString() {
        // Puts each field's value after a label from StringDecoder.decryptLabel; a null field
        // prints as "null".
        return StringDecoder.decryptLabel("") + tags + StringDecoder.decryptLabel("") + author + "" + StringDecoder.decryptLabel("") + url + "" + StringDecoder.decryptLabel("") + pageCount + StringDecoder.decryptLabel("") + position + "";
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields one level deep, so the copy and the original share the
            // same tags list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }
}
