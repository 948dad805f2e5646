/*
 * Holds a record's title, path, author, depth, width and visibility in mutable fields, with a
 * field-by-field copy through clone and a text form through toString.
 */
package unnamed;

public class RecordInfo implements Cloneable {
    private String title, path, author;
    private int depth, width;
    private boolean visible;

    public void setVisible(boolean visible) { this.visible = visible; }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies each field, so the copy shares the same String references, which
            // cannot change.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Returning this means a caller may get back the original object rather than a copy.
            obj = this;
        }
        return obj;
    }

    public void setDepth(int depth) { this.depth = depth; }

    public boolean isVisible() { return visible; }

    public String getPath() { return path; }

    public void setTitle(String title) { this.title = title; }

    public void setWidth(int width) { this.width = width; }

    public int getDepth() { return depth; }

    public void setPath(String path) { this.path = path; }

    public int getWidth() { return width; }

    public String getAuthor() { return author; }

    public String getTitle() { return title; }

    public void setAuthor(String author) { this.author = author; }

    public String toString() {
        // Each field follows a decryptLabel prefix; title, path and author get a trailing quote,
        // and the text ends with a brace.
        return com.wp.host.StringDecoder.decryptLabel("") + title + '\'' +
                com.wp.host.StringDecoder.decryptLabel("") + visible +
                com.wp.host.StringDecoder.decryptLabel("") + depth +
                com.wp.host.StringDecoder.decryptLabel("") + path + '\'' +
                com.wp.host.StringDecoder.decryptLabel("") + width +
                com.wp.host.StringDecoder.decryptLabel("") + author + '\'' +
                '}';
    }
}
