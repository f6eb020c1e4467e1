package app.ui.data;

// One entry of the content: its id, title, text, links and type
public final class ContentItem {

    public int id;
    public String title, text, links;
    public int type;

    public ContentItem(int id, String title, String text, String links, int type) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.links = links;
        this.type = type;
    }
}
